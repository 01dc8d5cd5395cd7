/*
 * Base type for the module list screen's layout, exposing each view with an id as a public final
 * field and holding one bindable variable, the ModuleListViewModel. The static inflate and bind
 * methods all end in ViewDataBinding.inflateInternal or bind with
 * R.layout.activity_revamped_module_list, and the overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). A concrete subclass locates the views, passes them in
 * constructor order and implements setModuleListViewModel.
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
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.midafen.cme.R;
import com.midafen.cme.ui.activity.revampedModuleList.viewModel.ModuleListViewModel;
import com.midafen.cme.ui.utils.NunitoBoldTextView;

public abstract class ActivityRevampedModuleListBinding extends ViewDataBinding {
  @NonNull
  public final BottomNavigationView bottomNavigationView;

  @NonNull
  public final TextView bottomTextVw;

  @NonNull
  public final CardView lastQuizContainer;

  @NonNull
  public final RelativeLayout masterQuizAttemptedLyt;

  @NonNull
  public final LinearLayout masterQuizNotAttemptedLyt;

  @NonNull
  public final RecyclerView moduleRecyclerview;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final LinearLayout progressBar;

  @NonNull
  public final ImageView questionMarkImgVw;

  @NonNull
  public final NunitoBoldTextView quizHeaderTxt;

  @NonNull
  public final ImageView quizLockImgVw;

  @NonNull
  public final TextView quizStatusTxtVw;

  @NonNull
  public final LinearLayout statContainer;

  @NonNull
  public final ImageView statusImgVw;

  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final NunitoBoldTextView totalQuizCnt;

  @NonNull
  public final TextView txtVw1;

  /**
   * Backing value for getModuleListViewModel; it is written only by the subclass's setter, so it
   * stays null until setModuleListViewModel or setVariable is called.
   */
  @Bindable
  protected ModuleListViewModel mModuleListViewModel;

  /**
   * Several parameters share a type, such as the three ImageViews and four TextViews, so passing
   * them in the wrong order would compile and silently swap fields.
   */
  protected ActivityRevampedModuleListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BottomNavigationView bottomNavigationView, TextView bottomTextVw,
      CardView lastQuizContainer, RelativeLayout masterQuizAttemptedLyt,
      LinearLayout masterQuizNotAttemptedLyt, RecyclerView moduleRecyclerview, ProgressBar progress,
      LinearLayout progressBar, ImageView questionMarkImgVw, NunitoBoldTextView quizHeaderTxt,
      ImageView quizLockImgVw, TextView quizStatusTxtVw, LinearLayout statContainer,
      ImageView statusImgVw, SwipeRefreshLayout swipeContainer, Toolbar toolbar,
      NunitoBoldTextView totalQuizCnt, TextView txtVw1) {
    // _localFieldCount tells the base class how many observable fields the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomNavigationView = bottomNavigationView;
    this.bottomTextVw = bottomTextVw;
    this.lastQuizContainer = lastQuizContainer;
    this.masterQuizAttemptedLyt = masterQuizAttemptedLyt;
    this.masterQuizNotAttemptedLyt = masterQuizNotAttemptedLyt;
    this.moduleRecyclerview = moduleRecyclerview;
    this.progress = progress;
    this.progressBar = progressBar;
    this.questionMarkImgVw = questionMarkImgVw;
    this.quizHeaderTxt = quizHeaderTxt;
    this.quizLockImgVw = quizLockImgVw;
    this.quizStatusTxtVw = quizStatusTxtVw;
    this.statContainer = statContainer;
    this.statusImgVw = statusImgVw;
    this.swipeContainer = swipeContainer;
    this.toolbar = toolbar;
    this.totalQuizCnt = totalQuizCnt;
    this.txtVw1 = txtVw1;
  }

  /**
   * The subclass decides whether storing the model also schedules a rebind.
   */
  public abstract void setModuleListViewModel(@Nullable ModuleListViewModel moduleListViewModel);

  @Nullable
  public ModuleListViewModel getModuleListViewModel() {
    return mModuleListViewModel;
  }

  @NonNull
  public static ActivityRevampedModuleListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent by delegating to the component overload with the default
    // component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityRevampedModuleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false the view is not added to root, though root can still supply
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRevampedModuleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and builds its binding in one call, typed by the explicit type argument.
    return ViewDataBinding.<ActivityRevampedModuleListBinding>inflateInternal(inflater, R.layout.activity_revamped_module_list, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityRevampedModuleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityRevampedModuleListBinding>inflateInternal(inflater, R.layout.activity_revamped_module_list, null, false, component);
  }

  /**
   * Binds a view that is already inflated instead of inflating a new one.
   */
  public static ActivityRevampedModuleListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRevampedModuleListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Gets the binding for view under this layout's id; the cast assumes view was inflated from
    // activity_revamped_module_list.
    return (ActivityRevampedModuleListBinding)bind(component, view, R.layout.activity_revamped_module_list);
  }
}
