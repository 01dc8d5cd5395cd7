/*
 * Runs a quiz screen that swaps start, play and result fragments in one container, and after the
 * result screen asks the user to verify email or upload a registration certificate. When the
 * presenter attaches this view it calls setUp, which copies course, module and lesson extras from
 * the launch intent into arguments for the start fragment. The static showQuizFragment and
 * previousFragment let fragments change screens through the shared fragmentManager. When a
 * QuizResultFragment attaches, the user's details are fetched and may lead to a MessageDialog,
 * whose callbacks start the email update or certificate upload flows. showProgress and
 * hideProgress share the isLoading flag, which also blocks back navigation.
 */
package com.midafen.cme.ui.activity.quiz;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.midafen.cme.R;
import com.midafen.cme.base.BaseActivity;
import com.midafen.cme.data.PreferenceManager;
import com.midafen.cme.injection.component.ActivityComponent;
import com.midafen.cme.model.Login.UserInfo;
import com.midafen.cme.ui.activity.Profile.FileTypeChooserDialog;
import com.midafen.cme.ui.activity.Profile.FileTypeInterface;
import com.midafen.cme.ui.activity.Profile.TakeRegistrationCertificateActivity;
import com.midafen.cme.ui.activity.Profile.UpdateEmailActivity;
import com.midafen.cme.ui.activity.TakeImageActivity;
import com.midafen.cme.ui.activity.revampedModuleList.model.MasterQuiz;
import com.midafen.cme.ui.fragment.quiz.QuizPlay.QuizPlayFragment;
import com.midafen.cme.ui.fragment.quiz.QuizResult.QuizResultFragment;
import com.midafen.cme.ui.fragment.quiz.QuizStart.QuizStartFragment;
import com.midafen.cme.utils.MessageDialog;
import com.midafen.cme.utils.Utils;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.File;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class QuizActivity extends BaseActivity implements QuizView, MessageDialog.MessageDialogSetListener, FileTypeInterface {

    @BindView(R.id.progress_container)
    View mProgress;
    /**
     * Each of these names is used both as the fragment tag and as the back-stack name, and
     * onBackPressed finds fragments by them.
     */
    public static String QUIZ_PLAY = "QUIZ_PLAY";
    public static String QUIZ_START = "QUIZ_START";
    public static String QUIZ_RESULT = "QUIZ_RESULT";
    /**
     * Static so fragments can call showQuizFragment and previousFragment without an activity
     * reference. setUp and onResume reassign it, so it belongs to the QuizActivity resumed most
     * recently; it is cleared when that activity is destroyed.
     */
    public static FragmentManager fragmentManager;
    private int currentModulePosition = 0;

    @Inject
    QuizPresenter presenter;

    @Inject
    PreferenceManager mPref;

    @BindView(R.id.quiz_container)
    FrameLayout quizContainer;

    /**
     * Holds -1 only until setUp runs; after that a missing "moduleId" extra gives 0.
     */
    private int moduleId = -1;

    @BindView(R.id.toolbar)
    public Toolbar toolbar;

    public static String QUIZ_CORRECT_ANSWERS = "QUIZ_CORRECT_ANSWERS";

    /**
     * Passed to QuizPlayFragment.showDialog; a back press while the play screen is visible uses
     * SAVE.
     */
    public static String SAVE = "save";
    public static String SUBMIT = "submit";
    /**
     * Kept in a field so onStop can cancel a pending user-details request.
     */
    private Call<UserInfo> userDetailsCall;
    private String courseSlug;
    MessageDialog messageDialog;
    private String courseName;
    /**
     * isLastQuiz, cmeCertificateURL and courseSlug are all checked by showMessageDialog before it
     * shows anything.
     */
    private boolean isLastQuiz;
    private String cmeCertificateURL;

    @Override
    protected void inject(ActivityComponent component) {
        component.inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_quiz;
    }

    @Override
    protected void attachView() {
        presenter.attachView(this);
    }

    @Override
    public void setUp() {
        setToolbarLayout();
        mPref = PreferenceManager.instance(this);
        // Must be set before showQuizFragment below, which does nothing while the static manager
        // is null.
        fragmentManager = getSupportFragmentManager();
        moduleId = getIntent().getIntExtra("moduleId", 0);
        courseName = getIntent().getStringExtra("courseName");
        currentModulePosition = getIntent().getIntExtra("currentModulePosition", 0);
        int totalModules = getIntent().getIntExtra("totalModules", 0);
        int currentLessonPosition = getIntent().getIntExtra("currentLessonPosition", 0);
        int totalLessons = getIntent().getIntExtra("totalLessons", 0);
        isLastQuiz = getIntent().getBooleanExtra("isLastQuiz", false);
        cmeCertificateURL = getIntent().getStringExtra("cmeCertificateURL");
        courseSlug = getIntent().getStringExtra("courseSlug");
        Bundle bundle = new Bundle();
        // Zero-based positions: with 5 modules, position 3 gives true and position 4 (the last)
        // gives false.
        bundle.putBoolean("getCanGoNext", currentModulePosition < (totalModules - 1));
        bundle.putInt("moduleId", moduleId);
        bundle.putInt("currentModulePosition", currentModulePosition);
        bundle.putInt("totalModules", totalModules);
        bundle.putString("courseName", courseName);
        bundle.putInt("quizId", getIntent().getIntExtra("quizId",0));
        bundle.putBoolean("isLastQuiz", isLastQuiz);
        bundle.putInt("currentLessonPosition", currentLessonPosition);
        bundle.putInt("totalLessons", totalLessons);
        // The start fragment is not put on the back stack, so while it is the only screen the back
        // stack is empty and onBackPressed falls through to the default behaviour.
        showQuizFragment(new QuizStartFragment(), bundle, false, QUIZ_START);
    }

    private void setToolbarLayout() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.left_arrow);
        // The action bar title changes only when the intent carries "weekTitle".
        if (getIntent().hasExtra("weekTitle"))
            getSupportActionBar().setTitle(getIntent().getStringExtra("weekTitle"));
    }

    @Override
    protected void detachPresenter() {
        presenter.detachView();
    }

    /**
     * Replaces whatever is in quiz_container. With addToBackStack, fragmentName becomes the
     * back-stack name, so back can return to the previous screen. commitAllowingStateLoss lets the
     * change commit even after state is saved, but the change is not kept if that state is
     * restored.
     */
    public static void showQuizFragment(Fragment quizFragment, Bundle bundle, boolean addToBackStack, String fragmentName) {
        if (fragmentManager == null) return;
        quizFragment.setArguments(bundle);
        if (addToBackStack)
            fragmentManager.beginTransaction().replace(R.id.quiz_container, quizFragment, fragmentName).addToBackStack(fragmentName).commitAllowingStateLoss();
        else
            fragmentManager.beginTransaction().replace(R.id.quiz_container, quizFragment, fragmentName).commitAllowingStateLoss();
    }

    /**
     * popBackStack is asynchronous: the previous screen appears after this returns, not during the
     * call.
     */
    public static void previousFragment() {
        fragmentManager.popBackStack();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The toolbar's up arrow goes through onBackPressed so it follows the same rules,
        // including being ignored while loading.
        onBackPressed();
        return true;
    }

    /**
     * Set and cleared only by showProgress and hideProgress.
     */
    boolean isLoading = false;

    @Override
    public void onBackPressed() {
        if (!isLoading) {
            FragmentManager manager = getSupportFragmentManager();
            // With back-stack entries: a visible play screen shows its save dialog instead of
            // leaving; a visible correct-answers screen is popped; anything else finishes the
            // whole activity rather than stepping back.
            if (manager.getBackStackEntryCount() > 0) {
                if (manager.findFragmentByTag(QUIZ_PLAY) != null &&
                        manager.findFragmentByTag(QUIZ_PLAY).isVisible())
                    ((QuizPlayFragment) getCurrentFragment()).showDialog(SAVE);
                else if (manager.findFragmentByTag(QUIZ_CORRECT_ANSWERS) != null &&
                        manager.findFragmentByTag(QUIZ_CORRECT_ANSWERS).isVisible())
                    manager.popBackStack();
                else
                    finish();
            } else {
                super.onBackPressed();
            }
        }
    }

    @Override
    public void showProgress() {
        isLoading = true;
        mProgress.setVisibility(View.VISIBLE);
        // Stops touches to the whole window while loading; hideProgress must clear the flag, or
        // the screen stays unresponsive.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
    }

    @Override
    public void hideProgress() {
        isLoading = false;
        mProgress.setVisibility(View.GONE);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
    }

    Fragment getCurrentFragment() {
        // Returns whatever fragment sits in quiz_container, or null if it is empty.
        return getSupportFragmentManager().findFragmentById(R.id.quiz_container);
    }

    @Override
    public void startQuizNow(MasterQuiz masterQuiz) {

    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        if (fragment instanceof QuizResultFragment) {
            checkToShowMessageDialog();
        }
    }

    @Override
    public void verifyEmail() {
        if (messageDialog != null)
            messageDialog.dismiss();
        Utils.defaultFlurryEvent("CHANGE_EMAIL_CLK", mPref.getMobileNumber());
        Intent intent1 = new Intent(this, UpdateEmailActivity.class);
        // The result comes back to onActivityResult under request code 1112.
        startActivityForResult(intent1, 1112);
    }

    @Override
    public void uploadCertificate() {
        Utils.defaultFlurryEvent("MEDICAL_REGISTRATION_UPLOAD_BUTTON_CLK", mPref.getMobileNumber());
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        Fragment prev1 = getSupportFragmentManager().findFragmentByTag("file_type_chooser_dialog");
        if (prev1 != null)
            ft.remove(prev1);
        ft.addToBackStack(null);

        FileTypeChooserDialog fileTypeChooserDialog = FileTypeChooserDialog.newInstance();
        // Registers this activity so the chooser's choice arrives in onFileTypeSelected.
        fileTypeChooserDialog.FileTypeChooserDialogListener(this);
        fileTypeChooserDialog.show(ft, "file_type_chooser_dialog");
    }

    @Override
    public void onDismiss() {
        if (messageDialog != null)
            messageDialog.dismiss();
    }

    @Override
    public void onFileTypeSelected(boolean isCamera) {
        // Camera leads to request 1122, whose photo is then cropped. The other choice leads to
        // request 1123, which is handled as a PDF.
        if (isCamera) {
            Intent intent = new Intent(this, TakeImageActivity.class);
            startActivityForResult(intent, 1122);
        } else {
            Intent intent = new Intent(this, TakeRegistrationCertificateActivity.class);
            startActivityForResult(intent, 1123);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results that are not OK are ignored, and the message dialog stays open. Every OK result
        // dismisses the dialog before it is handled.
        if (resultCode == RESULT_OK) {
            if (messageDialog != null)
                messageDialog.dismiss();
            switch (requestCode) {
                // photo taken for the registration certificate
                case 1122:
                    if (data != null) {
                        // The photo's path arrives in the "image_data" extra; the cropper's output
                        // returns later under case 203.
                        startCropImage(data.getStringExtra("image_data"));
                    }
                    break;
                // email updated
                case 1112:
                    if (data != null && data.hasExtra("update_email_alert_title")) {
                        // The email-verification template is filled by String.format with the
                        // stored email, for example its %s becomes the user's address.
                        Utils.showAlertDialog(this, data.getStringExtra("update_email_alert_title"),
                                String.format(appConfigModel.getEmailVerificationmsg(), mPref.getUserEmail()));
                    }
                    break;
                // cropped image returned by the cropper
                case 203:
                    CropImage.ActivityResult result = CropImage.getActivityResult(data);
                    File imageFile = null;

                    // If result is null, imageFile stays null, and updateImage's catch absorbs the
                    // resulting exception, so nothing is uploaded.
                    if (result != null)
                        imageFile = new File(result.getUri().getPath());
                    updateImage(imageFile);
                    break;
                // PDF certificate chosen
                case 1123:
                    if (data != null) {
                        // The PDF path uses the same "image_data" extra key as the camera result.
                        File pdf = new File(data.getStringExtra("image_data"));
                        uploadPdf(pdf);
                    }
                    break;

            }
        }
    }

    /**
     * A missing file does nothing. Otherwise the file is exposed as a content Uri through the
     * app's FileProvider authority, and the cropper opens with guidelines off and flipping
     * disabled; its result reaches onActivityResult.
     */
    private void startCropImage(String path) {
        File file = new File(path);
        if (file.exists()) {
            Uri uri = FileProvider.getUriForFile(getApplicationContext(), "com.midafen.cme.fileprovider", file);
            com.theartofdev.edmodo.cropper.CropImage.ActivityBuilder start = CropImage.activity(uri)
                    .setGuidelines(CropImageView.Guidelines.OFF)
                    .setAllowFlipping(false);
            start.start(QuizActivity.this);
        }

    }

    /**
     * Uploads only an existing file, with fileType 2, which uploadFile sends as application/pdf.
     */
    private void uploadPdf(File pdffile) {
        if (pdffile.exists()) {
            uploadFile(mPref.getAccessToken(), pdffile, 2);
        }
    }

    /**
     * Scales the image in place before uploading it as fileType 1. Any exception, including one
     * from a null file, is printed and dropped, and no upload happens.
     */
    private void updateImage(File imageFile) {
        try {
            if (imageFile.exists()) {
                Utils.scaleImage(imageFile);
                uploadFile(mPref.getAccessToken(), imageFile, 1);
            }
        } catch (Exception e)

        {
            e.printStackTrace();
        }
    }

    public void uploadFile(String userAuthToken, File file, int fileType) {
        RequestBody requestFile = null;
        if (fileType == 1){
            requestFile = RequestBody.create(MediaType.parse("image/*"), file);
        }else {
            requestFile = RequestBody.create(MediaType.parse("application/pdf"), file);
        }
        MultipartBody.Part fileToUpload = MultipartBody.Part.createFormData("medicalCertificate", file.getName(), requestFile);

        Call<Void> call = Utils.initializeRetro().uploadMedicalCert(userAuthToken, fileToUpload);
        call.enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                if (response.code() == 200) {
                    showToast("File uploaded successfully.");
                } else
                    showErrorToast();
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                showErrorToast();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Points the static manager at the activity now in front, so fragment calls reach the
        // visible quiz.
        fragmentManager = getSupportFragmentManager();
    }

    @Override
    protected void onDestroy() {
        // Cleared only if it still belongs to this activity, so destroying an older instance does
        // not wipe a newer instance's manager.
        if (fragmentManager == getSupportFragmentManager())
            fragmentManager = null;
        super.onDestroy();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // dismiss can throw IllegalStateException once state is saved, so it is caught here.
        if (messageDialog != null) {
            try {
                messageDialog.dismiss();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        }
        // Cancelling keeps a late response from opening a dialog after stop; the cancelled call
        // reaches the empty onFailure.
        if (userDetailsCall != null)
            userDetailsCall.cancel();
    }

    /**
     * Only HTTP 200 is checked for the dialog, and 401 logs out; other codes and network failures
     * do nothing. The dialog is skipped only when the email is verified, the registration status
     * is neither 0 nor 3, and a registration certificate exists and is verified. For example, a
     * verified email with status 2 and an unverified certificate shows it.
     */
    private void checkToShowMessageDialog() {
        mPref = PreferenceManager.instance(this);
        userDetailsCall = Utils.initializeRetro().getUserDetailsHome(mPref.getAccessToken(), "application/json; charset=utf-8");
        userDetailsCall.enqueue(new Callback<UserInfo>() {
            @Override
            public void onResponse(Call<UserInfo> call, Response<UserInfo> response) {
                if (response.code() == 200) {
                    try {
                        // Saves the fresh details to preferences first, so the mPref reads below
                        // use the new values.
                        Utils.setUserDetails(mPref, response.body().getUserDetails());
                        if (mPref.getEmailVerified()) {
                            if (response.body().getUserDetails().getRegistrationStatus() == 0 || response.body().getUserDetails().getRegistrationStatus() == 3) {
                                showMessageDialog();
                            } else if ((mPref.getRegCertificate() != null && !mPref.getRegCertificate().isEmpty() && !mPref.isRegVerified())) {
                                showMessageDialog();
                            } else if ((mPref.getRegCertificate() == null || mPref.getRegCertificate().isEmpty())) {
                                showMessageDialog();
                            }
                        } else {
                            showMessageDialog();
                        }
                    } catch (Exception e) {
                        // incomplete user details: no dialog is shown
                    }
                } else if (response.code() == 401) {
                    logOut();
                }
            }

            @Override
            public void onFailure(Call<UserInfo> call, Throwable t) {

            }
        });
    }

    private void showMessageDialog() {
        // Needs a non-empty certificate URL and course slug on the last quiz. The dialog is added
        // 1000 ms later with commitAllowingStateLoss and tagged "QuizActivity". Exceptions, such
        // as when the activity is gone by then, are logged instead of thrown.
        if (cmeCertificateURL != null && courseSlug != null && !cmeCertificateURL.isEmpty() && !courseSlug.isEmpty() && isLastQuiz) {
            final Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        messageDialog = MessageDialog.newInstance(mPref.getEmailVerified(),
                                (cmeCertificateURL != null) ? cmeCertificateURL : "",
                                (mPref.getRegCertificate() != null) ? mPref.getRegCertificate() : "",
                                mPref.isRegVerified(), courseSlug);
                        messageDialog.setMessageDialogSetListener(QuizActivity.this);
                        getSupportFragmentManager().beginTransaction().add(messageDialog, QuizActivity.this.getClass().getSimpleName()).commitAllowingStateLoss();
                    } catch (Exception e) {
                        Log.d(QuizActivity.this.getClass().getSimpleName(), "MessageDialog state loss exception");
                    }
                }
            }, 1000);
        }
    }

}
