/*
 * Read-only settings parsed from JSON: version numbers, launch-count and day thresholds, a
 * forceDialog value stored as an int, and one endpoint string. There are no setters, so Gson fills
 * the private fields by reflection and the rest of the app only reads them.
 */
package com.midafen.cme.model;

import com.google.gson.annotations.SerializedName;

public class FlavourConfigModel {

    /**
     * The JSON key is the snake_case "android_min_app_version" while the other keys are camelCase;
     * a key absent from the JSON leaves its int at 0.
     */
    @SerializedName("android_min_app_version")
    private int appMinAppVersion;

    @SerializedName("appMinUpdateDialogAppVersion")
    private int appMinUpdateDialogAppVersion;

    @SerializedName("appCurrentPlayStoreVersion")
    private int appCurrentPlayStoreVersion;


    @SerializedName("forceDialog")
    private int forceDialog;


    @SerializedName("ratingLaunchCount")
    private int ratingLaunchCount;

    @SerializedName("ratingReviewAfterDays")
    private int ratingReviewAfterDays;

    @SerializedName("uploadCertDialogLaunchCount")
    private int uploadCertDialogLaunchCount;

    @SerializedName("uploadCertDialogAfterDays")
    private int uploadCertDialogAfterDays;

    /**
     * The only String field, null when "updateDeviceInfoApi" is missing.
     */
    @SerializedName("updateDeviceInfoApi")
    private String updateDeviceInfoApi;



    public String getUpdateDeviceInfoApi() {
        return updateDeviceInfoApi;
    }

    public int getAppMinUpdateDialogAppVersion() {
        return appMinUpdateDialogAppVersion;
    }

    public int getAppMinAppVersion() {
        return appMinAppVersion;
    }

    public int getAppCurrentPlayStoreVersion() {
        return appCurrentPlayStoreVersion;
    }

    public int getForceDialog() {
        return forceDialog;
    }

    public int getRatingLaunchCount() {
        return ratingLaunchCount;
    }

    public int getRatingReviewAfterDays() {
        return ratingReviewAfterDays;
    }

    public int getUploadCertDialogLaunchCount() {
        return uploadCertDialogLaunchCount;
    }

    public int getUploadCertDialogAfterDays() {
        return uploadCertDialogAfterDays;
    }
}
