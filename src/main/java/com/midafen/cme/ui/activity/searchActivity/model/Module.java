/*
 * Gson fills the module's name, its course's name and slug, and moduleId (0 when absent) from a
 * module entry of the search response, and getType returns TYPE_MODULE for the SearchType kind. It
 * shares its simple name with the revampedModuleList Module model that ModuleLessonActivity
 * imports, so imports must pick the right package.
 */
package com.midafen.cme.ui.activity.searchActivity.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.midafen.cme.ui.activity.searchActivity.adapter.SearchType;

/**
 * A module found by search, with the course it belongs to.
 */
public class Module implements SearchType {
    @SerializedName("moduleName")
    @Expose
    private String moduleName;
    @SerializedName("courseName")
    @Expose
    private String courseName;
    @SerializedName("courseSlug")
    @Expose
    private String courseSlug;
    @SerializedName("moduleId")
    @Expose
    private long moduleId;

    public String getModuleName() {
        return moduleName;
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

    @Override
    public int getType() {
        return TYPE_MODULE;
    }
}
