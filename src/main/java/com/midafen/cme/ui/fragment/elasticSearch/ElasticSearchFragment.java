/*
 * Drives a search screen. Text typed or submitted in the search bar is sent to
 * ElasticSearchViewModel together with the index chosen by a chip. Each response the view model
 * publishes is flattened into headers, items and "more" footers for ElasticSearchAdapter. Row taps
 * come back through the SearchAdapterListener callbacks: courses, modules, lessons and chapters
 * first fetch course details through ModuleListViewModel and are then routed by course status,
 * while experts, talks, surveys and articles open their screens directly. Setup is spread over the
 * lifecycle: context and preferences in onAttach, binding and adapter in onCreateView, listeners
 * in onViewCreated, and view models and observers in onActivityCreated.
 */
package com.midafen.cme.ui.fragment.elasticSearch;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.chip.ChipGroup;
import com.google.gson.Gson;
import com.midafen.cme.R;
import com.midafen.cme.application.MidafenApplication;
import com.midafen.cme.base.BaseFragment;
import com.midafen.cme.data.PreferenceManager;
import com.midafen.cme.databinding.ElasticSearchFragmentBinding;
import com.midafen.cme.injection.component.FragmentComponent;
import com.midafen.cme.model.AppConfigModel;
import com.midafen.cme.ui.activity.ExploreCourses.ExploreCourseDetailsActivity;
import com.midafen.cme.ui.activity.expertDetails.ExpertDetailsActivity;
import com.midafen.cme.ui.activity.feeds.FeedWebActivity;
import com.midafen.cme.ui.activity.k2pPage.K2pDetailsActivity;
import com.midafen.cme.ui.activity.k2pPage.model.K2PModel;
import com.midafen.cme.ui.activity.revampedModuleList.model.CourseDetails;
import com.midafen.cme.ui.activity.revampedModuleList.view.RevampedModuleListActivity;
import com.midafen.cme.ui.activity.revampedModuleList.viewModel.ModuleListViewModel;
import com.midafen.cme.ui.activity.searchActivity.adapter.SearchType;
import com.midafen.cme.ui.activity.searchActivity.model.DataPref;
import com.midafen.cme.ui.fragment.elasticSearch.adapter.ElasticSearchAdapter;
import com.midafen.cme.ui.fragment.elasticSearch.adapter.SearchAdapterListener;
import com.midafen.cme.ui.fragment.elasticSearch.model.Article;
import com.midafen.cme.ui.fragment.elasticSearch.model.ElasticSearchResponse;
import com.midafen.cme.ui.fragment.elasticSearch.model.Expert;
import com.midafen.cme.ui.fragment.elasticSearch.model.FooterData;
import com.midafen.cme.ui.fragment.elasticSearch.model.HeaderData;
import com.midafen.cme.ui.fragment.elasticSearch.model.Survey;
import com.midafen.cme.ui.survey.newUI.MyNewSurvey;
import com.midafen.cme.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements both the adapter's click callbacks and the pull-to-refresh listener, so this one
 * object receives every row tap and every refresh gesture.
 */
