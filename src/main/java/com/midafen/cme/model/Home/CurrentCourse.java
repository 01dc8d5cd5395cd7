/*
 * Maps one course record from JSON into boxed fields, each with a getter and setter. Several Java
 * names differ from their keys, such as introductionVideo for "introVideo" and courseStatus for
 * "course-status". Every field is an object type, so each is null when its key is absent. List
 * holds the same kind of record but reads status and progress from other keys and types.
 */
package com.midafen.cme.model.Home;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CurrentCourse {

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
    /**
     * This is held as an Integer, while photoVerificationPending below is a Boolean.
     */
    @SerializedName("face_recognisation")
    @Expose
    private Integer faceRecognisation;
    @SerializedName("photo_verification_pending")
    @Expose
    private Boolean photoVerificationPending;
    @SerializedName("slug")
    @Expose
    private String slug;
    @SerializedName("course-status")
    @Expose
    private Integer courseStatus;
    /**
     * The completion percentage arrives as a String, so any arithmetic must first parse it and
     * must allow for null or non-numeric text.
     */
    @SerializedName("completion-percentage")
    @Expose
    private String completionPercentage;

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

    public void setPhotoVerificationPending(Boolean photoVerificationPending) {
        this.photoVerificationPending = photoVerificationPending;
    }

    public String getSlug() {
        return slug;
    }

    public void setSlug(String slug) {
        this.slug = slug;
    }

    public Integer getCourseStatus() {
        return courseStatus;
    }

    public void setCourseStatus(Integer courseStatus) {
        this.courseStatus = courseStatus;
    }

    public String getCompletionPercentage() {
        return completionPercentage;
    }

    public void setCompletionPercentage(String completionPercentage) {
        this.completionPercentage = completionPercentage;
    }
}
