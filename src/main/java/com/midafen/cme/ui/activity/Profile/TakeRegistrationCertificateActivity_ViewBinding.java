/*
 * Looks up the progress bar and dialog layout under a source view and assigns them to the
 * activity's fields, using the window's decor view when no source is given. unbind clears both
 * fields and throws if called a second time, because it nulls target first.
 */
package com.midafen.cme.ui.activity.Profile;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.midafen.cme.R;

public class TakeRegistrationCertificateActivity_ViewBinding implements Unbinder {
  private TakeRegistrationCertificateActivity target;

  @UiThread
  public TakeRegistrationCertificateActivity_ViewBinding(TakeRegistrationCertificateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TakeRegistrationCertificateActivity_ViewBinding(TakeRegistrationCertificateActivity target,
      View source) {
    this.target = target;

    // Each lookup fails with an exception if its id is absent from the source or the view found
    // has a different type.
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
    target.mDialogLayout = Utils.findRequiredViewAsType(source, R.id.dialog, "field 'mDialogLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    TakeRegistrationCertificateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mProgressBar = null;
    target.mDialogLayout = null;
  }
}
