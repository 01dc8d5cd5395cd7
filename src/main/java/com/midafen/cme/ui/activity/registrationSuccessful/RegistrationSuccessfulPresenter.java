/*
 * Presenter whose only work is to call setUp on the view as soon as it is attached.
 */
package com.midafen.cme.ui.activity.registrationSuccessful;

import com.midafen.cme.base.BasePresenter;
import com.midafen.cme.data.PreferenceManager;

import javax.inject.Inject;

public class RegistrationSuccessfulPresenter extends BasePresenter<RegistrationSuccessfulView> {

    @Inject
    PreferenceManager mPref;
    @Inject
    RegistrationSuccessfulPresenter() {
    }

    @Override
    public void attachView(RegistrationSuccessfulView registrationSuccessfulView) {
        super.attachView(registrationSuccessfulView);
        // Guards the case where the base class did not keep the view, for example when it was
        // given null.
        if (getView() != null) {
            getView().setUp();
        }
    }
}
