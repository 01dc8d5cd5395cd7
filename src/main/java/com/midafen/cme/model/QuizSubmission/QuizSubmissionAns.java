package com.midafen.cme.model.QuizSubmission;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One submitted answer: the question id and the chosen option id.
 */
public class QuizSubmissionAns {

    @SerializedName("questionId")
    @Expose
    private int questionId;
    @SerializedName("answerId")
    @Expose
    private int answerId;

    public QuizSubmissionAns(int questionId, int answerId) {
        this.questionId = questionId;
        this.answerId = answerId;
    }

    public void setAnswerId(int answerId) {
        this.answerId = answerId;
    }

}
