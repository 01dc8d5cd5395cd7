/*
 * Gson model of one course record as it arrives in JSON, each field filled from the key named in
 * its @SerializedName. The getters and setters only read or replace a field, with no checks or
 * conversion. The type of each field decides what an absent key leaves behind: the primitive
 * boolean reads as false, while boxed Integer, Boolean, String and List fields stay null, so
 * callers must check them before unboxing or iterating.
 */
package com.midafen.cme.model.HomeNew;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.midafen.cme.model.Home.CourseExpert;
import com.midafen.cme.model.Home.CourseOrganization;

import java.util.List;

public class Course {

    @SerializedName("courseCompletionCertificate")
    @Expose
    private String courseCompletionCertificate;

    /**
     * Primitive, so a response without this key reads as false rather than null, unlike the boxed
     * Boolean flags below.
     */
    @SerializedName("isCertificateEligible")
    @Expose
    private boolean isCertificateEligible;

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("introVideo")
    @Expose
    private String introVideo;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("profilePicFr")
    @Expose
    private String profilePicFr;
    @SerializedName("slug")
    @Expose
    private String slug;
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("image")
    @Expose
    private String image;
    /**
     * Stays null when the key is missing; callers should expect null as well as an empty list.
     */
    @SerializedName("courseExperts")
    @Expose
    private List<CourseExpert> courseExperts = null;
    @SerializedName("courseOrganizations")
    @Expose
    private List<CourseOrganization> courseOrganizations = null;
    /**
     * Boxed Boolean, so an absent key gives null and auto-unboxing it in a condition would throw
     * NullPointerException.
     */
    @SerializedName("isFrEnabled")
    @Expose
    private Boolean isFrEnabled;
    @SerializedName("isCreditPointsApplicable")
    @Expose
    private Boolean isCreditPointsApplicable;
    @SerializedName("userCourseStatus")
    @Expose
    private String userCourseStatus;
    /**
     * Integer rather than int, so a missing progress is null, not 0.
     */
    @SerializedName("progress")
    @Expose
    private Integer progress;

    public String getIntroVideo() {
        return introVideo;
    }

    public void setIntroVideo(String introVideo) {
        this.introVideo = introVideo;
    }

    public String getProfilePicFr() {
        return profilePicFr;
    }

    public void setProfilePicFr(String profilePicFr) {
        this.profilePicFr = profilePicFr;
    }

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

    public String getSlug() {
        return slug;
    }

    public void setSlug(String slug) {
        this.slug = slug;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public List<CourseExpert> getCourseExperts() {
        return courseExperts;
    }

    public void setCourseExperts(List<CourseExpert> courseExperts) {
        this.courseExperts = courseExperts;
    }

    public List<CourseOrganization> getCourseOrganizations() {
        return courseOrganizations;
    }

    public void setCourseOrganizations(List<CourseOrganization> courseOrganizations) {
        this.courseOrganizations = courseOrganizations;
    }

    public Boolean getIsCreditPointsApplicable() {
        return isCreditPointsApplicable;
    }

    public void setIsCreditPointsApplicable(Boolean isCreditPointsApplicable) {
        this.isCreditPointsApplicable = isCreditPointsApplicable;

    }

    public String getUserCourseStatus() {
        return userCourseStatus;
    }

    public void setUserCourseStatus(String userCourseStatus) {
        this.userCourseStatus = userCourseStatus;
    }

    public Integer getProgress() {
        return progress;
    }

    public void setProgress(Integer progress) {
        this.progress = progress;
    }

    public Boolean getIsFrEnabled() {
        return isFrEnabled;
    }

    public void setIsFrEnabled(Boolean isFrEnabled) {
        this.isFrEnabled = isFrEnabled;
    }

    public String getCourseCompletionCertificate() {
        return courseCompletionCertificate;
    }

    public void setCourseCompletionCertificate(String courseCompletionCertificate) {
        this.courseCompletionCertificate = courseCompletionCertificate;
    }

    /**
     * Named without the "get" prefix used by the other getters; it reads the primitive flag, so it
     * never returns null.
     */
    public boolean isCertificateEligible() {
        return isCertificateEligible;
    }

    /**
     * Assigns the field through its bare name because the parameter has a different name, so no
     * "this." is needed.
     */
    public void setCertificateEligible(boolean certificateEligible) {
        isCertificateEligible = certificateEligible;
    }
}
