package com.midafen.cme.ui.activity.searchActivity.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Where a suggestion leads: type 1 is a course, 2 a module, 3 a lesson and 4 a chapter, with the
 * ids down to that level (0 below it).
 */
public class Content {
    @SerializedName("type")
    @Expose
    private int type;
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

    public int getType() {
        return type;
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
}
