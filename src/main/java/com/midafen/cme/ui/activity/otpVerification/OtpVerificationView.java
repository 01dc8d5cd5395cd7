/*
 * Screen callbacks the presenter calls, added to those it gets from BaseView, such as progress,
 * toasts, setUp and logOut.
 */
package com.midafen.cme.ui.activity.otpVerification;

import com.midafen.cme.base.BaseView;

public interface OtpVerificationView extends BaseView {
    void showVerifiedDialog();

    void showGetHelpDialog();

    void enableResend();

    void disableResend();

    void hideKeyboard();
}
