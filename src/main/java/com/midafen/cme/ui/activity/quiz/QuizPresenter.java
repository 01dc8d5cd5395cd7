/*
 * Presenter that calls the view's setUp as soon as the view attaches, so the quiz screen builds
 * itself on attach.
 */
package com.midafen.cme.ui.activity.quiz;

import com.midafen.cme.base.BasePresenter;

import javax.inject.Inject;

public class QuizPresenter extends BasePresenter<QuizView> {

    @Inject
    QuizPresenter() {
    }

    @Override
    public void attachView(QuizView view) {
        super.attachView(view);
        if(getView()!=null)
            getView().setUp();
    }
}
