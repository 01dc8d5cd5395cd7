/*
 * Gson mapping for one quiz and the user's outcome on it: its title, week, status and question
 * count, the pass thresholds, the question list and the scored result. The JSON mixes snake_case
 * keys such as "quiz_id" with camel-case ones such as "quizQuestions" and "scorePercent", so each
 * key must be copied exactly as written in the annotations. No pass or fail is worked out here:
 * totalCorrect, scorePercent and result come from the response and are returned as set.
 */
package com.midafen.cme.model.CourseResult;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.midafen.cme.model.Quiz.Question;

import java.io.Serializable;
import java.util.ArrayList;

public class NewQuizDetails implements Serializable {
    /**
     * The field is named id, but its JSON key is "quiz_id"; its accessors sit at the end of the
     * class.
     */
    @SerializedName("quiz_id")
    @Expose
    private Integer id;

    @SerializedName("quiz_title")
    @Expose
    private String quizTitle;
    @SerializedName("total_question")
    @Expose
    private Integer totalQuestion;
    @SerializedName("week_name")
    @Expose
    private String weekName;

    @SerializedName("quiz_status")
    @Expose
    private String quizStatus;
    /**
     * Both thresholds are only stored, and nothing here compares totalCorrect against them. A
     * caller doing that comparison must null-check first, since an absent key leaves these fields
     * null.
     */
    @SerializedName("minimum_correct_answer")
    @Expose
    private Integer minimumCorrectAnswer;
    @SerializedName("minimum_pass_percentage")
    @Expose
    private Integer minimumPassPercentage;
    /**
     * Question is the imported com.midafen.cme.model.Quiz.Question, the same type the accessors
     * name in full. It must be serializable for this class to serialize.
     */
    @SerializedName("quizQuestions")
    @Expose
    private ArrayList<Question> questions = null;
    @SerializedName("total_correct")
    @Expose
    private Integer totalCorrect;
    /**
     * Float, so a score such as 66.67 keeps its fraction. Deriving a percentage from counts like 2
     * of 3 needs floating division, because 2 * 100 / 3 in int arithmetic gives 66.
     */
    @SerializedName("scorePercent")
    @Expose
    private Float scorePercent;
    /**
     * Kept as text rather than a boolean; it holds whatever string the response sends.
     */
    @SerializedName("result")
    @Expose
    private String result;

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

    public ArrayList<com.midafen.cme.model.Quiz.Question> getQuestions() {
        return questions;
    }

    public void setQuestions(ArrayList<com.midafen.cme.model.Quiz.Question> questions) {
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

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }
}
