/*
 * Binds PollActivity's back-to-home view to its backToHome method with a debounced click listener,
 * and undoes that binding in unbind, after which this instance can't be reused.
 */
package com.midafen.cme.ui.activity.polls;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.midafen.cme.R;

public class PollActivity_ViewBinding implements Unbinder {
  private PollActivity target;

  private View backToHomeView;

  public PollActivity_ViewBinding(PollActivity target) {
    // Uses the window's decor view as the search root, so this constructor works only once the
    // activity's content view is set.
    this(target, target.getWindow().getDecorView());
  }

  public PollActivity_ViewBinding(final PollActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no view with this id, naming the target method in the message.
    view = Utils.findRequiredView(source, R.id.backToHome, "method 'backToHome'");
    backToHomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backToHome();
      }
    });
  }

  @Override
  public void unbind() {
    PollActivity target = this.target;
    // A second unbind call ends here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    backToHomeView.setOnClickListener(null);
    backToHomeView = null;
  }
}
