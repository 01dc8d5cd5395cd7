/*
 * Holds the home screen reply: a response code, a page of Updates, two numeric user values and
 * four flags, each mapped by Gson from the key in its annotation. The m-prefixed accessors and the
 * plain ones read and write the same three Long fields and the same Updates field. A value set
 * through one pair is therefore seen through the other.
 */
package com.midafen.cme.model.homePage;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class HomePage {

    /**
     * These boxed Long fields are null when their key is absent from the reply.
     */
    @SerializedName("responseCode")
    @Expose
    private Long mResponseCode;
    @SerializedName("updates")
    @Expose
    private Updates mUpdates;
    @SerializedName("userCourse")
    @Expose
    private Long mUserCourse;
    @SerializedName("userSurvey")
    @Expose
    private Long mUserSurvey;
    /**
     * This is a primitive boolean, so a reply without this key leaves it false rather than null.
     */
    @SerializedName("doctorPatient")
    @Expose
    private boolean doctorPatient;
    /**
     * These three flags start false. The class has an implicit no-argument constructor, so Gson
     * runs these initializers, and an absent key keeps the flag false.
     */
    @SerializedName("isConsultationDetailsFilled")
    @Expose
    private boolean isConsultationDetailsFilled = false;
    @SerializedName("isEnrolledInEdetail")
    @Expose
    private boolean isEnrolledInEdetail = false;
    @SerializedName("isOrganic")
    @Expose
    private boolean isOrganic = false;


    public Long getmResponseCode() {
        return mResponseCode;
    }

    public void setmResponseCode(Long mResponseCode) {
        this.mResponseCode = mResponseCode;
    }

    public Updates getmUpdates() {
        return mUpdates;
    }

    public void setmUpdates(Updates mUpdates) {
        this.mUpdates = mUpdates;
    }

    public Long getmUserCourse() {
        return mUserCourse;
    }

    public void setmUserCourse(Long mUserCourse) {
        this.mUserCourse = mUserCourse;
    }

    public Long getmUserSurvey() {
        return mUserSurvey;
    }

    public void setmUserSurvey(Long mUserSurvey) {
        this.mUserSurvey = mUserSurvey;
    }

    public boolean isDoctorPatient() {
        return doctorPatient;
    }

    public void setDoctorPatient(boolean doctorPatient) {
        this.doctorPatient = doctorPatient;
    }

    /**
     * This returns the same field as getmResponseCode. Both names exist, so callers may use either
     * one.
     */
    public Long getResponseCode() {
        return mResponseCode;
    }

    public void setResponseCode(Long responseCode) {
        mResponseCode = responseCode;
    }

    public Updates getUpdates() {
        return mUpdates;
    }

    public void setUpdates(Updates updates) {
        mUpdates = updates;
    }

    public Long getUserCourse() {
        return mUserCourse;
    }

    public void setUserCourse(Long userCourse) {
        mUserCourse = userCourse;
    }

    public Long getUserSurvey() {
        return mUserSurvey;
    }

    public void setUserSurvey(Long userSurvey) {
        mUserSurvey = userSurvey;
    }

    public boolean isConsultationDetailsFilled() {
        return isConsultationDetailsFilled;
    }

    public void setConsultationDetailsFilled(boolean consultationDetailsFilled) {
        isConsultationDetailsFilled = consultationDetailsFilled;
    }

    public boolean isEnrolledInEdetail() {
        return isEnrolledInEdetail;
    }

    public void setEnrolledInEdetail(boolean enrolledInEdetail) {
        isEnrolledInEdetail = enrolledInEdetail;
    }

    public boolean isOrganic() {
        return isOrganic;
    }

    public void setOrganic(boolean organic) {
        isOrganic = organic;
    }
}
