/*
 * Login request body built once through its constructor and serialized by Gson under the shown
 * keys, carrying a social id, email and device details. It flattens an optional Android Location
 * into latitude and longitude and hard-codes the app name. Only socialId and email can be read
 * back.
 */
package com.midafen.cme.model.SocialLogin;

import android.location.Location;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SocialLoginModel {

    @SerializedName("socialId")
    @Expose
    private String socialId;
    @SerializedName("email")
    @Expose
    private String email;
    @SerializedName("deviceToken")
    @Expose
    private String deviceToken;
    @SerializedName("currentDevice")
    @Expose
    private String currentDevice;
    @SerializedName("mobileNumber")
    @Expose
    private String mobileNumber;
    /**
     * xlocation receives the latitude and ylocation the longitude.
     */
    @SerializedName("xlocation")
    @Expose
    private double xLocation;
    @SerializedName("ylocation")
    @Expose
    private double yLocation;
    @SerializedName("deviceId")
    @Expose
    private String deviceId;
    @SerializedName("appName")
    @Expose
    private String appName;

    public SocialLoginModel(String socialId, String email, String deviceToken, String currentDevice, String mobileNumber, Location location, String deviceId) {
        this.socialId = socialId;
        this.email = email;

        this.deviceToken = deviceToken;
        this.currentDevice = currentDevice;
        this.mobileNumber = mobileNumber;

        // Without a location, both coordinate keys are still written as 0.0, since they are
        // primitive doubles.
        if (location != null) {
            this.xLocation = location.getLatitude();
            this.yLocation = location.getLongitude();
        }
        this.deviceId = deviceId;

        // Every instance reports appName "cme", with no setter to change it.
        this.appName = "cme";
    }

    /**
     * @return The socialId
     */
    public String getSocialId() {
        return socialId;
    }

    /**
     * @return The email
     */
    public String getEmail() {
        return email;
    }

}
