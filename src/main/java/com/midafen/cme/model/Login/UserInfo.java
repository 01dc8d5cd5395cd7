/*
 * Gson reply model with five read-only fields, each filled from the JSON key of the same name and
 * read back through its getter; nothing sets them after parsing.
 */
package com.midafen.cme.model.Login;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of the user-details, profile and upload calls.
 */
public class UserInfo {

    /**
     * Primitive int, so a reply without responseCode reads as 0 rather than null;
     * completedCourseCount behaves the same, while the strings and userDetails stay null when
     * their keys are missing.
     */
    @SerializedName("responseCode")
    @Expose
    private int responseCode;
    @SerializedName("userDetails")
    @Expose
    private UserDetails userDetails;
    @SerializedName("completedCourseCount")
    @Expose
    private int completedCourseCount;
    @SerializedName("code")
    @Expose
    private String code;
    @SerializedName("qrCode")
    @Expose
    private String qrCode;

    public int getResponseCode() {
        return responseCode;
    }

    public UserDetails getUserDetails() {
        return userDetails;
    }

    public int getCompletedCourseCount() {
        return completedCourseCount;
    }

    public String getCode() {
        return code;
    }

    public String getQrCode() {
        return qrCode;
    }

}
