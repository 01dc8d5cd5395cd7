/*
 * Read-only model filled by Gson. Each field maps to the JSON key in its SerializedName annotation
 * and is read back through a getter. There are no setters, so a parsed instance keeps what the
 * server sent.
 */
package com.midafen.cme.ui.activity.expertDetails.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One of an expert's chapters, with the course, module and lesson it belongs to.
 */
public class Chapter {

    /**
     * The ids are long, so values beyond the int range parse. A missing key leaves 0 here, as it
     * does for moduleId and lessonId.
     */
    @SerializedName("chapterId")
    @Expose
    private long chapterId;
    @SerializedName("chapterName")
    @Expose
    private String chapterName;
    @SerializedName("image")
    @Expose
    private String image;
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

    public long getChapterId() {
        return chapterId;
    }

    public String getChapterName() {
        return chapterName;
    }

    public String getImage() {
        return image;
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
}
