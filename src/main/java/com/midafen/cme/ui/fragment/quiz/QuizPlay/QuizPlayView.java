package com.midafen.cme.ui.fragment.quiz.QuizPlay;

import com.midafen.cme.base.BaseView;
import com.midafen.cme.model.Quiz.QuizQuestionsModel;

import java.util.ArrayList;

public interface QuizPlayView extends BaseView {

    void setQuizDetails(String courseName, int quizWeek, ArrayList<QuizQuestionsModel> quizQuestionsModels);

    /**
     * Called after a submission is accepted, before the success toast and navigation.
     */
    void onQuizSubmittedSuccessfully();
}
