/*
 * Declares typed fields for the views of activity_webinar and its webinarViewModel variable. It
 * also provides static factories that inflate the layout or bind an existing view. Every overload
 * ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.activity_webinar,
 * and overloads without a component pass DataBindingUtil.getDefaultComponent(). The concrete
 * binding built there fills the final fields through the protected constructor and implements
 * setWebinarViewModel.
 */
package com.midafen.cme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.midafen.cme.R;
import com.midafen.cme.ui.activity.webinar.viewModel.WebinarViewModel;
import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;

/**
 * Views of activity_webinar: the back arrow, the refresh container and the two webinar lists with the
 * upcoming list's page indicator.
 */
public abstract class ActivityWebinarBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backArrow;

  @NonNull
  public final ScrollingPagerIndicator indicator;

  @NonNull
  public final RecyclerView previousWebinarsRecyclerVw;

  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  @NonNull
  public final RecyclerView upcomingWebinarsRecyclerVw;

  /**
   * Written by setWebinarViewModel in the implementation and read back by getWebinarViewModel. It
   * stays null until set.
   */
  @Bindable
  protected WebinarViewModel mWebinarViewModel;

  /**
   * Views arrive in field-name order. The implementation passes 0 for _localFieldCount because it
   * observes nothing.
   */
  protected ActivityWebinarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backArrow, ScrollingPagerIndicator indicator, RecyclerView previousWebinarsRecyclerVw, SwipeRefreshLayout swipeContainer, RecyclerView upcomingWebinarsRecyclerVw) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backArrow = backArrow;
    this.indicator = indicator;
    this.previousWebinarsRecyclerVw = previousWebinarsRecyclerVw;
    this.swipeContainer = swipeContainer;
    this.upcomingWebinarsRecyclerVw = upcomingWebinarsRecyclerVw;
  }

  /**
   * The implementation only stores the value, so a later getWebinarViewModel returns it unchanged.
   */
  public abstract void setWebinarViewModel(@Nullable WebinarViewModel webinarViewModel);

  @Nullable
  public WebinarViewModel getWebinarViewModel() {
    return mWebinarViewModel;
  }

  @NonNull
  public static ActivityWebinarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWebinarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Returns the binding tied to the new root view. With attachToRoot true, that root is also
    // added to root.
    return ViewDataBinding.<ActivityWebinarBinding>inflateInternal(inflater, R.layout.activity_webinar, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWebinarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWebinarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the caller must add getRoot() to a container
    // itself.
    return ViewDataBinding.<ActivityWebinarBinding>inflateInternal(inflater, R.layout.activity_webinar, null, false, component);
  }

  public static ActivityWebinarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWebinarBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view being the root of an activity_webinar inflation.
    return (ActivityWebinarBinding)bind(component, view, R.layout.activity_webinar);
  }
}
