/*
 * Request body for a rating and review: Gson writes the rating, the review text and the access
 * token under the JSON keys "rating", "review" and "accessToken". The review text has no accessor
 * and is set only through the constructor.
 */
package com.midafen.cme.ui.activity.feeds.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RatingReview {

    public RatingReview(String rating, String comment, String accessToken) {
        this.rating = rating;
        this.comment = comment;
        this.accessToken = accessToken;
    }

    /**
     * The Java field is named comment, but on the wire it appears as "review".
     */
    @SerializedName("review")
    @Expose
    private String comment;
    @SerializedName("rating")
    @Expose
    private String rating;
    @SerializedName("accessToken")
    @Expose
    private String accessToken;

    /**
     * Returns the same rating field that is serialized as "rating".
     */
    public String getChapterRating() {
        return rating;
    }

    public void setChapterRating(String rating) {
        this.rating = rating;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }
}
