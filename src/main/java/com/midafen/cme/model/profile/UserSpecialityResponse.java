/*
 * Reply whose success key holds a SpecialityModel object rather than a flag. getSpeciality returns
 * that object, alongside an int response code.
 */
package com.midafen.cme.model.profile;

import com.google.gson.annotations.SerializedName;

public class UserSpecialityResponse {

    @SerializedName("success")
    private SpecialityModel success;
    /**
     * A missing responseCode key reads as zero, since the field is a primitive int.
     */
    @SerializedName("responseCode")
    private int responseCode;

    public SpecialityModel getSpeciality() {
        return success;
    }

    public int getResponseCode() {
        return responseCode;
    }
}
