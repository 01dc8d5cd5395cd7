/*
 * Screen callbacks the presenter uses to show either quiz start details or an earlier attempt's
 * result.
 */
package com.midafen.cme.ui.fragment.quiz.QuizStart;

import com.midafen.cme.base.BaseView;
import com.midafen.cme.model.Quiz.QuizDetails;

public interface QuizStartView extends BaseView {
    void setStartQuizDetails(QuizDetails.Data details);

    void showResult(QuizDetails.Data details, boolean getCanGoNext, int currentModule);
}
