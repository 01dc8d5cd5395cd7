/*
 * Gson fills the three strings from a course entry of the search response, leaving any absent one
 * null; getType returns TYPE_COURSE so search result code can tell it apart from the other
 * SearchType kinds. It has no numeric id field, only courseSlug.
 */
package com.midafen.cme.ui.activity.searchActivity.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.midafen.cme.ui.activity.searchActivity.adapter.SearchType;

/**
 * A course found by search.
 */
public class Course implements SearchType {
    @SerializedName("courseName")
    @Expose
    private String courseName;
    @SerializedName("courseDescription")
    @Expose
    private String courseDescription;
    @SerializedName("courseSlug")
    @Expose
    private String courseSlug;

    public String getCourseName() {
        return courseName;
    }

    public String getCourseDescription() {
        return courseDescription;
    }

    public String getCourseSlug() {
        return courseSlug;
    }

    @Override
    public int getType() {
        return TYPE_COURSE;
    }
}
