/*
 * Request body built up through setters and sent through Gson. Only mediaType has a getter, so
 * callers can check what kind of post is being built. Fields never set stay null.
 */
package com.midafen.cme.ui.doctorPaitent.model.postModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body of a new doctor post, filled step by step: speciality, topic, media type and text, then
 * the uploaded media URLs.
 */
public class DoctorPostData {

    /**
     * SubSpeciality and Title here are this package's own types, not the model.Title that
     * DoctorSpeciality holds.
     */
    @SerializedName("subSpeciality")
    @Expose
    private SubSpeciality subSpeciality;

    @SerializedName("title")
    @Expose
    private Title title;

    /**
     * "text", "image" or "video".
     */
    @SerializedName("mediaType")
    @Expose
    private String mediaType;

    @SerializedName("text")
    @Expose
    private String text;

    @SerializedName("mediaUrl")
    @Expose
    private String mediaUrl;

    @SerializedName("mediaThumbnail")
    @Expose
    private String mediaThumbnail;

    public void setSubSpeciality(SubSpeciality subSpeciality) {
        this.subSpeciality = subSpeciality;
    }

    public void setTitle(Title title) {
        this.title = title;
    }

    /**
     * The only getter, so later steps can read back the media type chosen earlier.
     */
    public String getMediaType() {
        return mediaType;
    }

    public void setMediaType(String mediaType) {
        this.mediaType = mediaType;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setMediaUrl(String mediaUrl) {
        this.mediaUrl = mediaUrl;
    }

    public void setMediaThumbnail(String mediaThumbnail) {
        this.mediaThumbnail = mediaThumbnail;
    }
}
