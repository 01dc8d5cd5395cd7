/*
 * Exposes the four id'd views of the order-sample bottom sheet as final fields and gives static
 * ways to get an instance. The inflate overloads without a component fill in DataBindingUtil's
 * default component and forward to the deprecated overloads. Those call inflateInternal with
 * R.layout.bottom_sheet_order_sample. bind does the same for a view that already exists. The
 * concrete subclass supplies the views through the protected constructor.
 */
package com.midafen.cme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.midafen.cme.R;

/**
 * Views of bottom_sheet_order_sample: the close icon, the note field, the submit card and its progress bar.
 */
public abstract class BottomSheetOrderSampleBinding extends ViewDataBinding {
  @NonNull
  public final MaterialCardView cardOrderSubmit;

  @NonNull
  public final EditText feedBack;

  @NonNull
  public final ImageView ivCloseDialog;

  @NonNull
  public final ProgressBar orderProgressBar;

  /**
   * The subclass calls this with views already cast from its binding array. _localFieldCount goes
   * to ViewDataBinding as the number of observables to track.
   */
  protected BottomSheetOrderSampleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCardView cardOrderSubmit, EditText feedBack, ImageView ivCloseDialog, ProgressBar orderProgressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardOrderSubmit = cardOrderSubmit;
    this.feedBack = feedBack;
    this.ivCloseDialog = ivCloseDialog;
    this.orderProgressBar = orderProgressBar;
  }

  /**
   * When attachToRoot is false, root only lends layout parameters and the caller must add the
   * returned root view itself.
   */
  @NonNull
  public static BottomSheetOrderSampleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BottomSheetOrderSampleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BottomSheetOrderSampleBinding>inflateInternal(inflater, R.layout.bottom_sheet_order_sample, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the result is unattached and its root's layout params are left
   * for whoever adds it.
   */
  @NonNull
  public static BottomSheetOrderSampleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BottomSheetOrderSampleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BottomSheetOrderSampleBinding>inflateInternal(inflater, R.layout.bottom_sheet_order_sample, null, false, component);
  }

  /**
   * The view must come from bottom_sheet_order_sample, because bind is given that layout id to
   * pick the binding class it builds.
   */
  public static BottomSheetOrderSampleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomSheetOrderSampleBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast targets this type because the layout id passed is this binding's own.
    return (BottomSheetOrderSampleBinding)bind(component, view, R.layout.bottom_sheet_order_sample);
  }
}
