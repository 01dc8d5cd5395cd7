/*
 * Holds one chapter as Gson reads it from JSON, with each field bound to a JSON key by
 * @SerializedName and plain getters and setters but no logic of its own. Several Java names differ
 * from their keys: name reads "title", duration reads "durationStr", resume reads "lastViewPoint",
 * and courseTrackerId reads the snake_case "course_tracker_id".
 */
package com.midafen.cme.model.ChapterDetails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ChapterInfo {

    /**
     * Numeric fields are boxed Integer, so a key missing from the JSON leaves the field null, and
     * unboxing it to int without a check throws NullPointerException.
     */
    @SerializedName("id")
    @Expose
    private Integer id;

    @SerializedName("title")
    @Expose
    private String name;

    @SerializedName("content")
    @Expose
    private String content;


    @SerializedName("chapterType")
    @Expose
    private Integer chapterType;

    /**
     * Kept as the text the server sends under "durationStr"; nothing here parses it into a number.
     */
    @SerializedName("durationStr")
    @Expose
    private String duration;

    @SerializedName("course_tracker_id")
    @Expose
    private Integer  courseTrackerId;

    /**
     * Same "lastViewPoint" key that ChapterProgressUpdate maps to its own resume field.
     */
    @SerializedName("lastViewPoint")
    @Expose
    private Integer resume;

    @SerializedName("contentStream")
    @Expose
    private String contentStream;

    @SerializedName("progress")
    @Expose
    private Integer progress;

    public String getContentStream() {
        return contentStream;
    }

    public void setContentStream(String contentStream) {
        this.contentStream = contentStream;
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

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public Integer getChapterType() {
        return chapterType;
    }

    public void setChapterType(Integer chapterType) {
        this.chapterType = chapterType;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public Integer getCourseTrackerId() {
        return courseTrackerId;
    }

    public void setCourseTrackerId(Integer courseTrackerId) {
        this.courseTrackerId = courseTrackerId;
    }

    public Integer getResume() {
        return resume;
    }

    public void setResume(Integer resume) {
        this.resume = resume;
    }

    public Integer getProgress() {
        return progress;
    }

    public void setProgress(Integer progress) {
        this.progress = progress;
    }
}
