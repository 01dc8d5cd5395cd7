/*
 * Shows one expert's header details and their list of chapters, and opens the course that a tapped
 * chapter belongs to. The expert id, name and image arrive as intent extras. ExpertViewModel loads
 * the chapters, which the activity copies into ExpertChapterAdapter. Both view models report
 * request progress through apiStatus, which drives the one shared swipe spinner and touch lock. A
 * chapter tap stores a DataPref and asks ModuleListViewModel for the course; when the
 * CourseDetails arrive, goToModuleListActivity picks a destination from the course and user
 * statuses.
 */
package com.midafen.cme.ui.activity.expertDetails;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import com.midafen.cme.R;
import com.midafen.cme.application.MidafenApplication;
import com.midafen.cme.base.BaseActivity;
import com.midafen.cme.data.PreferenceManager;
import com.midafen.cme.databinding.ActivityExpertDetailsBinding;
import com.midafen.cme.injection.component.ActivityComponent;
import com.midafen.cme.model.AppConfigModel;
import com.midafen.cme.ui.activity.ExploreCourses.ExploreCourseDetailsActivity;
import com.midafen.cme.ui.activity.expertDetails.adapter.ExpertChapterAdapter;
import com.midafen.cme.ui.activity.expertDetails.model.Chapter;
import com.midafen.cme.ui.activity.expertDetails.viewModel.ExpertViewModel;
import com.midafen.cme.ui.activity.revampedModuleList.model.CourseDetails;
import com.midafen.cme.ui.activity.revampedModuleList.view.RevampedModuleListActivity;
import com.midafen.cme.ui.activity.revampedModuleList.viewModel.ModuleListViewModel;
import com.midafen.cme.ui.activity.searchActivity.model.DataPref;
import com.midafen.cme.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ExpertDetailsActivity extends BaseActivity implements
        SwipeRefreshLayout.OnRefreshListener, ExpertChapterAdapter.OnExpertTalksClickListener {

    private ActivityExpertDetailsBinding binding;
    private PreferenceManager mPref;
    private ExpertViewModel viewModel;
    private RecyclerView expertChapterRecyclerVw;
    /**
     * The adapter is given this same list object, so its clearAll and addAll change this list
     * directly.
     */
    private List<Chapter> chaptersList=new ArrayList<>();
    private ExpertChapterAdapter expertChapterAdapter;
    SwipeRefreshLayout swipe_container;
    LinearLayout progressBarLyt;
    /**
     * Stays 0 when the intent has no extras, and that 0 is still passed to getExpertDetailsById
     * below.
     */
    private long expertId;
    private String expertName;
    private String expertImage;
    private ModuleListViewModel moduleListViewModel;
    /**
     * Set on the first chapter tap and never reset, so the course details observer ignores results
     * until a tap has happened.
     */
    private DataPref dataPref;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this,R.layout.activity_expert_details);
        viewModel = ViewModelProviders.of(this).get(ExpertViewModel.class);
        moduleListViewModel = ViewModelProviders.of(this).get(ModuleListViewModel.class);
        binding.setExpertDetails(viewModel);
        binding.setLifecycleOwner(this);
        mPref = PreferenceManager.instance(this);
        // Without extras the toolbar is never installed as the action bar, so no up arrow or title
        // appears.
        if(getIntent().getExtras()!=null){
            expertId = getIntent().getLongExtra("expertId",0);
            expertName = getIntent().getStringExtra("expertName");
            expertImage = getIntent().getStringExtra("expertImage");
            // A missing name gives the bare prefix "Dr."; for example, the name "X" becomes "Dr.
            // X".
            viewModel.expertName.setValue(expertName!=null?String.format("Dr. %s",expertName):"Dr.");
            // An empty string replaces null so that the binding always receives a non-null picture
            // value.
            viewModel.expertPicture.setValue(expertImage==null?"":expertImage);
            binding.toolbar.setTitle("Expert Details");
            binding.toolbar.setTitleTextColor(getResources().getColor(R.color.colorPrimaryDark));
            binding.toolbar.setBackgroundColor(getResources().getColor(R.color.tabIndicatorColor));
            setSupportActionBar(binding.toolbar);
            if (getSupportActionBar() != null) {
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                getSupportActionBar().setDisplayShowHomeEnabled(true);
                getSupportActionBar().setHomeAsUpIndicator(R.drawable.left_arrow_blue);

            }
        }
        expertChapterRecyclerVw = binding.talksRecyclerVw;
        swipe_container = binding.swipeContainer;
        swipe_container.setOnRefreshListener(this);
        swipe_container.setColorSchemeColors(getResources().getColor(R.color.colorPrimary));
        progressBarLyt = binding.progressBar;
        // The adapter is created here because the chapters observer registered below calls
        // clearAll and addAll on it.
        setUpExpertTalksList();
        // The request starts before the observers are attached; LiveData hands its latest value to
        // an observer once it becomes active, so a status posted early is still seen.
        viewModel.getExpertDetailsById(getHeader(),expertId);
        // 0 starts the spinner and blocks touches, 1 undoes both, 2 also shows an error toast, and
        // any other value does nothing.
        viewModel.apiStatus.observe(this, integer -> {
            switch (integer){
                case 0:
                    showProgress();
                    break;
                case 1:
                    hideProgress();
                    break;
                case 2:
                    hideProgress();
                    showErrorToast();
                    break;
                default:
                    break;
            }
        });
        viewModel.expertChapters.observe(this, new Observer<List<Chapter>>() {
            @Override
            public void onChanged(List<Chapter> videos) {
                // Clearing before adding replaces the whole list, so a pull-to-refresh does not
                // duplicate chapters.
                expertChapterAdapter.clearAll();
                expertChapterAdapter.addAll(videos);
            }
        });
        moduleListViewModel.courseDetailsMutableLiveData.observe(this, new Observer<CourseDetails>() {
            @Override
            public void onChanged(CourseDetails courseDetails) {
                // Drops course details that arrive before any chapter tap, such as a value the
                // view model still holds.
                if (dataPref == null) {
                    return;
                }
                goToModuleListActivity(courseDetails);
            }
        });

        // Uses the same mapping as the expert request, so the course lookup drives the same
        // spinner and touch lock.
        moduleListViewModel.apiStatus.observe(this, integer -> {
            switch (integer){
                case 0:
                    showProgress();
                    break;
                case 1:
                    hideProgress();
                    break;
                case 2:
                    hideProgress();
                    showErrorToast();
                    break;
                default:
                    break;
            }
        });

    }

    /**
     * The listener is set before the adapter is attached, so row taps reach onExpertTalksClick.
     */
    private void setUpExpertTalksList(){
        expertChapterAdapter = new ExpertChapterAdapter(this, chaptersList);

        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(this);
        expertChapterRecyclerVw.setLayoutManager(mLayoutManager);
        expertChapterRecyclerVw.setItemAnimator(new DefaultItemAnimator());
        expertChapterAdapter.setListener(this);
        expertChapterRecyclerVw.setAdapter(expertChapterAdapter);
    }

    @Override
    protected void inject(ActivityComponent activityComponent) {
        activityComponent.inject(this);
    }

    @Override
    protected int getLayout() {
        return 0;
    }

    @Override
    protected void attachView() {

    }

    @Override
    protected void detachPresenter() {

    }

    @Override
    public void onRefresh() {
        // When offline no request runs to report a status, so the spinner that the swipe gesture
        // started is stopped here.
        if (Utils.checkInternetConnection(this)) {
            viewModel.getExpertDetailsById(getHeader(),expertId);
        } else {
            swipe_container.setRefreshing(false);
            showToast(R.string.check_internet);
        }
    }

    /**
     * Builds the headers for the expert request, reading the stored access token again on each
     * call.
     */
    private HashMap<String, String> getHeader() {
        HashMap<String, String> header = new HashMap<>();
        header.put("content-type", "application/json");
        header.put("access-token", mPref.getAccessToken());
        return header;
    }


    @Override
    public void showProgress() {
        // FLAG_NOT_TOUCHABLE makes the window ignore all touches until hideProgress clears it, so
        // nothing can be tapped during a load.
        swipe_container.setRefreshing(true);
        getWindow()
                .setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                        WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
    }

    @Override
    public void hideProgress() {
        swipe_container.setRefreshing(false);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // android.R.id.home is the toolbar's up arrow; after going back the call still falls
        // through to super.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onExpertTalksClick(Chapter chapter) {

        // Type 4 makes goToModuleListActivity write the module, lesson and chapter ids to
        // preferences.
        dataPref=new DataPref(4, chapter.getCourseSlug(), chapter.getModuleId(), chapter.getLessonId(), chapter.getChapterId());
        // Looks the course up by its slug, with 0L as the second query value; the result comes
        // back through courseDetailsMutableLiveData.
        moduleListViewModel.getCourseDetails(Utils.getHeaderMap(this), Utils.getQueryParamCME(chapter.getCourseSlug(), 0L));
    }

    /**
     * The checks run in this order: status "4" shows a coming-soon alert; an INVITED user sees the
     * configured invite message; a PASSED, FAILED or ENROLLED user opens the module list, or an
     * external page when the id is 99; otherwise status "1" opens the explore screen. Any
     * exception, including a null status, ends in an error toast and cleared preferences.
     */
    public void goToModuleListActivity(CourseDetails courseDetails) {
        try{
            AppConfigModel appApiModel = MidafenApplication.get(this).getAppApiModel();
            Utils.defaultFlurryEvent("OPEN_COURSE_CLK", mPref.getMobileNumber(), courseDetails.getId());
            if (courseDetails.getStatus().equals("4")) {
                Utils.showAlertDialog(this, getString(R.string.coming_soon));
                clearAllCmeDeepLinkPref();
            } else if ("INVITED".equalsIgnoreCase(courseDetails.getUserCourseStatus())) {
                Utils.showAlertDialog(this, getString(R.string.waiting_for_app_heading), appApiModel.getEnrollStatusInvitedMsg());
                clearAllCmeDeepLinkPref();
            } else if ("PASSED".equalsIgnoreCase(courseDetails.getUserCourseStatus()) || "FAILED".equalsIgnoreCase(courseDetails.getUserCourseStatus()) || "ENROLLED".equalsIgnoreCase(courseDetails.getUserCourseStatus())) {
                if (courseDetails.getId() == 99) {
                    Intent launchBestOfSabcs = new Intent(Intent.ACTION_VIEW, Uri.parse("http://course-news.example/"));
                    startActivity(launchBestOfSabcs);
                    clearAllCmeDeepLinkPref();
                } else {
                    // Type 4 writes the module, lesson and chapter ids, type 3 writes module and
                    // lesson, type 2 writes the module only, and any other type writes none.
                    mPref.setCourseId(courseDetails.getId());
                    switch (dataPref.getType()){
                        case 4:
                            mPref.setModule(String.valueOf(dataPref.getModuleId()));
                            mPref.setLesson(String.valueOf(dataPref.getLessonId()));
                            mPref.setChapter(String.valueOf(dataPref.getChapterId()));
                            break;
                        case 3:
                            mPref.setModule(String.valueOf(dataPref.getModuleId()));
                            mPref.setLesson(String.valueOf(dataPref.getLessonId()));
                            break;
                        case 2:
                            mPref.setModule(String.valueOf(dataPref.getModuleId()));
                            break;
                    }
                    Intent intent = new Intent(ExpertDetailsActivity.this, RevampedModuleListActivity.class);
                    intent.putExtra("courseId", courseDetails.getId());
                    intent.putExtra("courseName", courseDetails.getName());
                    intent.putExtra("courseSlug", courseDetails.getSlug());
                    intent.putExtra("isStructuredCourse", courseDetails.getIsStructured());
                    // True only for ENROLLED; PASSED and FAILED users get false.
                    intent.putExtra("canSetResult", "ENROLLED".equalsIgnoreCase(courseDetails.getUserCourseStatus()));
                    // Unlike the other branches, this one does not clear the stored navigation
                    // preferences, so the ids written above stay available to the next screen.
                    startActivityForResult(intent, 3344);
                }
            } else if (courseDetails.getStatus().equals("1")) {
                Intent intent = new Intent(ExpertDetailsActivity.this, ExploreCourseDetailsActivity.class);
                // The explore screen receives the whole course, serialized to JSON with Gson.
                intent.putExtra("courseDetails", new Gson().toJson(courseDetails));
                startActivity(intent);
                clearAllCmeDeepLinkPref();
            }
        }
        catch (Exception e){
            showErrorToast();
            clearAllCmeDeepLinkPref();
        }
    }

    /**
     * Nulls all six stored navigation targets so that a later screen does not act on old ids.
     */
    private void clearAllCmeDeepLinkPref() {
        mPref.setSlug(null);
        mPref.setModule(null);
        mPref.setLesson(null);
        mPref.setChapter(null);
        mPref.setQuizId(null);
        mPref.setSurveyId(null);
    }
}
