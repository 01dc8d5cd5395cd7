/*
 * Request body pairing an access token with a speciality id, under the keys accessToken and
 * specialityId.
 */
package com.midafen.cme.model.profile;

import com.google.gson.annotations.SerializedName;

public class UpdateSpecialityModel {
    @SerializedName("accessToken")
    private String accessToken;
    /**
     * The id is a primitive int, so Gson always writes it and never leaves it out as it would a
     * null.
     */
    @SerializedName("specialityId")
    private int specialityId;

    public UpdateSpecialityModel(String accessToken, int specialityId) {
        this.accessToken = accessToken;
        this.specialityId = specialityId;
    }
}
