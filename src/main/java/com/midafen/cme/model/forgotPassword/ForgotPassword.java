/*
 * Reply read only for its responseDesc text, which is null when that key is missing.
 */
package com.midafen.cme.model.forgotPassword;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ForgotPassword {

    @SerializedName("responseDesc")
    @Expose
    private String responseDesc;

    public String getResponseDesc() {
        return responseDesc;
    }

}
