/*
 * Drives the walkthrough screen: attaching a view immediately triggers that view's setUp, so the
 * activity's setup runs inside attachView.
 */
package com.midafen.cme.ui.activity.walkThrough;

import com.midafen.cme.base.BasePresenter;
import com.midafen.cme.data.PreferenceManager;

import javax.inject.Inject;

public class WalkThroughPresenter extends BasePresenter<WalkThroughView> {

    @Inject
    PreferenceManager mPref;

    @Inject
    WalkThroughPresenter() {

    }

    @Override
    public void attachView(WalkThroughView walkThroughView) {
        super.attachView(walkThroughView);
        // setUp is called only when getView returns a view after the base class has handled the
        // attach.
        if (getView() != null)
            getView().setUp();
    }

}
