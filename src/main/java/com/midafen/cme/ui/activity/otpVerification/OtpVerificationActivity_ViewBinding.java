/*
 * Binds the OTP verification screen's layout views to fields on the activity and routes taps on
 * five of them to the activity's handler methods, then undoes all of it on unbind. The constructor
 * finds each view by id under a root view, casts it, and stores it on the target. For each
 * clickable view it also keeps the raw view in a private field, so unbind can detach the listener
 * later. unbind clears the target's fields and these listeners, and it works only once: a second
 * call throws.
 */
package com.midafen.cme.ui.activity.otpVerification;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.midafen.cme.R;

public class OtpVerificationActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bindings are active; unbind sets it to null and uses that to reject a repeated
   * call.
   */
  private OtpVerificationActivity target;

  /**
   * Kept only so unbind can remove the click listener; the same holds for the four view fields
   * below.
   */
  private View verifyEnabledView;

  private View verifyDisabledView;

  private View otpSentTextView;

  private View resendOtpTextView;

  private View needHelpBtnView;

  public OtpVerificationActivity_ViewBinding(OtpVerificationActivity target) {
    // With no root given, ids are looked up under the window's decor view, so any view in the
    // activity's window can be found.
    this(target, target.getWindow().getDecorView());
  }

  public OtpVerificationActivity_ViewBinding(final OtpVerificationActivity target, View source) {
    this.target = target;

    View view;
    // A missing view or one of the wrong type makes the binding fail at once, with the quoted
    // field name in the message, instead of leaving the field null.
    target.progressBarOtp = Utils.findRequiredViewAsType(source, R.id.progress_bar_otp, "field 'progressBarOtp'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.verify_button, "field 'verifyEnabled' and method 'verify'");
    target.verifyEnabled = Utils.castView(view, R.id.verify_button, "field 'verifyEnabled'", Button.class);
    verifyEnabledView = view;
    // The debouncing listener ignores a second click that arrives before the first has been
    // handled, so one quick double tap calls verify() only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.verify();
      }
    });
    // The disabled-looking verify button still takes clicks, and they go to verifyDisabled()
    // rather than verify().
    view = Utils.findRequiredView(source, R.id.verify_button_disabled, "field 'verifyDisabled' and method 'verifyDisabled'");
    target.verifyDisabled = Utils.castView(view, R.id.verify_button_disabled, "field 'verifyDisabled'", Button.class);
    verifyDisabledView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.verifyDisabled();
      }
    });
    target.otpEditText = Utils.findRequiredViewAsType(source, R.id.otp_number, "field 'otpEditText'", EditText.class);
    target.otpnumberLayout = Utils.findRequiredViewAsType(source, R.id.otpnumber_layout, "field 'otpnumberLayout'", TextInputLayout.class);
    // The text telling the user an OTP was sent is clickable and leads to changeMobileNumber().
    view = Utils.findRequiredView(source, R.id.otp_text, "field 'otpSentText' and method 'changeMobileNumber'");
    target.otpSentText = Utils.castView(view, R.id.otp_text, "field 'otpSentText'", TextView.class);
    otpSentTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeMobileNumber();
      }
    });
    view = Utils.findRequiredView(source, R.id.otp_resend, "field 'resendOtpText' and method 'resendOtp'");
    target.resendOtpText = Utils.castView(view, R.id.otp_resend, "field 'resendOtpText'", TextView.class);
    resendOtpTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.resendOtp();
      }
    });
    target.resendOtpDisabledText = Utils.findRequiredViewAsType(source, R.id.otp_resend_disable, "field 'resendOtpDisabledText'", TextView.class);
    target.progressNeedHelp = Utils.findRequiredViewAsType(source, R.id.progress_need_help, "field 'progressNeedHelp'", ProgressBar.class);
    // The help button goes to requestForCall(); its progress bar, bound just above, is a plain
    // field with no handler.
    view = Utils.findRequiredView(source, R.id.need_help_btn, "field 'needHelpBtn' and method 'requestForCall'");
    target.needHelpBtn = Utils.castView(view, R.id.need_help_btn, "field 'needHelpBtn'", Button.class);
    needHelpBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.requestForCall();
      }
    });
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.checkBox, "field 'checkBox'", CheckBox.class);
    target.termsConditions = Utils.findRequiredViewAsType(source, R.id.terms_conditions, "field 'termsConditions'", TextView.class);
  }

  @Override
  public void unbind() {
    OtpVerificationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the rest means any later unbind call fails the guard above instead of
    // clearing fields twice.
    this.target = null;

    target.progressBarOtp = null;
    target.verifyEnabled = null;
    target.verifyDisabled = null;
    target.otpEditText = null;
    target.otpnumberLayout = null;
    target.otpSentText = null;
    target.resendOtpText = null;
    target.resendOtpDisabledText = null;
    target.progressNeedHelp = null;
    target.needHelpBtn = null;
    target.checkBox = null;
    target.termsConditions = null;

    // Each anonymous listener holds the activity, so removing it stops the views from keeping the
    // activity alive after unbind.
    verifyEnabledView.setOnClickListener(null);
    verifyEnabledView = null;
    verifyDisabledView.setOnClickListener(null);
    verifyDisabledView = null;
    otpSentTextView.setOnClickListener(null);
    otpSentTextView = null;
    resendOtpTextView.setOnClickListener(null);
    resendOtpTextView = null;
    needHelpBtnView.setOnClickListener(null);
    needHelpBtnView = null;
  }
}
