/*
 * Top-level payload Gson reads for one chapter, tying the "chapter" object to ChapterInfo,
 * "chapterExperts" to a list of Experts and "chapterProgressUpdate" to ChapterProgressUpdate.
 */
package com.midafen.cme.model.ChapterDetails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Data {
    @SerializedName("chapter")
    @Expose
    private ChapterInfo chapterInfo;

    /**
     * Starts as an empty ArrayList, so when the response omits "chapterExperts" the getter returns
     * an empty list instead of null; setExperts can still put null in.
     */
    @SerializedName("chapterExperts")
    @Expose
    private List<Experts> experts = new ArrayList<>();

    @SerializedName("chapterProgressUpdate")
    @Expose
    private ChapterProgressUpdate chapterProgressUpdate;

    public ChapterInfo getChapterInfo() {
        return chapterInfo;
    }

    public void setChapterInfo(ChapterInfo chapterInfo) {
        this.chapterInfo = chapterInfo;
    }

    public List<Experts> getExperts() {
        return experts;
    }

    public void setExperts(List<Experts> experts) {
        this.experts = experts;
    }

    public ChapterProgressUpdate getChapterProgressUpdate() {
        return chapterProgressUpdate;
    }

    public void setChapterProgressUpdate(ChapterProgressUpdate chapterProgressUpdate) {
        this.chapterProgressUpdate = chapterProgressUpdate;
    }
}
