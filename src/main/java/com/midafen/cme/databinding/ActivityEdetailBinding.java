/*
 * Declares typed, non-null references to the views of the activity_edetail layout, plus factory
 * methods that create or attach a binding for it. A subclass fills every field once through the
 * protected constructor. The inflate overloads build the layout and return its binding, and bind
 * wraps a view that was already inflated. The overloads without a component pass DataBindingUtil's
 * default component to the deprecated overloads that take one. No bindable variables are declared,
 * so the binding only gives access to views.
 */
package com.midafen.cme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.midafen.cme.R;

public abstract class ActivityEdetailBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout callRepLyt;

  @NonNull
  public final TextView callRepTxtVw;

  @NonNull
  public final LinearLayout chatRepLyt;

  @NonNull
  public final TextView chatRepTxtVw;

  /**
   * ActivityEdetailBindingImpl fills this from slot 0, which is the layout's root view.
   */
  @NonNull
  public final RelativeLayout constraintLayout;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final RelativeLayout customActionBar;

  @NonNull
  public final RelativeLayout customBottomNavBar;

  @NonNull
  public final ImageView imgVw;

  @NonNull
  public final LinearLayout next;

  @NonNull
  public final LinearLayout orderSampleLyt;

  @NonNull
  public final TextView orderSampleTxtVw;

  @NonNull
  public final ImageView orgNameImgVw;

  @NonNull
  public final TextView orgNameTxtVw;

  @NonNull
  public final LinearLayout previous;

  @NonNull
  public final ProgressBar progressBarLyt;

  @NonNull
  public final TextView titleTxtVw;

  @NonNull
  public final ImageView toolbarBack;

  @NonNull
  public final LinearLayout v1;

  @NonNull
  public final LinearLayout v2;

  @NonNull
  public final ViewPager viewPagerEdetail;

  /**
   * _localFieldCount is the number of observed fields the subclass tracks. The view arguments must
   * come in exactly this order: many share a type, so a swap would still compile but would bind
   * the wrong view.
   */
  protected ActivityEdetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout callRepLyt, TextView callRepTxtVw, LinearLayout chatRepLyt,
      TextView chatRepTxtVw, RelativeLayout constraintLayout, RelativeLayout container,
      RelativeLayout customActionBar, RelativeLayout customBottomNavBar, ImageView imgVw,
      LinearLayout next, LinearLayout orderSampleLyt, TextView orderSampleTxtVw,
      ImageView orgNameImgVw, TextView orgNameTxtVw, LinearLayout previous, ProgressBar progressBarLyt,
      TextView titleTxtVw, ImageView toolbarBack, LinearLayout v1, LinearLayout v2,
      ViewPager viewPagerEdetail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.callRepLyt = callRepLyt;
    this.callRepTxtVw = callRepTxtVw;
    this.chatRepLyt = chatRepLyt;
    this.chatRepTxtVw = chatRepTxtVw;
    this.constraintLayout = constraintLayout;
    this.container = container;
    this.customActionBar = customActionBar;
    this.customBottomNavBar = customBottomNavBar;
    this.imgVw = imgVw;
    this.next = next;
    this.orderSampleLyt = orderSampleLyt;
    this.orderSampleTxtVw = orderSampleTxtVw;
    this.orgNameImgVw = orgNameImgVw;
    this.orgNameTxtVw = orgNameTxtVw;
    this.previous = previous;
    this.progressBarLyt = progressBarLyt;
    this.titleTxtVw = titleTxtVw;
    this.toolbarBack = toolbarBack;
    this.v1 = v1;
    this.v2 = v2;
    this.viewPagerEdetail = viewPagerEdetail;
  }

  /**
   * Follows LayoutInflater rules. If attachToRoot is true, the inflated view is added to root. A
   * non-null root supplies layout parameters either way.
   */
  @NonNull
  public static ActivityEdetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityEdetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout by its resource id and returns the binding that the given component
    // creates for it.
    return ViewDataBinding.<ActivityEdetailBinding>inflateInternal(inflater, R.layout.activity_edetail, root, attachToRoot, component);
  }

  /**
   * Same as inflating with a null parent and attachToRoot false, as the overload below shows.
   */
  @NonNull
  public static ActivityEdetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityEdetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityEdetailBinding>inflateInternal(inflater, R.layout.activity_edetail, null, false, component);
  }

  @NonNull
  public static ActivityEdetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityEdetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind looks up the binding for this layout id, and the result is cast to this type.
    return (ActivityEdetailBinding)bind(component, view, R.layout.activity_edetail);
  }
}
