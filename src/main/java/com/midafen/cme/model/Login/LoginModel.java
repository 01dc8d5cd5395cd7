/*
 * Login request body built once in the constructor, with no getters or setters.
 */
package com.midafen.cme.model.Login;

import android.location.Location;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LoginModel {

    /**
     * The Java name says email, but Gson writes it under "username" and the constructor fills it
     * from the mobile argument.
     */
    @SerializedName("username")
    @Expose
    private String email;
    @SerializedName("password")
    @Expose
    private String password;
    @SerializedName("currentDevice")
    @Expose
    private String currentDevice;
    @SerializedName("deviceToken")
    @Expose

    private String deviceToken;
    /**
     * Primitive double, so without a location this stays 0.0 and is still sent as 0.0.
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

    /**
     * With a null location both coordinates keep 0.0; with a null deviceId the field stays null.
     * appName is always set to "cme", whatever the arguments.
     */
    public LoginModel(String mobile, String password, String currentDevice, String deviceToken, Location location, String deviceId) {
        this.email = mobile;
        this.password = password;
        this.currentDevice = currentDevice;
        this.deviceToken = deviceToken;
        if (location != null) {
            this.xLocation = location.getLatitude();
            this.yLocation = location.getLongitude();
        }
        if (deviceId != null) {
            this.deviceId = deviceId;
        }
        this.appName = "cme";
    }
}
