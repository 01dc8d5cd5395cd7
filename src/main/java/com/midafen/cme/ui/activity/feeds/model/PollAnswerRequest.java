package com.midafen.cme.ui.activity.feeds.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Request body for a poll answer: the poll question and the option the user picked.
 */
public class PollAnswerRequest {

    @SerializedName("accessToken")
    @Expose
    private String accessToken;
    @SerializedName("questionId")
    @Expose
    private int questionId;
    @SerializedName("optionId")
    @Expose
    private int optionId;

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setQuestionId(int questionId) {
        this.questionId = questionId;
    }

    public void setOptionId(int optionId) {
        this.optionId = optionId;
    }
}
