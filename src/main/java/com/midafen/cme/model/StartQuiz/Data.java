/*
 * Quiz payload parsed by Gson, holding score figures, pass thresholds, status text and a question
 * list, each with a getter and setter. Most JSON keys are snake_case while the Java names are
 * camelCase, so the SerializedName values, not the field names, must match the incoming JSON. The
 * class implements Serializable, which also requires every Question in the list to be serializable
 * when the object is written out.
 */
package com.midafen.cme.model.StartQuiz;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.midafen.cme.model.Quiz.Question;

import java.io.Serializable;
import java.util.ArrayList;

public class Data implements Serializable {

    /**
     * Counts and thresholds are boxed, so a key missing from the JSON leaves them null, and
     * unboxing such a getter result into an int throws NullPointerException.
     */
    @SerializedName("total_question")
    @Expose
    private Integer totalQuestion;
    @SerializedName("total_correct")
    @Expose
    private Integer totalCorrect;
    /**
     * This key is camelCase, unlike its snake_case neighbours, and the value is parsed as a Float.
     */
    @SerializedName("scorePercent")
    @Expose
    private Float scorePercent;
    @SerializedName("result")
    @Expose
    private String result;
    @SerializedName("week_name")
    @Expose
    private String weekName;
    @SerializedName("quiz_status")
    @Expose
    private String quizStatus;
    @SerializedName("quiz_title")
    @Expose
    private String quizTitle;
    /**
     * The minimum thresholds are stored as received; nothing in this class compares them against
     * totalCorrect or scorePercent.
     */
    @SerializedName("minimum_correct_answer")
    @Expose
    private Integer minimumCorrectAnswer;
    @SerializedName("minimum_pass_percentage")
    @Expose
    private Integer minimumPassPercentage;
    /**
     * The list comes from the key quizQuestions and stays null, not empty, when the JSON lacks
     * that key, so callers must null-check it before iterating.
     */
    @SerializedName("quizQuestions")
    @Expose
    private ArrayList<Question> questions = null;

    public String getQuizTitle() {
        return quizTitle;
    }

    public void setQuizTitle(String quizTitle) {
        this.quizTitle = quizTitle;
    }

    public Integer getTotalQuestion() {
        return totalQuestion;
    }

    public void setTotalQuestion(Integer totalQuestion) {
        this.totalQuestion = totalQuestion;
    }

    public String getWeekName() {
        return weekName;
    }

    public void setWeekName(String weekName) {
        this.weekName = weekName;
    }

    public String getQuizStatus() {
        return quizStatus;
    }

    public void setQuizStatus(String quizStatus) {
        this.quizStatus = quizStatus;
    }

    public Integer getMinimumCorrectAnswer() {
        return minimumCorrectAnswer;
    }

    public void setMinimumCorrectAnswer(Integer minimumCorrectAnswer) {
        this.minimumCorrectAnswer = minimumCorrectAnswer;
    }

    public Integer getMinimumPassPercentage() {
        return minimumPassPercentage;
    }

    public void setMinimumPassPercentage(Integer minimumPassPercentage) {
        this.minimumPassPercentage = minimumPassPercentage;
    }

    public ArrayList<Question> getQuestions() {
        return questions;
    }

    public void setQuestions(ArrayList<Question> questions) {
        this.questions = questions;
    }

    public Integer getTotalCorrect() {
        return totalCorrect;
    }

    public void setTotalCorrect(Integer totalCorrect) {
        this.totalCorrect = totalCorrect;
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
