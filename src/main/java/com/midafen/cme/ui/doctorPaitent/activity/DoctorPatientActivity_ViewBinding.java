/*
 * Binds DoctorPatientActivity's view fields to views found by id under a root view, and clears
 * them again afterward. The one-argument constructor uses the activity window's decor view as that
 * root. Every lookup is required, so a missing id or a view of the wrong type fails while the
 * constructor runs. The drawer toggle also gets a click listener that calls homeClicked. unbind
 * nulls each field and removes that listener, and it may run only once, because a second call
 * throws IllegalStateException.
 */
package com.midafen.cme.ui.doctorPaitent.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.midafen.cme.R;
import com.midafen.cme.ui.utils.NunitoBoldTextView;
import com.midafen.cme.ui.utils.NunitoRegular;

import de.hdodenhof.circleimageview.CircleImageView;

public class DoctorPatientActivity_ViewBinding implements Unbinder {
  private DoctorPatientActivity target;

  /**
   * The toggle view is kept only so unbind can detach its click listener.
   */
  private View drawerToggleView;

  public DoctorPatientActivity_ViewBinding(DoctorPatientActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DoctorPatientActivity_ViewBinding(final DoctorPatientActivity target, View source) {
    this.target = target;

    target.profileName = Utils.findRequiredViewAsType(source, R.id.profile_name, "field 'profileName'", TextView.class);
    // The view is looked up once and reused for both the field and the listener. The description
    // string names the field and the method so a lookup failure reports both.
    View view = Utils.findRequiredView(source, R.id.drawer_toggle, "field 'drawerToggle' and method 'homeClicked'");
    target.drawerToggle = Utils.castView(view, R.id.drawer_toggle, "field 'drawerToggle'", ImageView.class);
    drawerToggleView = view;
    // DebouncingOnClickListener filters out rapid repeat clicks before calling doClick, so
    // homeClicked does not run twice from one quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.homeClicked();
      }
    });
    target.bottomNavigationView = Utils.findRequiredViewAsType(source, R.id.bottom_navigation, "field 'bottomNavigationView'", BottomNavigationView.class);
    target.talkToPatientContainer = Utils.findRequiredViewAsType(source, R.id.talkToPatientContainer, "field 'talkToPatientContainer'", FrameLayout.class);
    target.profileImg = Utils.findRequiredViewAsType(source, R.id.profileImg, "field 'profileImg'", CircleImageView.class);
    target.postSection = Utils.findRequiredViewAsType(source, R.id.postSection, "field 'postSection'", RelativeLayout.class);
    target.uploadProgressSection = Utils.findRequiredViewAsType(source, R.id.uploadProgress, "field 'uploadProgressSection'", RelativeLayout.class);
    target.progressView = Utils.findRequiredViewAsType(source, R.id.progressView, "field 'progressView'", ProgressBar.class);
    target.notificationKey = Utils.findRequiredViewAsType(source, R.id.notificationKey, "field 'notificationKey'", NunitoBoldTextView.class);
    target.dummyNotificationKey = Utils.findRequiredViewAsType(source, R.id.dummyNotificationKey, "field 'dummyNotificationKey'", NunitoBoldTextView.class);
    target.notificationBell = Utils.findRequiredViewAsType(source, R.id.notificationBell, "field 'notificationBell'", ImageView.class);
    target.notificationLayout = Utils.findRequiredViewAsType(source, R.id.relative, "field 'notificationLayout'", RelativeLayout.class);
    target.talkToText = Utils.findRequiredViewAsType(source, R.id.talkToText, "field 'talkToText'", NunitoRegular.class);
  }

  @Override
  public void unbind() {
    DoctorPatientActivity target = this.target;
    // A null target means unbind has already run, so a second call fails instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.profileName = null;
    target.drawerToggle = null;
    target.bottomNavigationView = null;
    target.talkToPatientContainer = null;
    target.profileImg = null;
    target.postSection = null;
    target.uploadProgressSection = null;
    target.progressView = null;
    target.notificationKey = null;
    target.dummyNotificationKey = null;
    target.notificationBell = null;
    target.notificationLayout = null;
    target.talkToText = null;

    // Removing the listener drops the anonymous class's reference to the activity, so the toggle
    // view no longer keeps it reachable.
    drawerToggleView.setOnClickListener(null);
    drawerToggleView = null;
  }
}
