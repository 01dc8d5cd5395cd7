/*
 * Shows a course's modules as a list loaded from the server by slug, and routes taps to chapter
 * screens, the final quiz, unlock requests and certificate actions. callSlugAPI loads the course,
 * builds a CurrentProgressData map keyed by module, chapter and quiz id, and appends a flagged
 * copy of the last module as the final-quiz row. It then hands the list to ModuleListAdapter. The
 * adapter and the click path through onModuleClick, moduleAccessed and openChapterListActivity all
 * read that same list and progress map, which EventBus events can later replace. The bottom bar
 * opens the certificate dialog, whose callbacks lead to an email update or a certificate upload
 * through onActivityResult.
 */
package com.midafen.cme.ui.fragment.myCourse;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.muddzdev.styleabletoastlibrary.StyleableToast;
import com.midafen.cme.R;
import com.midafen.cme.application.MidafenApplication;
import com.midafen.cme.data.PreferenceManager;
import com.midafen.cme.model.AccessLockedModule;
import com.midafen.cme.model.CourseDetails.CourseDetails;
import com.midafen.cme.model.CourseDetails.Review;
import com.midafen.cme.model.CourseDetails.WeeksInfo;
import com.midafen.cme.model.CurrentProgressData.CurrentProgressData;
import com.midafen.cme.model.CurrentProgressData.ProgressData;
import com.midafen.cme.model.Home.CourseOrganization;
import com.midafen.cme.model.Login.UserInfo;
import com.midafen.cme.model.WeekDetails.ChapterParent;
import com.midafen.cme.model.WeekDetails.Lesson;
import com.midafen.cme.model.WeekDetails.Quiz;
import com.midafen.cme.model.profile.SimpleUserRequest;
import com.midafen.cme.ui.activity.Profile.FileTypeChooserDialog;
import com.midafen.cme.ui.activity.Profile.FileTypeInterface;
import com.midafen.cme.ui.activity.Profile.TakeRegistrationCertificateActivity;
import com.midafen.cme.ui.activity.Profile.UpdateEmailActivity;
import com.midafen.cme.ui.activity.TakeImageActivity;
import com.midafen.cme.ui.activity.courseVideo.GetProgressDataStarted;
import com.midafen.cme.ui.activity.newLoginWithOtp.LoginActivity;
import com.midafen.cme.ui.activity.quiz.QuizActivity;
import com.midafen.cme.ui.activity.revampedModuleList.model.MasterQuiz;
import com.midafen.cme.ui.activity.weeklyCourse.WeeklyCourseActivity;
import com.midafen.cme.ui.utils.NunitoBoldTextView;
import com.midafen.cme.utils.MessageDialog;
import com.midafen.cme.utils.Utils;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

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

/**
 * Registered as listener for the bottom bar, the chat icon, the call dialog, the certificate
 * message dialog and the file type chooser, so all their callbacks arrive at this one instance.
 */
public class ModuleListActivity extends AppCompatActivity implements BottomNavigationView.OnNavigationItemSelectedListener, View.OnClickListener, Utils.CallDialogDismissListener, MessageDialog.MessageDialogSetListener, FileTypeInterface {

    /**
     * Used as the fragment tag when the unlock dialog is added.
     */
    private final String TAG = ModuleListActivity.class.getSimpleName();

