/*
 * Finds the activity's views by id, assigns them to its bound fields, and wires the update button
 * to updateName through a debouncing click listener. The one-argument constructor searches from
 * the window's decor view. unbind clears the fields and the button listener; it may run once, and
 * a second call throws IllegalStateException.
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

public class UpdateRegNoActivity_ViewBinding implements Unbinder {
  private UpdateRegNoActivity target;

  private View btnUpdateView;

  public UpdateRegNoActivity_ViewBinding(UpdateRegNoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UpdateRegNoActivity_ViewBinding(final UpdateRegNoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mRegNo = Utils.findRequiredViewAsType(source, R.id.reg_no, "field 'mRegNo'", TextView.class);
    target.mRegNoLayout = Utils.findRequiredViewAsType(source, R.id.reg_no_layout, "field 'mRegNoLayout'", TextInputLayout.class);
    target.mProgressView = Utils.findRequiredViewAsType(source, R.id.progress_view, "field 'mProgressView'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_update, "method 'updateName'");
    // The button is kept so unbind can remove its listener, which holds a reference to the target
    // activity.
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
    UpdateRegNoActivity target = this.target;
    // The target is nulled before the fields, so a repeated unbind hits this check instead of
    // clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.mRegNo = null;
    target.mRegNoLayout = null;
    target.mProgressView = null;

    btnUpdateView.setOnClickListener(null);
    btnUpdateView = null;
  }
}
