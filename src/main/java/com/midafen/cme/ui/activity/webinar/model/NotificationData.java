/*
 * Holds one notification entry as Gson maps it from JSON: each field is bound to the JSON key in
 * its @SerializedName, and @Expose marks it for Gson setups that skip unannotated fields. Callers
 * can read the public fields directly or use the getters and setters, which mostly pass values
 * through unchanged. Only getLaunchTime and getRecordedVideoLink replace null with an empty
 * string. The quiz-related fields are boxed, so a missing key reads back as null rather than zero
 * or false.
 */
package com.midafen.cme.ui.activity.webinar.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.midafen.cme.ui.activity.expertDetails.model.ExpertDetails;

import java.util.List;

public class NotificationData {
    @SerializedName("id")
    @Expose
    public long id;
    @SerializedName("experts")
    @Expose
    public List<ExpertDetails> experts = null;
    @SerializedName("topicName")
    @Expose
    public String topicName;
    @SerializedName("launchTime")
    @Expose
    public String launchTime;
    @SerializedName("seriesId")
    @Expose
    public long seriesId;
    @SerializedName("userStatus")
    @Expose
    public String userStatus;
    @SerializedName("recordedVideoLink")
    @Expose
    public String recordedVideoLink;
    @SerializedName("image")
    @Expose
    public String image;
    @SerializedName("thumbnail")
    @Expose
    public String thumbnail;
    @SerializedName("token")
    @Expose
    public String token;
    @SerializedName("launchFormattedDate")
    @Expose
    public String launchFormattedDate;
    @SerializedName("launchFormattedTime")
    @Expose
    public String launchFormattedTime;
    @SerializedName("courseSlug")
    @Expose
    public String courseSlug;

    /**
     * Boxed, unlike id and seriesId, so quizId, moduleId and isMasterQuiz stay null when the JSON
     * omits them. Unboxing them without a null check throws NullPointerException.
     */
    @SerializedName("quizId")
    @Expose
    public Long quizId;
    @SerializedName("moduleId")
    @Expose
    public Long moduleId;
    @SerializedName("isMasterQuiz")
    @Expose
    public Boolean isMasterQuiz;

    /**
     * Sets only the topic, launch time and video link; id and seriesId stay 0, and the other
     * reference fields stay null until set.
     */
    public NotificationData(String topicName, String launchTime, String recordedVideoLink) {
        this.topicName = topicName;
        this.launchTime = launchTime;
        this.recordedVideoLink = recordedVideoLink;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getTopicName() {
        return topicName;
    }

    public void setTopicName(String topicName) {
        this.topicName = topicName;
    }

    public String getLaunchTime() {
        // Turns null into "" so callers can use string methods or compare without a null check.
        // getImage, getThumbnail and the other plain getters do not do this and can still return
        // null.
        return launchTime == null ? "":launchTime;
    }

    public void setLaunchTime(String launchTime) {
        this.launchTime = launchTime;
    }

    public List<ExpertDetails> getExperts() {
        return experts;
    }

    public void setExperts(List<ExpertDetails> experts) {
        this.experts = experts;
    }


    public long getSeriesId() {
        return seriesId;
    }

    public void setSeriesId(long seriesId) {
        this.seriesId = seriesId;
    }


    public String getUserStatus() {
        return userStatus;
    }

    public void setUserStatus(String userStatus) {
        this.userStatus = userStatus;
    }

    public String getRecordedVideoLink() {
        // Uses the same null-to-empty rule as getLaunchTime, so an entry with no recording gives
        // "" rather than null.
        return recordedVideoLink == null ? "":recordedVideoLink;
    }

    public void setRecordedVideoLink(String recordedVideoLink) {
        this.recordedVideoLink = recordedVideoLink;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getLaunchFormattedDate() {
        return launchFormattedDate;
    }

    public void setLaunchFormattedDate(String launchFormattedDate) {
        this.launchFormattedDate = launchFormattedDate;
    }

    public String getLaunchFormattedTime() {
        return launchFormattedTime;
    }

    public void setLaunchFormattedTime(String launchFormattedTime) {
        this.launchFormattedTime = launchFormattedTime;
    }

    public String getCourseSlug() {
        return courseSlug;
    }

    public void setCourseSlug(String courseSlug) {
        this.courseSlug = courseSlug;
    }

    public Long getQuizId() {
        return quizId;
    }

    public void setQuizId(Long quizId) {
        this.quizId = quizId;
    }

    public Long getModuleId() {
        return moduleId;
    }

    public void setModuleId(Long moduleId) {
        this.moduleId = moduleId;
    }

    /**
     * May return null, so a bare `if (getMasterQuiz())` throws NullPointerException when the key
     * was absent. Boolean.TRUE.equals(...) avoids that.
     */
    public Boolean getMasterQuiz() {
        return isMasterQuiz;
    }

    /**
     * The accessor names drop the "is" prefix, but they still write the isMasterQuiz field, which
     * keeps the JSON key "isMasterQuiz".
     */
    public void setMasterQuiz(Boolean masterQuiz) {
        isMasterQuiz = masterQuiz;
    }
}
