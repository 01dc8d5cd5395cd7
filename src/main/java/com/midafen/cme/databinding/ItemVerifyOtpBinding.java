/*
 * Binds the OTP verification item layout. It exposes the number entry, error and countdown texts,
 * the resend and change-number links, the terms checkbox and a container holding enabled and
 * disabled verify buttons with a progress bar. Callers obtain it through inflate or bind. Every
 * overload ends at R.layout.item_verify_otp, and the shorter ones pass DataBindingUtil's default
 * component. The concrete subclass supplies all eleven views through the protected constructor.
 */
package com.midafen.cme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.midafen.cme.R;
import com.midafen.cme.ui.utils.NunitoRegular;

public abstract class ItemVerifyOtpBinding extends ViewDataBinding {
  @NonNull
  public final NunitoRegular changeNumberTextVw;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final NunitoRegular countDownOtp;

  @NonNull
  public final NunitoRegular errorHint;

  /**
   * The text field for the OTP entry, id otp_number in the layout.
   */
  @NonNull
  public final EditText otpNumber;

  @NonNull
  public final ProgressBar progressBarOtp;

  @NonNull
  public final NunitoRegular resendOtpTextVw;

  @NonNull
  public final TextView termsConditions;

  /**
   * Two verify buttons exist, enabled and disabled, both inside verifyOtpBtnContainer. Callers
   * choose which one is shown.
   */
  @NonNull
  public final Button verifyButton;

  @NonNull
  public final Button verifyButtonDisabled;

  /**
   * The frame that stacks the two verify buttons.
   */
  @NonNull
  public final FrameLayout verifyOtpBtnContainer;

  /**
   * Only assigns the fields. The parameter order differs from the layout's index order, which the
   * subclass maps.
   */
  protected ItemVerifyOtpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NunitoRegular changeNumberTextVw, CheckBox checkBox, NunitoRegular countDownOtp,
      NunitoRegular errorHint, EditText otpNumber, ProgressBar progressBarOtp,
      NunitoRegular resendOtpTextVw, TextView termsConditions, Button verifyButton,
      Button verifyButtonDisabled, FrameLayout verifyOtpBtnContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.changeNumberTextVw = changeNumberTextVw;
    this.checkBox = checkBox;
    this.countDownOtp = countDownOtp;
    this.errorHint = errorHint;
    this.otpNumber = otpNumber;
    this.progressBarOtp = progressBarOtp;
    this.resendOtpTextVw = resendOtpTextVw;
    this.termsConditions = termsConditions;
    this.verifyButton = verifyButton;
    this.verifyButtonDisabled = verifyButtonDisabled;
    this.verifyOtpBtnContainer = verifyOtpBtnContainer;
  }

  @NonNull
  public static ItemVerifyOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and forwards.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemVerifyOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot false keeps the view detached while still using root's layout parameters.
    return ViewDataBinding.<ItemVerifyOtpBinding>inflateInternal(inflater, R.layout.item_verify_otp, root, attachToRoot, component);
  }

  @NonNull
  public static ItemVerifyOtpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemVerifyOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent at all.
    return ViewDataBinding.<ItemVerifyOtpBinding>inflateInternal(inflater, R.layout.item_verify_otp, null, false, component);
  }

  public static ItemVerifyOtpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemVerifyOtpBinding bind(@NonNull View view, @Nullable Object component) {
    // Valid only for a view inflated from item_verify_otp, as the cast assumes.
    return (ItemVerifyOtpBinding)bind(component, view, R.layout.item_verify_otp);
  }
}
