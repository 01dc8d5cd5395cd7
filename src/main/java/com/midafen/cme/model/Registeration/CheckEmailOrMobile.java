/*
 * Request body that Gson writes under the keys emailId and mobileNum. The email can only be set
 * through the constructor, since accessors exist for the mobile number alone.
 */
package com.midafen.cme.model.Registeration;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CheckEmailOrMobile {

    @SerializedName("emailId")
    @Expose
    private String emailId;

    @SerializedName("mobileNum")
    @Expose
    private String mobileNum;

    public CheckEmailOrMobile(String emailId, String mobNo) {
        this.emailId = emailId;
        this.mobileNum = mobNo;
    }

    public String getMobileNum() {
        return mobileNum;
    }

    public void setMobileNum(String mobileNum) {
        this.mobileNum = mobileNum;
    }
}
