/*
 * Base type for the OTP verification screen's layout. It exposes the help text view, an image view
 * and the included OTP entry layout's binding as fields, and holds a bindable
 * LoginWithOtpViewModel. Every inflate and bind overload passes
 * R.layout.activity_revamped_otp_verification to ViewDataBinding, and the shorter overloads fill
 * in the default component. A subclass passes the views in constructor order and implements
 * setViewModel.
 */
package com.midafen.cme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.midafen.cme.R;
import com.midafen.cme.ui.activity.newLoginWithOtp.viewModel.LoginWithOtpViewModel;
import com.midafen.cme.ui.utils.NunitoBoldTextView;

public abstract class ActivityRevampedOtpVerificationBinding extends ViewDataBinding {
  @NonNull
  public final NunitoBoldTextView getHelp;

  @NonNull
  public final ImageView imageView2;

  /**
   * A nested binding rather than a view, so the included layout's views are reached through this
   * object, not directly on this class.
   */
  @NonNull
  public final ItemVerifyOtpBinding otpVerifyLayout;

  /**
   * Null until a subclass's setViewModel stores a value; getViewModel returns it as stored.
   */
  @Bindable
  protected LoginWithOtpViewModel mViewModel;

  protected ActivityRevampedOtpVerificationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, NunitoBoldTextView getHelp, ImageView imageView2,
      ItemVerifyOtpBinding otpVerifyLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.getHelp = getHelp;
    this.imageView2 = imageView2;
    this.otpVerifyLayout = otpVerifyLayout;
  }

  /**
   * The subclass decides whether storing the model also schedules a rebind.
   */
  public abstract void setViewModel(@Nullable LoginWithOtpViewModel viewModel);

  @Nullable
  public LoginWithOtpViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityRevampedOtpVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityRevampedOtpVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRevampedOtpVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and builds its binding in one step; when attachToRoot is false, root
    // only supplies layout parameters.
    return ViewDataBinding.<ActivityRevampedOtpVerificationBinding>inflateInternal(inflater, R.layout.activity_revamped_otp_verification, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityRevampedOtpVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityRevampedOtpVerificationBinding>inflateInternal(inflater, R.layout.activity_revamped_otp_verification, null, false, component);
  }

  public static ActivityRevampedOtpVerificationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRevampedOtpVerificationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an existing view; the cast assumes the view was inflated from this layout.
    return (ActivityRevampedOtpVerificationBinding)bind(component, view, R.layout.activity_revamped_otp_verification);
  }
}
