package com.midafen.cme.ui.doctorPaitent.model.videoModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * An error body of the user service; callers show its message.
 */
public class CommonErrorResponse {

    @SerializedName("message")
    @Expose
    public String message;
}
