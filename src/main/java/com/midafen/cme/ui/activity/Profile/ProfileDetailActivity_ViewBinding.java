/*
 * Connects the activity's bound fields and click methods to the views under a source view, and
 * clears them again in unbind. The one-argument constructor uses the window's decor view as that
 * source. Each required lookup fails with an exception if its id is missing or the view has the
 * wrong type. Each clickable row is kept in its own field so unbind can detach its listener.
 */
package com.midafen.cme.ui.activity.Profile;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.midafen.cme.R;

public class ProfileDetailActivity_ViewBinding implements Unbinder {
  private ProfileDetailActivity target;

  private View view2131362924;

  private View view2131362894;

  private View view2131362428;

  private View view2131363060;

  private View view2131363397;

  @UiThread
  public ProfileDetailActivity_ViewBinding(ProfileDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProfileDetailActivity_ViewBinding(final ProfileDetailActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", TextView.class);
    target.mMobileNo = Utils.findRequiredViewAsType(source, R.id.mobile_no, "field 'mMobileNo'", TextView.class);
    target.mEmail = Utils.findRequiredViewAsType(source, R.id.email, "field 'mEmail'", TextView.class);
    target.mEmailHeader = Utils.findRequiredViewAsType(source, R.id.email_header, "field 'mEmailHeader'", TextView.class);
    target.mSpeciality = Utils.findRequiredViewAsType(source, R.id.speciality, "field 'mSpeciality'", TextView.class);
    target.mProgressView = Utils.findRequiredViewAsType(source, R.id.progress_view, "field 'mProgressView'", FrameLayout.class);
    // Click rows are looked up as plain View because only a listener is attached to them; the
    // stored reference is needed later by unbind.
    view = Utils.findRequiredView(source, R.id.name_container, "method 'editName'");
    view2131362924 = view;
    // The debouncing listener ignores further clicks until the main thread runs its re-enable
    // step, so a fast double tap opens one screen, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.editName();
      }
    });
    view = Utils.findRequiredView(source, R.id.mobile_container, "method 'editMobile'");
    view2131362894 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.editMobile();
      }
    });
    view = Utils.findRequiredView(source, R.id.email_container, "method 'verifyEmail'");
    view2131362428 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.verifyEmail();
      }
    });
    view = Utils.findRequiredView(source, R.id.password_container, "method 'changePassword'");
    view2131363060 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changePassword();
      }
    });
    view = Utils.findRequiredView(source, R.id.speciality_container, "method 'selectSpeciality'");
    view2131363397 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectSpeciality();
      }
    });
  }

  @Override
  public void unbind() {
    ProfileDetailActivity target = this.target;
    // A second unbind throws, because the first call has already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to these views, so later use of them
    // fails with a null reference rather than touching stale views.
    target.toolbar = null;
    target.mName = null;
    target.mMobileNo = null;
    target.mEmail = null;
    target.mEmailHeader = null;
    target.mSpeciality = null;
    target.mProgressView = null;

    // Removing the listeners stops the rows from calling into the activity after unbinding.
    view2131362924.setOnClickListener(null);
    view2131362924 = null;
    view2131362894.setOnClickListener(null);
    view2131362894 = null;
    view2131362428.setOnClickListener(null);
    view2131362428 = null;
    view2131363060.setOnClickListener(null);
    view2131363060 = null;
    view2131363397.setOnClickListener(null);
    view2131363397 = null;
  }
}
