package com.midafen.cme.ui.activity.newLoginWithOtp.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.midafen.cme.model.Login.UserDetails;

/**
 * Model class for handling the response for OTP verification. status is "ok" with the user on
 * success, or "BAD_REQUEST" with a message.
 **/
public class VerifyOtpResponseBody {
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("user")
    @Expose
    private UserDetails user;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public UserDetails getUser() {
        return user;
    }
}
