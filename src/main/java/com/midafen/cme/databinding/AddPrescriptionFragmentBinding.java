/*
 * Exposes the two views of the add prescription layout, a card and an image view, as typed fields.
 * Instances come from inflate, which builds the tree from add_prescription_fragment, or from bind,
 * which wraps a tree already inflated from it. Both pass through ViewDataBinding with the layout
 * id fixed.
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

import com.google.android.material.card.MaterialCardView;
import com.midafen.cme.R;

/**
 * Typed handle on the views of add_prescription_fragment. Each public field is a view with an id,
 * assigned once and never null.
 */
public abstract class AddPrescriptionFragmentBinding extends ViewDataBinding {
  @NonNull
  public final MaterialCardView cardAddPrescription;

  @NonNull
  public final ImageView ivCloseDialog;

  /**
   * The base class receives the root view and the observable field count, and the two views arrive
   * already found in the tree.
   */
  protected AddPrescriptionFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCardView cardAddPrescription, ImageView ivCloseDialog) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardAddPrescription = cardAddPrescription;
    this.ivCloseDialog = ivCloseDialog;
  }

  /**
   * With attachToRoot true the inflated tree is added to root. Either way, a non-null root
   * supplies the layout parameters for its top view.
   */
  @NonNull
  public static AddPrescriptionFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AddPrescriptionFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AddPrescriptionFragmentBinding>inflateInternal(inflater, R.layout.add_prescription_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static AddPrescriptionFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Root is null and attach is false here, so the returned tree stands alone until a caller adds
   * it to a parent.
   */
  @Deprecated
  @NonNull
  public static AddPrescriptionFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AddPrescriptionFragmentBinding>inflateInternal(inflater, R.layout.add_prescription_fragment, null, false, component);
  }

  /**
   * The view must have been inflated from add_prescription_fragment, or the fields will not match its
   * views.
   */
  public static AddPrescriptionFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AddPrescriptionFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to the base bind with this layout id. The cast is valid because that id maps to
    // this binding's concrete class.
    return (AddPrescriptionFragmentBinding)bind(component, view, R.layout.add_prescription_fragment);
  }
}
