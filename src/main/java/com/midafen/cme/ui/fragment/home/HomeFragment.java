/*
 * Drives the home screen's course area. It asks the presenter for the user's enrolled and
 * completed courses and shows them either as a swipeable one-card carousel with a page counter or
 * as a vertical list. It then lists enrolled surveys and asks for featured courses, dropping any
 * the user is already enrolled in. Course taps pass through handleCourseClick and
 * goToWeeklyCourseActivity, which fetches course details and routes by status to the module list,
 * a details page or an alert. A pending deep-link slug and a pending reward id stored in
 * preferences are consumed when the list arrives. A photo flow gated by a course's isFrEnabled
 * flag runs through TakeImageActivity, cropping and a presenter upload, with the shared dialog
 * field and bitmap carrying state between steps.
 */
package com.midafen.cme.ui.fragment.home;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.cardview.widget.CardView;
import androidx.core.content.FileProvider;
import androidx.core.view.ViewCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.midafen.cme.R;
import com.midafen.cme.adapters.EnrolledCourseAdapter;
import com.midafen.cme.adapters.GetSlug;
import com.midafen.cme.application.MidafenApplication;
import com.midafen.cme.base.BaseActivity;
import com.midafen.cme.base.BaseFragment;
import com.midafen.cme.data.PreferenceManager;
import com.midafen.cme.injection.component.FragmentComponent;
import com.midafen.cme.model.ConfirmHonorium;
import com.midafen.cme.model.ExploreCourses.CertificateProvider;
import com.midafen.cme.model.Hononrium;
import com.midafen.cme.model.HomeNew.Course;
import com.midafen.cme.model.HomeNew.HomeDetails;
import com.midafen.cme.model.survey.SurveyDetail;
import com.midafen.cme.services.ApiService;
import com.midafen.cme.ui.activity.ExploreCourses.ExploreCourseDetailsActivity;
import com.midafen.cme.ui.activity.HonorariumAcceptedActivity;
import com.midafen.cme.ui.activity.TakeImageActivity;
import com.midafen.cme.ui.activity.navigationDrawer.HomeActivity;
import com.midafen.cme.ui.activity.polls.PollListActivity;
import com.midafen.cme.ui.activity.revampedModuleList.model.CourseDetails;
import com.midafen.cme.ui.activity.revampedModuleList.model.CourseDetailsResponseData;
import com.midafen.cme.ui.activity.revampedModuleList.view.RevampedModuleListActivity;
import com.midafen.cme.ui.utils.ClickableViewPager;
import com.midafen.cme.utils.Utils;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as the HomeView the presenter reports to, the pull-to-refresh listener, the click listener
 * for the featured-course chevrons and the GetSlug callback that EnrolledCourseAdapter uses to
 * open a course.
 */
public class HomeFragment extends BaseFragment implements HomeView, SwipeRefreshLayout.OnRefreshListener, View.OnClickListener, GetSlug {

    /**
     * Preference store holding the pending deep-link slug, the reward id, the access token and
     * user details read throughout; several paths clear its slug once it has been consumed.
     */
    @Inject
    PreferenceManager mPref;

    /**
     * Used directly for the honorarium confirmation and handed to CertificateErrorDialog; course
     * details go through a separate client obtained from Utils.initializeRetro.
     */
    @Inject
    ApiService apiService;

    @BindView(R.id.ll_course_enrolled)
    LinearLayout llCourseEnrolled;

    @BindView(R.id.recycler_course_detail)
    RecyclerView myCourseRecycler;

    @BindView(R.id.next)
    TextView next;

    @BindView(R.id.previous)
    TextView previous;

