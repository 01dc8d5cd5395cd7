/*
 * Lets the user pick a PDF through the system content chooser, copies it into a new app file, and
 * returns that file's absolute path to the caller under the extra "image_data". attachView creates
 * the destination file and opens the chooser when the write-permission check passes; the
 * permission-result handler retries after a grant or explains a lasting refusal. Once a document
 * URI arrives, ProcessImage copies it off the main thread and then finishes the activity. A
 * cancelled pick, a missing URI or a failed copy finishes the activity without setting RESULT_OK.
 */
package com.midafen.cme.ui.activity.Profile;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;

import com.midafen.cme.R;
import com.midafen.cme.base.BaseActivity;
import com.midafen.cme.injection.component.ActivityComponent;
import com.midafen.cme.utils.FileUtils;
import com.midafen.cme.utils.PermissionUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class TakeRegistrationCertificateActivity extends BaseActivity  {
    private final int REQUEST_CODE_CHOOSE_PICTURE_FROM_GALLERY = 1234;
    /**
     * Copy chunk size in bytes; copyFile reads at most this many bytes per pass.
     */
    private static final int BASE_BUFFER_SIZE = 1024;
    @BindView(R.id.progress_bar)
    ProgressBar mProgressBar;
    @BindView(R.id.dialog)
    LinearLayout mDialogLayout;
    private File mPathImageFile;

    @Override
    protected int getLayout() {
        return R.layout.activity_take_image;
    }

    @Override
    protected void inject(ActivityComponent activityComponent) {
        activityComponent.inject(this);
    }

    @Override
    protected void attachView() {
        // The file is made before the chooser opens so ProcessImage always has a destination; it
        // is made again if permission is granted later.
        mPathImageFile = FileUtils.makeMediaFile(this,".pdf");
        mDialogLayout.setVisibility(View.GONE);
        chooseImageFromGallery();
    }

    @Override
    protected void detachPresenter() {
        // Do Nothing
    }

    /**
     * Returns true only when the URI's authority equals this literal; a null authority gives false
     * because equals is called on the literal.
     */
    public static boolean isNewGooglePhotosUri(Uri uri) {
        return "com.google.android.apps.photos.contentprovider".equals(uri.getAuthority());
    }
    /**
     * Copies until read returns -1 at end of stream, writing only the bytes actually read; for
     * example, a 2500-byte stream read in full chunks writes 1024, 1024, then 452. Neither stream
     * is closed here.
     */
    public static void copyFile(InputStream in, FileOutputStream out) throws IOException {
        byte[] buffer = new byte[BASE_BUFFER_SIZE];
        while (true) {
            int read = in.read(buffer);
            if (read == -1) {
                return;
            }
            out.write(buffer, 0, read);
        }
    }
    public void chooseImageFromGallery() {
        // When the check fails, this method opens nothing.
        if (PermissionUtils.checkWritePermission(this)) {
            Intent intent = new Intent();
            // ACTION_GET_CONTENT with the PDF MIME type lets any app offering such content answer,
            // shown inside a chooser titled Select PDF.
            intent.setType("application/pdf");
            intent.setAction(Intent.ACTION_GET_CONTENT);
            startActivityForResult(Intent.createChooser(intent, "Select PDF"), REQUEST_CODE_CHOOSE_PICTURE_FROM_GALLERY);
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_CHOOSE_PICTURE_FROM_GALLERY) {
            if (resultCode == RESULT_OK) {
                // A successful result with no URI is treated like a cancel and closes the screen.
                if (data != null && data.getData() != null) {
                    processImage(data.getData());
                } else {
                    finish();
                }
            } else {
                finish();
            }
        }
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // A grant is judged only by the first result. On refusal, each denied permission is
        // checked in turn: if the system will no longer show a rationale, the settings dialog
        // opens and the loop stops; otherwise the activity finishes.
        if (requestCode == 1111) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                mPathImageFile = FileUtils.makeMediaFile(this,".pdf");
                chooseImageFromGallery();
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                for (int i = 0; i < permissions.length; i++) {
                    if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                        if (!shouldShowRequestPermissionRationale(permissions[i])) {
                            showPermissionDialog(appConfigModel.getStoragePermRejectedMsg());
                            return;
                        } else {
                            finish();
                        }
                    }
                }
            }
        }
    }

    /**
     * Both buttons finish the activity, so the caller gets no result; the positive button first
     * opens this app's system settings page through a package URI built from getPackageName.
     */
    private void showPermissionDialog(String message) {
        new AlertDialog.Builder(this, R.style.AlertDialog)
                .setTitle(getString(R.string.permission_denied_txt))
                .setMessage(message)
                .setPositiveButton(getString(R.string.setting), (dialog, which) -> {
                    Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    Uri uri = Uri.fromParts("package", getPackageName(), null);
                    intent.setData(uri);
                    startActivity(intent);
                    dialog.dismiss();
                    finish();
                })
                .setNegativeButton(getString(R.string.cancel), (dialog, which) -> {
                    dialog.dismiss();
                    finish();
                })
                .create().show();
    }

    private void processImage(Uri selectedImageUri) {
        mDialogLayout.setVisibility(View.GONE);
        mProgressBar.setVisibility(View.VISIBLE);
        // The no-argument Handler posts to the calling thread's looper, so the task starts 100 ms
        // later, after the progress bar has been made visible.
        new Handler().postDelayed(() -> new ProcessImage(selectedImageUri).execute(), 100);
    }

    /**
     * Copy task: the background step writes into mPathImageFile, and the main-thread callbacks
     * either return the file's path or just finish.
     */
    private class ProcessImage extends AsyncTask<Void, Void, Void> {
        private Uri imageUri;
        // Set once the document is in mPathImageFile; a failed copy returns no result.
        private boolean copied = false;

        ProcessImage(Uri uri) {
            imageUri = uri;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... voids) {
            try {
                // openInputStream may return null, in which case nothing is copied and copied
                // stays false; any exception is printed and also leaves copied false, even if part
                // of the data was already written.
                InputStream in = getContentResolver().openInputStream(imageUri);
                if (in != null) {
                    FileOutputStream out = new FileOutputStream(mPathImageFile);
                    copyFile(in, out);
                    out.close();
                    in.close();
                    // Set only after both streams have closed without error.
                    copied = true;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onCancelled() {
            super.onCancelled();
            // A cancelled copy closes the screen without setting a result.
            finish();
        }

        @Override
        protected void onPostExecute(Void avoid) {
            super.onPostExecute(avoid);
            // RESULT_OK with the path is set only when the copy completed; finish runs in both
            // cases.
            if (copied)
                setResult(RESULT_OK, new Intent().putExtra("image_data", mPathImageFile.getAbsolutePath()));
            finish();
        }
    }
}
