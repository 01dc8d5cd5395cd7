/*
 * Declares the typed binding for elastic_search_activity and the static ways to get one. Every
 * inflate overload ends in ViewDataBinding.inflateInternal with R.layout.elastic_search_activity,
 * and both bind overloads end in ViewDataBinding.bind with the same id. The one-argument forms
 * only add DataBindingUtil's default component. The concrete subclass passes the mapped views to
 * the protected constructor, which stores them in the final fields.
 */
package com.midafen.cme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.midafen.cme.R;

/**
 * Views of elastic_search_activity: the included toolbar_new_design and the fragment container.
 */
public abstract class ElasticSearchActivityBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  /**
   * Holds the binding object of the included toolbar layout rather than a View.
   */
  @NonNull
  public final ToolbarNewDesignBinding toolBarLayout;

  protected ElasticSearchActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, ToolbarNewDesignBinding toolBarLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.toolBarLayout = toolBarLayout;
  }

  @NonNull
  public static ElasticSearchActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ElasticSearchActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ElasticSearchActivityBinding>inflateInternal(inflater, R.layout.elastic_search_activity, root, attachToRoot, component);
  }

  @NonNull
  public static ElasticSearchActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root is not attached and its layout_ attributes are not
    // applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ElasticSearchActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ElasticSearchActivityBinding>inflateInternal(inflater, R.layout.elastic_search_activity, null, false, component);
  }

  /**
   * Only valid for a view inflated from elastic_search_activity; the result is cast to this type.
   */
  public static ElasticSearchActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ElasticSearchActivityBinding bind(@NonNull View view, @Nullable Object component) {
    return (ElasticSearchActivityBinding)bind(component, view, R.layout.elastic_search_activity);
  }
}
