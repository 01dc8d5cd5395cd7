/*
 * Profile request body with four string fields, all null until set: the first name, last name and
 * registration number have getters and setters, while accessToken can only be set.
 */
package com.midafen.cme.model.profile;

import com.google.gson.annotations.SerializedName;

/**
 * Profile update request body. An empty instance is also posted on the EventBus to tell screens
 * that the stored profile changed.
 */
public class ProfileDetail {

    @SerializedName("firstName")
    private String firstName;

    @SerializedName("lastName")
    private String lastName;

    @SerializedName("medicalRegistrationNumber")
    private String medicalRegistrationNumber;

    /**
     * accessToken has no getter, so code holding a ProfileDetail cannot read the token back; the
     * value only reaches the JSON that Gson writes.
     */
    @SerializedName("accessToken")
    private String accessToken;

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getMedicalRegistrationNumber() {
        return medicalRegistrationNumber;
    }

    public void setMedicalRegistrationNumber(String medicalRegistrationNumber) {
        this.medicalRegistrationNumber = medicalRegistrationNumber;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }
}
