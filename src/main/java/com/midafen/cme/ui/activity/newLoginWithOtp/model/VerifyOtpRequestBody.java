/*
 * Carries the fields sent to the OTP verification call, each exposed to Gson under the key in its
 * SerializedName. Two constructors fill it. One takes every field exactly as given. The other
 * derives the coordinate strings from an Android Location and fixes the app name, leaving the feed
 * device token, current feed device and access token null. Setters let callers change any field
 * after construction.
 */
package com.midafen.cme.ui.activity.newLoginWithOtp.model;

import android.location.Location;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VerifyOtpRequestBody {
    @SerializedName("mobileNumber")
    @Expose
    private String mobileNumber;
    @SerializedName("otp")
    @Expose
    private String otp;
    /**
     * Latitude as text when built from a Location. For example, 12.97 becomes "12.97" through
     * String.valueOf. It stays null if the short constructor got no location.
     */
    @SerializedName("xlocation")
    @Expose
    private String xlocation;
    /**
     * Longitude, filled the same way as xlocation and only together with it.
     */
    @SerializedName("ylocation")
    @Expose
    private String ylocation;
    @SerializedName("deviceToken")
    @Expose
    private String deviceToken;
    @SerializedName("feedDeviceToken")
    @Expose
    private String feedDeviceToken;
    @SerializedName("currentDevice")
    @Expose
    private String currentDevice;
    @SerializedName("currentFeedDevice")
    @Expose
    private String currentFeedDevice;
    @SerializedName("accessToken")
    @Expose
    private String accessToken;

    @SerializedName("deviceId")
    @Expose
    private String deviceId;

    @SerializedName("appName")
    @Expose
    private String appName;

    /**
     * Copies all eleven values unchanged, nulls included; nothing is converted or defaulted here.
     */
    public VerifyOtpRequestBody(String mobileNumber, String otp, String xlocation, String ylocation, String deviceToken,
                                String feedDeviceToken, String currentDevice, String currentFeedDevice,
                                String accessToken, String deviceId, String appName) {
        this.mobileNumber = mobileNumber;
        this.otp = otp;
        this.xlocation = xlocation;
        this.ylocation = ylocation;
        this.deviceToken = deviceToken;
        this.feedDeviceToken = feedDeviceToken;
        this.currentDevice = currentDevice;
        this.currentFeedDevice = currentFeedDevice;
        this.accessToken = accessToken;
        this.deviceId = deviceId;
        this.appName = appName;
    }

    /**
     * Short form taking only number, code, device, token, location and device id. The feed device
     * token, current feed device and access token it does not touch remain null.
     */
    public VerifyOtpRequestBody(String mobileNumber,String otp, String currentDevice, String deviceToken, Location location, String deviceId) {
        this.mobileNumber=mobileNumber;
        this.otp=otp;
        this.currentDevice=currentDevice;
        this.deviceToken=deviceToken;
        // A null location leaves both coordinate strings null rather than writing "null" or a
        // zero.
        if (location!=null){
            this.xlocation= String.valueOf(location.getLatitude());
            this.ylocation= String.valueOf(location.getLongitude());
        }
        // With a null deviceId the field keeps its default null either way, so this guard changes
        // nothing for that case.
        if (deviceId!=null){
            this.deviceId=deviceId;
        }
        // The app name is fixed here regardless of the caller, whereas the long constructor takes
        // it as a parameter.
        this.appName="cme";
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public String getOtp() {
        return otp;
    }

    public void setOtp(String otp) {
        this.otp = otp;
    }

    public String getXlocation() {
        return xlocation;
    }

    public void setXlocation(String xlocation) {
        this.xlocation = xlocation;
    }

    public String getYlocation() {
        return ylocation;
    }

    public void setYlocation(String ylocation) {
        this.ylocation = ylocation;
    }

    public String getDeviceToken() {
        return deviceToken;
    }

    public void setDeviceToken(String deviceToken) {
        this.deviceToken = deviceToken;
    }

    public String getFeedDeviceToken() {
        return feedDeviceToken;
    }

    public void setFeedDeviceToken(String feedDeviceToken) {
        this.feedDeviceToken = feedDeviceToken;
    }

    public String getCurrentDevice() {
        return currentDevice;
    }

    public void setCurrentDevice(String currentDevice) {
        this.currentDevice = currentDevice;
    }

    public String getCurrentFeedDevice() {
        return currentFeedDevice;
    }

    public void setCurrentFeedDevice(String currentFeedDevice) {
        this.currentFeedDevice = currentFeedDevice;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }
}
