/*
 * Gives typed final access to two TextViews and an ImageView of fragment_edetail_image. The
 * inflate overloads build the tree from R.layout.fragment_edetail_image, and the bind overloads
 * wrap an existing one. Overloads without a component forward
 * DataBindingUtil.getDefaultComponent(), so every path ends in ViewDataBinding and a concrete
 * subclass sets the fields.
 */
package com.midafen.cme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.midafen.cme.R;

public abstract class FragmentEdetailImageBinding extends ViewDataBinding {
  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView imgVw;

  @NonNull
  public final TextView title;

  /**
   * Alphabetical parameter order: description and title are both TextView, so swapping them
   * compiles but binds each field to the other view.
   */
  protected FragmentEdetailImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView description, ImageView imgVw, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.description = description;
    this.imgVw = imgVw;
    this.title = title;
  }

  @NonNull
  public static FragmentEdetailImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and defers to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentEdetailImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates by resource id, attaching to root only when attachToRoot is true.
    return ViewDataBinding.<FragmentEdetailImageBinding>inflateInternal(inflater, R.layout.fragment_edetail_image, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEdetailImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentEdetailImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached inflation with no parent.
    return ViewDataBinding.<FragmentEdetailImageBinding>inflateInternal(inflater, R.layout.fragment_edetail_image, null, false, component);
  }

  public static FragmentEdetailImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEdetailImageBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the inherited result; the view should be the root of a fragment_edetail_image tree.
    return (FragmentEdetailImageBinding)bind(component, view, R.layout.fragment_edetail_image);
  }
}
