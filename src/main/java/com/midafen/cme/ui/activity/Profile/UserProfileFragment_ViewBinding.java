/*
 * Connects UserProfileFragment to its layout with ButterKnife. The constructor looks up each view
 * in the given root and stores it in the fragment's fields. It also attaches debounced click
 * listeners that call the fragment's handlers. Views that have a click handler are also kept in
 * this object's own fields so unbind can detach their listeners. unbind may run only once after
 * construction: it clears the fragment's view fields and the listeners, and a second call throws.
 */
package com.midafen.cme.ui.activity.Profile;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.midafen.cme.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class UserProfileFragment_ViewBinding implements Unbinder {
  private UserProfileFragment target;

  /**
   * Each of these six fields holds a view that got a click listener. They exist only so unbind can
   * remove that listener and drop the reference.
   */
  private View view7f0903ef;

  private View view7f0903ee;

  private View view7f0903c3;

  private View view7f0902d5;

  private View view7f0903f1;

  private View view7f0903e6;

  /**
   * source is the root view to search. Each required lookup throws if the id is missing or the
   * view has the wrong type, and the quoted text names the field or method in the error message.
   */
  public UserProfileFragment_ViewBinding(final UserProfileFragment target, View source) {
    this.target = target;

    View view;
    target.mUserImage = Utils.findRequiredViewAsType(source, R.id.user_image, "field 'mUserImage'", CircleImageView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", TextView.class);
    target.mMobNo = Utils.findRequiredViewAsType(source, R.id.mobile_number, "field 'mMobNo'", TextView.class);
    target.mEmail = Utils.findRequiredViewAsType(source, R.id.email, "field 'mEmail'", TextView.class);
    target.mMedRegNo = Utils.findRequiredViewAsType(source, R.id.med_reg_no, "field 'mMedRegNo'", TextView.class);
    target.mNotVerified = Utils.findRequiredViewAsType(source, R.id.not_verified1, "field 'mNotVerified'", ImageView.class);
    target.mNotVerifiedTxt1 = Utils.findRequiredViewAsType(source, R.id.not_verified_txt1, "field 'mNotVerifiedTxt1'", TextView.class);
    target.mNextBtn = Utils.findRequiredViewAsType(source, R.id.reg_no_next_arrow, "field 'mNextBtn'", ImageView.class);
    // medical_certificate is both a fragment field and a click target. It is found untyped first,
    // then cast, and the same View object gets the listener.
    view = Utils.findRequiredView(source, R.id.medical_certificate, "field 'mMedicalCert' and method 'viewImage'");
    target.mMedicalCert = Utils.castView(view, R.id.medical_certificate, "field 'mMedicalCert'", ImageView.class);
    view7f0903ef = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks, so a quick double tap does not
    // run viewImage twice.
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
    view7f0903ee = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.uploadCertificate();
      }
    });
    target.mProgressView = Utils.findRequiredViewAsType(source, R.id.progress_view, "field 'mProgressView'", FrameLayout.class);
    // profile_detail, profileSection, user_image_container and reg_no_container have no fragment
    // field. Their views are kept only here so their listeners can be removed later.
    view = Utils.findRequiredView(source, R.id.profile_detail, "method 'profileInfoClicked'");
    view7f0903c3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.profileInfoClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.profileSection, "method 'profileSelectionClicked'");
    view7f0902d5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.profileSelectionClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.user_image_container, "method 'uploadProfileImage'");
    view7f0903f1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.uploadProfileImage();
      }
    });
    view = Utils.findRequiredView(source, R.id.reg_no_container, "method 'updateRegNo'");
    view7f0903e6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.updateRegNo();
      }
    });
  }

  @Override
  public void unbind() {
    UserProfileFragment target = this.target;
    // The null check makes a second unbind fail at once instead of writing to fields that were
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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

    // Removing each listener stops the anonymous listeners, which capture the fragment, from
    // keeping it reachable through views that outlive it.
    view7f0903ef.setOnClickListener(null);
    view7f0903ef = null;
    view7f0903ee.setOnClickListener(null);
    view7f0903ee = null;
    view7f0903c3.setOnClickListener(null);
    view7f0903c3 = null;
    view7f0902d5.setOnClickListener(null);
    view7f0902d5 = null;
    view7f0903f1.setOnClickListener(null);
    view7f0903f1 = null;
    view7f0903e6.setOnClickListener(null);
    view7f0903e6 = null;
  }
}
