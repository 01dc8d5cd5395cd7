package com.midafen.cme.ui.activity.newLoginWithOtp.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Request body for LOGIN_WITH_OTP: the number the OTP goes to, with the device it is asked from.
 */
public class LoginRequestBody {
    @SerializedName("mobileNumber")
    @Expose
    private String mobileNumber;
    @SerializedName("deviceId")
    @Expose
    private String deviceId;
    @SerializedName("appName")
    @Expose
    private String appName;

    public LoginRequestBody(String mobileNumber, String deviceId, String appName) {
        this.mobileNumber = mobileNumber;
        this.deviceId = deviceId;
        this.appName = appName;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }
}
