/*
 * Shows the signed-in user's profile (photo, name, email, mobile, registration number and
 * certificate). From it the user can change the photo, upload a registration certificate as an
 * image or a PDF, and open the edit screens. callUserDetails fetches the details and stores them
 * in preferences through Utils.setUserDetails, then posts a ProfileDetail on EventBus so that
 * updateProfile redraws the views from preferences; UpdateRegNoActivity posts to the same handler.
 * Picked images return through onActivityResult to cropping and then updateImage, PDFs go to
 * uploadPdf, and each successful upload refetches the details. mIsProfilePic is the shared flag
 * that decides crop ratio, form field and endpoint.
 */
package com.midafen.cme.ui.activity.Profile;

import android.app.Activity;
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
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.midafen.cme.R;
import com.midafen.cme.base.BaseFragment;
import com.midafen.cme.data.PreferenceManager;
import com.midafen.cme.injection.component.FragmentComponent;
import com.midafen.cme.model.Login.UserInfo;
import com.midafen.cme.model.profile.ProfileDetail;
import com.midafen.cme.services.ApiService;
import com.midafen.cme.ui.activity.TakeImageActivity;
import com.midafen.cme.ui.activity.navigationDrawer.HomeActivity;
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

public class UserProfileFragment extends BaseFragment implements UserProfileView , FileTypeInterface {

    @Inject
    UserProfilePresenter presenter;

    @Inject
    PreferenceManager mPref;

    @Inject
    ApiService apiService;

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

    @BindView(R.id.btn_upload_reg_certificate)
    TextView mBtnUploadCertificate;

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

    @BindView(R.id.progress_view)
    FrameLayout mProgressView;

    /**
     * True while a profile-photo pick is pending and false for a certificate pick. It is set
     * before the picker starts and read when the result returns, so onSaveInstanceState keeps it
     * across recreation.
     */
    private boolean mIsProfilePic;

    @Override
    protected int getLayout() {
        return R.layout.activity_user_profile;
    }

    @Override
    protected void inject(FragmentComponent component) {
        component.inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the flag so a fragment recreated while the picker was open still treats the
        // returning result as the right kind of upload.
        if (savedInstanceState != null) {
            mIsProfilePic = savedInstanceState.getBoolean("is_profile_pic", false);
        }
        // Registration here is paired with unregister in onDestroy, so updateProfile receives
        // events for the whole fragment lifetime, not only while the view is resumed.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void attachView() {
        presenter.attachView(this);
    }

    @Override
    protected void detachPresenter() {
        presenter.detachView();
    }

    @OnClick(R.id.mobile_number_arrow)
    public void profileInfoClicked() {
        onProfileDetailClicked();
    }

    @OnClick(R.id.userprofile_arrow)
    public void profileSelectionClicked() {
        onProfileDetailClicked();
    }

    @Override
    public void setUp() {
        callUserDetails();
    }

    @OnClick(R.id.image_edit)
    public void uploadProfileImage() {
        Utils.defaultFlurryEvent("PROFILE_IMAGE_UPLOAD_CLK", mPref.getMobileNumber());
        // The flag is set before launching the picker; request code 1122 sends the picked path to
        // startCropImage in onActivityResult.
        mIsProfilePic = true;
        startActivityForResult(new Intent(getActivity(), TakeImageActivity.class), 1122);
    }

    @OnClick(R.id.btn_upload_reg_certificate)
    public void uploadCertificate() {
        Utils.defaultFlurryEvent("MEDICAL_REGISTRATION_UPLOAD_BUTTON_CLK", mPref.getMobileNumber());
        if (getActivity() != null) {
            FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
            // Any chooser already shown under the same tag is removed in the same transaction, so
            // at most one is added; addToBackStack lets back pop the dialog.
            Fragment prev = getActivity().getSupportFragmentManager().findFragmentByTag("file_type_chooser_dialog");
            if (prev != null) {
                ft.remove(prev);
            }
            ft.addToBackStack(null);

            // Create and show the dialog.
            FileTypeChooserDialog dialogFragment = FileTypeChooserDialog.newInstance();
            // This fragment becomes the dialog's target. It implements FileTypeInterface, whose
            // onFileTypeSelected starts the matching picker.
            dialogFragment.setTargetFragment(this, 0);
            dialogFragment.show(ft, "file_type_chooser_dialog");
        }
    }

