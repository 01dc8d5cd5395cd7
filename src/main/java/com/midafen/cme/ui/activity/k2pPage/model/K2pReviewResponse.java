/*
 * Gson maps the reply to a review submission into this class, which holds the stored review object
 * and a numeric response code.
 */
package com.midafen.cme.ui.activity.k2pPage.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class K2pReviewResponse {
    @SerializedName("k2pReview")
    @Expose
    public K2pReview k2pReview;
    @SerializedName("responseCode")
    @Expose
    public int responseCode;

    public K2pReview getK2pReview() {
        return k2pReview;
    }

    public void setK2pReview(K2pReview k2pReview) {
        this.k2pReview = k2pReview;
    }

    public int getResponseCode() {
        return responseCode;
    }

    public void setResponseCode(int responseCode) {
        this.responseCode = responseCode;
    }
}
