/*
 * Runs a search screen that fetches all suggestions once at startup, filters them locally as the
 * user types, and sends a submitted query to SearchViewModel for full results. Taps on a result
 * row or a text suggestion are turned into a course-details request on ModuleListViewModel. When
 * the details arrive, goToModuleListActivity routes to an alert, the browser, the explore screen
 * or the module list. Experts open their details screen directly. The state shared across these
 * steps is the flattened suggestion list, the raw suggestion payload, the last submitted query and
 * the target of the latest tap (dataPref), which must be set before the course details come back.
 */
package com.midafen.cme.ui.activity.searchActivity;

import android.app.SearchManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.midafen.cme.R;
import com.midafen.cme.application.MidafenApplication;
import com.midafen.cme.base.BaseActivity;
import com.midafen.cme.data.PreferenceManager;
import com.midafen.cme.databinding.ActivitySearchV3Binding;
import com.midafen.cme.injection.component.ActivityComponent;
import com.midafen.cme.model.AppConfigModel;
import com.midafen.cme.ui.activity.ExploreCourses.ExploreCourseDetailsActivity;
import com.midafen.cme.ui.activity.expertDetails.ExpertDetailsActivity;
import com.midafen.cme.ui.activity.revampedModuleList.model.CourseDetails;
import com.midafen.cme.ui.activity.revampedModuleList.view.RevampedModuleListActivity;
import com.midafen.cme.ui.activity.revampedModuleList.viewModel.ModuleListViewModel;
import com.midafen.cme.ui.activity.searchActivity.adapter.SearchAdapterListener;
import com.midafen.cme.ui.activity.searchActivity.adapter.SearchListAdapter;
import com.midafen.cme.ui.activity.searchActivity.adapter.SearchSuggestionAdapter;
import com.midafen.cme.ui.activity.searchActivity.adapter.SearchType;
import com.midafen.cme.ui.activity.searchActivity.model.Content;
import com.midafen.cme.ui.activity.searchActivity.model.DataPref;
import com.midafen.cme.ui.activity.searchActivity.model.Expert;
import com.midafen.cme.ui.activity.searchActivity.model.ExpertSuggestion;
import com.midafen.cme.ui.activity.searchActivity.model.SUGGESTIONMAP;
import com.midafen.cme.ui.activity.searchActivity.model.SearchSuggestionData;
import com.midafen.cme.ui.activity.searchActivity.viewModel.SearchViewModel;
import com.midafen.cme.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

/**
 * Receives taps from two adapters: result rows through the SearchAdapterListener callbacks and
 * suggestion rows through onItemClick.
 */
public class SearchActivityV3 extends BaseActivity implements SearchAdapterListener, SearchSuggestionAdapter.OnSuggestionKeyClickListener  {

    private SearchView searchView;
    private TextView cancelTxtVw;
    private RecyclerView searchRecyclerVw, searchSuggestionRecylrVw;
    private ProgressBar progressBar;
    private PreferenceManager mPref;
    /**
     * Backing list passed to SearchListAdapter when it is built; later result updates go through
     * the adapter's clearAll and addData.
     */
    private ArrayList<SearchType> searchTypeArrayList = new ArrayList<>();
    private SearchListAdapter searchListAdapter;
    private SearchViewModel viewModel;
    ActivitySearchV3Binding binding;

    private ModuleListViewModel moduleListViewModel;

    /**
     * Last suggestion payload as received, kept so a tapped suggestion text or expert id can be
     * mapped back to its Content or ExpertSuggestion.
     */
    private SearchSuggestionData originalSuggestionData;
    /**
     * Target of the most recent tap (type, slug and ids); null until the first tap, which is what
     * the course-details observer checks before routing.
     */
    private DataPref dataPref;
    private SearchSuggestionAdapter searchSuggestionAdapter;
    /**
     * Flattened suggestions, experts (type 1) before text keys (type 0), replaced whole on each
     * payload; getFilteredResults searches only this list.
     */
    ArrayList<SUGGESTIONMAP> searchKeys = new ArrayList<>();


    /**
     * The content view is set through DataBindingUtil in onCreate rather than from this value.
     */
    @Override
    protected int getLayout() {
        return 0;
    }


    @Override
    protected void attachView() {

    }

    @Override
    protected void inject(ActivityComponent component) {
        component.inject(this);
    }

    @Override
    protected void detachPresenter() {

    }

