/*
 * Abstract binding for searchable_spinner_fragment. Its static inflate and bind factories all end
 * in ViewDataBinding's inflateInternal or bind with that layout id. The library then returns the
 * generated subclass, which fills the two final view fields through the protected constructor. The
 * overloads without a component argument substitute DataBindingUtil's default component, and the
 * ones that take a component are deprecated.
 */
package com.midafen.cme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.midafen.cme.R;

/**
 * Holds one typed reference per id'd view of searchable_spinner_fragment.
 */
public abstract class SearchableSpinnerFragmentBinding extends ViewDataBinding {
  @NonNull
  public final EditText etSearch;

  @NonNull
  public final RecyclerView rvCity;

  protected SearchableSpinnerFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText etSearch, RecyclerView rvCity) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.rvCity = rvCity;
  }

  @NonNull
  public static SearchableSpinnerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout parameters for the inflated root element; attachToRoot decides whether
    // the tree is also added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SearchableSpinnerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SearchableSpinnerFragmentBinding>inflateInternal(inflater, R.layout.searchable_spinner_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static SearchableSpinnerFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SearchableSpinnerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent with attachToRoot false, so no parent layout parameters apply and the
    // tree stays detached.
    return ViewDataBinding.<SearchableSpinnerFragmentBinding>inflateInternal(inflater, R.layout.searchable_spinner_fragment, null, false, component);
  }

  public static SearchableSpinnerFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SearchableSpinnerFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a searchable_spinner_fragment tree, since that layout id is
    // what the library uses to build and return this binding type.
    return (SearchableSpinnerFragmentBinding)bind(component, view, R.layout.searchable_spinner_fragment);
  }
}
