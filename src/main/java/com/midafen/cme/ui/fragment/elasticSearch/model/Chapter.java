/*
 * Holds one chapter hit. Besides its own id, name and thumbnail, it carries courseSlug, moduleId
 * and lessonId, which place the chapter within its course. The long ids read 0 when a key is
 * absent. The fields are public, so callers may read them directly or through the getters.
 */
package com.midafen.cme.ui.fragment.elasticSearch.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.midafen.cme.ui.activity.searchActivity.adapter.SearchType;

/**
 * Search result entry for a chapter, with the course, module and lesson it belongs to.
 */
public class Chapter implements SearchType {
    @SerializedName("id")
    @Expose
    public long id;
    @SerializedName("name")
    @Expose
    public String name;
    @SerializedName("webinarThumbnail")
    @Expose
    public String webinarThumbnail;
    @SerializedName("courseName")
    @Expose
    public String courseName;
    @SerializedName("courseSlug")
    @Expose
    public String courseSlug;
    /**
     * 0 here means the reply had no moduleId key; lessonId below behaves the same way.
     */
    @SerializedName("moduleId")
    @Expose
    public long moduleId;
    @SerializedName("lessonId")
    @Expose
    public long lessonId;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getWebinarThumbnail() {
        return webinarThumbnail;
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

    /**
     * TYPE_CHAPTER lets code holding a SearchType tell a chapter apart from the other result
     * kinds.
     */
    @Override
    public int getType() {
        return TYPE_CHAPTER;
    }
}
