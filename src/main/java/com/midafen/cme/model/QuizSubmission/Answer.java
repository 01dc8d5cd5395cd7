/*
 * Question id and chosen option id sent as JSON; both are primitive ints, so an id never set is
 * written as 0. QuizSubmissionAns fills them through the setters.
 */
package com.midafen.cme.model.QuizSubmission;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Answer {

    @SerializedName("questionId")
    @Expose
    private int questionId;
    @SerializedName("answerId")
    @Expose
    private int answerId;

    public void setQuestionId(int questionId) {
        this.questionId = questionId;
    }

    public void setAnswerId(int answerId) {
        this.answerId = answerId;
    }

    public int getAnswerId() {
        return answerId;
    }

}
