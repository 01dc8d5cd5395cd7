package com.midafen.cme.model.Registeration;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.midafen.cme.model.Login.UserDetails;

/**
 * Reply of the register call. On a 400 the error body is read into the same model for its
 * description.
 */
public class RegistrationResponse {

    @SerializedName("userDetails")
    @Expose
    private UserDetails userDetails;
    @SerializedName("responseDesc")
    @Expose
    private String responseDesc;

    public UserDetails getUserDetails() {
        return userDetails;
    }

    public String getResponseDesc() {
        return responseDesc;
    }

}
