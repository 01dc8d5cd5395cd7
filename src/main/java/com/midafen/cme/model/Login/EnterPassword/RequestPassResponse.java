/*
 * Gson model holding the response's message string, or null when the key is missing.
 */
package com.midafen.cme.model.Login.EnterPassword;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RequestPassResponse {

    @SerializedName("message")
    @Expose
    private String message;

    public String getMessage() {
        return message;
    }

}
