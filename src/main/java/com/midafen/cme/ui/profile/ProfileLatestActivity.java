/*
 * Runs the signed-in doctor's profile screen. onCreate restores the upload flag, binds the layout
 * and wires listeners, then observes a DoctorProfileViewModel whose LiveData results drive the UI.
 * onResume and pull-to-refresh both fetch the profile with a header map holding the access token.
 * The response goes to Utils.setUserDetails with the preferences before binding, and the binding
 * code then reads most of what it shows back from mPref. Uploads follow a chain of activity
 * results (pick, then optionally crop), and isProfilePicUpload decides which endpoint the final
 * file goes to; a 200 reply deletes that file and refetches the profile.
 */
package com.midafen.cme.ui.profile;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.midafen.cme.R;
import com.midafen.cme.application.MidafenApplication;
import com.midafen.cme.base.BaseActivity;
import com.midafen.cme.data.PreferenceManager;
import com.midafen.cme.databinding.ActivityProfileLatestBinding;
import com.midafen.cme.injection.component.ActivityComponent;
import com.midafen.cme.model.Login.UserDetails;
import com.midafen.cme.model.Login.UserInfo;
import com.midafen.cme.model.profile.PasswordDetail;
import com.midafen.cme.ui.activity.Profile.ProfileDetailActivity;
import com.midafen.cme.ui.activity.Profile.UpdateEmailActivity;
import com.midafen.cme.ui.activity.Profile.UpdateRegNoActivity;
import com.midafen.cme.ui.activity.TakeImageBottomSheetActivity;
import com.midafen.cme.ui.activity.payment.PaymentSetUpActivity;
import com.midafen.cme.ui.activity.webView.WebViewActivity;
import com.midafen.cme.ui.fragment.OrganisationsNExperts.OrganisationsActivity;
import com.midafen.cme.ui.profile.viewModel.DoctorProfileViewModel;
import com.midafen.cme.ui.survey.activity.ImageViewActivity;
import com.midafen.cme.utils.Utils;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.File;
import java.util.HashMap;

/**
 * The activity is the click listener for every wired view and the swipe layout's refresh listener,
 * so taps go through onClick and pulls go through onRefresh.
 */
