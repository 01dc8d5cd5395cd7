/*
 * Reply holding a success flag and a response code. It has no setters, so its values come from
 * Gson deserialization.
 */
package com.midafen.cme.model.profile;

import com.google.gson.annotations.SerializedName;

public class UpdateSpecialityResponse {
    /**
     * Both fields are primitives, so missing keys read as false and zero.
     */
    @SerializedName("success")
    private boolean success;
    @SerializedName("responseCode")
    private int responseCode;

    public boolean getSuccess() {
        return success;
    }

    public int getResponseCode() {
        return responseCode;
    }
}
