/*
 * Builds a JSON body that pairs an image string with a chapter id and a snap time. The snake_case
 * keys "chapter_id" and "snap_time" are bound to camelCase fields through the annotations.
 */
package com.midafen.cme.model.FrUpload;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FrPostUpload {
    @SerializedName("chapter_id")
    @Expose
    private Integer chapterId;
    /**
     * The image and the snap time are both plain Strings, and this class does no encoding or
     * formatting of either.
     */
    @SerializedName("image")
    @Expose
    private String image;
    @SerializedName("snap_time")
    @Expose
    private String snapTime;

    public Integer getChapterId() {
        return chapterId;
    }

    public void setChapterId(Integer chapterId) {
        this.chapterId = chapterId;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getSnapTime() {
        return snapTime;
    }

    public void setSnapTime(String snapTime) {
        this.snapTime = snapTime;
    }
}
