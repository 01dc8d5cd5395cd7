/*
 * Gson model of one of the doctor's posts as the server returns it, read only through getters
 * since it has no setters. id, views and likes are primitives, so a missing key leaves 0, while
 * the String fields stay null.
 */
package com.midafen.cme.ui.doctorPaitent.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One of the doctor's posts. mediaType is "text", "image" or "video"; text posts carry text and
 * the others a media URL and thumbnail.
 */
public class PostList {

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
     * createdDate stays the server's raw string; nothing here parses it.
     */
    @SerializedName("createdDate")
    @Expose
    private String createdDate;
    /**
     * views and likes are long, so counts beyond the int range parse without overflow.
     */
    @SerializedName("views")
    @Expose
    private long views;
    @SerializedName("likes")
    @Expose
    private long likes;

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

    public String getCreatedDate() {
        return createdDate;
    }

    public long getViews() {
        return views;
    }

    public long getLikes() {
        return likes;
    }
}