public class ElasticSearchFragment extends BaseFragment implements SearchAdapterListener,
        SwipeRefreshLayout.OnRefreshListener {
    /**
     * Index names passed as the third argument of getSearchResult. The chip listener picks one of
     * them. Four of them are also compared with the response's query indexes to decide whether a
     * category shows up to 30 rows instead of 3.
     */
    private static String INDEX_CME = "cme";
    private static String INDEX_MED_SHOTS = "article";
    private static String INDEX_QUEST_PRO = "survey";
    private static String INDEX_EXPERTS = "expert";
    private static String INDEX_DOC_TALK = "k2p";
    private static String INDEX_ALL = "all";

    /**
     * Section labels. Each label is also the key that pushDataToList matches, case-insensitively,
     * to pick the response list, and the title handed to the list dialog, so renaming one affects
     * all three uses.
     */
    private static String CME_HEADER_TEXT = "CME";
    private static String MODULE_HEADER_TEXT = "Modules";
    private static String LESSON_HEADER_TEXT = "Lessons";
    private static String CHAPTER_HEADER_TEXT = "Chapters";
    private static String EXPERTS_HEADER_TEXT = "Experts";
    private static String MED_SHOT_HEADER_TEXT = "MedShots";
    private static String QUEST_PRO_HEADER_TEXT = "QuestPro";
    private static String DOC_TALK_HEADER_TEXT = "DocTalks";

    private Context mContext;
    private ElasticSearchViewModel mViewModel;
    private ModuleListViewModel moduleListViewModel;
    private PreferenceManager mPref;
    private ElasticSearchFragmentBinding binding;
    private SwipeRefreshLayout swipe_container;
    private String searchKeyword;
    private ElasticSearchAdapter searchListAdapter;
    /**
     * Most recent dialog opened from a footer. It is kept so the course status observer and
     * goToModuleListActivity can switch its progress indicator, and nothing in this class resets
     * it.
     */
    SearchListDialogFragment listDialogFragment;
    /**
     * Set on each course, module, lesson or chapter tap and read when the course details arrive,
     * to decide which deep link preferences to store.
     */
    private DataPref dataPref;
    /**
     * Last real chip selection, starting at the "all" chip; it is used to re-check a chip when the
     * group reports no selection.
     */
    private int previousCheckedId = R.id.chip_all;
    /**
     * Last response that had at least one result. Footer taps build their dialog lists from it, so
     * after a later empty response it still holds the older results.
     */
    private ElasticSearchResponse latestSearchResponse;
    /**
     * Backing list handed to the adapter when the adapter is constructed.
     */
    private ArrayList<SearchType> searchTypeArrayList = new ArrayList<>();
    /**
     * Index sent with every query; it starts as "all" and changes only through the chip listener.
     */
    private String indexesToSearch = INDEX_ALL;

    public static ElasticSearchFragment newInstance() {
        return new ElasticSearchFragment();
    }

    @Override
    protected int getLayout() {
        return R.layout.elastic_search_fragment;
    }

    @Override
    protected void inject(FragmentComponent fragmentComponent) {
    }

    @Override
    protected void attachView() {
    }

    @Override
    protected void detachPresenter() {

    }

    @Override
    public void onAttach(@NonNull Context context) {
        // mContext and mPref are captured here because the view setup, the click handlers and the
        // routing code all read them later.
        this.mContext = context;
        mPref = PreferenceManager.instance(context);
        super.onAttach(context);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates through data binding so the generated view fields can be used. Expanding the
        // action view opens the search field immediately.
        binding = DataBindingUtil.inflate(inflater, getLayout(), container, false);
        binding.searchBar.onActionViewExpanded();
        // Starts with a fixed toolbar and pull-to-refresh disabled, since nothing can be scrolled
        // or refreshed until a non-blank query runs.
        turnOffToolbarScrolling();
        swipe_container = binding.swipeContainer;
        swipe_container.setOnRefreshListener(this);
        swipe_container.setColorSchemeColors(getResources().getColor(R.color.colorPrimary));
        swipe_container.setEnabled(false);
        setUpRecyclerView();
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Both submit and every text change run a search, so each keystroke issues a request;
        // exceptions are only printed. Returning false leaves SearchView's default handling in
        // place.
        binding.searchBar.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                try {
                    doElasticSearch(query);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                try {
                    doElasticSearch(newText);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return false;
            }
        });

        binding.chipGroup.setOnCheckedChangeListener(new ChipGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(ChipGroup chipGroup, int checkedId) {
                // Keep one chip always selected
                if (checkedId == -1) {
                    binding.chipGroup.check(previousCheckedId);
                } else {
                    previousCheckedId = checkedId;
                }
                // After the branch above, previousCheckedId holds the chip in effect. The switch
                // maps it to an index, and any id not listed, including the all chip, maps to
                // "all".
                switch (previousCheckedId) {
                    case R.id.chip_cme:
                        indexesToSearch = INDEX_CME;
                        break;
                    case R.id.chip_med_shots:
                        indexesToSearch = INDEX_MED_SHOTS;
                        break;
                    case R.id.chip_quest_pro:
                        indexesToSearch = INDEX_QUEST_PRO;
                        break;
                    case R.id.chip_experts:
                        indexesToSearch = INDEX_EXPERTS;
                        break;
                    case R.id.chip_doc_talk:
                        indexesToSearch = INDEX_DOC_TALK;
                        break;
                    default:
                        indexesToSearch = INDEX_ALL;
                        break;
                }
                // Changing the chip re-runs a non-blank query against the new index. With a blank
                // query the list is only cleared.
                if (!TextUtils.isEmpty(binding.searchBar.getQuery().toString().trim())) {
                    doElasticSearch(binding.searchBar.getQuery().toString());
                } else {
                    searchListAdapter.clearAll();
                }
            }
        });
    }

    /**
     * Creates the adapter on a vertical linear list, with this fragment as its click listener. It
     * runs in onCreateView, before any observer can deliver results into searchListAdapter.
     */
    private void setUpRecyclerView() {
        searchListAdapter = new ElasticSearchAdapter(mContext, searchTypeArrayList);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(mContext);
        binding.searchRecyclerVw.setLayoutManager(mLayoutManager);
        binding.searchRecyclerVw.setItemAnimator(new DefaultItemAnimator());
        searchListAdapter.setListener(this);
        binding.searchRecyclerVw.setAdapter(searchListAdapter);
    }

    /**
     * A null query is ignored. Any other query is remembered in searchKeyword. A non-blank query
     * is sent with the common headers and the current index and enables pull-to-refresh. A blank
     * query clears the list, disables refresh and pins the toolbar.
     */
    private void doElasticSearch(String query) {
        if (query != null) {
            searchKeyword = query;
            if (!query.trim().isEmpty()) {
                mViewModel.getSearchResult(Utils.getHeaderMap(mContext), query, indexesToSearch);
                swipe_container.setEnabled(true);
            } else {
                searchListAdapter.clearAll();
                swipe_container.setEnabled(false);
                turnOffToolbarScrolling();
            }
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Both view models are scoped to this fragment. The observers use the view lifecycle
        // owner, so they stop when the view is destroyed.
        mViewModel = new ViewModelProvider(this).get(ElasticSearchViewModel.class);
        moduleListViewModel = new ViewModelProvider(ElasticSearchFragment.this)
                .get(ModuleListViewModel.class);
        // Course details fetched after a course, module, lesson or chapter tap are routed by
        // goToModuleListActivity.
        moduleListViewModel.courseDetailsMutableLiveData.observe(getViewLifecycleOwner(), this::goToModuleListActivity);
        moduleListViewModel.apiStatus.observe(getViewLifecycleOwner(),
                status -> {
                    switch (status) {
                        case 0: // loading
                            if (listDialogFragment != null)
                                listDialogFragment.toggleProgress(true);
                            showProgress();
                            break;
                        case 1: // success
                            hideProgress();
                            break;
                        case 2: // error
                            if (listDialogFragment != null)
                                listDialogFragment.toggleProgress(false);
                            hideProgress();
                            showErrorToast();
                            break;
                    }
                });
        // Search status only drives the shared spinner, touch blocking and the error toast. Values
        // other than 0, 1 and 2 are ignored.
        mViewModel.apiStatus.observe(getViewLifecycleOwner(), status -> {
            switch (status) {
                case 0: // loading
                    showProgress();
                    break;
                case 1: // success
                    hideProgress();
                    break;
                case 2: // error
                    hideProgress();
                    showErrorToast();
                    break;
            }
        });
        // A response with zero results hides the list and shows the empty state. It keeps the old
        // adapter rows and the previous latestSearchResponse. Otherwise sections are appended in a
        // fixed order (CME, MedShots, QuestPro, Experts, DocTalks, Modules, Lessons, Chapters),
        // each only when its list is non-null and non-empty.
        mViewModel.elasticSearchResult.observe(getViewLifecycleOwner(), elasticSearchResponse -> {
            if (elasticSearchResponse.getNumberOfResults() > 0) {
                toggleRecyclerVwVisibility(true);
                latestSearchResponse = elasticSearchResponse;

                // Every header gets the same constant 116. Courses, modules, lessons and chapters
                // are always capped at 3 inline rows.
                ArrayList<SearchType> searchArrayList = new ArrayList<>();
                if (elasticSearchResponse.getCourses() != null
                        && elasticSearchResponse.getCourses().size() > 0) {
                    searchArrayList.add(new HeaderData(CME_HEADER_TEXT, 116));
                    pushDataToList(searchArrayList, elasticSearchResponse, 3, CME_HEADER_TEXT);
                }
                if (elasticSearchResponse.getArticles() != null
                        && elasticSearchResponse.getArticles().size() > 0) {
                    searchArrayList.add(new HeaderData(MED_SHOT_HEADER_TEXT, 116));
                    // When the response's query index is exactly the article index, this section
                    // shows up to 30 rows instead of 3. For example, 45 articles give 30 rows plus
                    // a footer for 15 more.
                    if (checkIndexMatch(INDEX_MED_SHOTS, elasticSearchResponse)) {
                        pushDataToList(searchArrayList, elasticSearchResponse, 30, MED_SHOT_HEADER_TEXT);
                    } else {
                        pushDataToList(searchArrayList, elasticSearchResponse, 3, MED_SHOT_HEADER_TEXT);
                    }
                }
                if (elasticSearchResponse.getSurveys() != null
                        && elasticSearchResponse.getSurveys().size() > 0) {
                    searchArrayList.add(new HeaderData(QUEST_PRO_HEADER_TEXT, 116));
                    if (checkIndexMatch(INDEX_QUEST_PRO, elasticSearchResponse)) {
                        pushDataToList(searchArrayList, elasticSearchResponse, 30, QUEST_PRO_HEADER_TEXT);
                    } else {
                        pushDataToList(searchArrayList, elasticSearchResponse, 3, QUEST_PRO_HEADER_TEXT);
                    }
                }
                if (elasticSearchResponse.getExperts() != null
                        && elasticSearchResponse.getExperts().size() > 0) {
                    searchArrayList.add(new HeaderData(EXPERTS_HEADER_TEXT, 116));
                    if (checkIndexMatch(INDEX_EXPERTS, elasticSearchResponse)) {
                        pushDataToList(searchArrayList, elasticSearchResponse, 30, EXPERTS_HEADER_TEXT);
                    } else {
                        pushDataToList(searchArrayList, elasticSearchResponse, 3, EXPERTS_HEADER_TEXT);
                    }
                }
                if (elasticSearchResponse.getK2Ps() != null
                        && elasticSearchResponse.getK2Ps().size() > 0) {
                    searchArrayList.add(new HeaderData(DOC_TALK_HEADER_TEXT, 116));
                    if (checkIndexMatch(INDEX_DOC_TALK, elasticSearchResponse)) {
                        pushDataToList(searchArrayList, elasticSearchResponse, 30, DOC_TALK_HEADER_TEXT);
                    } else {
                        pushDataToList(searchArrayList, elasticSearchResponse, 3, DOC_TALK_HEADER_TEXT);
                    }
                }
                if (elasticSearchResponse.getModules() != null
                        && elasticSearchResponse.getModules().size() > 0) {
                    searchArrayList.add(new HeaderData(MODULE_HEADER_TEXT, 116));
                    pushDataToList(searchArrayList, elasticSearchResponse, 3, MODULE_HEADER_TEXT);
                }
                if (elasticSearchResponse.getLessons() != null
                        && elasticSearchResponse.getLessons().size() > 0) {
                    searchArrayList.add(new HeaderData(LESSON_HEADER_TEXT, 116));
                    pushDataToList(searchArrayList, elasticSearchResponse, 3, LESSON_HEADER_TEXT);
                }
                if (elasticSearchResponse.getChapters() != null
                        && elasticSearchResponse.getChapters().size() > 0) {
                    searchArrayList.add(new HeaderData(CHAPTER_HEADER_TEXT, 116));
                    pushDataToList(searchArrayList, elasticSearchResponse, 3, CHAPTER_HEADER_TEXT);
                }

                // The adapter is cleared and refilled in one pass, with the last typed keyword, or
                // an empty string if none has been typed.
                searchListAdapter.clearAll();
                searchListAdapter.addData(searchArrayList,
                        searchKeyword == null ? "" : searchKeyword);
            } else {
                toggleRecyclerVwVisibility(false);
            }
        });
    }

    /**
     * Showing results lets the toolbar collapse on scroll and hides the empty-state animation and
     * text. Hiding them reverses all three views and pins the toolbar.
     */
    private void toggleRecyclerVwVisibility(boolean visible) {
        if (visible) {
            turnOnToolbarScrolling();
            binding.searchRecyclerVw.setVisibility(View.VISIBLE);
            binding.lottieNoData.setVisibility(View.GONE);
            binding.noRecordFoundTxtVw.setVisibility(View.GONE);
        } else {
            turnOffToolbarScrolling();
            binding.searchRecyclerVw.setVisibility(View.GONE);
            binding.lottieNoData.setVisibility(View.VISIBLE);
            binding.noRecordFoundTxtVw.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setOnClickOnCourse(String slug) {
        // Course, module, lesson and chapter taps map to content types 1 to 4, with zero for the
        // ids a type does not carry. For example, a lesson tap becomes type 3 with chapterId 0.
        onSearchItemClick(1, slug, 0, 0, 0);
    }

    @Override
    public void setOnClickOnModule(String slug, long moduleId) {
        onSearchItemClick(2, slug, moduleId, 0, 0);
    }

    @Override
    public void setOnClickOnLesson(String slug, long moduleId, long lessonId) {
        onSearchItemClick(3, slug, moduleId, lessonId, 0);
    }

    @Override
    public void setOnClickOnChapter(String slug, long moduleId, long lessonId, long chapterId) {
        onSearchItemClick(4, slug, moduleId, lessonId, chapterId);
    }

    @Override
    public void setOnClickOnExpert(Expert expertDetails) {
        goToExpertDetailsActivity(expertDetails);
    }

    @Override
    public void setOnClickK2P(K2PModel k2PDetails) {
        // Only the K2P id is passed on. Expert taps pass id, name and picture.
        goToK2pDetailsActivity(k2PDetails.getId());
    }

    @Override
    public void setOnClickQuestPro(Survey surveyDetails) {
        goToQuestPro(surveyDetails);
    }

    @Override
    public void setOnClickMedShots(Article articleDetail) {
        openMedShotLink(articleDetail);
    }

    @Override
    public void setOnClickFooter(FooterData footerDetail) {
        // Opens a dialog with the full list for the footer's category, taken from
        // latestSearchResponse, plus the count already shown inline. The footer types are the
        // codes pushDataToList attaches: 108 courses, 109 modules, 110 lessons, 111 chapters, 112
        // experts, 113 articles, 114 surveys, 115 talks. Nothing happens before a response with
        // results has arrived.
        ArrayList<SearchType> listToDisplay = new ArrayList<>();
        if (latestSearchResponse != null) {
            int maxDisplayCount = footerDetail.getDisplayCount();
            switch (footerDetail.getFooterType()) {
                case 108:
                    listToDisplay.clear();
                    listToDisplay.addAll(latestSearchResponse.getCourses());
                    listDialogFragment =
                            SearchListDialogFragment.newInstance(listToDisplay, CME_HEADER_TEXT, maxDisplayCount);
                    break;
                case 109:
                    listToDisplay.clear();
                    listToDisplay.addAll(latestSearchResponse.getModules());
                    listDialogFragment =
                            SearchListDialogFragment.newInstance(listToDisplay, MODULE_HEADER_TEXT, maxDisplayCount);
                    break;
                case 110:
                    listToDisplay.clear();
                    listToDisplay.addAll(latestSearchResponse.getLessons());
                    listDialogFragment =
                            SearchListDialogFragment.newInstance(listToDisplay, LESSON_HEADER_TEXT, maxDisplayCount);
                    break;
                case 111:
                    listToDisplay.clear();
                    listToDisplay.addAll(latestSearchResponse.getChapters());
                    listDialogFragment =
                            SearchListDialogFragment.newInstance(listToDisplay, CHAPTER_HEADER_TEXT, maxDisplayCount);
                    break;
                case 112:
                    listToDisplay.clear();
                    listToDisplay.addAll(latestSearchResponse.getExperts());
                    listDialogFragment =
                            SearchListDialogFragment.newInstance(listToDisplay, EXPERTS_HEADER_TEXT, maxDisplayCount);
                    break;
                case 113:
                    listToDisplay.clear();
                    listToDisplay.addAll(latestSearchResponse.getArticles());
                    listDialogFragment =
                            SearchListDialogFragment.newInstance(listToDisplay, MED_SHOT_HEADER_TEXT, maxDisplayCount);
                    break;
                case 114:
                    listToDisplay.clear();
                    listToDisplay.addAll(latestSearchResponse.getSurveys());
                    listDialogFragment =
                            SearchListDialogFragment.newInstance(listToDisplay, QUEST_PRO_HEADER_TEXT, maxDisplayCount);
                    break;
                case 115:
                    listToDisplay.clear();
                    listToDisplay.addAll(latestSearchResponse.getK2Ps());
                    listDialogFragment =
                            SearchListDialogFragment.newInstance(listToDisplay, DOC_TALK_HEADER_TEXT, maxDisplayCount);
                    break;
                default:
                    // Any other footer type throws, so a new footer code must be added here as
                    // well as in pushDataToList.
                    throw new IllegalStateException("Unexpected value: " + footerDetail.getFooterType());
            }
            showDialog(listDialogFragment, "SearchListDialogFragment");
        }
    }

    /**
     * Shows the dialog only when no fragment with this tag is already in the child fragment
     * manager. This stops repeated footer taps from stacking dialogs.
     */
    private void showDialog(@NonNull DialogFragment fragment, String fragTag) {
        FragmentManager fragmentManager = getChildFragmentManager();
        Fragment searchResultDialog = fragmentManager.findFragmentByTag(fragTag);
        if (searchResultDialog == null) {
            fragment.show(getChildFragmentManager().beginTransaction(), fragTag);
        }
    }

    /**
     * Refresh needs a connection and re-runs only a non-blank query. Without a connection, a toast
     * is shown and the refresh indicator is cleared.
     */
    @Override
    public void onRefresh() {
        if (Utils.checkInternetConnection(mContext)) {
            if (!TextUtils.isEmpty(binding.searchBar.getQuery().toString().trim())) {
                doElasticSearch(binding.searchBar.getQuery().toString());
            }
        } else {
            swipe_container.setRefreshing(false);
            showToast(R.string.check_internet);
        }
    }

    /**
     * Shows the refresh spinner and makes the whole activity window ignore touches until
     * hideProgress clears the same flag. Every loading status must be followed by success or
     * error, or the screen stays untouchable.
     */
    public void showProgress() {
        swipe_container.setRefreshing(true);
        if (getActivity() != null)
            getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
    }

    public void hideProgress() {
        swipe_container.setRefreshing(false);
        if (getActivity() != null)
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
    }

    /**
     * Records what was tapped in dataPref, then requests the course details by slug. The reply
     * arrives through courseDetailsMutableLiveData, so dataPref must be set first for
     * goToModuleListActivity to read it.
     */
    private void onSearchItemClick(int contentType, String slug, long moduleId, long lessonId,
                                   long chapterId) {

        dataPref = new DataPref(contentType, slug, moduleId, lessonId, chapterId);
        moduleListViewModel.getCourseDetails(Utils.getHeaderMap(mContext),
                Utils.getQueryParamCME(slug, 0L));
    }

    /**
     * Switches off the dialog's progress and logs an analytics event with the course id. It then
     * picks a destination by checking the course status and the user status in the order below.
     */
    public void goToModuleListActivity(CourseDetails courseDetails) {
        if (listDialogFragment != null)
            listDialogFragment.toggleProgress(false);

        try {
            AppConfigModel appConfigModel = MidafenApplication.get(mContext).getAppApiModel();
            Utils.defaultFlurryEvent("OPEN_COURSE_CLK", mPref.getMobileNumber(),
                    courseDetails.getId());
            // Status "4" is checked before the user status, so such a course shows the coming-soon
            // alert whatever the user's enrolment. A null status throws here and ends in the catch
            // block.
            if (courseDetails.getStatus().equals("4")) {
                Utils.showAlertDialog(mContext, getString(R.string.coming_soon));
                clearAllCmeDeepLinkPref();
            } else if ("INVITED".equalsIgnoreCase(courseDetails.getUserCourseStatus())) {
                Utils.showAlertDialog(mContext, getString(R.string.waiting_for_app_heading),
                        appConfigModel.getEnrollStatusInvitedMsg());
                clearAllCmeDeepLinkPref();
            } else if ("PASSED".equalsIgnoreCase(courseDetails.getUserCourseStatus()) || "FAILED".equalsIgnoreCase(courseDetails.getUserCourseStatus()) || "ENROLLED".equalsIgnoreCase(courseDetails.getUserCourseStatus())) {
                // Course id 99 opens a fixed external page in a browser instead of the module
                // list, and stores no course id.
                if (courseDetails.getId() == 99) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://course-partner.example/")));
                    clearAllCmeDeepLinkPref();
                } else {
                    // The course id is always stored. Then type 4 stores module, lesson and
                    // chapter, type 3 stores module and lesson, type 2 stores only the module, and
                    // type 1 writes none of them, leaving earlier values in place.
                    mPref.setCourseId(courseDetails.getId());
                    // Store the deep link target for the clicked content type
                    switch (dataPref.getType()) {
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
                    // Launched for a result with request code 3344. canSetResult is true only for
                    // ENROLLED, not for PASSED or FAILED.
                    Intent moduleListIntent = new Intent(mContext, RevampedModuleListActivity.class);
                    moduleListIntent.putExtra("courseId", courseDetails.getId());
                    moduleListIntent.putExtra("courseName", courseDetails.getName());
                    moduleListIntent.putExtra("courseSlug", courseDetails.getSlug());
                    moduleListIntent.putExtra("isStructuredCourse", courseDetails.getIsStructured());
                    moduleListIntent.putExtra("canSetResult",
                            "ENROLLED".equalsIgnoreCase(courseDetails.getUserCourseStatus()));
                    startActivityForResult(moduleListIntent, 3344);
                }
            } else if (courseDetails.getStatus().equals("1")) {
                // Status "1" combined with any other user status opens the course overview,
                // passing the whole CourseDetails as JSON.
                Intent moduleListIntent = new Intent(mContext, ExploreCourseDetailsActivity.class);
                moduleListIntent.putExtra("courseDetails", new Gson().toJson(courseDetails));
                startActivity(moduleListIntent);
                clearAllCmeDeepLinkPref();
            } else {
                showToast("Unable to process your request at this moment. If problem persist contact Example Tech Support.");
            }
        } catch (Exception e) {
            // Any exception in the routing above shows the error toast and clears the stored deep
            // link target.
            showErrorToast();
            clearAllCmeDeepLinkPref();
        }
    }

    private void goToExpertDetailsActivity(Expert expertDetails) {
        showExpertDetailsActivity(expertDetails.getId(), expertDetails.getExpertName(),
                expertDetails.getProfilePic());
    }

    private void showExpertDetailsActivity(Long expertId, String expertName, String expertImage) {
        Intent intent = new Intent(mContext, ExpertDetailsActivity.class);
        intent.putExtra("expertId", expertId);
        intent.putExtra("expertName", expertName);
        intent.putExtra("expertImage", expertImage);
        startActivity(intent);
    }

    /**
     * Sets every stored deep link field to null. It is called on every routing path except the
     * module list launch and the final toast, so a later course open does not inherit an old
     * module, lesson or chapter.
     */
    private void clearAllCmeDeepLinkPref() {
        mPref.setSlug(null);
        mPref.setModule(null);
        mPref.setLesson(null);
        mPref.setChapter(null);
        mPref.setQuizId(null);
        mPref.setSurveyId(null);
    }

    private void openMedShotLink(Article articleDetail) {
        try {
            // Builds a custom tab with the primary toolbar colour, a share item and the page
            // title, and sets the article URL as its data.
            CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
            builder.setToolbarColor(getResources().getColor(R.color.colorPrimary));
            builder.addDefaultShareMenuItem();
            builder.setShowTitle(true);
            CustomTabsIntent customTabsIntent = builder.build();
            customTabsIntent.intent.setData(Uri.parse(articleDetail.getContentUrl()));
            // Lists the activities that can view the URL with default-category matching. If a
            // particular browser package is among them, the intent is pinned to that package.
            List<ResolveInfo> resInfoList = mContext.getPackageManager().queryIntentActivities(customTabsIntent.intent,
                    PackageManager.MATCH_DEFAULT_ONLY);
            for (ResolveInfo resolveInfo : resInfoList) {
                if (TextUtils.equals(resolveInfo.activityInfo.packageName, "com.android.chrome")) {
                    customTabsIntent.intent.setPackage("com.android.chrome");
                }
            }
            // The tab is launched only when a URI was set; any exception while building or
            // launching falls through to the catch block.
            if (customTabsIntent.intent.getData() != null) {
                customTabsIntent.launchUrl(mContext, customTabsIntent.intent.getData());
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Open the link in the in-app web view if the custom tab fails
            Intent intent = new Intent(mContext, FeedWebActivity.class);
            intent.putExtra("OTHER_LINKS", articleDetail.getContentUrl());
            intent.putExtra("key_source_title", articleDetail.getContentTitle());
            mContext.startActivity(intent);
        }
    }

    private void goToQuestPro(Survey surveyDetails) {
        // Passes the survey to MyNewSurvey through preferences rather than extras. The survey id,
        // narrowed to int, is stored as the level id, and the survey id preference is set to "0"
        // before the activity starts.
        mPref.setLevelID((int) surveyDetails.getId());
        Intent intent = new Intent(mContext, MyNewSurvey.class);
        mPref.setSurveyId("0");
        startActivity(intent);
    }

    private void goToK2pDetailsActivity(int k2pId) {
        // The talk id travels as the int extra "k2pId".
        Intent intent = new Intent(mContext, K2pDetailsActivity.class);
        intent.putExtra("k2pId", k2pId);
        startActivity(intent);
    }

    /**
     * Clearing the scroll flags and removing the app bar behavior pins the collapsing toolbar. The
     * params are set back on each view so the change takes effect.
     */
    public void turnOffToolbarScrolling() {
        CollapsingToolbarLayout collapsingToolbarLayout = binding.collapsingToolbar;
        AppBarLayout appBarLayout = binding.appBarLayout;
        AppBarLayout.LayoutParams params = (AppBarLayout.LayoutParams) collapsingToolbarLayout.getLayoutParams();
        params.setScrollFlags(0);
        collapsingToolbarLayout.setLayoutParams(params);

        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams();
        layoutParams.setBehavior(null);
        appBarLayout.setLayoutParams(layoutParams);
    }

    /**
     * Restores scroll plus enter-always, so the toolbar collapses as the list scrolls up and
     * reappears on any downward scroll. It also attaches a fresh AppBarLayout.Behavior in place of
     * the one that turnOffToolbarScrolling removed.
     */
    public void turnOnToolbarScrolling() {
        CollapsingToolbarLayout collapsingToolbarLayout = binding.collapsingToolbar;
        AppBarLayout appBarLayout = binding.appBarLayout;
        AppBarLayout.LayoutParams params = (AppBarLayout.LayoutParams) collapsingToolbarLayout.getLayoutParams();
        params.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL | AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS);
        collapsingToolbarLayout.setLayoutParams(params);

        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams();
        layoutParams.setBehavior(new AppBarLayout.Behavior());
        appBarLayout.setLayoutParams(layoutParams);
    }

    /**
     * Compares the whole queryIndexes string with one index name, ignoring case. A null value, or
     * a value naming several indexes, never matches, so only a single-category search lifts the
     * row limit.
     */
    private boolean checkIndexMatch(@NonNull String comparisonIndex, @NonNull ElasticSearchResponse searchResponse) {
        return searchResponse.getQueryIndexes() != null && comparisonIndex.equalsIgnoreCase(searchResponse.getQueryIndexes());
    }

    /**
     * Appends at most displayCount items from the category named by headerText. When more exist,
     * it adds a footer whose text is the numberOfResults plural for the remainder, along with the
     * category's footer code and displayCount. For example, 5 courses with displayCount 3 add
     * items 0 to 2, then a footer for 2 more with code 108. A headerText that matches no branch
     * adds nothing. The category list must be non-null, which the caller checks first.
     */
    private void pushDataToList(ArrayList<SearchType> searchArrayList, ElasticSearchResponse elasticSearchResponse,
                                int displayCount, @NonNull String headerText) {
        if (MED_SHOT_HEADER_TEXT.equalsIgnoreCase(headerText)) {
            searchArrayList.addAll(elasticSearchResponse.getArticles()
                    .subList(0, Math.min(elasticSearchResponse.getArticles().size(), displayCount)));
            if (elasticSearchResponse.getArticles().size() > displayCount) {
                String footerText = mContext.getResources().getQuantityString(R.plurals.numberOfResults,
                        elasticSearchResponse.getArticles().size() - displayCount, elasticSearchResponse.getArticles().size() - displayCount);
                searchArrayList.add(new FooterData(footerText, 113, displayCount));
            }
        } else if (QUEST_PRO_HEADER_TEXT.equalsIgnoreCase(headerText)) {
            searchArrayList.addAll(elasticSearchResponse.getSurveys()
                    .subList(0, Math.min(elasticSearchResponse.getSurveys().size(), displayCount)));
            if (elasticSearchResponse.getSurveys().size() > displayCount) {
                String footerText = mContext.getResources().getQuantityString(R.plurals.numberOfResults,
                        elasticSearchResponse.getSurveys().size() - displayCount, elasticSearchResponse.getSurveys().size() - displayCount);
                searchArrayList.add(new FooterData(footerText, 114, displayCount));
            }
        } else if (EXPERTS_HEADER_TEXT.equalsIgnoreCase(headerText)) {
            searchArrayList.addAll(elasticSearchResponse.getExperts()
                    .subList(0, Math.min(elasticSearchResponse.getExperts().size(), displayCount)));
            if (elasticSearchResponse.getExperts().size() > displayCount) {
                String footerText = mContext.getResources().getQuantityString(R.plurals.numberOfResults,
                        elasticSearchResponse.getExperts().size() - displayCount, elasticSearchResponse.getExperts().size() - displayCount);
                searchArrayList.add(new FooterData(footerText, 112, displayCount));
            }
        } else if (DOC_TALK_HEADER_TEXT.equalsIgnoreCase(headerText)) {
            searchArrayList.addAll(elasticSearchResponse.getK2Ps()
                    .subList(0, Math.min(elasticSearchResponse.getK2Ps().size(), displayCount)));
            if (elasticSearchResponse.getK2Ps().size() > displayCount) {
                String footerText = mContext.getResources().getQuantityString(R.plurals.numberOfResults,
                        elasticSearchResponse.getK2Ps().size() - displayCount, elasticSearchResponse.getK2Ps().size() - displayCount);
                searchArrayList.add(new FooterData(footerText, 115, displayCount));
            }
        } else if (CME_HEADER_TEXT.equalsIgnoreCase(headerText)) {
            searchArrayList.addAll(elasticSearchResponse.getCourses()
                    .subList(0, Math.min(elasticSearchResponse.getCourses().size(), displayCount)));
            if (elasticSearchResponse.getCourses().size() > displayCount) {
                String footerText = mContext.getResources().getQuantityString(R.plurals.numberOfResults,
                        elasticSearchResponse.getCourses().size() - displayCount, elasticSearchResponse.getCourses().size() - displayCount);
                searchArrayList.add(new FooterData(footerText, 108, displayCount));
            }
        } else if (MODULE_HEADER_TEXT.equalsIgnoreCase(headerText)) {
            searchArrayList.addAll(elasticSearchResponse.getModules()
                    .subList(0, Math.min(elasticSearchResponse.getModules().size(), displayCount)));
            if (elasticSearchResponse.getModules().size() > displayCount) {
                String footerText = mContext.getResources().getQuantityString(R.plurals.numberOfResults,
                        elasticSearchResponse.getModules().size() - displayCount, elasticSearchResponse.getModules().size() - displayCount);
                searchArrayList.add(new FooterData(footerText, 109, displayCount));
            }
        } else if (LESSON_HEADER_TEXT.equalsIgnoreCase(headerText)) {
            searchArrayList.addAll(elasticSearchResponse.getLessons()
                    .subList(0, Math.min(elasticSearchResponse.getLessons().size(), displayCount)));
            if (elasticSearchResponse.getLessons().size() > displayCount) {
                String footerText = mContext.getResources().getQuantityString(R.plurals.numberOfResults,
                        elasticSearchResponse.getLessons().size() - displayCount, elasticSearchResponse.getLessons().size() - displayCount);
                searchArrayList.add(new FooterData(footerText, 110, displayCount));
            }
        } else if (CHAPTER_HEADER_TEXT.equalsIgnoreCase(headerText)) {
            searchArrayList.addAll(elasticSearchResponse.getChapters()
                    .subList(0, Math.min(elasticSearchResponse.getChapters().size(), displayCount)));
            if (elasticSearchResponse.getChapters().size() > displayCount) {
                String footerText = mContext.getResources().getQuantityString(R.plurals.numberOfResults,
                        elasticSearchResponse.getChapters().size() - displayCount, elasticSearchResponse.getChapters().size() - displayCount);
                searchArrayList.add(new FooterData(footerText, 111, displayCount));
            }
        }
    }
}
