/*
 * Gson fills these fields from a lesson entry of the search response, with moduleId and lessonId
 * reading as 0 and the strings as null when absent. getType returns TYPE_LESSON so search result
 * code can tell lessons from the other SearchType kinds; unlike Chapter it carries no chapter id.
 */
package com.midafen.cme.ui.activity.searchActivity.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.midafen.cme.ui.activity.searchActivity.adapter.SearchType;

/**
 * A lesson found by search, with the course and module it belongs to.
 */
public class Lesson implements SearchType {
    @SerializedName("lessonTitle")
    @Expose
    private String lessonTitle;
    @SerializedName("courseName")
    @Expose
    private String courseName;
    @SerializedName("courseSlug")
    @Expose
    private String courseSlug;
    @SerializedName("moduleId")
    @Expose
    private long moduleId;
    @SerializedName("lessonId")
    @Expose
    private long lessonId;

    public String getLessonTitle() {
        return lessonTitle;
    }

    public String getCourseName() {
        return courseName;
    }

    public String getCourseSlug() {
        return courseSlug;
    }

    public long getModuleId() {
        return moduleId;
    }

    public long getLessonId() {
        return lessonId;
    }

    @Override
    public int getType() {
        return TYPE_LESSON;
    }
}