    @BindView(R.id.progress_bar)
    LinearLayout progressBar;

    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.recycler_survey)
    RecyclerView surveyRecycler;

    @BindView(R.id.textContent)
    TextView textContent;

    @BindView(R.id.tab_layout)
    TabLayout tabLayout;

    @BindView(R.id.llPreviousNext)
    RelativeLayout llPreviousNext;

    @BindView(R.id.llParent)
    LinearLayout llParent;

    @BindView(R.id.no_enrolled_course_txt)
    TextView noCourseTxt;

    @BindView(R.id.add_course_btn)
    TextView addCourseBtn;

    @BindView(R.id.home_root)
    NestedScrollView homeRoot;

    @BindView(R.id.lottieNoCME)
    LottieAnimationView lottieNoCME;

    @BindView(R.id.updateLayout)
    LinearLayout updateLayout;

    @BindView(R.id.updateMsgTV)
    TextView updateMsgTV;

    /**
     * Loads the course lists, the featured courses and the photo upload, and reports back through
     * HomeView methods such as setHomeData and setFeaturedCourseData.
     */
    @Inject
    HomePresenter presenter;
    /**
     * Replaced on each setHomeData call; the tab listener reads them later, so they must be set
     * before the tabs are built.
     */
    private ArrayList<Course> enrolledCourses, completedCourses;
    private MyCoursesAdapter myCoursesAdapter;
    private SurveyListAdapter surveyListAdapter;
    private ArrayList<SurveyDetail> surveyList, surveyListCompleted;
    /**
     * Slug of the last course tapped, kept with courseId so the photo upload after cropping knows
     * which course it belongs to.
     */
    private String slug;
    private Context context;
    /**
     * Number of cards in the carousel, used by the "n / total" counter; set to 0 when the vertical
     * list is shown instead.
     */
    private int totalCount = 0;
    /**
     * indexCount is only ever set to 0 in this class, so displayCount stays 1 and the counter
     * always starts at "1 / total" after a load.
     */
    private int indexCount = 0;
    private int displayCount = indexCount + 1;
    /**
     * Screen height in pixels, filled in by setUp and passed to EnrolledCourseAdapter; it is 0
     * until setUp has run.
     */
    private int height = 0;
    private ViewPager featuredCoursesViewPager;
    /**
     * Horizontal layout manager built in setUp and reused by every carousel rebuild;
     * getCurrentItem falls back to it when the recycler has no manager.
     */
    private LinearLayoutManager horizontalRecyclerView;
    private EnrolledCourseAdapter enrolledCourseAdapter;
    /**
     * The in-flight course-details request, kept so that a new tap can cancel the previous one.
     */
    private Call<CourseDetailsResponseData> courseDetailsCall;
    /**
     * The single handler for the featured carousel's timed page changes; clearing it in
     * onDestroyView stops posts that would touch a destroyed pager.
     */
    private final Handler featuredSwipeHandler = new Handler();
    /**
     * Ids of the enrolled courses mapped to the course, used to filter the featured list; rebuilt
     * on each load.
     */
    private HashMap<Integer, Course> enrolledCoursesId;
    /**
     * Cropped photo decoded for the preview dialog and recycled once that dialog is answered.
     */
    private Bitmap bitmap;
    /**
     * The cropped image file that the submit button uploads.
     */
    private File mediaFile;
    /**
     * Id of the last course tapped or matched by a deep link; also the fallback id for a deep-link
     * slug that matched no enrolled course.
     */
    private int courseId;
    /**
     * Shared by the honorarium prompt and the photo dialogs; onActivityResult dismisses whatever
     * it holds before showing the photo preview.
     */
    AlertDialog dialog;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Kept for the adapters built in setUp and setMyCourseList; this is the host activity's
        // context.
        this.context = context;
    }

    @Override
    protected void inject(FragmentComponent fragmentComponent) {
        fragmentComponent.inject(this);
    }

    @Override
    protected void attachView() {
        presenter.attachView(this);
    }

    /**
     * Runs from onResume as well, so every return to the screen re-registers the refresh listener,
     * re-checks the update banner and reloads the course list. The update banner appears only when
     * both the configured store version and the minimum-update-dialog version are greater than 91.
     * Without a connection the whole scroll root is hidden and a toast is shown; hideProgress
     * makes the root visible again after a later load.
     */
    @Override
    public void setUp() {
        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.colorPrimary));
        // Reallocated on every setUp; setHomeData refills it before the featured reply reads it.
        enrolledCoursesId = new HashMap<>();
        horizontalRecyclerView = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        if (91 < MidafenApplication.flavourConfigModel.getAppCurrentPlayStoreVersion() && MidafenApplication.flavourConfigModel.getAppMinUpdateDialogAppVersion() > 91) {
            if (getActivity() != null) {
                updateMsgTV.setText(((BaseActivity) getActivity()).appConfigModel.getAppUpdateMsg());
            }
            updateLayout.setVisibility(View.VISIBLE);
        }

        if (Utils.checkInternetConnection(getContext())) {
            presenter.callMyCourseListAPI();
        } else {
            homeRoot.setVisibility(View.GONE);
            showToast(R.string.check_internet);
        }

        // When the fragment has no activity the metrics stay zeroed, so height becomes 0.
        DisplayMetrics displaymetrics = new DisplayMetrics();
        if (getActivity() != null) {
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        }
        height = displaymetrics.heightPixels;
        int width = displaymetrics.widthPixels;
        pxToDp(height);
    }

    @Override
    public void onResume() {
        super.onResume();
        setUp();
    }

    @Override
    public void onDestroyView() {
        // Drops the pending auto-advance and any restart posted by the page listener before the
        // views go away.
        featuredSwipeHandler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }

    @Override
    protected void detachPresenter() {
        presenter.detachView();
    }

    /**
     * Opens the store listing for this app's own package, then closes every activity in the task
     * with finishAffinity.
     */
    @OnClick(R.id.open_play_store)
    void openPlayStore() {
        if (getActivity() != null) {
            final String appPackageName = getActivity().getPackageName();
            getActivity().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
            getActivity().finishAffinity();
        }
    }

    /**
     * Switches the host's navigation to the explore-courses section; the cast assumes the host is
     * a HomeActivity.
     */
    @OnClick(R.id.open_cme)
    void openCme() {
        if (getActivity() != null) {
            ((HomeActivity) getActivity()).setNavigationViews(R.id.nav_explore_courses);
        }
    }

    /**
     * Takes the course-list reply. Data counts as present when either the enrolled or the
     * completed list is non-empty. A null list from the reply is replaced with an empty one, so
     * the size() calls below see 0.
     */
    @Override
    public void setHomeData(HomeDetails courseData) {
        if (courseData != null && ((courseData.getEnrolled() != null && courseData.getEnrolled().size() > 0) || (courseData.getCompleted() != null && courseData.getCompleted().size() > 0))) {

            lottieNoCME.setVisibility(View.GONE);
            noCourseTxt.setVisibility(View.GONE);
            addCourseBtn.setVisibility(View.GONE);

            if (courseData.getEnrolled() != null) {
                enrolledCourses = courseData.getEnrolled();
            } else {
                enrolledCourses = new ArrayList<>();
            }

            if (courseData.getCompleted() != null) {
                completedCourses = courseData.getCompleted();
            } else {
                completedCourses = new ArrayList<>();
            }
            // Emptied before the deep-link step and refilled below once the list to show has been
            // chosen.
            enrolledCoursesId.clear();

            // Consumes a deep-link slug from preferences. If it matches an enrolled course,
            // ignoring case, that course is opened as if it had been tapped and the slug is
            // cleared. Any slug still set afterwards goes to goToWeeklyCourseActivity with the
            // courseId field, which may hold a previously tapped course's id. For example, slug
            // "cardio" with enrolled slugs "Cardio" and "neuro" opens the first course and never
            // reaches the fallback.
            if (!TextUtils.isEmpty(mPref.getSlug())) {
                for (Course course : enrolledCourses) {
                    if (course != null && mPref.getSlug().equalsIgnoreCase(course.getSlug())) {
                        courseId = course.getId();
                        handleCourseClick(course);
                        mPref.setSlug(null);
                    }
                }
                if (!TextUtils.isEmpty(mPref.getSlug())) {
                    goToWeeklyCourseActivity(mPref.getSlug(), courseId);
                    mPref.setSlug(null);
                }
            }
            // Enrolled courses take priority: with 2 enrolled and 5 completed, the carousel shows
            // the 2; with 0 enrolled, the 5 completed appear as the vertical list.
            setMyCourseList(enrolledCourses.size() > 0 ? enrolledCourses : completedCourses, enrolledCourses.size() > 0);

            // Filled after the list is shown and before the featured request at the end, so
            // setFeaturedCourseData can skip enrolled courses.
            for (Course course : enrolledCourses) {
                enrolledCoursesId.put(course.getId(), course);
            }
            for (Course course : enrolledCourses) {
                if (!enrolledCoursesId.containsKey(course.getId())) {
                    enrolledCoursesId.put(course.getId(), course);
                }
            }

            // The host's progress is hidden and the enrolled surveys are handed to it as they came
            // in the reply, possibly null.
            if (getActivity() != null) {
                ((HomeActivity) getActivity()).hideHomeProgress(courseData.getEnrolledSurveys());
            }
            // Completed surveys are stored, but only the enrolled ones are given to the adapter.
            surveyList = courseData.getEnrolledSurveys() == null ? new ArrayList<>() : courseData.getEnrolledSurveys();
            surveyListCompleted = courseData.getCompletedSurveys() == null ? new ArrayList<>() : courseData.getCompletedSurveys();

            surveyListAdapter = new SurveyListAdapter(surveyList);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
            surveyRecycler.setLayoutManager(linearLayoutManager);
            surveyRecycler.setAdapter(surveyListAdapter);
            surveyRecycler.setNestedScrollingEnabled(false);

            // A pending reward id takes over: the honorarium prompt is shown and the tab setup is
            // skipped for this load. Tabs are built only when both lists have courses; otherwise
            // the single chosen list shows without tabs.
            if (!TextUtils.isEmpty(mPref.getRewardId())) {
                showDialogForHonorarium();
            } else {
                if (enrolledCourses.size() > 0 && completedCourses.size() > 0) {
                    setTabLayout();
                    changeTabsFont();
                } else {
                    tabLayout.setVisibility(View.GONE);
                    llCourseEnrolled.setVisibility(View.VISIBLE);
                }
            }
        } else {
            if (getActivity() != null) {
                ((HomeActivity) getActivity()).hideHomeProgress(null);
            }
            // Empty state: the animation and the no-CME text from the app's API model are shown,
            // and the add-course button stays hidden.
            lottieNoCME.setVisibility(View.VISIBLE);
            if (getContext() != null) {
                noCourseTxt.setText(MidafenApplication.get((getContext())).getAppApiModel().getNoCmeEnrolled());
            }
            noCourseTxt.setVisibility(View.VISIBLE);
            addCourseBtn.setVisibility(View.GONE);
        }

        // Flag read by the host activity; it is set for both the filled and the empty case.
        HomeActivity.isLoaded = true;
        // The featured courses come after the doctor's own, so that enrolled ones are left out.
        presenter.callFeaturedCourseListAPI(false);
    }

    /**
     * Asks the user to confirm an honorarium for the reward id in preferences; Yes posts the
     * access token and reward id. A 200 reply with a verified body dismisses the prompt, clears
     * the reward id and opens the accepted screen. A 200 reply that is not verified only hides
     * progress and leaves the prompt up. Any other code clears the reward id and dismisses. A
     * network failure dismisses but keeps the reward id, so the next load prompts again.
     */
    private void showDialogForHonorarium() {
        // setUp loads the list on attach and again on resume: the second reply must not stack a
        // second prompt, which would still ask after the first was confirmed.
        if (dialog != null && dialog.isShowing()) {
            return;
        }
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_submit_quiz, null);
        if (getContext() != null) {
            dialog = new AlertDialog.Builder(getContext()).create();
        }
        if (dialog.getWindow() != null) {
            dialog.getWindow().getAttributes().windowAnimations = R.style.animation_dialog;
        }
        dialog.setView(view);

        TextView dialogTitle = view.findViewById(R.id.dialog_title);
        TextView dialogDesc = view.findViewById(R.id.dialog_desc);
        TextView trueButton = view.findViewById(R.id.dialog_true_button);
        TextView falseButton = view.findViewById(R.id.dialog_false_button);

        trueButton.setVisibility(View.VISIBLE);
        dialogTitle.setText(getResources().getString(R.string.warning));
        dialogDesc.setText(getResources().getString(R.string.please_confirm_honorarium));
        trueButton.setText(getResources().getString(R.string.yes));
        falseButton.setText(getResources().getString(R.string.no));

        trueButton.setOnClickListener(view1 -> {
            showProgress();
            ConfirmHonorium honorium = new ConfirmHonorium();
            honorium.setAccessToken(mPref.getAccessToken());
            honorium.setRewardId(mPref.getRewardId());
            apiService.confirmHonorariumDetails("application/json", honorium).enqueue(new Callback<Hononrium>() {
                @Override
                public void onResponse(Call<Hononrium> call, Response<Hononrium> response) {
                    if (response.code() == 200 && response.body() != null) {
                        hideProgress();
                        if (response.body().isVerified()) {
                            dialog.dismiss();
                            mPref.setRewardId(null);
                            Intent intent = new Intent(getActivity(), HonorariumAcceptedActivity.class);
                            // FLAG_ACTIVITY_NO_HISTORY drops the accepted screen from the back
                            // stack as soon as the user leaves it.
                            intent.addFlags(intent.getFlags() | Intent.FLAG_ACTIVITY_NO_HISTORY);
                            if (getActivity() != null) {
                                getActivity().startActivity(intent);
                            }
                        }
                    } else {
                        mPref.setRewardId(null);
                        hideProgress();
                        dialog.dismiss();
                    }
                }

                @Override
                public void onFailure(Call<Hononrium> call, Throwable t) {
                    hideProgress();
                    dialog.dismiss();
                    t.printStackTrace();
                }
            });
        });
        dialog.show();
    }

    /**
     * Rebuilds the two tabs from scratch: position 0 shows enrolled courses as the carousel,
     * position 1 shows completed courses as the vertical list. Tabs and listeners are removed
     * first so repeated loads do not stack duplicates. Selecting a tab swaps the backgrounds,
     * reloads the list and logs an analytics event; analytics errors are swallowed so they cannot
     * block the switch. Reselecting the current tab does nothing.
     */
    private void setTabLayout() {
        tabLayout.setVisibility(View.VISIBLE);
        if (getView() != null) {
            getView().findViewById(R.id.tab_layout_btm).setVisibility(View.VISIBLE);
        }

        tabLayout.removeAllTabs();
        tabLayout.addTab(tabLayout.newTab().setText(R.string.enrolled2), 0);
        tabLayout.addTab(tabLayout.newTab().setText(R.string.completed), 1);

        // Adding the first tab to an empty TabLayout selects it before the listener below exists,
        // so the enrolled-tab backgrounds are set by hand here.
        setTabBG(R.drawable.tab_left_select, R.drawable.tab_right_unselect);

        tabLayout.clearOnTabSelectedListeners();
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                switch (tab.getPosition()) {
                    case 0:
                        setTabBG(R.drawable.tab_left_select, R.drawable.tab_right_unselect);
                        addCourseBtn.setVisibility(View.GONE);
                        setMyCourseList(enrolledCourses, true);
                        try {
                            HashMap<String, Object> geoLocation = new HashMap<>();
                            geoLocation.put("USER_ID", mPref.getUserId());
                            geoLocation.put("MOBILE_NUMBER", mPref.getMobileNumber());
                            Utils.webEngageAnalytics(MidafenApplication.weAnalytics, "CORE_CME_ENROLLED_TAB", geoLocation);
                        } catch (Exception e) {
                        }
                        break;
                    case 1:
                        setTabBG(R.drawable.tab_left_unselect, R.drawable.tab_right_select);
                        addCourseBtn.setVisibility(View.GONE);
                        setMyCourseList(completedCourses, false);
                        try {
                            HashMap<String, Object> geoLocation = new HashMap<>();
                            geoLocation.put("USER_ID", mPref.getUserId());
                            geoLocation.put("MOBILE_NUMBER", mPref.getMobileNumber());
                            Utils.webEngageAnalytics(MidafenApplication.weAnalytics, "CORE_CME_COMPLETED_TAB", geoLocation);
                        } catch (Exception e) {
                        }
                        break;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    /**
     * Walks the tab strip (the TabLayout's first child) and each tab's children, applying the bold
     * asset font to every TextView found. It only touches views that exist when it runs, so it
     * must come after setTabLayout has added the tabs.
     */
    private void changeTabsFont() {
        ViewGroup vg = (ViewGroup) tabLayout.getChildAt(0);
        int tabsCount = vg.getChildCount();

        for (int j = 0; j < tabsCount; j++) {
            ViewGroup vgTab = (ViewGroup) vg.getChildAt(j);
            int tabChildCount = vgTab.getChildCount();
            for (int i = 0; i < tabChildCount; i++) {
                View tabViewChild = vgTab.getChildAt(i);
                if (tabViewChild instanceof TextView) {
                    if (getActivity() != null) {
                        ((TextView) tabViewChild).setTypeface(Typeface.createFromAsset(getActivity().getAssets(), "nunito_bold.ttf"), Typeface.NORMAL);
                    }
                }
            }
        }
    }

    /**
     * Sets the drawables of the first and second tab views inside the tab strip. Padding is read
     * before and restored after, because setting a background drawable can replace a view's
     * padding with the drawable's own, which would shift the tab text. A missing tab view is
     * skipped.
     */
    private void setTabBG(int leftTab, int rightTab) {
        ViewGroup firstTab = (ViewGroup) tabLayout.getChildAt(0);
        View tab1 = firstTab.getChildAt(0);
        View tab2 = firstTab.getChildAt(1);

        if (tab1 != null) {
            int paddingStart = tab1.getPaddingStart();
            int paddingTop = tab1.getPaddingTop();
            int paddingEnd = tab1.getPaddingEnd();
            int paddingBottom = tab1.getPaddingBottom();
            Drawable drawable = AppCompatResources.getDrawable(tab1.getContext(), leftTab);
            ViewCompat.setBackground(tab1, drawable);
            ViewCompat.setPaddingRelative(tab1, paddingStart, paddingTop, paddingEnd, paddingBottom);
        }

        if (tab2 != null) {
            int paddingStart = tab2.getPaddingStart();
            int paddingTop = tab2.getPaddingTop();
            int paddingEnd = tab2.getPaddingEnd();
            int paddingBottom = tab2.getPaddingBottom();
            Drawable drawable = AppCompatResources.getDrawable(tab2.getContext(), rightTab);
            ViewCompat.setBackground(tab2, drawable);
            ViewCompat.setPaddingRelative(tab2, paddingStart, paddingTop, paddingEnd, paddingBottom);
        }
    }

    /**
     * Shows the featured courses the user is not enrolled in, using the enrolledCoursesId map that
     * setHomeData filled. For example, featured ids 1, 2 and 3 with course 2 enrolled give a
     * two-page carousel of 1 and 3. If the reply is null or empty, or every course is already
     * enrolled, the featured section is left as it is.
     */
    @Override
    public void setFeaturedCourseData(HomeDetails featuredCourseData) {

        if (featuredCourseData != null && featuredCourseData.getCourses() != null && featuredCourseData.getCourses().size() != 0) {

            List<Course> courseNonEnrolled = new ArrayList<>();
            for (Course course : featuredCourseData.getCourses()) {
                if (!enrolledCoursesId.containsKey(course.getId())) {
                    courseNonEnrolled.add(course);
                }
            }

            int count = courseNonEnrolled.size();
            if (count > 0 && getView() != null) {
                final View featuredCourseTitle = getView().findViewById(R.id.featured_course_title);
                featuredCourseTitle.setVisibility(View.VISIBLE);

                getView().findViewById(R.id.featured_course_chevron_container).setVisibility(View.VISIBLE);
                // The left and right chevrons are handled by onClick.
                getView().findViewById(R.id.left_btn).setOnClickListener(this);
                getView().findViewById(R.id.right_btn).setOnClickListener(this);

                featuredCoursesViewPager = getView().findViewById(R.id.featured_course_recyclerView);
                featuredCoursesViewPager.setVisibility(View.VISIBLE);
                // Gap between pages, in pixels.
                featuredCoursesViewPager.setPageMargin(30);
                FeaturedCourseAdapter featuredCourseAdapter = new FeaturedCourseAdapter(getContext(), courseNonEnrolled);
                featuredCoursesViewPager.setAdapter(featuredCourseAdapter);

                // Auto-advances the featured carousel; restarted whenever a page is selected
                final Runnable Update = new Runnable() {
                    public void run() {
                        // Wraps to the first page: with 3 pages, page 2 moves to (2 + 1) % 3 = 0.
                        featuredCoursesViewPager.setCurrentItem((featuredCoursesViewPager.getCurrentItem() + 1) % (count));
                    }
                };

                // The handler is created with the fragment on the main thread, so the posted page
                // change runs on the UI thread.
                final Handler swipeTimer = featuredSwipeHandler;
                // Clears the timer and listeners left by an earlier reply before posting, so
                // reloads do not run several auto-advance chains at once.
                swipeTimer.removeCallbacksAndMessages(null);
                featuredCoursesViewPager.clearOnPageChangeListeners();
                // The first advance comes 4 seconds after the carousel appears.
                swipeTimer.postDelayed(Update, 4000);
                featuredCoursesViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int i, float v, int i1) {
                    }

                    @Override
                    public void onPageSelected(int i) {
                        // Every page change, manual or automatic, re-posts the advance 4 seconds
                        // out; this is what keeps the rotation going after the first timed post.
                        swipeTimer.removeCallbacks(Update);
                        swipeTimer.postDelayed(Update, 4000);
                    }

                    @Override
                    public void onPageScrollStateChanged(int i) {
                    }
                });
            }
        }
    }

    /**
     * Shows either the enrolled carousel (isEnrolledCourse true) or the completed vertical list,
     * in the same recycler. The carousel uses the shared horizontal manager, a PagerSnapHelper so
     * one card rests in view, and a scroll listener that updates the counter and the arrows. The
     * list path resets totalCount to 0 and hides the arrows. Both paths build a new adapter and
     * set llParent's gravity.
     */
    private void setMyCourseList(ArrayList<Course> courseList, boolean isEnrolledCourse) {
        totalCount = courseList.size();
        if (isEnrolledCourse) {
            SnapHelper snapHelper = new PagerSnapHelper();
            enrolledCourseAdapter = new EnrolledCourseAdapter(context, courseList, this, height);
            myCourseRecycler.setLayoutManager(horizontalRecyclerView);
            myCourseRecycler.setNestedScrollingEnabled(false);
            myCourseRecycler.setAdapter(enrolledCourseAdapter);
            // attachToRecyclerView throws if an OnFlingListener is already set, and a previous
            // snap helper leaves one behind; clearing it lets this method run on every reload or
            // tab switch.
            myCourseRecycler.setOnFlingListener(null);

            // Cleared first so that each rebuild leaves one listener rather than one per call.
            myCourseRecycler.clearOnScrollListeners();
            myCourseRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                }

                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    // 0 and 1 are RecyclerView's idle and dragging states, so the counter is
                    // refreshed when a drag starts and again when the snap settles.
                    if (newState == 1 || newState == 0) {
                        int i = getCurrentItem();
                        onPageChanged(i);
                    }
                }
            });

            snapHelper.attachToRecyclerView(myCourseRecycler);
            // The featured section is hidden while the carousel shows; setFeaturedCourseData shows
            // it again if any non-enrolled featured courses come back.
            if (getView() != null) {
                getView().findViewById(R.id.featured_course_recyclerView).setVisibility(View.GONE);
                getView().findViewById(R.id.featured_course_title).setVisibility(View.GONE);
                getView().findViewById(R.id.featured_course_chevron_container).setVisibility(View.GONE);
            }

            // The arrows appear only when there is more than one card.
            if (courseList.size() > 1) {
                llPreviousNext.setVisibility(View.VISIBLE);
            } else {
                llPreviousNext.setVisibility(View.GONE);
            }
            // With 4 courses this reads "1 / 4", since displayCount is 1 here (see hideProgress).
            textContent.setText(String.format(Locale.US, "%d / %d", displayCount, (totalCount)));
            previous.setVisibility(View.GONE);
            llParent.setGravity(Gravity.CENTER);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.CENTER;
            llParent.setLayoutParams(params);
        } else {
            // isLimited is false here, so every course is listed without the five-item cap.
            myCoursesAdapter = new MyCoursesAdapter(getContext(), courseList, false);
            myCourseRecycler.setAdapter(myCoursesAdapter);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
            myCourseRecycler.setLayoutManager(linearLayoutManager);
            myCourseRecycler.setNestedScrollingEnabled(false);
            llPreviousNext.setVisibility(View.GONE);
            totalCount = 0;
            llParent.setGravity(Gravity.START);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.START;
            llParent.setLayoutParams(params);
        }
    }

    /**
     * Shows or hides the host's home progress only when the host is a HomeActivity; with any other
     * host the call is ignored.
     */
    @Override
    public void handleHomeProgressDialog(boolean visible) {
        Context context = getActivity();
        if (context instanceof HomeActivity) {
            if (visible) {
                ((HomeActivity) getActivity()).showHomeProgress();
            } else {
                ((HomeActivity) getActivity()).hideHomeProgress(null);
            }
        }
    }

    @Override
    public void showProgress() {
        // Checked because the bound view may be absent when the presenter reports.
        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Moves the carousel back one card after logging; at the first card (index 0), or with no
     * visible card (-1), nothing moves.
     */
    @OnClick(R.id.previous)
    public void preview() {
        try {
            HashMap<String, Object> geoLocation = new HashMap<>();
            geoLocation.put("USER_ID", mPref.getUserId());
            geoLocation.put("MOBILE_NUMBER", mPref.getMobileNumber());
            Utils.webEngageAnalytics(MidafenApplication.weAnalytics, "CORE_CME_ENROLLED_PREV", geoLocation);
        } catch (Exception e) {
        }
        int index = getCurrentItem();
        if (index > 0) {
            setCurrentItem(index - 1, true);
        }
    }

    /**
     * The last index reported to onPageChanged, compared with the new one to tell a right swipe
     * from a left one.
     */
    private int cmePosition = 0;

    /**
     * Updates the counter and arrows for the card at index. With 3 cards, index 0 shows "1 / 3",
     * hides previous and shows next; index 2 shows "3 / 3", shows previous and hides next. The
     * arrows become INVISIBLE rather than GONE, so they keep their layout space. A swipe event is
     * then logged: right when the index grew, left when it shrank, none when it is unchanged.
     */
    private void onPageChanged(int index) {
        textContent.setText(String.format(Locale.US, "%d / %d", (index + 1), (totalCount)));
        if (index == 0) {
            if (previous != null)
                previous.setVisibility(View.INVISIBLE);
        } else {
            if (previous != null)
                previous.setVisibility(View.VISIBLE);
        }

        if (index + 1 == totalCount) {
            if (next != null)
                next.setVisibility(View.INVISIBLE);
        } else {
            if (next != null)
                next.setVisibility(View.VISIBLE);
        }
        try {
            if (index > cmePosition) {
                HashMap<String, Object> geoLocation = new HashMap<>();
                geoLocation.put("USER_ID", mPref.getUserId());
                geoLocation.put("MOBILE_NUMBER", mPref.getMobileNumber());
                Utils.webEngageAnalytics(MidafenApplication.weAnalytics, "CORE_CME_ENROLLED_SWIPE_RIGHT", geoLocation);
            } else if (index < cmePosition) {
                HashMap<String, Object> geoLocation = new HashMap<>();
                geoLocation.put("USER_ID", mPref.getUserId());
                geoLocation.put("MOBILE_NUMBER", mPref.getMobileNumber());
                Utils.webEngageAnalytics(MidafenApplication.weAnalytics, "CORE_CME_ENROLLED_SWIPE_LEFT", geoLocation);
            }
        } catch (Exception e) {
        } finally {
            // Runs even if building or sending the event throws, so the next comparison still uses
            // the right position.
            cmePosition = index;
        }
    }

    /**
     * Advances one card after logging; it stops at the last card (itemCount - 1) and does nothing
     * when no adapter is set.
     */
    @OnClick(R.id.next)
    public void next() {
        try {
            HashMap<String, Object> geoLocation = new HashMap<>();
            geoLocation.put("USER_ID", mPref.getUserId());
            geoLocation.put("MOBILE_NUMBER", mPref.getMobileNumber());
            Utils.webEngageAnalytics(MidafenApplication.weAnalytics, "CORE_CME_ENROLLED_NEXT", geoLocation);
        } catch (Exception e) {
        }
        RecyclerView.Adapter adapter = myCourseRecycler.getAdapter();
        if (adapter == null)
            return;

        int index = getCurrentItem();
        if (index < adapter.getItemCount() - 1) {
            setCurrentItem(index + 1, true);
        }
    }

    /**
     * Returns the index of the first card that is at least partly visible, or
     * RecyclerView.NO_POSITION (-1) when there are no cards. The cast assumes a
     * LinearLayoutManager, which both paths of setMyCourseList install.
     */
    private int getCurrentItem() {
        if (myCourseRecycler.getLayoutManager() != null) {
            return ((LinearLayoutManager) myCourseRecycler.getLayoutManager()).findFirstVisibleItemPosition();
        } else {
            return horizontalRecyclerView.findFirstVisibleItemPosition();
        }
    }

    /**
     * The shown callers always pass true, so moves animate.
     */
    private void setCurrentItem(int item, boolean smoothScroll) {
        if (smoothScroll) {
            myCourseRecycler.smoothScrollToPosition(item);
        } else {
            myCourseRecycler.scrollToPosition(item);
        }
    }

    /**
     * Called after loads and after course-detail replies. It resets the carousel arrows to their
     * start state (next visible, previous gone), hides the local progress, stops the refresh
     * spinner and reveals the scroll root that setUp hides when offline. Because indexCount is
     * only ever 0, displayCount ends at 1.
     */
    @Override
    public void hideProgress() {
        displayCount = indexCount + 1;
        indexCount = 0;
        if (next != null)
            next.setVisibility(View.VISIBLE);
        if (previous != null)
            previous.setVisibility(View.GONE);

        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
        if (swipeRefreshLayout != null) {
            if (swipeRefreshLayout.isRefreshing())
                swipeRefreshLayout.setRefreshing(false);
        }
        if (homeRoot != null) {
            homeRoot.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Hides the host's progress and the refresh spinner before the base class shows the error; the
     * cast assumes a HomeActivity host.
     */
    @Override
    public void showErrorToast() {

        if (getActivity() != null) {
            ((HomeActivity) getActivity()).hideProgress();
        }
        if (swipeRefreshLayout != null) {
            if (swipeRefreshLayout.isRefreshing())
                swipeRefreshLayout.setRefreshing(false);
        }

        super.showErrorToast();
    }

    /**
     * Turns the spinner off at once instead of keeping it until the reply, then makes the same
     * presenter call that setUp makes.
     */
    @Override
    public void onRefresh() {
        swipeRefreshLayout.setRefreshing(false);
        if (Utils.checkInternetConnection(getContext())) {
            presenter.callMyCourseListAPI();
        } else {
            showToast(R.string.check_internet);
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_home;
    }

    /**
     * Fetches a course's details by slug and routes on the result. Any earlier request is
     * cancelled first, so only the latest tap acts; the cancelled call's onFailure returns early,
     * leaving the deep-link preferences and toasts alone. Called from featured cards, from
     * EnrolledCourseAdapter through getSlug, from handleCourseClick and from the deep-link path.
     */
    @Override
    public void goToWeeklyCourseActivity(String slug, Integer courseId) {
        try {
            HashMap<String, Object> geoLocation = new HashMap<>();
            geoLocation.put("USER_ID", mPref.getUserId());
            geoLocation.put("CME_NAME", slug);
            Utils.webEngageAnalytics(MidafenApplication.weAnalytics, "CORE_CME_FEATURED_CLICK", geoLocation);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (Utils.checkInternetConnection(getActivity())) {
            if (courseDetailsCall != null) {
                courseDetailsCall.cancel();
            }
            showProgress();

            courseDetailsCall = Utils.initializeRetro().getCourseDetailsV3(Utils.getHeaderMap(getActivity()), Utils.getQueryParamCME(slug, 0L));
            courseDetailsCall.enqueue(new Callback<CourseDetailsResponseData>() {
                @Override
                public void onResponse(@NonNull Call<CourseDetailsResponseData> call, @NonNull Response<CourseDetailsResponseData> response) {
                    // Checks run in order: course status "4" first, then the user's INVITED
                    // status, then PASSED, FAILED or ENROLLED, then course status "1". A reply
                    // that matches none of these only saves the preferences below.
                    if (response.isSuccessful() && response.body() != null && response.body().getCourseDetails() != null) {
                        if (getContext() != null) {
                            CourseDetails courseData = response.body().getCourseDetails();
                            // Saved before routing, so the screens opened below can read the
                            // course id, the structure flag and the quiz slug.
                            mPref.setCourseId(courseData.getId());
                            mPref.setIsStructureCourse(courseData.getIsStructured());
                            mPref.setSlugForQuiz(courseData.getSlug());
                            if (courseData.getStatus().equals("4")) {
                                Utils.showAlertDialog(getActivity(), getString(R.string.coming_soon));
                                clearAllCmeDeepLinkPref();
                            } else if ("INVITED".equalsIgnoreCase(courseData.getUserCourseStatus())) {
                                Utils.showAlertDialog(getActivity(), getString(R.string.waiting_for_app_heading), MidafenApplication.appConfigModel.getEnrollStatusInvitedMsg());
                                clearAllCmeDeepLinkPref();
                            } else if ("PASSED".equalsIgnoreCase(courseData.getUserCourseStatus()) || "FAILED".equalsIgnoreCase(courseData.getUserCourseStatus()) || "ENROLLED".equalsIgnoreCase(courseData.getUserCourseStatus())) {
                                // Course id 99 opens an external link instead of the module list.
                                if (courseData.getId() == 99) {
                                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://course-link.example/"));
                                    startActivity(intent);
                                    clearAllCmeDeepLinkPref();
                                } else {
                                    Intent intent = new Intent(getContext(), RevampedModuleListActivity.class);
                                    intent.putExtra("courseId", courseData.getId());
                                    intent.putExtra("courseName", courseData.getName());
                                    intent.putExtra("courseSlug", courseData.getSlug());
                                    intent.putExtra("isStructuredCourse", courseData.getIsStructured());
                                    // canSetResult is true only for ENROLLED, so a PASSED or
                                    // FAILED course opens without it. The module list is started
                                    // from the activity with request code 3344, so its result goes
                                    // to the host activity, not to this fragment. This branch
                                    // leaves the deep-link preferences set.
                                    intent.putExtra("canSetResult", "ENROLLED".equalsIgnoreCase(courseData.getUserCourseStatus()));
                                    if (getActivity() != null) {
                                        getActivity().startActivityForResult(intent, 3344);
                                    }
                                }
                            } else if (courseData.getStatus().equals("1")) {
                                Intent intent = new Intent(getContext(), ExploreCourseDetailsActivity.class);
                                Gson gson = new Gson();
                                // The whole details object is passed to the next screen as JSON
                                // text.
                                intent.putExtra("courseDetails", gson.toJson(courseData));
                                startActivity(intent);
                                clearAllCmeDeepLinkPref();
                            }
                        }
                    } else if (response.code() == 401) {
                        // A 401 reply logs the user out.
                        logOut();
                    } else {
                        // The error toast is held back while a deep-link slug is still pending;
                        // the preferences are cleared either way.
                        if (TextUtils.isEmpty(mPref.getSlug())) {
                            showErrorToast();
                        }
                        clearAllCmeDeepLinkPref();
                    }
                    // Runs after every response that arrives, including the 401 path.
                    hideProgress();
                }

                @Override
                public void onFailure(@NonNull Call<CourseDetailsResponseData> call, @NonNull Throwable t) {
                    if (call.isCanceled()) {
                        return;
                    }
                    clearAllCmeDeepLinkPref();
                    hideProgress();
                    showErrorToast();
                }
            });
        } else {
            showToast(R.string.check_internet);
        }
    }


    /**
     * Clears every stored deep-link target (slug, module, lesson, chapter, quiz and survey) so
     * that a later load does not reopen it.
     */
    private void clearAllCmeDeepLinkPref() {
        mPref.setSlug(null);
        mPref.setModule(null);
        mPref.setLesson(null);
        mPref.setChapter(null);
        mPref.setQuizId(null);
        mPref.setSurveyId(null);
    }


    /**
     * Vertical-list adapter that setMyCourseList uses for the non-enrolled list. Each card shows
     * the name, progress, image, a rotating pager of certifying organisations and a status badge,
     * and opens the course through handleCourseClick.
     */
    public class MyCoursesAdapter extends RecyclerView.Adapter<MyCoursesAdapter.MyViewHolder> {
        private ArrayList<Course> courseList;
        private Context context;
        private int listSize;
        /**
         * The most recently created timer; each holder keeps its own reference in certifierTimer
         * so it can be cancelled.
         */
        private Timer timer;
        private boolean isLimited;

        public MyCoursesAdapter(Context context, ArrayList<Course> courseList, boolean isLimited) {
            this.courseList = courseList;
            this.context = context;
            // The count is cached here and in setData, so changes to the list made elsewhere do
            // not show until setData is called.
            this.listSize = courseList.size();
            this.isLimited = isLimited;
        }

        public void setData(ArrayList<Course> courseList) {
            this.courseList = courseList;
            this.listSize = courseList.size();
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_course, parent, false);
            return new MyViewHolder(itemView);
        }

        /**
         * Binds one course. The progress bar takes the integer part of getProgress, and the text
         * appends "%" to the value's string form. The status badge and the certificate rows are
         * chosen from getUserCourseStatus.
         */
        @Override
        public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
            holder.courseNameTV.setText(courseList.get(position).getName());

            holder.progressBar.setProgress(courseList.get(position).getProgress().intValue());
            holder.progressText.setText(courseList.get(position).getProgress().toString() + "%");

            Glide.with(HomeFragment.this)
                    .load(courseList.get(position).getImage())
                    .placeholder(Utils.getCircularProgress(holder.imageButton))
                    .thumbnail(0.05f)
                    .centerCrop()
                    .into(holder.imageButton);

            // Courses with at least one organisation get a certifier pager and a 5-second rotation
            // timer. Other courses have any old timer cancelled and the pager emptied, because the
            // holder may be reused from a course that had one.
            if (courseList.get(position).getCourseOrganizations().size() >= 1) {
                List<CertificateProvider> certificateProviders = new ArrayList<>();

                // Rotates the certifier pager every five seconds
                TimerTask task = new TimerTask() {
                    @Override
                    public void run() {
                        holder.viewPagerCertificate.post(new Runnable() {
                            public void run() {
                                int currentPage = holder.viewPagerCertificate.getCurrentItem();
                                // Wraps to page 0: with 3 providers, page 2 moves to 0. The list
                                // is filled below, before the first run 5 seconds later.
                                int nextPage = (currentPage + 1) % certificateProviders.size();
                                holder.viewPagerCertificate.setCurrentItem(nextPage);
                            }
                        });
                    }
                };

                // A recycled holder may still own a timer from its previous course; cancelling it
                // first keeps one rotation per card.
                if (holder.certifierTimer != null) {
                    holder.certifierTimer.cancel();
                }
                timer = new Timer();
                holder.certifierTimer = timer;
                timer.schedule(task, 5000, 5000);

                if (courseList.get(position) != null) {
                    certificateProviders.clear();
                    for (int j = 0; j < courseList.get(position).getCourseOrganizations().size(); j++) {
                        CertificateProvider certificateProvider = new CertificateProvider();
                        certificateProvider.setName(courseList.get(position).getCourseOrganizations().get(j).getName());
                        certificateProvider.setImage(courseList.get(position).getCourseOrganizations().get(j).getImage());
                        certificateProviders.add(certificateProvider);
                    }
                    ImageAdapter imageAdapter = new ImageAdapter(getContext(), certificateProviders);
                    holder.viewPagerCertificate.setAdapter(imageAdapter);
                }
            } else {
                if (holder.certifierTimer != null) {
                    holder.certifierTimer.cancel();
                    holder.certifierTimer = null;
                }
                holder.viewPagerCertificate.setAdapter(null);
            }

            //Courser Status CHanges
            if (courseList.get(position).getUserCourseStatus().equalsIgnoreCase("ENROLLED")) {
                holder.statusTv.setVisibility(View.GONE);
            }
            // Only PASSED and FAILED show a badge, which is loaded as a drawable into the status
            // image.
            if (courseList.get(position).getUserCourseStatus().equalsIgnoreCase("PASSED")) {
                holder.statusTv.setVisibility(View.VISIBLE);
                Glide.with(context)
                        .load(R.drawable.passed_text)
                        .into(holder.statusTv);
            } else if (courseList.get(position).getUserCourseStatus().equalsIgnoreCase("FAILED")) {
                holder.statusTv.setVisibility(View.VISIBLE);
                Glide.with(context)
                        .load(R.drawable.failed_text)
                        .into(holder.statusTv);

            }


            // Uses contains, not equals, so any status text that includes PASSED counts. The
            // download row needs both a passed status and a non-empty certificate URL; FAILED
            // hides both rows; any other status shows the completed row.
            if (courseList.get(position).getUserCourseStatus().contains("PASSED") && !TextUtils.isEmpty(courseList.get(position).getCourseCompletionCertificate())) {
                holder.completedFully.setVisibility(View.GONE);
                holder.downLoadCmeCertificate.setVisibility(View.VISIBLE);
            } else if (courseList.get(position).getUserCourseStatus().contains("FAILED")) {
                holder.completedFully.setVisibility((View.GONE));
                holder.downLoadCmeCertificate.setVisibility(View.GONE);
            } else {
                holder.completedFully.setVisibility((View.VISIBLE));
                holder.downLoadCmeCertificate.setVisibility(View.GONE);
            }

            if (courseList.get(position).getUserCourseStatus().contains("PASSED") && !TextUtils.isEmpty(courseList.get(position).getCourseCompletionCertificate())) {
                holder.downLoadCmeCertificate.setVisibility(View.VISIBLE);
            } else {
                holder.downLoadCmeCertificate.setVisibility(View.GONE);
            }

        }

        /**
         * Stops the rotation when a card leaves the screen, so its timer no longer posts to a
         * detached view.
         */
        @Override
        public void onViewRecycled(@NonNull MyViewHolder holder) {
            super.onViewRecycled(holder);
            if (holder.certifierTimer != null) {
                holder.certifierTimer.cancel();
                holder.certifierTimer = null;
            }
        }

        /**
         * When isLimited is set and there are more than five courses, the count is capped at 5 and
         * the cap is stored back into listSize; for example, 8 courses give 5.
         */
        @Override
        public int getItemCount() {
            if (isLimited && listSize > 5) {
                listSize = 5;
            }
            return listSize;
        }

        /**
         * Holds the card's views and the card's own certifier timer. The click handlers read the
         * course at getAdapterPosition() at tap time, so they follow the holder when it is
         * rebound.
         */
        class MyViewHolder extends RecyclerView.ViewHolder {
            private LinearLayout statusContainer;
            private Button statusBtn;
            private RelativeLayout creditApplicableRL, creditApplicable2;
            private TextView courseNameTV, courseStatusTV, descriptionTV, certifier_text, expert1Name, expert2Name, expert3Name, viewResults, downloadCertificate;
            private CircleImageView certifier_image;
            private ClickableViewPager viewPagerCertificate;
            private ProgressBar progressBar;
            private CardView cardItemView;
            private TextView progressText;
            private ImageView imageButton, statusTv, expert1, expert2, expert3;
            private View expertContainer;
            private Button moreButton;
            private LinearLayout completedFully, downLoadCmeCertificate;
            private Timer certifierTimer;

            MyViewHolder(View itemView) {
                super(itemView);

                cardItemView = itemView.findViewById(R.id.card_Item_View);
                imageButton = itemView.findViewById(R.id.introVideo);
                viewPagerCertificate = itemView.findViewById(R.id.recycler_view_certifiers);
                progressBar = itemView.findViewById(R.id.progressbar);
                progressText = itemView.findViewById(R.id.progressText);

                statusTv = itemView.findViewById(R.id.status);

                completedFully = itemView.findViewById(R.id.completed_fully);
                downloadCertificate = itemView.findViewById(R.id.download_cme_certificate);
                downLoadCmeCertificate = itemView.findViewById(R.id.ll_download_cme_certificate);

                expertContainer = itemView.findViewById(R.id.expert_container);
                expert1 = itemView.findViewById(R.id.expert1);
                expert2 = itemView.findViewById(R.id.expert2);
                expert3 = itemView.findViewById(R.id.expert3);
                expert1Name = itemView.findViewById(R.id.expert1_name);
                expert2Name = itemView.findViewById(R.id.expert2_name);
                expert3Name = itemView.findViewById(R.id.expert3_name);

                moreButton = itemView.findViewById(R.id.expert4);

                descriptionTV = itemView.findViewById(R.id.smallDescTV);
                courseNameTV = itemView.findViewById(R.id.courseNameTV);

                courseStatusTV = itemView.findViewById(R.id.courseStatusTV);

                creditApplicableRL = itemView.findViewById(R.id.creditApplicableRL);
                creditApplicable2 = itemView.findViewById(R.id.creditApplicable2);
                statusBtn = itemView.findViewById(R.id.statusBtn);
                statusContainer = itemView.findViewById(R.id.status_container);

                // The row, the certifier pager and the card all go to handleCourseClick.
                itemView.setOnClickListener(view -> handleCourseClick(courseList.get(getAdapterPosition())));
                viewPagerCertificate.setOnViewPagerClickListener(new ClickableViewPager.OnClickListener() {
                    @Override
                    public void onViewPagerClick(ViewPager viewPager) {
                        try {
                            // Wrapped because getAdapterPosition can return NO_POSITION (-1)
                            // during a layout change, and get would then throw.
                            handleCourseClick(courseList.get(getAdapterPosition()));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                cardItemView.setOnClickListener(view -> handleCourseClick(courseList.get(getAdapterPosition())));

                // Logs the download, then either opens the certificate or, when the course is not
                // certificate-eligible, shows CertificateErrorDialog.
                downloadCertificate.setOnClickListener(view -> {
                    try {
                        HashMap<String, Object> geoLocation = new HashMap<>();
                        geoLocation.put("USER_ID", mPref.getUserId());
                        geoLocation.put("MOBILE_NUMBER", mPref.getMobileNumber());
                        geoLocation.put("CME_ID", courseList.get(getAdapterPosition()).getId());
                        Utils.webEngageAnalytics(MidafenApplication.weAnalytics, "CORE_CME_CERTIFICATE_DOWNLOAD", geoLocation);
                    } catch (Exception e) {
                    }
                    if (courseList.get(getAdapterPosition()).isCertificateEligible()) {
                        String url = courseList.get(getAdapterPosition()).getCourseCompletionCertificate();
                        Uri path = Uri.parse(url);
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        // The URL is handed to any installed app that views PDFs.
                        intent.setDataAndType(path, "application/pdf");
                        try {
                            startActivity(intent);
                        } catch (ActivityNotFoundException e) {
                            // No PDF viewer installed: fall back to the online document viewer
                            if (getActivity() != null) {
                                CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder().build();
                                customTabsIntent.launchUrl(getActivity(), Uri.parse("https://docs.google.com/gview?embedded=true&url=" + Uri.encode(url)));
                            }
                        }
                    } else {
                        if (getActivity() != null) {
                            // Removes an earlier fragment tagged "review_dialog" if one exists,
                            // and adds the transaction to the back stack so Back closes the new
                            // dialog.
                            FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
                            Fragment prev = getActivity().getSupportFragmentManager().findFragmentByTag("review_dialog");
                            if (prev != null) {
                                ft.remove(prev);
                            }
                            ft.addToBackStack(null);

                            // The first argument is true when no registration certificate is
                            // stored. Because the dialog is not cancellable, Back and outside taps
                            // do not close it.
                            CertificateErrorDialog certificateErrorDialog = CertificateErrorDialog.newInstance(TextUtils.isEmpty(mPref.getRegCertificate()), mPref.getAccessToken(), apiService);
                            certificateErrorDialog.setCancelable(false);
                            certificateErrorDialog.show(ft, "certificate_error_dialog");
                        }
                    }
                });
            }
        }
    }

    /**
     * Pager adapter for the featured carousel. Each page is an inflated card showing the name, the
     * first organisation and the image, and it opens the course through goToWeeklyCourseActivity.
     */
    class FeaturedCourseAdapter extends PagerAdapter {

        Context mContext;
        LayoutInflater mLayoutInflater;
        private List<Course> featuredCourses;

        public FeaturedCourseAdapter(Context context, List<Course> courses) {
            this.mContext = context;
            this.mLayoutInflater = (LayoutInflater) this.mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            this.featuredCourses = courses;
        }

        @Override
        public int getCount() {
            return featuredCourses.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // Pages are the inflated root views, which this check and destroyItem expect to be
            // CardViews.
            return view == (CardView) object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {

            View itemView = mLayoutInflater.inflate(R.layout.item_featured_course, container, false);
            ImageView courseImage = itemView.findViewById(R.id.introVideo);
            TextView smallDesc = itemView.findViewById(R.id.smallDescTV);
            TextView courseName = itemView.findViewById(R.id.courseNameTV);
            courseName.setText(featuredCourses.get(position).getName());
            if (featuredCourses.get(position).getCourseOrganizations() != null && featuredCourses.get(position).getCourseOrganizations().size() > 0) {
                // Only the first organisation's name is shown; a course with no organisations
                // hides the line.
                smallDesc.setText(featuredCourses.get(position).getCourseOrganizations().get(0).getName());
                smallDesc.setVisibility(View.VISIBLE);
            } else {
                smallDesc.setVisibility(View.GONE);
            }
            itemView.setOnClickListener(v -> {
                // The page's position is captured when the page is built and used to find the
                // course when it is tapped.
                goToWeeklyCourseActivity(featuredCourses.get(position).getSlug(), featuredCourses.get(position).getId());
            });

            courseImage.setImageResource(android.R.color.transparent);
            Glide.with(HomeFragment.this)
                    .load(featuredCourses.get(position).getImage())
                    .thumbnail(0.05f)
                    .centerCrop()
                    .into(courseImage);

            // PagerAdapter requires instantiateItem to add the view to the container itself and
            // return the key that isViewFromObject compares.
            container.addView(itemView);
            return itemView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((CardView) object);
        }
    }

    /**
     * Pager adapter for the certifying organisations on a course card, one page per provider with
     * its logo and name; destroyItem expects each inflated root to be a FrameLayout.
     */
    class ImageAdapter extends PagerAdapter {
        Context mContext;
        LayoutInflater mLayoutInflater;
        List<CertificateProvider> certificateProviders;

        public ImageAdapter(Context context, List<CertificateProvider> certificateProviders) {
            this.mContext = context;
            this.mLayoutInflater = (LayoutInflater) this.mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            this.certificateProviders = certificateProviders;
        }

        @Override
        public int getCount() {
            return certificateProviders.size();
        }

        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            View itemView = mLayoutInflater.inflate(R.layout.scrollable_certifier_without_card, container, false);
            ImageView certificateImage = itemView.findViewById(R.id.certificate_image);
            TextView providerName = itemView.findViewById(R.id.certificateProviderTV);

            Glide.with(HomeFragment.this)
                    .load(certificateProviders.get(position).getImage())
                    .thumbnail(0.05f)
                    .into(certificateImage);
            providerName.setText(certificateProviders.get(position).getName());

            container.addView(itemView);
            return itemView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((FrameLayout) object);
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

    }

    /**
     * Lists the enrolled surveys with a thumbnail, name, level and point counts and an alternating
     * confetti image; tapping a row opens the poll list for that survey.
     */
    class SurveyListAdapter extends RecyclerView.Adapter<SurveyListAdapter.SurveyListViewHolder> {

        private ArrayList<SurveyDetail> surveyList;
        private int selectedPos = RecyclerView.NO_POSITION;
        private TypedArray confettiList;
        private final int[] confettiIds = new int[2];

        public SurveyListAdapter(ArrayList<SurveyDetail> surveyList) {
            this.surveyList = surveyList;
            // Keeps only the first two resource ids of the nav_icon array, and the TypedArray is
            // recycled right after, as that API requires. If the array has fewer than two entries,
            // the remaining ids stay 0.
            confettiList = getResources().obtainTypedArray(R.array.nav_icon);
            for (int i = 0; i < Math.min(2, confettiList.length()); i++) {
                confettiIds[i] = confettiList.getResourceId(i, 0);
            }
            confettiList.recycle();
        }

        public void setData(ArrayList<SurveyDetail> surveyList) {
            this.surveyList = surveyList;
            SurveyListAdapter.this.notifyDataSetChanged();
        }

        @NonNull
        @Override
        public SurveyListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_survey, parent, false);
            return new SurveyListViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(@NonNull SurveyListViewHolder holder, int position) {
            // Glide.with(getActivity()) ties these loads to the host activity's lifecycle rather
            // than the fragment's.
            Glide.with(getActivity())
                    .load(surveyList.get(position).getThumbnail())
                    .placeholder(R.drawable.img_shadow)
                    .into(holder.surveyImg);
            holder.title.setText(surveyList.get(position).getName());
            holder.title2.setText(surveyList.get(position).getName());
            int pols = surveyList.get(position).getPolls().size();
            // The plural is used only above one: 3 gives "3 Levels", while 1 and 0 give "1 Level"
            // and "0 Level".
            holder.noOfPols.setText(pols > 1 ? pols + " Levels" : pols + " Level");
            holder.noOfPoints.setText(surveyList.get(position).getTotalPoints() + " Points");
            // Even positions get the first image and odd positions the second.
            holder.confettiImage.setImageResource(confettiIds[position % 2]);
        }

        @Override
        public int getItemCount() {
            // A null list counts as empty.
            return surveyList != null ? surveyList.size() : 0;
        }

        class SurveyListViewHolder extends RecyclerView.ViewHolder {
            ImageView surveyImg;
            TextView title, title2, noOfPols, noOfPoints;
            ImageView confettiImage;

            public SurveyListViewHolder(View itemView) {
                super(itemView);

                surveyImg = itemView.findViewById(R.id.survey_img);
                title = itemView.findViewById(R.id.survey_name);
                title2 = itemView.findViewById(R.id.survey_name2);
                noOfPols = itemView.findViewById(R.id.pols);
                noOfPoints = itemView.findViewById(R.id.points);
                confettiImage = itemView.findViewById(R.id.confettiImage);

                // Both the text area and the image area start the poll.
                itemView.findViewById(R.id.container).setOnClickListener(v -> startPoll());
                itemView.findViewById(R.id.img_container).setOnClickListener(v -> startPoll());
            }

            /**
             * Does nothing while the holder has no adapter position, for example during removal;
             * otherwise it passes the survey to the poll list as a Parcelable extra.
             */
            private void startPoll() {
                if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                    return;
                }
                Intent intent = new Intent(getContext(), PollListActivity.class);
                intent.putExtra("surveyDetail", (Parcelable) surveyList.get(getAdapterPosition()));
                startActivity(intent);
            }
        }
    }

    /**
     * Handles the featured chevrons: logs the direction and moves one page. ViewPager clamps the
     * target, so left on the first page or right on the last one stays where it is.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_btn:
                try {
                    HashMap<String, Object> geoLocation = new HashMap<>();
                    geoLocation.put("USER_ID", mPref.getUserId());
                    geoLocation.put("SWIPE_DIRECTION", "MOVE LEFT");
                    Utils.webEngageAnalytics(MidafenApplication.weAnalytics, "CORE_CME_FEATURED_SWIPE", geoLocation);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                featuredCoursesViewPager.setCurrentItem(featuredCoursesViewPager.getCurrentItem() - 1, true);
                break;
            case R.id.right_btn:
                try {
                    HashMap<String, Object> geoLocation = new HashMap<>();
                    geoLocation.put("USER_ID", mPref.getUserId());
                    geoLocation.put("SWIPE_DIRECTION", "MOVE RIGHT");
                    Utils.webEngageAnalytics(MidafenApplication.weAnalytics, "CORE_CME_FEATURED_SWIPE", geoLocation);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                featuredCoursesViewPager.setCurrentItem(featuredCoursesViewPager.getCurrentItem() + 1, true);
                break;
        }
    }

    /**
     * Opens a tapped course; id 99 goes to an external link. Any status other than INVITED records
     * slug and courseId for the photo flow, then either starts the photo dialog or fetches
     * details. The dialog is chosen when isFrEnabled is true and getProfilePicFr is null, empty or
     * the text "null". INVITED shows the waiting alert and clears the slug, module and survey
     * preferences; unlike goToWeeklyCourseActivity, this INVITED check is case-sensitive.
     */
    private void handleCourseClick(Course course) {
        try {
            HashMap<String, Object> geoLocation = new HashMap<>();
            geoLocation.put("USER_ID", mPref.getUserId());
            geoLocation.put("MOBILE_NUMBER", mPref.getMobileNumber());
            geoLocation.put("CME_ID", course.getId());
            geoLocation.put("CME_NAME", course.getName());
            Utils.webEngageAnalytics(MidafenApplication.weAnalytics, "CORE_CME_DETAIL", geoLocation);
            Utils.defaultFlurryEvent("OPEN_COURSE_CLK", mPref.getMobileNumber(), course.getId());
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (course.getId() == (99)) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://course-link.example/"));
            startActivity(intent);
        } else if (!course.getUserCourseStatus().equals("INVITED")) {
            slug = course.getSlug();
            this.courseId = course.getId();
            if (course.getIsFrEnabled() != null && course.getIsFrEnabled() && (course.getProfilePicFr() == null || course.getProfilePicFr().equals("") || course.getProfilePicFr().equalsIgnoreCase("null"))) {
                showDialog("normal");
            } else {
                goToWeeklyCourseActivity(slug, course.getId());
            }
        } else {
            Utils.showAlertDialog(getActivity(), getString(R.string.waiting_for_app_heading), ((BaseActivity) getActivity()).appConfigModel.getEnrollStatusInvitedMsg());
            mPref.setSlug(null);
            mPref.setModule(null);
            mPref.setSurveyId(null);
        }
    }

    /**
     * EnrolledCourseAdapter calls back here with a card's slug and id, and the tap goes straight
     * to the details fetch, bypassing handleCourseClick's checks.
     */
    @Override
    public void getSlug(String slug, String courseName, Integer id) {
        goToWeeklyCourseActivity(slug, id);
    }

    /**
     * Builds the photo dialog in one of two modes. "submit" shows the cropped bitmap as background
     * with submit and retake buttons: submit uploads mediaFile for courseId and slug through the
     * presenter, and retake reopens capture. Any other choice ("normal" from handleCourseClick)
     * shows the default prompt, whose true button opens capture. The bitmap is recycled after
     * submit, retake or dismiss, so it must not be drawn again afterwards.
     */
    public void showDialog(String choice) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_fr, null);
        dialog = new AlertDialog.Builder(getContext()).create();
        dialog.getWindow().getAttributes().windowAnimations = R.style.animation_dialog;
        dialog.setView(view);

        TextView dialogTitle = view.findViewById(R.id.dialog_title);
        TextView dialogDesc = view.findViewById(R.id.dialog_desc);
        TextView trueButton = view.findViewById(R.id.dialog_true_button);
        TextView falseButton = view.findViewById(R.id.dialog_false_button);

        TextView goodJob = view.findViewById(R.id.good_job);
        TextView submitTxt = view.findViewById(R.id.submitTxt);
        ImageView frBackground = view.findViewById(R.id.fr_backgrond);

        if (choice.equalsIgnoreCase("submit")) {
            goodJob.setVisibility(View.VISIBLE);
            submitTxt.setVisibility(View.VISIBLE);
            dialogDesc.setVisibility(View.GONE);
            dialogTitle.setText("Photo Preview");
            falseButton.setText("retake");
            trueButton.setText("submit to verify");
            frBackground.setBackground(new BitmapDrawable(getResources(), bitmap));
        } else {
            goodJob.setVisibility(View.GONE);
            submitTxt.setVisibility(View.GONE);
            dialogDesc.setVisibility(View.VISIBLE);
            frBackground.setBackground(getResources().getDrawable(R.drawable.fr_bg));
        }

        // In "normal" mode the dialog stays open while capture runs; onActivityResult dismisses it
        // when the crop returns.
        trueButton.setOnClickListener(view1 -> {
            if (choice.equalsIgnoreCase("submit")) {
                dialog.dismiss();
                if (Utils.checkInternetConnection(getContext())) {
                    presenter.callFrUploadAPI(mediaFile, courseId, slug);
                } else {
                    showToast(R.string.check_internet);
                }
                if (bitmap != null) {
                    bitmap.recycle();
                }
            } else {
                showPictureDialog();
            }
        });
        falseButton.setOnClickListener(view1 -> {
            dialog.dismiss();
            if (bitmap != null) {
                bitmap.recycle();
            }
            if (choice.equalsIgnoreCase("submit")) {
                showPictureDialog();
            }
        });
        dialog.show();
    }

    /**
     * Starts the capture screen with request code 1122, which onActivityResult matches to begin
     * cropping.
     */
    public void showPictureDialog() {
        startActivityForResult(new Intent(getActivity(), TakeImageActivity.class), 1122);
    }

    /**
     * Carries out the second and third steps of the photo flow. Request 1122 returns the photo
     * path in "image_data" and starts a square crop. The crop library's own request code then
     * returns the cropped file, which is scaled, decoded as ARGB_8888 and shown in submit mode.
     * Results that are not RESULT_OK are ignored, but bitmap is cleared on every result.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        bitmap = null;
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE:
                    CropImage.ActivityResult result1 = CropImage.getActivityResult(data);
                    // The crop result's URI path is used as a file path, and scaleImage works on
                    // that file before it is decoded.
                    mediaFile = new File(result1.getUri().getPath());
                    Utils.scaleImage(mediaFile);
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inPreferredConfig = Bitmap.Config.ARGB_8888;
                    bitmap = BitmapFactory.decodeFile(mediaFile.getAbsolutePath(), options);

                    // Closes the "normal" prompt still held in the shared field before the preview
                    // replaces it.
                    dialog.dismiss();
                    showDialog("submit");
                    break;
                case 1122:
                    String mCurrentPhotoPath = data.getStringExtra("image_data");
                    startCropImage(mCurrentPhotoPath);
                    break;
            }
        }
    }

    /**
     * Wraps the file in a content URI from the app's FileProvider authority so the crop screen can
     * read it, then starts a 1:1 crop with guidelines and flipping turned off; the result comes
     * back to this fragment. A missing file or a detached fragment does nothing.
     */
    private void startCropImage(String path) {
        File imageFile = new File(path);
        if (imageFile.exists() && getContext() != null) {
            Uri filURI = FileProvider.getUriForFile(
                    getContext(), "com.midafen.cme.fileprovider", imageFile);
            CropImage.ActivityBuilder build = CropImage.activity(filURI);
            build.setGuidelines(CropImageView.Guidelines.OFF)
                    .setAllowFlipping(false);
            build.setAspectRatio(1, 1);
            build.start(getContext(), this);
        }
    }

    /**
     * Converts pixels to dp using the horizontal physical density: with xdpi 480 the divisor is
     * 480 / 160 = 3, so 1920 px gives 640.
     */
    private int pxToDp(int px) {
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        int dp = Math.round(px / (displayMetrics.xdpi / DisplayMetrics.DENSITY_DEFAULT));
        return dp;
    }
}
