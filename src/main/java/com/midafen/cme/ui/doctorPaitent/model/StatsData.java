package com.midafen.cme.ui.doctorPaitent.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The doctor's counts of posts, comments and followers. They are boxed, so a missing key reads as
 * null.
 */
public class StatsData {

    @SerializedName("post")
    @Expose
    private Long post;
    @SerializedName("comments")
    @Expose
    private Long comments;
    @SerializedName("followers")
    @Expose
    private Long followers;

    public Long getPost() {
        return post;
    }

    public Long getComments() {
        return comments;
    }

    public Long getFollowers() {
        return followers;
    }
}
