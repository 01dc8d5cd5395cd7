/*
 * Gives typed final access to five views of fragment_edetail_video: a RelativeLayout, a
 * LinearLayout, two TextViews and a ProgressBar. The inflate overloads build the tree from
 * R.layout.fragment_edetail_video, and the bind overloads wrap an existing one. Overloads without
 * a component pass DataBindingUtil.getDefaultComponent() to the deprecated ones. All paths run
 * through ViewDataBinding, after which a subclass fills the fields via the protected constructor.
 */
package com.midafen.cme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.midafen.cme.R;

public abstract class FragmentEdetailVideoBinding extends ViewDataBinding {
  /**
   * The subclass fills this from slot 0, the root, so container is also the binding's root view.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final TextView headerMsgTxtVw;

  @NonNull
  public final TextView headerTitleTxtVw;

  @NonNull
  public final ProgressBar videoLoading;

  /**
   * Parameters are alphabetical by field name. headerMsgTxtVw and headerTitleTxtVw are both
   * TextView, so their order must match exactly or the two fields are crossed without a compile
   * error.
   */
  protected FragmentEdetailVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout container, LinearLayout headerLayout, TextView headerMsgTxtVw,
      TextView headerTitleTxtVw, ProgressBar videoLoading) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.headerLayout = headerLayout;
    this.headerMsgTxtVw = headerMsgTxtVw;
    this.headerTitleTxtVw = headerTitleTxtVw;
    this.videoLoading = videoLoading;
  }

  @NonNull
  public static FragmentEdetailVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and defers to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentEdetailVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates by resource id; the tree is added to root only when attachToRoot is true.
    return ViewDataBinding.<FragmentEdetailVideoBinding>inflateInternal(inflater, R.layout.fragment_edetail_video, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEdetailVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Supplies the default component and defers to the two-argument overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentEdetailVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and false, so the returned tree is detached.
    return ViewDataBinding.<FragmentEdetailVideoBinding>inflateInternal(inflater, R.layout.fragment_edetail_video, null, false, component);
  }

  public static FragmentEdetailVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEdetailVideoBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the inherited result; the view should be the root of a fragment_edetail_video tree.
    return (FragmentEdetailVideoBinding)bind(component, view, R.layout.fragment_edetail_video);
  }
}
