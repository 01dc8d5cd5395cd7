package com.midafen.cme.ui.activity.searchActivity.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Search results grouped by kind, under upper-case keys as in the suggestion response. A group
 * stays null when its key is absent.
 */
public class SearchResponseData {
    @SerializedName("COURSES")
    @Expose
    private List<Course> courses = null;
    @SerializedName("MODULES")
    @Expose
    private List<Module> modules = null;
    @SerializedName("LESSONS")
    @Expose
    private List<Lesson> lessons = null;
    @SerializedName("CHAPTERS")
    @Expose
    private List<Chapter> chapters = null;
    @SerializedName("EXPERTS")
    @Expose
    private List<Expert> experts = null;

    public List<Course> getCourses() {
        return courses;
    }

    public List<Module> getModules() {
        return modules;
    }

    public List<Lesson> getLessons() {
        return lessons;
    }

    public List<Chapter> getChapters() {
        return chapters;
    }

    public List<Expert> getExperts() {
        return experts;
    }
}
