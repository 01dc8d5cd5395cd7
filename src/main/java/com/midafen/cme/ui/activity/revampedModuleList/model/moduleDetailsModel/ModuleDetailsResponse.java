package com.midafen.cme.ui.activity.revampedModuleList.model.moduleDetailsModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Wrapper for the module details reply: the module's lessons with the user's chapters, and its
 * quizzes. A missing code reads as 0; missing lists stay null.
 */
public class ModuleDetailsResponse {
    @SerializedName("userLessonDetails")
    @Expose
    private List<LessonDetail> userLessonDetails = null;
    @SerializedName("quizDetails")
    @Expose
    private List<QuizDetail> quizDetails = null;
    @SerializedName("responseCode")
    @Expose
    private int responseCode;

    public List<LessonDetail> getUserLessonDetails() {
        return userLessonDetails;
    }

    public List<QuizDetail> getQuizDetails() {
        return quizDetails;
    }

    public int getResponseCode() {
        return responseCode;
    }
}
