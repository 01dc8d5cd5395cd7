/*
 * Gson fills these fields from the chapter entries of the search response, and getType returns
 * TYPE_CHAPTER so code handling SearchType values can tell a chapter from the other result kinds.
 * The three ids read as 0 when their keys are absent; the strings stay null.
 */
package com.midafen.cme.ui.activity.searchActivity.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.midafen.cme.ui.activity.searchActivity.adapter.SearchType;

/**
 * A chapter found by search, with the course, module and lesson it belongs to.
 */
public class Chapter implements SearchType {
    @SerializedName("chapterTitle")
    @Expose
    private String chapterTitle;
    @SerializedName("courseName")
    @Expose
    private String courseName;
    @SerializedName("courseSlug")
    @Expose
    private String courseSlug;
    @SerializedName("moduleId")
    @Expose
    private long moduleId;
    @SerializedName("lessonId")
    @Expose
    private long lessonId;
    @SerializedName("chapterId")
    @Expose
    private long chapterId;

    public String getChapterTitle() {
        return chapterTitle;
    }

    public String getCourseName() {
        return courseName;
    }

    public String getCourseSlug() {
        return courseSlug;
    }

    public long getModuleId() {
        return moduleId;
    }

    public long getLessonId() {
        return lessonId;
    }

    public long getChapterId() {
        return chapterId;
    }

    /**
     * The constant comes from the SearchType interface, which Course, Module, Lesson and Expert
     * also implement with their own constants.
     */
    @Override
    public int getType() {
        return TYPE_CHAPTER;
    }
}
