/*
 * Gives typed access to the views of all_patient_record_fragment: two text views, an image view, a
 * progress bar and a RecyclerView. Callers get it either by inflating the layout through inflate
 * or by wrapping an inflated tree through bind. Every overload funnels into the ViewDataBinding
 * base with that layout id. The overloads without a component add DataBindingUtil's default
 * component first.
 */
package com.midafen.cme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.midafen.cme.R;

/**
 * Typed handle on the views of all_patient_record_fragment. Each public field is a view with an
 * id, assigned once and never null.
 */
public abstract class AllPatientRecordFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final ImageView ivCloseDialog;

  @NonNull
  public final TextView noRecordFound;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * A RecyclerView gets no adapter from this class, so the owner must set an adapter and a layout
   * manager before any row appears.
   */
  @NonNull
  public final RecyclerView rvPatientRecord;

  /**
   * Each argument is assigned to the field of the same name. The count goes to the base class for
   * its observable tracking.
   */
  protected AllPatientRecordFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView dialogTitle, ImageView ivCloseDialog, TextView noRecordFound,
      ProgressBar progressBar, RecyclerView rvPatientRecord) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dialogTitle = dialogTitle;
    this.ivCloseDialog = ivCloseDialog;
    this.noRecordFound = noRecordFound;
    this.progressBar = progressBar;
    this.rvPatientRecord = rvPatientRecord;
  }

  /**
   * Usual entry point. It fills in DataBindingUtil's default component and then delegates to the
   * four-argument overload.
   */
  @NonNull
  public static AllPatientRecordFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AllPatientRecordFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AllPatientRecordFragmentBinding>inflateInternal(inflater, R.layout.all_patient_record_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static AllPatientRecordFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so layout parameters on the top view are not resolved against a
   * container.
   */
  @Deprecated
  @NonNull
  public static AllPatientRecordFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AllPatientRecordFragmentBinding>inflateInternal(inflater, R.layout.all_patient_record_fragment, null, false, component);
  }

  /**
   * The view must have been inflated from all_patient_record_fragment, or the fields will not match its
   * views.
   */
  public static AllPatientRecordFragmentBinding bind(@NonNull View view) {
    // The layout id, not the view, decides which concrete class the mapper returns, so a view from
    // another layout yields mismatched fields.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AllPatientRecordFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (AllPatientRecordFragmentBinding)bind(component, view, R.layout.all_patient_record_fragment);
  }
}
