/*
 * Gson model of an admin-offered post that also serves as a row in the admin post list. getType
 * returns a fixed value, so every instance takes the same view type. Fields are read through
 * getters only; id is a primitive and reads 0 when absent, the rest null.
 */
package com.midafen.cme.ui.doctorPaitent.model.adminPost;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.midafen.cme.ui.doctorPaitent.interfaces.AdminPosts;

import java.util.List;

/**
 * A post offered by the admin for the doctor to accept or reject. mediaType is TEXT, IMAGE or
 * VIDEO.
 */
public class AdminPostResponse implements AdminPosts {

    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("titleText")
    @Expose
    private String titleText;
    @SerializedName("text")
    @Expose
    private String text;
    @SerializedName("mediaType")
    @Expose
    private String mediaType;
    @SerializedName("mediaUrl")
    @Expose
    private String mediaUrl;
    @SerializedName("mediaThumbnail")
    @Expose
    private String mediaThumbnail;
    /**
     * A list of plain names, null when the key is absent rather than empty.
     */
    @SerializedName("subSpecialities")
    @Expose
    private List<String> subSpecialities;

    public int getId() {
        return id;
    }

    public String getTitleText() {
        return titleText;
    }

    public String getText() {
        return text;
    }

    public String getMediaType() {
        return mediaType;
    }

    public String getMediaUrl() {
        return mediaUrl;
    }

    public String getMediaThumbnail() {
        return mediaThumbnail;
    }

    public List<String> getSubSpecialities() {
        return subSpecialities;
    }

    /**
     * 101, the admin post row; AllCaughtUp's footer is 102.
     */
    @Override
    public int getType() {
        return 101;
    }
}
