/*
 * Holds one expert search result read from JSON by Gson, each field filled from the key named in
 * its SerializedName annotation. Getters and setters expose the fields, and getShortBio
 * substitutes the qualification when no usable bio arrived. Through SearchType the object reports
 * 105, a value distinct from the 116 and 117 reported by HeaderData and FooterData.
 */
package com.midafen.cme.ui.fragment.elasticSearch.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.midafen.cme.ui.activity.searchActivity.adapter.SearchType;

public class Expert implements SearchType {
    /**
     * Expose only takes effect when the Gson instance is built to skip fields without it;
     * otherwise these annotations change nothing.
     */
    @SerializedName("expertSlug")
    @Expose
    public String expertSlug;
    @SerializedName("shortBio")
    @Expose
    public String shortBio;

    @SerializedName("expertName")
    @Expose
    public String expertName;
    @SerializedName("profilePic")
    @Expose
    public String profilePic;
    @SerializedName("id")
    @Expose
    public long id;
    @SerializedName("title")
    @Expose
    public String title;

    @SerializedName("qualification")
    @Expose
    public String qualification;

    /**
     * Falls back to qualification when shortBio is null, empty or only whitespace, e.g. shortBio "
     * " with qualification "MD" returns "MD"; the result is null if both are missing.
     */
    public String getShortBio() {
        if (shortBio==null || shortBio.trim().isEmpty()){
            return qualification;
        }
        return shortBio;
    }

    public void setShortBio(String shortBio) {
        this.shortBio = shortBio;
    }

    public String getQualification() {
        return qualification;
    }

    public void setQualification(String qualification) {
        this.qualification = qualification;
    }

    public String getExpertName() {
        return expertName;
    }

    public void setExpertName(String expertName) {
        this.expertName = expertName;
    }

    public String getProfilePic() {
        return profilePic;
    }

    public void setProfilePic(String profilePic) {
        this.profilePic = profilePic;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getExpertSlug() {
        return expertSlug;
    }

    public void setExpertSlug(String expertSlug) {
        this.expertSlug = expertSlug;
    }

    /**
     * Fixed tag for this kind of item; it must stay different from the values the other SearchType
     * classes return.
     */
    @Override
    public int getType() {
        return 105;
    }
}
