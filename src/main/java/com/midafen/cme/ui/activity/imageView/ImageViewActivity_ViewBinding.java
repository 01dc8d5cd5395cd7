/*
 * Connects ImageViewActivity's annotated fields and click methods to views under a source view, in
 * the Butter Knife style. The constructor looks up each required view by id and assigns it to the
 * activity field. It wires the back and download buttons to goBack and downloadImage. Both button
 * views are kept so that unbind can remove their listeners and null every bound field. A binder
 * can be unbound only once.
 */
package com.midafen.cme.ui.activity.imageView;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jsibbold.zoomage.ZoomageView;
import com.midafen.cme.R;

public class ImageViewActivity_ViewBinding implements Unbinder {
  private ImageViewActivity target;

  private View toolbarBackView;
  private View toolbarDownloadView;

  @UiThread
  public ImageViewActivity_ViewBinding(ImageViewActivity target) {
    // Uses the window's decor view as the root, so this must run after the activity has set its
    // content view; otherwise the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ImageViewActivity_ViewBinding(final ImageViewActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent. The description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.toolbar_back, "field 'toolbarBack' and method 'goBack'");
    target.toolbarBack = Utils.castView(view, R.id.toolbar_back, "field 'toolbarBack'", ImageView.class);
    // The view is kept so unbind can detach its click listener later.
    toolbarBackView = view;
    // The debouncing listener ignores further clicks until the current one has been handled, so a
    // double tap calls goBack once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.toolbar_download, "field 'toolbarDownload' and method 'downloadImage'");
    target.toolbarDownload = Utils.castView(view, R.id.toolbar_download, "field 'toolbarDownload'", ImageView.class);
    toolbarDownloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.downloadImage();
      }
    });
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.fullscreenImage = Utils.findRequiredViewAsType(source, R.id.fullscreen_image, "field 'fullscreenImage'", ZoomageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImageViewActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarBack = null;
    target.toolbarDownload = null;
    target.toolbarTitle = null;
    target.fullscreenImage = null;

    toolbarBackView.setOnClickListener(null);
    toolbarBackView = null;
    toolbarDownloadView.setOnClickListener(null);
    toolbarDownloadView = null;
  }
}
