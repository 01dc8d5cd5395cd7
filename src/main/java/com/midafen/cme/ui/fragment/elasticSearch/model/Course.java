/*
 * Holds one course hit with its name, short description, image and slug. Each string stays null
 * when its key is absent from the reply.
 */
package com.midafen.cme.ui.fragment.elasticSearch.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.midafen.cme.ui.activity.searchActivity.adapter.SearchType;

/**
 * Search result entry for a course; tapping it opens the course by slug.
 */
public class Course implements SearchType {
    @SerializedName("name")
    @Expose
    public String name;
    @SerializedName("descriptionShort")
    @Expose
    public String descriptionShort;
    @SerializedName("image")
    @Expose
    public String image;
    @SerializedName("slug")
    @Expose
    public String slug;

    public String getName() {
        return name;
    }

    public String getDescriptionShort() {
        return descriptionShort;
    }

    public String getImage() {
        return image;
    }

    public String getSlug() {
        return slug;
    }

    /**
     * TYPE_COURSE marks this entry as a course among the mixed result kinds in a SearchType list.
     */
    @Override
    public int getType() {
        return TYPE_COURSE;
    }
}
