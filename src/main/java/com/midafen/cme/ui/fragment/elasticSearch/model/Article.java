/*
 * Gson fills the public fields of one article hit from the search reply. Its strings stay null
 * when their keys are absent. getType marks the entry as an article so it can share a list with
 * the other result kinds.
 */
package com.midafen.cme.ui.fragment.elasticSearch.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.midafen.cme.ui.activity.searchActivity.adapter.SearchType;

/**
 * Search result entry for a MedShots article; tapping it opens contentUrl.
 */
public class Article implements SearchType {
    @SerializedName("contentTitle")
    @Expose
    public String contentTitle;
    @SerializedName("contentDescription")
    @Expose
    public String contentDescription;
    @SerializedName("contentMediaUrl")
    @Expose
    public String contentMediaUrl;
    @SerializedName("contentUrl")
    @Expose
    public String contentUrl;

    public String getContentTitle() {
        return contentTitle;
    }

    public String getContentDescription() {
        return contentDescription;
    }

    public String getContentMediaUrl() {
        return contentMediaUrl;
    }

    public String getContentUrl() {
        return contentUrl;
    }

    /**
     * Each result class shown here returns a different SearchType constant, which lets one list of
     * SearchType items mix them.
     */
    @Override
    public int getType() {
        return TYPE_MED_SHOT;
    }
}
