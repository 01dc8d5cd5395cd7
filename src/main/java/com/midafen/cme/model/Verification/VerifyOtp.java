/*
 * Request body for checking an OTP: the mobile number, code and access token are set through
 * setters and have no getters, and any field left unset stays null.
 */
package com.midafen.cme.model.Verification;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VerifyOtp {

    @Expose
    @SerializedName("mobileNum")
    private String mobileNum;

    @Expose
    @SerializedName("otp")
    private String otp;

    @Expose
    @SerializedName("accessToken")
    private String accessToken;

    public void setMobileNum(String mobileNum) {
        this.mobileNum = mobileNum;
    }

    public void setOtp(String otp) {
        this.otp = otp;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }
}
