/*
 * Gson fills these fields from an expert entry of the search response, and getType returns
 * TYPE_EXPERT for the SearchType kind. The strings stay null when absent.
 */
package com.midafen.cme.ui.activity.searchActivity.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.midafen.cme.ui.activity.searchActivity.adapter.SearchType;

/**
 * An expert found by search. expertId is boxed and stays null when its key is absent.
 */
public class Expert implements SearchType {
    /**
     * Being a Long, it must be checked for null before unboxing, or the unboxing throws
     * NullPointerException.
     */
    @SerializedName("expertId")
    @Expose
    private Long expertId;
    @SerializedName("expertName")
    @Expose
    private String expertName;
    @SerializedName("profilePic")
    @Expose
    private String profilePic;
    @SerializedName("qualification")
    @Expose
    private String qualification;

    public Long getExpertId() {
        return expertId;
    }

    public String getExpertName() {
        return expertName;
    }

    public String getProfilePic() {
        return profilePic;
    }

    public String getQualification() {
        return qualification;
    }

    @Override
    public int getType() {
        return TYPE_EXPERT;
    }
}
