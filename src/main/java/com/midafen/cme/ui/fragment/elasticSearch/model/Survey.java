/*
 * Holds one survey hit with its id, name, description and thumbnail, read through public fields or
 * getters. The id is 0 when absent.
 */
package com.midafen.cme.ui.fragment.elasticSearch.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.midafen.cme.ui.activity.searchActivity.adapter.SearchType;

/**
 * Search result entry for a QuestPro survey.
 */
public class Survey implements SearchType {
    @SerializedName("id")
    @Expose
    public long id;
    @SerializedName("name")
    @Expose
    public String name;
    @SerializedName("description")
    @Expose
    public String description;
    @SerializedName("thumbnail")
    @Expose
    public String thumbnail;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    /**
     * TYPE_SURVEY marks this entry as a survey in a mixed SearchType list.
     */
    @Override
    public int getType() {
        return TYPE_SURVEY;
    }
}
