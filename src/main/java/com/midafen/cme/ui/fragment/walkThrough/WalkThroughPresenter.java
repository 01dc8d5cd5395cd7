/*
 * Presenter that calls the view's setUp as soon as a view attaches; its preference manager is set
 * by field injection after the constructor has run.
 */
package com.midafen.cme.ui.fragment.walkThrough;

import com.midafen.cme.base.BasePresenter;
import com.midafen.cme.data.PreferenceManager;

import javax.inject.Inject;

public class WalkThroughPresenter extends BasePresenter<WalkThroughView> {

    @Inject
    PreferenceManager mPref;

    @Inject
    WalkThroughPresenter(){}
    @Override
    public void attachView(WalkThroughView view) {
        super.attachView(view);
        if (getView() != null)
            getView().setUp();
    }
}
