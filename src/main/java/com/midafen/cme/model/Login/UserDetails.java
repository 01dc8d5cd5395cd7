/*
 * Holds the signed-in user's profile, session token and registration state as Gson reads them. It
 * exposes only getters, so nothing here changes an instance after parsing.
 */
package com.midafen.cme.model.Login;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The signed-in user's details. The id and the two verified flags are boxed and null when their
 * keys are missing.
 */
public class UserDetails {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("lastName")
    @Expose
    private String lastName;
    @SerializedName("email")
    @Expose
    private String email;
    @SerializedName("mobile")
    @Expose
    private String mobile;
    @SerializedName("accessToken")
    @Expose
    private String accessToken;
    @SerializedName("emailVerified")
    @Expose
    private Boolean emailVerified;
    @SerializedName("phoneVerified")
    @Expose
    private Boolean phoneVerified;
    @SerializedName("profilePic")
    @Expose
    private String profilePic;
    @SerializedName("qualification")
    @Expose
    private String qualification;
    @SerializedName("registrationId")
    @Expose
    private String registrationId;
    /**
     * Primitive, unlike the boxed verified flags above, so a missing key reads false and cannot be
     * told apart from an unverified registration.
     */
    @SerializedName("isRegistrationVerified")
    @Expose
    private boolean isRegistrationVerified;
    @SerializedName("registrationCertificate")
    @Expose
    private String registrationCertificate;
    /**
     * Primitive int, so a missing key reads 0, the same as a status sent as 0; this class attaches
     * no meaning to the values.
     */
    @SerializedName("registrationStatus")
    @Expose
    private int registrationStatus;

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getLastName() {
        return lastName;
    }

    public String getEmail() {
        return email;
    }

    public String getMobile() {
        return mobile;
    }

    public String getAccessToken() {
        return accessToken;
    }

    /**
     * Returns the boxed value; unboxing it in a condition throws NullPointerException when the key
     * was missing.
     */
    public Boolean getEmailVerified() {
        return emailVerified;
    }

    /**
     * Same as emailVerified: check for null before using it as a plain boolean.
     */
    public Boolean getPhoneVerified() {
        return phoneVerified;
    }

    public String getProfilePic() {
        return profilePic;
    }

    public String getQualification() {
        return qualification;
    }

    public String getRegistrationId() {
        return registrationId;
    }

    public boolean getIsRegistrationVerified() {
        return isRegistrationVerified;
    }

    public String getRegistrationCertificate() {
        return registrationCertificate;
    }

    public int getRegistrationStatus() {
        return registrationStatus;
    }

}
