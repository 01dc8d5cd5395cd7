/*
 * Runs the main screen: a side drawer and a bottom bar whose selections replace one fragment
 * container, plus a drawer header filled with the stored user's name, number and picture. setUp
 * wires the views, caches the fragment manager in a static field, then either asks the presenter
 * to send device info or runs handleAppUpdate, which ends in the home fragment or a forced-update
 * dialog. Drawer picks go through setNavigationViews and bottom-bar picks through
 * setBottomNavigationViews; both reach setFrag, which keeps the checked items of the two menus in
 * step. A non-null survey list handed to hideHomeProgress is kept and relabels the third bottom
 * item.
 */
package com.midafen.cme.ui.activity.navigationDrawer;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import com.midafen.cme.R;
import com.midafen.cme.application.MidafenApplication;
import com.midafen.cme.base.BaseActivity;
import com.midafen.cme.constants.ConstantKeys;
import com.midafen.cme.data.PreferenceManager;
import com.midafen.cme.injection.component.ActivityComponent;
import com.midafen.cme.model.profile.ProfileDetail;
import com.midafen.cme.model.survey.SurveyDetail;
import com.midafen.cme.ui.activity.dashboard.DashBoardActivity;
import com.midafen.cme.ui.activity.revampedModuleList.model.MasterQuiz;
import com.midafen.cme.ui.activity.searchActivity.ElasticSearchActivity;
import com.midafen.cme.ui.fragment.OrganisationsNExperts.ExpertsFragments;
import com.midafen.cme.ui.fragment.aboutUs.AboutUsFragment;
import com.midafen.cme.ui.fragment.exploreCourse.ExploreCourseFragment;
import com.midafen.cme.ui.fragment.home.HomeFragment;
import com.midafen.cme.ui.fragment.legal.LegalFragment;
import com.midafen.cme.ui.fragment.survey.SurveyFragment;
import com.midafen.cme.utils.MessageDialog;
import com.midafen.cme.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Acts as its own listener for drawer and bottom-bar selections, as the presenter's HomeView, and
 * as the MessageDialog callback target; the three MessageDialog callbacks are empty here.
 */
