/*
 * Holds one quiz answer, tied to its quiz and question by id, with both an option id and a
 * free-text field; any of the four values may be null.
 */
package com.midafen.cme.model.Quiz;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AnswerModel {
    @Expose
    @SerializedName("quizQuestionId")
    private Integer quizQuestionId;
    @Expose
    @SerializedName("quizId")
    private Integer quizId;
    /**
     * Null when the constructor receives null; Gson's default settings leave null fields out of
     * the JSON it writes.
     */
    @Expose
    @SerializedName("answerOptionId")
    private Integer answerOptionId;

    @Expose
    @SerializedName("answerText")
    private String answerText;

    public String getAnswerText() {
        return answerText;
    }

    public void setAnswerText(String answerText) {
        this.answerText = answerText;
    }

    /**
     * Takes all four values positionally; both question and quiz ids are Integers, so swapping
     * them compiles without error and goes unnoticed.
     */
    public AnswerModel(Integer quizQuestionId, Integer quizId, Integer answerOptionId, String answerText) {
        this.quizQuestionId = quizQuestionId;
        this.quizId = quizId;
        this.answerOptionId = answerOptionId;
        this.answerText = answerText;
    }

    public Integer getQuizQuestionId() {
        return quizQuestionId;
    }

    public void setQuizQuestionId(Integer quizQuestionId) {
        this.quizQuestionId = quizQuestionId;
    }

    public Integer getQuizId() {
        return quizId;
    }

    public void setQuizId(Integer quizId) {
        this.quizId = quizId;
    }

    public Integer getAnswerOptionId() {
        return answerOptionId;
    }

    public void setAnswerOptionId(Integer answerOptionId) {
        this.answerOptionId = answerOptionId;
    }

}
