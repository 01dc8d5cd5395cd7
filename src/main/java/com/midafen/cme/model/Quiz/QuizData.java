/*
 * Read-only Gson model of one quiz or quiz attempt: its settings, the score and the questions.
 * There are no setters, so only deserialization fills it. It implements Serializable so Java
 * serialization can copy it, which also requires the QuizQuestionsModel objects in its list to be
 * serializable.
 */
package com.midafen.cme.model.Quiz;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class QuizData implements Serializable {

    @Expose
    @SerializedName("quiz_id")
    private int quizId;
    @Expose
    @SerializedName("quiz_title")
    private String quizTitle;
    /**
     * Primitive int, so an absent key reads as 0, the same as for the other int fields.
     */
    @Expose
    @SerializedName("minimum_pass_percentage")
    private int minimumPassPercent;
    @Expose
    @SerializedName("week_name")
    private String weekName;
    @Expose
    @SerializedName("total_question")
    private int totalQuestion;
    @Expose
    @SerializedName("minimum_correct_answer")
    private int minimumCorrectAnswer;
    @Expose
    @SerializedName("total_correct")
    private int totalCorrect;
    @Expose
    @SerializedName("scorePercent")
    private float scorePercent;
    @Expose
    @SerializedName("result")
    private String result;
    @Expose
    @SerializedName("attemptNo")
    private int attemptNo;
    /**
     * The only boxed flag here; it is null when the key is absent, so check it before unboxing.
     */
    @Expose
    @SerializedName("canAttempt")
    private Boolean canAttempt;
    @Expose
    @SerializedName("selectedQuizQuestions")
    private ArrayList<QuizQuestionsModel> selectedQuizQuestions = null;

    public int getQuizId() {
        return quizId;
    }

    public String getQuizTitle() {
        return quizTitle;
    }

    /**
     * Returns the minimumPassPercent field, whose getter name differs from the field name.
     */
    public int getMinimumPassPercentage() {
        return minimumPassPercent;
    }

    public String getWeekName() {
        return weekName;
    }

    public int getTotalQuestion() {
        return totalQuestion;
    }

    public int getMinimumCorrectAnswer() {
        return minimumCorrectAnswer;
    }

    public int getTotalCorrect() {
        return totalCorrect;
    }

    public float getScorePercent() {
        return scorePercent;
    }

    public String getResult() {
        return result;
    }

    /**
     * Returns selectedQuizQuestions itself, so changes made to the returned list also change this
     * object; it is null if the key was absent.
     */
    public ArrayList<QuizQuestionsModel> getQuestions() {
        return selectedQuizQuestions;
    }

    public int getAttemptNo() {
        return attemptNo;
    }

    public Boolean getCanAttempt() {
        return canAttempt;
    }
}