    RecyclerView moduleListRecyclerView;
    Toolbar toolbar;
    /**
     * Module list from the last course response plus one trailing copy of the last module flagged
     * as the final-quiz row. It is replaced on each successful load, so the copy is appended once
     * per response, and a row index here equals the adapter position.
     */
    private ArrayList<WeeksInfo> mWeeksInfoList;
    public BottomNavigationView BtmNavigation;
    CardView lastQuizContainer;
    NunitoBoldTextView quizHeaderTxt;
    private StyleableToast toast;
    NunitoBoldTextView totalQuizCnt;
    Utils.CallDialogDismissListener callDialogDismissListener;
    MenuItem selectedMenuItem;
    /**
     * Despite the injection annotation, onCreate assigns this from PreferenceManager.instance, and
     * that instance is the one the rest of the code uses.
     */
    @Inject
    PreferenceManager mPref;
    /**
     * Structure flag from the course response; it only decides whether a LOCKED module triggers an
     * unlock request. Row locks and open gating read mPref.getIsStructureCourse instead.
     */
    private boolean isStructured = false;
    private FrameLayout progressBar;
    String name;
    private ProgressDialog progressDialog;
    /**
     * Certificate image from the course response; a later response without one keeps the earlier
     * value. It is passed to the certificate dialog and the chapter screen.
     */
    String cmeCertificateURL;
    private int mCourseId;
    MessageDialog messageDialog;
    /**
     * Starts from the intent extra (default true) and turns false once onUpdate has set RESULT_OK,
     * so that result is set at most once per screen instance.
     */
    private boolean canSetResult;
    /**
     * Progress map shared by row binding, open gating and the chapter and quiz intents; built by
     * callSlugAPI and replaced by onUpdate.
     */
    private CurrentProgressData progressData;
    private String slug;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_module_list);

        // Registration here is paired with unregistration in onDestroy; the three subscriber
        // methods receive events only between those calls.
        EventBus.getDefault().register(this);

        mPref = PreferenceManager.instance(this);
        moduleListRecyclerView = findViewById(R.id.moduleList);
        progressBar = findViewById(R.id.progressbarLayout);
        callDialogDismissListener = this;
        toolbar = findViewById(R.id.moduleToolBar);
        toolbar.setTitleTextColor(getResources().getColor(R.color.tabIndicatorColor));
        toolbar.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        BtmNavigation = findViewById(R.id.bottom_navigation);
        BtmNavigation.setOnNavigationItemSelectedListener(this);
        // The first bottom item is made uncheckable so it cannot show as checked.
        BtmNavigation.getMenu().getItem(0).setCheckable(false);
        findViewById(R.id.chat_icon).setOnClickListener(this);
        lastQuizContainer = findViewById(R.id.lastQuizContainer);
        quizHeaderTxt = findViewById(R.id.quizHeaderTxt);
        totalQuizCnt = findViewById(R.id.totalQuizCnt);

        // Title, toolbar, canSetResult and slug are read only when both courseName and
        // courseWeeksInfo extras are present; otherwise slug stays null for the request below.
        if(getIntent() != null && getIntent().hasExtra("courseName") && getIntent().hasExtra("courseWeeksInfo")) {
            name = getIntent().getStringExtra("courseName");
            canSetResult = getIntent().getBooleanExtra("canSetResult", true);
            toolbar.setTitle(name);
            setSupportActionBar(toolbar);
            if(getSupportActionBar() != null) {
                ActionBar supportActionBar = getSupportActionBar();
                supportActionBar.setDisplayHomeAsUpEnabled(true);
                supportActionBar.setDisplayShowHomeEnabled(true);
            }
            slug = getIntent().getStringExtra("slug");

        }

        // Blocking dialog used during the PDF upload and the user-detail refresh; back presses and
        // outside taps can't close it.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait...");
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);

        // onResume runs after this and calls callSlugAPI as well; each response rebuilds the list
        // from scratch.
        callSlugAPI();
    }

    /**
     * Fetches course details for slug, then rebuilds the certifier string, module list and
     * progress map and sets a new adapter. A non-200 code or a network failure only hides the
     * spinner and shows an error toast, leaving any earlier list in place.
     */
    private void callSlugAPI() {

        if(progressBar != null) progressBar.setVisibility(View.VISIBLE);

        // The access token is passed twice: as its own argument and inside a SimpleUserRequest
        // body.
        Utils.initializeRetro().getCourseDetails(mPref.getAccessToken(), "application/json; charset=utf-8", slug, new SimpleUserRequest(mPref.getAccessToken())).enqueue(new Callback<CourseDetails>() {
            @Override
            public void onResponse(Call<CourseDetails> call, Response<CourseDetails> response) {

                if(response.code() == 200) {
                    if(response.body() != null) {

                        // Stores certifier names, each followed by a comma. For example, orgs A
                        // (certifier), B (sponsor) and C (Certifier) give "A,C,". No organizations
                        // stores the literal "certifier", while organizations with no certifier
                        // store an empty string.
                        if (response.body().getUserCourseDetail().getCourseOrganizations() != null && response.body().getUserCourseDetail().getCourseOrganizations().size() > 0) {
                            StringBuilder organization = new StringBuilder();
                            for (CourseOrganization org : response.body().getUserCourseDetail().getCourseOrganizations())
                                if (org.getOrgType() != null && org.getOrgType().equalsIgnoreCase("certifier")) {
                                    organization.append(org.getName()).append(",");
                                }
                            mPref.setCertifiers(organization.toString());
                        } else mPref.setCertifiers("certifier");

                        // Takes the server list as is; the final-quiz copy is appended only after
                        // the progress maps are built, so the copy adds no map entries of its own.
                        mWeeksInfoList = response.body().getUserCourseDetail().getWeeksInfo();

                        if (response.body().getUserCourseDetail().getCertificateImage() != null && !response.body().getUserCourseDetail().getCertificateImage().isEmpty())
                            cmeCertificateURL = response.body().getUserCourseDetail().getCertificateImage();

                        isStructured = response.body().getUserCourseDetail().isStructured();

                        // Seeds progress from the course response itself, before any progress
                        // event arrives. Keys are ids as strings, and all three maps are created
                        // empty first so later lookups return null instead of failing.
                        CurrentProgressData progressData = new CurrentProgressData();
                        progressData.setModuleProgress(new HashMap<>());
                        progressData.setChapterProgress(new HashMap<>());
                        progressData.setQuizProgress(new HashMap<>());


                        // modulePos records the index of the module whose id matches the stored
                        // module preference; i counts rows as the loop goes.
                        int modulePos = 0, i = 0;

                        for (WeeksInfo weeksInfo : mWeeksInfoList) {

                            // Module entries carry only the user module status; the first and
                            // third values are fixed at "0".
                            ProgressData moduleProgressData = new ProgressData("0", weeksInfo.getUserModuleStatus(), "0");
                            progressData.getModuleProgress().put(String.valueOf(weeksInfo.getId()), moduleProgressData);
                            for (Lesson lesson : weeksInfo.getLessons()) {
                                for (ChapterParent parent : lesson.getChapters()) {
                                    // Each chapter entry takes its last view point and status from
                                    // the chapter's progress record, and its completion from the
                                    // chapter info.
                                    ProgressData chapterProgressData = new ProgressData(parent.getChapterProgressUpdate().getLastViewPoint(), parent.getChapterProgressUpdate().getStatus(), String.valueOf(parent.getChapterInfo().getCompletion()));
                                    progressData.getChapterProgress().put(String.valueOf(parent.getChapterInfo().getId()), chapterProgressData);
                                }
                            }

                            for (Quiz quiz : weeksInfo.getQuiz()) {
                                // Quiz status is normalized: "completed" in any case becomes
                                // COMPLETED, and anything else, null included, becomes
                                // NOT_STARTED.
                                ProgressData quizProgressData = new ProgressData("0", "completed".equalsIgnoreCase(quiz.getQuizStatus()) ? "COMPLETED" : "NOT_STARTED", "0");
                                progressData.getQuizProgress().put(String.valueOf(quiz.getId()), quizProgressData);
                            }

                            // Every matching id overwrites modulePos, so if ids repeat the last
                            // match wins.
                            if (!TextUtils.isEmpty(mPref.getModule())) {
                                if (mPref.getModule().equals(String.valueOf(weeksInfo.getId()))) {
                                    modulePos = i;
                                }
                            }
                            i++;

                        }
                        // Assigned to the field only after all maps are filled, so the adapter
                        // below binds against a complete map.
                        ModuleListActivity.this.progressData = progressData;

                        // Duplicate the last module as an extra row that shows the final quiz
                        if (mWeeksInfoList.size() > 0) {
                            // The Parcel round trip yields a distinct object, so setting the flag
                            // on the copy leaves the real last module unchanged.
                            WeeksInfo temp = mWeeksInfoList.get(mWeeksInfoList.size() - 1);
                            Parcel parcel = Parcel.obtain();
                            temp.writeToParcel(parcel, 0);
                            parcel.setDataPosition(0);
                            WeeksInfo weeksInfo = WeeksInfo.CREATOR.createFromParcel(parcel);
                            weeksInfo.setShowLastQuiz(true);
                            mWeeksInfoList.add(weeksInfo);
                        }
                        // A new adapter is created and attached on every successful response
                        // rather than updating the old one.
                        ModuleListAdapter moduleListAdapter = new ModuleListAdapter(mWeeksInfoList);
                        moduleListRecyclerView.setHasFixedSize(true);
                        moduleListRecyclerView.setLayoutManager(new LinearLayoutManager(ModuleListActivity.this, LinearLayoutManager.VERTICAL, false));
                        moduleListRecyclerView.setAdapter(moduleListAdapter);
                        progressBar.setVisibility(View.GONE);

                        // Auto-opens a module saved in preferences, then clears the preference so
                        // later loads don't reopen it. The index passed is one less than the
                        // match: a match at index 3 opens row 2, and a match at 0 or no match
                        // opens row 0.
                        if (!TextUtils.isEmpty(mPref.getModule())) {
                            onModuleClick(modulePos != 0 ? modulePos - 1 : 0);
                            mPref.setModule(null);
                        }

                    }
                } else {
                    progressBar.setVisibility(View.GONE);
                    showErrorToast();
                }

            }

            @Override
            public void onFailure(Call<CourseDetails> call, Throwable t) {
                progressBar.setVisibility(View.GONE);
                showErrorToast();
            }
        });

    }

    /**
     * Reloads the course each time the screen returns to the front, and resets the bottom bar to
     * menu_none if an item was tapped earlier.
     */
    @Override
    protected void onResume() {
        super.onResume();
        callSlugAPI();
        if (selectedMenuItem != null) {
            BtmNavigation.setSelectedItemId(R.id.menu_none);
        }
    }

    /**
     * Shows the spinner when another screen starts fetching progress; onUpdate hides it again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetProgressData(GetProgressDataStarted data) {
        progressBar.setVisibility(View.VISIBLE);
    }

    /**
     * Replaces the progress map with the broadcast one and redraws rows. It then counts leading
     * rows whose module status is COMPLETED and stops at the first that isn't; the final-quiz row
     * shares the last module's id, so it counts when that module does. With three modules plus the
     * quiz row, all completed gives 4, which reaches the list size 4 and sets RESULT_OK.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdate(CurrentProgressData progressData) {
        progressBar.setVisibility(View.GONE);
        this.progressData = progressData;
        if (moduleListRecyclerView.getAdapter() != null) moduleListRecyclerView.getAdapter().notifyDataSetChanged();
        if (canSetResult) {
            int pos = 0;
            for (WeeksInfo weeksInfo : mWeeksInfoList) {
                String status = null;
                // A module missing from the map leaves status null, which ends the count.
                if ((progressData.getModuleProgress().get(String.valueOf(weeksInfo.getId()))) != null) {
                    status = (progressData.getModuleProgress().get(String.valueOf(weeksInfo.getId()))).getStatus();
                }
                if ("COMPLETED".equalsIgnoreCase(status)) {
                    pos++;
                } else break;
            }
            if (pos >= mWeeksInfoList.size()) {
                setResult(RESULT_OK);
                canSetResult = false;
            }
        }
    }

    /**
     * Marks one chapter as reviewed inside the module at the event's position, then redraws. The
     * chapter id arrives as a string and is compared as an int; breakLOOP lets the first match end
     * both loops.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReviewed(Review review) {
        RecyclerView.Adapter adapter = moduleListRecyclerView.getAdapter();
        if (adapter instanceof ModuleListAdapter) {
            ArrayList<Lesson> lessons = mWeeksInfoList.get(review.getCurrentModulePos()).getLessons();
            for (int i = 0; i < lessons.size(); i++) {
                boolean breakLOOP = false;
                // A lesson with no chapter list counts as zero chapters instead of failing.
                int size = lessons.get(i).getChapters() == null ? 0 : lessons.get(i).getChapters().size();
                for (int j = 0; j < size; j++) {
                    if (lessons.get(i).getChapters().get(j).getChapterInfo() != null && lessons.get(i).getChapters().get(j).getChapterInfo().getId() == Integer.parseInt(review.getChapterId())) {
                        lessons.get(i).getChapters().get(j).setChapterReviewed(true);
                        breakLOOP = true;
                        break;
                    }
                }
                if (breakLOOP) break;
            }
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Dismisses the progress dialog and logs an analytics event before the normal back handling
     * closes the screen.
     */
    @Override
    public void onBackPressed() {
        if (progressDialog != null) progressDialog.dismiss();
        Utils.defaultFlurryEvent("BACK_BTN_CLK", mPref.getMobileNumber(), mCourseId);
        super.onBackPressed();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar up arrow is handled exactly like the back key.
        if(item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Hides both progress indicators when leaving; callSlugAPI shows the spinner again on resume.
     */
    @Override
    protected void onPause() {
        if (progressDialog != null) progressDialog.dismiss();
        if (progressBar != null) progressBar.setVisibility(View.GONE);
        super.onPause();
    }

    /**
     * Unregistering here balances the registration in onCreate, so no event reaches a destroyed
     * screen.
     */
    @Override
    protected void onDestroy() {
        if (progressDialog != null) progressDialog.dismiss();
        if(progressBar != null) progressBar.setVisibility(View.GONE);
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Handles bottom bar taps. The tapped item is remembered so onResume and the dialog callbacks
     * can later reset the bar to menu_none. Returning false tells the bar not to keep the item
     * selected.
     */
    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {

        selectedMenuItem = item;
       int id = item.getItemId();
       item.setChecked(true);
       switch (id){
           case R.id.btm_nav_get_cert:
               // A missing certificate image or registration certificate is passed as an empty
               // string rather than null.
               messageDialog = MessageDialog.newInstance(mPref.getEmailVerified(), cmeCertificateURL != null ? cmeCertificateURL : "", mPref.getRegCertificate() != null ? mPref.getRegCertificate() : "", mPref.isRegVerified(), "");
               messageDialog.setMessageDialogSetListener(this);
               messageDialog.show(getSupportFragmentManager(), messageDialog.getTag());
               break;

           // Help and call share the phone call flow, which reports back through
           // onCallDialogDismissed.
           case R.id.btm_nav_get_help:
           case R.id.btm_nav_call_us:
               item.setCheckable(true);
               Utils.call(this, ((MidafenApplication) getApplication()).getAppApiModel().getContactPhoneNo(), ModuleListActivity.class.getName(), mPref, callDialogDismissListener);
               break;

           case R.id.btm_nav_chat_us:
               Utils.openSmooch(this, mPref, ModuleListActivity.class.getSimpleName());
               break;
           // Home closes with RESULT_OK, the same result onUpdate sets once every row is
           // completed.
           case R.id.btm_nav_home:
               setResult(RESULT_OK);
               finish();
               break;

           default:
               break;
       }

       return false;
    }

    /**
     * Picks the message by connectivity: a generic error when online, a check-internet hint when
     * offline.
     */
    public void showErrorToast(){
        if (Utils.checkInternetConnection(this)) {
            Toast.makeText(this, R.string.some_error, Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(this, R.string.check_internet, Toast.LENGTH_SHORT).show();

        }
    }

    /**
     * The chat icon opens the same chat screen as the chat bottom item.
     */
    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.chat_icon){
            Utils.openSmooch(this, mPref, ModuleListActivity.class.getSimpleName());
        }
    }

    /**
     * Adapter over the module list: normal rows use module_list_data, and the row whose
     * showLastQuiz flag is set uses item_last_quiz. Binding reads the activity's progressData and
     * preferences, so both must be set before the adapter is attached.
     */
    class ModuleListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

        ArrayList<WeeksInfo> weeksInfoList;
        /**
         * View type values; getItemViewType returns one of them from the row's flag.
         */
        private int TYPE_SHOW_LAST_QUIZ = 1;
        private int TYPE_MODULE = 2;

        ModuleListAdapter(ArrayList<WeeksInfo> weeksInfoList) {
            this.weeksInfoList = weeksInfoList;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            if (viewType == TYPE_SHOW_LAST_QUIZ) {
                View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_last_quiz, parent, false);
                return new LastQuizHolder(v);
            }else{
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.module_list_data, parent, false);
                return new ModuleListViewHolder(view);
            }
        }

        /**
         * Binds either the final-quiz card or a module row. A module row first resets its
         * background and hides the launch date views, then applies coming-soon, status and lock
         * state.
         */
        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            int viewType = getItemViewType(position);
            if (viewType == TYPE_SHOW_LAST_QUIZ) {
                // A null or empty quiz list hides the whole card.
                int questionCount = weeksInfoList.get(position).getQuiz() != null ? weeksInfoList.get(position).getQuiz().size() : 0;
              if (questionCount>0) {
                  // Sums the per-quiz question counts; quizzes of 10 and 5 questions show "Total
                  // Questions: 15".
                  int totalQuestionCount = 0;
                  for (Quiz quiz : weeksInfoList.get(position).getQuiz()) {
                      totalQuestionCount = totalQuestionCount + quiz.getTotalQuestion();
                  }
                  LastQuizHolder lastQuizHolder = (LastQuizHolder) holder;
                  lastQuizHolder.txtTotalCount.setText(String.format(Locale.getDefault(), "Total Questions: %d", totalQuestionCount > 0 ? totalQuestionCount : 0));


                  // In a structured course the card unlocks only if the last module or the module
                  // before it is COMPLETED, or the card sits at row 0. With modules at rows 0 to 2
                  // and the card at row 3, position - 2 looks up row 1, and the card's own id,
                  // shared with row 2, gives the last module's status.
                  if (mPref.getIsStructureCourse()) {
                      String pendingModuleStatus = "", prevStatus = "";
                      int currentModuleId = weeksInfoList.get(position).getId();
                      HashMap<String, ProgressData> moduleProgressMap = progressData.getModuleProgress();
                      // position - 1 is used only when the card is at row 1, where it refers to
                      // the single real module.
                      if (position > 1) {
                          ProgressData prevProgressData = moduleProgressMap.get("" + weeksInfoList.get(position - 2).getId());
                          prevStatus = (prevProgressData != null ? prevProgressData.getStatus() : null);
                      } else if (position > 0) {
                          ProgressData prevProgressData = moduleProgressMap.get("" + weeksInfoList.get(position - 1).getId());
                          prevStatus = (prevProgressData != null ? prevProgressData.getStatus() : null);
                      }
                      ProgressData currentProgressData = moduleProgressMap.get("" + currentModuleId);
                      pendingModuleStatus = currentProgressData != null ? currentProgressData.getStatus() : null;


                      if ("COMPLETED".equalsIgnoreCase(pendingModuleStatus) || "COMPLETED".equalsIgnoreCase(prevStatus) || position == 0) {
                          makeLastQuizCard(holder, position, totalQuestionCount);
                      }
                  } else makeLastQuizCard(holder, position, totalQuestionCount);
              }else{
                  LastQuizHolder lastQuizHolder = (LastQuizHolder) holder;
                  lastQuizHolder.lastQuizContainer.setVisibility(View.GONE);
              }

            } else {
                ModuleListViewHolder moduleListViewHolder = (ModuleListViewHolder) holder;
                // The title falls back to a 1-based label, so row 0 without a title reads "Module
                // 1".
                moduleListViewHolder.moduleNameTV.setText(weeksInfoList.get(position).getName());
                moduleListViewHolder.weekNameTV.setText(!Utils.isNullOrWhiteSpace(weeksInfoList.get(position).getTitle()) ? weeksInfoList.get(position).getTitle() : "Module " + (position + 1));

                String prevStatus = "", status = "";
                HashMap<String, ProgressData> moduleProgressMap = progressData.getModuleProgress();
                moduleListViewHolder.itemContainer.setCardBackgroundColor(getResources().getColor(R.color.white));
                moduleListViewHolder.launchDate.setVisibility(View.GONE);
                moduleListViewHolder.launchDateTitle.setVisibility(View.GONE);
                // With an empty progress map the row keeps its reset look and skips all lock and
                // status logic.
                if (!moduleProgressMap.isEmpty()) {
                    ProgressData currentProgressData = moduleProgressMap.get("" + weeksInfoList.get(position).getId());
                    status = currentProgressData == null ? null : currentProgressData.getStatus();
                    // A coming-soon row gets an off-white card, a lock and no status icon, plus
                    // the launch date when a formatted date exists.
                    if (isComingSoon(weeksInfoList.get(position))) {
                        moduleListViewHolder.itemContainer.setCardBackgroundColor(getResources().getColor(R.color.off_white));
                        moduleListViewHolder.checkedImageView.setVisibility(View.GONE);
                        moduleListViewHolder.lockContainer.setVisibility(View.VISIBLE);
                        if(!TextUtils.isEmpty(weeksInfoList.get(position).getFormattedDate())){
                            moduleListViewHolder.launchDate.setText(weeksInfoList.get(position).getFormattedDate());
                            moduleListViewHolder.launchDate.setVisibility(View.VISIBLE);
                            moduleListViewHolder.launchDateTitle.setVisibility(View.VISIBLE);
                        }
                    } else {
                        // Icons from the module's access status apply only in non-structured
                        // courses; an unknown status hides the icon.
                        if (weeksInfoList.get(position).getAccessStatus() != null && !mPref.getIsStructureCourse()) {
                            if (weeksInfoList.get(position).getAccessStatus().equalsIgnoreCase("INCOMPLETE")) {
                                moduleListViewHolder.checkedImageView.setVisibility(View.VISIBLE);
                                moduleListViewHolder.checkedImageView.setImageDrawable(getResources().getDrawable(R.drawable.exclamation_module));
                            } else if (weeksInfoList.get(position).getAccessStatus().equalsIgnoreCase("COMPLETED")) {
                                moduleListViewHolder.checkedImageView.setVisibility(View.VISIBLE);
                                moduleListViewHolder.checkedImageView.setImageDrawable(getResources().getDrawable(R.drawable.tick_module));
                            } else if (weeksInfoList.get(position).getAccessStatus().equalsIgnoreCase("FAILED")) {
                                moduleListViewHolder.checkedImageView.setVisibility(View.VISIBLE);
                                moduleListViewHolder.checkedImageView.setImageDrawable(getResources().getDrawable(R.drawable.times_module));
                            } else if (weeksInfoList.get(position).getAccessStatus().equalsIgnoreCase("LOCKED")) {
                                moduleListViewHolder.checkedImageView.setVisibility(View.VISIBLE);
                                moduleListViewHolder.checkedImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_lock));
                            } else moduleListViewHolder.checkedImageView.setVisibility(View.GONE);
                        }
                        // The lock is cleared first and shown again below only in a structured
                        // course whose previous module isn't COMPLETED; a COMPLETED row shows the
                        // check view.
                        moduleListViewHolder.lockContainer.setVisibility(View.GONE);
                        if ("COMPLETED".equalsIgnoreCase(status)) {
                            moduleListViewHolder.lockContainer.setVisibility(View.GONE);
                            moduleListViewHolder.checkedImageView.setVisibility(View.VISIBLE);
                        } else if (position > 0) {
                            // Row 0 is never locked here, since this branch needs a previous row.
                            ProgressData prevProgressData = moduleProgressMap.get("" + mWeeksInfoList.get(position - 1).getId());
                            prevStatus = (prevProgressData != null ? prevProgressData.getStatus() : null);
                            if (mPref.getIsStructureCourse() && !"COMPLETED".equalsIgnoreCase(prevStatus)) {
                                moduleListViewHolder.checkedImageView.setVisibility(View.GONE);
                                moduleListViewHolder.lockContainer.setVisibility(View.VISIBLE);
                            }

                        }

                    }
                }
            }
        }

        @Override
        public int getItemCount() {
            return weeksInfoList.size();
        }

        /**
         * In the shown code the flag is set only on the copy appended in callSlugAPI, so that copy
         * is the row that gets the quiz layout.
         */
        @Override
        public int getItemViewType(int position) {
            if (weeksInfoList.get(position).isShowLastQuiz()) {
                return TYPE_SHOW_LAST_QUIZ;
            } else {
                return TYPE_MODULE;
            }
        }

        /**
         * Holds a module row's views; a tap passes the row's current adapter position to
         * onModuleClick.
         */
        class ModuleListViewHolder extends RecyclerView.ViewHolder{

            private TextView weekNameTV;
            private TextView moduleNameTV;
            private ImageView checkedImageView;
            private CardView itemContainer;
            private View lockContainer;
            private TextView launchDateTitle;
            private TextView launchDate;

            ModuleListViewHolder(@NonNull View view) {
                super(view);
                weekNameTV = itemView.findViewById(R.id.weekNameTV);
                moduleNameTV = itemView.findViewById(R.id.moduleNameTV);
                checkedImageView = itemView.findViewById(R.id.checked);
                itemContainer = itemView.findViewById(R.id.card_view);
                lockContainer = itemView.findViewById(R.id.lock_container);
                launchDateTitle = view.findViewById(R.id.date_header);
                launchDate = view.findViewById(R.id.date);
                view.setOnClickListener(v -> {
                    // Taps that arrive while the holder has no position, as during layout changes,
                    // are ignored.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION)
                        return;
                    onModuleClick(getAdapterPosition());
                });
            }
        }

        /**
         * Holds the final-quiz card; whether a tap opens the quiz depends only on the lock icon's
         * visibility, which makeLastQuizCard sets to INVISIBLE on unlock.
         */
        class LastQuizHolder extends RecyclerView.ViewHolder{

            private CardView lastQuizContainer;
            private TextView txtTotalCount;
            private TextView textQuizHeader;
            ImageView questionMarkImgVw;
            ImageView quizLockImgVw;

            LastQuizHolder(@NonNull View view) {
                super(view);
                lastQuizContainer = itemView.findViewById(R.id.lastQuizContainer);
                txtTotalCount = itemView.findViewById(R.id.totalQuizCnt);
                textQuizHeader = itemView.findViewById(R.id.quizHeaderTxt);
                questionMarkImgVw = itemView.findViewById(R.id.questionMarkImgVw);
                quizLockImgVw = itemView.findViewById(R.id.quizLockImgVw);
                view.setOnClickListener(v -> {
                    if (getAdapterPosition() == RecyclerView.NO_POSITION)
                        return;
                    // A visible lock means the card stayed locked. A coming-soon last row gets the
                    // coming-soon message, dated when the row has a launch date. A structured
                    // course gets a finish-all warning, and otherwise the tap does nothing.
                    if (quizLockImgVw.getVisibility() == View.VISIBLE) {
                        if (isComingSoon(mWeeksInfoList.get(mWeeksInfoList.size() - 1))) {
                            if (TextUtils.isEmpty(mWeeksInfoList.get(getAdapterPosition()).getModuleLaunchDate())) {
                                Utils.showAlertDialog(ModuleListActivity.this, ((MidafenApplication) getApplication()).getAppApiModel().getModuleListComingSoonMsg());
                            } else {
                                // $DATE$ in the configured message is replaced by the last row's
                                // formatted launch date.
                                Utils.showAlertDialog(ModuleListActivity.this, ((MidafenApplication) getApplication()).getAppApiModel().getModuleListComingSoonDateMsg().replace("$DATE$", mWeeksInfoList.get(mWeeksInfoList.size() - 1).getFormattedDate()));
                            }

                        } else if (mPref.getIsStructureCourse()) {
                            Utils.showAlertDialog(ModuleListActivity.this, getString(R.string.warning), "Please complete all modules for last quiz.");
                        }
                    } else {
                        try {
                            // Opens the last quiz in the copied module's quiz list.
                            // currentModulePosition is one less than the card's row, which is the
                            // last real module's index. isLastQuiz is true when the row equals the
                            // module map size, e.g. row 3 with 3 module entries.
                            Intent intent = new Intent(ModuleListActivity.this, QuizActivity.class);
                            intent.putExtra("weekTitle", weeksInfoList.get(getAdapterPosition()).getName());
                            intent.putExtra("quizId", weeksInfoList.get(getAdapterPosition()).getQuiz().get(weeksInfoList.get(getAdapterPosition()).getQuiz().size() - 1).getId());
                            intent.putExtra("getCanGoNext", false);
                            intent.putExtra("moduleId", weeksInfoList.get(getAdapterPosition()).getId());
                            intent.putExtra("courseName", name);
                            intent.putExtra("currentModulePosition", getAdapterPosition() - 1);
                            intent.putExtra("isLastQuiz", getAdapterPosition() == progressData.getModuleProgress().size());
                            startActivity(intent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                });
            }
        }

        /**
         * Switches the card to its unlocked colors and icon and hides the lock, unless the row is
         * coming soon, in which case the card is left unchanged.
         */
        private void makeLastQuizCard(@NonNull RecyclerView.ViewHolder holder, int position, int totalQuestionCount) {
            if (!isComingSoon(weeksInfoList.get(position))) {
                LastQuizHolder lastQuizHolder = (LastQuizHolder) holder;
                lastQuizHolder.txtTotalCount.setText(String.format(Locale.getDefault(), "Total Questions: %d", totalQuestionCount));
                lastQuizHolder.txtTotalCount.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
                lastQuizHolder.textQuizHeader.setTextColor(getResources().getColor(R.color.colorAccent));
                lastQuizHolder.questionMarkImgVw.setImageResource(R.drawable.question);
                lastQuizHolder.quizLockImgVw.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * A row is coming soon only when its status is COMING_SOON in any case; a null status counts
     * as not coming soon.
     */
    private boolean isComingSoon(WeeksInfo weeksInfo) {
        return weeksInfo.getStatus() != null && "COMING_SOON".equalsIgnoreCase(weeksInfo.getStatus());
    }

    /**
     * A LOCKED module in a course the server marks unstructured is first unlocked through a
     * request. On a 200 response a dialog names the 1-based module number, and its listener then
     * opens the module. Every other row opens right away through moduleAccessed.
     */
    private void onModuleClick(int position) {
        if ("LOCKED".equalsIgnoreCase(mWeeksInfoList.get(position).getAccessStatus()) && !isStructured) {
            AccessLockedModule accessLockedModule = new AccessLockedModule();
            accessLockedModule.setAccessToken(mPref.getAccessToken());
            accessLockedModule.setModuleId(String.valueOf(mWeeksInfoList.get(position).getId()));
            Utils.initializeRetro().accessLockedModule("application/json", accessLockedModule).enqueue(new Callback<Void>() {
                @Override
                public void onResponse(Call<Void> call, Response<Void> response) {
                    if (response.code() == 200) {
                        try {
                            UnlockedModuleDialogFragment unlockedModuleDialogFragment = UnlockedModuleDialogFragment.newInstance(String.format(Locale.US, "You have unlocked Module %d of %s", position + 1, name));
                            unlockedModuleDialogFragment.setEnrolledMessagingDialogFragmentListener(() -> {
                                moduleAccessed(position);
                            });
                            // commitAllowingStateLoss lets the dialog be added even if the
                            // response arrives after the activity has saved its state.
                            getSupportFragmentManager().beginTransaction().add(unlockedModuleDialogFragment, TAG).commitAllowingStateLoss();
                        } catch (Exception e) {
                            e.printStackTrace();
                            // If the dialog can't be shown, the screen is started again with its
                            // own intent.
                            startActivity(getIntent());
                        }
                    }
                }

                @Override
                public void onFailure(Call<Void> call, Throwable t) {

                }
            });
        } else {
            moduleAccessed(position);
        }
    }

    /**
     * Logs analytics, then either opens the chapter screen or shows a message. The analytics calls
     * sit in their own try block, so a failure there does not stop navigation.
     */
    private void moduleAccessed(int position) {

        try {
            Utils.defaultFlurryEvent("OPEN_MODULE_CLK", mPref.getMobileNumber(), mCourseId, mWeeksInfoList.get(position).getId());

            HashMap<String, Object> map = new HashMap<>();
            map.put("USER_ID", mPref.getUserId());
            map.put("MOBILE_NUMBER", mPref.getMobileNumber());
            map.put("MODULE_ID", mWeeksInfoList.get(position).getId());
            map.put("MODULE_NAME", mWeeksInfoList.get(position).getName());
            Utils.webEngageAnalytics(MidafenApplication.weAnalytics, "CORE_CME_MODULE_DETAIL", map);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // In a structured course row 0 always opens, and another row opens if its own module or
        // the one before is COMPLETED; row 2 opens when row 2's or row 1's module is done. Blocked
        // and coming-soon rows clear the stored chapter and quiz id and show a configured message
        // instead.
        if (!isComingSoon(mWeeksInfoList.get(position))) {
            if (mPref.getIsStructureCourse()) {
                String prevStatus = "", status = "";
                int currentModuleId = mWeeksInfoList.get(position).getId();
                HashMap<String, ProgressData> moduleProgressMap = progressData.getModuleProgress();
                if (position > 0) {
                    ProgressData prevProgressData = moduleProgressMap.get("" + mWeeksInfoList.get(position - 1).getId());
                    prevStatus = (prevProgressData != null ? prevProgressData.getStatus() : null);
                }
                ProgressData currentProgressData = moduleProgressMap.get("" + currentModuleId);
                status = currentProgressData != null ? currentProgressData.getStatus() : null;


                if ("COMPLETED".equalsIgnoreCase(status) || "COMPLETED".equalsIgnoreCase(prevStatus) || position == 0) {
                    openChapterListActivity(position);
                } else {
                    mPref.setChapter(null);
                    mPref.setQuizId(null);
                    Utils.showAlertDialog(ModuleListActivity.this, getString(R.string.warning), ((MidafenApplication) getApplication()).getAppApiModel().getModuleListStructureCourseMsg());
                }

            } else openChapterListActivity(position);
        } else {
            mPref.setChapter(null);
            mPref.setQuizId(null);
            // Without a launch date the plain coming-soon message is shown; otherwise the dated
            // message with $DATE$ filled in.
            if (TextUtils.isEmpty(mWeeksInfoList.get(position).getModuleLaunchDate()))
                Utils.showAlertDialog(ModuleListActivity.this, ((MidafenApplication) getApplication()).getAppApiModel().getModuleListComingSoonMsg());
            else
                Utils.showAlertDialog(ModuleListActivity.this, ((MidafenApplication) getApplication()).getAppApiModel().getModuleListComingSoonDateMsg().replace("$DATE$", mWeeksInfoList.get(position).getFormattedDate()));
        }
    }

    /**
     * Starts the chapter screen with the course name, structure flag, tapped row index, module
     * list, progress map, slug and certificate URL. It also stores the module id in preferences
     * for the quiz flow.
     */
    private void openChapterListActivity(int position) {
        try {
            Intent intent = new Intent(ModuleListActivity.this, WeeklyCourseActivity.class);
            intent.putExtra("courseName", name);
            intent.putExtra("isStructured", isStructured);
            intent.putExtra("intVariableName", position);
            // Drops the extra final-quiz row from a copy before the list is passed on, so the
            // chapter screen only gets real modules. This must run before the list extra.
            // Module rows always sit before the removed tail, so their indexes stay valid. The
            // shared list keeps the extra row.
            ArrayList<WeeksInfo> modules = new ArrayList<>(mWeeksInfoList);
            modules.remove(modules.size() - 1);
            intent.putExtra("courseWeeksInfo", modules);
            intent.putExtra("progressData", progressData);
            intent.putExtra("slug", slug);
            intent.putExtra("certificateUrl", cmeCertificateURL);
            intent.putExtra("moduleId", mWeeksInfoList.get(position).getId());
            mPref.setModuleIdForQuiz((mWeeksInfoList.get(position).getId()));
            // When this runs from the auto-open in callSlugAPI, the stored module is still set,
            // because it is cleared only after onModuleClick returns, so the screen opens without
            // animation. The unlock path runs later, after the preference is cleared, and animates
            // normally.
            if (!TextUtils.isEmpty(mPref.getModule())) {
                intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            }
            startActivity(intent);
        } catch (Exception e) {
            // Any failure while building or starting the intent shows an error and clears the
            // stored module, so the next load does not auto-open it again.
            showErrorToast();
            mPref.setModule(null);
        }
    }

    /**
     * Called when the phone call dialog closes; resets the bottom bar only if an item was tapped.
     */
    @Override
    public void onCallDialogDismissed() {
        if (selectedMenuItem != null) {
            BtmNavigation.setSelectedItemId(R.id.menu_none);
        }
    }

    /**
     * Closes the certificate dialog and opens email update; its result comes back to
     * onActivityResult under 1112.
     */
    @Override
    public void verifyEmail() {
        if (messageDialog != null) messageDialog.dismiss();
        Utils.defaultFlurryEvent("CHANGE_EMAIL_CLK", mPref.getMobileNumber());
        Intent intent = new Intent(this, UpdateEmailActivity.class);
        startActivityForResult(intent, 1112);
    }

    /**
     * Shows the file type chooser, first removing any chooser already attached under the same tag.
     * The choice comes back through onFileTypeSelected.
     */
    @Override
    public void uploadCertificate() {
        Utils.defaultFlurryEvent("MEDICAL_REGISTRATION_UPLOAD_BUTTON_CLK", mPref.getMobileNumber());
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        Fragment prev = getSupportFragmentManager().findFragmentByTag("file_type_chooser_dialog");
        if (prev != null) {
            ft.remove(prev);
        }
        ft.addToBackStack(null);
        FileTypeChooserDialog dialog = FileTypeChooserDialog.newInstance();
        dialog.FileTypeChooserDialogListener(this);
        dialog.show(ft, "file_type_chooser_dialog");
    }

    /**
     * Called when the certificate dialog is closed; it dismisses the dialog and resets the bottom
     * bar, and does nothing when no dialog was created.
     */
    @Override
    public void onDismiss() {
        if (messageDialog != null) {
            messageDialog.dismiss();
            if (selectedMenuItem != null) {
                BtmNavigation.setSelectedItemId(R.id.menu_none);
            }
        }
    }

    /**
     * Handles results only when RESULT_OK, after closing the certificate dialog. 1112 comes from
     * email update. 1122 comes from the image picker, whose path goes on to cropping, and the crop
     * result is passed to updateImage. 1123 comes from the certificate picker, whose path is
     * uploaded as a PDF.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (messageDialog != null) messageDialog.dismiss();
            switch (requestCode) {
                case 1112: {
                    // The alert appears only when email update returned a title; its body fills
                    // the configured message with the stored email.
                    if (data != null && data.hasExtra("update_email_alert_title"))
                        Utils.showAlertDialog(ModuleListActivity.this, data.getStringExtra("update_email_alert_title"), String.format(MidafenApplication.appConfigModel.getEmailVerificationmsg(), mPref.getUserEmail()));
                }
                break;
                case 203: {
                    CropImage.ActivityResult result = CropImage.getActivityResult(data);
                    // A missing crop result passes null, and updateImage's try block then logs the
                    // resulting exception.
                    updateImage(result != null ? new File(result.getUri().getPath()) : null);
                }
                break;

                case 1122:
                    if (data != null) {
                        startCropImage(data.getStringExtra("image_data"));
                    }
                    break;

                case 1123:
                    if (data != null) {
                        uploadPdf(new File(data.getStringExtra("image_data")));
                    }
                    break;
                default:
                    break;
            }

        }
    }


    @Override
    public void startQuizNow(MasterQuiz masterQuiz) {
    }

    /*
     * Opens the image picker or the certificate picker for the chosen file type.
     * **/
    @Override
    public void onFileTypeSelected(boolean isImageSelected) {
        // The request codes here match the branches in onActivityResult.
        if (isImageSelected) {
            Intent intent = new Intent(this, TakeImageActivity.class);
            startActivityForResult(intent, 1122);
        } else {
            Intent intent = new Intent(this, TakeRegistrationCertificateActivity.class);
            startActivityForResult(intent, 1123);
        }
    }

    /**
     * Cancels the previous toast first, so a new message replaces the old one instead of queuing
     * behind it.
     */
    public void showToast(int messageID) {
        if (toast != null) toast.cancel();
        toast = StyleableToast.makeText(this, getString(messageID), Toast.LENGTH_SHORT, R.style.ToastStyle);
        toast.show();
    }

    /**
     * Uploads the file as application/pdf under the medicalCertificate form field, and does
     * nothing if the file doesn't exist. A 200 shows success and refreshes user details, a 401
     * logs out, and anything else shows an error; the dialog is hidden on every path.
     */
    private void uploadPdf(File imageFile) {
        if (imageFile.exists()) {
            progressDialog.show();
            RequestBody requestFile = RequestBody.create(MediaType.parse("application/pdf"), imageFile);
            MultipartBody.Part body = MultipartBody.Part.createFormData("medicalCertificate", imageFile.getName(), requestFile);
            Utils.initializeRetro().uploadMedicalCert(mPref.getAccessToken(), body).enqueue(new Callback<Void>() {
                @Override
                public void onResponse(Call<Void> call, Response<Void> response) {
                    if (response.code() == 200) {
                        progressDialog.hide();
                        showToast(R.string.certificate_uploaded_successfully);
                        callUserDetails();

                    } else if (response.code() == 401) {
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

    private void updateImage(File imageFile) {
        try {
            if (imageFile.exists()) {
                Utils.scaleImage(imageFile);
                RequestBody requestFile = RequestBody.create(MediaType.parse("image/*"), imageFile);
                MultipartBody.Part body = MultipartBody.Part.createFormData("medicalCertificate", imageFile.getName(), requestFile);
                Utils.initializeRetro().uploadMedicalCert(mPref.getAccessToken(), body).enqueue(new Callback<Void>() {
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

    /**
     * Clears all stored preferences, then starts login in a new task that replaces the back stack,
     * and finishes this screen.
     */
    public void logOut() {
        Intent i = new Intent(this, LoginActivity.class);
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        mPref.ClearSharedPreferences();
        startActivity(i);
        finish();
    }

    /**
     * Reloads user details into preferences through Utils.setUserDetails after an upload. A 401
     * logs out, other codes and failures show an error, and an exception while storing is only
     * logged.
     */
    public void callUserDetails() {
        progressDialog.show();
        Utils.initializeRetro().getUserDetailsHome(mPref.getAccessToken(), "application/json; charset=utf-8").enqueue(new Callback<UserInfo>() {
            @Override
            public void onResponse(Call<UserInfo> call, Response<UserInfo> response) {
                if (response.code() == 200) {
                    try {
                        Utils.setUserDetails(mPref, response.body().getUserDetails());
                        progressDialog.hide();
                    } catch (Exception e) {
                        progressDialog.hide();
                        Log.d("TAG", "onResponse: " + e.toString());
                    }
                } else if (response.code() == 401) {
                    progressDialog.hide();
                    logOut();
                } else {
                    progressDialog.hide();
                    showErrorToast();
                }
            }

            @Override
            public void onFailure(Call<UserInfo> call, Throwable t) {
                progressDialog.hide();
                showErrorToast();
            }
        });
    }


    /**
     * Turns the picked path into a content URI through the app's file provider and starts cropping
     * with guidelines and flipping off; the crop result returns to onActivityResult. A missing
     * file does nothing.
     */
    private void startCropImage(String filePath) {
        File file = new File(filePath);
        if (file.exists()) {
            Uri imageUri = FileProvider.getUriForFile(
                    getApplicationContext(),
                    "com.midafen.cme.fileprovider",
                    file);
            CropImage.ActivityBuilder activity = CropImage.activity(imageUri)
                    .setGuidelines(CropImageView.Guidelines.OFF);
            activity.setAllowFlipping(false);
            activity.start(this);
        }
    }

}
