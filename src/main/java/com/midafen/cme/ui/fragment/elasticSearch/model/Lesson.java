/*
 * Holds one lesson hit: its id, title and image, plus the courseName, courseSlug and moduleId that
 * place it under its course. Long ids read 0 when their keys are absent; strings read null.
 */
package com.midafen.cme.ui.fragment.elasticSearch.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.midafen.cme.ui.activity.searchActivity.adapter.SearchType;

/**
 * Search result entry for a lesson, with the course and module it belongs to.
 */
public class Lesson implements SearchType {
    @SerializedName("id")
    @Expose
    public long id;
    @SerializedName("title")
    @Expose
    public String title;
    @SerializedName("lessonImage")
    @Expose
    public String lessonImage;
    @SerializedName("courseName")
    @Expose
    public String courseName;
    @SerializedName("courseSlug")
    @Expose
    public String courseSlug;
    @SerializedName("moduleId")
    @Expose
    public long moduleId;

    public long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getLessonImage() {
        return lessonImage;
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

    /**
     * TYPE_LESSON lets code holding a SearchType tell a lesson apart from a chapter or module,
     * whose fields overlap with this one.
     */
    @Override
    public int getType() {
        return TYPE_LESSON;
    }
}
