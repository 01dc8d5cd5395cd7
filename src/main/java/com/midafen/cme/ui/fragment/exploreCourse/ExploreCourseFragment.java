/*
 * Shows a paged, filterable list of courses and opens a course when its row is tapped. setUp asks
 * the injected presenter for page 1, and the presenter hands each page back through attachList.
 * Scrolling to the last row requests the next page. A result from the filter screen either
 * restores the unfiltered lists or starts a filtered request from page 1. The fragment keeps an
 * unfiltered set of lists that only grows and a filtered set that a first page replaces, and it
 * points the one CourseData shared with the adapter at one set or the other. lastPage, isLoading
 * and isFilterApplied coordinate paging, and tapping a row fetches course details with Retrofit to
 * choose between a dialog and a follow-on screen.
 */
package com.midafen.cme.ui.fragment.exploreCourse;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.midafen.cme.R;
import com.midafen.cme.application.MidafenApplication;
import com.midafen.cme.base.BaseActivity;
import com.midafen.cme.base.BaseFragment;
import com.midafen.cme.data.PreferenceManager;
import com.midafen.cme.injection.component.FragmentComponent;
import com.midafen.cme.model.ExploreCourses.CertificateProvider;
import com.midafen.cme.model.ExploreCourses.Course;
import com.midafen.cme.model.ExploreCourses.CourseData;
import com.midafen.cme.model.ExploreCourses.CourseExpert;
import com.midafen.cme.model.ExploreCourses.Expert;
import com.midafen.cme.model.ExploreCourses.ExploreCourseRequest;
import com.midafen.cme.model.ExploreCourses.Organization;
import com.midafen.cme.model.ExploreCourses.Specialities;
import com.midafen.cme.ui.activity.ExploreCourseExpertListActivity;
import com.midafen.cme.ui.activity.ExploreCourses.CourseFilterActivity;
import com.midafen.cme.ui.activity.ExploreCourses.ExploreCourseDetailsActivity;
import com.midafen.cme.ui.activity.navigationDrawer.HomeActivity;
import com.midafen.cme.ui.activity.revampedModuleList.model.CourseDetails;
import com.midafen.cme.ui.activity.revampedModuleList.model.CourseDetailsResponseData;
import com.midafen.cme.ui.activity.revampedModuleList.view.RevampedModuleListActivity;
import com.midafen.cme.ui.utils.ClickableViewPager;
import com.midafen.cme.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ExploreCourseFragment extends BaseFragment implements ExploreCourseView {
    /**
     * Request code for the filter screen; onActivityResult acts only on results that carry this
     * code.
     */
    private final int FILTER_ACTIVITY_REQ_CODE = 1112;

    @BindView(R.id.filterTV)
    TextView filterTV;

    @BindView(R.id.explore_course_recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.No_Course)
    TextView noCourseTV;

    @Inject
    ExploreCoursePresenter exploreCoursePresenter;

    @Inject
    PreferenceManager mPref;

    @BindView(R.id.progress_bar_explore_course)
    View progressBar;

    /**
     * Built in setUp around courseData, so swapping that object's lists and notifying this adapter
     * redraws the rows.
     */
    ExploreCourseAdapter myAdapter;
    /**
     * Ids sent with filtered requests, where an empty string means no organisation or speciality
     * filter. onActivityResult sets them, clearData empties them, and getFilterFetchData reuses
     * them for every later filtered page.
     */
    String specialityId = "", organizationId = "";
    /**
     * Unfiltered lists: attachList appends each unfiltered page to them and the shown code never
     * empties them, so they hold every page loaded so far and can be restored when a filter is
     * cleared.
     */
    List<Course> courses = new ArrayList<>();
    ArrayList<Specialities> specialities = new ArrayList<>();
    ArrayList<Organization> organizations = new ArrayList<>();
    /**
     * The single object the adapter renders; its three lists point either at the unfiltered lists
     * or at the filtered ones.
     */
    CourseData courseData = new CourseData();
    /**
     * Filter screen positions, where 0 means nothing chosen and n means index n - 1 of the lists
     * handed to that screen.
     */
    int lastOrganizationSelectedItemPosition = 0, lastSpecialitySelectedItemPosition = 0;
    /**
     * When isFromAdd is true, attachList leaves out of unfiltered pages any course whose status
     * contains ENROLLED, INVITED, PASSED or FAILED.
     */
    boolean filterIsCreditApplicable, filterIsInstanceCME, isFromAdd = false;
    /**
     * Scratch values of the scroll listener, rewritten on every scroll event that is not blocked
     * by isLoading.
     */
    private int totalItems;
    private int scrollOutItems;
    /**
     * Set in setUp to the opposite of isConference. While it is true, each attachList call reruns
     * setFilterView and may refresh the filter screen's lists.
     */
    private boolean isFirstAttempt;
    private boolean isConference;
    /**
     * Page number of the most recent request for the list now shown; fetchData and
     * getFilterFetchData increment it before they send.
     */
    private int lastPage = 1;
    /**
     * Holds the unfiltered page number while a filter is active, so clearing the filter resumes
     * unfiltered paging where it stopped.
     */
    private int unfilteredLastPage = 1;
    private boolean isFilterApplied = false;
    /**
     * True from the moment a page request is sent until attachList finishes; the scroll listener
     * sends nothing while it is set.
     */
    private boolean isLoading;
    /**
     * Last response received, whose page count bounds paging. The scroll listener reads it only
     * once isLoading is false, and that first happens at the end of attachList, after this field
     * is set.
     */
    private CourseData courseList;
    /**
     * Filtered lists: a first filtered page replaces them with copies, and later filtered pages
     * are appended.
     */
    ArrayList<Course> coursesFilter = new ArrayList<>();
    ArrayList<Specialities> specialitiesFilter = new ArrayList<>();
    ArrayList<Organization> organizationsFilter = new ArrayList<>();
    /**
     * Lists given to the filter screen and used to turn its returned positions into ids. They come
     * from a response whose specialities and organizations are both non-empty.
     */
    private ArrayList<Specialities> specialSpecialities = new ArrayList<>();
    private ArrayList<Organization> getOrganizationsFilterList = new ArrayList<>();
    /**
     * The course details request in flight, kept so that a later tap can cancel it.
     */
    private Call<CourseDetailsResponseData> courseDetailsCall;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only OK results from the filter screen are handled, while every result still reaches
        // super at the end.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == FILTER_ACTIVITY_REQ_CODE) {
                try {
                    if (data != null) {
                        // CLEAR_ALL first restores the unfiltered lists and zeroes the filter
                        // fields; the extras read below then overwrite the positions and flags.
                        if (data.getBooleanExtra("CLEAR_ALL", false))
                            clearData();

                        lastOrganizationSelectedItemPosition = data.getIntExtra("organisation_selected_pos", 0);
                        lastSpecialitySelectedItemPosition = data.getIntExtra("speciality_selected_pos", 0);
                        filterIsCreditApplicable = data.getBooleanExtra("filter_is_credit_applicable", false);
                        filterIsInstanceCME = data.getBooleanExtra("filter_instant_applicable", false);
                        isConference = data.getBooleanExtra("filter_is_conference", false);
                        // All defaults means no filter. The unfiltered lists and their page number
                        // come back. Example: unfiltered paging reached page 3, then a filter set
                        // unfilteredLastPage to 3 and lastPage to 1 and paged to 2; clearing sets
                        // lastPage back to 3, so the next scroll asks for page 4.
                        if (lastOrganizationSelectedItemPosition == 0 && lastSpecialitySelectedItemPosition == 0 && !filterIsCreditApplicable && !filterIsInstanceCME && !isConference) {
                            // Guarded so that clearing twice does not overwrite lastPage, which
                            // already belongs to the unfiltered list when no filter is on.
                            if (isFilterApplied) lastPage = unfilteredLastPage;
                            isFilterApplied = false;
                            courseData.setCourses(courses);
                            courseData.setSpecialities(specialities);
                            courseData.setOrganizations(organizations);
                            // The whole list has been swapped, so a full refresh is needed rather
                            // than a range insert.
                            myAdapter.notifyDataSetChanged();
                        } else {
                            // Positions from the filter screen treat 0 as none and n as list index
                            // n - 1, so position 3 selects index 2. The lookup reads the lists
                            // given to the filter screen. Any exception here, such as
                            // an out-of-range index, ends in showNoData().
                            String organizationID = lastOrganizationSelectedItemPosition > 0 ? String.valueOf(getOrganizationsFilterList.get(lastOrganizationSelectedItemPosition - 1).getId()) : "";
                            String specialityID = lastSpecialitySelectedItemPosition > 0 ? String.valueOf(specialSpecialities.get(lastSpecialitySelectedItemPosition - 1).getId()) : "";
                            organizationId = organizationID;
                            specialityId = specialityID;
                            // lastPage is reset here, so the filter starts from its first page;
                            // the unfiltered list's page comes back when the filter is cleared.
                            // attachList replaces the filtered lists
                            // only when lastPage is 1 and appends to them otherwise.
                            if (!isFilterApplied) unfilteredLastPage = lastPage;
                            lastPage = 1;
                            getFilterData(organizationID, specialityID, filterIsCreditApplicable, filterIsInstanceCME);
                        }
                    } else {
                        // An OK result without data only resets the filter state; it sends no
                        // request and does not change lastPage.
                        clearData();
                    }
                } catch (Exception e) {
                    showNoData();
                }
            }
        }
        // Runs for every request code and result code, including the ones handled above.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void inject(FragmentComponent fragmentComponent) {
        // Fills the injected presenter and preference fields, which setUp and the request builders
        // read.
        fragmentComponent.inject(this);
    }

    @Override
    protected void attachView() {
        // Registers this fragment as the view to which the presenter delivers pages through
        // attachList.
        exploreCoursePresenter.attachView(this);
    }

    @Override
    protected void detachPresenter() {
        exploreCoursePresenter.detachView();
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_explore_courses;
    }

    @Override
    public void setUp() {
        // Read once here; every later attachList call uses this value to decide whether to drop
        // courses the user already has.
        isFromAdd = mPref.getIsFromAdd();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        myAdapter = new ExploreCourseAdapter(getContext(), courseData);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(myAdapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // The isLoading guard stops repeated scroll events from sending the same page
                // request twice while one is still in flight.
                if (!isLoading) {
                    totalItems = linearLayoutManager.getItemCount();
                    scrollOutItems = linearLayoutManager.findLastVisibleItemPosition();
                    // Fires when the last row is visible. Example: with 20 rows, it fires when
                    // position 19 is the last one visible.
                    if (scrollOutItems == totalItems - 1) {
                        // Page count comes from the latest response. With no filter, fetchData
                        // asks for the next unfiltered page; with a filter, getFilterFetchData
                        // reuses the stored ids and flags. Once lastPage reaches the count,
                        // neither branch runs.
                        if (courseList.getPageCount() > lastPage && !isFilterApplied) {
                            isLoading = true;
                            fetchData();
                        } else if (isFilterApplied && courseList.getPageCount() > lastPage) {
                            isLoading = true;
                            getFilterFetchData(organizationId, specialityId, filterIsCreditApplicable, filterIsInstanceCME);
                        }
                    }
                }
            }
        });

        // When isConference is set, the filter label is renamed and hidden, so the conference list
        // offers no filter.
        isFirstAttempt = !isConference;
        if (isConference) {
            filterTV.setText(R.string.conference);
            filterTV.setVisibility(View.GONE);
        }
        // First request: page 1 with empty organisation, speciality and credit values.
        ExploreCourseRequest exploreCourseRequest = new ExploreCourseRequest();
        exploreCourseRequest.setIsCreditApplicable("");
        exploreCourseRequest.setOrganizationId("");
        exploreCourseRequest.setPage(1);
        exploreCourseRequest.setConference(isConference);
        exploreCourseRequest.setSpecialityId("");
        exploreCourseRequest.setAccessToken(mPref.getAccessToken());

        // Set before sending so the scroll listener cannot request page 2 before page 1 arrives.
        isLoading = true;
        exploreCoursePresenter.exploreCourse(exploreCourseRequest, isConference);
    }

    @Override
    public void showProgress() {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        // Checked for null because this can run after the view is gone. It also hides the host's
        // progress, which requires the host to be HomeActivity or the cast throws.
        if (progressBar != null)
            progressBar.setVisibility(View.GONE);
        if(getActivity()!=null)
            ((HomeActivity) getActivity()).hideProgress();
    }

    /**
     * Wires the filter label: a tap logs analytics inside a try block so that a logging error
     * cannot stop navigation, then opens the filter screen with the current choices.
     */
    private void setFilterView() {
        filterTV.setOnClickListener(view -> {
            try {
                HashMap<String, Object> weMap = new HashMap<>();
                weMap.put("USER_ID", mPref.getUserId());
                weMap.put("MOBILE_NUMBER", mPref.getMobileNumber());
                Utils.webEngageAnalytics(MidafenApplication.weAnalytics, "CORE_CME_FILTER", weMap);
                Utils.defaultFlurryEvent("FILTER_ALL_CME_CLK", mPref.getMobileNumber());
            } catch (Exception e) {
                e.printStackTrace();
            }

            // These keys match the ones onActivityResult reads back, so the filter screen reopens
            // showing the current choices and returns them under the same names.
            Intent filterIntent = new Intent(getActivity(), CourseFilterActivity.class);
            filterIntent.putExtra("speciality_selected_pos", lastSpecialitySelectedItemPosition);
            filterIntent.putExtra("organisation_selected_pos", lastOrganizationSelectedItemPosition);
            filterIntent.putExtra("filter_is_credit_applicable", filterIsCreditApplicable);
            filterIntent.putExtra("filter_instant_applicable", filterIsInstanceCME);
            filterIntent.putExtra("filter_is_conference", isConference);
            // The positions the filter screen returns index into these two lists, and
            // onActivityResult looks ids up in the same lists.
            filterIntent.putExtra("speciality_list", specialSpecialities);
            filterIntent.putExtra("organisation_list", getOrganizationsFilterList);
            startActivityForResult(filterIntent, FILTER_ACTIVITY_REQ_CODE);
        });

    }

    /**
     * Puts the unfiltered lists back on screen if a filter was on, and zeroes the positions, the
     * credit flag and the ids. isFilterApplied and lastPage stay as they are, and onActivityResult
     * then reads the returned extras to decide them.
     */
    public void clearData() {
        if (isFilterApplied) {
            noCourseTV.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            courseData.setCourses(courses);
            courseData.setSpecialities(specialities);
            courseData.setOrganizations(organizations);
            myAdapter.notifyDataSetChanged();
        }
        lastOrganizationSelectedItemPosition = 0;
        lastSpecialitySelectedItemPosition = 0;
        filterIsCreditApplicable = false;
        organizationId = "";
        specialityId = "";
    }

    @Override
    public void attachList(CourseData courseData) {
        if (isFirstAttempt) {
            // Both lists must be non-empty; otherwise the filter lists from an earlier response
            // stay in place.
            if (courseData.getSpecialities().size() != 0 && courseData.getOrganizations().size() != 0) {
                specialSpecialities = courseData.getSpecialities();
                getOrganizationsFilterList = courseData.getOrganizations();
            }
            // Rerunning only replaces the click listener on the filter label.
            setFilterView();
        }

        // Stored before the count check, so the scroll listener's page count matches this response
        // even when it has no courses.
        courseList = courseData;
        // A response with a count of zero shows the empty state, and isLoading is still cleared
        // below.
        if (courseData.getCount() > 0) {
            if (isFilterApplied) {
                // A first filtered page replaces the filtered lists with new copies, so appending
                // later pages does not change the response's own lists.
                if (lastPage == 1) {
                    coursesFilter = new ArrayList<>(courseList.getCourses());
                    specialitiesFilter = new ArrayList<>(courseList.getSpecialities());
                    organizationsFilter = new ArrayList<>(courseList.getOrganizations());
                    this.courseData.setCourses(coursesFilter);
                    this.courseData.setSpecialities(specialitiesFilter);
                    this.courseData.setOrganizations(organizationsFilter);
                    myAdapter.notifyDataSetChanged();
                } else {
                    coursesFilter.addAll(courseList.getCourses());
                    specialitiesFilter.addAll(courseList.getSpecialities());
                    organizationsFilter.addAll(courseList.getOrganizations());
                    this.courseData.setCourses(coursesFilter);
                    this.courseData.setSpecialities(specialitiesFilter);
                    this.courseData.setOrganizations(organizationsFilter);

                    myAdapter.notifyDataSetChanged();
                }
            } else {
                // oldSize and newSize describe where the new rows start and how many there are,
                // for notifyItemRangeInserted.
                int oldSize, newSize = 0;
                // Example: courses holds 20, and a page of 10 has 3 statuses containing ENROLLED.
                // Then 7 courses are added, size becomes 27, oldSize is 27 - 7 = 20, and newSize
                // is 7. The check uses contains, so prefixed statuses such as
                // ENROLLEDSTATUS-PASSED match too.
                if (isFromAdd) {
                    int addSize = 0;
                    for (Course course : courseData.getCourses()) {
                        String enrollStatus = course.getStatus();
                        if (enrollStatus.contains("ENROLLED") || enrollStatus.contains("INVITED") || enrollStatus.contains("PASSED") || enrollStatus.contains("FAILED")) {
                            continue;
                        } else {
                            courses.add(course);
                            addSize++;
                        }
                    }
                    oldSize = courses.size() - addSize;
                    newSize = addSize;
                } else {
                    oldSize = courses.size();
                    courses.addAll(courseData.getCourses());
                    newSize = courseData.getCourses().size();
                }
                // Specialities and organizations are appended for every unfiltered page, without
                // the isFromAdd check applied to courses.
                specialities.addAll(courseData.getSpecialities());
                organizations.addAll(courseData.getOrganizations());
                this.courseData.setCourses(courses);
                this.courseData.setSpecialities(specialities);
                this.courseData.setOrganizations(organizations);
                // Only the appended rows are announced, so rows already on screen keep their
                // positions and are not rebound.
                myAdapter.notifyItemRangeInserted(oldSize, newSize);
            }

            if (isFromAdd) {
                for (int i = 0; i < this.courseData.getCourses().size(); i++) {
                    String enrollStatus = this.courseData.getCourses().get(i).getStatus();
                    if (!enrollStatus.contains("ENROLLEDSTATUS-ENROLLED") && !enrollStatus.contains("ENROLLEDSTATUS-INVITED")
                            && !enrollStatus.contains("ENROLLEDSTATUS-PASSED")) {
                        enrollStatus.contains("ENROLLEDSTATUS-FAILED");
                    }
                }
            }
            // A page with courses undoes any earlier empty state.
            noCourseTV.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        } else {
            showNoData();
        }
        // Lets the scroll listener request the next page once the user reaches the bottom again.
        isLoading = false;
    }

    /**
     * Requests the next unfiltered page. lastPage is incremented before the request is built, so
     * the page sent is one more than the last one received.
     */
    public void fetchData() {
        lastPage++;
        isFilterApplied = false;
        ExploreCourseRequest exploreCourseRequest = new ExploreCourseRequest();
        exploreCourseRequest.setIsCreditApplicable("");
        exploreCourseRequest.setOrganizationId("");
        exploreCourseRequest.setPage(lastPage);
        exploreCourseRequest.setSpecialityId("");
        exploreCourseRequest.setAccessToken(mPref.getAccessToken());
        exploreCoursePresenter.exploreCourse(exploreCourseRequest, isConference);
    }

    /**
     * Sends a filtered request for the current lastPage, which onActivityResult has just set to 1,
     * so attachList replaces the filtered lists.
     */
    public void getFilterData(String organizationID, String specialityID, boolean filterIsCreditApplicable, boolean filterIsCME) {

        isFilterApplied = true;
        ExploreCourseRequest exploreCourseRequest = new ExploreCourseRequest();
        // A flag that is off is sent as an empty string rather than "false".
        exploreCourseRequest.setIsCreditApplicable(filterIsCreditApplicable ? "true" : "");
        exploreCourseRequest.setIsOpenApplicable(filterIsCME ? "true" : "");
        exploreCourseRequest.setOrganizationId(organizationID);
        exploreCourseRequest.setPage(lastPage);
        exploreCourseRequest.setConference(isConference);
        exploreCourseRequest.setSpecialityId(specialityID);
        exploreCourseRequest.setAccessToken(mPref.getAccessToken());

        exploreCoursePresenter.exploreCourse(exploreCourseRequest, isConference);
    }

    public void getInstantFilterData(int isInstant) {

    }

    /**
     * Requests the next filtered page with the stored ids and flags; the increment before building
     * the request makes it one past the last page.
     */
    void getFilterFetchData(String organizationID, String specialityID, boolean filterIsCreditApplicable, boolean filterIsCME) {
        isFilterApplied = true;
        isLoading = true;
        lastPage++;
        ExploreCourseRequest exploreCourseRequest = new ExploreCourseRequest();
        exploreCourseRequest.setIsCreditApplicable(filterIsCreditApplicable ? "true" : "");
        exploreCourseRequest.setIsOpenApplicable(filterIsCME ? "true" : "");
        exploreCourseRequest.setOrganizationId(organizationID);
        exploreCourseRequest.setPage(lastPage);
        exploreCourseRequest.setConference(isConference);
        exploreCourseRequest.setSpecialityId(specialityID);
        exploreCourseRequest.setAccessToken(mPref.getAccessToken());
        exploreCoursePresenter.exploreCourse(exploreCourseRequest, isConference);
    }

    /**
     * Hides the list and shows the empty-state text; the lists themselves are not touched.
     */
    void showNoData() {
        recyclerView.setVisibility(View.GONE);
        noCourseTV.setVisibility(View.VISIBLE);
    }

    /**
     * Binds rows from the shared CourseData. The fragment swaps that object's lists, so every
     * change must be followed by a notify call.
     */
    class ExploreCourseAdapter extends RecyclerView.Adapter<ExploreCourseAdapter.ExploreCourseViewHolder> {

        /**
         * The same object as the fragment's courseData field, so it reflects whichever lists are
         * set on it.
         */
        private final CourseData courseList;
        private Context context;

        public ExploreCourseAdapter(Context context, CourseData courseList) {
            this.courseList = courseList;
            this.context = context;
        }

        @NonNull
        @Override
        public ExploreCourseAdapter.ExploreCourseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.explore_course_item, parent, false);
            return new ExploreCourseViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ExploreCourseAdapter.ExploreCourseViewHolder holder, int position) {
            holder.courseNameTV.setText(courseList.getCourses().get(position).getName());
            holder.descriptionTV.setText(courseList.getCourses().get(position).getDescription());

            if (courseList.getCourses().get(position).getIsCreditPointsApplicable()) {
                holder.creditApplicableRL.setVisibility(View.VISIBLE);
            } else
                holder.creditApplicableRL.setVisibility(View.GONE);

            // Hidden first because holders are reused; only the branches below show it again.
            holder.courseStatusTV.setVisibility(View.GONE);
            // Checked in order: enrolled, passed, invited, course status "4" as coming soon, then
            // an exact match for failed. Example: "ENROLLEDSTATUS-PASSED" shows Passed. A
            // non-empty status that matches none of these leaves the label hidden.
            if (!TextUtils.isEmpty(courseList.getCourses().get(position).getUserCourseStatus())) {
                if (courseList.getCourses().get(position).getUserCourseStatus().contains("ENROLLEDSTATUS-ENROLLED")) {
                    holder.courseStatusTV.setVisibility(View.VISIBLE);
                    holder.courseStatusTV.setText("Enrolled");
                    holder.courseStatusTV.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
                } else if (courseList.getCourses().get(position).getUserCourseStatus().contains("ENROLLEDSTATUS-PASSED")) {
                    holder.courseStatusTV.setVisibility(View.VISIBLE);
                    holder.courseStatusTV.setText("Passed");
                    holder.courseStatusTV.setTextColor(getResources().getColor(R.color.passed));
                } else if (courseList.getCourses().get(position).getUserCourseStatus().contains("ENROLLEDSTATUS-INVITED")) {
                    holder.courseStatusTV.setVisibility(View.VISIBLE);
                    holder.courseStatusTV.setText("Invited");
                    holder.courseStatusTV.setTextColor(getResources().getColor(R.color.enrollment_requested));
                } else if (courseList.getCourses().get(position).getStatus().equals("4")) {
                    holder.courseStatusTV.setVisibility(View.VISIBLE);
                    holder.courseStatusTV.setText("Coming soon");
                    holder.courseStatusTV.setTextColor(getResources().getColor(R.color.enrollment_requested));
                } else if (courseList.getCourses().get(position).getUserCourseStatus().equals("ENROLLEDSTATUS-FAILED")) {
                    holder.courseStatusTV.setVisibility(View.VISIBLE);
                    holder.courseStatusTV.setText("Failed");
                    holder.courseStatusTV.setTextColor(getResources().getColor(R.color.enrollment_requested));
                }
            } else if ("4".equals(courseList.getCourses().get(position).getStatus())) {
                holder.courseStatusTV.setVisibility(View.VISIBLE);
                holder.courseStatusTV.setText("Coming soon");
                holder.courseStatusTV.setTextColor(getResources().getColor(R.color.enrollment_requested));
            }

            // Clears the image so a reused row does not show the previous course's picture while
            // Glide loads the new one, starting with a 5% thumbnail.
            holder.imageButton.setImageResource(android.R.color.transparent);
            Glide.with(ExploreCourseFragment.this).load(courseList.getCourses().get(position).getImage()).thumbnail(0.05f).centerCrop().into(holder.imageButton);

            // Runs even when the new course has no organizations, so such a row does not keep
            // rotating the previous course's providers.
            if (holder.timer != null) {
                holder.timer.cancel();
                holder.timer = null;
            }
            // Builds one pager page per organisation of the course, from that organisation's name
            // and image.
            if (courseList.getCourses().get(position).getCourseOrganizations().size() >= 1) {
                List<CertificateProvider> certificateProvidersTemp = new ArrayList<>();
                if (courseList.getCourses().get(position) != null) {
                    certificateProvidersTemp.clear();
                    for (int i = 0; i < courseList.getCourses().get(position).getCourseOrganizations().size(); i++) {
                        CertificateProvider certificateProvider = new CertificateProvider();
                        certificateProvider.setName(courseList.getCourses().get(position).getCourseOrganizations().get(i).getName());
                        certificateProvider.setImage(courseList.getCourses().get(position).getCourseOrganizations().get(i).getImage());
                        certificateProvidersTemp.add(certificateProvider);
                    }
                    ImageAdapter imageAdapter = new ImageAdapter(getContext(), certificateProvidersTemp);
                    holder.viewPagerCertificate.setAdapter(imageAdapter);

                    // Rotates the certificate providers every five seconds
                    TimerTask doAsynchronousTask = new TimerTask() {
                        @Override
                        public void run() {
                            // The Timer runs on its own thread, so post moves setCurrentItem onto
                            // the UI thread. Example: with 3 providers on item 2, (2 + 1) % 3
                            // gives 0 and the pager wraps to the start.
                            holder.viewPagerCertificate.post(() -> holder.viewPagerCertificate.setCurrentItem((holder.viewPagerCertificate.getCurrentItem() + 1) % certificateProvidersTemp.size()));
                        }
                    };
                    // Each bind cancels the holder's previous Timer before starting a new one.
                    holder.timer = new Timer();
                    // The first move comes 5000 ms after binding, then one every 5000 ms until the
                    // holder is bound again.
                    holder.timer.schedule(doAsynchronousTask, 5000, 5000);

                }
            }

            // The number of experts decides which of the three expert slots and the more button
            // are shown below.
            int noOfExperts = courseList.getCourses().get(position).getCourseExperts().size();

            if (noOfExperts > 0) {
                holder.moreButton.setVisibility(View.VISIBLE);

                // On tap, copies the course's experts at this bind position into Expert objects
                // and opens the expert list screen with them.
                holder.moreButton.setOnClickListener(v -> {
                    List<CourseExpert> courseExperts = courseList.getCourses().get(position).getCourseExperts();
                    List<Expert> experts = new ArrayList<>();
                    experts.clear();
                    for (int i = 0; i < courseExperts.size(); i++) {
                        experts.add(new Expert(courseExperts.get(i).getProfilePic(), courseExperts.get(i).getName(), courseExperts.get(i).getQualification()));
                    }

                    Intent expertListIntent = new Intent(context, ExploreCourseExpertListActivity.class);
                    expertListIntent.putParcelableArrayListExtra("experts", (ArrayList<? extends Parcelable>) experts);
                    startActivity(expertListIntent);
                });
            }

            // Every expert view is reset first because holders are reused. The click listener set
            // above stays attached even when the button ends up hidden.
            holder.expertContainer.setVisibility(View.GONE);
            holder.moreButton.setVisibility(View.INVISIBLE);
            holder.expert1.setVisibility(View.INVISIBLE);
            holder.expert2.setVisibility(View.INVISIBLE);
            holder.expert3.setVisibility(View.INVISIBLE);
            holder.expert1Name.setVisibility(View.INVISIBLE);
            holder.expert2Name.setVisibility(View.INVISIBLE);
            holder.expert3Name.setVisibility(View.INVISIBLE);

            if (noOfExperts > 0) {
                holder.expertContainer.setVisibility(View.VISIBLE);
                // Example: with 5 experts, three slots are filled and the button reads "+2 more".
                // With exactly 3 experts, no button is shown.
                if (noOfExperts >= 4) {
                    holder.moreButton.setVisibility(View.VISIBLE);
                    holder.moreButton.setText("+" + (courseList.getCourses().get(position).getCourseExperts().size() - 3) + " more");
                }
                if (noOfExperts >= 3) {
                    holder.expert3.setVisibility(View.VISIBLE);
                    holder.expert3Name.setVisibility(View.VISIBLE);
                    Glide.with(ExploreCourseFragment.this).load(courseList.getCourses().get(position).getCourseExperts().get(2).getProfilePic()).placeholder(R.drawable.ic_doctor).into(holder.expert3);
                    holder.expert3Name.setText(courseList.getCourses().get(position).getCourseExperts().get(2).getName());
                }
                if (noOfExperts >= 2) {
                    holder.expert2.setVisibility(View.VISIBLE);
                    holder.expert2Name.setVisibility(View.VISIBLE);
                    Glide.with(ExploreCourseFragment.this).load(courseList.getCourses().get(position).getCourseExperts().get(1).getProfilePic()).placeholder(R.drawable.ic_doctor).into(holder.expert2);
                    holder.expert2Name.setText(courseList.getCourses().get(position).getCourseExperts().get(1).getName());
                }

                // Any course with at least one expert fills the first slot.
                holder.expert1.setVisibility(View.VISIBLE);
                holder.expert1Name.setVisibility(View.VISIBLE);
                Glide.with(ExploreCourseFragment.this).load(courseList.getCourses().get(position).getCourseExperts().get(0).getProfilePic()).placeholder(R.drawable.ic_doctor).into(holder.expert1);
                holder.expert1Name.setText(courseList.getCourses().get(position).getCourseExperts().get(0).getName());
            }
        }

        @Override
        public int getItemCount() {
            // Returns 0 when the data or its course list is null.
            return courseList != null && courseList.getCourses() != null ? courseList.getCourses().size() : 0;
        }

        /**
         * Pager adapter for certificate providers. Each page is inflated when the pager asks for
         * it and removed when the pager destroys it.
         */
        class ImageAdapter extends PagerAdapter {
            Context mContext;
            LayoutInflater mLayoutInflater;
            List<CertificateProvider> certificateProviders;

            private ImageAdapter(Context context, List<CertificateProvider> certificateProviders) {
                mContext = context;
                mLayoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                this.certificateProviders = certificateProviders;
            }

            @Override
            public int getCount() {
                return certificateProviders.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // instantiateItem returns the page view itself as its key, so identity comparison
                // is enough.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View itemView = mLayoutInflater.inflate(R.layout.scrollable_certifier, container, false);
                ImageView imageView = itemView.findViewById(R.id.certificate_image);
                TextView certificateProviderName = itemView.findViewById(R.id.certificateProviderTV);
                Glide.with(ExploreCourseFragment.this).load(certificateProviders.get(position).getImage()).thumbnail(0.05f).into(imageView);
                certificateProviderName.setText(certificateProviders.get(position).getName());

                // The page is added to the container before it is returned, which is what the
                // pager expects from instantiateItem.
                container.addView(itemView);

                return itemView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // The cast requires the root of the scrollable_certifier layout to be a
                // FrameLayout.
                container.removeView((FrameLayout) object);
            }
        }

        /**
         * Holds a row's views and its own rotation timer, which onBindViewHolder replaces on every
         * bind.
         */
        class ExploreCourseViewHolder extends RecyclerView.ViewHolder {
            private ImageView imageButton;
            private View expertContainer;
            private ImageView expert1, expert2, expert3;
            private TextView expert1Name, expert2Name, expert3Name;
            private Button moreButton;
            private ClickableViewPager viewPagerCertificate;
            private TextView descriptionTV, courseNameTV, courseStatusTV;
            private RelativeLayout creditApplicableRL;
            private Timer timer;

            private ExploreCourseViewHolder(View itemView) {
                super(itemView);

                imageButton = itemView.findViewById(R.id.introVideo);
                expertContainer = itemView.findViewById(R.id.expert_container);
                expert1 = itemView.findViewById(R.id.expert1);
                expert2 = itemView.findViewById(R.id.expert2);
                expert3 = itemView.findViewById(R.id.expert3);
                expert1Name = itemView.findViewById(R.id.expert1_name);
                expert2Name = itemView.findViewById(R.id.expert2_name);
                expert3Name = itemView.findViewById(R.id.expert3_name);
                moreButton = itemView.findViewById(R.id.expert4);
                viewPagerCertificate = itemView.findViewById(R.id.recycler_view_certifiers);
                descriptionTV = itemView.findViewById(R.id.smallDescTV);
                courseNameTV = itemView.findViewById(R.id.courseNameTV);
                courseStatusTV = itemView.findViewById(R.id.courseStatusTV);
                creditApplicableRL = itemView.findViewById(R.id.creditApplicableRL);
                // The pager takes the row's touches, so it gets its own click handler that leads
                // to the same course page as the row.
                viewPagerCertificate.setOnViewPagerClickListener(new ClickableViewPager.OnClickListener() {
                    @Override
                    public void onViewPagerClick(ViewPager viewPager) {
                        // The position is read when the click happens, so a row that has moved
                        // since binding opens its current course.
                        goToCoursePage(getAdapterPosition());
                    }
                });

                itemView.setOnClickListener(view -> goToCoursePage(getAdapterPosition()));

            }

            /**
             * Does nothing for NO_POSITION. Otherwise it logs analytics inside a try block, shows
             * a coming-soon dialog for status "4" or a waiting dialog for invited users, and in
             * every other case fetches the course details.
             */
            void goToCoursePage(int pos) {
                if (pos == RecyclerView.NO_POSITION)
                    return;

                try {
                    HashMap<String, Object> weMap = new HashMap<>();
                    weMap.put("USER_ID", mPref.getUserId());
                    weMap.put("MOBILE_NUMBER", mPref.getMobileNumber());
                    weMap.put("CME_ID", courseList.getCourses().get(pos).getId());
                    weMap.put("CME_NAME", courseList.getCourses().get(pos).getName());
                    Utils.webEngageAnalytics(MidafenApplication.weAnalytics, "CORE_CME_ADD_TERM", weMap);
                    Utils.defaultFlurryEvent("OPEN_COURSE_CLK", mPref.getMobileNumber(), courseList.getCourses().get(pos).getId());
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (courseList.getCourses().get(pos).getStatus().equals("4"))
                    Utils.showAlertDialog(getActivity(), getString(R.string.coming_soon));
                else {
                    if (!TextUtils.isEmpty(courseList.getCourses().get(pos).getUserCourseStatus()) && courseList.getCourses().get(pos).getUserCourseStatus().contains("ENROLLEDSTATUS-INVITED")) {
                        // The message comes from the host BaseActivity's app config; without a
                        // host, no dialog is shown.
                        if (getActivity() != null)
                            Utils.showAlertDialog(getActivity(), getString(R.string.waiting_for_app_heading), ((BaseActivity) getActivity()).appConfigModel.getEnrollStatusInvitedMsg());
                    } else
                        goToWeeklyCourseActivity(courseList.getCourses().get(pos).getSlug(), courseList.getCourses().get(pos).getId());
                }
            }
        }

        /**
         * Fetches full details for the slug and picks a dialog or the next screen from the
         * returned statuses, with progress shown until a response arrives.
         */
        private void goToWeeklyCourseActivity(String courseSlug, int courseId) {
            // Cancelling the earlier call means only the latest tap can navigate. Retrofit reports
            // a cancelled call through onFailure, which returns early for it.
            if (courseDetailsCall != null)
                courseDetailsCall.cancel();
            showProgress();
            courseDetailsCall = Utils.initializeRetro().getCourseDetailsV3(Utils.getHeaderMap(getActivity()), Utils.getQueryParamCME(courseSlug, 0L));

            courseDetailsCall.enqueue(new Callback<CourseDetailsResponseData>() {
                @Override
                public void onResponse(Call<CourseDetailsResponseData> call, Response<CourseDetailsResponseData> response) {
                    // Only a successful response with a body and course details is handled here; a
                    // 401 and other errors take the branches below.
                    if (response.isSuccessful() && response.body() != null && response.body().getCourseDetails() != null) {
                        // A null context means the fragment has been detached; nothing is started,
                        // but progress is still hidden below.
                        if (getContext() != null) {
                            CourseDetails courseDetails = response.body().getCourseDetails();
                            // Saved before the status checks, so they are written even when a
                            // dialog is shown instead of a new screen.
                            mPref.setCourseId(courseDetails.getId());
                            mPref.setIsStructureCourse(courseDetails.getIsStructured());
                            mPref.setSlugForQuiz(courseDetails.getSlug());
                            if (courseDetails.getStatus().equals("4")) {
                                Utils.showAlertDialog(getActivity(), getString(R.string.coming_soon));
                            } else {
                                // These statuses are plain words compared ignoring case, unlike
                                // the ENROLLEDSTATUS- prefixed strings checked in the list.
                                if ("INVITED".equalsIgnoreCase(courseDetails.getUserCourseStatus())) {
                                    Utils.showAlertDialog(getActivity(), getString(R.string.waiting_for_app_heading), MidafenApplication.appConfigModel.getEnrollStatusInvitedMsg());
                                } else if (!"PASSED".equalsIgnoreCase(courseDetails.getUserCourseStatus())
                                        && !"FAILED".equalsIgnoreCase(courseDetails.getUserCourseStatus())
                                        && !"ENROLLED".equalsIgnoreCase(courseDetails.getUserCourseStatus())) {
                                    // For a user who is not invited, enrolled, passed or failed,
                                    // only course status "1" opens the details screen, with the
                                    // details passed as JSON. Other statuses open nothing.
                                    if (courseDetails.getStatus().equals("1")) {
                                        Intent goTuExploreDetailedCourseActivity = new Intent(getContext(), ExploreCourseDetailsActivity.class);
                                        goTuExploreDetailedCourseActivity.putExtra("courseDetails", new Gson().toJson(courseDetails));
                                        startActivity(goTuExploreDetailedCourseActivity);
                                    }
                                } else {
                                    // An enrolled, passed or failed user is sent to the module
                                    // list, except that course id 99 opens an external page with
                                    // ACTION_VIEW.
                                    if (courseDetails.getId() == 99) {
                                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://partner-portal.example/"));
                                        startActivity(intent);
                                    } else {
                                        Intent intent = new Intent(getContext(), RevampedModuleListActivity.class);
                                        intent.putExtra("courseId", courseDetails.getId());
                                        intent.putExtra("courseName", courseDetails.getName());
                                        intent.putExtra("courseSlug", courseDetails.getSlug());
                                        intent.putExtra("isStructuredCourse", courseDetails.getIsStructured());
                                        // True only when the status is ENROLLED, ignoring case.
                                        intent.putExtra("canSetResult", "ENROLLED".equalsIgnoreCase(courseDetails.getUserCourseStatus()));
                                        // Started from the host activity, so that activity's
                                        // onActivityResult, not this fragment's, receives request
                                        // code 3344.
                                        if (getActivity() != null)
                                            getActivity().startActivityForResult(intent, 3344);
                                    }
                                }
                            }
                        }
                    } else if (response.code() == 401) {
                        // A 401 ends the session through logOut.
                        logOut();
                    } else {
                        // The toast appears only when no slug is stored, but module and chapter
                        // are cleared on every error response.
                        if (TextUtils.isEmpty(mPref.getSlug()))
                            showErrorToast();
                        mPref.setModule(null);
                        mPref.setChapter(null);
                    }
                    // Runs for every response, including the 401 path and a detached fragment.
                    hideProgress();
                }

                @Override
                public void onFailure(Call<CourseDetailsResponseData> call, Throwable t) {
                    if (call.isCanceled())
                        return;
                    // Unlike the error-response path, a network failure shows the toast whatever
                    // slug is stored.
                    mPref.setModule(null);
                    mPref.setChapter(null);
                    hideProgress();
                    showErrorToast();

                }
            });
        }
    }
}
