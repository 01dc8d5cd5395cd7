/*
 * Gives code typed access to the views of the patient profile details layout. A caller gets an
 * instance in one of two ways: inflate builds the view tree from activity_patient_profile_details,
 * and bind wraps a tree that is already inflated. Both routes end in the ViewDataBinding base,
 * with the layout resource fixed to that layout. The overloads without a component fill in
 * DataBindingUtil's default component and forward to the full ones, so there is one real code path
 * per route.
 */
package com.midafen.cme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.midafen.cme.R;

/**
 * Typed handle on the views of activity_patient_profile_details. Each public field is a view with
 * an id, or the binding of an included layout, assigned once and never null.
 */
public abstract class ActivityPatientProfileDetailsBinding extends ViewDataBinding {
  @NonNull
  public final TextView cardBlockUser;

  @NonNull
  public final TextView cardContactDetails;

  @NonNull
  public final MaterialCardView cardUploadPrescription;

  /**
   * Binding of an included layout, so its views are reached one level down, for example
   * profileData.tvDoctorName rather than a field on this class.
   */
  @NonNull
  public final PatientProfileDataBinding profileData;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final View recordSeparator;

  @NonNull
  public final RecyclerView rvConsultations;

  @NonNull
  public final RecyclerView rvPatientRecord;

  /**
   * Binding of an included layout, so its views are reached through this field and not directly on
   * this class.
   */
  @NonNull
  public final ToolbarNewDesignBinding toolbar;

  @NonNull
  public final TextView tvPatientRecord;

  /**
   * Each argument is stored in the field of the same name with no checks. _localFieldCount goes to
   * the ViewDataBinding base, which uses it to size its tracking of observable variables.
   */
  protected ActivityPatientProfileDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cardBlockUser, TextView cardContactDetails, MaterialCardView cardUploadPrescription,
      PatientProfileDataBinding profileData, ProgressBar progressBar, View recordSeparator,
      RecyclerView rvConsultations, RecyclerView rvPatientRecord, ToolbarNewDesignBinding toolbar,
      TextView tvPatientRecord) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardBlockUser = cardBlockUser;
    this.cardContactDetails = cardContactDetails;
    this.cardUploadPrescription = cardUploadPrescription;
    this.profileData = profileData;
    this.progressBar = progressBar;
    this.recordSeparator = recordSeparator;
    this.rvConsultations = rvConsultations;
    this.rvPatientRecord = rvPatientRecord;
    this.toolbar = toolbar;
    this.tvPatientRecord = tvPatientRecord;
  }

  /**
   * When root is given, it supplies the layout parameters for the top view. With attachToRoot true
   * the tree is also added to root, and with root null the flag has no effect.
   */
  @NonNull
  public static ActivityPatientProfileDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPatientProfileDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPatientProfileDetailsBinding>inflateInternal(inflater, R.layout.activity_patient_profile_details, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the returned tree is detached and gets no layout parameters from a
   * container until a caller adds it to one.
   */
  @NonNull
  public static ActivityPatientProfileDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPatientProfileDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPatientProfileDetailsBinding>inflateInternal(inflater, R.layout.activity_patient_profile_details, null, false, component);
  }

  /**
   * The view must have been inflated from activity_patient_profile_details, or the fields will not match its
   * views.
   */
  public static ActivityPatientProfileDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPatientProfileDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the base bind picks the concrete binding class from the layout id
    // passed here, not from the view.
    return (ActivityPatientProfileDetailsBinding)bind(component, view, R.layout.activity_patient_profile_details);
  }
}
