/*
 * Request body that sends either a mobile number or an email, chosen from one input string.
 */
package com.midafen.cme.model.Login.EnterPassword;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RequestPassword {

    @Expose
    @SerializedName("mobileNumber")
    String mobileNumber;

    @Expose
    @SerializedName("emailId")
    String emailId;

    /**
     * A string made only of ASCII digits (for example "5551234") goes to mobileNumber; anything
     * else, including "+15551234" or "", goes to emailId. The other field stays null. A null
     * argument throws NullPointerException.
     */
    public RequestPassword(String mobileOrEmail) {
        if (mobileOrEmail.matches("\\d+")) {
            this.mobileNumber = mobileOrEmail;
        } else {
            this.emailId = mobileOrEmail;
        }
    }
}
