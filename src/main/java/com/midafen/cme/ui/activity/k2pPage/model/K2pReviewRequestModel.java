/*
 * Request body for posting a review, which Gson serialises as k2pId, comment and rating.
 */
package com.midafen.cme.ui.activity.k2pPage.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class K2pReviewRequestModel {
    @SerializedName("k2pId")
    @Expose
    public int k2pId;
    @SerializedName("comment")
    @Expose
    public String comment;
    /**
     * The key name rating is the one the server reads; renaming the Java field is harmless, but
     * changing this annotation would change the JSON.
     */
    @SerializedName("rating")
    @Expose
    public int rating;

    /**
     * Nothing checks the values here: a null comment is passed on, and any integer, even one
     * outside the scale the server expects, is sent as the rating.
     */
    public K2pReviewRequestModel(int k2pId, String comment, int rating) {
        this.k2pId = k2pId;
        this.comment = comment;
        this.rating = rating;
    }

    public int getK2pId() {
        return k2pId;
    }

    public void setK2pId(int k2pId) {
        this.k2pId = k2pId;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public int getRating() {
        return rating;
    }

    public void setRating(int rating) {
        this.rating = rating;
    }
}
