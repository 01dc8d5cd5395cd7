/*
 * Wires the activity's views by id. The email label goes into emailID, and the Done view gets a
 * click listener that calls done(). unbind() reverses this once, and only once.
 */
package com.midafen.cme.ui.activity.registrationSuccessful;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.midafen.cme.R;

public class RegistrationSuccessfulActivity_ViewBinding implements Unbinder {
  private RegistrationSuccessfulActivity target;

  private View view7f0a0264;

  public RegistrationSuccessfulActivity_ViewBinding(RegistrationSuccessfulActivity target) {
    // Uses the window's decor view as the root, so the lookup covers the whole content layout set
    // by the activity.
    this(target, target.getWindow().getDecorView());
  }

  public RegistrationSuccessfulActivity_ViewBinding(final RegistrationSuccessfulActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws if no view with this id exists or if it is not a TextView, naming the field in the
    // message.
    target.emailID = Utils.findRequiredViewAsType(source, R.id.email_id, "field 'emailID'", TextView.class);
    view = Utils.findRequiredView(source, R.id.done, "method 'done'");
    view7f0a0264 = view;
    // The debouncing listener ignores a second click that arrives before the next frame, so a
    // double tap starts the dashboard only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.done();
      }
    });
  }

  @Override
  public void unbind() {
    RegistrationSuccessfulActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emailID = null;

    // Removing the listener drops the view's reference to the activity through the anonymous
    // class.
    view7f0a0264.setOnClickListener(null);
    view7f0a0264 = null;
  }
}
