package com.midafen.cme.ui.activity.revampedModuleList.model.moduleDetailsModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model for one lesson of a module with the user's chapters in it. The fragment that shows
 * it receives it as Gson JSON.
 */
public class LessonDetail {
    /**
     * A long, so RevampedModuleListActivity compares it against a Long.
     */
    @SerializedName("id")
    @Expose
    private long id;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("userChapterDetails")
    @Expose
    private List<UserChapterDetail> userChapterDetails = null;

    public long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public List<UserChapterDetail> getUserChapterDetails() {
        return userChapterDetails;
    }
}