public class ProfileLatestActivity extends BaseActivity
        implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Created in initViews. Every view reference goes through it, so initViews must run before any
     * observer in initViewModel can fire.
     */
    private ActivityProfileLatestBinding profileLatestBinding;
    private PreferenceManager mPref;
    private DoctorProfileViewModel doctorProfileViewModel;
    /**
     * Holds the file most recently sent for upload. It is set in onActivityResult and nulled by
     * deleteFile after a 200 reply.
     */
    private File imageFile;
    /**
     * True when the upload started from the profile picture, false when it started from the
     * certificate controls. It is read only when the crop result arrives, possibly after
     * recreation, which is why onSaveInstanceState keeps it.
     */
    private boolean isProfilePicUpload=false;
    /**
     * Kept as a field so the Yes and No lambdas can close the dialog built in showLogoutDialog;
     * each logout tap replaces it with a new dialog.
     */
    private AlertDialog successfulDialog;
    /**
     * elapsedRealtime of the last accepted click. Starting at 0 lets the first click through once
     * the device has been up more than one second.
     */
    private long mLastClickTime = 0L;
    /**
     * Doubles as the progress indicator: showProgress and hideProgress toggle its spinner.
     */
    private SwipeRefreshLayout swipeContainer;

    @Override
    protected int getLayout() {
        // initViews also inflates this layout through DataBindingUtil.setContentView.
        return R.layout.activity_profile_latest;
    }

    @Override
    protected void inject(ActivityComponent activityComponent) {
        activityComponent.inject(this);
    }

    /**
     * No presenter is attached; the view model created in initViewModel takes that role.
     */
    @Override
    protected void attachView() {

    }

    @Override
    protected void detachPresenter() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The key must match the one written in onSaveInstanceState, or a cropped file after
        // recreation would go to the certificate endpoint.
        if (savedInstanceState != null) {
            isProfilePicUpload = savedInstanceState.getBoolean("isProfilePicUpload", false);
        }

        // Must be assigned before initViews, which reads the doctor-patient flag from it.
        mPref = PreferenceManager.instance(this);
        // Views come before the view model because every observer writes to the binding or
        // swipeContainer. The first fetch happens in onResume, after both are ready.
        initViews();
        initViewModel();

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("isProfilePicUpload", isProfilePicUpload);
    }


    private void initViewModel() {
        // A fresh instance is made on every onCreate. onResume refetches right away, so the screen
        // never depends on results held by an earlier instance.
        doctorProfileViewModel = new DoctorProfileViewModel();
        // Order matters: preferences are updated first, because setProfileData reads the picture,
        // names, email and certificate from mPref. Binding first would show the previous values.
        doctorProfileViewModel.doctorProfileMutableData.observe(this, userInfo -> {
            Utils.setUserDetails(mPref, userInfo.getUserDetails());
            setQrCode(userInfo);
            setProfileData(userInfo.getUserDetails());
        });
        // 200 formats the config's verification message with the stored email and refetches, so
        // the badge can change once the server reports it. 401 logs out; any other code shows a
        // generic error.
        doctorProfileViewModel.verifyEmailMutableData.observe(this, statusCode -> {
            if(statusCode==200){
                Utils.showAlertDialog(this, getString(R.string.email_verify_sent),
                        String.format( appConfigModel.getEmailVerificationmsg(),mPref.getUserEmail()));
                doctorProfileViewModel.getDoctorDetails(getUserHashMap());
            }else if(statusCode==401){
                logOut();
            }else{
                showErrorToast();
            }
        });

        // The local file is deleted before the refetch. The new picture then appears because
        // setProfileData reads its URL from preferences refreshed by that fetch.
        doctorProfileViewModel.doctorImageMutableData.observe(this, statusCode -> {
            if(statusCode==200){
                showToast(R.string.image_uploaded_successfully);
                deleteFile();
                doctorProfileViewModel.getDoctorDetails(getUserHashMap());
            }else if(statusCode==401){
                logOut();
            }else{
                showErrorToast();
            }
        });

        // Same handling as the image upload, with a certificate message. The refetch updates the
        // status card and thumbnail.
        doctorProfileViewModel.registrationCertificateMutableData.observe(this, statusCode -> {
            if(statusCode==200){
                showToast(R.string.certificate_uploaded_successfully);
                deleteFile();
                doctorProfileViewModel.getDoctorDetails(getUserHashMap());
            }else if(statusCode==401){
                logOut();
            }else{
                showErrorToast();
            }
        });
        // Every fetch and upload reports here, so this observer alone manages the spinner and the
        // touch lock.
        doctorProfileViewModel.apiStatus.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer apiStatus) {

                // 0 = loading, 1 and 3 = finished, 2 = error
                switch (apiStatus) {
                    case 0:
                        showProgress();
                        break;
                    case 1:
                    case 3:
                        hideProgress();
                        break;
                    // On error the lock is still released, so a failed call never leaves the
                    // window untouchable.
                    case 2:
                        showErrorToast();
                        hideProgress();
                        break;

                    default:
                        break;
                }
            }
        });

    }


    /**
     * set QRCODE
     */
    private void setQrCode(UserInfo userInfo) {
        // With a null code nothing is touched: the stored QR values and the views keep their
        // previous state.
        if(userInfo.getCode()!=null){
            profileLatestBinding.tvQrCode.setText(userInfo.getCode());
            mPref.setQRCode(userInfo.getCode());
            // The URL is stored even when empty. The ivQrCode click and the share path read it
            // back from preferences.
            mPref.setQRCodeUrl(userInfo.getQrCode());
            // INVISIBLE rather than GONE keeps the image's space in the layout while no URL is
            // present.
            if(!TextUtils.isEmpty(userInfo.getQrCode())){
                profileLatestBinding.ivQrCode.setVisibility(View.VISIBLE);
                // thumbnail(0.05f) loads a 5%-scale copy first, so a blurry code appears before
                // the full image.
                Glide.with(this)
                        .load(userInfo.getQrCode())
                        .placeholder(Utils.getCircularProgress( profileLatestBinding.ivQrCode))
                        .thumbnail(0.05f)
                        .into(profileLatestBinding.ivQrCode);
            }else{
                profileLatestBinding.ivQrCode.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Binds the user's profile details to the views
     */
    public void setProfileData(UserDetails userDetails) {
        // Any exception while binding, like a null details object, ends in the same generic error
        // toast. Views already set before the failure keep their new values.
        try {
            if (userDetails != null) {

                //for profile image
                String profileImageUrl = mPref.getProfilePic();
                if (!TextUtils.isEmpty(profileImageUrl)) {
                    Glide.with(this)
                            .load(profileImageUrl)
                            .placeholder(R.drawable.ic_user)
                            .into(profileLatestBinding.profileData.userImage);
                } else {
                    Glide.with(this)
                            .load(R.drawable.doctor_icon)
                            .into(profileLatestBinding.profileData.userImage);
                }

                //for email status
                if(userDetails.getEmailVerified()!=null){
                    if(userDetails.getEmailVerified()){
                        profileLatestBinding.tvEmailStatus.setVisibility(View.VISIBLE);
                        profileLatestBinding.cardVerifyEmail.setCardBackgroundColor(getResources().getColor(R.color.green));
                        profileLatestBinding.tvEmailStatus.setText(getString(R.string.verified));
                    }else {
                        profileLatestBinding.tvEmailStatus.setVisibility(View.VISIBLE);
                        profileLatestBinding.cardVerifyEmail.setCardBackgroundColor(getResources().getColor(R.color.survey_button));
                        profileLatestBinding.tvEmailStatus.setText(getString(R.string.verify_now));
                    }
                }else{
                    profileLatestBinding.tvEmailStatus.setVisibility(View.VISIBLE);
                    profileLatestBinding.cardVerifyEmail.setCardBackgroundColor(getResources().getColor(R.color.survey_button));
                    profileLatestBinding.tvEmailStatus.setText(getString(R.string.verify_now));
                }

                //for user name
                String userFirstName=String.format("Dr. %s %s", mPref.getUserName(),mPref.getLastName());
                profileLatestBinding.profileData.tvDoctorName.setText(userFirstName);
                profileLatestBinding.tvEmail.setText(mPref.getUserEmail());
                profileLatestBinding.profileData.tvPhoneNumber.setText(mPref.getMobileNumber());
                profileLatestBinding.profileData.llPhoneNumber.setVisibility(View.VISIBLE);
                profileLatestBinding.profileData.followingForTxtVw.setText(userDetails.getQualification());
                profileLatestBinding.tvRegistrationId.setText(userDetails.getRegistrationId());
                String regCertificate=mPref.getRegCertificate();

                //for registration certificate
                if (!mPref.isRegVerified()) {
                    profileLatestBinding.tvMedicalRegistrationStatus.setText(getString(R.string.pending));
                    profileLatestBinding.cardRegistrationStatus.setCardBackgroundColor(getResources().getColor(R.color.survey_button));
                    profileLatestBinding.tvChangeMedicalRegistration.setText(getString(R.string.re_upload));
                    profileLatestBinding.tvChangeMedicalRegistration.setVisibility(View.VISIBLE);
                    profileLatestBinding.tvChangeRegistrationId.setVisibility(View.VISIBLE);

                    if(TextUtils.isEmpty(userDetails.getRegistrationId())){
                        profileLatestBinding.cardAddRegistrationId.setVisibility(View.VISIBLE);
                        profileLatestBinding.rlRegistrationIdData.setVisibility(View.GONE);
                    }else{
                        profileLatestBinding.cardAddRegistrationId.setVisibility(View.GONE);
                        profileLatestBinding.rlRegistrationIdData.setVisibility(View.VISIBLE);
                    }
                }else{
                    profileLatestBinding.tvMedicalRegistrationStatus.setText(getString(R.string.verified));
                    profileLatestBinding.cardRegistrationStatus.setCardBackgroundColor(getResources().getColor(R.color.green));
                    profileLatestBinding.tvChangeRegistrationId.setVisibility(View.GONE);
                    profileLatestBinding.tvChangeMedicalRegistration.setVisibility(View.GONE);
                    profileLatestBinding.cardAddRegistrationId.setVisibility(View.GONE);
                    profileLatestBinding.rlRegistrationIdData.setVisibility(View.VISIBLE);
                }

                // This block runs after the status block above, so with no certificate the
                // "upload" text overrides "pending". With a certificate, the status card loses its
                // click listener so tapping it no longer starts an upload.
                if(!TextUtils.isEmpty(regCertificate)){
                    profileLatestBinding.rlRegistrationCertificate.setVisibility(View.VISIBLE);
                    profileLatestBinding.cardRegistrationStatus.setOnClickListener(null);
                    // A substring match, so "x.pdf?v=1" counts as a PDF. PDFs get a fixed icon
                    // instead of being loaded from the URL as an image.
                    if(regCertificate.contains(".pdf")){
                        profileLatestBinding.ivMedicalRegistration.setVisibility(View.VISIBLE);
                        profileLatestBinding.cardRegistrationPdf.setVisibility(View.GONE);
                        Glide.with(this)
                                .load(R.drawable.pdf_upld)
                                .into(profileLatestBinding.ivMedicalRegistration);
                    }else{
                        profileLatestBinding.ivMedicalRegistration.setVisibility(View.VISIBLE);
                        profileLatestBinding.cardRegistrationPdf.setVisibility(View.GONE);
                        Glide.with(this)
                                .load(regCertificate)
                                .placeholder(Utils.getCircularProgress( profileLatestBinding.ivMedicalRegistration))
                                .thumbnail(0.05f)
                                .into(profileLatestBinding.ivMedicalRegistration);
                    }
                }else{
                    profileLatestBinding.rlRegistrationCertificate.setVisibility(View.GONE);
                    profileLatestBinding.tvMedicalRegistrationStatus.setText(getString(R.string.upload));
                    profileLatestBinding.cardRegistrationStatus.setCardBackgroundColor(getResources().getColor(R.color.survey_button));
                    // This is the only place cardRegistrationStatus gets a listener. onClick then
                    // routes it to uploadCertificate.
                    profileLatestBinding.cardRegistrationStatus.setOnClickListener(this);
                }
            } else {
                showErrorToast();
            }
        } catch (Exception e) {
            showErrorToast();
        }
    }

    @Override
    public void showProgress() {
        // FLAG_NOT_TOUCHABLE makes the whole window ignore touches until hideProgress clears it,
        // so each showProgress needs a matching hide.
        swipeContainer.setRefreshing(true);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                 WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
    }

    @Override
    public void hideProgress() {
        swipeContainer.setRefreshing(false);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
    }

    private void openPDF(String pdfUrl) {

        // Tries an installed app that accepts application/pdf first. If none exists, startActivity
        // throws ActivityNotFoundException and the URL opens in a Custom Tab through an online
        // viewer.
        Uri uri = Uri.parse(pdfUrl);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.setDataAndType(uri, "application/pdf");

        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            CustomTabsIntent builder = new CustomTabsIntent.Builder().build();
            // Uri.encode escapes characters such as ? and & in the PDF address, so they don't
            // break the viewer's own query string.
            builder.launchUrl(this, Uri.parse(  "https://docs.google.com/gview?embedded=true&url=" +Uri.encode(pdfUrl)));
        }
    }



    private void initViews() {

        // Inflates getLayout() and sets it as the content view. The returned binding is the only
        // way this class reaches its views.
        profileLatestBinding = DataBindingUtil.setContentView(this, getLayout());

        profileLatestBinding.toolbar.toolbar.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        profileLatestBinding.toolbar.ivBack.setImageTintList(ContextCompat.getColorStateList(this, R.color.white));
        profileLatestBinding.toolbar.tvPageName.setText(getString(R.string.my_profile));
        profileLatestBinding.toolbar.tvPageName.setTextColor(ContextCompat.getColor(this, R.color.white));

        profileLatestBinding.profileData.llPhoneNumber.setVisibility(View.VISIBLE);
        profileLatestBinding.profileData.editProfile.setVisibility(View.VISIBLE);
        profileLatestBinding.versionCode.setText(String.format("version %s", "3.2.6"));

        profileLatestBinding.profileData.llFollowingFor.setVisibility(View.VISIBLE);

        // Each view wired here dispatches through onClick by view id, so a new view needs both
        // this call and a case there.
        profileLatestBinding.tvAccountSetup.setOnClickListener(this);
        profileLatestBinding.tvAboutUs.setOnClickListener(this);
        profileLatestBinding.tvPrivacyPolicy.setOnClickListener(this);
        profileLatestBinding.tvFAQ.setOnClickListener(this);
        profileLatestBinding.tvTermsAndCondition.setOnClickListener(this);
        profileLatestBinding.tvLogOut.setOnClickListener(this);
        profileLatestBinding.profileData.llUserDetails.setOnClickListener(this);
        profileLatestBinding.profileData.userImage.setOnClickListener(this);
        profileLatestBinding.toolbar.ivBack.setOnClickListener(this);
        profileLatestBinding.tvChangeMedicalRegistration.setOnClickListener(this);
        profileLatestBinding.cardVerifyEmail.setOnClickListener(this);
        profileLatestBinding.tvChangeEmailAddress.setOnClickListener(this);
        profileLatestBinding.cardRegistrationPdf.setOnClickListener(this);
        profileLatestBinding.wvRegistrationCertificate.setOnClickListener(this);
        profileLatestBinding.llRegistrationId.setOnClickListener(this);
        profileLatestBinding.cardAddRegistrationId.setOnClickListener(this);
        profileLatestBinding.cardShareQrCode.setOnClickListener(this);
        profileLatestBinding.tvOutReachPartner.setOnClickListener(this);
        profileLatestBinding.ivMedicalRegistration.setOnClickListener(this);
        profileLatestBinding.ivQrCode.setOnClickListener(this);

        //for QR code related views
        if(mPref.isDoctorPatientEnabled()){
            profileLatestBinding.qrSeparator.setVisibility(View.VISIBLE);
            profileLatestBinding.llQrCode.setVisibility(View.VISIBLE);
            profileLatestBinding.tvAccountSetup.setVisibility(View.VISIBLE);
        }else{
            profileLatestBinding.qrSeparator.setVisibility(View.GONE);
            profileLatestBinding.llQrCode.setVisibility(View.GONE);
            profileLatestBinding.tvAccountSetup.setVisibility(View.GONE);
        }

        // Overview mode with a wide viewport scales the certificate page down to the view's width.
        profileLatestBinding.wvRegistrationCertificate.getSettings().setLoadWithOverviewMode(true);
        profileLatestBinding.wvRegistrationCertificate.getSettings().setUseWideViewPort(true);
        // Opens the stored certificate on finger lift. Returning false leaves the event
        // unconsumed, so the web view still handles the gesture.
        profileLatestBinding.wvRegistrationCertificate.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if(event.getAction() == MotionEvent.ACTION_UP){
                    openPDF(mPref.getRegCertificate());
                }
                return false;
            }
        });
        // Kept in a field because showProgress, hideProgress and the refresh listener all use it.
        swipeContainer=profileLatestBinding.swipeRefresh;
        swipeContainer.setOnRefreshListener(this);
        swipeContainer.setColorSchemeColors(getResources().getColor(R.color.colorPrimary));


    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on first display and on every return, such as from the profile detail, email or
        // registration screens, so their edits show up here.
        doctorProfileViewModel.getDoctorDetails(getUserHashMap());
    }

    /**
     * A new map is built for each call. The token is read at call time, so a token stored later is
     * picked up on the next request.
     */
    private HashMap<String, Object> getUserHashMap() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("Content-Type", "application/json");
        map.put("hk-access-token", mPref.getAccessToken());
        return map;
    }

    @Override
    public void onClick(View view) {
        // Debounce with a 1000 ms window. Example: a click at 5000 ms is accepted, 5600 is ignored
        // (600 < 1000), and 6100 is accepted. Ignored clicks don't move the timestamp, so the
        // window always counts from the last accepted click.
        if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
            return;
        }
        mLastClickTime = SystemClock.elapsedRealtime();
        switch (view.getId()) {
            case R.id.ivBack:
                onBackPressed();
                break;
            case R.id.tvAccountSetup:
                showAccountSetUpForMyConsultation();
                break;
            case R.id.tvAboutUs:
                onClickAboutUs();
                break;
            case R.id.tvPrivacyPolicy:
                onClickPrivacyPolicy();
                break;
            case R.id.tvFAQ:
                onClickFaq();
                break;
            case R.id.tvTermsAndCondition:
                onClickedTnC();
                break;
            case R.id.tvLogOut:
                showLogoutDialog();
                break;
            case R.id.llUserDetails:
                onProfileDetailClicked();
                break;
            case R.id.userImage:
                uploadProfileImage();
                break;
            // Both views lead to uploadCertificate, which sets isProfilePicUpload to false before
            // launching the picker.
            case R.id.tvChangeMedicalRegistration:
            case R.id.cardRegistrationStatus:
                uploadCertificate();
                break;
            case R.id.cardVerifyEmail:
                verifyEmail();
                break;
            case R.id.tvChangeEmailAddress:
                updateEmail();
                break;
            case R.id.cardRegistrationPdf:
                break;
            // Both go to updateRegNo, which opens the editor only while the registration is
            // unverified.
            case R.id.llRegistrationId:
            case R.id.cardAddRegistrationId:
                updateRegNo();
                break;
            case R.id.cardShareQrCode:
                shareQrCode();
                break;
            case R.id.tvOutReachPartner:
                onClickReachPartner();
                break;
            case R.id.ivMedicalRegistration:
                // Here, as in setProfileData, ".pdf" anywhere in the URL counts as a PDF. Any
                // other value opens full screen as an image.
                if(!mPref.getRegCertificate().isEmpty()){
                    if(mPref.getRegCertificate().contains(".pdf")){
                        openPDF(mPref.getRegCertificate());
                    }else{
                        Intent intent1 = new Intent(this, ImageViewActivity.class);
                        intent1.putExtra("ImageURL", mPref.getRegCertificate());
                        startActivity(intent1);
                    }
                }
                break;
            // The full-screen viewer opens only when a QR URL has been stored by setQrCode.
            case R.id.ivQrCode:
                if(!mPref.getQRCodeUrl().isEmpty()){
                    Intent intent1 = new Intent(this, ImageViewActivity.class);
                    intent1.putExtra("ImageURL", mPref.getQRCodeUrl());
                    startActivity(intent1);
                }
                break;
        }
    }

    public void onClickReachPartner() {
        startActivity(new Intent(this, OrganisationsActivity.class));
    }


    private void shareQrCode() {
         // The analytics call sits in its own try with an empty catch, so a tracking failure never
         // stops the share.
         try {
             HashMap<String, Object> params = new HashMap();
             params.put("USER_ID", mPref.getUserId());
            params.put("MOBILE_NUMBER", mPref.getMobileNumber());
            Utils.webEngageAnalytics(MidafenApplication.weAnalytics,"CORE_PATIENTS_NOTIFICATIONS", params);

        } catch (Exception e) {
        }
        try {
            // The share starts only once Glide delivers the bitmap. If the load fails,
            // onLoadFailed shares the text-only invitation instead.
            Glide.with(this).asBitmap().load(mPref.getQRCodeUrl()).into(new CustomTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                    // This default text is used only when the app config has no invitation body.
                    // Example: names A and B with code X1 give "Dr. A B has invited you ... use X1
                    // as the unique code ...".
                    String invitationBody = "Dr. $DOCTOR_NAME$ has invited you on OC Connect. Download the app from - https://bit.ly/2W5cCJX and use $UNIQUE_CODE$ as the unique code or Scan the QR Code in the link - $QR_CODE_URL$ to follow the Doctor.";
                    try {
                        // Writes the bitmap to the shared media store and returns its content URI
                        // as a string, which is attached as the stream. An exception from here on
                        // falls back to the text-only share.
                        String path = MediaStore.Images.Media.insertImage(getContentResolver(), resource, "qr_code", "qr_code");
                        Uri uri = Uri.parse(path);
                        Intent intent = new Intent(Intent.ACTION_SEND);
                        intent.setType("image/jpeg");
                        intent.putExtra(Intent.EXTRA_STREAM, uri);
                        intent.putExtra(Intent.EXTRA_SUBJECT, "Invitation to OC Connect");
                        try {
                            if (appConfigModel != null && appConfigModel.getOcConnectInvitationBody() != null)
                                invitationBody = appConfigModel.getOcConnectInvitationBody();
                        } catch (Exception e) {
                        }
                        // String.replace swaps every occurrence of each placeholder, so a config
                        // body may use any of them more than once.
                        intent.putExtra(Intent.EXTRA_TEXT, invitationBody.replace("$DOCTOR_NAME$", String.format("%s %s",mPref.getUserName(),mPref.getLastName()))
                                .replace("$UNIQUE_CODE$", mPref.getQRCode())
                                .replace("$QR_CODE_URL$", mPref.getQRCodeUrl()));
                        try {
                            // With no app to receive the share, the exception is swallowed and
                            // nothing happens.
                            startActivity(Intent.createChooser(intent, "Invite Patients"));
                        } catch (ActivityNotFoundException e) {
                        }
                    }catch (Exception ex){
                        // Image could not be shared; fall back to a text-only invitation
                        shareInvitationText();
                    }
                }

                @Override
                public void onLoadFailed(Drawable errorDrawable) {
                    shareInvitationText();
                }

                @Override
                public void onLoadCleared(Drawable placeholder) {

                }
            });
        } catch (Exception ex){
            // Covers failures raised while the Glide request is being set up, before any callback
            // runs.
            shareInvitationText();
        }
    }

    /** Shares the invitation as text only, with the app config's body when it has one. */
    private void shareInvitationText() {
        String ocConnectInvitationBody = "Dr. $DOCTOR_NAME$ has invited you on OC Connect. Download the app from - https://bit.ly/2W5cCJX and use $UNIQUE_CODE$ as the unique code or Scan the QR Code in the link - $QR_CODE_URL$ to follow the Doctor.";
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, "Invitation to OC Connect");
        try {
            if (appConfigModel != null && appConfigModel.getOcConnectInvitationBody() != null)
                ocConnectInvitationBody = appConfigModel.getOcConnectInvitationBody();
        } catch (Exception e) {
        }
        // Uses the same placeholder replacement as the image path, so both invitations read the
        // same apart from the attachment.
        intent.putExtra(Intent.EXTRA_TEXT, ocConnectInvitationBody.replace("$DOCTOR_NAME$", String.format("%s %s",mPref.getUserName(),mPref.getLastName()))
                .replace("$UNIQUE_CODE$", mPref.getQRCode())
                .replace("$QR_CODE_URL$", mPref.getQRCodeUrl()));
        try {
            startActivity(Intent.createChooser(intent, "Invite Patients"));
        } catch (ActivityNotFoundException e) {
        }
    }


    /**
     * The analytics event is logged on every tap. The editor opens only while the registration is
     * unverified, so taps on the ID row of a verified user do nothing else.
     */
    public void updateRegNo() {
        Utils.defaultFlurryEvent("CHANGE_MEDICAL_REGISTRATION_NUMBER_CLK", mPref.getMobileNumber());
        if (!mPref.isRegVerified()) {
            Intent intent = new Intent(this, UpdateRegNoActivity.class);
            startActivity(intent);
        }
    }

    /**
     * To open about us
     */
    void onClickAboutUs() {
        try {
            HashMap<String, Object> params = new HashMap();
            params.put("USER_ID", mPref.getUserId());
            params.put("MOBILE_NUMBER", mPref.getMobileNumber());
            Utils.webEngageAnalytics(MidafenApplication.weAnalytics,"CORE_PROFILE_ABOUT", params);

        } catch (Exception e) {
        }
        // Each web page opener passes its URL under its own extra key (ABOUT_US, PRIVACY_POLICY,
        // FAQ, REGISTRATION_URL). Keep the key when changing one.
        Intent intent = new Intent(this, WebViewActivity.class);
        intent.putExtra("ABOUT_US", "https://www.medlearn.example/mob/about");
        startActivity(intent);
    }


    public void showAccountSetUpForMyConsultation() {
        startActivity(new Intent(this, PaymentSetUpActivity.class));
    }



    /**
     * Sends the request only when preferences say the email is unverified. The reply arrives
     * through verifyEmailMutableData, which alerts and refetches on 200.
     */
    void verifyEmail() {
        Utils.defaultFlurryEvent("EMAIL_VERIFY_CLK", mPref.getMobileNumber());
        if(!mPref.getEmailVerified()) {
            PasswordDetail passwordDetail = new PasswordDetail();
            passwordDetail.setEmail(mPref.getUserEmail());

            doctorProfileViewModel.verifyEmailAddress(getUserHashMap(), mPref.getUserEmail(), passwordDetail);
        }
    }

    void updateEmail() {
        Utils.defaultFlurryEvent("CHANGE_EMAIL_CLK", mPref.getMobileNumber());
        // The result comes back under request code 1112. onActivityResult shows an alert only if
        // the screen returned a title extra.
        startActivityForResult(new Intent(this, UpdateEmailActivity.class), 1112);
    }

    public void uploadProfileImage() {
        try {
            HashMap<String, Object> params = new HashMap();
            params.put("USER_ID", mPref.getUserId());
            params.put("MOBILE_NUMBER", mPref.getMobileNumber());
            Utils.webEngageAnalytics(MidafenApplication.weAnalytics, "CORE_PROFILE_EDIT_REGUPLOAD", params);

            Utils.defaultFlurryEvent("PROFILE_IMAGE_UPLOAD_CLK", mPref.getMobileNumber());
        } catch (Exception e) {
        }
        // Set before launch and also passed as an extra. The field is what decides the endpoint
        // once the cropped file comes back.
        isProfilePicUpload=true;
        Intent intent1 = new Intent(this, TakeImageBottomSheetActivity.class);
        intent1.putExtra("isProfilePicUpload", isProfilePicUpload);
        startActivityForResult(intent1, 1122);
    }


    public void uploadCertificate() {
        isProfilePicUpload=false;
        // Uses the same request code as the profile picture. Only the flag, now false, tells the
        // two uploads apart later.
        startActivityForResult(new Intent(this, TakeImageBottomSheetActivity.class), 1122);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored, leaving isProfilePicUpload and imageFile as they were.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE:
                    // The cropped file is passed to Utils.scaleImage before upload. The flag picks
                    // the image or certificate endpoint, and the certificate call gets false
                    // because a cropped result is an image.
                    CropImage.ActivityResult result = CropImage.getActivityResult(data);
                    if (result != null) {
                        imageFile = new File(result.getUri().getPath());
                        Utils.scaleImage(imageFile);
                        if(isProfilePicUpload) {
                            doctorProfileViewModel.updateUserImage(mPref.getAccessToken(),imageFile);
                        }else{
                            doctorProfileViewModel.updateCertificate(mPref.getAccessToken(),imageFile,false);
                        }
                    } else {
                        showToast("File upload failed. Please try again.");
                    }

                    break;
                // The picker returns a path in "image_data". When the "isPdf" extra is present
                // (only its presence is checked), the file skips cropping and uploads as a
                // certificate with true. Otherwise it goes to startCropImage, whose result comes
                // back under CROP_IMAGE_ACTIVITY_REQUEST_CODE.
                case 1122:
                    if (data != null && data.hasExtra("isPdf")) {
                        try {
                            imageFile = new File(data.getStringExtra("image_data"));
                            doctorProfileViewModel.updateCertificate(mPref.getAccessToken(),imageFile,true);
                        } catch (Exception e) {
                            showToast("File upload failed. Please try again.");
                        }
                    } else if (data != null) {
                        String path = data.getStringExtra("image_data");
                        startCropImage(path);
                    }
                    break;
                case 1123:
                    // Uploads the returned path directly as a certificate with the PDF argument
                    // true, without cropping.
                    imageFile = new File(data.getStringExtra("image_data"));
                    doctorProfileViewModel.updateCertificate(mPref.getAccessToken(),imageFile,true);
                    break;
                case 1112:
                    // The message is built from the config text and the email currently in
                    // preferences.
                    if (data != null && data.hasExtra("update_email_alert_title"))
                        Utils.showAlertDialog(this,
                                data.getStringExtra("update_email_alert_title"),
                                String.format( appConfigModel.getEmailVerificationmsg(),mPref.getUserEmail()));
                    break;
            }
        }
    }

    /**
     * Tries File.delete, then the canonical path, then Context.deleteFile by name, which only
     * reaches the app's private files directory. The String argument picks that Context overload,
     * not this method. imageFile is always nulled, so a second call does nothing.
     */
    private void deleteFile() {
        if (imageFile != null) {
            imageFile.delete();
            if (imageFile.exists()) {
                try {
                    imageFile.getCanonicalFile().delete();
                    if (imageFile.exists()) {
                        deleteFile(imageFile.getName());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            imageFile = null;
        }
    }

    private void startCropImage(String path) {
        File file = new File(path);
        // A missing file ends the upload chain silently. The authority must match the app's
        // FileProvider declaration and the file must lie under its configured paths, or
        // getUriForFile throws IllegalArgumentException.
        if (file.exists()) {
            Uri uri = FileProvider.getUriForFile(this, "com.midafen.cme.fileprovider", file);
            // start(this) launches the cropper from this activity, so its result returns to
            // onActivityResult.
            CropImage.activity(uri)
                    .setGuidelines(CropImageView.Guidelines.OFF)
                    .setAllowFlipping(false)
                    .start(this);
        }
    }

    /**
     * Opens the profile details screen
     */
    private void onProfileDetailClicked() {
        try {
            HashMap<String, Object> params = new HashMap();
            params.put("USER_ID", mPref.getUserId());
            params.put("MOBILE_NUMBER", mPref.getMobileNumber());
            Utils.webEngageAnalytics(MidafenApplication.weAnalytics,"CORE_PROFILE_EDIT", params);
        } catch (Exception e) {
        }
        Utils.defaultFlurryEvent("PROFILE_DETAIL_CLK", mPref.getMobileNumber());
        startActivity(new Intent(this, ProfileDetailActivity.class));
    }

    /**
     * Logout
     */
    private void showLogoutDialog() {
        // A null root is passed because the AlertDialog supplies the container. The lint warning
        // is suppressed for that reason.
        @SuppressLint("InflateParams")
        View dialogLayout = LayoutInflater.from(this).inflate(R.layout.dialog_logout, null);
        successfulDialog = new AlertDialog.Builder(this).create();
        successfulDialog.getWindow().getAttributes().windowAnimations = R.style.animation_dialog;
        successfulDialog.setView(dialogLayout);
        dialogLayout.findViewById(R.id.no).setOnClickListener(v -> successfulDialog.cancel());
        // Yes logs out only when a connection is available. Otherwise it shows a toast and leaves
        // the dialog open, so the user can retry.
        dialogLayout.findViewById(R.id.yes).setOnClickListener(view -> {
            if (Utils.checkInternetConnection(this)) {
                logOut();
                successfulDialog.dismiss();
            }else{
                showToast(R.string.check_internet);
            }
        });
        successfulDialog.show();
    }

    /**
     * Open privacy policy Link
     */
    void onClickPrivacyPolicy() {
        try {
            HashMap<String, Object> params = new HashMap();
            params.put("USER_ID", mPref.getUserId());
            params.put("MOBILE_NUMBER", mPref.getMobileNumber());
            Utils.webEngageAnalytics(MidafenApplication.weAnalytics,"CORE_PROFILE_PRIVACY", params);
        } catch (Exception e) {
        }
        Intent intent = new Intent(this, WebViewActivity.class);
        // The URL comes from the app config. appConfigModel is not null-checked here, unlike in
        // the share code.
        intent.putExtra("PRIVACY_POLICY", appConfigModel.getPrivacyPolicyLink());
        startActivity(intent);
    }

    /**
     * Open Faq link
     */
    void onClickFaq() {
        try {
            HashMap<String, Object> params = new HashMap();
            params.put("USER_ID", mPref.getUserId());
            params.put("MOBILE_NUMBER", mPref.getMobileNumber());
            Utils.webEngageAnalytics(MidafenApplication.weAnalytics,"CORE_PROFILE_FAQ", params);

        } catch (Exception e) {
        }
        Intent intent = new Intent(this, WebViewActivity.class);
        intent.putExtra("FAQ", "https://www.medlearn.example/mob/faq");
        startActivity(intent);
    }

    /**
     * Open TnC link
     */
    void onClickedTnC() {
        try {
            HashMap<String, Object> params = new HashMap();
            params.put("USER_ID", mPref.getUserId());
            params.put("MOBILE_NUMBER", mPref.getMobileNumber());
            Utils.webEngageAnalytics(MidafenApplication.weAnalytics,"CORE_PROFILE_TERMS", params);

        } catch (Exception e) {
        }
        Intent intent = new Intent(this, WebViewActivity.class);
        // The terms link is passed under REGISTRATION_URL, not a terms-specific key.
        intent.putExtra("REGISTRATION_URL", appConfigModel.getTncLink());
        startActivity(intent);
    }


    @Override
    public void onRefresh() {
        // Same fetch as onResume. The spinner shown by the pull is later cleared by the apiStatus
        // observer when the call finishes or fails.
        doctorProfileViewModel.getDoctorDetails(getUserHashMap());
    }
}
