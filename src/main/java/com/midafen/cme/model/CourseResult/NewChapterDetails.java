/*
 * Groups one chapter's JSON object under "chapter", its experts under "chapterExperts" and its
 * progress under "chapterProgressUpdate" into one Serializable object. NewLessonDetails holds a
 * list of these.
 */
package com.midafen.cme.model.CourseResult;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.midafen.cme.model.ChapterDetails.ChapterInfo;
import com.midafen.cme.model.ChapterDetails.ChapterProgressUpdate;
import com.midafen.cme.model.ChapterDetails.Experts;

import java.io.Serializable;
import java.util.ArrayList;

public class NewChapterDetails implements Serializable {
    /**
     * ChapterInfo, Experts and ChapterProgressUpdate must also be serializable for this class to
     * serialize.
     */
    @SerializedName("chapter")
    @Expose
    private ChapterInfo chapterInfo;
    /**
     * Starts null, so a response without "chapterExperts" leaves no list at all. Because the field
     * is declared as ArrayList, Gson creates an ArrayList, and the setter accepts only that type.
     */
    @SerializedName("chapterExperts")
    @Expose
    private ArrayList<Experts> experts = null;
    @SerializedName("chapterProgressUpdate")
    @Expose
    private ChapterProgressUpdate chapterProgressUpdate;

    public ChapterInfo getChapterInfo() {
        return chapterInfo;
    }

    public void setChapterInfo(ChapterInfo chapterInfo) {
        this.chapterInfo = chapterInfo;
    }

    public ArrayList<Experts> getExperts() {
        return experts;
    }

    public void setExperts(ArrayList<Experts> experts) {
        this.experts = experts;
    }

    public ChapterProgressUpdate getChapterProgressUpdate() {
        return chapterProgressUpdate;
    }

    public void setChapterProgressUpdate(ChapterProgressUpdate chapterProgressUpdate) {
        this.chapterProgressUpdate = chapterProgressUpdate;
    }

}
