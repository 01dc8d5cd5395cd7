/*
 * Shows one module's chapters as swipeable pages, with previous and next controls that step
 * between pages and, at the module's edges, hand off to the quiz, the OTP screen or the weekly
 * course screen. setUp reads the chapters and the progress snapshot from the launching intent and
 * builds the pager adapter. chapterArrayList, the pager's current item and progressData are the
 * shared state that every navigation and review path reads. EventBus events update progress and
 * review flags and can raise a review dialog. The certificate flow chains dialogs and child
 * activities through onActivityResult into multipart uploads, each followed by a refresh of the
 * user details.
 */
package com.midafen.cme.ui.activity.chapter;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.midafen.cme.R;
import com.midafen.cme.adapters.ChaptersFragmentAdapter;
import com.midafen.cme.application.MidafenApplication;
import com.midafen.cme.base.BaseActivity;
import com.midafen.cme.data.PreferenceManager;
import com.midafen.cme.injection.component.ActivityComponent;
import com.midafen.cme.model.CourseDetails.Review;
import com.midafen.cme.model.CourseDetails.WeeksInfo;
import com.midafen.cme.model.CurrentProgressData.CurrentProgressData;
import com.midafen.cme.model.CurrentProgressData.ProgressData;
import com.midafen.cme.model.Login.UserInfo;
import com.midafen.cme.model.WeekDetails.Chapter;
import com.midafen.cme.model.WeekDetails.ChapterParent;
import com.midafen.cme.model.WeekDetails.Lesson;
import com.midafen.cme.ui.activity.Profile.FileTypeChooserDialog;
import com.midafen.cme.ui.activity.Profile.FileTypeInterface;
import com.midafen.cme.ui.activity.Profile.TakeRegistrationCertificateActivity;
import com.midafen.cme.ui.activity.Profile.UpdateEmailActivity;
import com.midafen.cme.ui.activity.TakeImageActivity;
import com.midafen.cme.ui.activity.courseVideo.GetProgressDataStarted;
import com.midafen.cme.ui.activity.newLoginWithOtp.RevampedOtpVerification;
import com.midafen.cme.ui.activity.quiz.QuizActivity;
import com.midafen.cme.ui.activity.revampedModuleList.model.MasterQuiz;
import com.midafen.cme.ui.activity.weeklyCourse.WeeklyCourseActivity;
import com.midafen.cme.ui.fragment.home.ReviewDialogFragment;
import com.midafen.cme.utils.MessageDialog;
import com.midafen.cme.utils.Utils;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChapterActivity extends BaseActivity implements ChapterView, BottomNavigationView.OnNavigationItemSelectedListener,
        MessageDialog.MessageDialogSetListener, Utils.CallDialogDismissListener, FileTypeInterface {


    @Inject
    PreferenceManager mPref;
    @BindView(R.id.previous_chapter)
    TextView previousChapter;
    @BindView(R.id.next_chapter)
    TextView nextChapter;
    @BindView(R.id.progress)
    FrameLayout progress;
    public static boolean isChapterLoading = true;
    String weekTitle, courseName, certificateUrl;
    /**
     * Stays -1 until setUp reads it from the intent; it is then passed to the adapter, to
     * analytics events and to QuizActivity.
     */
    int moduleId = -1;

    /**
     * A second injected PreferenceManager; the chat button and the navigation analytics read this
     * one, while the other paths read mPref.
     */
    @Inject
    PreferenceManager preferenceManager;
    /**
     * Holds only the review dialog created for the 4321 result, so onBackPressed can dismiss it;
     * the dialog raised from onVideoUpdate is a local and is not kept here.
     */
    ReviewDialogFragment newFragment;
    public BottomNavigationView BtmNavigation;
    /**
     * Despite the name, this is the number of chapter pages in the pager, so the last page index
     * is totalWeeks - 1; it is set when the adapter is attached.
     */
    int totalWeeks;
    private boolean isQuizAvailable;
    private int quizId;
    private WeeksInfo weeksInfos;
    private CurrentProgressData progressData;
    /**
     * Zero-based index of this module among weeksSize modules; 0 together with page 0 means there
     * is nothing before this page.
     */
    private int currentModulePosition = 0;
    private int weeksSize;
    private MessageDialog messageDialog;
    /**
     * The last bottom-navigation item tapped; once it is set, onResume and the dialog-dismiss
     * callbacks move the selection to menu_none.
     */
    private MenuItem selectedMenuItem;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.chapter_viewpager)
    ViewPager chapterViewPager;
    @Inject
    ChapterPresenter presenter;
    private ChaptersFragmentAdapter chaptersFragmentAdapter;
    private ProgressDialog progressDialog;
    /**
     * Read by onVideoUpdate so that no review dialog is started while the activity is in the
     * background.
     */
    private boolean isActivityPaused;
    /**
     * The pager's pages, in order, so a pager position is also an index into this list.
     */
    private ArrayList<Chapter> chapterArrayList;

    public ChapterActivity() {
    }

    /**
     * Routes each child-activity result by request code: the image is cropped, then uploaded; the
     * PDF is uploaded; after an email update an alert is shown; the 4321 result raises the chapter
     * review dialog. Any result other than RESULT_OK is ignored here and only passed to super.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        File file = null;
        if (resultCode == RESULT_OK) {
            switch (requestCode) {

                // Result of the cropper started in startCropImage. If the result carries nothing,
                // file stays null and updateImage's try block catches the failure from
                // file.exists().
                case CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE:
                    CropImage.ActivityResult result = CropImage.getActivityResult(data);
                    if (result != null) {
                        file = new File(result.getUri().getPath());
                    }
                    updateImage(file);
                    break;

                // TakeImageActivity was started with 1122 from onFileTypeSelected; its image path
                // goes to the cropper, whose result comes back through the crop case above.
                case 1122:
                    if (data != null) {
                        String imagePath = data.getStringExtra("image_data");
                        startCropImage(imagePath);
                    }
                    break;
                // TakeRegistrationCertificateActivity was started with 1123; the returned path is
                // uploaded as a PDF without cropping.
                case 1123:
                    if (data != null) {
                        String filePath = data.getStringExtra("image_data");
                        file = new File(filePath);
                        uploadPdf(file);
                    }
                    break;
                // UpdateEmailActivity was started with 1112 from verifyEmail. The alert appears
                // only when a title extra came back, and its text fills the app-config template
                // with the stored email.
                case 1112:

                    if (data != null && data.hasExtra("update_email_alert_title")) {
                        String title = data.getStringExtra("update_email_alert_title");

                        Utils.showAlertDialog(this, title, String.format(appConfigModel.getEmailVerificationmsg(), mPref.getUserEmail()));
                    }

                    break;
                case 4321:
                    // The flag is set before the dialog is shown, so later progress events or
                    // results will not offer the same chapter's review again.
                    Chapter chapter = chapterArrayList.get(chapterViewPager.getCurrentItem());
                    if (!chapter.isChapterReviewed()) {
                        if (getSupportFragmentManager() != null) {
                            chapterArrayList.get(chapterViewPager.getCurrentItem()).setChapterReviewed(true);
                            FragmentTransaction fragmentTransaction
                                    = getSupportFragmentManager().beginTransaction();
                            Fragment prev = getSupportFragmentManager().findFragmentByTag("review_dialog");
                            fragmentTransaction.addToBackStack(null);
                            // Create and show the dialog.
                            newFragment = ReviewDialogFragment.newInstance(chapter.getName(), "chapterId", String.valueOf(chapter.getId()));
                            // Add the fragment to the activity, pushing this transaction
                            // on to the back stack.
                            fragmentTransaction.add(newFragment, "review_dialog");
                            // The transaction is committed allowing state loss, so it does not
                            // throw if the activity state has already been saved.
                            fragmentTransaction.commitAllowingStateLoss();
                            if (prev != null) {
                                fragmentTransaction.remove(prev);
                            }
                        }
                    }
                    break;
            }
        }

        // super runs for every request code, so results also reach any fragments that started
        // activities themselves.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void inject(ActivityComponent activityComponent) {
        activityComponent.inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered for the whole lifetime until onDestroy, so events still arrive while paused;
        // isActivityPaused decides whether a dialog may open then.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        isActivityPaused = false;

        // Clears the highlight left by a navigation tap, such as call or certificate, once the
        // user returns to this screen.
        if (selectedMenuItem != null)
            BtmNavigation.setSelectedItemId(R.id.menu_none);
    }

    @Override
    protected void onPause() {
        super.onPause();
        isActivityPaused = true;

    }

    @Override
    protected void attachView() {
        presenter.attachView(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_chapter;
    }

    @Override
    public void setUp() {
        setToolbarLayout();
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait...");
        chapterArrayList = new ArrayList<>();
        Bundle bundle = getIntent().getExtras();
        // Both extras are required; without them the activity closes at once.
        if (bundle.containsKey("chaptersList")
                && bundle.containsKey("currentPositionLesson")) {
            weekTitle = bundle.getString("weekTitle");
            setToolbarTitle(weekTitle);
            courseName = bundle.getString("courseName");
            certificateUrl = bundle.getString("certificateUrl");
            moduleId = bundle.getInt("moduleId");
            int chapterpos = bundle.getInt("currentPositionLesson");
            int currentModulepos = bundle.getInt("currentModulePosition");
            int currentLessonpos = bundle.getInt("currentLessonPos");
            boolean isQuiz = bundle.getBoolean("isQuizAvailable");
            progressData = (CurrentProgressData) bundle.getSerializable("progressData");
            // These locals shadow the fields of the same names; attachChapterFragmentAdapter
            // copies them into the fields.
            int quizId = bundle.getInt("quizId", -1);
            ArrayList<ChapterParent> chaptersList = getIntent().getParcelableArrayListExtra("chaptersList");
            WeeksInfo weeksInfos = getIntent().getParcelableExtra("weekInfo");
            // Copies each parent's reviewed flag onto its chapter, so the chapter objects alone
            // carry the flag used by the review checks.
            for (int i = 0; i < chaptersList.size(); i++) {
                chaptersList.get(i).getChapterInfo().setChapterReviewed(chaptersList.get(i).isChapterReviewed());
                chapterArrayList.add(chaptersList.get(i).getChapterInfo());
            }
            // The launching position becomes the first page shown, and weekInfoSize defaults to 0
            // when it is absent.
            attachChapterFragmentAdapter(chapterpos, isQuiz, quizId, weeksInfos,
                    getIntent().getIntExtra("weekInfoSize", 0), currentModulepos, currentLessonpos,
                    moduleId, courseName, mPref.getCertifiers());



            BtmNavigation = findViewById(R.id.bottom_navigation);
            BtmNavigation.setOnNavigationItemSelectedListener(this);
            // The first menu item is made non-checkable so it never shows as selected.
            BtmNavigation.getMenu().getItem(0).setCheckable(false);

        } else {
            setToolbarTitle(null);
            finish();
        }



    }

    @Override
    public void showProgress() {
        progress.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        progress.setVisibility(View.GONE);
    }

    private void setToolbarLayout() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.left_arrow);
    }

    @Override
    public boolean onSupportNavigateUp() {

        //This method is called when the up button is pressed. Just the pop back stack.
        onBackPressed();
        return true;

    }

    /**
     * Logs the back tap with the current chapter's id and sets RESULT_OK before closing, so the
     * caller always receives an OK result. Any review dialog still attached is dismissed first.
     */
    @Override
    public void onBackPressed() {
        Utils.defaultFlurryEvent("BACK_BTN_CLK",
                mPref.getMobileNumber(),
                mPref.getCourseId(),
                moduleId,
                chapterArrayList.get(chapterViewPager.getCurrentItem()).getId());
        setResult(RESULT_OK);
        if (newFragment != null)
            if (newFragment.isAdded())
                newFragment.dismiss();


        super.onBackPressed();
    }

    /**
     * The chapterSize parameter is the starting page index, not a size. The colours of previous
     * and next only signal the module's edges; the click handlers decide the real navigation.
     */
    private void attachChapterFragmentAdapter(int chapterSize, boolean isQuiz, int quizId, WeeksInfo weeksInfos, int weeksSize
            , int currentModulePosition, int currentLessonpos, int moduleId, String courseName, String certifiers) {
        chaptersFragmentAdapter = new ChaptersFragmentAdapter(getSupportFragmentManager(), chapterArrayList, progressData,
                currentModulePosition, moduleId, certifiers);
        chapterViewPager.setAdapter(chaptersFragmentAdapter);
        chapterViewPager.setCurrentItem(chapterSize);
        this.isQuizAvailable = isQuiz;
        this.quizId = quizId;
        this.weeksInfos = weeksInfos;
        this.weeksSize = weeksSize;
        this.currentModulePosition = currentModulePosition;
        this.moduleId = moduleId;
        this.courseName = courseName;
        // All later edge checks compare the pager position against this count of pages.
        totalWeeks = chapterArrayList.size();
        previousChapter.setTextColor(getResources().getColor(R.color.colorPrimary));
        nextChapter.setTextColor(getResources().getColor(R.color.colorPrimary));
        // For example, module 0 at page 0 greys out previous, because no page and no earlier
        // module exist.
        if (currentModulePosition == 0 && chapterSize == 0) {
            previousChapter.setTextColor(getResources().getColor(R.color.disabledText));
        }

        // For example, with 3 modules, module 2 at its last page and no quiz greys out next,
        // because nothing follows.
        if (chapterSize == totalWeeks - 1 && currentModulePosition == weeksSize - 1 && !isQuiz) {
            nextChapter.setTextColor(getResources().getColor(R.color.disabledText));

        }
        chapterViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Both colours are reset first, so leaving an edge page restores the enabled
                // colour before the edge rules run again.
                previousChapter.setTextColor(getResources().getColor(R.color.colorPrimary));
                nextChapter.setTextColor(getResources().getColor(R.color.colorPrimary));
                if (ChapterActivity.this.currentModulePosition == 0 && i == 0) {
                    previousChapter.setTextColor(getResources().getColor(R.color.disabledText));
                }
                if (i == totalWeeks - 1 && ChapterActivity.this.currentModulePosition == ChapterActivity.this.weeksSize - 1 && !isQuiz) {
                    nextChapter.setTextColor(getResources().getColor(R.color.disabledText));
                }

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

    }


    @Override
    public void startQuizNow(MasterQuiz masterQuiz) {

    }

    @OnClick(R.id.btn_open_smooch)
    void openSmooch() {
        Utils.openSmooch(this, preferenceManager, ChapterActivity.class.getSimpleName());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetProgeressData(GetProgressDataStarted data) {
        showProgress();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReviewed(Review data) {
        for (int i = 0; i < chapterArrayList.size(); i++) {
            if (chapterArrayList.get(i).getId() == Integer.parseInt(data.getChapterId())) {
                chapterArrayList.get(i).setChapterReviewed(true);
                break;
            }
        }

        chaptersFragmentAdapter.notifyDataSetChanged();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVideoUpdate(CurrentProgressData data) {
        hideProgress();
        this.progressData = data;

        Chapter chapter = chapterArrayList.get(chapterViewPager.getCurrentItem());
        ProgressData chapterProgress = data.getChapterProgress().get(String.valueOf(chapter.getId()));

        if (!isActivityPaused) {
            // A dialog opens only when the activity is in the foreground, the chapter has a
            // progress entry, it is not yet reviewed and its status equals COMPLETED, ignoring
            // case.
            if (chapterProgress != null && !chapter.isChapterReviewed()) {
                if (getSupportFragmentManager() != null) {
                    if ("COMPLETED".equalsIgnoreCase(chapterProgress.getStatus())) {
                        chapterArrayList.get(chapterViewPager.getCurrentItem()).setChapterReviewed(true);
                        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                        Fragment prev = getSupportFragmentManager().findFragmentByTag("review_dialog");

                        // Any earlier dialog under the same tag is removed in the same
                        // transaction, so at most one review dialog is shown.
                        if (prev != null) {
                            ft.remove(prev);
                        }
                        ft.addToBackStack(null);

                        // Create and show the dialog.
                        ReviewDialogFragment newFragment = ReviewDialogFragment.newInstance(chapter.getName(), "chapterId", String.valueOf(chapter.getId()));
                        // Add the fragment to the activity, pushing this transaction
                        // on to the back stack.
                        newFragment.show(ft, "review_dialog");
                    }
                }
            }
        }
    }

    @Override
    protected void detachPresenter() {
        presenter.detachView();
    }

    @OnClick(R.id.next_chapter)
    void goToNextChapter() {
        if (progressData.getChapterProgress().size() > 0) {
            List<Chapter> list = new ArrayList<>();
            int weekSize = chapterViewPager.getCurrentItem();
            ProgressData progressData1;
            ArrayList<Lesson> lessonsList = weeksInfos.getLessons();
            for (int i1 = 0; i1 < lessonsList.size(); i1++) {
                ArrayList<ChapterParent> chaptersList = lessonsList.get(i1).getChapters();
                for (int i = 0; i < chaptersList.size(); i++) {
                    Chapter chapter = chaptersList.get(i).getChapterInfo();
                    list.add(chapter);
                }
            }
            if (list.size() > 0) {
                int id = list.get(weekSize).getId();
                try {
                    HashMap<String, Object> hp = new HashMap<>();
                    hp.put("USER_ID", preferenceManager.getUserId());
                    hp.put("MOBILE_NUMBER", preferenceManager.getMobileNumber());
                    hp.put("LANDING_MODULE_ID", id);
                    Utils.webEngageAnalytics(MidafenApplication.weAnalytics, "CORE_CME_VIDEO_NEXT", hp);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                progressData1 = progressData.getChapterProgress().get("" + id);
                if (progressData1 != null && "COMPLETED".equalsIgnoreCase(progressData1.getStatus())) {
                    onNextBtbPressed();
                } else {
                    onNextBtbPressed();

                }

            }

        } else {
            // With no chapter progress at all, the analytics step is skipped and only the
            // navigation happens.
            onNextBtbPressed();
        }

    }

    /**
     * Past the last page, the next step depends on the quiz. A quiz not yet completed needs a
     * verified phone, else the OTP screen opens. Otherwise QuizActivity starts and this screen
     * finishes. With no quiz, the weekly course screen opens to move to the next module, unless
     * this is the last module, where nothing happens.
     */
    private void onNextBtbPressed() {
        if (chapterViewPager.getCurrentItem() == totalWeeks - 1) {
            // goto quiz
            if (isQuizAvailable) {
                ProgressData quizProgress = progressData.getQuizProgress().get(String.valueOf(quizId));
                if (!mPref.getPhoneVerified()
                        && (quizProgress == null || !"COMPLETED".equalsIgnoreCase(quizProgress.getStatus()))) {
                    Intent intent = new Intent(ChapterActivity.this, RevampedOtpVerification.class);
                    intent.putExtra("number" , mPref.getMobileNumber());
                    startActivity(intent);
                } else {
                    Intent i = new Intent(this, QuizActivity.class);
                    i.putExtra("weekTitle", weekTitle);
                    i.putExtra("quizId", quizId);
                    i.putExtra("getCanGoNext", getCanGoNext());
                    i.putExtra("moduleId", moduleId);
                    i.putExtra("courseName", courseName);
                    i.putExtra("currentModulePosition", currentModulePosition);
                    // Marks the quiz as the last one when this module is the final progress entry,
                    // for example position 4 with 5 module entries.
                    i.putExtra("isLastQuiz",
                            (currentModulePosition + 1 == progressData.getModuleProgress().size()));
                    startActivity(i);
                    finish();
                }
            } else if (currentModulePosition != weeksSize - 1) {
                Intent i = new Intent(this, WeeklyCourseActivity.class);
                i.putExtra("gotoNextModule", true);
                startActivity(i);
            }
        } else {
            // Before the last page, next simply moves the pager one page forward.
            if (chapterViewPager.getCurrentItem() < totalWeeks - 1)
                chapterViewPager.setCurrentItem(chapterViewPager.getCurrentItem() + 1);
        }
    }

    /**
     * Forwards the launching intent's flag to the quiz and falls back to false when the intent has
     * no extras.
     */
    private boolean getCanGoNext() {
        if (this.getIntent().getExtras() != null) {
            return this.getIntent().getExtras().getBoolean("getCanGoNext", false);
        }
        return false;
    }

    @OnClick(R.id.previous_chapter)
    void goToPreviousChapter() {
        if (chapterViewPager.getCurrentItem() == 0) {
            if (currentModulePosition != 0) {
                // goto weeks list of previous module
                Intent i = new Intent(this, WeeklyCourseActivity.class);
                i.putExtra("gotoPreviousModule", true);
                startActivity(i);
            }
        } else {
            try {
                HashMap<String, Object> hp = new HashMap<>();
                hp.put("USER_ID", preferenceManager.getUserId());
                hp.put("MOBILE_NUMBER", preferenceManager.getMobileNumber());
                hp.put("LANDING_MODULE_ID", chapterArrayList.get((chapterViewPager.getCurrentItem() - 1)).getId());
                Utils.webEngageAnalytics(MidafenApplication.weAnalytics, "CORE_CME_VIDEO_BACK", hp);
            } catch (Exception e) {
                e.printStackTrace();
            }
            chapterViewPager.setCurrentItem(chapterViewPager.getCurrentItem() - 1);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case 200:

                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                } else if (grantResults[0] == PackageManager.PERMISSION_DENIED) {
                }
                break;
        }
    }

    public void setToolbarTitle(String toolbarTitle) {
        getSupportActionBar().setTitle(toolbarTitle);
    }

    @Override
    protected void onDestroy() {
        // Unregisters before super so no event is delivered to an activity that is being
        // destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();


    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        selectedMenuItem = item;
        int itemId = item.getItemId();
        item.setChecked(true);
        switch (itemId) {

            case R.id.btm_nav_home:
                setResult(RESULT_OK);
                finish();
                break;

            case R.id.btm_nav_get_cert:
                messageDialog = MessageDialog.newInstance(mPref.getEmailVerified(),
                        certificateUrl == null ? "" : certificateUrl,
                        mPref.getRegCertificate() != null ? mPref.getRegCertificate() : ""
                        , mPref.isRegVerified(), "");
                messageDialog.setMessageDialogSetListener(this);
                messageDialog.show(getSupportFragmentManager(), messageDialog.getTag());

                break;

            case R.id.btm_nav_chat_us:
                Utils.openSmooch(this, mPref, ChapterActivity.class.getSimpleName());
                break;

            case R.id.btm_nav_call_us:
            case R.id.btm_nav_get_help:
                // Made checkable so the item stays highlighted until onCallDialogDismissed moves
                // the selection to menu_none.
                item.setCheckable(true);
                Utils.call(this, ((MidafenApplication) getApplication()).getAppApiModel().getContactPhoneNo(), ChapterActivity.class.getName(), mPref, this);
                break;
        }
        return false;
    }

    @Override
    public void onCallDialogDismissed() {
        if (selectedMenuItem != null)
            BtmNavigation.setSelectedItemId(R.id.menu_none);
    }

    @Override
    public void verifyEmail() {
        if (messageDialog != null)
            messageDialog.dismiss();

        Utils.defaultFlurryEvent("CHANGE_EMAIL_CLK", mPref.getMobileNumber());

        Intent intent = new Intent(ChapterActivity.this, UpdateEmailActivity.class);
        startActivityForResult(intent, 1112);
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
        // Create and show the dialog.
        FileTypeChooserDialog newFragment = FileTypeChooserDialog.newInstance();
        newFragment.FileTypeChooserDialogListener(this);
        // Add the fragment to the activity, pushing this transaction
        // on to the back stack.
        newFragment.show(ft, "file_type_chooser_dialog");


    }

    @Override
    public void onDismiss() {
        if (messageDialog != null) {
            messageDialog.dismiss();
            if (selectedMenuItem != null)
                BtmNavigation.setSelectedItemId(R.id.menu_none);
        }
    }

    @Override
    public void onFileTypeSelected(boolean isFileTypeImage) {

        if (isFileTypeImage) {
            Intent intent = new Intent(this, TakeImageActivity.class);
            startActivityForResult(intent, 1122);

        } else {
            Intent intent = new Intent(this, TakeRegistrationCertificateActivity.class);
            startActivityForResult(intent, 1123);
        }

    }

    private void uploadPdf(File file) {

        if (file.exists()) {
            progressDialog.show();
            String mime = "application/pdf";
            RequestBody fileReqBody = RequestBody.create(MediaType.parse(mime), file);


            MultipartBody.Part fileBody = MultipartBody.Part.
                    createFormData("medicalCertificate", file.getName(), fileReqBody);

            Utils.initializeRetro().uploadMedicalCert(mPref.getAccessToken(), fileBody).enqueue(new Callback<Void>() {
                @Override
                public void onResponse(Call<Void> call, Response<Void> response) {

                    if (response.code() == 200) {
                        progressDialog.dismiss();
                        showToast(R.string.certificate_uploaded_successfully);
                        // callUserDetails shows the progress dialog again for the refresh that
                        // follows the upload.
                        callUserDetails();

                    } else if (response.code() == 401) {
                        progressDialog.dismiss();
                        logOut();
                    } else {
                        progressDialog.dismiss();
                        showErrorToast();
                    }
                }

                @Override
                public void onFailure(Call<Void> call, Throwable t) {
                    progressDialog.dismiss();
                    showErrorToast();
                }
            });
        }
    }

    public void callUserDetails() {
        // Fetches the user details and saves them into preferences through Utils. A missing body
        // or a failure while saving is caught and logged, with no error toast. A 401 logs out.
        progressDialog.show();
        Utils.initializeRetro().getUserDetailsHome(mPref.getAccessToken(), "application/json; charset=utf-8").enqueue(new Callback<UserInfo>() {
            @Override
            public void onResponse(Call<UserInfo> call, Response<UserInfo> response) {
                if (response.code() == 200) {
                    try {
                        Utils.setUserDetails(mPref, response.body().getUserDetails());
                        progressDialog.dismiss();

                    } catch (Exception e) {
                        progressDialog.dismiss();
                        Log.d("TAG", "onResponse: " + e.toString());
                    }
                } else if (response.code() == 401) {
                    progressDialog.dismiss();
                    logOut();
                } else {
                    progressDialog.dismiss();
                    showErrorToast();
                }
            }

            @Override
            public void onFailure(Call<UserInfo> call, Throwable t) {
                progressDialog.dismiss();
                showErrorToast();
            }
        });
    }


    private void updateImage(File file) {
        // Passes the file to Utils.scaleImage before the upload, under the same form field and
        // endpoint as the PDF. Unlike uploadPdf, no progress dialog is shown. Any exception while
        // building the request, including one from a null file, is caught and printed.
        try {
            if (file.exists()) {
                Utils.scaleImage(file);
                String mime = "image/*";
                RequestBody fileReqBody = RequestBody.create(MediaType.parse(mime), file);


                MultipartBody.Part fileBody = MultipartBody.Part.
                        createFormData("medicalCertificate", file.getName(), fileReqBody);

                Utils.initializeRetro().uploadMedicalCert(mPref.getAccessToken(), fileBody).enqueue(new Callback<Void>() {
                    @Override
                    public void onResponse(Call<Void> call, Response<Void> response) {

                        if (response.code() == 200) {

                            showToast(R.string.image_uploaded_successfully);
                            callUserDetails();

                        } else if (response.code() == 401) {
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
        } catch (Exception e) {
            e.printStackTrace();
        }


    }




    private void startCropImage(String imagePath) {
        // Turns the path into a content URI through the FileProvider authority and starts the
        // cropper with guidelines hidden and flipping disabled. A path that does not exist starts
        // nothing.
        File file = new File(imagePath);
        if (file.exists()) {
            Uri uri = FileProvider.getUriForFile(getApplicationContext(), "com.midafen.cme.fileprovider", file);
            CropImage.ActivityBuilder ab = CropImage.activity(uri);
            ab.setGuidelines(CropImageView.Guidelines.OFF).setAllowFlipping(false);
            ab.start(this);
        }
    }


}
