/*
 * Request body for a quiz result, filled only through setters and then serialized by Gson; quizId
 * and courseId are primitive, so either one left unset goes out as 0.
 */
package com.midafen.cme.model.QuizSubmission;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class QuizSubmission {

    @SerializedName("quizId")
    @Expose
    private int quizId;
    @SerializedName("courseId")
    @Expose
    private int courseId;
    @SerializedName("accessToken")
    @Expose
    private String accessToken;
    /**
     * Holds the list reference passed to setAnswers, so later changes to that list show up in what
     * is serialized.
     */
    @SerializedName("answers")
    @Expose
    private ArrayList<QuizSubmissionAns> answers;

    public void setQuizId(int quizId) {
        this.quizId = quizId;
    }

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setAnswers(ArrayList<QuizSubmissionAns> answers) {
        this.answers = answers;
    }

}
