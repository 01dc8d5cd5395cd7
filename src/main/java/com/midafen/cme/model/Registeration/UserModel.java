/*
 * User account payload that Gson turns into JSON, where several Java field names differ from their
 * wire keys. Every value arrives through one sixteen-argument constructor. That constructor also
 * flattens an Android Location into two coordinates and fixes the app name and the isAllopathic
 * flag, so callers cannot choose those two. After construction, only some fields have getters, and
 * only qualificationIds, city and country have setters.
 */
package com.midafen.cme.model.Registeration;

import android.location.Location;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Set;

public class UserModel {

    @SerializedName("email")
    @Expose
    private String email;
    @SerializedName("firstName")
    @Expose
    private String firstname;
    @SerializedName("lastName")
    @Expose
    private String lastname;
    @SerializedName("password")
    @Expose
    private String password;
    /**
     * The registration number travels under the key registrationId, not under its Java field name.
     */
    @SerializedName("registrationId")
    @Expose
    private String medicalRegistrationNnumber;
    /**
     * The state string is sent under the key registrationRegionVal.
     */
    @SerializedName("registrationRegionVal")
    @Expose
    private String state;
    @SerializedName("mobileNumber")
    @Expose
    private String mobileNumber;
    @SerializedName("registrationSource")
    @Expose
    private String registrationSource;
    @SerializedName("deviceToken")
    @Expose
    private String deviceToken;
    @SerializedName("facebookId")
    @Expose
    private String facebookId;
    /**
     * xlocation holds the latitude and ylocation the longitude, both copied from the Location
     * given to the constructor.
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
    @SerializedName("qualificationIds")
    @Expose
    private Set<Long> qualificationIds;
    @SerializedName("specialities")
    @Expose
    private Set<Integer> specialities;
    /**
     * City is a boxed Integer and may be null, which Gson by default leaves out of the JSON.
     * Country is a primitive int, so it is always written, as 0 when never set.
     */
    @SerializedName("city")
    @Expose
    private Integer city;
    @SerializedName("country")
    @Expose
    private int country;
    @SerializedName("appName")
    @Expose
    private String appName;

    @SerializedName("isAllopathic")
    @Expose
    private Boolean isAllopathic;

    /**
     * Arguments are positional and mostly Strings, so swapped values such as mobileNumber and
     * medicalRegistrationNnumber still compile; check each call against this signature.
     */
    public UserModel(String email, String firstname, String lastname, String password, String mobileNumber, String medicalRegistrationNnumber, String state, String registrationSource, String deviceToken, String facebookId, Location location, String deviceId, Set<Long> qualificationIds, Set<Integer> specialities, Integer city, int country) {
        this.email = email;
        this.mobileNumber =  mobileNumber;
        this.firstname = firstname;
        this.lastname = lastname;
        this.password = password;
        this.medicalRegistrationNnumber = medicalRegistrationNnumber;
        this.state = state;
        this.registrationSource = registrationSource;
        this.deviceToken = deviceToken;
        this.facebookId = facebookId;
        // A null location leaves both coordinates at 0.0, and because they are primitive doubles
        // the JSON then carries 0.0 for both keys rather than omitting them.
        if (location != null) {
            this.xLocation = location.getLatitude();
            this.yLocation = location.getLongitude();
        }
        this.deviceId = deviceId;
        this.qualificationIds = qualificationIds;
        this.specialities = specialities;
        this.city = city;
        this.country = country;
        // appName and isAllopathic are fixed to "cme" and true for every instance and have no
        // setters.
        this.appName = "cme";
        this.isAllopathic = true;
    }


    /**
     * @return The email
     */
    public String getEmail() {
        return email;
    }

    /**
     * @return The firstname
     */
    public String getFirstname() {
        return firstname;
    }

    /**
     * @return The lastname
     */
    public String getLastname() {
        return lastname;
    }

    /**
     * @return The password
     */
    public String getPassword() {
        return password;
    }

    /**
     * @return The medicalRegistrationNnumber
     */
    public String getMedicalRegistrationNnumber() {
        return medicalRegistrationNnumber;
    }

    /**
     * @return The state
     */
    public String getState() {
        return state;
    }


    public String getMobileNumber() {
        return mobileNumber;
    }

    /**
     * @return The registrationSource
     */
    public String getRegistrationSource() {
        return registrationSource;
    }

    public Set<Long> getQualificationIds() {
        return qualificationIds;
    }

    public void setQualificationIds(Set<Long> qualificationIds) {
        this.qualificationIds = qualificationIds;
    }

    public Integer getCity() {
        return city;
    }

    public void setCity(Integer city) {
        this.city = city;
    }

    public int getCountry() {
        return country;
    }

    public void setCountry(int country) {
        this.country = country;
    }
}
