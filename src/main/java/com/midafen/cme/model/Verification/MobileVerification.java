/*
 * Reply whose only value is the "otp" string, which is null when that key is missing.
 */
package com.midafen.cme.model.Verification;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MobileVerification {

    @Expose
    @SerializedName("otp")
    private String otp;

    public String getOtp() {
        return otp;
    }
}
