/*
 * Gson mapping for a single "chapterId" entry, held as a String, so numeric ids arrive as text and
 * must be parsed before being compared with an Integer id.
 */
package com.midafen.cme.model.CurrentProgressData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ChapterProgress {

    @SerializedName("chapterId")
    @Expose
    private String chapterId;

    public String getChapterId() {
        return chapterId;
    }

    public void setChapterId(String chapterId) {
        this.chapterId = chapterId;
    }
}
