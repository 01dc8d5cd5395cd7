/*
 * Shows one course's modules and its final "master" quiz, using a ModuleListViewModel whose
 * LiveData streams this activity observes. onCreate reads the course extras, requests course
 * details and registers observers; the details observer fills the module list, ad dialog, quiz
 * card and certificate fields, and later clicks read those fields and the ViewModel's latest
 * value. A module tap runs through onModuleClicked, which shows a coming-soon alert, calls the
 * unlock API (its result observer then opens the module), blocks out-of-order modules in
 * structured courses, or opens ModuleLessonActivity. Bottom-navigation and MessageDialog callbacks
 * start the certificate, email and registration-upload flows; their results return through
 * onActivityResult and are uploaded through the ViewModel. The instanceCalled flag links onCreate,
 * onResume and onPause so that details load once per visible session.
 */
package com.midafen.cme.ui.activity.revampedModuleList.view;

import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.Gson;
import com.muddzdev.styleabletoastlibrary.StyleableToast;
import com.midafen.cme.R;
import com.midafen.cme.application.MidafenApplication;
import com.midafen.cme.base.BaseActivity;
import com.midafen.cme.data.PreferenceManager;
import com.midafen.cme.databinding.ActivityRevampedModuleListBinding;
import com.midafen.cme.injection.component.ActivityComponent;
import com.midafen.cme.model.AccessLockedModule;
import com.midafen.cme.ui.activity.Profile.FileTypeChooserDialog;
import com.midafen.cme.ui.activity.Profile.FileTypeInterface;
import com.midafen.cme.ui.activity.Profile.TakeRegistrationCertificateActivity;
import com.midafen.cme.ui.activity.Profile.UpdateEmailActivity;
import com.midafen.cme.ui.activity.TakeImageActivity;
import com.midafen.cme.ui.activity.newLoginWithOtp.LoginActivity;
import com.midafen.cme.ui.activity.quiz.QuizActivity;
import com.midafen.cme.ui.activity.revampedModuleList.adapter.ModuleClickListener;
import com.midafen.cme.ui.activity.revampedModuleList.adapter.ModuleListAdapter;
import com.midafen.cme.ui.activity.revampedModuleList.model.Advertisement;
import com.midafen.cme.ui.activity.revampedModuleList.model.MasterQuiz;
import com.midafen.cme.ui.activity.revampedModuleList.model.moduleDetailsModel.LessonDetail;
import com.midafen.cme.ui.activity.revampedModuleList.model.moduleDetailsModel.QuizDetail;
import com.midafen.cme.ui.activity.revampedModuleList.model.moduleDetailsModel.UserChapterDetail;
import com.midafen.cme.ui.activity.revampedModuleList.viewModel.ModuleListViewModel;
import com.midafen.cme.ui.fragment.home.CertificateErrorDialog;
import com.midafen.cme.ui.fragment.myCourse.UnlockedModuleDialogFragment;
import com.midafen.cme.utils.MessageDialog;
import com.midafen.cme.utils.Utils;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;

/**
 * Serves as the listener for the bottom navigation, the certificate MessageDialog, the call
 * dialog, the file-type chooser, module rows and pull-to-refresh, so every one of those flows ends
 * in a method of this class.
 */
