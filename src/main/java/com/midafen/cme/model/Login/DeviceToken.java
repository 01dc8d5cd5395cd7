/*
 * Request body holding one device token, written by Gson as {"deviceToken": ...}; it has no
 * getters and no setters, only the constructor.
 */
package com.midafen.cme.model.Login;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DeviceToken {

    @SerializedName("deviceToken")
    @Expose
    private String deviceToken;


    public DeviceToken(String deviceToken) {
        this.deviceToken = deviceToken;
    }

}
