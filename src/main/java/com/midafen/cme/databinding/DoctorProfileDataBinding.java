/*
 * Exposes eight views of the doctor_profile_data layout as final fields: a CircleImageView, the
 * labels and rows for name, phone number and a following-for value, and an edit-profile label. The
 * static factories build instances. The inflate overloads add DataBindingUtil's default component
 * when none is given and call inflateInternal with R.layout.doctor_profile_data, while bind wraps
 * an existing view. The concrete subclass fills the fields through the protected constructor.
 */
package com.midafen.cme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.midafen.cme.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Each field is set once in the constructor and marked non-null.
 */
public abstract class DoctorProfileDataBinding extends ViewDataBinding {
  @NonNull
  public final TextView editProfile;

  @NonNull
  public final TextView followingForTxtVw;

  @NonNull
  public final LinearLayout llFollowingFor;

  @NonNull
  public final LinearLayout llPhoneNumber;

  @NonNull
  public final LinearLayout llUserDetails;

  @NonNull
  public final TextView tvDoctorName;

  @NonNull
  public final TextView tvPhoneNumber;

  @NonNull
  public final CircleImageView userImage;

  /**
   * Takes eight views in alphabetical field order, editProfile first and userImage last. The
   * subclass must pass them in exactly this order.
   */
  protected DoctorProfileDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView editProfile, TextView followingForTxtVw, LinearLayout llFollowingFor,
      LinearLayout llPhoneNumber, LinearLayout llUserDetails, TextView tvDoctorName,
      TextView tvPhoneNumber, CircleImageView userImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editProfile = editProfile;
    this.followingForTxtVw = followingForTxtVw;
    this.llFollowingFor = llFollowingFor;
    this.llPhoneNumber = llPhoneNumber;
    this.llUserDetails = llUserDetails;
    this.tvDoctorName = tvDoctorName;
    this.tvPhoneNumber = tvPhoneNumber;
    this.userImage = userImage;
  }

  /**
   * attachToRoot decides whether the tree is added to root or root only lends its layout
   * parameters.
   */
  @NonNull
  public static DoctorProfileDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DoctorProfileDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DoctorProfileDataBinding>inflateInternal(inflater, R.layout.doctor_profile_data, root, attachToRoot, component);
  }

  /**
   * With no parent, the tree is returned unattached.
   */
  @NonNull
  public static DoctorProfileDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DoctorProfileDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DoctorProfileDataBinding>inflateInternal(inflater, R.layout.doctor_profile_data, null, false, component);
  }

  /**
   * Wraps a view already inflated from doctor_profile_data, filling in the default component.
   */
  public static DoctorProfileDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DoctorProfileDataBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the layout id passed is this binding's own.
    return (DoctorProfileDataBinding)bind(component, view, R.layout.doctor_profile_data);
  }
}
