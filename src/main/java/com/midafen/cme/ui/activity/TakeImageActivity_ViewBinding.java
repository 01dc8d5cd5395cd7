/*
 * Binds TakeImageActivity's progress bar and dialog layout fields to views found under a source
 * view, and sends clicks on the camera, gallery and cancel buttons to the activity's
 * captureImageFromCamera, chooseImageFromGallery and cancel_btn methods. The constructor must run
 * before the activity touches those fields, and unbind reverses it by nulling the fields and
 * detaching every listener it set.
 */
package com.midafen.cme.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.midafen.cme.R;

public class TakeImageActivity_ViewBinding implements Unbinder {
  private TakeImageActivity target;

  /**
   * The button views are kept in fields only so that unbind can remove their click listeners
   * later.
   */
  private View view2131363153;

  private View view2131363147;

  private View view2131363137;

  public TakeImageActivity_ViewBinding(TakeImageActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public TakeImageActivity_ViewBinding(final TakeImageActivity target, View source) {
    this.target = target;

    View view;
    // A missing id makes the lookup throw; the quoted text names the field in that error message.
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
    target.mDialogLayout = Utils.findRequiredViewAsType(source, R.id.dialog, "field 'mDialogLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.camera_btn, "method 'captureImageFromCamera'");
    view2131363153 = view;
    // A debouncing listener drops repeat taps that arrive before the first click is handled, so a
    // double tap opens the camera once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.captureImageFromCamera();
      }
    });
    view = Utils.findRequiredView(source, R.id.gallery_btn, "method 'chooseImageFromGallery'");
    view2131363147 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseImageFromGallery();
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel_btn, "method 'cancel_btn'");
    view2131363137 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancel_btn();
      }
    });
  }

  @Override
  public void unbind() {
    TakeImageActivity target = this.target;
    // The target is nulled on the first call, so a second unbind always throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mProgressBar = null;
    target.mDialogLayout = null;

    view2131363153.setOnClickListener(null);
    view2131363153 = null;
    view2131363147.setOnClickListener(null);
    view2131363147 = null;
    view2131363137.setOnClickListener(null);
    view2131363137 = null;
  }
}
