/*
 * Holds one module hit. It keeps both name and title from the reply, along with its image and its
 * course's name and slug. Strings stay null and the id stays 0 when keys are missing.
 */
package com.midafen.cme.ui.fragment.elasticSearch.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.midafen.cme.ui.activity.searchActivity.adapter.SearchType;

/**
 * Search result entry for a module, with the course it belongs to.
 */
public class Module implements SearchType {
    @SerializedName("id")
    @Expose
    public long id;
    @SerializedName("name")
    @Expose
    public String name;
    /**
     * name and title come from separate keys. Either one may be null on its own, so a caller needs
     * a fallback when it shows one of them.
     */
    @SerializedName("title")
    @Expose
    public String title;
    @SerializedName("image")
    @Expose
    public String image;
    @SerializedName("courseName")
    @Expose
    public String courseName;
    @SerializedName("courseSlug")
    @Expose
    public String courseSlug;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }

    public String getCourseName() {
        return courseName;
    }

    public String getCourseSlug() {
        return courseSlug;
    }

    /**
     * TYPE_MODULE marks this entry as a module in a mixed SearchType list.
     */
    @Override
    public int getType() {
        return TYPE_MODULE;
    }
}
