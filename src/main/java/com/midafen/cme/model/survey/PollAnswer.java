/*
 * Builds the JSON body for one answer to a poll question: access token, question id, an optional
 * answer id and free-text response. All values are set once, in the constructor.
 */
package com.midafen.cme.model.survey;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PollAnswer {
    @SerializedName("response")
    @Expose
    private String response;

    /**
     * A boxed Integer, so it can be null when the answer has no option id. By default Gson leaves
     * null fields out of its output.
     */
    @SerializedName("answerId")
    @Expose
    private Integer answerId;

    @SerializedName("pollQuestionId")
    @Expose
    private int pollQuestionId;

    @SerializedName("accessToken")
    @Expose
    private String accessToken;

    /**
     * The parameter order (token, question, answer, response) differs from the field order, so
     * check it at each call site.
     */
    public PollAnswer(String accessToken, int quesId, Integer ansId, String response) {
        this.accessToken = accessToken;
        this.pollQuestionId = quesId;
        this.answerId = ansId;
        this.response = response;
    }
}
