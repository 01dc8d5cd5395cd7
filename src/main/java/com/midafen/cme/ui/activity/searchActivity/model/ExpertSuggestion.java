/*
 * Gson fills the id, name and picture of a suggested expert; unlike Expert it does not implement
 * SearchType, and its id is a primitive long.
 */
package com.midafen.cme.ui.activity.searchActivity.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * An expert offered as a search suggestion. A missing id reads as 0.
 */
public class ExpertSuggestion {
    @SerializedName("id")
    @Expose
    private long id;
    @SerializedName("expertName")
    @Expose
    private String expertName;
    @SerializedName("profilePic")
    @Expose
    private String profilePic;

    public long getId() {
        return id;
    }

    public String getExpertName() {
        return expertName;
    }

    public String getProfilePic() {
        return profilePic;
    }
}
