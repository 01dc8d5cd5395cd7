/*
 * Shows the signed-in doctor's profile and lets them upload a profile picture or a medical
 * registration certificate. Each time the screen is set up or resumed, callUserDetails fetches the
 * user details with Retrofit, hands them to Utils.setUserDetails and then redraws the views
 * through updateProfile. Uploads run as a chain: a click starts a picker for a result, images go
 * through the crop activity, and the file is posted as multipart. A successful post refreshes the
 * details again. The mIsProfilePic flag is shared across this chain and picks the crop ratio, the
 * endpoint and the form field name.
 */
package com.midafen.cme.ui.profile;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.midafen.cme.R;
import com.midafen.cme.application.MidafenApplication;
import com.midafen.cme.base.BaseActivity;
import com.midafen.cme.data.PreferenceManager;
import com.midafen.cme.injection.component.ActivityComponent;
import com.midafen.cme.model.Login.UserDetails;
import com.midafen.cme.model.Login.UserInfo;
import com.midafen.cme.services.ApiService;
import com.midafen.cme.ui.activity.Profile.FileTypeChooserDialog;
import com.midafen.cme.ui.activity.Profile.FileTypeInterface;
import com.midafen.cme.ui.activity.Profile.ProfileDetailActivity;
import com.midafen.cme.ui.activity.Profile.TakeRegistrationCertificateActivity;
import com.midafen.cme.ui.activity.Profile.UpdateRegNoActivity;
import com.midafen.cme.ui.activity.Profile.UserProfilePresenter;
import com.midafen.cme.ui.activity.Profile.UserProfileView;
import com.midafen.cme.ui.activity.TakeImageActivity;
import com.midafen.cme.ui.activity.payment.PaymentSetUpActivity;
import com.midafen.cme.ui.activity.webView.WebViewActivity;
import com.midafen.cme.ui.fragment.OrganisationsNExperts.OrganisationsActivity;
import com.midafen.cme.ui.utils.NunitoBoldTextView;
import com.midafen.cme.utils.Utils;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.net.HttpURLConnection;
import java.util.HashMap;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements UserProfileView for the injected presenter, and FileTypeInterface so the file-type
 * chooser dialog can report the user's choice back through onFileTypeSelected.
 */
public class ProfileNewActivity extends BaseActivity implements UserProfileView, FileTypeInterface {

    @BindView(R.id.user_image)
    CircleImageView mUserImage;
    @BindView(R.id.medical_certificate)
    ImageView mMedicalCert;
    @BindView(R.id.reg_no_next_arrow)
    ImageView mNextBtn;
    @BindView(R.id.not_verified1)
    ImageView mNotVerified;
    @BindView(R.id.not_verified2)
    ImageView mNotVerified2;
    @BindView(R.id.not_verified_txt1)
    TextView mNotVerifiedTxt1;
    @BindView(R.id.not_verified_txt2)
    TextView mNotVerifiedTxt2;
    @BindView(R.id.name)
    TextView mName;
    @BindView(R.id.mobile_number)
    TextView mMobNo;
    @BindView(R.id.email)
    TextView mEmail;
    @BindView(R.id.med_reg_no)
    NunitoBoldTextView med_reg_no;
    @BindView(R.id.btn_upload_reg_certificate)
    TextView mBtnUploadCertificate;
    @BindView(R.id.number_of_cme_completed)
    NunitoBoldTextView numberOfCmeCompleted;
    @BindView(R.id.emailVerified)
    ImageView emailVerified;
    @BindView(R.id.numberVerified)
    ImageView numberVerified;
    @BindView(R.id.medical_registration_verified)
    ImageView medical_registration_verified;
    @BindView(R.id.notemailVerified)
    ImageView notemailVerified;
    @BindView(R.id.notnumberVerified)
    ImageView notnumberVerified;
    @BindView(R.id.llMedicalRegistrationNumber)
    LinearLayout llMedicalRegistrationNumber;
    @BindView(R.id.profileStatus)
    NunitoBoldTextView profileStatus;
    @BindView(R.id.versionCode)
    NunitoBoldTextView versionCode;
    @BindView(R.id.backPressed)
    ImageView backPressed;

