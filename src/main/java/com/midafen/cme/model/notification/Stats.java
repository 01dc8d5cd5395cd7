/*
 * Bundles an access token, an api name and a device string into one request body. With no getters,
 * the fields are read back only through reflection, as Gson does when it serializes.
 */
package com.midafen.cme.model.notification;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Stats {

    @SerializedName("accessToken")
    @Expose
    private String accessToken;
    @SerializedName("api")
    @Expose
    private String api;
    @SerializedName("device")
    @Expose
    private String device;

    public Stats(String accessToken, String api, String device) {
        this.accessToken = accessToken;
        this.api = api;
        this.device = device;
    }

}
