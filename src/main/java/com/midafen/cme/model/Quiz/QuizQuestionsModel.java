/*
 * Pairs one quiz question with a selection value for use inside QuizData. It is Serializable, so
 * Java serialization also needs the Question object to be serializable.
 */
package com.midafen.cme.model.Quiz;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class QuizQuestionsModel implements Serializable {

    @Expose
    @SerializedName("selected")
    private Integer selected;
    @Expose
    @SerializedName("quizQuestion")
    private Question quizQuestion;

    /**
     * Returns a single Question even though the method name is plural.
     */
    public Question getQuizQuestions() {
        return quizQuestion;
    }

    public Integer getSelected() {
        return selected;
    }
}
