/*
 * Looks up the activity's views by id, stores them in its annotated fields and wires the next and
 * toolbar back buttons to next() and goToLogin(). A lookup throws if an id is missing or a view
 * has the wrong type, and the message names the field. unbind() reverses all of this exactly once:
 * it nulls the fields and detaches both click listeners, and it throws if called a second time.
 */
package com.midafen.cme.ui.activity.mobileVerification;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.hbb20.CountryCodePicker;
import com.midafen.cme.R;

public class MobileVerificationActivity_ViewBinding implements Unbinder {
  private MobileVerificationActivity target;

  private View view7f0a0486;

  private View view7f0a06f8;

  public MobileVerificationActivity_ViewBinding(MobileVerificationActivity target) {
    // Using the decor view as the source lets lookups reach any view in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  public MobileVerificationActivity_ViewBinding(final MobileVerificationActivity target,
      View source) {
    this.target = target;

    View view;
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar_mobile_verify, "field 'progressBar'", ProgressBar.class);
    target.mobileNumber = Utils.findRequiredViewAsType(source, R.id.mobile_number, "field 'mobileNumber'", EditText.class);
    view = Utils.findRequiredView(source, R.id.next_enabled, "field 'nextEnabled' and method 'next'");
    target.nextEnabled = Utils.castView(view, R.id.next_enabled, "field 'nextEnabled'", ImageView.class);
    // The clickable views are kept so that unbind() can remove their listeners.
    view7f0a0486 = view;
    // The debouncing listener filters out rapid repeat taps before it calls the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.next();
      }
    });
    target.nextDisabled = Utils.findRequiredViewAsType(source, R.id.next_disabled, "field 'nextDisabled'", ImageView.class);
    target.numberVerificationLayout = Utils.findRequiredViewAsType(source, R.id.numberverification_lay, "field 'numberVerificationLayout'", TextInputLayout.class);
    target.ccp = Utils.findRequiredViewAsType(source, R.id.ccp, "field 'ccp'", CountryCodePicker.class);
    view = Utils.findRequiredView(source, R.id.toolbar_back, "method 'goToLogin'");
    view7f0a06f8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToLogin();
      }
    });
  }

  @Override
  public void unbind() {
    MobileVerificationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before releasing the views makes a repeated unbind() fail the check above.
    this.target = null;

    target.progressBar = null;
    target.mobileNumber = null;
    target.nextEnabled = null;
    target.nextDisabled = null;
    target.numberVerificationLayout = null;
    target.ccp = null;

    view7f0a0486.setOnClickListener(null);
    view7f0a0486 = null;
    view7f0a06f8.setOnClickListener(null);
    view7f0a06f8 = null;
  }
}
