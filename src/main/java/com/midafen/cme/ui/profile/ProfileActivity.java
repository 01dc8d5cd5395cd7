/*
 * Shows the signed-in user's profile and uploads a profile picture or a medical registration
 * certificate. setUp fetches user details and saves them into preferences. It then posts a
 * ProfileDetail event, which this same activity receives to refresh its views from preferences.
 * Image picks come back with request code 1122 and are cropped before upload; PDF picks come back
 * with 1123 and upload as they are. The mIsProfilePic flag, kept across recreation, picks the crop
 * ratio and the upload endpoint, so it must be set before the picker starts. A successful upload
 * deletes the local file and fetches the details again; a 401 logs out.
 */
package com.midafen.cme.ui.profile;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.midafen.cme.R;
import com.midafen.cme.base.BaseActivity;
import com.midafen.cme.data.PreferenceManager;
import com.midafen.cme.injection.component.ActivityComponent;
import com.midafen.cme.model.Login.UserInfo;
import com.midafen.cme.model.profile.ProfileDetail;
import com.midafen.cme.services.ApiService;
import com.midafen.cme.ui.activity.Profile.FileTypeChooserDialog;
import com.midafen.cme.ui.activity.Profile.FileTypeInterface;
import com.midafen.cme.ui.activity.Profile.ProfileDetailActivity;
import com.midafen.cme.ui.activity.Profile.TakeRegistrationCertificateActivity;
import com.midafen.cme.ui.activity.Profile.UpdateRegNoActivity;
import com.midafen.cme.ui.activity.Profile.UserProfilePresenter;
import com.midafen.cme.ui.activity.Profile.UserProfileView;
import com.midafen.cme.ui.activity.Profile.ViewImageActivity;
import com.midafen.cme.ui.activity.TakeImageActivity;
import com.midafen.cme.utils.Utils;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProfileActivity extends BaseActivity implements UserProfileView, FileTypeInterface {


    @BindView(R.id.user_image)
    CircleImageView mUserImage;
    @BindView(R.id.name)
    TextView mName;
    @BindView(R.id.email)
    TextView mEmail;
    @BindView(R.id.mobile_number)
    TextView mMobNo;
    @BindView(R.id.med_reg_no)
    TextView mMedRegNo;
    @BindView(R.id.medical_certificate)
    ImageView mMedicalCert;
    @BindView(R.id.not_verified1)
    ImageView mNotVerified;
    @BindView(R.id.not_verified2)
    ImageView mNotVerified2;
    @BindView(R.id.not_verified_txt1)
    TextView mNotVerifiedTxt1;
    @BindView(R.id.not_verified_txt2)
    TextView mNotVerifiedTxt2;
    @BindView(R.id.btn_upload_reg_certificate)
    TextView mBtnUploadCertificate;
    @BindView(R.id.reg_no_next_arrow)
    ImageView mNextBtn;
    @BindView(R.id.progress_view)
    FrameLayout mProgressView;

    @BindView(R.id.profile_name)
    TextView profile_name;

    @Inject
    UserProfilePresenter presenter;
    @Inject
    PreferenceManager mPref;

    @Inject
    ApiService apiService;

    /**
     * True when the current pick is a profile picture and false when it is a certificate.
     * uploadProfileImage sets it true and onFileTypeSelected sets it false.
     */
    private boolean mIsProfilePic;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are dropped for all three request codes.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // Both launchers of TakeImageActivity use 1122, and its result carries a local
                // file path under image_data.
                case 1122:
                    startCropImage(data.getStringExtra("image_data"));
                    break;
                // 1123 comes from the certificate picker. The path is uploaded as a PDF without
                // cropping.
                case 1123: {
                    File file = new File(data.getStringExtra("image_data"));
                    uploadPdf(file);
                    break;
                }
                // The path of the cropper's result URI is treated as a local file to upload.
                case CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE: {
                    CropImage.ActivityResult result = CropImage.getActivityResult(data);
                    File file = new File(result.getUri().getPath());
                    updateImage(file);
                }

            }
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_user_profile;
    }

    @Override
    protected void inject(ActivityComponent fragmentComponent) {
        fragmentComponent.inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This pairs with the unregister in onDestroy. updateProfile runs only while the activity
        // is registered.
        EventBus.getDefault().register(this);
        if (savedInstanceState != null) {
            // The activity can be recreated while the camera or the cropper is open. The upload
            // branch reads this flag afterwards, so it has to be restored.
            mIsProfilePic = savedInstanceState.getBoolean("is_profile_pic", false);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The key must match the one read in onCreate.
        outState.putBoolean("is_profile_pic", mIsProfilePic);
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
        callUserDetails();

    }

    @Override
    public void setUserDetails() {

    }

    @OnClick(R.id.profile_info_layout)
    public void profileInfoClicked() {
        onProfileDetailClicked();
    }

    @OnClick(R.id.profile_selection)
    public void profileSelectionClicked() {
        onProfileDetailClicked();
    }

    @OnClick(R.id.button_camera)
    public void uploadProfileImage() {
        Utils.defaultFlurryEvent("PROFILE_IMAGE_UPLOAD_CLK", mPref.getMobileNumber());
        mIsProfilePic = true;
        // Setting the flag before launching makes the later crop square and sends the upload to
        // the profile-picture endpoint.
        startActivityForResult(new Intent(this, TakeImageActivity.class), 1122);
    }

    @OnClick(R.id.btn_upload_reg_certificate)
    public void uploadCertificate() {
        Utils.defaultFlurryEvent("MEDICAL_REGISTRATION_UPLOAD_BUTTON_CLK", mPref.getMobileNumber());
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        // Removing an existing dialog with the same tag in the same transaction stops a repeated
        // tap from stacking two choosers. addToBackStack lets back dismiss it.
        Fragment prev = fm.findFragmentByTag("file_type_chooser_dialog");
        if (prev != null) {
            ft.remove(prev);
        }
        ft.addToBackStack(null);
        FileTypeChooserDialog dialog = FileTypeChooserDialog.newInstance();
        dialog.show(ft, "file_type_chooser_dialog");
    }

    @OnClick(R.id.change_reg_no)
    public void updateRegNo() {
        Utils.defaultFlurryEvent("CHANGE_MEDICAL_REGISTRATION_NUMBER_CLK", mPref.getMobileNumber());
        // Only an unverified user can change the number. Once verified, the tap only logs the
        // event.
        if (!mPref.isRegVerified()) {
            Intent intent = new Intent(this, UpdateRegNoActivity.class);
            startActivity(intent);
        }
    }

    @OnClick(R.id.medical_certificate)
    public void viewImage() {
        // A certificate stored under a .pdf name opens in a PDF viewer. Anything else goes to the
        // in-app image viewer.
        if (mPref.getRegCertificate().endsWith(".pdf")) {
            Uri path = Uri.parse(mPref.getRegCertificate());
            Intent pdfOpenintent = new Intent(Intent.ACTION_VIEW);
            pdfOpenintent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            pdfOpenintent.setDataAndType(path, "application/pdf");
            try {
                startActivity(pdfOpenintent);
            } catch (ActivityNotFoundException e) {
                new CustomTabsIntent.Builder().build().launchUrl(this, Uri
                        .parse("https://docs.google.com/gview?embedded=true&url=" + Uri.encode(mPref.getRegCertificate())));
            }
        } else {
            Intent intent = new Intent(this, ViewImageActivity.class);
            intent.putExtra("image_data", mPref.getRegCertificate());
            startActivity(intent);
        }

    }

    private void onProfileDetailClicked() {
        Utils.defaultFlurryEvent("PROFILE_DETAIL_CLK", mPref.getMobileNumber());
        Intent intent = new Intent(ProfileActivity.this, ProfileDetailActivity.class);
        startActivity(intent);
    }

    @Override
    public void showProgress() {
        mProgressView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        mProgressView.setVisibility(View.GONE);
    }

    /**
     * Runs when callUserDetails posts its event. It reads every value from preferences, not from
     * the event, so preferences must be written before the post.
     */
    @Subscribe
    public void updateProfile(ProfileDetail profileDetail) {
        String image = mPref.getProfilePic();
        if (!TextUtils.isEmpty(image)) {
            Glide.with(this).load(image).placeholder(R.drawable.ic_user).into(mUserImage);
        }
        mName.setText(mPref.getUserName() + " " + mPref.getLastName());
        mEmail.setText(mPref.getUserEmail());
        mMobNo.setText(mPref.getMobileNumber());
        mMedRegNo.setText(mPref.getRegNo());
        String medicalCert = mPref.getRegCertificate();
        // With no certificate saved, the certificate image view is left as it is. A PDF shows a
        // fixed icon instead of a preview.
        if (!TextUtils.isEmpty(medicalCert)) {
            if (medicalCert.endsWith(".pdf")) {
                Glide.with(this).load(R.drawable.pdf_upld).into(mMedicalCert);
            } else
                Glide.with(this).load(medicalCert).into(mMedicalCert);
        }


        // If unverified, it shows the warning texts and the upload button. If verified, it hides
        // the next arrow and shows both badge images. Neither branch hides what the other shows.
        if (!mPref.isRegVerified()) {
            mNotVerifiedTxt1.setVisibility(View.VISIBLE);
            mNotVerifiedTxt2.setVisibility(View.VISIBLE);
            mBtnUploadCertificate.setVisibility(View.VISIBLE);
        } else {
            mNextBtn.setVisibility(View.INVISIBLE);
            mNotVerified.setVisibility(View.VISIBLE);
            mNotVerified2.setVisibility(View.VISIBLE);
        }

    }

    private void startCropImage(String path) {
        File file = new File(path);
        // If the file is missing, nothing happens. The FileProvider authority must match the
        // provider declared in the manifest, or getUriForFile throws.
        if (file.exists()) {
            CropImage.ActivityBuilder activityBuilder = CropImage.activity(FileProvider.getUriForFile(getApplicationContext(), "com.midafen.cme.fileprovider", file));
            activityBuilder.setGuidelines(CropImageView.Guidelines.OFF).setAllowFlipping(false);
            // Profile pictures are locked to a 1:1 square; certificates crop freely.
            if (mIsProfilePic)
                activityBuilder.setAspectRatio(1, 1);
            activityBuilder.start(this);

        }
    }

    @Override
    public void onDestroy() {
        // Unregistering before teardown stops later posts from reaching this destroyed activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private void uploadPdf(final File file) {
        if (file.exists()) {
            if (mProgressView != null) {
                mProgressView.setVisibility(View.VISIBLE);
            }
            // The whole file goes out as one multipart part typed application/pdf.
            RequestBody requestFile = RequestBody.create(MediaType.parse("application/pdf"), file);
            MultipartBody.Part body = MultipartBody.Part.createFormData("medicalCertificate", file.getName(), requestFile);
            Call<Void> call;
            // This path is reached from 1123, whose launcher set the flag to false, so the
            // certificate endpoint is taken.
            if (mIsProfilePic) {
                call = apiService.uploadProfilePic(mPref.getAccessToken(), body);
            } else {
                call = apiService.uploadMedicalCert(mPref.getAccessToken(), body);
            }
            call.enqueue(new Callback<Void>() {
                @Override
                public void onResponse(Call<Void> call, Response<Void> response) {
                    // Retrofit on Android delivers callbacks on the main thread, so views are
                    // changed directly here.
                    mProgressView.setVisibility(View.GONE);
                    // Only exactly 200 counts as success; any other code, even another 2xx, shows
                    // the error toast.
                    if (response.code() == 200) {
                        showToast(R.string.certificate_uploaded_successfully);
                        // The local copy is deleted only after a confirmed upload, so a failed
                        // upload leaves it on disk.
                        file.delete();
                        callUserDetails();

                    } else if (response.code() == 401) {
                        logOut();
                    } else {
                        showErrorToast();
                    }
                }

                @Override
                public void onFailure(Call<Void> call, Throwable t) {
                    mProgressView.setVisibility(View.GONE);
                    showErrorToast();
                }
            });
        }
    }

    private void updateImage(final File file) {
        if (file.exists()) {
            if (mProgressView != null) {
                mProgressView.setVisibility(View.VISIBLE);
            }
            Utils.scaleImage(file);
            RequestBody requestFile = RequestBody.create(MediaType.parse("image/*"), file);
            MultipartBody.Part body = MultipartBody.Part
                    .createFormData(mIsProfilePic ? "profilePicture" : "medicalCertificate", file.getName(), requestFile);
            Call<Void> call;
            if (mIsProfilePic) {
                call = apiService.uploadProfilePic(mPref.getAccessToken(), body);
            } else {
                call = apiService.uploadMedicalCert(mPref.getAccessToken(), body);
            }
            call.enqueue(new Callback<Void>() {
                @Override
                public void onResponse(Call<Void> call, Response<Void> response) {
                    mProgressView.setVisibility(View.GONE);
                    if (response.code() == 200) {
                        showToast(R.string.image_uploaded_successfully);
                        file.delete();
                        callUserDetails();

                    } else if (response.code() == 401) {
                        logOut();
                    } else {
                        showErrorToast();
                    }
                }

                @Override
                public void onFailure(Call<Void> call, Throwable t) {
                    mProgressView.setVisibility(View.GONE);
                    showErrorToast();
                }
            });
        }
    }

    /**
     * Shows the progress overlay and fetches user info. On 200 it stores the result in preferences
     * before posting the event that refreshes the views.
     */
    public void callUserDetails() {
        profile_name.setText("My Profile");
        if (mProgressView != null) {
            mProgressView.setVisibility(View.VISIBLE);
        }
        apiService.getUserDetailsHome(mPref.getAccessToken(), "application/json; charset=utf-8").enqueue(new Callback<UserInfo>() {
            @Override
            public void onResponse(Call<UserInfo> call, Response<UserInfo> response) {
                mProgressView.setVisibility(View.GONE);
                if (response.code() == 200) {
                    try {
                        // A missing body or missing details throws here and is only logged. The
                        // event still posts, so the views show whatever preferences already hold.
                        Utils.setUserDetails(mPref, response.body().getUserDetails());
                    }
                    catch (Exception e){
                        Log.d("TAG", "onResponse: "+e.toString());
                    }

                    // The event is posted only while this activity is still registered, that is,
                    // before onDestroy.
                    if (EventBus.getDefault().isRegistered(ProfileActivity.this)) {
                        EventBus.getDefault().post(new ProfileDetail());
                    }
                    String image = mPref.getProfilePic();
                    // Glide refuses a destroyed activity, so a reply after leaving loads nothing.
                    if (!TextUtils.isEmpty(image) && !isDestroyed()) {
                        // thumbnail(0.05f) first shows a copy at 5% of the full size while the
                        // full image loads.
                        Glide.with(ProfileActivity.this).load(image).thumbnail(0.05f).into(mUserImage);
                    }
                } else if (response.code() == 401) {
                    logOut();
                } else {
                    showErrorToast();
                }
            }

            @Override
            public void onFailure(Call<UserInfo> call, Throwable t) {
                mProgressView.setVisibility(View.GONE);
                showErrorToast();
            }
        });
    }

    @Override
    public void onFileTypeSelected(boolean isImage) {
        // Certificate picks always clear the flag. Because 1122 is shared with profile pictures,
        // the flag is what separates a certificate image (free crop, certificate endpoint) from an
        // avatar.
        mIsProfilePic = false;
        if (isImage) {
            startActivityForResult(new Intent(this, TakeImageActivity.class), 1122);
        } else {
            startActivityForResult(new Intent(this, TakeRegistrationCertificateActivity.class), 1123);
        }
    }
}
