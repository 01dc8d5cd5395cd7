/*
 * Binds the activity's toolbar back view to goBack through a debounced click listener, and removes
 * that listener on unbind.
 */
package com.midafen.cme.ui.fragment.myCourse;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.midafen.cme.R;

public class NormalVideoPlayerActivity_ViewBinding implements Unbinder {
  private NormalVideoPlayerActivity target;

  private View toolbarBackView;

  @UiThread
  public NormalVideoPlayerActivity_ViewBinding(NormalVideoPlayerActivity target) {
    // Uses the window's decor view as the search root, so the whole activity layout is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NormalVideoPlayerActivity_ViewBinding(final NormalVideoPlayerActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws if the layout has no toolbar_back view.
    view = Utils.findRequiredView(source, R.id.toolbar_back, "method 'goBack'");
    toolbarBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    toolbarBackView.setOnClickListener(null);
    toolbarBackView = null;
  }
}
