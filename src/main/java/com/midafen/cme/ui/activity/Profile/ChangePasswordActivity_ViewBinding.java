/*
 * Connects ChangePasswordActivity's annotated fields and its update button to views in a layout,
 * and undoes that on unbind. The constructor looks up each view by id, failing if one is absent or
 * of the wrong type, and wires the button to updateName. unbind clears every field reference and
 * removes the click listener.
 */
package com.midafen.cme.ui.activity.Profile;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.midafen.cme.R;

public class ChangePasswordActivity_ViewBinding implements Unbinder {
  private ChangePasswordActivity target;

  private View btnUpdateView;

  /**
   * Uses the window's decor view as the lookup root, so the activity's layout must already be set
   * when this runs.
   */
  public ChangePasswordActivity_ViewBinding(ChangePasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChangePasswordActivity_ViewBinding(final ChangePasswordActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mPassword = Utils.findRequiredViewAsType(source, R.id.password, "field 'mPassword'", TextView.class);
    target.mRePassword = Utils.findRequiredViewAsType(source, R.id.re_password, "field 'mRePassword'", TextView.class);
    target.mPasswordLayout = Utils.findRequiredViewAsType(source, R.id.password_layout, "field 'mPasswordLayout'", TextInputLayout.class);
    target.mRePasswordLayout = Utils.findRequiredViewAsType(source, R.id.re_password_layout, "field 'mRePasswordLayout'", TextInputLayout.class);
    target.mProgressView = Utils.findRequiredViewAsType(source, R.id.progress_view, "field 'mProgressView'", FrameLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_update, "method 'updateName'");
    btnUpdateView = view;
    // The debouncing listener drops a repeat click that arrives before the previous one has been
    // handled. This limits duplicate password requests from quick double taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.updateName();
      }
    });
  }

  @Override
  public void unbind() {
    ChangePasswordActivity target = this.target;
    // A second unbind throws, since target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.mPassword = null;
    target.mRePassword = null;
    target.mPasswordLayout = null;
    target.mRePasswordLayout = null;
    target.mProgressView = null;

    btnUpdateView.setOnClickListener(null);
    btnUpdateView = null;
  }
}
