/*
 * Holds one quiz's details as Gson reads them from JSON, with each field tied to a key that is
 * either snake_case or camelCase, so the Java field name often differs from the key. The getters
 * and setters only read and write the stored values: they do no checks, apply no defaults and
 * derive nothing. @Expose keeps each field in play when the Gson instance is built to exclude
 * fields that lack that annotation.
 */
package com.midafen.cme.ui.activity.revampedModuleList.model.moduleDetailsModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class QuizDetail {
    /**
     * This is a primitive int, so a missing "quiz_id" leaves 0. The boxed fields below stay null
     * when their key is absent.
     */
    @SerializedName("quiz_id")
    @Expose
    private int quizId;
    @SerializedName("quiz_title")
    @Expose
    private String quizTitle;
    @SerializedName("quiz_status")
    @Expose
    private String quizStatus;
    /**
     * This is a boxed Long and may be null, so a caller that unboxes it must check for null first
     * or it gets a NullPointerException.
     */
    @SerializedName("minimum_pass_percentage")
    @Expose
    private Long minimumPassPercentage;
    @SerializedName("week_name")
    @Expose
    private String weekName;
    @SerializedName("total_correct")
    @Expose
    private Long totalCorrect;
    @SerializedName("total_question")
    @Expose
    private Long totalQuestion;
    @SerializedName("minimum_correct_answer")
    @Expose
    private Long minimumCorrectAnswer;
    /**
     * This is kept as text, not as a number, so any numeric ordering by it needs parsing first.
     */
    @SerializedName("displayOrder")
    @Expose
    private String displayOrder;
    @SerializedName("questionLimit")
    @Expose
    private Long questionLimit;
    /**
     * This is stored as received and is not computed from totalCorrect and totalQuestion, so the
     * three values can disagree.
     */
    @SerializedName("scorePercent")
    @Expose
    private Float scorePercent;
    @SerializedName("result")
    @Expose
    private String result;

    /**
     * Returns 0 when the JSON had no quiz id.
     */
    public int getQuizId() {
        return quizId;
    }

    public void setQuizId(int quizId) {
        this.quizId = quizId;
    }

    public String getQuizTitle() {
        return quizTitle;
    }

    public void setQuizTitle(String quizTitle) {
        this.quizTitle = quizTitle;
    }

    public String getQuizStatus() {
        return quizStatus;
    }

    public void setQuizStatus(String quizStatus) {
        this.quizStatus = quizStatus;
    }

    public Long getMinimumPassPercentage() {
        return minimumPassPercentage;
    }

    public void setMinimumPassPercentage(Long minimumPassPercentage) {
        this.minimumPassPercentage = minimumPassPercentage;
    }

    public String getWeekName() {
        return weekName;
    }

    public void setWeekName(String weekName) {
        this.weekName = weekName;
    }

    public Long getTotalCorrect() {
        return totalCorrect;
    }

    public void setTotalCorrect(Long totalCorrect) {
        this.totalCorrect = totalCorrect;
    }

    public Long getTotalQuestion() {
        return totalQuestion;
    }

    public void setTotalQuestion(Long totalQuestion) {
        this.totalQuestion = totalQuestion;
    }

    public Long getMinimumCorrectAnswer() {
        return minimumCorrectAnswer;
    }

    public void setMinimumCorrectAnswer(Long minimumCorrectAnswer) {
        this.minimumCorrectAnswer = minimumCorrectAnswer;
    }

    public String getDisplayOrder() {
        return displayOrder;
    }

    public void setDisplayOrder(String displayOrder) {
        this.displayOrder = displayOrder;
    }

    public Long getQuestionLimit() {
        return questionLimit;
    }

    public void setQuestionLimit(Long questionLimit) {
        this.questionLimit = questionLimit;
    }

    public Float getScorePercent() {
        return scorePercent;
    }

    public void setScorePercent(Float scorePercent) {
        this.scorePercent = scorePercent;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

}