public class RevampedModuleListActivity extends BaseActivity implements BottomNavigationView.OnNavigationItemSelectedListener, MessageDialog.MessageDialogSetListener,
        Utils.CallDialogDismissListener, FileTypeInterface, ModuleClickListener, SwipeRefreshLayout.OnRefreshListener {

    ActivityRevampedModuleListBinding binding;
    PreferenceManager mPref;
    /**
     * The two certificate URLs are assigned only when a details response carries a non-empty value
     * and are never reset, so after a refresh without them the earlier value remains.
     */
    String courseName, courseSlug, courseCompletionCertificate, cmeCertificateURL;
    MessageDialog messageDialog;
    /**
     * instanceCalled is true from a details request until the next onPause; onResume fetches again
     * only when it is false.
     */
    boolean isStructuredCourse, instanceCalled = false;
    ModuleListAdapter moduleListAdapter;
    int courseId = 0;
    SwipeRefreshLayout swipe_container;
    LinearLayout progressBarLyt;
    ProgressDialog dialog;
    ModuleListViewModel viewModel;
    /**
     * Once any bottom item has been chosen, onResume and the dialog-dismiss callbacks move the
     * selection to the menu_none item so no tab stays highlighted.
     */
    MenuItem selectedMenuItem;
    private StyleableToast toast;
    AlertDialog adDialog;
    /**
     * isModuleDeepLinkAvailable makes the unlock observer open the module at once instead of
     * showing the unlocked dialog; isCertificateEligible mirrors the last details response that
     * included it.
     */
    boolean  isModuleDeepLinkAvailable = false, isCertificateEligible = false;
    private String TAG = RevampedModuleListActivity.class.getSimpleName();

    /**
     * Linear search that returns the index of the first element whose id equals idToMatch,
     * choosing the id getter by classPath among four model types. It returns -1 for id 0, an empty
     * list, an unlisted class or no match. The list must be non-null and hold elements of
     * classPath, otherwise the cast throws. Example: modules with ids 7, 9 and 12 and idToMatch 9
     * give 1.
     */
    public static int getItemIndexFromArrayList(List arrayList, int idToMatch, Class classPath) {
        if (idToMatch == 0 || arrayList.size() == 0) {
            return -1;
        }
        for (int i = 0; i < arrayList.size(); i++) {
            if (classPath == com.midafen.cme.ui.activity.revampedModuleList.model.Module.class) {
                // Objects.equals compares boxed objects, so idToMatch boxes to an Integer here and
                // the getter's boxed type must also be Integer for a match.
                if (Objects.equals(((com.midafen.cme.ui.activity.revampedModuleList.model.Module) arrayList.get(i)).getId(), idToMatch)) {
                    return i;
                }
            } else if (classPath == LessonDetail.class) {
                // For lessons the id is widened to long first, so it boxes to a Long to match a
                // Long id.
                if (Objects.equals(((LessonDetail) arrayList.get(i)).getId(), (long) idToMatch)) {
                    return i;
                }
            } else if (classPath == QuizDetail.class) {
                if (Objects.equals(((QuizDetail) arrayList.get(i)).getQuizId(), idToMatch)) {
                    return i;
                }
            } else if (classPath == UserChapterDetail.class) {
                if (Objects.equals(((UserChapterDetail) arrayList.get(i)).getId(), idToMatch)) {
                    return i;
                }
            }
        }
        return -1;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Data binding receives the ViewModel and this activity as lifecycle owner so layout
        // expressions follow the LiveData values.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_revamped_module_list);
        viewModel = ViewModelProviders.of(this).get(ModuleListViewModel.class);
        binding.setModuleListViewModel(viewModel);
        binding.setLifecycleOwner(this);

        // Course fields and the toolbar are set only when extras exist; without them courseSlug
        // stays null, yet the details request below still runs with it.
        if (getIntent().getExtras() != null) {
            courseId = getIntent().getIntExtra("courseId", 0);
            isStructuredCourse = getIntent().getBooleanExtra("isStructuredCourse", false);
            courseName = getIntent().getStringExtra("courseName");
            courseSlug = getIntent().getStringExtra("courseSlug");

            binding.toolbar.setTitle(courseName);
            binding.toolbar.setTitleTextColor(getResources().getColor(R.color.tabIndicatorColor));
            binding.toolbar.setBackgroundColor(getResources().getColor(R.color.colorPrimary));

            setSupportActionBar(binding.toolbar);
            if (getSupportActionBar() != null) {
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                getSupportActionBar().setDisplayShowHomeEnabled(true);
                getSupportActionBar().setHomeAsUpIndicator(R.drawable.left_arrow);
            }
        }

        swipe_container = binding.swipeContainer;
        swipe_container.setOnRefreshListener(this);
        swipe_container.setColorSchemeColors(getResources().getColor(R.color.colorPrimary));
        progressBarLyt = binding.progressBar;
        binding.bottomNavigationView.setOnNavigationItemSelectedListener(this);
        // The first bottom item is made non-checkable, and the whole bar stays hidden until a
        // details response arrives in the observer below.
        binding.bottomNavigationView.getMenu().getItem(0).setCheckable(false);
        binding.bottomNavigationView.setVisibility(View.GONE);

        // One non-cancelable progress dialog is shared by the file-upload and user-details
        // observers, so either can show or hide it.
        dialog = new ProgressDialog(this);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.setMessage("Please wait...");
        mPref = PreferenceManager.instance(this.getApplicationContext());

        // First load; setting instanceCalled keeps the onResume that follows onCreate from
        // requesting again.
        viewModel.getCourseDetails(Utils.getHeaderMap(this), Utils.getQueryParamCME(courseSlug, 0L));
        instanceCalled = true;

        // Runs for every new details value, including those from onRefresh and onResume, so each
        // refresh rebuilds the adapter and may show the ad dialog again.
        viewModel.courseDetailsMutableLiveData.observe(this, courseDetails -> {
            if (courseDetails.getAdvertisement() != null) {
                buildAndShowAdDialog(courseDetails.getAdvertisement());
            }
            binding.bottomNavigationView.setVisibility(View.VISIBLE);
            // The auto-certificate flag goes to preferences, where the get-certificate menu item
            // reads it.
            mPref.setAutoCertEnabled(courseDetails.isAutoCertEnabled());

            if (courseDetails.getIsCertificateEligible() != null) {
                isCertificateEligible = courseDetails.getIsCertificateEligible();
            }

            if (courseDetails.getCertificateImage() != null && !courseDetails.getCertificateImage().isEmpty()) {
                cmeCertificateURL = courseDetails.getCertificateImage();
            }

            if (courseDetails.getCourseCompletionCertificate() != null && !courseDetails.getCourseCompletionCertificate().isEmpty()) {
                courseCompletionCertificate = courseDetails.getCourseCompletionCertificate();
            }

            // Organizations are stored as an empty list when absent, so a previous course's
            // organizations do not linger in preferences.
            if (courseDetails.getCourseOrganizations() != null && courseDetails.getCourseOrganizations().size() > 0) {
                mPref.setCourseOrganizations(courseDetails.getCourseOrganizations());
            } else {
                mPref.setCourseOrganizations(new ArrayList<>());
            }

            // A new adapter is built only when modules exist; an empty or missing list leaves
            // whatever adapter was already attached.
            if (courseDetails.getModules() != null && courseDetails.getModules().size() > 0) {
                moduleListAdapter = new ModuleListAdapter(this, courseDetails.getModules(), this, isStructuredCourse);
                binding.moduleRecyclerview.setLayoutManager(new LinearLayoutManager(this));
                binding.moduleRecyclerview.setAdapter(moduleListAdapter);

                // Opens the module stored as a pending deep link, once the list is laid out
                binding.moduleRecyclerview.post(new Runnable() {
                    @Override
                    public void run() {
                        // The pending deep-link module id is kept as a string in preferences and
                        // cleared on both success and failure, so it is acted on at most once. A
                        // non-numeric value makes parseInt throw, and the outer catch clears it.
                        if (mPref.getModule() != null && !TextUtils.isEmpty(mPref.getModule())) {
                            try {
                                // The ad dialog is closed first so it does not cover the module
                                // being opened.
                                if (adDialog != null && adDialog.isShowing()) {
                                    adDialog.dismiss();
                                }
                                int pos = getItemIndexFromArrayList(courseDetails.getModules(), Integer.parseInt(mPref.getModule()), com.midafen.cme.ui.activity.revampedModuleList.model.Module.class);
                                if (pos != -1) {
                                    // Computed before the click so the unlock observer knows
                                    // whether to open the module directly: only a locked, not
                                    // coming-soon module in an unstructured course sets it.
                                    isModuleDeepLinkAvailable = !isStructuredCourse && "LOCKED".equalsIgnoreCase(courseDetails.getModules().get(pos).getAccessStatus()) && !"COMING_SOON".equalsIgnoreCase(courseDetails.getModules().get(pos).getModuleStatus());
                                    try {
                                        // A row that has not been laid out, for example position
                                        // 15 when only 8 rows fit, has no view holder, so
                                        // requireNonNull throws and the catch calls
                                        // onModuleClicked directly with the same module.
                                        Objects.requireNonNull(binding.moduleRecyclerview.findViewHolderForAdapterPosition(pos)).itemView.performClick();
                                    } catch (NullPointerException e) {
                                        com.midafen.cme.ui.activity.revampedModuleList.model.Module module = courseDetails.getModules().get(pos);
                                        onModuleClicked(module, pos);
                                    }
                                }
                                mPref.setModule(null);
                            } catch (Exception e) {
                                mPref.setModule(null);
                            }
                        }
                    }
                });
            }

            // The quiz card appears only when a master quiz with a status exists; otherwise it is
            // hidden and the stored quiz id becomes 0.
            if (courseDetails.getMasterQuiz() != null && courseDetails.getMasterQuiz().getStatus() != null) {
                MasterQuiz masterQuiz = courseDetails.getMasterQuiz();
                binding.lastQuizContainer.setVisibility(View.VISIBLE);
                binding.totalQuizCnt.setText(String.format(Locale.getDefault(), "Total Questions: %d", masterQuiz.getTotalQuestions()));
                // The card's state changes only for a LIVE quiz in an unstructured course; in any
                // other case only the question count is updated.
                if (masterQuiz.getStatus().equalsIgnoreCase("LIVE") && !isStructuredCourse) {
                    // A quiz never attempted, with zero attempts, shows the not-attempted layout
                    // and hides the lock icon.
                    if ("NOT_ATTEMPTED".equalsIgnoreCase(masterQuiz.getQuizStatus()) && masterQuiz.getAttempts() == 0) {
                        binding.totalQuizCnt.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
                        binding.quizHeaderTxt.setTextColor(getResources().getColor(R.color.colorAccent));
                        binding.questionMarkImgVw.setImageResource(R.drawable.question);
                        binding.quizLockImgVw.setVisibility(View.INVISIBLE);
                        binding.masterQuizAttemptedLyt.setVisibility(View.GONE);
                        binding.masterQuizNotAttemptedLyt.setVisibility(View.VISIBLE);
                    } else if (!"COMPLETED".equalsIgnoreCase(masterQuiz.getQuizStatus()) && masterQuiz.getAttempts() > 0 && masterQuiz.getCanAttempt() != null && masterQuiz.getCanAttempt()) {
                        binding.masterQuizAttemptedLyt.setVisibility(View.VISIBLE);
                        binding.masterQuizAttemptedLyt.setBackgroundColor(getResources().getColor(R.color.red_cross_image_color));
                        binding.masterQuizNotAttemptedLyt.setVisibility(View.GONE);
                        binding.statusImgVw.setImageResource(R.drawable.times_module);
                        binding.quizStatusTxtVw.setText(getResources().getString(R.string.not_cleared));
                        binding.quizStatusTxtVw.setTextColor(getResources().getColor(R.color.red_cross_image_color));
                        binding.bottomTextVw.setText(getResources().getString(R.string.re_attempt_quiz));
                    } else if ("COMPLETED".equalsIgnoreCase(masterQuiz.getQuizStatus())) {
                        if (masterQuiz.getQuizResult() != null && !masterQuiz.getQuizResult().isEmpty()) {
                            if ("pass".equalsIgnoreCase(masterQuiz.getQuizResult())) {
                                binding.masterQuizAttemptedLyt.setVisibility(View.VISIBLE);
                                binding.masterQuizAttemptedLyt.setBackgroundColor(getResources().getColor(R.color.green_tick_color));
                                binding.masterQuizNotAttemptedLyt.setVisibility(View.GONE);
                                binding.statusImgVw.setImageResource(R.drawable.tick_module);
                                binding.quizStatusTxtVw.setText(getResources().getString(R.string.passed));
                                binding.quizStatusTxtVw.setTextColor(getResources().getColor(R.color.green_tick_color));
                                binding.bottomTextVw.setText(getResources().getString(R.string.dwnld_cert));
                                // After a pass, the download prompt is hidden whenever no usable
                                // certificate link exists. For example, eligible with an empty
                                // link reaches the third branch and hides it, while ineligible
                                // with a non-empty link keeps the prompt visible.
                                if (!isCertificateEligible && courseCompletionCertificate == null) {
                                    binding.masterQuizAttemptedLyt.setBackgroundColor(getResources().getColor(R.color.white));
                                    binding.bottomTextVw.setVisibility(View.INVISIBLE);
                                } else if (courseCompletionCertificate == null) {
                                    binding.masterQuizAttemptedLyt.setBackgroundColor(getResources().getColor(R.color.white));
                                    binding.bottomTextVw.setVisibility(View.INVISIBLE);
                                } else if (courseCompletionCertificate.isEmpty()) {
                                    binding.masterQuizAttemptedLyt.setBackgroundColor(getResources().getColor(R.color.white));
                                    binding.bottomTextVw.setVisibility(View.INVISIBLE);
                                }
                            } else if ("fail".equalsIgnoreCase(masterQuiz.getQuizResult())) {
                                binding.masterQuizAttemptedLyt.setVisibility(View.VISIBLE);
                                binding.masterQuizAttemptedLyt.setBackgroundColor(getResources().getColor(R.color.red_cross_image_color));
                                binding.masterQuizNotAttemptedLyt.setVisibility(View.GONE);
                                binding.statusImgVw.setImageResource(R.drawable.times_module);
                                binding.quizStatusTxtVw.setText(getResources().getString(R.string.not_cleared));
                                binding.quizStatusTxtVw.setTextColor(getResources().getColor(R.color.red_cross_image_color));
                                // The call-us text is what the bottom-text click handler below
                                // matches to route to the call action.
                                binding.bottomTextVw.setText(getResources().getString(R.string.call_us));
                            }
                        } else {
                            // Without a result string, a PASSED course status gets the same passed
                            // styling and download rules as an explicit pass.
                            if ("PASSED".equalsIgnoreCase(masterQuiz.getUserCourseStatus())) {
                                binding.masterQuizAttemptedLyt.setVisibility(View.VISIBLE);
                                binding.masterQuizAttemptedLyt.setBackgroundColor(getResources().getColor(R.color.green_tick_color));
                                binding.masterQuizNotAttemptedLyt.setVisibility(View.GONE);
                                binding.statusImgVw.setImageResource(R.drawable.tick_module);
                                binding.quizStatusTxtVw.setText(getResources().getString(R.string.passed));
                                binding.quizStatusTxtVw.setTextColor(getResources().getColor(R.color.green_tick_color));
                                binding.bottomTextVw.setText(getResources().getString(R.string.dwnld_cert));
                                if (!isCertificateEligible && courseCompletionCertificate == null) {
                                    binding.masterQuizAttemptedLyt.setBackgroundColor(getResources().getColor(R.color.white));
                                    binding.bottomTextVw.setVisibility(View.INVISIBLE);
                                } else if (courseCompletionCertificate == null) {
                                    binding.masterQuizAttemptedLyt.setBackgroundColor(getResources().getColor(R.color.white));
                                    binding.bottomTextVw.setVisibility(View.INVISIBLE);
                                } else if (courseCompletionCertificate.isEmpty()) {
                                    binding.masterQuizAttemptedLyt.setBackgroundColor(getResources().getColor(R.color.white));
                                    binding.bottomTextVw.setVisibility(View.INVISIBLE);
                                }
                            } else {
                                // Any other course status reverts to the not-attempted look.
                                binding.totalQuizCnt.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
                                binding.quizHeaderTxt.setTextColor(getResources().getColor(R.color.colorAccent));
                                binding.questionMarkImgVw.setImageResource(R.drawable.question);
                                binding.quizLockImgVw.setVisibility(View.INVISIBLE);
                                binding.masterQuizAttemptedLyt.setVisibility(View.GONE);
                                binding.masterQuizNotAttemptedLyt.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                }
                // The master quiz id is kept in preferences for use elsewhere, whatever state the
                // card shows.
                mPref.setMasterQuizID(masterQuiz.getId());
            } else {
                binding.lastQuizContainer.setVisibility(View.GONE);
                mPref.setMasterQuizID(0);
            }
        });

        // Tapping the card either shows a coming-soon alert, with the launch date put into the
        // $DATE$ template when one exists, warns a structured course, or opens QuizActivity. Any
        // exception in this block, such as a null status, is logged and the return skips the
        // analytics event.
        binding.lastQuizContainer.setOnClickListener(v -> {
            try {
                if (viewModel.courseDetailsMutableLiveData.getValue() != null && viewModel.courseDetailsMutableLiveData.getValue().getMasterQuiz() != null &&
                        viewModel.courseDetailsMutableLiveData.getValue().getMasterQuiz().getStatus().equalsIgnoreCase("COMING_SOON")) {
                    if (viewModel.courseDetailsMutableLiveData.getValue().getMasterQuiz().getLaunchDate() != null &&
                            !TextUtils.isEmpty(viewModel.courseDetailsMutableLiveData.getValue().getMasterQuiz().getLaunchDate())) {
                        Utils.showAlertDialog(this, ((MidafenApplication) getApplication()).getAppApiModel().getModuleListComingSoonDateMsg().replace("$DATE$", viewModel.courseDetailsMutableLiveData.getValue().getMasterQuiz().getFormattedDate()));
                    } else
                        Utils.showAlertDialog(this, ((MidafenApplication) getApplication()).getAppApiModel().getModuleListComingSoonMsg());
                } else {
                    if (isStructuredCourse) {
                        Utils.showAlertDialog(this, getString(R.string.warning), "Please complete all modules for last quiz.");
                    } else
                        try {
                            Intent intent = new Intent(this, QuizActivity.class);
                            intent.putExtra("weekTitle", viewModel.courseDetailsMutableLiveData.getValue().getMasterQuiz().getTitle());
                            intent.putExtra("quizId", viewModel.courseDetailsMutableLiveData.getValue().getMasterQuiz().getId());
                            intent.putExtra("getCanGoNext", false);
                            // The last module's id and index are sent as the quiz's module
                            // context; an empty module list throws here, the inner catch logs it,
                            // and analytics still runs afterwards.
                            intent.putExtra("moduleId", viewModel.courseDetailsMutableLiveData.getValue().getModules().get(viewModel.courseDetailsMutableLiveData.getValue().getModules().size() - 1).getId());
                            intent.putExtra("courseName", courseName);
                            intent.putExtra("currentModulePosition", viewModel.courseDetailsMutableLiveData.getValue().getModules().size() - 1);
                            intent.putExtra("isLastQuiz", true);
                            // An empty string is sent in place of a null certificate URL.
                            intent.putExtra("cmeCertificateURL", cmeCertificateURL == null ? "" : cmeCertificateURL);
                            intent.putExtra("courseSlug", courseSlug);
                            startActivity(intent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                }
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
            try {
                HashMap<String, Object> properties = new HashMap<>();
                properties.put("USER_ID", mPref.getUserId());
                properties.put("MOBILE_NUMBER", mPref.getMobileNumber());
                properties.put("QUIZ_ID", viewModel.courseDetailsMutableLiveData.getValue().getMasterQuiz().getId());
                Utils.webEngageAnalytics(MidafenApplication.weAnalytics, "CORE_CME_MASTER_QUIZ", properties);
            } catch (Exception e) {
            }
        });

        // Chooses the action from the texts currently shown: a visible PASSED status opens the
        // certificate, a visible "CALL US" prompt triggers the call menu item, and anything else
        // repeats the card click. The string resources must match these literals, ignoring case,
        // for the first two paths to run.
        binding.bottomTextVw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (binding.masterQuizAttemptedLyt.getVisibility() == View.VISIBLE && binding.quizStatusTxtVw.getText() != null && "PASSED".equalsIgnoreCase(binding.quizStatusTxtVw.getText().toString())) {
                    onMasterQuizAttemptedLytClicked();
                } else if (binding.masterQuizAttemptedLyt.getVisibility() == View.VISIBLE && binding.bottomTextVw.getText() != null && "CALL US".equalsIgnoreCase(binding.bottomTextVw.getText().toString())) {
                    onNavigationItemSelected(binding.bottomNavigationView.getMenu().findItem(R.id.btm_nav_call_us));
                } else {
                    binding.lastQuizContainer.performClick();
                }
            }
        });

        // Codes for the details request: 0 shows the progress layout, 1 hides it, 2 hides it and
        // shows an error toast.
        viewModel.apiStatus.observe(this, integer -> {
            switch (integer) {
                case 0:
                    progressBarLyt.setVisibility(View.VISIBLE);
                    break;
                case 1:
                    progressBarLyt.setVisibility(View.GONE);
                    break;
                case 2:
                    progressBarLyt.setVisibility(View.GONE);
                    showToast(R.string.some_error);
                    break;
            }
        });

        // status: 0 in progress, 1 success, 2 error; file type: 1 image, 2 registration certificate
        viewModel.fileUploadStatus.observe(this, status -> {
            switch (status.getStatus()) {
                case 0:
                    dialog.show();
                    break;
                // Success does not dismiss the progress dialog here; the user-details request that
                // follows is what dismisses it through apiStatusUserDetails.
                case 1:
                    if (status.getFileType() == 1)
                        showToast(R.string.image_uploaded_successfully);
                    else if (status.getFileType() == 2)
                        showToast(R.string.certificate_uploaded_successfully);
                    // User details are fetched again so preferences reflect the newly uploaded
                    // image or certificate.
                    viewModel.callUserDetails(mPref.getAccessToken());
                    break;
                case 2:
                    dialog.dismiss();
                    break;
            }
        });

        viewModel.userDetails.observe(this, userDetails -> {
            try {
                // Failures while copying details into preferences are only logged, so stored
                // values may stay stale.
                Utils.setUserDetails(mPref, userDetails);
            } catch (Exception e) {
                Log.d("TAG", "onResponse: " + e.toString());
            }
        });

        viewModel.apiStatusUserDetails.observe(this, integer -> {
            switch (integer) {
                case 0:
                    dialog.show();
                    break;
                case 1:
                    dialog.dismiss();
                    break;
                case 2:
                    dialog.dismiss();
                    break;
            }
        });

        // Only a successful unlock acts. status.getPosition() is the adapter position passed to
        // callAccessModuleApi, and it indexes the module list again here.
        viewModel.accessModuleApiStatus.observe(this, status -> {
            if (status.getStatus()) {
                try {
                    // A deep-linked module opens directly and the flag is cleared; any other
                    // unlock shows a dialog whose callback opens the module.
                    if (isModuleDeepLinkAvailable) {
                        if (viewModel.courseDetailsMutableLiveData != null &&
                                viewModel.courseDetailsMutableLiveData.getValue() != null
                                && viewModel.courseDetailsMutableLiveData.getValue().getModules() != null
                                && viewModel.courseDetailsMutableLiveData.getValue().getModules().size() > 0) {
                            goToModuleDetailActivity(viewModel.courseDetailsMutableLiveData.getValue().getModules().get(status.getPosition()), status.getPosition());
                            isModuleDeepLinkAvailable = false;
                        }
                    } else {
                        // The message uses a 1-based number: position 2 produces "Module 3", and
                        // "current course" stands in when courseName is null.
                        UnlockedModuleDialogFragment unlockedModuleDialogFragment
                                = UnlockedModuleDialogFragment.newInstance
                                (String.format(Locale.US, "You have unlocked Module %d of %s", (status.getPosition() + 1), courseName == null ? "current course" : courseName));
                        unlockedModuleDialogFragment.setEnrolledMessagingDialogFragmentListener(() -> {
                            if (viewModel.courseDetailsMutableLiveData != null &&
                                    viewModel.courseDetailsMutableLiveData.getValue() != null
                                    && viewModel.courseDetailsMutableLiveData.getValue().getModules() != null
                                    && viewModel.courseDetailsMutableLiveData.getValue().getModules().size() > 0) {
                                goToModuleDetailActivity(viewModel.courseDetailsMutableLiveData.getValue().getModules().get(status.getPosition()), status.getPosition());
                            }
                        });
                        // commitAllowingStateLoss lets the dialog be added even after the activity
                        // state has been saved, at the cost that it may not be restored.
                        getSupportFragmentManager().beginTransaction().add(unlockedModuleDialogFragment, TAG).commitAllowingStateLoss();
                    }
                } catch (Exception e) {
                    // On failure the activity restarts itself with its original intent and extras,
                    // and the return skips the unlock analytics.
                    e.printStackTrace();
                    isModuleDeepLinkAvailable = false;
                    startActivity(getIntent());
                    return;
                }
                try {
                    HashMap<String, Object> properties = new HashMap<>();
                    properties.put("USER_ID", mPref.getUserId());
                    properties.put("MOBILE_NUMBER", mPref.getMobileNumber());

                    if (viewModel.courseDetailsMutableLiveData != null &&
                            viewModel.courseDetailsMutableLiveData.getValue() != null
                            && viewModel.courseDetailsMutableLiveData.getValue().getModules() != null
                            && viewModel.courseDetailsMutableLiveData.getValue().getModules().size() > 0) {
                        properties.put("MODULE_ID", viewModel.courseDetailsMutableLiveData.getValue().getModules().get(status.getPosition()).getId());
                    }

                    Utils.webEngageAnalytics(MidafenApplication.weAnalytics, "CORE_CME_MODULE_UNLOCK", properties);
                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * Logs the download, then opens the course-completion PDF when the course is eligible and a
     * link exists; otherwise shows CertificateErrorDialog, telling it whether the registration
     * certificate is missing.
     */
    private void onMasterQuizAttemptedLytClicked() {
        try {
            HashMap<String, Object> properties = new HashMap<>();
            properties.put("User_ID", mPref.getUserId());
            properties.put("Mobile_Number", mPref.getMobileNumber());
            properties.put("CME_ID", courseId);
            Utils.webEngageAnalytics(MidafenApplication.weAnalytics, "CORE_CME_CERTIFICATE_DOWNLOAD", properties);
        } catch (Exception e) {
        }
        if (isCertificateEligible && courseCompletionCertificate != null) {
            Uri path = Uri.parse(courseCompletionCertificate);
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.setDataAndType(path, "application/pdf");
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                // With no app able to view a PDF, the file URL is encoded and passed to a web
                // document viewer opened in a Custom Tab.
                CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder().build();
                customTabsIntent.launchUrl(this, Uri.parse("https://docs.google.com/gview?embedded=true&url=" + Uri.encode(courseCompletionCertificate)));
            }
        } else {
            // Any earlier dialog with the same tag is removed in the same transaction, so only one
            // is shown, and the back stack entry lets Back pop it.
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            Fragment prev = getSupportFragmentManager().findFragmentByTag("certificate_error_dialog");
            if (prev != null) {
                ft.remove(prev);
            }
            ft.addToBackStack(null);
            CertificateErrorDialog certificateErrorDialog = CertificateErrorDialog.newInstance(TextUtils.isEmpty(mPref.getRegCertificate()), mPref.getAccessToken(), Utils.initializeRetro());
            certificateErrorDialog.setCancelable(false);
            certificateErrorDialog.show(ft, "certificate_error_dialog");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!instanceCalled) {
            viewModel.getCourseDetails(Utils.getHeaderMap(this), Utils.getQueryParamCME(courseSlug, 0L));
            instanceCalled = true;
        }
        // Returning from a flow started by a bottom item moves the selection to the placeholder
        // item.
        if (selectedMenuItem != null) {
            binding.bottomNavigationView.setSelectedItemId(R.id.menu_none);
        }
    }

    @Override
    public void onBackPressed() {
        // The progress dialog is closed before leaving so it does not outlive the activity window.
        if (dialog != null) {
            dialog.dismiss();
        }
        Utils.defaultFlurryEvent("BACK_BTN_CLK", mPref.getMobileNumber(), courseId);
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        if (dialog != null) {
            dialog.dismiss();
        }
        if (progressBarLyt != null) {
            progressBarLyt.setVisibility(View.GONE);
        }
        // Clearing the flag makes the next onResume reload course details, so progress made in
        // other screens appears when the user returns.
        instanceCalled = false;
        super.onPause();
    }

    @Override
    protected void onStop() {
        if (dialog != null) {
            dialog.dismiss();
        }
        // The ad dialog is closed on stop; the details observer builds a fresh one when data
        // arrives again.
        if (adDialog != null) {
            adDialog.dismiss();
        }
        if (progressBarLyt != null) {
            progressBarLyt.setVisibility(View.GONE);
        }
        // Dismissing a fragment dialog after state has been saved can throw IllegalStateException,
        // so that case is caught and logged.
        if (messageDialog != null && messageDialog.isAdded()) {
            try {
                messageDialog.dismiss();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        }
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        if (dialog != null) {
            dialog.dismiss();
        }
        if (progressBarLyt != null) {
            progressBarLyt.setVisibility(View.GONE);
        }
        if (messageDialog != null && messageDialog.isAdded()) {
            try {
                messageDialog.dismiss();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        }
        // Unregisters this activity from the default EventBus before the base class tears down.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * These BaseActivity hooks are left empty here.
     */
    @Override
    protected void attachView() {

    }

    @Override
    protected int getLayout() {
        // The content view comes from DataBindingUtil in onCreate.
        return 0;
    }

    @Override
    protected void detachPresenter() {

    }

    @Override
    protected void inject(ActivityComponent activityComponent) {

    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // The toolbar up arrow takes the same path as Back, including the back-button analytics
        // event.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem menuItem) {
        selectedMenuItem = menuItem;
        int id = menuItem.getItemId();
        menuItem.setChecked(true);
        switch (id) {
            case R.id.btm_nav_home: {
                // Home closes this screen with RESULT_OK for the caller.
                setResult(RESULT_OK);
                finish();
                break;
            }
            case R.id.btm_nav_get_cert: {
                // The certificate dialog is offered only when the latest details enabled
                // auto-certificates. It receives email verification, certificate URL, registration
                // certificate and verification state, with empty strings in place of nulls.
                if (mPref.isAutoCertEnabled()) {
                    messageDialog = MessageDialog.newInstance
                            (mPref.getEmailVerified(), cmeCertificateURL == null ? "" : cmeCertificateURL, mPref.getRegCertificate() != null ? mPref.getRegCertificate() : "", mPref.isRegVerified(), courseSlug);
                    messageDialog.setMessageDialogSetListener(this);
                    messageDialog.show(getSupportFragmentManager(), messageDialog.getTag());

                    try {
                        Utils.defaultFlurryEvent("GET_CERTIFICATE", mPref.getUserId(), mPref.getMobileNumber(), courseId);
                        HashMap<String, Object> properties = new HashMap<>();
                        properties.put("MOBILE_NUMBER", mPref.getMobileNumber());
                        properties.put("USER_ID", mPref.getUserId());
                        properties.put("CME_ID", courseId);
                        Utils.webEngageAnalytics(MidafenApplication.weAnalytics, "GET_CERTIFICATE", properties);
                    } catch (Exception e) {
                    }
                } else {
                    Utils.showAlertDialog(this, "Sorry, this CME is not eligible for certification.");
                }
                break;
            }
            case R.id.btm_nav_get_help:
            case R.id.btm_nav_call_us: {
                // The call item becomes checkable so it stays marked until onCallDialogDismissed
                // resets the selection.
                menuItem.setCheckable(true);
                Utils.call(this, ((MidafenApplication) getApplication()).getAppApiModel().getContactPhoneNo(), RevampedModuleListActivity.class.getName(), mPref, this);
                break;
            }
            case R.id.btm_nav_chat_us: {
                Utils.openSmooch(this, mPref, RevampedModuleListActivity.class.getSimpleName());
                break;
            }
        }
        return false;
    }

    @Override
    public void onCallDialogDismissed() {
        if (selectedMenuItem != null) {
            binding.bottomNavigationView.setSelectedItemId(R.id.menu_none);
        }
    }

    @Override
    public void verifyEmail() {
        if (messageDialog != null) {
            messageDialog.dismiss();
        }
        Utils.defaultFlurryEvent("CHANGE_EMAIL_CLK", mPref.getMobileNumber());
        startActivityForResult(new Intent(this, UpdateEmailActivity.class), 1112);
    }

    @Override
    public void uploadCertificate() {
        Utils.defaultFlurryEvent("MEDICAL_REGISTRATION_UPLOAD_BUTTON_CLK", mPref.getMobileNumber());
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        Fragment prev = getSupportFragmentManager().findFragmentByTag("file_type_chooser_dialog");
        if (prev != null) {
            ft.remove(prev);
        }
        ft.addToBackStack(null);
        FileTypeChooserDialog fileTypeChooserDialog = FileTypeChooserDialog.newInstance();
        fileTypeChooserDialog.FileTypeChooserDialogListener(this);
        fileTypeChooserDialog.show(ft, "file_type_chooser_dialog");
    }

    @Override
    public void onDismiss() {
        if (messageDialog != null) {
            messageDialog.dismiss();
            if (selectedMenuItem != null) {
                binding.bottomNavigationView.setSelectedItemId(R.id.menu_none);
            }
        }
    }

    @Override
    public void startQuizNow(MasterQuiz masterQuiz) {
        if (messageDialog != null) {
            messageDialog.dismiss();
            if (selectedMenuItem != null) {
                binding.bottomNavigationView.setSelectedItemId(R.id.menu_none);
            }
        }

        try {
            if (masterQuiz != null) {
                // A quiz with a null status throws here and is caught by the outer catch, so
                // nothing opens.
                if (masterQuiz.getStatus().equalsIgnoreCase("COMING_SOON")) {
                    if (masterQuiz.getLaunchDate() != null &&
                            !TextUtils.isEmpty(masterQuiz.getLaunchDate())) {
                        Utils.showAlertDialog(this, ((MidafenApplication) getApplication()).getAppApiModel().getModuleListComingSoonDateMsg().replace("$DATE$", masterQuiz.getFormattedDate()));
                    } else
                        Utils.showAlertDialog(this, ((MidafenApplication) getApplication()).getAppApiModel().getModuleListComingSoonMsg());
                } else {
                    if (isStructuredCourse) {
                        Utils.showAlertDialog(this, getString(R.string.warning), "Please complete all modules for last quiz.");
                    } else {
                        try {
                            Intent intent = new Intent(this, QuizActivity.class);
                            intent.putExtra("weekTitle", masterQuiz.getTitle());
                            intent.putExtra("quizId", masterQuiz.getId());
                            intent.putExtra("getCanGoNext", false);
                            if (viewModel.courseDetailsMutableLiveData.getValue() != null &&
                                    viewModel.courseDetailsMutableLiveData.getValue().getModules() != null) {
                                // An empty module list makes get(-1) throw; the inner catch logs
                                // it and the quiz does not start.
                                intent.putExtra("moduleId", viewModel.courseDetailsMutableLiveData.getValue().getModules().get(viewModel.courseDetailsMutableLiveData.getValue().getModules().size() - 1).getId());
                                intent.putExtra("currentModulePosition", viewModel.courseDetailsMutableLiveData.getValue().getModules().size() - 1);
                            }
                            intent.putExtra("courseName", courseName);
                            intent.putExtra("isLastQuiz", true);
                            startActivity(intent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            } else {
                // A null quiz gives a toast chosen by connectivity.
                showErrorToast();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (messageDialog != null) {
                messageDialog.dismiss();
            }
            switch (requestCode) {
                case 1122:
                    if (data != null) {
                        startCropImage(data.getStringExtra("image_data"));
                    }
                    break;
                case 1123:
                    if (data != null) {
                        File file = new File(data.getStringExtra("image_data"));
                        // Registration certificates upload as file type 2, matching the success
                        // toast in the upload observer.
                        uploadPdf(file);
                    }
                    break;

                case CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE:
                    CropImage.ActivityResult result = CropImage.getActivityResult(data);
                    File file = null;
                    if (result != null) {
                        // With no crop result the file stays null, and file.exists() then throws
                        // inside updateImage's try, so nothing is uploaded.
                        file = new File(result.getUri().getPath());
                    }
                    updateImage(file);
                    break;

                case 1112:
                    if (data != null && data.hasExtra("update_email_alert_title")) {
                        // Alerts with the returned title and the email-verification template
                        // formatted with the stored user email.
                        Utils.showAlertDialog(this, data.getStringExtra("update_email_alert_title"), String.format(appConfigModel.getEmailVerificationmsg(), mPref.getUserEmail()));
                    }
                    break;
            }
        }
    }

    @Override
    public void onFileTypeSelected(boolean isImage) {
        if (isImage) {
            startActivityForResult(new Intent(this, TakeImageActivity.class), 1122);
        } else {
            Intent takeImageIntent = new Intent(this, TakeRegistrationCertificateActivity.class);
            startActivityForResult(takeImageIntent, 1123);
        }
    }

    @Override
    public void showToast(int resID) {
        if (toast != null) {
            toast.cancel();
        }
        toast = StyleableToast.makeText(this, getString(resID), Toast.LENGTH_SHORT, R.style.ToastStyle);
        toast.show();
    }

    private void uploadPdf(File file) {
        // A missing file is skipped without any message.
        if (file.exists()) {
            viewModel.uploadFile(mPref.getAccessToken(), file, 2);
        }
    }

    private void updateImage(File file) {
        try {
            // The image is scaled in place before upload as file type 1.
            if (file.exists()) {
                Utils.scaleImage(file);
                viewModel.uploadFile(mPref.getAccessToken(), file, 1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void logOut() {
        Intent intent = new Intent(this, LoginActivity.class);
        // The clear-task flags empty the back stack so Back cannot return to signed-in screens;
        // preferences are cleared before the login screen starts.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        mPref.ClearSharedPreferences();
        startActivity(intent);
        finish();
    }

    private void startCropImage(String imgPath) {
        File file = new File(imgPath);
        if (file.exists()) {
            // The FileProvider authority string must match the provider declared in the app
            // manifest, or getUriForFile throws.
            Uri uri = FileProvider.getUriForFile(getApplicationContext(),
                    "com.midafen.cme.fileprovider", file);
            CropImage.ActivityBuilder builder = CropImage.activity(uri);
            // The crop screen opens with guidelines off and flipping disabled; its result returns
            // under CROP_IMAGE_ACTIVITY_REQUEST_CODE.
            builder.setGuidelines(CropImageView.Guidelines.OFF).setAllowFlipping(false);
            builder.start(this);
        }
    }

    @Override
    public void showErrorToast() {
        // The error toast names connectivity when there is no connection and a general error
        // otherwise.
        if (Utils.checkInternetConnection(this))
            Toast.makeText(this, R.string.some_error, Toast.LENGTH_SHORT).show();
        else
            Toast.makeText(this, R.string.check_internet, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onModuleClicked(com.midafen.cme.ui.activity.revampedModuleList.model.Module module, int position) {
        try {
            Utils.defaultFlurryEvent("OPEN_MODULE_CLK", mPref.getMobileNumber(), courseId, module.getId());
            HashMap<String, Object> properties = new HashMap<>();
            properties.put("User_ID", mPref.getUserId());
            properties.put("Mobile_Number", mPref.getMobileNumber());
            properties.put("Module_ID", module.getId());
            properties.put("Module_Name", module.getName());
            Utils.webEngageAnalytics(MidafenApplication.weAnalytics, "CORE_CME_MODULE_DETAIL", properties);
        } catch (Exception e) {
        }
        // Coming-soon modules log a separate event and show the date template only when a launch
        // date exists.
        if (module.getModuleStatus().equalsIgnoreCase("COMING_SOON")) {
            try {
                HashMap<String, Object> properties = new HashMap<>();
                properties.put("User_ID", mPref.getUserId());
                properties.put("Mobile_Number", mPref.getMobileNumber());
                properties.put("Module_ID", module.getId());
                Utils.webEngageAnalytics(MidafenApplication.weAnalytics, "CORE_CME_CHAPTER", properties);
            } catch (Exception e) {
            }
            if (TextUtils.isEmpty(module.getModuleLaunchDate())) {
                Utils.showAlertDialog(this, ((MidafenApplication) getApplication()).getAppApiModel().getModuleListComingSoonMsg());
            } else {
                Utils.showAlertDialog(this, ((MidafenApplication) getApplication()).getAppApiModel().getModuleListComingSoonDateMsg().replace("$DATE$", module.getFormattedDate()));
            }
        } else {
            // The unlock API receives the adapter position so its result observer can find this
            // module again.
            if (module.getAccessStatus().equalsIgnoreCase("LOCKED") && !isStructuredCourse) {
                AccessLockedModule accessLockedModule = new AccessLockedModule();
                accessLockedModule.setAccessToken(mPref.getAccessToken());
                accessLockedModule.setModuleId(String.valueOf(module.getId()));
                viewModel.callAccessModuleApi(accessLockedModule, position);
            } else {
                // In a structured course, locked modules skip the unlock call and are gated only
                // by the previous module's completion status.
                if (isStructuredCourse && position > 0
                        && (viewModel.courseDetailsMutableLiveData != null
                        && viewModel.courseDetailsMutableLiveData.getValue() != null
                        && viewModel.courseDetailsMutableLiveData.getValue().getModules() != null
                        && viewModel.courseDetailsMutableLiveData.getValue().getModules().size() > 0)
                        && !viewModel.courseDetailsMutableLiveData.getValue().getModules().get(position - 1).getUserModuleStatus().equalsIgnoreCase("COMPLETED")) {
                    Utils.showAlertDialog(this, getString(R.string.warning), ((MidafenApplication) getApplication()).getAppApiModel().getModuleListStructureCourseMsg());
                } else {
                    goToModuleDetailActivity(module, position);
                }
            }
        }
    }

    private void goToModuleDetailActivity(com.midafen.cme.ui.activity.revampedModuleList.model.Module module, int position) {
        // Copies course context onto the module, since the next screen receives only the
        // serialized module and the certificate URL.
        module.setStructured(isStructuredCourse);
        module.setCourseSlug(courseSlug);
        module.setCourseId(courseId);
        module.setCourseName(courseName);
        module.setModulePos(position);

        // The module id is stored in preferences for quiz screens.
        mPref.setModuleIdForQuiz(module.getId());
        if (viewModel.courseDetailsMutableLiveData != null
                && viewModel.courseDetailsMutableLiveData.getValue() != null
                && viewModel.courseDetailsMutableLiveData.getValue().getModules() != null
                && viewModel.courseDetailsMutableLiveData.getValue().getModules().size() > 0) {
            // The total count comes from the current details; 0 is used when none are loaded.
            module.setTotalModules(viewModel.courseDetailsMutableLiveData.getValue().getModules().size());
        } else {
            module.setTotalModules(0);
        }

        Intent intent = new Intent(getApplicationContext(), ModuleLessonActivity.class);
        // The module travels as a Gson JSON string, so the receiving screen must parse it into the
        // same model.
        intent.putExtra("module", new Gson().toJson(module));
        intent.putExtra("certificateUrl", cmeCertificateURL);
        startActivity(intent);
    }

    @Override
    public void onRefresh() {
        // The swipe spinner stops at once; the progress layout driven by apiStatus shows loading
        // instead.
        swipe_container.setRefreshing(false);
        if (Utils.checkInternetConnection(this))
            viewModel.getCourseDetails(Utils.getHeaderMap(this), Utils.getQueryParamCME(courseSlug, 0L));
        else
            showToast(R.string.check_internet);
    }

    /**
     * Each call dismisses an ad dialog still showing, then builds a new one and replaces the
     * adDialog reference.
     */
    private void buildAndShowAdDialog(Advertisement advertisement) {
        // Inflated without a parent because the dialog hosts the view.
        View customView = LayoutInflater.from(this).inflate(R.layout.dialog_advertisement_space, null);
        ImageView adImgVw = customView.findViewById(R.id.adImgVw);
        TextView adTxtVw = customView.findViewById(R.id.adTextView);

        // Glide first shows a preview at half resolution, using the placeholder while loading and
        // on error.
        RequestBuilder<Drawable> requestBuilder = Glide.with(this)
                .load(advertisement.getContentMediaUrl())
                .thumbnail(0.5f)
                .error(R.drawable.image_placeholder)
                .placeholder(R.drawable.image_placeholder);
        requestBuilder.into(adImgVw);
        // Tapping the image opens the content URL in a Custom Tab; any error is only logged.
        adImgVw.setOnClickListener(view -> {
            try {
                CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
                builder.setToolbarColor(getResources().getColor(R.color.colorPrimary));
                builder.addDefaultShareMenuItem();
                builder.setShowTitle(true);
                CustomTabsIntent customTabsIntent = builder.build();
                customTabsIntent.intent.setData(Uri.parse(advertisement.getContentUrl()));
                PackageManager pm = getPackageManager();
                List<ResolveInfo> resInfos = pm.queryIntentActivities(customTabsIntent.intent, PackageManager.MATCH_DEFAULT_ONLY);
                for (ResolveInfo info : resInfos) {
                    // If any app resolving the URL is the browser package named here, the tab is
                    // pinned to that package.
                    if (TextUtils.equals(info.activityInfo.packageName, "com.android.chrome"))
                        customTabsIntent.intent.setPackage("com.android.chrome");
                }
                // The launch goes ahead only when the parsed content URL left the intent with
                // data.
                if (customTabsIntent.intent.getData() != null) {
                    customTabsIntent.launchUrl(this, customTabsIntent.intent.getData());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        adTxtVw.setText(advertisement.getContentDescription());
        // The description is set but kept hidden, so only the image shows.
        adTxtVw.setVisibility(View.GONE);
        if (adDialog != null && adDialog.isShowing()) {
            adDialog.dismiss();
        }
        // A fresh dialog is created on each call, with a transparent window so the custom layout's
        // own background and the animation style show.
        adDialog = new AlertDialog.Builder(this).create();
        if (adDialog.getWindow() != null) {
            adDialog.getWindow().getAttributes().windowAnimations = R.style.animation_dialog;
            adDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        customView.findViewById(R.id.ivCloseDialog).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes whichever dialog the adDialog field points to when tapped.
                adDialog.dismiss();
            }
        });
        adDialog.setView(customView);
        // Outside taps do not close the ad; the close button or the lifecycle dismissals do.
        adDialog.setCanceledOnTouchOutside(false);
        adDialog.show();
    }
}
