/*
 * Binds CourseVideoActivity's view fields to views found in a layout, wires the back button, and
 * undoes both on unbind. The constructor looks up each required view by id and casts it, and fails
 * if a view is missing or has another type. unbind clears the fields and the click listener, and
 * it can succeed only once.
 */
package com.midafen.cme.ui.activity.courseVideo;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.exoplayer2.ui.PlayerView;
import com.midafen.cme.R;

public class CourseVideoActivity_ViewBinding implements Unbinder {
  private CourseVideoActivity target;

  private View toolbarBackView;

  public CourseVideoActivity_ViewBinding(CourseVideoActivity target) {
    // With no source view given, lookups start from the activity window's decor view, so the
    // activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public CourseVideoActivity_ViewBinding(final CourseVideoActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.toolbar_back, "field 'toolbarBack' and method 'goBack'");
    target.toolbarBack = Utils.castView(view, R.id.toolbar_back, "field 'toolbarBack'", ImageView.class);
    // The view is kept so that unbind can remove its listener after the field has been cleared.
    toolbarBackView = view;
    // goBack is wrapped in butterknife's debouncing click handler, which ignores clicks that come
    // too soon after one it has already taken.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goBack();
      }
    });
    target.videoContainer = Utils.findRequiredViewAsType(source, R.id.video_container, "field 'videoContainer'", FrameLayout.class);
    target.cameraContainer = Utils.findRequiredViewAsType(source, R.id.camera_container, "field 'cameraContainer'", FrameLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.video_loading, "field 'progressBar'", ProgressBar.class);
    target.playerView = Utils.findRequiredViewAsType(source, R.id.player_view, "field 'playerView'", PlayerView.class);
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.exo_progress, "field 'seekBar'", ExoSeekBar.class);
  }

  @Override
  public void unbind() {
    CourseVideoActivity target = this.target;
    // Any unbind after the first throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarBack = null;
    target.videoContainer = null;
    target.cameraContainer = null;
    target.progressBar = null;
    target.playerView = null;
    target.seekBar = null;

    // Removing the listener drops the anonymous listener's reference to the activity.
    toolbarBackView.setOnClickListener(null);
    toolbarBackView = null;
  }
}
