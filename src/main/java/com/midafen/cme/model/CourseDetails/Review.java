/*
 * Models a review for Gson JSON, built by one of two constructors: the four-argument one for a
 * whole course and the five-argument one for a chapter. Each leaves the other kind's fields null,
 * and with Gson's default settings null fields are left out when serialized, so a chapter review
 * carries no courseId or courseRating keys.
 */
package com.midafen.cme.model.CourseDetails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Review {

    @SerializedName("courseId")
    @Expose
    private String courseId;

    @SerializedName("chapterId")
    @Expose
    private String chapterId;

    @SerializedName("courseRating")
    @Expose
    private String courseRating;

    @SerializedName("chapterRating")
    @Expose
    private String chapterRating;

    @SerializedName("comment")
    @Expose
    private String comment;

    @SerializedName("accessToken")
    @Expose
    private String accessToken;

    @SerializedName("midafenRating")
    @Expose
    private String midafenRating;

    private int currentModulePos;


    /**
     * Course review constructor. chapterId and chapterRating stay null, and midafenRating is
     * always "0".
     */
    public Review(String courseId, String course_rating, String comment, String accessToken) {
        // The rating parameter is named course_rating but lands in courseRating, which Gson writes
        // out under the key "courseRating".
        this.courseId = courseId;
        this.courseRating = course_rating;
        this.comment = comment;
        this.accessToken =  accessToken ;
        this.midafenRating = "0";
    }

    /**
     * Chapter review constructor. courseId, courseRating and midafenRating stay null. Ratings
     * are kept as strings in both constructors.
     */
    public Review(String chapterId, int currentModulePos, String chapter_rating, String comment, String accessToken) {
        this.chapterId= chapterId;
        this.currentModulePos = currentModulePos;
        this.chapterRating = chapter_rating;
        this.comment = comment;
        this.accessToken =  accessToken;

    }


    public String getCourseId() {
        return courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public String getChapterId() {
        return chapterId;
    }

    public void setChapterId(String chapterId) {
        this.chapterId = chapterId;
    }

    public String getCourseRating() {
        return courseRating;
    }

    public void setCourseRating(String courseRating) {
        this.courseRating = courseRating;
    }

    public String getChapterRating() {
        return chapterRating;
    }

    public void setChapterRating(String chapterRating) {
        this.chapterRating = chapterRating;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getMidafenRating() {
        return midafenRating;
    }

    public void setMidafenRating(String midafenRating) {
        this.midafenRating = midafenRating;
    }

    public int getCurrentModulePos() {
        return currentModulePos;
    }

    public void setCurrentModulePos(int currentModulePos) {
        this.currentModulePos = currentModulePos;
    }
}
