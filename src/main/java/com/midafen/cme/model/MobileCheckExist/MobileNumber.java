/*
 * Request body carrying a mobile number plus an "android" field.
 */
package com.midafen.cme.model.MobileCheckExist;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MobileNumber {

    @SerializedName("mobileNum")
    @Expose
    private String mobileNum;

    @SerializedName("android")
    @Expose
    private String android;

    /**
     * The "android" field is always the string "true", not a boolean, and no setter changes it
     * afterwards.
     */
    public MobileNumber(String mobileNum) {
        this.mobileNum = mobileNum;
        this.android = "true";
    }

    public String getMobileNum() {
        return mobileNum;
    }

    public void setMobileNum(String mobileNum) {
        this.mobileNum = mobileNum;
    }

}
