/*
 * Top-level quiz response holding a response code and a nested Data block of three QuizData lists.
 * Any list whose key is missing stays null.
 */
package com.midafen.cme.model.Quiz;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class QuizDetails {

    @Expose
    @SerializedName("quizDetails")
    private Data quizDetails;
    /**
     * Primitive int, so a response without this key reads as 0.
     */
    @Expose
    @SerializedName("responseCode")
    private int responseCode;

    public Data getQuizDetails() {
        return quizDetails;
    }

    public int getResponseCode() {
        return responseCode;
    }

    /**
     * A non-static inner class, so each Data instance keeps a reference to its enclosing
     * QuizDetails.
     */
    public class Data implements Serializable {

        @Expose
        @SerializedName("quiz")
        private ArrayList<QuizData> quiz = null;
        /**
         * Declared as a list even though its name is singular; callers should check both for null
         * and for an empty list.
         */
        @Expose
        @SerializedName("finalAttempt")
        private ArrayList<QuizData> finalAttempt = null;
        @Expose
        @SerializedName("previousAttempts")
        private ArrayList<QuizData> previousAttempts = null;

        public ArrayList<QuizData> getQuiz() {
            return quiz;
        }

        public ArrayList<QuizData> getFinalAttempt() {
            return finalAttempt;
        }

        public ArrayList<QuizData> getPreviousAttempts() {
            return previousAttempts;
        }
    }
}
