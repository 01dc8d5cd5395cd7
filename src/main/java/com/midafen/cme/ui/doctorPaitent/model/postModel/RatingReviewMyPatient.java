/*
 * Builds the JSON body for a rating and review tied to a project and a post, with Gson naming each
 * key after its field.
 */
package com.midafen.cme.ui.doctorPaitent.model.postModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RatingReviewMyPatient {

    @SerializedName("rating")
    @Expose
    private int rating;

    /**
     * Sets all four fields at once. There is no no-arg constructor, so callers must supply every
     * value. No range check is made on rating.
     */
    public RatingReviewMyPatient(int rating, String review, long projectId, long postId) {
        this.rating = rating;
        this.review = review;
        this.projectId = projectId;
        this.postId = postId;
    }

    @SerializedName("review")
    @Expose
    private String review;

    @SerializedName("projectId")
    @Expose
    private long projectId;

    @SerializedName("postId")
    @Expose
    private long postId;

    public String getReview() {
        return review;
    }

    public void setReview(String review) {
        this.review = review;
    }

    public long getProjectId() {
        return projectId;
    }

    public void setProjectId(long projectId) {
        this.projectId = projectId;
    }

    public long getPostId() {
        return postId;
    }

    public void setPostId(long postId) {
        this.postId = postId;
    }

    public int getRating() {
        return rating;
    }

    public void setRating(int rating) {
        this.rating = rating;
    }
}
