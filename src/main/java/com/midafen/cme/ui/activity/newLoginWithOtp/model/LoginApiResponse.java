/*
 * Holds the JSON reply of the OTP login call, with each field mapped through Gson under the key in
 * its SerializedName. Every field is a boxed or reference type, so a key missing from the reply
 * stays null rather than turning into false or zero.
 */
package com.midafen.cme.ui.activity.newLoginWithOtp.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Model class for handling the response for LOGIN_WITH_OTP.
 * **/
public class LoginApiResponse {
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("status")
    @Expose
    private String status;
    /**
     * Boxed Boolean, so callers must null-check before unboxing; an absent key leaves it null.
     */
    @SerializedName("newUser")
    @Expose
    private Boolean newUser;
    @SerializedName("responseCode")
    @Expose
    private Integer responseCode;
    /**
     * Not necessarily filled by the server: after a successful reply the view model overwrites it
     * with the number from the request, so later steps can compare against it.
     */
    @SerializedName("mobileNumber")
    @Expose
    private String mobileNumber;
    @SerializedName("registeredEmail")
    @Expose
    private String registeredEmail;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public Boolean getNewUser() {
        return newUser;
    }

    public void setNewUser(Boolean newUser) {
        this.newUser = newUser;
    }

    public Integer getResponseCode() {
        return responseCode;
    }

    public void setResponseCode(Integer responseCode) {
        this.responseCode = responseCode;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public String getRegisteredEmail() {
        return registeredEmail;
    }

    public void setRegisteredEmail(String registeredEmail) {
        this.registeredEmail = registeredEmail;
    }
}
