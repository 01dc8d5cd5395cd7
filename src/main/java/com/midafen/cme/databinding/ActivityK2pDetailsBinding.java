/*
 * Holds typed references to the views of the activity_k2p_details layout, including the nested
 * binding for its included content layout, and offers static factories that either inflate that
 * layout or attach to a view already inflated. Every factory ends in ViewDataBinding's
 * inflateInternal or bind with R.layout.activity_k2p_details, so the object returned is the
 * binding the data binding mapper produces for that layout. The view fields are final and set once
 * by the constructor.
 */
package com.midafen.cme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.midafen.cme.R;

public abstract class ActivityK2pDetailsBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final CardView cardView;

  /**
   * Binding of the included layout rather than a plain view; the views inside it are reached
   * through this object.
   */
  @NonNull
  public final ContentScrollingBinding content;

  @NonNull
  public final TextView durationTimeTxtVw;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final ImageView headerImageView;

  @NonNull
  public final ImageView mainImageView;

  @NonNull
  public final CoordinatorLayout parentCoordinatorLayout;

  @NonNull
  public final MaterialCardView playNow;

  @NonNull
  public final TextView playNowTitleTxtVw;

  @NonNull
  public final FrameLayout progressBarLyt;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CollapsingToolbarLayout toolbarLayout;

  @NonNull
  public final TextView totalRatingTxtVw;

  /**
   * Receives views already located by a subclass; _localFieldCount goes to the base class to size
   * its table of observed fields.
   */
  protected ActivityK2pDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, CardView cardView, ContentScrollingBinding content,
      TextView durationTimeTxtVw, FloatingActionButton fab, ImageView headerImageView,
      ImageView mainImageView, CoordinatorLayout parentCoordinatorLayout, MaterialCardView playNow,
      TextView playNowTitleTxtVw, FrameLayout progressBarLyt, Toolbar toolbar,
      CollapsingToolbarLayout toolbarLayout, TextView totalRatingTxtVw) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.cardView = cardView;
    this.content = content;
    this.durationTimeTxtVw = durationTimeTxtVw;
    this.fab = fab;
    this.headerImageView = headerImageView;
    this.mainImageView = mainImageView;
    this.parentCoordinatorLayout = parentCoordinatorLayout;
    this.playNow = playNow;
    this.playNowTitleTxtVw = playNowTitleTxtVw;
    this.progressBarLyt = progressBarLyt;
    this.toolbar = toolbar;
    this.toolbarLayout = toolbarLayout;
    this.totalRatingTxtVw = totalRatingTxtVw;
  }

  /**
   * Uses the default DataBindingComponent held by DataBindingUtil, which is null when none has
   * been set.
   */
  @NonNull
  public static ActivityK2pDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityK2pDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The layout is inflated with no parent and is not attached, so no parent layout params are
    // applied to its root.
    return ViewDataBinding.<ActivityK2pDetailsBinding>inflateInternal(inflater, R.layout.activity_k2p_details, null, false, component);
  }

  /**
   * When attachToRoot is false, root only supplies layout params; when it is true, the inflated
   * tree is added to root.
   */
  @NonNull
  public static ActivityK2pDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityK2pDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityK2pDetailsBinding>inflateInternal(inflater, R.layout.activity_k2p_details, root, attachToRoot, component);
  }

  /**
   * Binds a view inflated elsewhere; the view must come from activity_k2p_details because the
   * result is cast to this type.
   */
  @NonNull
  public static ActivityK2pDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityK2pDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityK2pDetailsBinding)bind(component, view, R.layout.activity_k2p_details);
  }
}
