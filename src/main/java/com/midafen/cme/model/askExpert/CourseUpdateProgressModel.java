/*
 * Progress record fixed by its constructor, which copies all seven arguments unchanged; there are
 * no setters or getters, so the values are read only when Gson serializes the object.
 */
package com.midafen.cme.model.askExpert;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Progress of one chapter or quiz, sent by UpdateApiService.
 */
public class CourseUpdateProgressModel {

    @SerializedName("courseId")
    @Expose
    private int courseId;
    @SerializedName("chapterId")
    @Expose
    private int chapterId;
    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("lastViewPoint")
    @Expose
    private String lastViewPoint;
    /**
     * isCompleted is a String, so it is sent quoted: passing "true" produces "isCompleted":"true",
     * not a JSON boolean.
     */
    @SerializedName("isCompleted")
    @Expose
    private String isCompleted;
    @SerializedName("duration")
    @Expose
    private String duration;

    public CourseUpdateProgressModel(int courseId, int chapterId, String type, String status, String lastViewPoint, String isCompleted, String duration) {
        this.courseId = courseId;
        this.chapterId = chapterId;
        this.type = type;
        this.status = status;
        this.lastViewPoint = lastViewPoint;
        this.isCompleted = isCompleted;
        this.duration = duration;
    }

}