    ProgressDialog progressDialog;
    AlertDialog successfulDialog;
    /**
     * True when the current upload came from tapping the avatar, false when it came from the
     * certificate chooser; it must survive the round trips to the picker and crop activities,
     * which is why it is saved in the instance state.
     */
    private boolean mIsProfilePic;

    @Inject
    UserProfilePresenter presenter;
    @Inject
    PreferenceManager mPref;
    @Inject
    ApiService apiService;

    /**
     * Holds only the latest details request so onPause and onStop can cancel it; each
     * callUserDetails call overwrites it.
     */
    Call<UserInfo> userDetailsCall;

    @Override
    public void onActivityResult(final int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picker and crop screens are ignored, so a back press from them
        // leaves the profile unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // The image picker returns a file path under "image_data", which is sent to
                // cropping before any upload.
                case 1122:
                    startCropImage(data.getStringExtra("image_data"));
                    break;

                // The PDF picker returns a path under the same "image_data" key, and it is
                // uploaded directly with no cropping.
                case 1123:
                    File file = new File(data.getStringExtra("image_data"));
                    uploadPdf(file);
                    break;

                //Cropped image result
                case 203:
                    // Reads the cropped image's Uri from the crop result and uploads the file at
                    // that path.
                    CropImage.ActivityResult result = CropImage.getActivityResult(data);
                    File imgFile = new File(result.getUri().getPath());
                    updateImage(imgFile);
                    break;
            }

        }
    }

    @OnClick(R.id.btn_upload_reg_certificate)
    public void uploadCertificate() {
        try {
            HashMap<String, Object> loginMap = new HashMap<>();
            loginMap.put("User_ID",mPref.getUserId());
            loginMap.put("Mobile_Number",mPref.getMobileNumber());
            Utils.webEngageAnalytics(MidafenApplication.weAnalytics, "CORE_PROFILE_MCI_UPLOAD", loginMap);

            Utils.defaultFlurryEvent("MEDICAL_REGISTRATION_UPLOAD_BUTTON_CLK",mPref.getMobileNumber());
        }catch (Exception e){

        }

        // Removes any chooser dialog already showing under the same tag first, so a double tap
        // does not stack two copies.
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        Fragment prev = getSupportFragmentManager().findFragmentByTag("file_type_chooser_dialog");
        if (prev != null) {
            fragmentTransaction.remove(prev);
        }
        // Putting the dialog transaction on the back stack lets the back button dismiss the
        // chooser before it leaves the activity.
        fragmentTransaction.addToBackStack(null);

        FileTypeChooserDialog fileTypeChooser = FileTypeChooserDialog.newInstance();
        // Registers this activity as the listener, so the user's pick comes back through
        // onFileTypeSelected.
        fileTypeChooser.FileTypeChooserDialogListener(this);
        fileTypeChooser.show(fragmentTransaction, "file_type_chooser_dialog");
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        versionCode.setText(String.format("version %s", "3.2.6"));
        // Restores the upload target after the activity is recreated, for example when the system
        // kills it while the picker is in front; without this a profile picture would go to the
        // certificate endpoint.
        if (savedInstanceState != null) {
            mIsProfilePic = savedInstanceState.getBoolean("is_profile_pic", false);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("is_profile_pic", mIsProfilePic);
    }

    private void startCropImage(String image_data) {
        final File file = new File(image_data);
        // A missing file quietly does nothing, so no crop screen opens.
        if (file.exists()) {
            // The authority string must match the FileProvider declared for the app, or
            // getUriForFile throws an IllegalArgumentException.
            final Uri selectedUri = FileProvider.getUriForFile(getApplicationContext(), "com.midafen.cme.fileprovider", file);
            CropImage.ActivityBuilder activity = CropImage.activity(selectedUri).setGuidelines(CropImageView.Guidelines.OFF)
                    .setAllowFlipping(false);
            // Profile pictures are locked to a square crop, while certificates may be cropped to
            // any shape.
            if (mIsProfilePic) {
                activity.setAspectRatio(1, 1);
            }
            activity.start(this);
        }
    }

    @OnClick(R.id.backPressed)
    void onClickBackButton() {
        super.onBackPressed();
    }

    private void uploadPdf(final File file) {
        if (file.exists()) {
            progressDialog.show();
            // Field name is always "medicalCertificate" and the media type is PDF; the endpoint
            // still depends on mIsProfilePic, which onFileTypeSelected has set to false on this
            // path.
            final RequestBody requestFile = RequestBody.create(MediaType.parse("application/pdf"), file);
            final MultipartBody.Part body = MultipartBody.Part
                    .createFormData("medicalCertificate", file.getName(), requestFile);
            Call<Void> call;
            if (mIsProfilePic) {
                call = apiService.uploadProfilePic(mPref.getAccessToken(), body);
            } else {
                call = apiService.uploadMedicalCert(mPref.getAccessToken(), body);
            }
            call.enqueue(new Callback<Void>() {
                @Override
                public void onResponse(Call<Void> call, Response<Void> response) {
                    // 200 hides the spinner, deletes the local copy and reloads the details so the
                    // new certificate appears; 401 logs the user out; any other code, or a network
                    // failure, shows a generic error.
                    if (response.code() == HttpURLConnection.HTTP_OK) {
                        progressDialog.hide();
                        showToast(R.string.certificate_uploaded_successfully);
                        file.delete();
                        callUserDetails();
                    } else if (response.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                        progressDialog.hide();
                        logOut();
                    } else {
                        progressDialog.hide();
                        showErrorToast();
                    }
                }

                @Override
                public void onFailure(Call<Void> call, Throwable t) {
                    progressDialog.hide();
                    showErrorToast();

                }
            });
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_new_profile;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes on every resume so changes made in the detail, registration-number or payment
        // screens show up when the user returns.
        callUserDetails();
    }

    public void callUserDetails() {
        try {
            // The spinner is shown only while the window is actually visible; any exception here
            // is swallowed so the request still goes out.
            if (isActivityRunning()) {
                if (progressDialog != null)
                    progressDialog.show();
            }
        } catch (Exception e) {
        }

        userDetailsCall = apiService.getUserDetailsHome(mPref.getAccessToken(), "application/json; charset=utf-8");

        userDetailsCall.enqueue(new Callback<UserInfo>() {
            @Override
            public void onResponse(Call<UserInfo> call, Response<UserInfo> response) {
                String profilePic;

                try {
                    if (response.code() == HttpURLConnection.HTTP_OK) {

                        try {
                            // This step is wrapped in its own try so that a failure while storing
                            // the details or setting the count still hides the spinner and lets
                            // the redraw below run.
                            Utils.setUserDetails(mPref, response.body().getUserDetails());
                            numberOfCmeCompleted.setText(String.valueOf(response.body().getCompletedCourseCount()));
                            progressDialog.hide();
                        } catch (Exception e) {
                            progressDialog.hide();
                            Log.d("TAG", "onResponse: " + e.toString());
                        }
                        // The avatar is loaded from the stored preference value rather than
                        // straight from the response body, so the Utils.setUserDetails step above
                        // runs first.
                        profilePic = mPref.getProfilePic();

                        // updateProfile reads the name, email, mobile number and certificate from
                        // mPref, so it depends on the preference state left by the step above.
                        updateProfile(response.body().getUserDetails(), response.body().getCompletedCourseCount());

                        // This second Glide load of the same URL uses a 5% thumbnail so a small
                        // version appears quickly.
                        if (!TextUtils.isEmpty(profilePic)) {
                            Glide.with(ProfileNewActivity.this)
                                    .load(profilePic)
                                    .thumbnail(0.05f)
                                    .into(mUserImage);
                        }

                    } else if (response.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                        progressDialog.hide();
                        logOut();
                    } else {
                        progressDialog.hide();
                        showErrorToast();
                    }
                } catch (Exception e) {
                    showErrorToast();
                }
            }

            @Override
            public void onFailure(Call<UserInfo> call, Throwable t) {
                progressDialog.hide();
                // onPause and onStop cancel this call, so a cancelled request ends here without an
                // error toast; the spinner is still hidden.
                if (!call.isCanceled()) {
                    showErrorToast();
                }
            }
        });

    }

    private boolean isActivityRunning() {
        // isShown is true only if the root view and all its ancestors are visible and attached to
        // a window, so this is false before the window is displayed or after the activity goes to
        // the background.
        return getWindow().getDecorView().getRootView().isShown();
    }

    @Override
    public void onFileTypeSelected(boolean isImage) {
        // The chooser is reached only from the certificate button, so the flag is reset here; 1122
        // sends the image through cropping, and 1123 uploads the PDF directly.
        mIsProfilePic = false;
        if (isImage) {//Image
            startActivityForResult(new Intent(ProfileNewActivity.this, TakeImageActivity.class), 1122);
        } else {//Pdf
            startActivityForResult(new Intent(ProfileNewActivity.this, TakeRegistrationCertificateActivity.class), 1123);
        }
    }


    @Override
    public void setUserDetails() {

    }


    /**
     * Redraws every profile view; a null userDetails or any exception while binding shows the
     * generic error instead of partial data.
     */
    public void updateProfile(UserDetails userDetails, int totalCMePoints) {
        try {
            if (null != userDetails) {
                String profilePic = mPref.getProfilePic();
                if (!TextUtils.isEmpty(profilePic)) {
                    Glide.with(ProfileNewActivity.this).load(profilePic).placeholder(R.drawable.ic_user).into(mUserImage);
                }

                // A null email flag is shown the same as false, so an unknown state shows the
                // not-verified icon; the phone flag below follows the same rule.
                if (userDetails.getEmailVerified() != null) {
                    if (userDetails.getEmailVerified()) {
                        emailVerified.setVisibility(View.VISIBLE);
                        notemailVerified.setVisibility(View.GONE);
                    } else {
                        emailVerified.setVisibility(View.GONE);
                        notemailVerified.setVisibility(View.VISIBLE);
                    }
                } else {
                    emailVerified.setVisibility(View.GONE);
                    notemailVerified.setVisibility(View.VISIBLE);
                }

                if (userDetails.getPhoneVerified() != null) {
                    if (userDetails.getPhoneVerified()) {
                        notnumberVerified.setVisibility(View.GONE);
                        numberVerified.setVisibility(View.VISIBLE);
                    } else {
                        numberVerified.setVisibility(View.GONE);
                        notnumberVerified.setVisibility(View.VISIBLE);
                    }

                } else {
                    notnumberVerified.setVisibility(View.VISIBLE);
                    numberVerified.setVisibility(View.GONE);
                }

                // The name always gets a "Dr." prefix, for example "Dr. Asha Rao" from the stored
                // first and last names.
                mName.setText(String.format("Dr. %s %s", mPref.getUserName(), mPref.getLastName()));
                mEmail.setText(mPref.getUserEmail());

                numberOfCmeCompleted.setText(String.valueOf(totalCMePoints));

                mMobNo.setText(mPref.getMobileNumber());
                med_reg_no.setText(userDetails.getRegistrationId());
                String regCertificate = mPref.getRegCertificate();

                if (!TextUtils.isEmpty(regCertificate)) {
                    // Certificates whose stored URL ends in ".pdf" cannot be previewed as an
                    // image, so a PDF icon is shown; for example "cert.pdf" gets the icon while
                    // "cert.jpg" is loaded as a picture.
                    if (regCertificate.endsWith(".pdf")) {
                        Glide.with(ProfileNewActivity.this).load(R.drawable.pdf_upld).into(mMedicalCert);
                    } else {
                        Glide.with(ProfileNewActivity.this).load(regCertificate).into(mMedicalCert);
                    }
                }
                // In the unverified branch only the warning texts and upload button are made
                // visible, and the verified branch hides the upload button, arrow and warning
                // icons.
                if (!mPref.isRegVerified()) {
                    mNotVerifiedTxt1.setVisibility(View.VISIBLE);
                    mNotVerifiedTxt2.setVisibility(View.VISIBLE);
                    mBtnUploadCertificate.setVisibility(View.VISIBLE);
                } else {
                    mBtnUploadCertificate.setVisibility(View.GONE);
                    medical_registration_verified.setVisibility(View.VISIBLE);
                    profileStatus.setText("Verification Done");
                    mNextBtn.setVisibility(View.INVISIBLE);
                    mNotVerified.setVisibility(View.GONE);
                    mNotVerified2.setVisibility(View.GONE);
                }
            } else {
                showErrorToast();
            }
        } catch (Exception e) {
            showErrorToast();
        }


    }

    @OnClick(R.id.user_image)
    public void uploadProfileImage() {
        try {
            HashMap<String, Object> loginMap = new HashMap<>();
            loginMap.put("User_ID", mPref.getUserId());
            loginMap.put("Mobile_Number", mPref.getMobileNumber());
            Utils.webEngageAnalytics(MidafenApplication.weAnalytics, "CORE_PROFILE_EDIT_REGUPLOAD", loginMap);
            Utils.defaultFlurryEvent("PROFILE_IMAGE_UPLOAD_CLK",mPref.getMobileNumber());

        } catch (Exception e) {
        }
        // Set before launching the picker so the crop step uses a 1:1 ratio and updateImage posts
        // "profilePicture" to the profile endpoint.
        mIsProfilePic = true;
        startActivityForResult(new Intent(ProfileNewActivity.this, TakeImageActivity.class), 1122);

    }

    private void onProfileDetailClicked() {
        try {
            HashMap<String, Object> loginMap = new HashMap<>();
            loginMap.put("User_ID", mPref.getUserId());
            loginMap.put("Mobile_Number", mPref.getMobileNumber());
            Utils.webEngageAnalytics(MidafenApplication.weAnalytics, "CORE_PROFILE_EDIT", loginMap);
        } catch (Exception e) {
        }

        Utils.defaultFlurryEvent("PROFILE_DETAIL_CLK",mPref.getMobileNumber());
        startActivity(new Intent(this, ProfileDetailActivity.class));
    }

    @OnClick(R.id.reach_partner)
    public void onClickReachPartner() {
        startActivity(new Intent(this, OrganisationsActivity.class));
    }

    @OnClick(R.id.my_consultation_account_setUp)
    public void showAccountSetUpForMyConsultation() {
        startActivity(new Intent(this, PaymentSetUpActivity.class));
    }

    @Override
    protected void inject(ActivityComponent activityComponent) {
        activityComponent.inject(this);
    }

    @Override
    protected void attachView() {
        presenter.attachView(this);
    }

    @Override
    protected void detachPresenter() {
        presenter.detachView();
    }

    @Override
    public void setUp() {
        // The dialog is created here and not in onCreate; callUserDetails, the upload callbacks
        // and onPause/onStop all check for or use this instance. It cannot be cancelled, so it
        // stays up until a callback hides it.
        progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Please wait...");
        callUserDetails();

    }

    private void updateImage(final File imgFile) {
        if (imgFile.exists()) {
            // The image is scaled in place before its bytes go into the request body, so the
            // upload sends the scaled file.
            Utils.scaleImage(imgFile);
            final RequestBody requestFile = RequestBody.create(MediaType.parse("image/*"), imgFile);
            final MultipartBody.Part body = MultipartBody.Part
                    .createFormData(mIsProfilePic ? "profilePicture" : "medicalCertificate", imgFile.getName(), requestFile);
            Call<Void> call;
            if (mIsProfilePic) {
                call = apiService.uploadProfilePic(mPref.getAccessToken(), body);
            } else {
                call = apiService.uploadMedicalCert(mPref.getAccessToken(), body);
            }

            call.enqueue(new Callback<Void>() {
                @Override
                public void onResponse(Call<Void> call, Response<Void> response) {
                    // On 200 the local file is deleted and the details are reloaded so the new
                    // image shows up; 401 logs out.
                    if (response.code() == HttpURLConnection.HTTP_OK) {
                        showToast(R.string.image_uploaded_successfully);
                        imgFile.delete();
                        callUserDetails();
                    } else if (response.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                        logOut();
                    } else {
                        showErrorToast();
                    }
                }

                @Override
                public void onFailure(Call<Void> call, Throwable t) {
                    showErrorToast();

                }
            });
        }
    }

    @OnClick(R.id.tnc)
    void onClickedTnC() {
        try {
            HashMap<String, Object> loginMap = new HashMap<>();
            loginMap.put("User_ID", mPref.getUserId());
            loginMap.put("Mobile_Number", mPref.getMobileNumber());
            Utils.webEngageAnalytics(MidafenApplication.weAnalytics, "CORE_PROFILE_TERMS", loginMap);
        } catch (Exception e) {
        }

        Intent intent = new Intent(ProfileNewActivity.this, WebViewActivity.class);
        intent.putExtra("REGISTRATION_URL", appConfigModel.getTncLink());
        startActivity(intent);
    }

    @OnClick(R.id.privacy_policy)
    void onClickPrivacyPolicy() {
        try {
            HashMap<String, Object> loginMap = new HashMap<>();
            loginMap.put("User_ID", mPref.getUserId());
            loginMap.put("Mobile_Number", mPref.getMobileNumber());
            Utils.webEngageAnalytics(MidafenApplication.weAnalytics, "CORE_PROFILE_PRIVACY", loginMap);
        } catch (Exception e) {
        }

        Intent intent = new Intent(ProfileNewActivity.this, WebViewActivity.class);
        intent.putExtra("PRIVACY_POLICY", appConfigModel.getPrivacyPolicyLink());
        startActivity(intent);
    }

    @OnClick(R.id.faq)
    void onClickFaq() {
        try {
            HashMap<String, Object> loginMap = new HashMap<>();
            loginMap.put("User_ID", mPref.getUserId());
            loginMap.put("Mobile_Number", mPref.getMobileNumber());
            Utils.webEngageAnalytics(MidafenApplication.weAnalytics, "CORE_PROFILE_FAQ", loginMap);
        } catch (Exception e) {

        }

        Intent intent = new Intent(this, WebViewActivity.class);
        intent.putExtra("FAQ", "https://www.cmeportal.example/mob/faq");
        startActivity(intent);
    }


    @OnClick(R.id.about)
    void onClickAboutUs() {
        try {
            HashMap<String, Object> loginMap = new HashMap<>();
            loginMap.put("User_ID", mPref.getUserId());
            loginMap.put("Mobile_Number", mPref.getMobileNumber());
            Utils.webEngageAnalytics(MidafenApplication.weAnalytics, "CORE_PROFILE_ABOUT", loginMap);
        } catch (Exception e) {

        }

        Intent intent = new Intent(this, WebViewActivity.class);
        intent.putExtra("ABOUT_US", "https://www.cmeportal.example/mob/about");
        startActivity(intent);
    }

    @OnClick(R.id.logout)
    public void onClickLogout() {
        logoutDialog();
    }

    @OnClick(R.id.edit)
    public void edit() {
        onProfileDetailClicked();
    }

    @OnClick(R.id.lladdMedicalRegistrationNumber)
    public void updateRegNo() {
        Utils.defaultFlurryEvent("CHANGE_MEDICAL_REGISTRATION_NUMBER_CLK",mPref.getMobileNumber());

        // The click is always logged, but the edit screen opens only while registration is
        // unverified, so a verified number cannot be changed from here.
        if (!mPref.isRegVerified()) {
            startActivity(new Intent(this, UpdateRegNoActivity.class));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void logoutDialog() {
        LayoutInflater inflater = LayoutInflater.from(this);
        successfulDialog = new AlertDialog.Builder(this).create();
        View dialogView = inflater.inflate(R.layout.dialog_logout, null);
        // Entry and exit animations come from a style set on the window attributes before the
        // dialog is shown.
        successfulDialog.getWindow().getAttributes().windowAnimations = R.style.animation_dialog;
        successfulDialog.setView(dialogView);

        dialogView.findViewById(R.id.no).setOnClickListener(view -> {
            successfulDialog.cancel();
        });

        dialogView.findViewById(R.id.yes).setOnClickListener(view -> {
            // Logout goes ahead only with a network connection; offline, the dialog stays open and
            // a toast asks the user to check the connection.
            if (Utils.checkInternetConnection(this))
                logOut();
            else
                showToast(R.string.check_internet);
        });

        successfulDialog.show();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        if (successfulDialog != null) {
            successfulDialog.dismiss();
        }
        // Cancelling here stops the details callback from touching views after the screen leaves,
        // and onFailure skips the toast because the call is cancelled.
        if (userDetailsCall != null) {
            userDetailsCall.cancel();
        }
    }

    @Override
    protected void onStop() {
        // Repeats the onPause cleanup; calling dismiss or cancel a second time is harmless for
        // these dialog and call objects.
        super.onStop();
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        if (successfulDialog != null) {
            successfulDialog.dismiss();
        }
        if (userDetailsCall != null) {
            userDetailsCall.cancel();
        }
    }
}
