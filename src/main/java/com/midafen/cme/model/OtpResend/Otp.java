/*
 * Gson model of an OTP response with a result code, the OTP and a description. All three fields
 * are boxed, so a missing key yields null rather than 0.
 */
package com.midafen.cme.model.OtpResend;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Otp {

    @SerializedName("responseCode")
    @Expose
    private Integer responseCode;

    /**
     * Stored as an Integer, so the OTP only holds a numeric value.
     */
    @SerializedName("otp")
    @Expose
    private Integer otp;

    @SerializedName("responseDesc")
    @Expose
    private String responseDesc;

    public Integer getResponseCode() {
        return responseCode;
    }

    public void setResponseCode(Integer responseCode) {
        this.responseCode = responseCode;
    }

    public Integer getOtp() {
        return otp;
    }

    public void setOtp(Integer otp) {
        this.otp = otp;
    }

    public String getResponseDesc() {
        return responseDesc;
    }

    public void setResponseDesc(String responseDesc) {
        this.responseDesc = responseDesc;
    }

}