public class HomeActivity extends BaseActivity implements
        NavigationView.OnNavigationItemSelectedListener, HomeView,
        BottomNavigationView.OnNavigationItemSelectedListener, MessageDialog.MessageDialogSetListener {

    /**
     * Positions understood by setFrag; HOME_FRAG, COURSE_FRAG and ADD_COURSE_FRAG match bottom
     * menu indexes 0, 1 and 2, while PROFILE_FRAG opens a dialog and has no bottom item.
     */
    public static final int HOME_FRAG = 0;
    public static final int COURSE_FRAG = 1;
    public static final int ADD_COURSE_FRAG = 2;
    public static final int PROFILE_FRAG = 3;
    /**
     * Static so showFragment can be called without an instance; it is null until setUp assigns it,
     * so no showFragment call may come before setUp.
     */
    public static FragmentManager fragmentManager;
    public static boolean isLoaded;
    private static final String TAG = "HOME ACTIVITY";
    /**
     * Tags given to the replace transaction so a shown fragment can be found by name.
     */
    public static String USER_PROFILE_FRAGMENT = "USER_PROFILE";
    public static String ORGANIZATION_LIST_FRAGMENT = "ORGANIZATION_LIST";
    public static String EXPERT_LIST_FRAGMENT = "EXPERT_LIST_FRAGMENT";
    public static String ENTER_EMAIL_FRAGMENT = "ENTER_EMAIL";
    public static String HOME_FRAGMENT = "HOME";
    public static String MY_COURSE_FRAGMENT = "MY_COURSE";
    public static String EXPLORE_COURSE_FRAGMENT = "EXPLORE_COURSE";
    public static String EXPLORE_CONFERENCE_FRAGMENT = "EXPLORE_CONFERENCE";
    public static String TERMS_OF_USE_FRAGMENT = "TERMS_OF_USE";
    public static String ABOUT_US_FRAGMENT = "ABOUT_US";
    public static String SURVEY_FRAGMENT = "SURVEY_FRAG";
    /**
     * userImage and profileSection, like userName, userMobileNumber and userProfileName below, sit
     * in the drawer header and are looked up by findHeaderViews, not by annotation, so they stay
     * null until setUp runs.
     */
    public ImageView userImage;
    public LinearLayout profileSection;
    /**
     * Fields marked BindView are resolved from activity_home by ButterKnife binding.
     */
    @BindView(R.id.drawer_layout)
    DrawerLayout drawer;
    @BindView(R.id.nav_view)
    public NavigationView navigationView;
    @BindView(R.id.bottom_navigation)
    public BottomNavigationView BtmNavigation;
    @BindView(R.id.progress_view)
    public FrameLayout progressView;
    @BindView(R.id.imvSearch)
    ImageView imvSearch;
    @BindView(R.id.app_version)
    TextView app_version;
    public TextView verifyEmail,userName, userMobileNumber, userProfileName;
    @BindView(R.id.profile_name)
    TextView profile_name;
    @BindView(R.id.drawer_toggle)
    ImageView drawerToggler;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.fragment_container)
    FrameLayout fragmentContainer;
    @BindView(R.id.tut_container)
    View tutContainer;
    @BindView(R.id.tut_menu)
    View tutMenu;
    @BindView(R.id.tut_filter)
    View tutFilter;
    @BindView(R.id.tut_icon_cme)
    View tutCmeIcon;
    @BindView(R.id.tut_icon_profile)
    View tutProfileIcon;
    @BindView(R.id.tut_icon_help)
    View tutHelpIcon;
    @BindView(R.id.tut_msg_cme)
    View tutCmeMsg;
    @BindView(R.id.tut_msg_profile)
    View tutProfileMsg;
    @BindView(R.id.tut_msg_help)
    View tutHelpMsg;
    @BindView(R.id.tut_add_cme)
    View tutAddCme;
    /**
     * Button drawn over the third bottom item; addCourseBtnAnimation shrinks and restores it and
     * setBottomMenuTitle shows or hides it.
     */
    @BindView(R.id.add_course_btn)
    ImageView addCourseBtn;
    /**
     * Filled by inject through the activity component, along with mPref.
     */
    @Inject
    HomePresenter presenter;
    @Inject
    PreferenceManager mPref;
    Utils.CallDialogDismissListener callDialogDismissListener;
    private ProgressDialog progressDialog;
    public boolean isSelectSpeciality;
    /**
     * Set only by hideHomeProgress with a non-null list; when set and isSurveyVisible is false,
     * setFrag(ADD_COURSE_FRAG) shows the survey fragment instead of the course list.
     */
    private ArrayList<SurveyDetail> surveyList;
    /**
     * True while item 2 is in add-course mode and false in help mode, as set by
     * setBottomMenuTitle.
     */
    public boolean isSurveyVisible;
    boolean doubleBackToExitPressedOnce = false;

    /**
     * Replaces whatever is in fragment_container with the given fragment under the tag; the bundle
     * may be null. commitAllowingStateLoss lets the replace run even after state has been saved,
     * at the cost that the change can be lost if the activity is recreated.
     */
    public static void showFragment(Fragment fragment, Bundle bundle, String FragmentName, boolean flag) {
        fragment.setArguments(bundle);
        fragmentManager.beginTransaction()
                .replace(R.id.fragment_container, fragment, FragmentName).commitAllowingStateLoss();
    }

    /**
     * Handles intents delivered to the running instance: a home_new_intent_data extra picks home
     * or the profile dialog; otherwise a from_notification extra reports the open to the
     * presenter, stores deep-link data from its string and returns to home. The cast expects the
     * serializable extra to be a ConstantKeys.homeNewIntent.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null && intent.hasExtra("home_new_intent_data")) {
            ConstantKeys.homeNewIntent homeNewIntent = (ConstantKeys.homeNewIntent) intent.getSerializableExtra("home_new_intent_data");
            switch (homeNewIntent) {
                case HOME_FRAGMENT:
                    setNavigationViews(R.id.nav_home);
                    break;
                case PROFILE_FRAGMENT:
                    setNavigationViews(R.id.profileSection);
                    break;
            }
        } else if (intent != null && intent.hasExtra("from_notification")) {
            presenter.sendNotificationOpened();
            String campaignDetailsFromFCM = intent.getStringExtra("from_notification");
            if (campaignDetailsFromFCM != null) {
                Utils.getDeepLinkData(campaignDetailsFromFCM, mPref);
                setNavigationViews(R.id.nav_home);
            }
        }
    }

    @Override
    protected void attachView() {
        presenter.attachView(this);
    }


    @Override
    protected int getLayout() {
        return R.layout.activity_home;
    }

    @Override
    protected void inject(ActivityComponent component) {
        component.inject(this);
    }

    @Override
    protected void detachPresenter() {
        presenter.detachView();
    }

    /**
     * Registers with the default EventBus so upDateProfile receives ProfileDetail events;
     * onDestroy unregisters so the bus stops holding this activity.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isSelectSpeciality = false;
        EventBus.getDefault().register(this);
    }

    @Override
    public void setUp() {
        // The drawer stays locked closed; the toggle button opens DashBoardActivity instead of
        // sliding it out.
        drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait..");
        Utils.defaultFlurryEvent("HOME_TAB_CLK", mPref.getMobileNumber());
        setSupportActionBar(toolbar);
        profile_name.setText("My CME");
        imvSearch.setVisibility(View.VISIBLE);
        isSurveyVisible = false;
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(null);
        }
        // Must run before setUserDetails and the profileSection listener, which use the header
        // views it looks up.
        findHeaderViews();
        // Unlike onNewIntent, this launch-time notification branch does not navigate; home is
        // shown later by the update path.
        if (getIntent() != null && getIntent().hasExtra("from_notification")) {
            presenter.sendNotificationOpened();
            String campaignDetailsFromFCM = getIntent().getStringExtra("from_notification");
            if (campaignDetailsFromFCM != null) {
                Utils.getDeepLinkData(campaignDetailsFromFCM, mPref);

            }
        }
        // Assigned before handleAppUpdate below, whose showHomeFragment reaches showFragment
        // through this static field.
        fragmentManager = getSupportFragmentManager();
        setUserDetails();
        profileSection.setOnClickListener(view -> setNavigationViews(R.id.profileSection));
        // 91 is this build's version code
        if (91 != mPref.getCurrentAppVersion() && Utils.checkInternetConnection(this)) {
            // This branch shows no fragment itself; the progress dialog stays up while the
            // presenter sends device info, and what follows comes through the presenter's calls
            // back into this view.
            progressDialog.show();
            presenter.callUpdateDeviceInfo(MidafenApplication.flavourConfigModel.getUpdateDeviceInfoApi());
        } else {
            // Offline, or the stored version already matches: the update check runs at once.
            handleAppUpdate();
        }
        // A null tint list keeps each drawer icon's own colours.
        navigationView.setItemIconTintList(null);
        navigationView.setNavigationItemSelectedListener(this);
        BtmNavigation.setOnNavigationItemSelectedListener(item -> setBottomNavigationViews(item.getItemId()));
        // The shown version is a fixed string, separate from the number 91 used in the checks.
        app_version.setText(new StringBuilder().append("Version ").append("3.2.6").toString());
    }

    @Override
    public void setUserDetails()
    {
        // Fills the drawer header from preferences; an empty mobile number hides its field. With a
        // stored picture URL, Glide loads it into userImage, a 5% size thumbnail first, caching
        // source and result on disk, and the initials view is hidden; without one, initials from
        // presenter.wordSplitter are shown, or "#" when the first name is empty.
        userName.setText(mPref.getUserName() + " " +mPref.getLastName());
        if (mPref.getMobileNumber().equals("")) {
            userMobileNumber.setVisibility(View.GONE);
        } else {
            userMobileNumber.setText(mPref.getMobileNumber());
        }
        if (!mPref.getProfilePic().equals("")) {
            userProfileName.setVisibility(View.GONE);
            userImage.setVisibility(View.VISIBLE);
            Glide.with(this).load(mPref.getProfilePic())
                    .thumbnail(0.05f)
                    .diskCacheStrategy(DiskCacheStrategy.ALL).into(userImage);
        } else {
            userProfileName.setVisibility(View.VISIBLE);
            userImage.setVisibility(View.GONE);
            if (!mPref.getUserName().equals("")) {
                userProfileName.setText(presenter.wordSplitter(mPref.getUserName()));
            } else {
                userProfileName.setText("#");
            }
        }

    }


    /**
     * EventBus calls this for each posted ProfileDetail; the event's content is not used and the
     * header is refilled from preferences.
     */
    @Subscribe
    public void upDateProfile(ProfileDetail profileDetail) {
        setUserDetails();
    }

    @Override
    public void hideProgressDialog() {
        // Dismisses only while showing; progressDialog is created in setUp, so this needs setUp to
        // have run.
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void showUpdateDialog() {
        // Added through a transaction with commitAllowingStateLoss so it can be posted even after
        // state is saved; non-cancelable so back does not close it.
        ForcedUpdateDialog updateDialog = ForcedUpdateDialog.newInstance(this);

        updateDialog.setCancelable(false);
        getSupportFragmentManager().beginTransaction().add(updateDialog, "force_update").commitAllowingStateLoss();
    }

    @Override
    public void showHomeFragment() {
        setNavigationViews(R.id.nav_home);
    }

    @Override
    public void handleAppUpdate() {
        // The update check has three outcomes. If the store build is not newer than 91, the home
        // fragment is shown. If the minimum build is above 91, a non-cancelable forced update
        // dialog appears instead. Otherwise the presenter checks whether an update is required.
        // When offline, that check is skipped and the home fragment is shown without a progress
        // dialog.
        if (91 < MidafenApplication.flavourConfigModel.getAppCurrentPlayStoreVersion()) {
            // Example: with a store version of 95 and a minimum of 90, the outer test passes and
            // this one fails, so online the presenter check runs behind the progress dialog.
            if (91 < MidafenApplication.flavourConfigModel.getAppMinAppVersion()) {
                showUpdateDialog();
            } else {
                if (Utils.checkInternetConnection(this)) {
                    progressDialog.show();
                    presenter.CheckUpdateIsRequire();
                } else {
                    showHomeFragment();
                }
            }
        } else {
            hideProgressDialog();
            showHomeFragment();
        }
    }

    @Override
    public void showGetHelpDialog()
    {
        // The message is the greeting with the stored first name followed directly by the help
        // text from the inherited appConfigModel.
        Utils.showAlertDialog(this, "Hi Dr. " + mPref.getUserName() + appConfigModel.getCallHelpMsg());
    }

    /**
     * Takes the first header of the navigation view and looks up the profile views inside it.
     */
    private void findHeaderViews() {
        View header = navigationView.getHeaderView(0);
        profileSection = header.findViewById(R.id.profileSection);
        userMobileNumber = header.findViewById(R.id.user_mobile_number);
        userName = header.findViewById(R.id.user_name);
        userProfileName = header.findViewById(R.id.user_profile_name);
        userImage = header.findViewById(R.id.user_image);
    }

    @OnClick(R.id.drawer_toggle)
    public void openDrawer() {
        Utils.hideKeyboard(this);
        Intent intent = new Intent(this, DashBoardActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }


    @OnClick(R.id.imvSearch)
    public void search() {
        try {
            HashMap<String, Object> eventAttributedMap = new HashMap<>();
            eventAttributedMap.put("USER_ID", mPref.getUserId());
            eventAttributedMap.put("MOBILE_NUMBER", mPref.getMobileNumber());
            Utils.webEngageAnalytics(MidafenApplication.weAnalytics, "CORE_CME_SEARCH", eventAttributedMap);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Utils.defaultFlurryEvent("SEARCH_CLK", mPref.getMobileNumber());
        startActivity(new Intent(HomeActivity.this, ElasticSearchActivity.class));
    }


    @OnClick(R.id.search_text)
    public void navigateToSearch() {
        try {
            HashMap<String, Object> eventAttributedMap = new HashMap<>();
            eventAttributedMap.put("USER_ID", mPref.getUserId());
            eventAttributedMap.put("MOBILE_NUMBER", mPref.getMobileNumber());
            Utils.webEngageAnalytics(MidafenApplication.weAnalytics, "CORE_CME_SEARCH", eventAttributedMap);
        } catch (Exception e) {
            e.printStackTrace();
        }
        startActivity(new Intent(HomeActivity.this, ElasticSearchActivity.class));
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }


    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        return setNavigationViews(item.getItemId());
    }

    /**
     * Shared by drawer taps, onNewIntent, showHomeFragment and the profile header. The item is
     * made checkable first when the drawer menu contains it. Fragment destinations return true;
     * profile, call, email, share and log out break out and return false, so the drawer does not
     * mark them as selected.
     */
    public boolean setNavigationViews(int itemId) {
        if (navigationView.getMenu().findItem(itemId) != null) {
            navigationView.getMenu().findItem(itemId).setCheckable(true);
        }

        switch (itemId) {
            case R.id.profileSection:
                setFrag(PROFILE_FRAG);
                break;
            case R.id.nav_home:
                setFrag(HOME_FRAG);
                return true;
            case R.id.nav_explore_courses:
                setFrag(COURSE_FRAG);
                return true;
            case R.id.nav_conferences:
                // Destinations without a bottom-bar tab clear the bottom selection first.
                removeBottomNavigationChecks();
                // Cleared here and in COURSE_FRAG and set only in the ADD_COURSE_FRAG branch, so
                // the preference records whether the course list came from the add item.
                mPref.setIsFromAdd(false);
                Fragment exploreCourseFragment = new ExploreCourseFragment();
                Bundle bundle = new Bundle();
                // The same fragment class serves course browsing; this argument marks the
                // conference variant.
                bundle.putBoolean("is_conference", true);
                showFragment(exploreCourseFragment, bundle, EXPLORE_CONFERENCE_FRAGMENT, true);
                return true;
            case R.id.nav_experts:
                Fragment expertsFragments = new ExpertsFragments();
                showFragment(expertsFragments, null, EXPERT_LIST_FRAGMENT, true);
                return true;
            case R.id.nav_outreach:
                removeBottomNavigationChecks();
                return true;
            case R.id.nav_about_us:
                removeBottomNavigationChecks();
                showFragment(new AboutUsFragment(), null, ABOUT_US_FRAGMENT, true);
                return true;
            case R.id.nav_terms:
                removeBottomNavigationChecks();
                Fragment legalFragment = new LegalFragment();
                showFragment(legalFragment, null, TERMS_OF_USE_FRAGMENT, true);
                return true;
            case R.id.nav_contact_us:
                call_action();
                break;
            case R.id.nav_email:
                // ACTION_SENDTO with a mailto URI limits the chooser to email apps, addressed to
                // the configured contact email.
                Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts(
                        "mailto", appConfigModel.getContactEmail(), null));
                startActivity(Intent.createChooser(emailIntent, "Send email..."));
                break;
            case R.id.nav_share:
                try {
                    Intent sendIntent = new Intent();
                    sendIntent.setAction(Intent.ACTION_SEND);
                    sendIntent.setType("text/plain");
                    sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Curamed");
                    String userName = mPref.getUserName();
                    String msg;
                    // A stored name already containing "Dr." is used as is; any other gets "Dr."
                    // prepended with no space, then the share text and link.
                    if (userName.contains("Dr.")) {
                        msg = userName + " " + appConfigModel.getAppShareText() + " " + appConfigModel.getAppShareLink() + " \n\n";
                    } else {
                        msg = "Dr." + userName + " " + appConfigModel.getAppShareText() + " " + appConfigModel.getAppShareLink() + " \n\n";
                    }
                    sendIntent.putExtra(Intent.EXTRA_TEXT, msg);
                    startActivity(Intent.createChooser(sendIntent, "Share via"));
                } catch (Exception e) {
                    Log.d(TAG, "onNavigationItemSelected: " + e.toString());
                }
                break;

            case R.id.nav_log_out:
                logoutDialog();
                break;
        }
        return false;
    }

    /**
     * Restores the add button if item 2 was checked, moves a check on item 0 to item 1, then makes
     * every item non-checkable and unchecked, so the bar shows no active tab until setFrag
     * re-enables one.
     */
    private void removeBottomNavigationChecks() {
        if (BtmNavigation.getMenu().getItem(2).isChecked()) {
            addCourseBtnAnimation(false);
        }
        if (BtmNavigation.getMenu().getItem(0).isChecked()) {
            BtmNavigation.getMenu().getItem(1).setChecked(true);
        }
        for (int i = 0; i < BtmNavigation.getMenu().size(); i++) {
            BtmNavigation.getMenu().getItem(i).setCheckable(false);
            BtmNavigation.getMenu().getItem(i).setChecked(false);
        }
    }

    /**
     * Re-tapping the checked tab returns false without rebuilding its fragment; the help item
     * skips that test because it only starts a call. Help returns false so it never becomes the
     * checked tab; other items return true, letting the bar check them, and the drawer is closed.
     */
    private boolean setBottomNavigationViews(int itemId) {
        if (itemId != R.id.btm_nav_get_help && (BtmNavigation.getMenu().findItem(itemId) != null
                && BtmNavigation.getMenu().findItem(itemId).isChecked())) {
            return false;
        }
        switch (itemId) {
            case R.id.btm_nav_home:
                Utils.defaultFlurryEvent("HOME_TAB_CLK", mPref.getMobileNumber());
                setFrag(HOME_FRAG);
                break;
            case R.id.btm_nav_explore_courses:
                try {
                    HashMap<String, Object> eventAttributedMap = new HashMap<>();
                    eventAttributedMap.put("USER_ID", mPref.getUserId());
                    eventAttributedMap.put("MOBILE_NUMBER", mPref.getMobileNumber());
                    Utils.webEngageAnalytics(MidafenApplication.weAnalytics, "CORE_CME_ADD", eventAttributedMap);
                } catch (Exception e) {
                    e.printStackTrace();
                    e.printStackTrace();
                }
                Utils.defaultFlurryEvent("CME_TAB_CLK", mPref.getMobileNumber());
                setFrag(COURSE_FRAG);
                break;
            case R.id.btm_nav_get_help:
                Utils.defaultFlurryEvent("NEED_HELP_CLK", mPref.getMobileNumber());
                getHelp();
                return false;
        }
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    /**
     * Behind both menus. Each fragment case restores the add button unless its own item is the one
     * selected, checks the matching drawer and bottom items so both menus agree, and replaces the
     * container. PROFILE_FRAG leaves the container alone and shows a MessageDialog built from
     * email-verified status, the registration certificate (empty when null) and its verified flag,
     * with this activity as listener.
     */
    private void setFrag(int position) {
        Fragment fragment;
        switch (position) {
            case HOME_FRAG:
                fragment = new HomeFragment();
                // Clears the first-visit flag once the home tab has been opened.
                if (mPref.isFirstTimeHome()) {
                    mPref.setFirstTimeHome(false);
                }
                if (BtmNavigation.getMenu().getItem(2).isChecked()) {
                    addCourseBtnAnimation(false);
                }
                // Calls setCheckable on the result of findItem directly, so the drawer menu must
                // contain nav_home.
                navigationView.getMenu().findItem(R.id.nav_home).setCheckable(true);
                navigationView.getMenu().findItem(R.id.nav_home).setChecked(true);
                BtmNavigation.getMenu().getItem(0).setCheckable(true);
                BtmNavigation.getMenu().getItem(0).setChecked(true);
                showFragment(fragment, null, HOME_FRAGMENT, true);
                break;
            case COURSE_FRAG:
                if (mPref.isFirstTimeCme()) {
                    mPref.setFirstTimeCme(false);
                }
                if (BtmNavigation.getMenu().getItem(2).isChecked()) {
                    addCourseBtnAnimation(false);
                }
                fragment = new ExploreCourseFragment();
                navigationView.getMenu().findItem(R.id.nav_explore_courses).setCheckable(true);
                navigationView.getMenu().findItem(R.id.nav_explore_courses).setChecked(true);
                BtmNavigation.getMenu().getItem(1).setCheckable(true);
                BtmNavigation.getMenu().getItem(1).setChecked(true);
                mPref.setIsFromAdd(false);
                showFragment(fragment, null, EXPLORE_COURSE_FRAGMENT, true);
                break;
            case ADD_COURSE_FRAG:
                // Shrinks the button only when item 2 is not already checked, so a repeat
                // selection does not replay the animation.
                if (!BtmNavigation.getMenu().getItem(2).isChecked()) {
                    addCourseBtnAnimation(true);
                }
                // This destination has no drawer entry, so the drawer's current check is removed.
                if (navigationView.getCheckedItem() != null) {
                    navigationView.getCheckedItem().setCheckable(false);
                    navigationView.getCheckedItem().setChecked(false);
                }
                BtmNavigation.getMenu().getItem(2).setCheckable(true);
                BtmNavigation.getMenu().getItem(2).setChecked(true);
                // A survey list is present and item 2 is in help mode: show the survey fragment
                // with the list; otherwise show the course list marked as opened from the add
                // item.
                if (surveyList != null && !isSurveyVisible) {
                    fragment = new SurveyFragment();
                    Bundle bundle = new Bundle();
                    bundle.putParcelableArrayList("survey_detail", surveyList);
                    showFragment(fragment, bundle, SURVEY_FRAGMENT, false);
                } else {
                    mPref.setIsFromAdd(true);
                    fragment = new ExploreCourseFragment();
                    showFragment(fragment, null, EXPLORE_COURSE_FRAGMENT, false);
                }
                break;
            case PROFILE_FRAG:
                MessageDialog dialog = MessageDialog.newInstance(mPref.getEmailVerified(), "", mPref.getRegCertificate() != null ? mPref.getRegCertificate() : "", mPref.isRegVerified(), "");
                dialog.setMessageDialogSetListener(this);
                dialog.show(getSupportFragmentManager(), dialog.getTag());
                break;
        }
    }

    private void getHelp() {
        // An analytics failure here is swallowed, then Utils.call receives the configured phone
        // number, this class name, preferences and the dismiss listener.
        try {
            HashMap<String, Object> eventAttributedMap = new HashMap<>();
            eventAttributedMap.put("USER_ID", mPref.getUserId());
            eventAttributedMap.put("MOBILE_NUMBER", mPref.getMobileNumber());
            Utils.webEngageAnalytics(MidafenApplication.weAnalytics, "CORE_CME_CALL", eventAttributedMap);
        } catch (Exception e) {
        }
        Utils.call(this, appConfigModel.getContactPhoneNo(), HomeActivity.class.getSimpleName(), mPref, callDialogDismissListener);
    }

    /**
     * ACTION_DIAL opens the dialer with the number filled in and needs no call permission; the
     * user still places the call.
     */
    public void call_action() {
        String phoneNumber = appConfigModel.getContactPhoneNo();
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + phoneNumber));
        startActivity(intent);
    }


    @OnClick(R.id.search_to_open_smooch_bot)
    void openSmooch() {
        // Passes preferences and this class name as the source to Utils.openSmooch.
        Utils.openSmooch(this, mPref, HomeActivity.class.getSimpleName());
    }

    /**
     * 60 ms animation. Shrinking scales to 60% and moves the button down by height / 4.5, e.g. a
     * 90 px button moves 20 px; restoring returns scale 1 and no offset. Home, course and
     * removeBottomNavigationChecks pass false when item 2 was checked; ADD_COURSE_FRAG passes
     * true.
     */
    private void addCourseBtnAnimation(boolean isShrink) {
        if (isShrink) {
            addCourseBtn.animate().setDuration(60).scaleX(0.6f).scaleY(0.6f).translationY(addCourseBtn.getHeight() / 4.5f);
        } else {
            addCourseBtn.animate().setDuration(60).scaleX(1f).scaleY(1f).translationY(0f);
        }
    }

    @Override
    public void hideProgress() {
        // Hides the full-screen overlay view, which is separate from progressDialog used by the
        // update and logout flows.
        if (progressView != null) {
            progressView.setVisibility(View.GONE);
        }
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void startQuizNow(MasterQuiz masterQuiz) {

    }

    /**
     * A custom layout in a plain AlertDialog with an animation style. No cancels it; Yes, when
     * online, shows the progress dialog unless it is already up and asks the presenter to log out,
     * leaving this dialog open; offline it shows a toast and the dialog stays.
     */
    private void logoutDialog() {

        View dialogLayout = LayoutInflater.from(HomeActivity.this).inflate(R.layout.dialog_logout, null);
        final AlertDialog dailog = new AlertDialog.Builder(this).create();
        dailog.getWindow().getAttributes().windowAnimations = R.style.animation_dialog;
        dailog.setView(dialogLayout);

        dialogLayout.findViewById(R.id.no).setOnClickListener(view -> dailog.cancel());
        dialogLayout.findViewById(R.id.yes).setOnClickListener(view -> {
            if (Utils.checkInternetConnection(this)) {
                if (!progressDialog.isShowing()) {
                    progressDialog.show();
                }
                presenter.logOut();
            } else {
                showToast(R.string.check_internet);
            }
        });
        dailog.show();
    }

    @Override
    public void uploadCertificate() {

    }

    @Override
    public void verifyEmail() {

    }

    @Override
    public void onDismiss() {

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Pairs with the register call in onCreate.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }


    /**
     * Switches item 2 between add-course mode (button visible, no icon, add title) and help mode
     * (button hidden, help icon and title), and records the mode in isSurveyVisible, which
     * setFrag's ADD_COURSE_FRAG branch reads.
     */
    private void setBottomMenuTitle(boolean isVisible) {
        if (isVisible) {
            addCourseBtn.setVisibility(View.VISIBLE);
            BtmNavigation.getMenu().getItem(2).setIcon(null);
            BtmNavigation.getMenu().getItem(2).setTitle(R.string.add_course);
            isSurveyVisible = true;
        } else {
            addCourseBtn.setVisibility(View.GONE);
            BtmNavigation.getMenu().getItem(2).setIcon(R.drawable.help);
            BtmNavigation.getMenu().getItem(2).setTitle(R.string.get_help);
            isSurveyVisible = false;
        }
    }

    public void showHomeProgress() {
        // Null-checked because progressDialog exists only after setUp.
        if (progressDialog != null) {
            progressDialog.show();
        }
    }

    /**
     * Dismisses the dialog in every case. A non-null list is stored and puts item 2 in help mode,
     * which sets isSurveyVisible to false so the ADD_COURSE_FRAG branch picks the survey fragment;
     * a null list leaves the stored list and the bottom bar unchanged.
     */
    public void hideHomeProgress(ArrayList<SurveyDetail> surveyList) {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        if (surveyList != null) {
            this.surveyList = surveyList;
            setBottomMenuTitle(false);
        }
    }
}
