/*
 * Gson-filled model whose getters return the parsed values as they are. The nested chapters array
 * is parsed into Chapter objects under the same mapping rules.
 */
package com.midafen.cme.ui.activity.expertDetails.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * An expert's profile with the chapters (talks) the expert gives. Every field stays null when its
 * key is absent.
 */
public class ExpertDetails {

    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("image")
    @Expose
    private String image;
    @SerializedName("profilePic")
    @Expose
    private String profilePic;
    @SerializedName("qualification")
    @Expose
    private String qualification;
    @SerializedName("location")
    @Expose
    private String location;
    @SerializedName("bio")
    @Expose
    private String bio;
    /**
     * getChapters returns this very list, not a copy, so a caller that changes it changes the
     * model.
     */
    @SerializedName("chapters")
    @Expose
    private List<Chapter> chapters;

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public String getProfilePic() {
        return profilePic;
    }

    public String getQualification() {
        return qualification;
    }

    public String getLocation() {
        return location;
    }

    public String getBio() {
        return bio;
    }

    public List<Chapter> getChapters() {
        return chapters;
    }
}
