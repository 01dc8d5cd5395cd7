/*
 * Wraps a single "lastViewPoint" value, the same key ChapterInfo reads into resume, as a boxed
 * Integer that stays null when the key is absent.
 */
package com.midafen.cme.model.ChapterDetails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ChapterProgressUpdate {
    @SerializedName("lastViewPoint")
    @Expose
    private Integer resume;

    public Integer getResume() {
        return resume;
    }

    public void setResume(Integer resume) {
        this.resume = resume;
    }
}