    /**
     * Last text passed to onQueryTextSubmit; null until the first submit, and used both in the
     * result label and as the query handed to the results adapter.
     */
    private String submittedQuery;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Inflating through the binding must come first, because every view reference below is
        // read from it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_search_v3);
        viewModel = ViewModelProviders.of(this).get(SearchViewModel.class);
        moduleListViewModel = ViewModelProviders.of(this).get(ModuleListViewModel.class);
        binding.setSearchViewModel(viewModel);
        // Lets LiveData bound inside the layout update the views while this activity is active.
        binding.setLifecycleOwner(this);
        mPref = PreferenceManager.instance(this);

        searchView = binding.toolbarSearch.search;
        cancelTxtVw = binding.toolbarSearch.cancel;
        searchRecyclerVw = binding.searchResult;
        searchSuggestionRecylrVw = binding.searchSuggestion;
        progressBar = binding.progressBar;

        cancelTxtVw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });


        setUpSuggestionRecyclerView();
        setUpRecyclerView();
        setUpSearchView();

        // 0 = loading, 1 = success, 2 = error
        viewModel.apiStatus.observe(this, integer-> {

                // Only the progress bar is toggled here; touches stay enabled during searches,
                // unlike the course-details load. Values other than 0, 1 and 2 are ignored.
                switch (integer) {

                    case 0: {
                                progressBar.setVisibility(View.VISIBLE);
                    }
                    break;

                    case 1: {
                        progressBar.setVisibility(View.GONE);
                    }
                    break;

                    case 2: {
                        progressBar.setVisibility(View.GONE);
                        showErrorToast();
                    }
                    break;
                }
        });

        viewModel.searchSuggestionDataMutableLiveData.observe(this, new Observer<SearchSuggestionData>() {
            @Override
            public void onChanged(SearchSuggestionData searchSuggestionData) {
                originalSuggestionData = searchSuggestionData;
                ArrayList<SUGGESTIONMAP> tempAll = new ArrayList<>();
                // Experts are added before text keys; a null name becomes an empty string so the
                // toLowerCase calls in getFilteredResults do not fail on it.
                if (searchSuggestionData.getExperts() != null && searchSuggestionData.getExperts().size() > 0) {
                    for (ExpertSuggestion expert : searchSuggestionData.getExperts()) {
                        tempAll.add(new SUGGESTIONMAP(expert.getExpertName() != null ? expert.getExpertName() : "", 1, expert.getId()));
                    }
                }

                if (searchSuggestionData.getSuggestionmapList() != null) {
                    // Each key of the suggestion map becomes a type-0 entry with expert id 0, in
                    // the map's key iteration order; the Content values stay in
                    // originalSuggestionData.
                    for (String suggestion : searchSuggestionData.getSuggestionmapList().keySet()) {
                        tempAll.add(new SUGGESTIONMAP(suggestion, 0, 0L));
                    }
                }

                // Replacing the contents in place keeps the same list instance that filtering
                // reads from.
                searchKeys.clear();
                searchKeys.addAll(tempAll);

                // The adapter is refilled with every entry and an empty query string.
                searchSuggestionAdapter.clearAll();
                searchSuggestionAdapter.addAll(tempAll, "");
            }
        });

        viewModel.searchResponseMutableLiveData.observe(this, new Observer<ArrayList<SearchType>>() {
            @Override
            public void onChanged(ArrayList<SearchType> searchTypes) {

                // For example, 3 results give "Search Results : 3"; an empty list after submitting
                // "ecg" gives the not-found text with that query, and before any submit it shows
                // 0.
                if (searchTypes.size() > 0) {
                    binding.searchResultTextVw.setText(String.format(Locale.US, "Search Results : %d", searchTypes.size()));
                } else {
                    if (submittedQuery!=null)
                        binding.searchResultTextVw.setText(String.format(Locale.US, "Search Results : Not Found for \"%s\"", submittedQuery));
                    else
                        binding.searchResultTextVw.setText(String.format(Locale.US, "Search Results : %d", 0));
                }

                searchListAdapter.clearAll();
                // A null query is passed as an empty string.
                searchListAdapter.addData(searchTypes, submittedQuery!=null?submittedQuery:"");
            }
        });

        moduleListViewModel.courseDetailsMutableLiveData.observe(this, new Observer<CourseDetails>() {
            @Override
            public void onChanged(CourseDetails courseDetails) {
                // A retained value redelivered after recreation has no tap behind it in this instance.
                if (dataPref == null) {
                    return;
                }
                // Routing always reads the dataPref written by the latest tap, not the item that
                // produced an earlier response.
                goToModuleListActivity(courseDetails);
            }
        });

        // During the course-details load the whole window ignores touches until status 1 or 2
        // arrives and hideProgress clears the flag.
        moduleListViewModel.apiStatus.observe(this, integer -> {
            switch (integer) {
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
            }
        });

    }


    /**
     * Starts with an empty adapter. The suggestions fetched here arrive later through the
     * searchSuggestionDataMutableLiveData observer.
     */
    private void setUpSuggestionRecyclerView() {
        searchSuggestionAdapter = new SearchSuggestionAdapter(this, new ArrayList<>());
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(this);
        searchSuggestionRecylrVw.setLayoutManager(mLayoutManager);
        searchSuggestionRecylrVw.setItemAnimator(new DefaultItemAnimator());
        searchSuggestionRecylrVw.addItemDecoration(new MyDividerItemDecoration(this, DividerItemDecoration.VERTICAL, 36));
        searchSuggestionAdapter.setListener(this);
        searchSuggestionRecylrVw.setAdapter(searchSuggestionAdapter);
        viewModel.getAllSuggestions(getHeader());
    }

    /**
     * Nothing is fetched here; results only load when a query is submitted.
     */
    private void setUpRecyclerView() {

        searchListAdapter = new SearchListAdapter(this, searchTypeArrayList);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(this);
        searchRecyclerVw.setLayoutManager(mLayoutManager);
        searchRecyclerVw.setItemAnimator(new DefaultItemAnimator());
        searchRecyclerVw.addItemDecoration(new MyDividerItemDecoration(this, DividerItemDecoration.VERTICAL, 36));
        searchListAdapter.setListener(this);
        searchRecyclerVw.setAdapter(searchListAdapter);
    }

    private void setUpSearchView() {
        SearchManager searchManager = (SearchManager) getSystemService(SEARCH_SERVICE);
        // Searchable configuration is looked up for this activity's own component. A maximum width
        // of Integer.MAX_VALUE lets the view stretch across the toolbar.
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        searchView.setMaxWidth(Integer.MAX_VALUE);

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Switches from the suggestion list to the results list before the request.
                // Returning false leaves SearchView's default submit handling in place.
                submittedQuery = query;
                searchRecyclerVw.setVisibility(View.VISIBLE);
                searchSuggestionRecylrVw.setVisibility(View.GONE);
                viewModel.getSearchResults(getHeader(), query);
                return false;
            }

            @Override
            public boolean onQueryTextChange(String query) {
                // Input is trimmed, so text made only of spaces counts as empty. Empty input hides
                // both lists and resets the label to 0; any other input is lowercased and filtered
                // locally.
                query = query.trim();
                ArrayList<SUGGESTIONMAP> targetList =  new ArrayList<>();
                if (query.isEmpty()) {
                    targetList.addAll(searchKeys);
                    binding.searchResultTextVw.setText(String.format(Locale.US, "Search Results : %d", 0));
                    searchSuggestionRecylrVw.setVisibility(View.GONE);

                    if (searchRecyclerVw.getVisibility() == View.VISIBLE) {
                        searchRecyclerVw.setVisibility(View.GONE);
                    }
                }else {
                    targetList.addAll(getFilteredResults(query.toLowerCase()));
                }

                // Example: typing "car" with no match hides the suggestions and shows the "Press
                // enter for more results" text, leaving the results list as it was. Two matches
                // show the count 2, display the suggestions and hide the results.
                if (query.isEmpty() || targetList.size() <= 0) {
                    searchSuggestionRecylrVw.setVisibility(View.GONE);
                    if (!query.isEmpty())
                        binding.searchResultTextVw.setText(String.format(Locale.US, "Search Results : Not Found for \"%s\". Press enter for more results", query));
                }else {
                    binding.searchResultTextVw.setText(String.format(Locale.US, "Search Results : %d", targetList.size()));
                    searchSuggestionRecylrVw.setVisibility(View.VISIBLE);
                    searchRecyclerVw.setVisibility(View.GONE);
                    searchSuggestionAdapter.setFilter(targetList, query);
                    // Returns true only when suggestions are shown; every other path returns
                    // false.
                    return true;
                }

                return false;
            }
        });

    }
    /**
     * Expects an already lowercased query. Text keys come first and experts second whatever their
     * order in searchKeys. Experts also match on the digits of their id, so "12" matches id 3120.
     */
    private ArrayList<SUGGESTIONMAP> getFilteredResults(String query) {

        ArrayList<SUGGESTIONMAP> filteredMapList = new ArrayList<>();
        ArrayList<SUGGESTIONMAP> suggestionlist = new ArrayList<>();
        ArrayList<SUGGESTIONMAP> suggestionlistExpert = new ArrayList<>();

        for (SUGGESTIONMAP suggestionText : searchKeys) {
            if (suggestionText.type == 0 && suggestionText.getSuggestionText().toLowerCase().contains(query)) {
                suggestionlist.add(suggestionText);
            }
        }

        for (SUGGESTIONMAP suggestionText : searchKeys) {
            if (suggestionText.type == 1 && (suggestionText.getSuggestionText().toLowerCase().contains(query) || String.valueOf(suggestionText.getExpertId()).contains(query))) {
                suggestionlistExpert.add(suggestionText);
            }
        }

        filteredMapList.addAll(suggestionlist);
        filteredMapList.addAll(suggestionlistExpert);

        return filteredMapList;
    }


    /**
     * Built fresh on each call, so the access token is read from preferences at request time.
     */
    private HashMap<String, String> getHeader() {

        HashMap<String, String> headerMap = new HashMap<>();
        headerMap.put("content-type", "application/json");
        headerMap.put("access-token", mPref.getAccessToken());
        return headerMap;
    }


    /**
     * Result callbacks pass type codes 1 to 4 (course, module, lesson, chapter), with 0 for ids
     * that do not apply. goToModuleListActivity switches on these same codes.
     */
    @Override
    public void setOnClickOnCourse(String slug) {
        onSearchItemClick(1, slug, 0L, 0L, 0L);
    }

    @Override
    public void setOnClickOnModule(String slug,long moduleId) {
        onSearchItemClick(2, slug, moduleId, 0L, 0L);

    }

    @Override
    public void setOnClickOnLesson(String slug, long moduleId, long lessonId) {
        onSearchItemClick(3, slug, moduleId, lessonId, 0L);
    }

    @Override
    public void setOnClickOnChapter(String slug, long moduleId, long lessonId, long chapterId) {
        onSearchItemClick(4, slug, moduleId, lessonId, chapterId);
    }

    /**
     * Expert rows skip the course-details request and open the expert screen at once.
     */
    @Override
    public void setOnClickOnExpert(Expert expertDetails) {
        goToExpertDetailsActivity(expertDetails);
    }

    /**
     * The keyboard is hidden first. A text suggestion is looked up by its exact text in the stored
     * map, and its Content's own type and ids drive the same path as a result tap. Nothing happens
     * if the text is not found or the payload is missing.
     */
    @Override
    public void onItemClick(SUGGESTIONMAP suggestionMap) {

        Utils.hideKeyboard(this);
        if (suggestionMap.type == 0) {
            String suggestenText = suggestionMap.getSuggestionText();

            if (originalSuggestionData != null && originalSuggestionData.getSuggestionmapList() != null && originalSuggestionData.getSuggestionmapList().size() > 0) {

                Content content = originalSuggestionData.getSuggestionmapList().get(suggestenText);
                if (content != null) {
                    onSearchItemClick(content.getType(), content.getCourseSlug(), content.getModuleId(), content.getLessonId(), content.getChapterId());
                }
            }
        }else if (suggestionMap.type == 1) {
            if (originalSuggestionData != null && originalSuggestionData.getExperts() != null && originalSuggestionData.getExperts().size() > 0) {

                // If no expert id matches, this newly constructed ExpertSuggestion is what gets
                // passed on.
                ExpertSuggestion expertsDetail = new ExpertSuggestion();
                for (ExpertSuggestion expert : originalSuggestionData.getExperts()) {

                    if (expert.getId() == suggestionMap.getExpertId()) {
                        expertsDetail = expert;
                        break;
                    }
                }
                goToExpertDetailsActivity(expertsDetail);
            }
        }
    }

    /**
     * The two overloads map the suggestion and result expert models onto the same three extras.
     */
    private void goToExpertDetailsActivity(ExpertSuggestion expertContent) {
            showExpertDetailsActivity(expertContent.getId(), expertContent.getExpertName(), expertContent.getProfilePic());
    }
    private void goToExpertDetailsActivity(Expert expertDetails) {
        showExpertDetailsActivity(expertDetails.getExpertId(), expertDetails.getExpertName(), expertDetails.getProfilePic());
    }

    private void showExpertDetailsActivity(Long expertId, String expertDetails, String profilePic) {
        Intent intent = new Intent(this, ExpertDetailsActivity.class);
        intent.putExtra("expertId", expertId);
        intent.putExtra("expertName", expertDetails);
        intent.putExtra("expertImage", profilePic);
        startActivity(intent);
    }


    /**
     * dataPref must be stored before the request, because the course-details observer reads it
     * when the response arrives. The request uses only the slug, with a fixed 0L second argument.
     */
    private void onSearchItemClick(int type, String slug, long moduleId, long lessonId, long chapterId) {
        dataPref = new DataPref(type, slug, moduleId, lessonId, chapterId);
        moduleListViewModel.getCourseDetails(Utils.getHeaderMap(this), Utils.getQueryParamCME(slug, 0L));
    }

    /**
     * Analytics are logged first. Branches are checked in order: status "4", then INVITED, then
     * PASSED/FAILED/ENROLLED, then status "1"; any other combination does nothing. Any exception
     * shows an error toast and clears the deep-link preferences.
     */
    public void goToModuleListActivity(CourseDetails courseDetail) {

        try {
            AppConfigModel appApiModel = MidafenApplication.get(this).getAppApiModel();

            Utils.defaultFlurryEvent("OPEN_COURSE_CLK", mPref.getMobileNumber(), courseDetail.getId());
            // A null status throws here and ends in the catch block.
            if (courseDetail.getStatus().equals("4")) {
                Utils.showAlertDialog(this, getString(R.string.coming_soon));
                clearAllCmeDeepLinkPref();
            } else if ("INVITED".equalsIgnoreCase(courseDetail.getUserCourseStatus())) {
                Utils.showAlertDialog(this, getString(R.string.waiting_for_app_heading), appApiModel.getEnrollStatusInvitedMsg());
                clearAllCmeDeepLinkPref();
            } else if ("PASSED".equalsIgnoreCase(courseDetail.getUserCourseStatus()) ||
                    "FAILED".equalsIgnoreCase(courseDetail.getUserCourseStatus()) ||
                    "ENROLLED".equalsIgnoreCase(courseDetail.getUserCourseStatus())) {
                if (courseDetail.getId() == 99) {
                    // This course opens in the browser
                    Intent sintent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://conference-highlights.example/"));
                    startActivity(sintent);
                    clearAllCmeDeepLinkPref();
                } else {
                    // Only the ids deeper types need are written; a course tap (type 1) leaves any
                    // stored module, lesson or chapter untouched. Example: a lesson tap with
                    // module 5 and lesson 9 stores "5" and "9".
                    mPref.setCourseId(courseDetail.getId());
                    //To Set module, lesson & chapter IDs
                    switch (dataPref.getType()) {

                        case 2: {
                            mPref.setModule(String.valueOf(dataPref.getModuleId()));
                            break;
                        }

                        case 3: {
                            mPref.setModule(String.valueOf(dataPref.getModuleId()));
                            mPref.setLesson(String.valueOf(dataPref.getLessonId()));
                            break;
                        }

                        case 4: {
                            mPref.setModule(String.valueOf(dataPref.getModuleId()));
                            mPref.setLesson(String.valueOf(dataPref.getLessonId()));
                            mPref.setChapter(String.valueOf(dataPref.getChapterId()));
                            break;
                        }
                    }

                    Intent intent = new Intent(this, RevampedModuleListActivity.class);
                    intent.putExtra("courseId", courseDetail.getId());
                    intent.putExtra("courseName", courseDetail.getName());
                    intent.putExtra("courseSlug", courseDetail.getSlug());
                    intent.putExtra("isStructuredCourse", courseDetail.getIsStructured());
                    // canSetResult is true only for ENROLLED users, not for PASSED or FAILED.
                    intent.putExtra("canSetResult", ("ENROLLED".equalsIgnoreCase(courseDetail.getUserCourseStatus())));
                    startActivityForResult(intent, 3344);
                }
            } else if (courseDetail.getStatus().equals("1")) {
                Intent intent = new Intent(this, ExploreCourseDetailsActivity.class);
                // The full course is passed as a Gson JSON string, not as separate extras.
                intent.putExtra("courseDetails", new Gson().toJson(courseDetail));
                startActivity(intent);
                clearAllCmeDeepLinkPref();
            }
        } catch (Exception e) {
            showErrorToast();
            clearAllCmeDeepLinkPref();
        }
    }

    @Override
    public void showProgress() {
        progressBar.setVisibility(View.VISIBLE);
        // Blocking touches on the whole window stops further taps while a course load is in
        // progress.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
    }

    @Override
    public void hideProgress() {
        progressBar.setVisibility(View.GONE);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
    }

    /**
     * Called after every route except the module list, including the error path. The module-list
     * route does not clear these values.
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
