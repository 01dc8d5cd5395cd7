/*
 * Maps one course entry from JSON. It is much like CurrentCourse, but it reads status and progress
 * from "userCourseStatus" and "progress" as Strings, and it adds the isFrEnabled and profilePicFr
 * fields. It implements Serializable, and every field is a String, Integer or Boolean, each of
 * which is serializable too. The class name hides java.util.List inside this package, which is why
 * Data names the collection type in full.
 */
package com.midafen.cme.model.Home;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class List implements Serializable {


    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("image")
    @Expose
    private String image;
    @SerializedName("introVideo")
    @Expose
    private String introductionVideo;
    @SerializedName("face_recognisation")
    @Expose
    private Integer faceRecognisation;
    @SerializedName("photo_verification_pending")
    @Expose
    private Boolean photoVerificationPending;
    @SerializedName("slug")
    @Expose
    private String slug;
    /**
     * In CurrentCourse the course status is an Integer; here it is a String read from a different
     * key.
     */
    @SerializedName("userCourseStatus")
    @Expose
    private String courseStatus;
    /**
     * Progress is kept as a String, so callers must parse it before any numeric use and must allow
     * for null.
     */
    @SerializedName("progress")
    @Expose
    private String completionPercentage;
    /**
     * This is a boxed Boolean, so getFrEnabled returns null, not false, when the key is missing.
     */
    @SerializedName("isFrEnabled")
    @Expose
    private Boolean isFrEnabled;

    @SerializedName("profilePicFr")
    @Expose
    private String profilePicFr;


    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getIntroductionVideo() {
        return introductionVideo;
    }

    public void setIntroductionVideo(String introductionVideo) {
        this.introductionVideo = introductionVideo;
    }

    public Integer getFaceRecognisation() {
        return faceRecognisation;
    }

    public void setFaceRecognisation(Integer faceRecognisation) {
        this.faceRecognisation = faceRecognisation;
    }

    public Boolean getPhotoVerificationPending() {
        return photoVerificationPending;
    }

    public void setPhotoVerificationPending(Boolean photo_verification_pending) {
        this.photoVerificationPending = photo_verification_pending;
    }

    public String getSlug() {
        return slug;
    }

    public void setSlug(String slug) {
        this.slug = slug;
    }

    public String getCourseStatus() {
        return courseStatus;
    }

    public void setCourseStatus(String courseStatus) {
        this.courseStatus = courseStatus;
    }

    public String getCompletionPercentage() {
        return completionPercentage;
    }

    public void setCompletionPercentage(String completionPercentage) {
        this.completionPercentage = completionPercentage;
    }

    public String getProfilePicFr() {
        return profilePicFr;
    }

    public void setProfilePicFr(String profilePicFr) {
        this.profilePicFr = profilePicFr;
    }

    /**
     * The getter and setter drop the "is" prefix of the field, while the JSON still uses
     * "isFrEnabled" through the annotation.
     */
    public Boolean getFrEnabled() {
        return isFrEnabled;
    }

    public void setFrEnabled(Boolean frEnabled) {
        isFrEnabled = frEnabled;
    }


}
