/*
 * Presenter whose attach step calls the view's setUp right away, so the survey request starts as
 * soon as a view attaches.
 */
package com.midafen.cme.ui.fragment.survey;

import com.midafen.cme.base.BasePresenter;

import javax.inject.Inject;

public class SurveyPresenter extends BasePresenter<SurveyView> {

    @Inject
    public SurveyPresenter(){}

    @Override
    public void attachView(SurveyView view) {
        super.attachView(view);
        if (getView() != null)
            getView().setUp();
    }
}
