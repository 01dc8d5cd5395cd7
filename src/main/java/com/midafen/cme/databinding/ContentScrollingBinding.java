/*
 * Holds typed references to the five id'd views of the content_scrolling layout and offers the
 * inflate and bind factories that create them. Each overload without a component passes
 * DataBindingUtil's default component to a deprecated overload. That overload calls
 * inflateInternal or bind with R.layout.content_scrolling and casts the result. The concrete
 * subclass calls the protected constructor with views taken from its binding array, and the final
 * fields do not change after that.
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
import androidx.recyclerview.widget.RecyclerView;

import com.midafen.cme.R;

/**
 * Views of content_scrolling, the scrolling body of activity_k2p_details: title, description, the expert
 * carousel and the latest additions list.
 */
public abstract class ContentScrollingBinding extends ViewDataBinding {
  @NonNull
  public final TextView description;

  @NonNull
  public final RecyclerView expertRVw;

  @NonNull
  public final RecyclerView k2pLatestAdditionRecyclerVw;

  @NonNull
  public final TextView latestAdditionTxtVw;

  @NonNull
  public final TextView titleTextVw;

  /**
   * Parameters are in alphabetical field order, and the subclass must pass each view in the
   * matching position. Swapped RecyclerViews or TextViews would still compile.
   */
  protected ContentScrollingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView description, RecyclerView expertRVw, RecyclerView k2pLatestAdditionRecyclerVw, TextView latestAdditionTxtVw, TextView titleTextVw) {
    super(_bindingComponent, _root, _localFieldCount);
    this.description = description;
    this.expertRVw = expertRVw;
    this.k2pLatestAdditionRecyclerVw = k2pLatestAdditionRecyclerVw;
    this.latestAdditionTxtVw = latestAdditionTxtVw;
    this.titleTextVw = titleTextVw;
  }

  /**
   * When attachToRoot is true the inflated tree is added to root. When it is false, root only
   * supplies layout parameters.
   */
  @NonNull
  public static ContentScrollingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ContentScrollingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ContentScrollingBinding>inflateInternal(inflater, R.layout.content_scrolling, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the returned tree is unattached.
   */
  @NonNull
  public static ContentScrollingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ContentScrollingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attach false gives the same result as the three-argument form with no
    // parent.
    return ViewDataBinding.<ContentScrollingBinding>inflateInternal(inflater, R.layout.content_scrolling, null, false, component);
  }

  /**
   * Wraps a view already inflated from content_scrolling instead of inflating a new one.
   */
  public static ContentScrollingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ContentScrollingBinding bind(@NonNull View view, @Nullable Object component) {
    return (ContentScrollingBinding)bind(component, view, R.layout.content_scrolling);
  }
}
