/*
 * Screen operations HomePresenter calls from its network callbacks, beyond those BaseView
 * declares.
 */
package com.midafen.cme.ui.activity.navigationDrawer;

import com.midafen.cme.base.BaseView;

public interface HomeView extends BaseView {
    void showGetHelpDialog();

    void handleAppUpdate();

    void showUpdateDialog();

    void showHomeFragment();

    void setUserDetails();

    void hideProgressDialog();
}
