/*
 * Typed view access for patient_profile_data: a card, two text views and a circular image view.
 * ActivityPatientProfileDetailsBinding holds one of these in its profileData field for the
 * included layout. It can also be inflated or bound on its own through the usual overloads, which
 * all reach ViewDataBinding with the layout id fixed.
 */
package com.midafen.cme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.midafen.cme.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Typed handle on the views of patient_profile_data. Each public field is a view with an id,
 * assigned once and never null.
 */
public abstract class PatientProfileDataBinding extends ViewDataBinding {
  @NonNull
  public final MaterialCardView cardUserImage;

  @NonNull
  public final TextView locationName;

  @NonNull
  public final TextView tvDoctorName;

  /**
   * CircleImageView comes from a well-known image library and draws its content clipped to a
   * circle.
   */
  @NonNull
  public final CircleImageView userImage;

  /**
   * Assigns each view to its field and passes the root and observable field count to the base
   * class.
   */
  protected PatientProfileDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCardView cardUserImage, TextView locationName, TextView tvDoctorName,
      CircleImageView userImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardUserImage = cardUserImage;
    this.locationName = locationName;
    this.tvDoctorName = tvDoctorName;
    this.userImage = userImage;
  }

  /**
   * With attachToRoot true the tree is added to root. A non-null root also supplies the top view's
   * layout parameters.
   */
  @NonNull
  public static PatientProfileDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PatientProfileDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PatientProfileDataBinding>inflateInternal(inflater, R.layout.patient_profile_data, root, attachToRoot, component);
  }

  @NonNull
  public static PatientProfileDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With a null root and attach false, the returned tree has no parent until a caller adds it.
   */
  @Deprecated
  @NonNull
  public static PatientProfileDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PatientProfileDataBinding>inflateInternal(inflater, R.layout.patient_profile_data, null, false, component);
  }

  /**
   * The view must have been inflated from patient_profile_data, or the fields will not match its
   * views.
   */
  public static PatientProfileDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PatientProfileDataBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the layout id mapping to this binding's concrete class in the base bind.
    return (PatientProfileDataBinding)bind(component, view, R.layout.patient_profile_data);
  }
}
