/*
 * Shows a bottom sheet that lets the user take a photo, pick a gallery image or choose a PDF
 * through TakeRegistrationCertificateActivity, and returns the choice to its caller through
 * setResult with an "image_data" path extra. Every image path ends in mPathImageFile: the camera
 * writes into it directly, while a gallery pick goes through processImage and the ProcessImage
 * task, which copies the picked image into that file off the main thread. Permission results for
 * codes 1111 and 2222 recreate the file and retry the action. A non-OK activity result, a tap on
 * close, a cancelled task or a failed copy each finish the activity without setting a result.
 */
package com.midafen.cme.ui.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;

import com.midafen.cme.R;
import com.midafen.cme.base.BaseActivity;
import com.midafen.cme.databinding.ActivityTakeImageBottomSheetBinding;
import com.midafen.cme.injection.component.ActivityComponent;
import com.midafen.cme.ui.activity.Profile.TakeRegistrationCertificateActivity;
import com.midafen.cme.utils.FileUtils;
import com.midafen.cme.utils.ImageUtils;
import com.midafen.cme.utils.PermissionUtils;
import com.midafen.cme.utils.Utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class TakeImageBottomSheetActivity extends BaseActivity implements View.OnClickListener {
    private ActivityTakeImageBottomSheetBinding bottomSheetBinding;
    /**
     * onActivityResult and chooseImageFromGallery match the literals 1234 and 2345, so changing
     * these constants alone does not change which results are handled.
     */
    private final int REQUEST_CODE_CHOOSE_PICTURE_FROM_GALLERY = 1234;
    private final int CAPTURE_IMAGE_ACTIVITY_REQUEST_CODE = 2345;
    /**
     * Shared destination for the camera output and for gallery copies; it is recreated after each
     * permission grant.
     */
    private File mPathImageFile;
    private static final int BASE_BUFFER_SIZE = 1024;

    /**
     * Matches on the Uri authority alone; uri must not be null.
     */
    public static boolean isNewGooglePhotosUri(Uri uri) {
        return "com.google.android.apps.photos.contentprovider".equals(uri.getAuthority());
    }

    /**
     * Copies in 1024-byte chunks until read returns -1, writing only the bytes read, so a
     * 2500-byte stream is written as 1024, 1024 and 452 bytes. Neither stream is closed here; the
     * caller owns both.
     */
    public static void copyFile(InputStream inputStream, FileOutputStream out) throws IOException {
        byte[] buffer = new byte[BASE_BUFFER_SIZE];
        int l;
        while ((l = inputStream.read(buffer)) != -1) {
            out.write(buffer, 0, l);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result code, such as backing out of the camera or gallery, finishes with no
        // result, which the caller sees as a cancel.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 2345:
                    // The camera already wrote into mPathImageFile through EXTRA_OUTPUT, so its
                    // path is returned without running ProcessImage.
                    if (mPathImageFile != null) {
                        setResult(RESULT_OK, new Intent().putExtra("image_data", mPathImageFile.getAbsolutePath()));
                        finish();
                    }
                    break;
                case 1234:
                    // For a gallery pick, data.getData() holds the chosen content Uri, which is
                    // copied asynchronously.
                    processImage(false, data.getData());
                    break;
                // Result of openPdfList: its "image_data" string is passed through and flagged
                // with isPdf so the caller can tell a PDF from an image.
                case 1123:
                    Intent intent = new Intent();
                    intent.putExtra("isPdf", true);
                    intent.putExtra("image_data", data.getStringExtra("image_data"));
                    setResult(RESULT_OK, intent);
                    finish();
                    break;
            }
        } else {
            finish();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 1111:
                // Only the first grant result is checked for storage.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    mPathImageFile = FileUtils.makeMediaFile(this);
                    chooseImageFromGallery();
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // Looks for a denied permission for which the system will no longer show a
                    // rationale, meaning the user chose not to be asked again, and then shows the
                    // settings dialog once.
                    for (int i = 0; i < permissions.length; i++) {
                        if (grantResults[i] == PackageManager.PERMISSION_DENIED && !shouldShowRequestPermissionRationale(permissions[i])) {
                            Utils.showPermissionDialog(this, appConfigModel.getStoragePermRejectedMsg());
                            break;
                        }
                    }
                }
                break;
            case 2222:
                // Camera capture needs all three permissions granted before it retries.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED &&
                        grantResults[1] == PackageManager.PERMISSION_GRANTED &&
                        grantResults[2] == PackageManager.PERMISSION_GRANTED) {
                    mPathImageFile = FileUtils.makeMediaFile(this);
                    captureImageFromCamera();
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    for (int i = 0; i < permissions.length; i++) {
                        if (grantResults[i] == PackageManager.PERMISSION_DENIED && !shouldShowRequestPermissionRationale(permissions[i])) {
                            Utils.showPermissionDialog(this, appConfigModel.getCameraPermRejectedMsg());
                            break;
                        }
                    }
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflates the layout from getLayout through data binding, so the views are reached as
        // typed fields on bottomSheetBinding.
        bottomSheetBinding = DataBindingUtil.setContentView(this, getLayout());
        // Below Android O the sheet is locked to portrait.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O)
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Both flags default so that a plain launch shows the camera option and keeps PDF upload
        // enabled.
        boolean showCameraOption = getIntent().getBooleanExtra("ShowCameraOption", true);
        boolean isProfilePicUpload = getIntent().getBooleanExtra("isProfilePicUpload", false);
        // Without the camera option the sheet is hidden and the gallery is opened at once by
        // performClick, so the user goes straight to the picker.
        if (!showCameraOption) {
            bottomSheetBinding.cameraUpload.setVisibility(View.GONE);
            bottomSheetBinding.dialog.setVisibility(View.GONE);
            bottomSheetBinding.galleryUpload.setOnClickListener(this);
            bottomSheetBinding.galleryUpload.performClick();
        }
        bottomSheetBinding.cameraUpload.setOnClickListener(this);
        bottomSheetBinding.galleryUpload.setOnClickListener(this);
        bottomSheetBinding.CloseDialog.setOnClickListener(this);
        bottomSheetBinding.pdfUpload.setOnClickListener(this);
        // For a profile picture PDF is hidden and disabled, and the gallery and camera options are
        // pinned to the start and end of the parent so the two remaining choices fill the row.
        if (isProfilePicUpload) {
            bottomSheetBinding.pdfUpload.setEnabled(false);
            bottomSheetBinding.pdfUploadLyt.setVisibility(View.GONE);
            RelativeLayout.LayoutParams galleryUploadParams = ((RelativeLayout.LayoutParams) bottomSheetBinding.galleryUploadLyt.getLayoutParams());
            galleryUploadParams.addRule(RelativeLayout.ALIGN_PARENT_START);
            galleryUploadParams.setMarginStart(0);
            bottomSheetBinding.galleryUploadLyt.setLayoutParams(galleryUploadParams);
            RelativeLayout.LayoutParams cameraUploadParams = ((RelativeLayout.LayoutParams) bottomSheetBinding.cameraUploadLyt.getLayoutParams());
            cameraUploadParams.removeRule(RelativeLayout.START_OF);
            cameraUploadParams.removeRule(RelativeLayout.END_OF);
            cameraUploadParams.addRule(RelativeLayout.ALIGN_PARENT_END);
            bottomSheetBinding.cameraUploadLyt.setLayoutParams(cameraUploadParams);
        } else bottomSheetBinding.pdfUpload.setEnabled(true);

    }

    @Override
    protected void attachView() {
        // Creates the destination file that captureImageFromCamera needs; that method skips
        // launching when the file is null.
        mPathImageFile = FileUtils.makeMediaFile(this);
    }

    @Override
    protected void detachPresenter() {
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_take_image_bottom_sheet;
    }

    @Override
    protected void inject(ActivityComponent activityComponent) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.pdfUpload:
                openPdfList();
                break;
            case R.id.cameraUpload:
                captureImageFromCamera();
                break;
            case R.id.galleryUpload:
                chooseImageFromGallery();
                break;
            case R.id.CloseDialog:
                finish();
                break;
        }
    }

    private void openPdfList() {
        // Its result comes back to onActivityResult under code 1123.
        startActivityForResult(new Intent(this, TakeRegistrationCertificateActivity.class), 1123);
    }


    public void captureImageFromCamera() {
        // If the permission check fails, nothing is launched here.
        if (PermissionUtils.checkWriteNCameraPermission(this)) {
            Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // Launches only if some app can handle the capture intent and a destination file
            // exists; otherwise the tap does nothing.
            if (cameraIntent.resolveActivity(getPackageManager()) != null && mPathImageFile != null) {
                // Above Android M the output is passed as a FileProvider content Uri under this
                // authority, and below that as a plain file Uri.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M)
                    cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(this, "com.midafen.cme.fileprovider", mPathImageFile));
                else
                    cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(mPathImageFile));
                startActivityForResult(cameraIntent, CAPTURE_IMAGE_ACTIVITY_REQUEST_CODE);
            }
        }
    }

    public void chooseImageFromGallery() {
        // When storage permission is missing the picker is not opened.
        if (PermissionUtils.checkWritePermission(this)) {
            Intent i = new Intent(Intent.ACTION_PICK);
            i.setType("image/*");
            startActivityForResult(i, 1234);
        }
    }

    private void processImage(boolean isFromCamera, Uri data) {
        // Hides the sheet and shows the progress bar while the image is copied.
        bottomSheetBinding.dialog.setVisibility(View.GONE);
        bottomSheetBinding.progressBar.setVisibility(View.VISIBLE);
        // Starts the task after a one-second delay, through a Handler on the calling thread's
        // looper.
        new Handler().postDelayed(() -> new ProcessImage(isFromCamera, data).execute(), 1000);
    }

    /**
     * Copies or prepares the chosen image in mPathImageFile on a background thread, then returns
     * its path and finishes on the main thread.
     */
    private class ProcessImage extends AsyncTask<Void, Void, Void> {
        private Uri imageUri;
        private boolean isFromCamera;
        // Set once the image is in mPathImageFile; a failed copy returns no result.
        private boolean copied = false;

        ProcessImage(boolean isFromCamera, Uri imageUri) {
            this.isFromCamera = isFromCamera;
            this.imageUri = imageUri;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... voids) {
            // Camera images are already in mPathImageFile and are rotated in place, so there is
            // nothing to copy.
            if (isFromCamera) {
                ImageUtils.rotateImageIfRequired(mPathImageFile.getAbsolutePath());
                copied = true;
            } else if (isNewGooglePhotosUri(imageUri)) {
                if (imageUri.toString().startsWith("content://com.google.android.apps.photos.contentprovider")) {
                    try (InputStream in = getContentResolver().openInputStream(imageUri)) {
                        if (in != null) {
                            try (FileOutputStream out = new FileOutputStream(mPathImageFile)) {
                                copyFile(in, out);
                                out.close();
                                in.close();
                                copied = true;
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else {
                try {
                    // Other Uris are resolved to a file path through the DATA column, and that
                    // file is then copied into mPathImageFile.
                    String[] projection = {MediaStore.Images.Media.DATA};
                    Cursor cursor = getContentResolver().query(imageUri, projection, null, null, null);
                    if (cursor != null) {
                        try {
                            int column_index;
                            cursor.moveToFirst();
                            column_index = cursor.getColumnIndex(projection[0]);
                            // A null path makes new File throw; the catch below leaves copied
                            // false, so no result is returned.
                            File picturePath = new File(cursor.getString(column_index));
                            cursor.close();
                            try (InputStream inputStream = new FileInputStream(picturePath);
                                 FileOutputStream outputStream = new FileOutputStream(mPathImageFile)) {
                                copyFile(inputStream, outputStream);
                                outputStream.close();
                                inputStream.close();
                                copied = true;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        } finally {
                            cursor.close();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return null;
        }

        @Override
        protected void onCancelled() {
            super.onCancelled();
            // A cancelled task finishes the activity without setting a result.
            finish();
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // A failed copy finishes without a result, so the caller sees a cancel.
            if (copied)
                setResult(RESULT_OK, new Intent().putExtra("image_data", mPathImageFile.getAbsolutePath()));
            finish();
        }
    }
}
