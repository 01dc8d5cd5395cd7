/*
 * Abstract binding for toolbar_new_design whose three final view fields are set once by the
 * protected constructor. The static inflate and bind overloads all end in ViewDataBinding's
 * inflateInternal or bind with R.layout.toolbar_new_design, and the library creates the concrete
 * subclass. Overloads without a component use DataBindingUtil's default component, and the ones
 * that take a component are deprecated.
 */
package com.midafen.cme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.midafen.cme.R;

public abstract class ToolbarNewDesignBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final TextView tvPageName;

  /**
   * Fields are set in parameter order; the generated subclass passes the tree root as toolbar.
   */
  protected ToolbarNewDesignBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, RelativeLayout toolbar, TextView tvPageName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.toolbar = toolbar;
    this.tvPageName = tvPageName;
  }

  @NonNull
  public static ToolbarNewDesignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ToolbarNewDesignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ToolbarNewDesignBinding>inflateInternal(inflater, R.layout.toolbar_new_design, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so no parent layout parameters apply and the view is not attached
   * anywhere.
   */
  @NonNull
  public static ToolbarNewDesignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ToolbarNewDesignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ToolbarNewDesignBinding>inflateInternal(inflater, R.layout.toolbar_new_design, null, false, component);
  }

  /**
   * The view must come from toolbar_new_design for the returned cast to hold.
   */
  public static ToolbarNewDesignBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ToolbarNewDesignBinding bind(@NonNull View view, @Nullable Object component) {
    return (ToolbarNewDesignBinding)bind(component, view, R.layout.toolbar_new_design);
  }
}
