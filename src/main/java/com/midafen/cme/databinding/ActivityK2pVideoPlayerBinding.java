/*
 * Exposes the three views of R.layout.activity_k2p_video_player (a ConstraintLayout, an ExoPlayer
 * PlayerView and a ProgressBar) as final fields. The binding is created either by inflating that
 * layout or by attaching to a view already inflated from it. The plain inflate and bind overloads
 * add DataBindingUtil.getDefaultComponent() and forward to deprecated overloads, which end in
 * ViewDataBinding's inflateInternal or bind with this layout id.
 */
package com.midafen.cme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.PlayerView;
import com.midafen.cme.R;

public abstract class ActivityK2pVideoPlayerBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout fullscreenContent;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final ProgressBar videoLoading;

  /**
   * Forwards the component, root and local field count to ViewDataBinding, then stores the three
   * views. Because their types all differ, passing them out of order would not compile.
   */
  protected ActivityK2pVideoPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout fullscreenContent, PlayerView playerView, ProgressBar videoLoading) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fullscreenContent = fullscreenContent;
    this.playerView = playerView;
    this.videoLoading = videoLoading;
  }

  /**
   * Root may be null, in which case attachToRoot has no effect and the caller must place the
   * returned root view itself.
   */
  @NonNull
  public static ActivityK2pVideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityK2pVideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityK2pVideoPlayerBinding>inflateInternal(inflater, R.layout.activity_k2p_video_player, root, attachToRoot, component);
  }

  /**
   * Leaves the root unattached; the caller is responsible for putting binding.getRoot() into a
   * window or a parent.
   */
  @NonNull
  public static ActivityK2pVideoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityK2pVideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityK2pVideoPlayerBinding>inflateInternal(inflater, R.layout.activity_k2p_video_player, null, false, component);
  }

  public static ActivityK2pVideoPlayerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityK2pVideoPlayerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the view came from R.layout.activity_k2p_video_player, because the
    // layout id decides which binding class the library creates.
    return (ActivityK2pVideoPlayerBinding)bind(component, view, R.layout.activity_k2p_video_player);
  }
}
