/*
 * Gives typed access to the views of the activity_profile_latest layout. Plain views are held
 * directly. The two included layouts are held as their own bindings (profileData and toolbar), so
 * their inner views are reached through those objects. A concrete subclass supplies every
 * reference through the protected constructor. The static inflate and bind factories create or
 * attach instances, resolving the binding component the same way as the other screens. All fields
 * are final and annotated non-null, set once when the binding is built.
 */
package com.midafen.cme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.card.MaterialCardView;
import com.midafen.cme.R;

/**
 * Abstract: the subclass that maps the layout's views into this constructor and performs rebinds
 * is not part of this type.
 */
public abstract class ActivityProfileLatestBinding extends ViewDataBinding {
  @NonNull
  public final MaterialCardView cardAddRegistrationId;

  @NonNull
  public final MaterialCardView cardRegistrationPdf;

  @NonNull
  public final MaterialCardView cardRegistrationStatus;

  @NonNull
  public final MaterialCardView cardShareQrCode;

  @NonNull
  public final MaterialCardView cardVerifyEmail;

  @NonNull
  public final ImageView ivEmailAddress;

  @NonNull
  public final ImageView ivMedicalRegistration;

  @NonNull
  public final ImageView ivQrCode;

  @NonNull
  public final ImageView ivRegistration;

  @NonNull
  public final ImageView ivRegistrationId;

  @NonNull
  public final LinearLayout llEmail;

  @NonNull
  public final LinearLayout llQrCode;

  @NonNull
  public final LinearLayout llRegistration;

  @NonNull
  public final LinearLayout llRegistrationId;

  /**
   * Typed as DoctorProfileDataBinding, not a View, because it stands for an included layout. Its
   * root and children are reached through that binding's own fields.
   */
  @NonNull
  public final DoctorProfileDataBinding profileData;

  /**
   * Declared as a bare View, so only View members are available on it without a cast.
   */
  @NonNull
  public final View qrSeparator;

  @NonNull
  public final RelativeLayout rlRegistrationCertificate;

  @NonNull
  public final RelativeLayout rlRegistrationIdData;

  /**
   * SwipeRefreshLayout from AndroidX; screen code can attach a refresh listener to it and toggle
   * its refreshing state through this reference.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * Binding of the included toolbar_new_design layout, the same binding type the payment screen
   * embeds. Toolbar views here are used through this object.
   */
  @NonNull
  public final ToolbarNewDesignBinding toolbar;

  @NonNull
  public final TextView tvAboutUs;

  @NonNull
  public final TextView tvAccountSetup;

  @NonNull
  public final TextView tvChangeEmailAddress;

  @NonNull
  public final TextView tvChangeMedicalRegistration;

  @NonNull
  public final TextView tvChangeRegistrationId;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvEmailAddress;

  @NonNull
  public final TextView tvEmailStatus;

  @NonNull
  public final TextView tvFAQ;

  @NonNull
  public final TextView tvLogOut;

  @NonNull
  public final TextView tvMedicalRegistrationStatus;

  @NonNull
  public final TextView tvOutReachPartner;

  @NonNull
  public final TextView tvPrivacyPolicy;

  @NonNull
  public final TextView tvQrCode;

  @NonNull
  public final TextView tvRegistration;

  @NonNull
  public final TextView tvRegistrationId;

  @NonNull
  public final TextView tvRegistrationIdStatus;

  @NonNull
  public final TextView tvRegistrationText;

  @NonNull
  public final TextView tvTermsAndCondition;

  @NonNull
  public final TextView versionCode;

  /**
   * A WebView, so loading content or changing its settings goes through this reference; it is
   * exposed like any other view and nothing here configures it.
   */
  @NonNull
  public final WebView wvRegistrationCertificate;

