/*
 * Gson model of one module in a course result. It carries the module name, the user's lesson
 * details and the quiz details, and the two lists stay null when their keys are missing.
 */
package com.midafen.cme.model.CourseResult;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class NewModuleDetails {

    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("userLessonDetails")
    @Expose
    private ArrayList<NewLessonDetails> userLessonDetails;
    @SerializedName("quizDetails")
    @Expose
    private ArrayList<NewQuizDetails> quizDetails;

    public String getName() {
        return name;
    }

    public ArrayList<NewLessonDetails> getUserLessonDetails() {
        return userLessonDetails;
    }

    public ArrayList<NewQuizDetails> getQuizDetails() {
        return quizDetails;
    }

}
