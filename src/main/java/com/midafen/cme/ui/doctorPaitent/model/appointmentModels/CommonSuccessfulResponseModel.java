package com.midafen.cme.ui.doctorPaitent.model.appointmentModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Common reply of the user service: whether the request succeeded, with a message to show. Also
 * parsed from 400 error bodies, or built on the client when there is none.
 */
public class CommonSuccessfulResponseModel {

    @Expose
    @SerializedName("successful")
    public boolean successful;

    @Expose
    @SerializedName("message")
    public String message;

    public CommonSuccessfulResponseModel(boolean successful, String message) {
        this.successful = successful;
        this.message = message;
    }

    public boolean isSuccessful() {
        return successful;
    }

    public String getMessage() {
        return message;
    }
}
