/*
 * Binds the views of bottom_sheet_prescription_dialog to typed fields: a card, an image view and a
 * RecyclerView. Inflate builds a fresh tree from that layout, and bind wraps one that already
 * exists. The short overloads add DataBindingUtil's default component and forward to the full
 * ones, which call into ViewDataBinding with the layout id.
 */
package com.midafen.cme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.midafen.cme.R;

/**
 * Typed handle on the views of bottom_sheet_prescription_dialog. Each public field is a view with
 * an id, assigned once and never null.
 */
public abstract class BottomSheetPrescriptionDialogBinding extends ViewDataBinding {
  @NonNull
  public final MaterialCardView cardAddPrescription;

  @NonNull
  public final ImageView ivCloseDialog;

  /**
   * This class sets no adapter or layout manager on the list, so the owner must attach both before
   * it shows rows.
   */
  @NonNull
  public final RecyclerView rvPrescription;

  /**
   * Views arrive already found in the inflated tree and are stored unchanged. The field count is
   * passed to the base for observable tracking.
   */
  protected BottomSheetPrescriptionDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCardView cardAddPrescription, ImageView ivCloseDialog, RecyclerView rvPrescription) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardAddPrescription = cardAddPrescription;
    this.ivCloseDialog = ivCloseDialog;
    this.rvPrescription = rvPrescription;
  }

  @NonNull
  public static BottomSheetPrescriptionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BottomSheetPrescriptionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the tree is added to root. When root is given, it is used for
    // the top view's layout parameters.
    return ViewDataBinding.<BottomSheetPrescriptionDialogBinding>inflateInternal(inflater, R.layout.bottom_sheet_prescription_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static BottomSheetPrescriptionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BottomSheetPrescriptionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attach false, the caller owns placing the returned tree into a parent.
    return ViewDataBinding.<BottomSheetPrescriptionDialogBinding>inflateInternal(inflater, R.layout.bottom_sheet_prescription_dialog, null, false, component);
  }

  /**
   * The view must have been inflated from bottom_sheet_prescription_dialog, or the fields will not match its
   * views.
   */
  public static BottomSheetPrescriptionDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomSheetPrescriptionDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid because the base bind chooses this concrete class from the layout id
    // passed here.
    return (BottomSheetPrescriptionDialogBinding)bind(component, view, R.layout.bottom_sheet_prescription_dialog);
  }
}
