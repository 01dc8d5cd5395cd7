/*
 * Search reply with a primitive responseCode, 0 when absent, and a list of Course objects that is
 * null when the "courses" key is missing.
 */
package com.midafen.cme.model.search;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.midafen.cme.model.HomeNew.Course;

import java.util.List;

public class SearchResult {

    @SerializedName("responseCode")
    @Expose
    private int responseCode;
    @SerializedName("courses")
    @Expose
    private List<Course> courses;

    public int getResponseCode() {
        return responseCode;
    }

    public List<Course> getCourses() {
        return courses;
    }

}
