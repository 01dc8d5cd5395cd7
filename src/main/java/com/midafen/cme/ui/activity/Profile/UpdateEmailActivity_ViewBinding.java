/*
 * Connects UpdateEmailActivity's @BindView fields and @OnClick methods to views in its layout. The
 * one-argument constructor searches the window's decor view. The two-argument constructor looks up
 * each id in source and throws if a view is missing or of the wrong type. It also attaches
 * debouncing click listeners that call verifyEmail and updateName. unbind nulls every field and
 * listener, and a second call throws.
 */
package com.midafen.cme.ui.activity.Profile;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.midafen.cme.R;

public class UpdateEmailActivity_ViewBinding implements Unbinder {
  private UpdateEmailActivity target;

  private View btnVerifyView;

  private View btnUpdateView;

  public UpdateEmailActivity_ViewBinding(UpdateEmailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UpdateEmailActivity_ViewBinding(final UpdateEmailActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mEmail = Utils.findRequiredViewAsType(source, R.id.email, "field 'mEmail'", TextView.class);
    target.mEmailLayout = Utils.findRequiredViewAsType(source, R.id.email_layout, "field 'mEmailLayout'", TextInputLayout.class);
    target.mProgressView = Utils.findRequiredViewAsType(source, R.id.progress_view, "field 'mProgressView'", FrameLayout.class);
    // The btn_verify view is both the mBtnVerify field and the click target, so one lookup serves
    // both. The description string names both for error messages.
    View view = Utils.findRequiredView(source, R.id.btn_verify, "field 'mBtnVerify' and method 'verifyEmail'");
    target.mBtnVerify = Utils.castView(view, R.id.btn_verify, "field 'mBtnVerify'", Button.class);
    btnVerifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.verifyEmail();
      }
    });
    // btn_update has no field, so only the listener reference is kept, which lets unbind detach
    // it.
    view = Utils.findRequiredView(source, R.id.btn_update, "method 'updateName'");
    btnUpdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.updateName();
      }
    });
  }

  @Override
  public void unbind() {
    UpdateEmailActivity target = this.target;
    // Clearing target first makes unbind single-use: any later call hits this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.mEmail = null;
    target.mEmailLayout = null;
    target.mProgressView = null;
    target.mBtnVerify = null;

    // Removing the listeners drops the references that tie the views to the activity through
    // target.
    btnVerifyView.setOnClickListener(null);
    btnVerifyView = null;
    btnUpdateView.setOnClickListener(null);
    btnUpdateView = null;
  }
}
