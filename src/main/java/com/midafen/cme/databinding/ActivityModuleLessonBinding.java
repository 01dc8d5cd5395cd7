/*
 * Gives typed access to the six views of R.layout.activity_module_lesson and carries one layout
 * variable, a ModuleListViewModel, through an abstract setter and a plain getter. Instances come
 * from the static inflate and bind factories, all of which route to ViewDataBinding with this
 * layout id. The variable starts null and is filled through setModuleListViewModel once a binding
 * exists.
 */
package com.midafen.cme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;
import com.midafen.cme.R;
import com.midafen.cme.ui.activity.revampedModuleList.viewModel.ModuleListViewModel;

public abstract class ActivityModuleLessonBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final BottomNavigationView bottomNavigation;

  @NonNull
  public final FrameLayout progress;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final Toolbar toolbarWidget;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Protected and marked Bindable so that a subclass can store the model and the data binding
   * library can treat moduleListViewModel as a layout variable. It stays null until a setter runs.
   */
  @Bindable
  protected ModuleListViewModel mModuleListViewModel;

  /**
   * Only views reach this constructor; the model is not a parameter and must be supplied
   * afterwards through the setter.
   */
  protected ActivityModuleLessonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, BottomNavigationView bottomNavigation, FrameLayout progress,
      TabLayout tabs, Toolbar toolbarWidget, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.bottomNavigation = bottomNavigation;
    this.progress = progress;
    this.tabs = tabs;
    this.toolbarWidget = toolbarWidget;
    this.viewPager = viewPager;
  }

  /**
   * Abstract so that the concrete binding decides what storing a new model involves; null is an
   * accepted argument.
   */
  public abstract void setModuleListViewModel(@Nullable ModuleListViewModel moduleListViewModel);

  @Nullable
  public ModuleListViewModel getModuleListViewModel() {
    return mModuleListViewModel;
  }

  @NonNull
  public static ActivityModuleLessonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityModuleLessonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityModuleLessonBinding>inflateInternal(inflater, R.layout.activity_module_lesson, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityModuleLessonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityModuleLessonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityModuleLessonBinding>inflateInternal(inflater, R.layout.activity_module_lesson, null, false, component);
  }

  /**
   * Use this for a view already inflated from R.layout.activity_module_lesson; the model still has
   * to be set on the returned binding.
   */
  public static ActivityModuleLessonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityModuleLessonBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityModuleLessonBinding)bind(component, view, R.layout.activity_module_lesson);
  }
}
