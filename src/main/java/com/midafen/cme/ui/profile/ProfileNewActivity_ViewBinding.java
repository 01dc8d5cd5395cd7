/*
 * Binds the profile screen's views to the activity's fields and wires the screen's tappable views
 * to its handler methods. Views that are both a field and a click target are looked up once, cast
 * and kept. Views bound only for clicks have no field but are still kept. unbind must run once: it
 * nulls every field, then removes each stored view's listener.
 */
package com.midafen.cme.ui.profile;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.midafen.cme.R;
import com.midafen.cme.ui.utils.NunitoBoldTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public class ProfileNewActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null target marks the binding as already released.
   */
  private ProfileNewActivity target;

  /**
   * Each stored view exists only so unbind can remove its click listener; the twelve of them match
   * the twelve listeners set in the constructor.
   */
  private View userImageView;

  private View uploadCertificateView;

  private View backPressedView;

  private View reachPartnerView;

  private View accountSetUpView;

  private View tncView;

  private View privacyPolicyView;

  private View faqView;

  private View aboutView;

  private View logoutView;

  private View editView;

  private View addMedicalRegistrationNumberView;

  /**
   * For use from the activity itself: the decor view is the root of the whole window, so every id
   * below is searched in the activity's full layout.
   */
  public ProfileNewActivity_ViewBinding(ProfileNewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup here is required: a missing id or a view of the wrong class throws
   * IllegalStateException with the quoted description, so the layout and these ids must change
   * together.
   */
  public ProfileNewActivity_ViewBinding(final ProfileNewActivity target, View source) {
    this.target = target;

    View view;
    // Looked up once as a plain View and then cast, because the same view serves as the field and
    // as the click target.
    view = Utils.findRequiredView(source, R.id.user_image, "field 'mUserImage' and method 'uploadProfileImage'");
    target.mUserImage = Utils.castView(view, R.id.user_image, "field 'mUserImage'", CircleImageView.class);
    userImageView = view;
    // Debouncing drops taps that arrive before the main thread runs the queued re-enable, and the
    // flag is shared by every debounced view, so near-simultaneous taps on two rows fire only one
    // handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.uploadProfileImage();
      }
    });
    // Plain field bindings need no stored view, since they carry no listener to remove.
    target.mMedicalCert = Utils.findRequiredViewAsType(source, R.id.medical_certificate, "field 'mMedicalCert'", ImageView.class);
    target.mNextBtn = Utils.findRequiredViewAsType(source, R.id.reg_no_next_arrow, "field 'mNextBtn'", ImageView.class);
    target.mNotVerified = Utils.findRequiredViewAsType(source, R.id.not_verified1, "field 'mNotVerified'", ImageView.class);
    target.mNotVerified2 = Utils.findRequiredViewAsType(source, R.id.not_verified2, "field 'mNotVerified2'", ImageView.class);
    target.mNotVerifiedTxt1 = Utils.findRequiredViewAsType(source, R.id.not_verified_txt1, "field 'mNotVerifiedTxt1'", TextView.class);
    target.mNotVerifiedTxt2 = Utils.findRequiredViewAsType(source, R.id.not_verified_txt2, "field 'mNotVerifiedTxt2'", TextView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", TextView.class);
    target.mMobNo = Utils.findRequiredViewAsType(source, R.id.mobile_number, "field 'mMobNo'", TextView.class);
    target.mEmail = Utils.findRequiredViewAsType(source, R.id.email, "field 'mEmail'", TextView.class);
    // Declared as the custom NunitoBoldTextView, so the view with this id in the layout must be
    // that class or a subclass.
    target.med_reg_no = Utils.findRequiredViewAsType(source, R.id.med_reg_no, "field 'med_reg_no'", NunitoBoldTextView.class);
    // The upload button is both field and click target, stored as uploadCertificateView for
    // unbind.
    view = Utils.findRequiredView(source, R.id.btn_upload_reg_certificate, "field 'mBtnUploadCertificate' and method 'uploadCertificate'");
    target.mBtnUploadCertificate = Utils.castView(view, R.id.btn_upload_reg_certificate, "field 'mBtnUploadCertificate'", TextView.class);
    uploadCertificateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.uploadCertificate();
      }
    });
    target.numberOfCmeCompleted = Utils.findRequiredViewAsType(source, R.id.number_of_cme_completed, "field 'numberOfCmeCompleted'", NunitoBoldTextView.class);
    target.emailVerified = Utils.findRequiredViewAsType(source, R.id.emailVerified, "field 'emailVerified'", ImageView.class);
    target.numberVerified = Utils.findRequiredViewAsType(source, R.id.numberVerified, "field 'numberVerified'", ImageView.class);
    target.medical_registration_verified = Utils.findRequiredViewAsType(source, R.id.medical_registration_verified, "field 'medical_registration_verified'", ImageView.class);
    target.notemailVerified = Utils.findRequiredViewAsType(source, R.id.notemailVerified, "field 'notemailVerified'", ImageView.class);
    target.notnumberVerified = Utils.findRequiredViewAsType(source, R.id.notnumberVerified, "field 'notnumberVerified'", ImageView.class);
    // A LinearLayout, checked by class like the others; a different container type in the layout
    // throws here.
    target.llMedicalRegistrationNumber = Utils.findRequiredViewAsType(source, R.id.llMedicalRegistrationNumber, "field 'llMedicalRegistrationNumber'", LinearLayout.class);
    target.profileStatus = Utils.findRequiredViewAsType(source, R.id.profileStatus, "field 'profileStatus'", NunitoBoldTextView.class);
    target.versionCode = Utils.findRequiredViewAsType(source, R.id.versionCode, "field 'versionCode'", NunitoBoldTextView.class);
    view = Utils.findRequiredView(source, R.id.backPressed, "field 'backPressed' and method 'onClickBackButton'");
    target.backPressed = Utils.castView(view, R.id.backPressed, "field 'backPressed'", ImageView.class);
    backPressedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBackButton();
      }
    });
    // From here on the views are bound for clicks only: the activity has no field for them, so the
    // description names just the method.
    view = Utils.findRequiredView(source, R.id.reach_partner, "method 'onClickReachPartner'");
    reachPartnerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickReachPartner();
      }
    });
    view = Utils.findRequiredView(source, R.id.my_consultation_account_setUp, "method 'showAccountSetUpForMyConsultation'");
    accountSetUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showAccountSetUpForMyConsultation();
      }
    });
    view = Utils.findRequiredView(source, R.id.tnc, "method 'onClickedTnC'");
    tncView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickedTnC();
      }
    });
    view = Utils.findRequiredView(source, R.id.privacy_policy, "method 'onClickPrivacyPolicy'");
    privacyPolicyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPrivacyPolicy();
      }
    });
    view = Utils.findRequiredView(source, R.id.faq, "method 'onClickFaq'");
    faqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickFaq();
      }
    });
    view = Utils.findRequiredView(source, R.id.about, "method 'onClickAboutUs'");
    aboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAboutUs();
      }
    });
    // Also debounced, so a double tap cannot run onClickLogout twice before the re-enable runs.
    view = Utils.findRequiredView(source, R.id.logout, "method 'onClickLogout'");
    logoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLogout();
      }
    });
    view = Utils.findRequiredView(source, R.id.edit, "method 'edit'");
    editView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.edit();
      }
    });
    // A different id from llMedicalRegistrationNumber above; this row triggers updateRegNo, while
    // that one is only looked up as a field.
    view = Utils.findRequiredView(source, R.id.lladdMedicalRegistrationNumber, "method 'updateRegNo'");
    addMedicalRegistrationNumberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.updateRegNo();
      }
    });
  }

  /**
   * target is taken and cleared first, so a second call fails fast before touching any view.
   */
  @Override
  public void unbind() {
    ProfileNewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here; a field added there must be added here
    // too.
    target.mUserImage = null;
    target.mMedicalCert = null;
    target.mNextBtn = null;
    target.mNotVerified = null;
    target.mNotVerified2 = null;
    target.mNotVerifiedTxt1 = null;
    target.mNotVerifiedTxt2 = null;
    target.mName = null;
    target.mMobNo = null;
    target.mEmail = null;
    target.med_reg_no = null;
    target.mBtnUploadCertificate = null;
    target.numberOfCmeCompleted = null;
    target.emailVerified = null;
    target.numberVerified = null;
    target.medical_registration_verified = null;
    target.notemailVerified = null;
    target.notnumberVerified = null;
    target.llMedicalRegistrationNumber = null;
    target.profileStatus = null;
    target.versionCode = null;
    target.backPressed = null;

    // Stored views are non-null after a successful constructor, since findRequiredView throws
    // rather than returning null; removing each listener breaks its captured reference to target.
    userImageView.setOnClickListener(null);
    userImageView = null;
    uploadCertificateView.setOnClickListener(null);
    uploadCertificateView = null;
    backPressedView.setOnClickListener(null);
    backPressedView = null;
    reachPartnerView.setOnClickListener(null);
    reachPartnerView = null;
    accountSetUpView.setOnClickListener(null);
    accountSetUpView = null;
    tncView.setOnClickListener(null);
    tncView = null;
    privacyPolicyView.setOnClickListener(null);
    privacyPolicyView = null;
    faqView.setOnClickListener(null);
    faqView = null;
    aboutView.setOnClickListener(null);
    aboutView = null;
    logoutView.setOnClickListener(null);
    logoutView = null;
    editView.setOnClickListener(null);
    editView = null;
    addMedicalRegistrationNumberView.setOnClickListener(null);
    addMedicalRegistrationNumberView = null;
  }
}
