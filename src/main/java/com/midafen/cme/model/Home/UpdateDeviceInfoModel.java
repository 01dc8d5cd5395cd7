/*
 * Builds a JSON body of an access token, a device token, an app type and a version string; the
 * constructor fills in the last two itself.
 */
package com.midafen.cme.model.Home;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.midafen.cme.utils.Utils;

public class UpdateDeviceInfoModel {

    @SerializedName("accessToken")
    @Expose
    private String accessToken;
    @SerializedName("deviceToken")
    @Expose
    private String deviceToken;
    @SerializedName("appType")
    @Expose
    private int appType;
    @SerializedName("version")
    @Expose
    private String version;

    public UpdateDeviceInfoModel(String accessToken, String deviceToken) {
        this.accessToken = accessToken;
        // The app type is fixed at 1 for every instance, and the version string comes from
        // Utils.getDeviceInfo at the moment of construction.
        this.appType = 1;
        this.version = Utils.getDeviceInfo();
        this.deviceToken = deviceToken;
    }
}
