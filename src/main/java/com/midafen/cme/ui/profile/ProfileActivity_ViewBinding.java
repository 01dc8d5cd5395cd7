/*
 * Binds a ProfileActivity to its layout. The constructor looks up each required view by id, stores
 * it in the activity's fields, and attaches debounced click listeners that call activity methods.
 * The one-argument form searches from the window's decor view, so the activity's content must
 * already be set when it runs. Views that only carry a listener are kept in this object's own
 * fields so that unbind can detach them. Bind once and unbind once; a second unbind throws.
 */
package com.midafen.cme.ui.profile;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.midafen.cme.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ProfileActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also makes it the marker that the bindings are already cleared.
   */
  private ProfileActivity target;

  /**
   * These six views hold listeners and are kept only so unbind can remove those listeners.
   */
  private View medicalCertView;

  private View uploadCertificateView;

  private View profileDetailView;

  private View profileSectionView;

  private View userImageContainerView;

  private View regNoContainerView;

  public ProfileActivity_ViewBinding(ProfileActivity target) {
    // The decor view is the root of the whole window, so any id in the activity's content view can
    // be found from it.
    this(target, target.getWindow().getDecorView());
  }

  public ProfileActivity_ViewBinding(final ProfileActivity target, View source) {
    this.target = target;

    // Each required lookup fails if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.profile_name = Utils.findRequiredViewAsType(source, R.id.profile_name, "field 'profile_name'", TextView.class);
    target.mUserImage = Utils.findRequiredViewAsType(source, R.id.user_image, "field 'mUserImage'", CircleImageView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", TextView.class);
    target.mMobNo = Utils.findRequiredViewAsType(source, R.id.mobile_number, "field 'mMobNo'", TextView.class);
    target.mEmail = Utils.findRequiredViewAsType(source, R.id.email, "field 'mEmail'", TextView.class);
    target.mMedRegNo = Utils.findRequiredViewAsType(source, R.id.med_reg_no, "field 'mMedRegNo'", TextView.class);
    target.mNotVerified = Utils.findRequiredViewAsType(source, R.id.not_verified1, "field 'mNotVerified'", ImageView.class);
    target.mNotVerifiedTxt1 = Utils.findRequiredViewAsType(source, R.id.not_verified_txt1, "field 'mNotVerifiedTxt1'", TextView.class);
    target.mNextBtn = Utils.findRequiredViewAsType(source, R.id.reg_no_next_arrow, "field 'mNextBtn'", ImageView.class);
    View view;
    // This view is both a field and a click target, so it is found once untyped, cast for the
    // field, and kept for listener removal.
    view = Utils.findRequiredView(source, R.id.medical_certificate, "field 'mMedicalCert' and method 'viewImage'");
    target.mMedicalCert = Utils.castView(view, R.id.medical_certificate, "field 'mMedicalCert'", ImageView.class);
    medicalCertView = view;
    // Each anonymous listener captures the final target and calls its method on a debounced click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewImage();
      }
    });
    target.mNotVerified2 = Utils.findRequiredViewAsType(source, R.id.not_verified2, "field 'mNotVerified2'", ImageView.class);
    target.mNotVerifiedTxt2 = Utils.findRequiredViewAsType(source, R.id.not_verified_txt2, "field 'mNotVerifiedTxt2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_upload_reg_certificate, "field 'mBtnUploadCertificate' and method 'uploadCertificate'");
    target.mBtnUploadCertificate = Utils.castView(view, R.id.btn_upload_reg_certificate, "field 'mBtnUploadCertificate'", TextView.class);
    uploadCertificateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.uploadCertificate();
      }
    });
    target.mProgressView = Utils.findRequiredViewAsType(source, R.id.progress_view, "field 'mProgressView'", FrameLayout.class);
    // From here the views only need click handlers, so no field of the activity is assigned for
    // them.
    view = Utils.findRequiredView(source, R.id.profile_detail, "method 'profileInfoClicked'");
    profileDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.profileInfoClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.profileSection, "method 'profileSelectionClicked'");
    profileSectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.profileSelectionClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.user_image_container, "method 'uploadProfileImage'");
    userImageContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.uploadProfileImage();
      }
    });
    view = Utils.findRequiredView(source, R.id.reg_no_container, "method 'updateRegNo'");
    regNoContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.updateRegNo();
      }
    });
  }

  @Override
  public void unbind() {
    ProfileActivity target = this.target;
    // A second unbind stops here instead of clearing fields on an activity that is already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields below, so any later call to unbind hits the check above.
    this.target = null;

    target.profile_name = null;
    target.mUserImage = null;
    target.mName = null;
    target.mMobNo = null;
    target.mEmail = null;
    target.mMedRegNo = null;
    target.mNotVerified = null;
    target.mNotVerifiedTxt1 = null;
    target.mNextBtn = null;
    target.mMedicalCert = null;
    target.mNotVerified2 = null;
    target.mNotVerifiedTxt2 = null;
    target.mBtnUploadCertificate = null;
    target.mProgressView = null;

    // Removing each listener drops the captured reference to the activity, so the views no longer
    // hold it.
    medicalCertView.setOnClickListener(null);
    medicalCertView = null;
    uploadCertificateView.setOnClickListener(null);
    uploadCertificateView = null;
    profileDetailView.setOnClickListener(null);
    profileDetailView = null;
    profileSectionView.setOnClickListener(null);
    profileSectionView = null;
    userImageContainerView.setOnClickListener(null);
    userImageContainerView = null;
    regNoContainerView.setOnClickListener(null);
    regNoContainerView = null;
  }
}
