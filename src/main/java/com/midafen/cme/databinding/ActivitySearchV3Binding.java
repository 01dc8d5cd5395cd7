/*
 * Declares the typed view fields and the searchViewModel variable for the activity_search_v3
 * layout. It also provides static factories that either inflate that layout or bind a view already
 * inflated from it. Every inflate and bind overload ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.activity_search_v3. The concrete binding built there fills
 * the final fields through the protected constructor. Overloads that take no component pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.midafen.cme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.midafen.cme.R;
import com.midafen.cme.ui.activity.searchActivity.viewModel.SearchViewModel;

/**
 * Views of activity_search_v3. toolbarSearch is the binding of the included toolbar_search layout.
 */
public abstract class ActivitySearchV3Binding extends ViewDataBinding {
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView searchResult;

  @NonNull
  public final TextView searchResultTextVw;

  @NonNull
  public final RecyclerView searchSuggestion;

  @NonNull
  public final ToolbarSearchBinding toolbarSearch;

  @Bindable
  protected SearchViewModel mSearchViewModel;

  /**
   * Views arrive in field-name order, not layout order. The implementation passes 1 for
   * _localFieldCount because it watches the included toolbar binding as local field 0.
   */
  protected ActivitySearchV3Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar progressBar, RecyclerView searchResult, TextView searchResultTextVw, RecyclerView searchSuggestion, ToolbarSearchBinding toolbarSearch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.searchResult = searchResult;
    this.searchResultTextVw = searchResultTextVw;
    this.searchSuggestion = searchSuggestion;
    this.toolbarSearch = toolbarSearch;
  }

  /**
   * The implementation stores the value here. getSearchViewModel returns the last value passed, or
   * null before any call.
   */
  public abstract void setSearchViewModel(@Nullable SearchViewModel searchViewModel);

  @Nullable
  public SearchViewModel getSearchViewModel() {
    return mSearchViewModel;
  }

  @NonNull
  public static ActivitySearchV3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySearchV3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal returns the binding attached to the new root view. With attachToRoot true,
    // that root is also added to root.
    return ViewDataBinding.<ActivitySearchV3Binding>inflateInternal(inflater, R.layout.activity_search_v3, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySearchV3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySearchV3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the caller must add getRoot() to a container
    // itself.
    return ViewDataBinding.<ActivitySearchV3Binding>inflateInternal(inflater, R.layout.activity_search_v3, null, false, component);
  }

  public static ActivitySearchV3Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySearchV3Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on view being the root of an activity_search_v3 inflation, so that the
    // binding found for that layout id is of this type.
    return (ActivitySearchV3Binding)bind(component, view, R.layout.activity_search_v3);
  }
}
