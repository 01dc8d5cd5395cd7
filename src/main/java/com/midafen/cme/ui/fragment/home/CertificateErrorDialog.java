/*
 * Shows a dialog about the user's medical certificate in one of two modes: a pending-verification
 * notice whose submit button simply closes it, or an upload form. In upload mode the user picks an
 * image through TakeImageActivity, the returned file is cropped with the cropper library, scaled,
 * decoded and previewed, and Save sends it as a multipart upload through the ApiService. The
 * picked file, its bitmap and the service sit in static fields shared by every instance, so
 * onActivityResult, updateImage and onDismiss all read the same values. Instances should come from
 * newInstance so the arguments and the service are set.
 */
package com.midafen.cme.ui.fragment.home;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.fragment.app.DialogFragment;

import com.muddzdev.styleabletoastlibrary.StyleableToast;
import com.midafen.cme.R;
import com.midafen.cme.base.BaseActivity;
import com.midafen.cme.data.PreferenceManager;
import com.midafen.cme.model.Login.UserInfo;
import com.midafen.cme.services.ApiService;
import com.midafen.cme.ui.activity.TakeImageActivity;
import com.midafen.cme.utils.Utils;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CertificateErrorDialog extends DialogFragment {

    private ImageView image;
    private Button selectImageBtn;
    private TextView submitBtn, cancelBtn;
    private View btnDivider;
    private FrameLayout mProgressView;
    /**
     * Cropped image that updateImage uploads and onDismiss deletes; it is assigned only by a
     * successful crop result.
     */
    private static File imageFile;
    /**
     * Decoded preview of imageFile, recycled in onDismiss.
     */
    private static Bitmap bitmap;
    /**
     * Written by newInstance; being static, the most recent call decides the service every
     * instance uses.
     */
    private static ApiService mApiService;

    public CertificateErrorDialog() {
    }

    /**
     * Puts the mode flag and the access token in the arguments so onCreateView and updateImage can
     * read them later; the service goes into the static field rather than the arguments.
     */
    public static CertificateErrorDialog newInstance(boolean isUploadVisible, String accessToken, ApiService apiService) {
        CertificateErrorDialog certificateErrorDialog = new CertificateErrorDialog();
        mApiService = apiService;
        Bundle args = new Bundle();
        args.putBoolean("is_upload_visible", isUploadVisible);
        args.putString("access_token", accessToken);
        certificateErrorDialog.setArguments(args);
        return certificateErrorDialog;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cleared on every result, so a cancelled pick leaves no bitmap for onDismiss to recycle.
        bitmap = null;
        if (resultCode == Activity.RESULT_OK) {
            // 203: result of the crop activity, 1122: result of TakeImageActivity
            if (requestCode == 203) {
                CropImage.ActivityResult result = CropImage.getActivityResult(data);
                // The crop output URI is read as a plain file path; this file is what Save later
                // uploads.
                imageFile = new File(result.getUri().getPath());
                Utils.scaleImage(imageFile);
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inPreferredConfig = Bitmap.Config.ARGB_8888;
                bitmap = BitmapFactory.decodeFile(imageFile.getAbsolutePath(), options);
                selectImageBtn.setVisibility(View.GONE);
                image.setVisibility(View.VISIBLE);
                image.setImageBitmap(bitmap);
                // In upload mode the submit button is revealed only here, so Save becomes
                // available once a cropped image exists.
                submitBtn.setText("Save");
                submitBtn.setVisibility(View.VISIBLE);
                btnDivider.setVisibility(View.VISIBLE);
            }else if (requestCode == 1122) {
                // TakeImageActivity returns the chosen image as a path string under image_data; it
                // goes to the cropper rather than being shown directly.
                String uriPath = data.getStringExtra("image_data");
                startCropImage(uriPath);
            }
        }
    }

    /**
     * Opens the cropper on the picked file through the app's FileProvider authority, passing this
     * fragment so the crop result returns to onActivityResult with request code 203. If the file
     * is missing or the fragment is detached, nothing starts and the dialog stays as it was.
     */
    private void startCropImage(String path) {
        final File file = new File(path);
        if (file.exists() && getActivity() != null) {
            CropImage.activity(FileProvider.getUriForFile(getActivity(), "com.midafen.cme.fileprovider", file))
                    .setGuidelines(CropImageView.Guidelines.OFF)
                    .setAllowFlipping(false)
                    .start(getContext(), this);
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View dialogView = inflater.inflate(R.layout.dialog_certificate_error, container, false);
        // The mode flag comes from the arguments set in newInstance.
        boolean isUploadVisible = getArguments().getBoolean("is_upload_visible");
        TextView title = dialogView.findViewById(R.id.title);
        TextView message = dialogView.findViewById(R.id.message);
        TextView phone = dialogView.findViewById(R.id.phone);
        TextView email = dialogView.findViewById(R.id.email);
        LinearLayout uploadLayout = dialogView.findViewById(R.id.upload_image);
        image =dialogView.findViewById(R.id.image);
        selectImageBtn = dialogView.findViewById(R.id.select_image);
        submitBtn = dialogView.findViewById(R.id.submit_btn);
        cancelBtn = dialogView.findViewById(R.id.cancel_btn);
        btnDivider = dialogView.findViewById(R.id.btn_divider);
        mProgressView = dialogView.findViewById(R.id.homeProgressBar);
        // The host activity must be a BaseActivity, since the contact details and both messages
        // come from its appConfigModel.
        email.setText(((BaseActivity) getActivity()).appConfigModel.getContactEmail());
        phone.setText(((BaseActivity) getActivity()).appConfigModel.getContactPhoneNo());
        // Upload mode shows the picker area and Cancel but keeps submit hidden until an image is
        // cropped; pending mode shows only submit, which then just closes the dialog.
        if (isUploadVisible) {
            title.setText(getString(R.string.upload_cert));
            message.setText(((BaseActivity) getActivity()).appConfigModel.getCertNotUploadedMsg());
            uploadLayout.setVisibility(View.VISIBLE);
            cancelBtn.setVisibility(View.VISIBLE);
        }else{
            submitBtn.setVisibility(View.VISIBLE);
            title.setText(getString(R.string.verification_pending));
            message.setText(((BaseActivity) getActivity()).appConfigModel.getCertUnverifiedMsg());
        }
        phone.setOnClickListener(v -> {
            String phoneno = ((BaseActivity) getActivity()).appConfigModel.getContactPhoneNo();
            // ACTION_DIAL opens the dialer with the number filled in rather than placing the call;
            // the dialog then closes.
            Intent callIntent = new Intent(Intent.ACTION_DIAL);
            callIntent.setData(Uri.parse("tel:" + phoneno));
            startActivity(callIntent);
            CertificateErrorDialog.this.dismiss();
        });
        email.setOnClickListener(v -> {
            Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts(
                    "mailto", ((BaseActivity) getActivity()).appConfigModel.getContactEmail(), null));
            startActivity(Intent.createChooser(emailIntent, "Send email..."));
            CertificateErrorDialog.this.dismiss();
        });
        selectImageBtn.setOnClickListener(v -> {
            // Both the picker button and the preview relaunch TakeImageActivity under 1122, so a
            // new pick replaces the shown image through the same crop path.
            startActivityForResult(new Intent(getActivity(), TakeImageActivity.class), 1122);
        });
        image.setOnClickListener(v -> {
            startActivityForResult(new Intent(getActivity(), TakeImageActivity.class), 1122);
        });
        submitBtn.setOnClickListener(v -> {
            if (isUploadVisible){
                updateImage();
            } else{
                CertificateErrorDialog.this.dismiss();
            }
        });
        cancelBtn.setOnClickListener(v -> CertificateErrorDialog.this.dismiss());
        return dialogView;
    }

    /**
     * Cleans up the shared image state on any dismissal: the cropped file is deleted and the
     * bitmap recycled, whether or not an upload succeeded.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (imageFile != null && imageFile.exists()) {
            imageFile.delete();
        }
        if (bitmap != null) {
            bitmap.recycle();
        }
    }

    /**
     * Generic failure message: with a connection present the some_error text is shown, otherwise
     * the user is asked to check the internet.
     */
    private void showToast() {
        if (getActivity() != null) {
            if (Utils.checkInternetConnection(getActivity())) {
                showToast(R.string.some_error);
            } else {
                showToast(R.string.check_internet);
            }
        }

    }

    private void showToast(int msg) {
        if (getActivity() != null) {
            StyleableToast.makeText(getActivity(), getString(msg), Toast.LENGTH_SHORT, R.style.ToastStyle).show();
        }
    }

    /**
     * Sends imageFile as the medicalCertificate form part with the token from the arguments,
     * showing the progress overlay until a callback hides it.
     */
    private void updateImage() {
        if (getArguments() == null) return;
        if (mProgressView != null) {
            mProgressView.setVisibility(View.VISIBLE);
        }
        RequestBody requestFile = RequestBody.create(MediaType.parse("image/*"), imageFile);
        MultipartBody.Part body = MultipartBody.Part.createFormData("medicalCertificate", imageFile.getName(), requestFile);
        if(mApiService != null) {
            mApiService.uploadMedicalCert2(getArguments().getString("access_token"), body).enqueue(new Callback<UserInfo>() {
                @Override
                public void onResponse(@NonNull Call<UserInfo> call, @NonNull Response<UserInfo> response) {
                    // The request can outlive the dialog; if it is no longer added when the reply
                    // arrives, the callback returns without touching views or preferences.
                    if (!isAdded() || getActivity() == null) {
                        return;
                    }
                    if (getView() != null) {
                        mProgressView.setVisibility(View.GONE);
                    }
                    // Success needs both HTTP 200 and a responseCode of 200 inside the body; the
                    // returned user details are saved to preferences before the dialog closes.
                    if (response.code() == 200 && response.body() != null && response.body().getResponseCode() == 200) {
                        Utils.setUserDetails(PreferenceManager.instance(getActivity()), response.body().getUserDetails());
                        // dismiss can throw IllegalStateException once the host has saved its
                        // state; it is swallowed so the success toast still appears.
                        try {
                            CertificateErrorDialog.this.dismiss();
                        } catch (IllegalStateException ignored) {
                        }
                        showToast(R.string.image_uploaded_successfully);
                    } else {
                        if (getView() != null) {
                            showToast();
                        }
                    }
                }

                @Override
                public void onFailure(@NonNull Call<UserInfo> call, @NonNull Throwable t) {
                    if (!isAdded() || getActivity() == null) {
                        return;
                    }
                    if (getView() != null) {
                        mProgressView.setVisibility(View.GONE);
                    }
                    if (getView() != null) {
                        showToast();
                    }
                }
            });
        }else{
            // With no service set, no request is sent and only the generic failure toast appears.
            showToast();
        }

    }
}
