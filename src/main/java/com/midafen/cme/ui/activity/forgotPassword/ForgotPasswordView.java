/*
 * Screen contract for the reset flow: an email check and navigation home after success.
 */
package com.midafen.cme.ui.activity.forgotPassword;

import com.midafen.cme.base.BaseView;

public interface ForgotPasswordView extends BaseView {

    boolean checkForEmailValidation(String userEmail);

    void goToHomeActivity();
}
