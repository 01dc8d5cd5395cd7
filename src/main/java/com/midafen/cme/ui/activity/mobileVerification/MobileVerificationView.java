/*
 * Screen contract the presenter drives: validating input, opening the OTP screen, flagging a
 * duplicate number.
 */
package com.midafen.cme.ui.activity.mobileVerification;

import com.midafen.cme.base.BaseView;

public interface MobileVerificationView extends BaseView {

    boolean validation();

    void goToOtpActivity();

    void setNumberLayoutError();
}
