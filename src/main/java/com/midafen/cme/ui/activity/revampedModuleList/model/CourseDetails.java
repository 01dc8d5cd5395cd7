/*
 * Holds one course as Gson reads it from JSON, including nested lists of CourseOrganization and
 * Module entries, a MasterQuiz and an Advertisement. Each field maps to the JSON key in its
 * SerializedName, and the getters and setters only read and write the fields, with no checks or
 * conversion. Boxed fields such as Long and Boolean are null when their key is absent, while the
 * primitive ones fall back to false or 0, so callers must check the boxed ones before unboxing.
 */
package com.midafen.cme.ui.activity.revampedModuleList.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CourseDetails {

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("description")
    @Expose
    private String description;

    @SerializedName("introVideo")
    @Expose
    private String introVideo;

    @SerializedName("status")
    @Expose
    private String status;

    @SerializedName("slug")
    @Expose
    private String slug;

    @SerializedName("image")
    @Expose
    private String image;

    @SerializedName("bannerImage")
    @Expose
    private String bannerImage;

    @SerializedName("certificateImage")
    @Expose
    private String certificateImage;

    /**
     * duration and progress are Long, so either can be null, and unboxing a null one to long
     * throws a NullPointerException.
     */
    @SerializedName("duration")
    @Expose
    private Long duration;

    @SerializedName("userCourseStatus")
    @Expose
    private String userCourseStatus;

    @SerializedName("progress")
    @Expose
    private Long progress;

    /**
     * These Boolean flags, like isCertificateEligible below, have three states: true, false, and
     * null when the key is absent or null in the JSON.
     */
    @SerializedName("isEnrolled")
    @Expose
    private Boolean isEnrolled;

    @SerializedName("isFrEnabled")
    @Expose
    private Boolean isFrEnabled;

    @SerializedName("isCreditPointsApplicable")
    @Expose
    private Boolean isCreditPointsApplicable;

    @SerializedName("isStructured")
    @Expose
    private Boolean isStructured;

    /**
     * Unlike the other flags this is a primitive boolean, so a missing key reads as false and
     * isAutoCertEnabled never returns null.
     */
    @SerializedName("isAutoCertEnabled")
    @Expose
    private boolean isAutoCertEnabled;

    @SerializedName("isCertificateEligible")
    @Expose
    private Boolean isCertificateEligible;

    /**
     * The lists start as null, so a response without the key yields null rather than an empty
     * list.
     */
    @SerializedName("courseOrganizations")
    @Expose
    private List<CourseOrganization> courseOrganizations = null;

    /**
     * Each element is a Module, the type ModuleListAdapter binds one row per entry for.
     */
    @SerializedName("modules")
    @Expose
    private List<Module> modules = null;

    @SerializedName("masterQuiz")
    @Expose
    private MasterQuiz masterQuiz;

    @SerializedName("courseCompletionCertificate")
    @Expose
    private String courseCompletionCertificate;

    @SerializedName("advertisement")
    @Expose
    private Advertisement advertisement;

    /**
     * A primitive int, so an absent id reads as 0.
     */
    @SerializedName("id")
    @Expose
    private int id;

    public boolean isAutoCertEnabled() {
        return isAutoCertEnabled;
    }

    public void setAutoCertEnabled(boolean autoCertEnabled) {
        isAutoCertEnabled = autoCertEnabled;
    }

    public String getCourseCompletionCertificate() {
        return courseCompletionCertificate;
    }

    public void setCourseCompletionCertificate(String courseCompletionCertificate) {
        this.courseCompletionCertificate = courseCompletionCertificate;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getIntroVideo() {
        return introVideo;
    }

    public void setIntroVideo(String introVideo) {
        this.introVideo = introVideo;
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

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getBannerImage() {
        return bannerImage;
    }

    public void setBannerImage(String bannerImage) {
        this.bannerImage = bannerImage;
    }

    public String getCertificateImage() {
        return certificateImage;
    }

    public void setCertificateImage(String certificateImage) {
        this.certificateImage = certificateImage;
    }

    public Long getDuration() {
        return duration;
    }

    public void setDuration(Long duration) {
        this.duration = duration;
    }

    public String getUserCourseStatus() {
        return userCourseStatus;
    }

    public void setUserCourseStatus(String userCourseStatus) {
        this.userCourseStatus = userCourseStatus;
    }

    public Long getProgress() {
        return progress;
    }

    public void setProgress(Long progress) {
        this.progress = progress;
    }

    /**
     * Returns the boxed value as stored, which may be null.
     */
    public Boolean getIsEnrolled() {
        return isEnrolled;
    }

    public void setIsEnrolled(Boolean isEnrolled) {
        this.isEnrolled = isEnrolled;
    }

    public Boolean getIsCreditPointsApplicable() {
        return isCreditPointsApplicable;
    }

    public void setIsCreditPointsApplicable(Boolean isCreditPointsApplicable) {
        this.isCreditPointsApplicable = isCreditPointsApplicable;
    }

    /**
     * Returns null when the key was absent, so code that needs a plain true or false must choose
     * one for that case.
     */
    public Boolean getIsStructured() {
        return isStructured;
    }

    public void setIsStructured(Boolean isStructured) {
        this.isStructured = isStructured;
    }

    public Boolean getIsFrEnabled() {
        return isFrEnabled;
    }

    public void setIsFrEnabled(Boolean isFrEnabled) {
        this.isFrEnabled = isFrEnabled;
    }

    public Boolean getIsCertificateEligible() {
        return isCertificateEligible;
    }

    public void setIsCertificateEligible(Boolean isCertificateEligible) {
        this.isCertificateEligible = isCertificateEligible;
    }

    public List<CourseOrganization> getCourseOrganizations() {
        return courseOrganizations;
    }

    public void setCourseOrganizations(List<CourseOrganization> courseOrganizations) {
        this.courseOrganizations = courseOrganizations;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it alter this object's
     * list.
     */
    public List<Module> getModules() {
        return modules;
    }

    public void setModules(List<Module> modules) {
        this.modules = modules;
    }

    public MasterQuiz getMasterQuiz() {
        return masterQuiz;
    }

    public void setMasterQuiz(MasterQuiz masterQuiz) {
        this.masterQuiz = masterQuiz;
    }

    /**
     * Null when the response carries no advertisement key.
     */
    public Advertisement getAdvertisement() {
        return advertisement;
    }

    public void setAdvertisement(Advertisement advertisement) {
        this.advertisement = advertisement;
    }
}
