/*
 * Presenter for the weekly-course screen whose only work is to call setUp() on a view when it is
 * attached.
 */
package com.midafen.cme.ui.activity.weeklyCourse;

import com.midafen.cme.base.BasePresenter;

import javax.inject.Inject;

public class WeeklyCoursePresenter extends BasePresenter<WeeklyCourseView> {

    @Inject
    WeeklyCoursePresenter() {}

    @Override
    public void attachView(WeeklyCourseView view) {
        super.attachView(view);
        // setUp runs only when getView() returns a view.
        if (getView() != null){
            getView().setUp();
        }
    }
}