  /**
   * The argument order must match the field order exactly, since each parameter is stored in the
   * field of the same name.
   */
  protected ActivityProfileLatestBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialCardView cardAddRegistrationId,
      MaterialCardView cardRegistrationPdf, MaterialCardView cardRegistrationStatus,
      MaterialCardView cardShareQrCode, MaterialCardView cardVerifyEmail, ImageView ivEmailAddress,
      ImageView ivMedicalRegistration, ImageView ivQrCode, ImageView ivRegistration,
      ImageView ivRegistrationId, LinearLayout llEmail, LinearLayout llQrCode,
      LinearLayout llRegistration, LinearLayout llRegistrationId, DoctorProfileDataBinding profileData,
      View qrSeparator, RelativeLayout rlRegistrationCertificate,
      RelativeLayout rlRegistrationIdData, SwipeRefreshLayout swipeRefresh,
      ToolbarNewDesignBinding toolbar, TextView tvAboutUs, TextView tvAccountSetup,
      TextView tvChangeEmailAddress, TextView tvChangeMedicalRegistration,
      TextView tvChangeRegistrationId, TextView tvEmail, TextView tvEmailAddress,
      TextView tvEmailStatus, TextView tvFAQ, TextView tvLogOut,
      TextView tvMedicalRegistrationStatus, TextView tvOutReachPartner, TextView tvPrivacyPolicy,
      TextView tvQrCode, TextView tvRegistration, TextView tvRegistrationId,
      TextView tvRegistrationIdStatus, TextView tvRegistrationText, TextView tvTermsAndCondition,
      TextView versionCode, WebView wvRegistrationCertificate) {
    // Runs before the assignments, so the superclass is set up before any field here is filled; it
    // is given the number of fields to observe.
    super(_bindingComponent, _root, _localFieldCount);
    this.cardAddRegistrationId = cardAddRegistrationId;
    this.cardRegistrationPdf = cardRegistrationPdf;
    this.cardRegistrationStatus = cardRegistrationStatus;
    this.cardShareQrCode = cardShareQrCode;
    this.cardVerifyEmail = cardVerifyEmail;
    this.ivEmailAddress = ivEmailAddress;
    this.ivMedicalRegistration = ivMedicalRegistration;
    this.ivQrCode = ivQrCode;
    this.ivRegistration = ivRegistration;
    this.ivRegistrationId = ivRegistrationId;
    this.llEmail = llEmail;
    this.llQrCode = llQrCode;
    this.llRegistration = llRegistration;
    this.llRegistrationId = llRegistrationId;
    // The included bindings are stored exactly like the plain views; this constructor does not
    // register them as children.
    this.profileData = profileData;
    this.qrSeparator = qrSeparator;
    this.rlRegistrationCertificate = rlRegistrationCertificate;
    this.rlRegistrationIdData = rlRegistrationIdData;
    this.swipeRefresh = swipeRefresh;
    this.toolbar = toolbar;
    this.tvAboutUs = tvAboutUs;
    this.tvAccountSetup = tvAccountSetup;
    this.tvChangeEmailAddress = tvChangeEmailAddress;
    this.tvChangeMedicalRegistration = tvChangeMedicalRegistration;
    this.tvChangeRegistrationId = tvChangeRegistrationId;
    this.tvEmail = tvEmail;
    this.tvEmailAddress = tvEmailAddress;
    this.tvEmailStatus = tvEmailStatus;
    this.tvFAQ = tvFAQ;
    this.tvLogOut = tvLogOut;
    this.tvMedicalRegistrationStatus = tvMedicalRegistrationStatus;
    this.tvOutReachPartner = tvOutReachPartner;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.tvQrCode = tvQrCode;
    this.tvRegistration = tvRegistration;
    this.tvRegistrationId = tvRegistrationId;
    this.tvRegistrationIdStatus = tvRegistrationIdStatus;
    this.tvRegistrationText = tvRegistrationText;
    this.tvTermsAndCondition = tvTermsAndCondition;
    this.versionCode = versionCode;
    this.wvRegistrationCertificate = wvRegistrationCertificate;
  }

  /**
   * Delegates with the default binding component, which is null unless one was set process-wide.
   */
  @NonNull
  public static ActivityProfileLatestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityProfileLatestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_profile_latest; when attachToRoot is false the parent only
    // supplies layout parameters.
    return ViewDataBinding.<ActivityProfileLatestBinding>inflateInternal(inflater, R.layout.activity_profile_latest, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, for callers that attach the root view themselves.
   */
  @NonNull
  public static ActivityProfileLatestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityProfileLatestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attach false returns a detached tree whose root has no parent layout
    // parameters yet.
    return ViewDataBinding.<ActivityProfileLatestBinding>inflateInternal(inflater, R.layout.activity_profile_latest, null, false, component);
  }

  /**
   * Builds or fetches the binding for a view already inflated from this layout, using the default
   * component.
   */
  public static ActivityProfileLatestBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityProfileLatestBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup uses R.layout.activity_profile_latest; a view from any other layout would not
    // yield an instance of this type, so the cast holds only for this layout.
    return (ActivityProfileLatestBinding)bind(component, view, R.layout.activity_profile_latest);
  }
}
