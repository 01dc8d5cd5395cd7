/*
 * Declares the callback through which quiz details reach the result screen.
 */
package com.midafen.cme.ui.fragment.quiz.QuizResult;

import com.midafen.cme.base.BaseView;
import com.midafen.cme.model.Quiz.QuizDetails;

public interface QuizResultView extends BaseView {
    void quizDetails(QuizDetails.Data data);
}
