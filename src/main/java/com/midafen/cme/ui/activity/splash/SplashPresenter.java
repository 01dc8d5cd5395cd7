/*
 * Presenter for the splash screen. Its main job is to start the screen's flow: attaching a view
 * immediately calls that view's setUp. The injected ApiService is stored but never used in this
 * class.
 */
package com.midafen.cme.ui.activity.splash;

import com.midafen.cme.base.BasePresenter;
import com.midafen.cme.services.ApiService;

import javax.inject.Inject;

public class SplashPresenter extends BasePresenter<SplashView> {

    private final ApiService apiService;

    @Inject
    SplashPresenter(ApiService apiService) {
        this.apiService = apiService;
    }

    @Override
    public void attachView(SplashView splashView) {
        super.attachView(splashView);
        // The null check matters if the base class does not keep the attached view. If it were
        // removed, a missing view would throw instead of being skipped.
        if (getView() != null)
            getView().setUp();
    }
}
