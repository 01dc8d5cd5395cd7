/*
 * Connects clicks on LoginActivity's mail, call and login views to the matching activity methods.
 * When only the activity is given, views are looked up from its window decor view. Each listener
 * is a DebouncingOnClickListener, which drops rapid repeat clicks. unbind clears the target and
 * removes all three listeners.
 */
package com.midafen.cme.ui.activity.newLoginWithOtp;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.midafen.cme.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View view2131362854;

  private View view2131362095;

  private View view2131362843;

  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, and the description names the
    // method that would have been bound.
    view = Utils.findRequiredView(source, R.id.mail, "method 'mail'");
    view2131362854 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.mail();
      }
    });
    view = Utils.findRequiredView(source, R.id.call, "method 'call'");
    view2131362095 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.call();
      }
    });
    view = Utils.findRequiredView(source, R.id.login_button_enabled, "method 'login'");
    view2131362843 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.login();
      }
    });
  }

  @Override
  public void unbind() {
    // A null target means unbind already ran, so a second call throws instead of touching the
    // cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131362854.setOnClickListener(null);
    view2131362854 = null;
    view2131362095.setOnClickListener(null);
    view2131362095 = null;
    view2131362843.setOnClickListener(null);
    view2131362843 = null;
  }
}
