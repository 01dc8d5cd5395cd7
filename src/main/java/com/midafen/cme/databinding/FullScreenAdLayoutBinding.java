/*
 * Binds the full-screen ad layout and exposes its container, image view, video view, close icon
 * and progress bar as final fields. Every inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.full_screen_ad_layout. The short overloads
 * pass DataBindingUtil's default component.
 */
package com.midafen.cme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.midafen.cme.R;

public abstract class FullScreenAdLayoutBinding extends ViewDataBinding {
  /**
   * The root container of the layout.
   */
  @NonNull
  public final ConstraintLayout adContainer;

  @NonNull
  public final ImageView ivAdImage;

  /**
   * The video view, held alongside ivAdImage so either kind of ad can be shown in the same layout.
   */
  @NonNull
  public final VideoView ivAdVideo;

  @NonNull
  public final ImageView ivCloseDialog;

  @NonNull
  public final ProgressBar progressAd;

  /**
   * Only stores the views. _localFieldCount is handed to ViewDataBinding.
   */
  protected FullScreenAdLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout adContainer, ImageView ivAdImage, VideoView ivAdVideo,
      ImageView ivCloseDialog, ProgressBar progressAd) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer = adContainer;
    this.ivAdImage = ivAdImage;
    this.ivAdVideo = ivAdVideo;
    this.ivCloseDialog = ivCloseDialog;
    this.progressAd = progressAd;
  }

  @NonNull
  public static FullScreenAdLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FullScreenAdLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root is used only for layout parameters.
    return ViewDataBinding.<FullScreenAdLayoutBinding>inflateInternal(inflater, R.layout.full_screen_ad_layout, root, attachToRoot, component);
  }

  @NonNull
  public static FullScreenAdLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FullScreenAdLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the result is detached.
    return ViewDataBinding.<FullScreenAdLayoutBinding>inflateInternal(inflater, R.layout.full_screen_ad_layout, null, false, component);
  }

  public static FullScreenAdLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FullScreenAdLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view whose layout is full_screen_ad_layout, as the cast shows.
    return (FullScreenAdLayoutBinding)bind(component, view, R.layout.full_screen_ad_layout);
  }
}