    @OnClick(R.id.reg_no_next_arrow)
    public void updateRegNo() {
        Utils.defaultFlurryEvent("CHANGE_MEDICAL_REGISTRATION_NUMBER_CLK", mPref.getMobileNumber());
        // Once registration is verified the edit screen is not opened; updateProfile also hides
        // this arrow in that case.
        if (!mPref.isRegVerified()) {
            startActivity(new Intent(getActivity(), UpdateRegNoActivity.class));
        }
    }

    @OnClick(R.id.medical_certificate)
    public void viewImage() {
        // The choice depends only on the suffix. A stored value ending in ".pdf" goes to an
        // external PDF viewer, and any other value is shown in ViewImageActivity.
        if (mPref.getRegCertificate().endsWith(".pdf")) {
            Uri path = Uri.parse(mPref.getRegCertificate());
            Intent pdfIntent = new Intent(Intent.ACTION_VIEW);
            pdfIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            pdfIntent.setDataAndType(path, "application/pdf");
            try {
                startActivity(pdfIntent);
            } catch (ActivityNotFoundException e) {
                if (getActivity() != null) {
                    CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder().build();
                    // When no app handles PDFs, the file opens in a Custom Tab through a hosted
                    // viewer; the certificate URL is encoded so its own query characters stay
                    // inside the url parameter.
                    customTabsIntent.launchUrl(getActivity(), Uri.parse("https://docs.google.com/gview?embedded=true&url=" + Uri.encode(mPref.getRegCertificate())));
                }
            }
        } else {
            Intent intent = new Intent(getActivity(), ViewImageActivity.class);
            intent.putExtra("image_data", mPref.getRegCertificate());
            startActivity(intent);
        }
    }

    private void onProfileDetailClicked() {
        Utils.defaultFlurryEvent("PROFILE_DETAIL_CLK", mPref.getMobileNumber());
        startActivity(new Intent(getActivity(), ProfileDetailActivity.class));
    }

