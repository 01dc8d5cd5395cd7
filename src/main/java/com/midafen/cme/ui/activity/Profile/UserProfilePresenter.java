/*
 * Presenter for the user profile screen, with no state of its own. When a view is attached, it
 * calls that view's setUp after BasePresenter has stored it.
 */
package com.midafen.cme.ui.activity.Profile;

import com.midafen.cme.base.BasePresenter;

import javax.inject.Inject;

public class UserProfilePresenter extends BasePresenter<UserProfileView> {

    @Inject
    public UserProfilePresenter() {

    }

    @Override
    public void attachView(UserProfileView mvpView) {
        super.attachView(mvpView);
        if(getView()!=null){
            getView().setUp();
        }
    }

}
