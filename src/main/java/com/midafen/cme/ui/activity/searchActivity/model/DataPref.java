/*
 * Holds one search-preference record that Gson reads from and writes to JSON: an int type, a
 * course slug, and module, lesson and chapter ids. Every field is bound to a JSON key of the same
 * name through @SerializedName, and @Expose keeps all five visible when Gson is told to honour
 * that annotation. Callers set every value through the constructor, and the setters let single
 * fields change afterwards.
 */
package com.midafen.cme.ui.activity.searchActivity.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DataPref {

    /**
     * Has a getter and setter like the other fields. No meaning for its values is defined here.
     */
    @SerializedName("type")
    @Expose
    private int type;

    @SerializedName("courseSlug")
    @Expose
    private String courseSlug;

    /**
     * The ids are long primitives, so when a key is missing from the JSON, Gson leaves them at 0
     * rather than null.
     */
    @SerializedName("moduleId")
    @Expose
    private long moduleId;

    @SerializedName("lessonId")
    @Expose
    private long lessonId;

    @SerializedName("chapterId")
    @Expose
    private long chapterId;

    public DataPref(int type, String courseSlug, long moduleId, long lessonId, long chapterId) {
        this.type = type;
        this.courseSlug = courseSlug;
        this.moduleId = moduleId;
        this.lessonId = lessonId;
        this.chapterId = chapterId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getChapterId() {
        return chapterId;
    }

    public void setChapterId(long chapterId) {
        this.chapterId = chapterId;
    }

    public long getLessonId() {
        return lessonId;
    }

    public void setLessonId(long lessonId) {
        this.lessonId = lessonId;
    }

    public long getModuleId() {
        return moduleId;
    }

    public void setModuleId(long moduleId) {
        this.moduleId = moduleId;
    }

    public String getCourseSlug() {
        return courseSlug;
    }

    public void setCourseSlug(String courseSlug) {
        this.courseSlug = courseSlug;
    }
}