    @Override
    public void setUserDetails() {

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
     * The event's contents are ignored and every field is read from preferences, so senders must
     * store new values before posting.
     */
    @Subscribe
    public void updateProfile(ProfileDetail profileDetail) {
        String imgUrl = mPref.getProfilePic();
        if (!TextUtils.isEmpty(imgUrl)) {
            Glide.with(this)
                    .load(imgUrl)
                    .placeholder(R.drawable.ic_user)
                    .into(mUserImage);
        }
        // Shows first name, one space, then last name; for example "Asha" and "Rao" become "Asha
        // Rao".
        mName.setText(mPref.getUserName() + " " + mPref.getLastName());
        mEmail.setText(mPref.getUserEmail());
        mMobNo.setText(mPref.getMobileNumber());
        mMedRegNo.setText(mPref.getRegNo());
        String medCert = mPref.getRegCertificate();
        if (!TextUtils.isEmpty(medCert)) {
            // A PDF certificate gets a fixed PDF icon, because the file itself is not loaded as an
            // image.
            if (medCert.endsWith(".pdf")) {
                Glide.with(this)
                        .load(R.drawable.pdf_upld)
                        .into(mMedicalCert);
            } else {
                Glide.with(this)
                        .load(medCert)
                        .into(mMedicalCert);
            }
        }

        // Unverified shows the two warning texts and the upload button; verified hides the edit
        // arrow and shows the two icons. Each branch only sets views to visible or invisible and
        // resets nothing the other branch set.
        if (!mPref.isRegVerified()) {
            mNotVerifiedTxt1.setVisibility(View.VISIBLE);
            mNotVerifiedTxt2.setVisibility(View.VISIBLE);
            mBtnUploadCertificate.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE, so the arrow keeps its space in the layout.
            mNextBtn.setVisibility(View.INVISIBLE);
            mNotVerified.setVisibility(View.VISIBLE);
            mNotVerified2.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Does nothing if the file is missing or the fragment is detached. The path is wrapped in a
     * content URI from the app's FileProvider authority, and passing this fragment to start sends
     * the crop result back to onActivityResult here.
     */
    private void startCropImage(String imgPath) {
        File img = new File(imgPath);
        if (img.exists() && getContext() != null) {
            Uri source = FileProvider.getUriForFile(
                    getContext(),
                    "com.midafen.cme.fileprovider",
                    img);

            CropImage.ActivityBuilder builder = CropImage.activity(source)
                    .setGuidelines(CropImageView.Guidelines.OFF)
                    .setAllowFlipping(false);
            if (mIsProfilePic) {
                // Profile photos are locked to a square 1:1 crop, while certificates may be any
                // shape.
                builder.setAspectRatio(1, 1);
            }
            builder.start(getContext(), this);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored. 1122 leads to cropping, the crop library's code leads to
        // updateImage, and 1123 leads to uploadPdf.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {

                case 1122:
                    startCropImage(data.getStringExtra("image_data"));
                    break;

                case CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE:
                    CropImage.ActivityResult result = CropImage.getActivityResult(data);
                    // The cropped result's URI path is read as a local file path for the upload.
                    File resultimg = new File(result.getUri().getPath());
                    updateImage(resultimg);
                    break;

                case 1123:
                    File pdf = new File(data.getStringExtra("image_data"));
                    uploadPdf(pdf);
                    break;
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("is_profile_pic", mIsProfilePic);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Sends the PDF as multipart field "medicalCertificate" with type application/pdf. The
     * endpoint follows mIsProfilePic, which onFileTypeSelected sets to false before starting the
     * 1123 pick.
     */
    private void uploadPdf(final File pdf) {
        if (pdf.exists()) {
            if (null != mProgressView) {
                mProgressView.setVisibility(View.VISIBLE);
            }

            RequestBody requestFile = RequestBody.create(MediaType.parse("application/pdf"), pdf);
            MultipartBody.Part imageVal = MultipartBody.Part.createFormData("medicalCertificate", pdf.getName(), requestFile);
            Call<Void> pdfUpload = mIsProfilePic ? apiService.uploadProfilePic(mPref.getAccessToken(), imageVal) :
                    apiService.uploadMedicalCert(mPref.getAccessToken(), imageVal);
            pdfUpload.enqueue(new Callback<Void>() {
                @Override
                public void onResponse(Call<Void> call, Response<Void> response) {
                    // The getView checks skip UI work when the response arrives after the
                    // fragment's view is gone.
                    if (getView() != null) {
                        mProgressView.setVisibility(View.GONE);
                    }
                    if (response.code() == 200) {
                        showToast(R.string.certificate_uploaded_successfully);
                        // The local file is deleted only after a 200, so a failed upload leaves it
                        // on disk.
                        pdf.delete();
                        // Refetching stores the new certificate in preferences and triggers the
                        // redraw through updateProfile.
                        callUserDetails();
                    } else if (response.code() == 401) {
                        if (getView() != null) {
                            logOut();
                        }
                    } else {
                        if (getView() != null) {
                            showErrorToast();
                        }
                    }
                }

                @Override
                public void onFailure(Call<Void> call, Throwable t) {
                    if (getView() != null) {
                        mProgressView.setVisibility(View.GONE);
                    }
                    if (getView() != null) {
                        showErrorToast();
                    }
                }
            });
        }
    }

    private void updateImage(final File img) {

        if (img.exists()) {
            if (null != mProgressView) {
                mProgressView.setVisibility(View.VISIBLE);
            }

            // Utils.scaleImage runs before the request body is built from the file, so the upload
            // carries the file as that call leaves it.
            Utils.scaleImage(img);

            RequestBody requestFile = RequestBody.create(MediaType.parse("image/*"), img);
            MultipartBody.Part imageVal = MultipartBody.Part.createFormData(mIsProfilePic ? "profilePicture" : "medicalCertificate",
                    img.getName(),
                    requestFile);
            Call<Void> imageUpload = mIsProfilePic ? apiService.uploadProfilePic(mPref.getAccessToken(), imageVal) :
                    apiService.uploadMedicalCert(mPref.getAccessToken(), imageVal);
            imageUpload.enqueue(new Callback<Void>() {
                @Override
                public void onResponse(Call<Void> call, Response<Void> response) {
                    if (getView() != null) {
                        mProgressView.setVisibility(View.GONE);
                    }
                    if (response.code() == 200) {
                        showToast(R.string.image_uploaded_successfully);
                        // The image is deleted only on success, then details are refetched so the
                        // new picture URL reaches preferences.
                        img.delete();
                        callUserDetails();
                    } else if (response.code() == 401) {
                        if (getView() != null) {
                            logOut();
                        }
                    } else {
                        if (getView() != null) {
                            showErrorToast();
                        }
                    }
                }

                @Override
                public void onFailure(Call<Void> call, Throwable t) {
                    if (getView() != null) {
                        mProgressView.setVisibility(View.GONE);
                    }
                    if (getView() != null) {
                        showErrorToast();
                    }
                }
            });
        }
    }

    /**
     * Fetches the user's details with the stored access token. On 200 it saves them to
     * preferences, triggers updateProfile through EventBus, and reloads the profile photo. A 401
     * logs out, and any other status or failure shows an error toast when the view still exists.
     */
    public void callUserDetails() {
        if (null != mProgressView) {
            mProgressView.setVisibility(View.VISIBLE);
        }

        Call<UserInfo> call = apiService.getUserDetailsHome(
                mPref.getAccessToken(), "application/json; charset=utf-8");
        call.enqueue(new Callback<UserInfo>() {
            @Override
            public void onResponse(Call<UserInfo> call, Response<UserInfo> response) {
                if (getView() != null) {
                    mProgressView.setVisibility(View.GONE);
                }
                if (response.code() == 200) {
                    // Any exception while storing details, such as a null body, is only logged, so
                    // the redraw and photo load below still run.
                    try {
                        Utils.setUserDetails(mPref, response.body().getUserDetails());

                        // The flag is cleared before the detail screen opens, so only the first
                        // refresh after HomeActivity sets it opens the screen.
                        if (getActivity() != null && getActivity() instanceof HomeActivity && ((HomeActivity) getActivity()).isSelectSpeciality) {
                            ((HomeActivity) getActivity()).isSelectSpeciality = false;
                            onProfileDetailClicked();
                        }
                    } catch (Exception e) {
                        Log.d("TAG", "onResponse: " + e.toString());
                    }

                    // Posting reaches this fragment's own updateProfile, which redraws from the
                    // preferences just stored.
                    if (EventBus.getDefault().isRegistered(UserProfileFragment.this)) {
                        EventBus.getDefault().post(new ProfileDetail());
                    }
                    String Imageurl = (mPref.getProfilePic());
                    if (getView() != null && !TextUtils.isEmpty(Imageurl)) {
                        // thumbnail(0.05f) first shows a preview at 5% of full size while the full
                        // image loads.
                        Glide.with(getActivity())
                                .load(Imageurl)
                                .thumbnail(0.05f)
                                .into(mUserImage);
                    }
                } else if (response.code() == 401) {
                    if (getView() != null) {
                        logOut();
                    }
                } else {
                    if (getView() != null) {
                        showErrorToast();
                    }
                }
            }

            @Override
            public void onFailure(Call<UserInfo> call, Throwable t) {
                if (getView() != null) {
                    mProgressView.setVisibility(View.GONE);
                }
                if (getView() != null) {
                    showErrorToast();
                }
            }
        });
    }

    @Override
    public void onFileTypeSelected(boolean isImage) {
        // A certificate pick always clears the flag first, so the crop is free-form and the upload
        // goes to the certificate endpoint. Images use request code 1122 and PDFs use 1123.
        mIsProfilePic = false;
        if (isImage) {
            startActivityForResult(new Intent(getActivity(), TakeImageActivity.class), 1122);
        } else {
            startActivityForResult(new Intent(getActivity(), TakeRegistrationCertificateActivity.class),
                    1123);
        }
    }
}
