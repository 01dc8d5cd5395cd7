/*
 * Binds the search list dialog layout for Android data binding and exposes its app bar, list,
 * progress bar and nested toolbar binding as final fields. The short inflate and bind overloads
 * pass DataBindingUtil's default component to the component-taking overloads. Those overloads call
 * ViewDataBinding.inflateInternal or bind with R.layout.fragment_search_list_dialog_list_dialog,
 * so every factory path resolves the same layout. A concrete subclass supplies the actual views
 * through the protected constructor.
 */
package com.midafen.cme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.midafen.cme.R;

public abstract class FragmentSearchListDialogListDialogBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final RecyclerView listRv;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * The toolbar comes from an included layout, so it is held as its own binding rather than a
   * View, and callers reach the toolbar's views through it.
   */
  @NonNull
  public final ToolbarNewDesignBinding toolBarLayout;

  /**
   * Only stores the views it is given. _localFieldCount tells ViewDataBinding how many observable
   * local fields the subclass tracks.
   */
  protected FragmentSearchListDialogListDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBarLayout, RecyclerView listRv, ProgressBar progressBar,
      ToolbarNewDesignBinding toolBarLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.listRv = listRv;
    this.progressBar = progressBar;
    this.toolBarLayout = toolBarLayout;
  }

  @NonNull
  public static FragmentSearchListDialogListDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component, so this overload behaves like the component
    // overload called with DataBindingUtil.getDefaultComponent().
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSearchListDialogListDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root. With false, root only supplies
    // layout parameters.
    return ViewDataBinding.<FragmentSearchListDialogListDialogBinding>inflateInternal(inflater, R.layout.fragment_search_list_dialog_list_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSearchListDialogListDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSearchListDialogListDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the view is detached and gets no parent layout
    // parameters.
    return ViewDataBinding.<FragmentSearchListDialogListDialogBinding>inflateInternal(inflater, R.layout.fragment_search_list_dialog_list_dialog, null, false, component);
  }

  public static FragmentSearchListDialogListDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSearchListDialogListDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view having been inflated from this layout.
    return (FragmentSearchListDialogListDialogBinding)bind(component, view, R.layout.fragment_search_list_dialog_list_dialog);
  }
}
