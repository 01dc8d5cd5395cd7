/*
 * Wires LegalFragment's terms and privacy views to its terms and privacy methods through debounced
 * click listeners, and undoes that wiring on unbind.
 */
package com.midafen.cme.ui.fragment.legal;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.midafen.cme.R;

public class LegalFragment_ViewBinding implements Unbinder {
  private LegalFragment target;

  private View termsOfUseView;
  private View privacyPolicyView;

  @UiThread
  public LegalFragment_ViewBinding(final LegalFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks the view; the string names the bound method in
    // that error.
    view = Utils.findRequiredView(source, R.id.terms_of_use, "method 'terms'");
    termsOfUseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.terms();
      }
    });
    view = Utils.findRequiredView(source, R.id.privacy_policy, "method 'privacy'");
    privacyPolicyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.privacy();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind throws because the first one cleared target. Removing the listeners stops
    // the views from calling into the fragment after unbinding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    termsOfUseView.setOnClickListener(null);
    termsOfUseView = null;
    privacyPolicyView.setOnClickListener(null);
    privacyPolicyView = null;
  }
}
