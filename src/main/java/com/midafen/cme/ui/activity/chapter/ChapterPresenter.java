/*
 * Presenter for the chapter screen. On attach it calls the view's setUp after BasePresenter stores
 * the view. Dagger fills mPref by field injection after the constructor has run.
 */
package com.midafen.cme.ui.activity.chapter;

import com.midafen.cme.base.BasePresenter;
import com.midafen.cme.data.PreferenceManager;

import javax.inject.Inject;

public class ChapterPresenter extends BasePresenter<ChapterView> {

    @Inject
    ChapterPresenter() {

    }

    @Override
    public void attachView(ChapterView mvpView) {
        super.attachView(mvpView);
        if(getView()!=null){
            getView().setUp();
        }
    }

    @Inject
    PreferenceManager mPref;
}
