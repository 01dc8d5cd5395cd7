/*
 * Carries a person's contact and clinic details, with Gson mapping JSON keys of the same names.
 * Getters for name, mobile number, profile picture, qualification and location turn a null field
 * into an empty string. Email, clinic name and clinic number are returned as stored and can be
 * null.
 */
package com.midafen.cme.ui.doctorPaitent.model.doctorList;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ContactInfo {

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("emailId")
    @Expose
    private String emailId;

    @SerializedName("mobileNumber")
    @Expose
    private String mobileNumber;

    @SerializedName("profilePic")
    @Expose
    private String profilePic;

    @SerializedName("qualification")
    @Expose
    private String qualification;

    @SerializedName("location")
    @Expose
    private String location;

    @SerializedName("clinicName")
    @Expose
    private String clinicName;

    @SerializedName("clinicNumber")
    @Expose
    private String clinicNumber;

    /**
     * Returns "" when the JSON lacked qualification or held null; the setter still stores null as
     * given, so the field itself can stay null.
     */
    public String getQualification() {
        return qualification == null ? "" : qualification;
    }

    public void setQualification(String qualification) {
        this.qualification = qualification;
    }

    public String getLocation() {
        return location == null ? "" : location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getName() {
        return  name == null ? "" : name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Unlike the getters above, this one has no empty-string fallback, so a missing emailId comes
     * back as null.
     */
    public String getEmailId() {
        return emailId;
    }

    public void setEmailId(String emailId) {
        this.emailId = emailId;
    }

    public String getMobileNumber() {
        return mobileNumber == null ? "" : mobileNumber;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public String getProfilePic() {
        return profilePic == null ? "" : profilePic;
    }

    public void setProfilePic(String profilePic) {
        this.profilePic = profilePic;
    }

    public String getClinicName() {
        return clinicName;
    }

    public void setClinicName(String clinicName) {
        this.clinicName = clinicName;
    }

    public String getClinicNumber() {
        return clinicNumber;
    }

    public void setClinicNumber(String clinicNumber) {
        this.clinicNumber = clinicNumber;
    }

    /**
     * Prints the raw fields, so a missing value appears as the text null, and leaves out
     * qualification, location and both clinic fields.
     */
    @Override
    public String toString() {
        return "ContactInfo{" +
                "name='" + name + '\'' +
                ", emailId='" + emailId + '\'' +
                ", mobileNumber='" + mobileNumber + '\'' +
                ", profilePic='" + profilePic + '\'' +
                '}';
    }
}
