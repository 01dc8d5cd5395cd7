package com.midafen.cme.ui.activity.dashboard;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body of the MedShots order-sample request; isRepCall marks a call to the rep instead of an order.
 */
public class MedShotsEDetailRequestBody {
    @SerializedName("postId")
    @Expose
    public int postId;
    @SerializedName("feedback")
    @Expose
    public String feedback;
    @SerializedName("isRepCall")
    @Expose
    public boolean isRepCall;

    public MedShotsEDetailRequestBody(int postId, String feedback, boolean isRepCall) {
        this.postId = postId;
        this.feedback = feedback;
        this.isRepCall = isRepCall;
    }
}
