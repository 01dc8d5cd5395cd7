/*
 * Connects UpdateNameActivity's @BindView fields and its update click to views in the layout. The
 * one-argument constructor searches the window's decor view. The two-argument constructor looks up
 * each id in source, throwing if a view is missing or has the wrong type. It also gives btn_update
 * a debouncing listener that calls updateName. unbind nulls the fields and that listener once; a
 * repeat call throws.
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

public class UpdateNameActivity_ViewBinding implements Unbinder {
  private UpdateNameActivity target;

  private View btnUpdateView;

  public UpdateNameActivity_ViewBinding(UpdateNameActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UpdateNameActivity_ViewBinding(final UpdateNameActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mFirstName = Utils.findRequiredViewAsType(source, R.id.first_name, "field 'mFirstName'", TextView.class);
    target.mLastName = Utils.findRequiredViewAsType(source, R.id.last_name, "field 'mLastName'", TextView.class);
    target.firstLayout = Utils.findRequiredViewAsType(source, R.id.firstname_layout, "field 'firstLayout'", TextInputLayout.class);
    target.lastLayout = Utils.findRequiredViewAsType(source, R.id.lastname_layout, "field 'lastLayout'", TextInputLayout.class);
    target.mProgressView = Utils.findRequiredViewAsType(source, R.id.progress_view, "field 'mProgressView'", FrameLayout.class);
    // btn_update has no field, so this reference is kept only so that unbind can detach the
    // listener.
    View view = Utils.findRequiredView(source, R.id.btn_update, "method 'updateName'");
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
    UpdateNameActivity target = this.target;
    // target is cleared right after this check, so a second unbind always fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.mFirstName = null;
    target.mLastName = null;
    target.firstLayout = null;
    target.lastLayout = null;
    target.mProgressView = null;

    // Detaching the listener drops the view's reference to the activity held through target.
    btnUpdateView.setOnClickListener(null);
    btnUpdateView = null;
  }
}
