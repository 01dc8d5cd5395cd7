/*
 * Builds the JSON body sent when a user reviews a poll: poll id, comment text, chapter rating and
 * access token. The constructor needs all four values. The public fields and setters let callers
 * change any of them before the object is serialized.
 */
package com.midafen.cme.model.survey;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**Request Payload for recording user's review and chapter rating of a poll. */
public class GivePollReview {

    @Expose
    @SerializedName("pollId")
    public int pollId;

    @Expose
    @SerializedName("comment")
    public String comment;

    @Expose
    @SerializedName("chapterRating")
    public int chapterRating;

    @Expose
    @SerializedName("accessToken")
    public String accessToken;

    public GivePollReview(int pollId, String comment, int chapterRating, String accessToken) {
        this.pollId = pollId;
        this.comment = comment;
        this.chapterRating = chapterRating;
        this.accessToken = accessToken;
    }

    public void setPollId(int pollId) {
        this.pollId = pollId;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setChapterRating(int chapterRating) {
        this.chapterRating = chapterRating;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    /**
     * Wraps every value in single quotes, int values included, so pollId 7 prints as pollId='7'.
     * The access token appears in the output too.
     */
    @Override
    public String toString() {
        return "GivePollReview{" +
                "pollId='" + pollId + '\'' +
                ", comment='" + comment + '\'' +
                ", chapterRating='" + chapterRating + '\'' +
                ", accessToken='" + accessToken + '\'' +
                '}';
    }

}
