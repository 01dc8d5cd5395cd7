/*
 * Gson fills the private fields from the JSON keys named in each @SerializedName, and the class
 * offers only getters, so a parsed chapter is read-only. NewChapterActivity receives a list of
 * these as a JSON string extra and passes it to its pager adapter. Absent keys leave the ints at
 * 0, the booleans at false, and the strings and the expert list at null.
 */
package com.midafen.cme.ui.activity.revampedModuleList.model.moduleDetailsModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model for one chapter of a lesson with the user's progress in it. chapterType 1 is a video
 * chapter, anything else a PDF; a webinar chapter carries its join link.
 */
public class UserChapterDetail {
    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("durationStr")
    @Expose
    private String durationStr;
    @SerializedName("chapterType")
    @Expose
    private int chapterType;
    /**
     * Percentage watched or read, 0 to 100.
     */
    @SerializedName("progress")
    @Expose
    private int progress;
    @SerializedName("userChapterStatus")
    @Expose
    private String userChapterStatus;
    @SerializedName("isChapterReviewed")
    @Expose
    private boolean isChapterReviewed;
    /**
     * Stays null, not empty, when the reply has no chapterExperts key.
     */
    @SerializedName("chapterExperts")
    @Expose
    private List<ChapterExpert> chapterExperts = null;
    @SerializedName("isWebinar")
    @Expose
    private boolean isWebinar;
    @SerializedName("hasWebinarHappened")
    @Expose
    private boolean hasWebinarHappened;
    @SerializedName("joinLink")
    @Expose
    private String joinLink;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDurationStr() {
        return durationStr;
    }

    public int getChapterType() {
        return chapterType;
    }

    public int getProgress() {
        return progress;
    }

    public String getUserChapterStatus() {
        return userChapterStatus;
    }

    /**
     * Gson binds by field and annotation, not by these getter names, so renaming a getter does not
     * change parsing.
     */
    public boolean getIsChapterReviewed() {
        return isChapterReviewed;
    }

    public List<ChapterExpert> getChapterExperts() {
        return chapterExperts;
    }

    public boolean isWebinar() {
        return isWebinar;
    }

    public boolean hasWebinarHappened() {
        return hasWebinarHappened;
    }

    public String getJoinLink() {
        return joinLink;
    }
}
