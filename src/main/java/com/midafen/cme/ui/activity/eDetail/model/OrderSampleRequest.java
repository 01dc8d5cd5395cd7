/*
 * Gson writes the two public fields as the postId and feedback keys of a JSON body, and the
 * constructor sets both.
 */
package com.midafen.cme.ui.activity.eDetail.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body of the e-detailing order-sample request.
 */
public class OrderSampleRequest {

    @SerializedName("postId")
    @Expose
    public int postId;

    @SerializedName("feedback")
    @Expose
    public String feedback;

    public OrderSampleRequest(int postId, String feedback) {
        this.postId = postId;
        this.feedback = feedback;
    }
}
