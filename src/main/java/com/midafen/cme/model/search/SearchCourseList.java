/*
 * Receives a list of CourseName entries from the JSON key "courseDetails" and exposes it through a
 * getter and a setter.
 */
package com.midafen.cme.model.search;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SearchCourseList {

    @SerializedName("courseDetails")
    @Expose
    private List<CourseName> courses;

    public List<CourseName> getCourses() {
        return courses;
    }

    public void setCourses(List<CourseName> courses) {
        this.courses = courses;
    }


}
