/*
 * Exercises the CME home screen with a signed-in doctor set up in preferences before each start.
 * It covers the drawer header, built from the stored name, mobile and picture and redrawn when a
 * profile event is posted. It covers the forced-update dialog that takes the place of the home
 * tab. It also covers drawer entries for experts, dialling, sharing and log out; the toolbar's
 * search and dashboard links; and the bottom tabs, where Get help asks before calling.
 */
package com.midafen.cme.ui.activity.navigationDrawer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import com.midafen.cme.R;
import com.midafen.cme.ShadowRetrofitPlatform;
import com.midafen.cme.TestSupport;
import com.midafen.cme.application.MidafenApplication;
import com.midafen.cme.base.BaseActivity;
import com.midafen.cme.data.PreferenceManager;
import com.midafen.cme.model.profile.ProfileDetail;
import com.midafen.cme.ui.activity.dashboard.DashBoardActivity;
import com.midafen.cme.ui.activity.searchActivity.ElasticSearchActivity;
import com.midafen.cme.ui.fragment.OrganisationsNExperts.ExpertsFragments;
import com.midafen.cme.ui.fragment.exploreCourse.ExploreCourseFragment;
import com.midafen.cme.ui.fragment.home.HomeFragment;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowRetrofitPlatform.class, instrumentedPackages = "retrofit2")
public class HomeActivityTest {

    private Application app;
    private PreferenceManager pref;

    /**
     * PreferenceManager.instance() and BaseActivity's components outlive an application in this
     * JVM; each test is a new install.
     */
    @Before
    public void newInstall() throws Exception {
        // Each test then starts from these signed-in values; single tests change them before
        // startHome to vary the header or flags.
        TestSupport.newInstall();

        app = RuntimeEnvironment.getApplication();
        pref = PreferenceManager.instance(app);
        pref.setFirstTime(false);
        pref.setIsLoggedIn(true);
        pref.setUserId("42");
        pref.setMobileNumber("9876543210");
        pref.setUserName("Dr. John Smith");
        pref.setAccessToken("token-1");
        // device info already sent for this version, so setUp goes straight to the update check
        pref.setCurrentAppVersion(91);
    }

    /** Started as the dashboard's CME tile starts it. */
    private HomeActivity startHome() {
        // Idling after setup runs the fragment transactions and other work the activity posts, so
        // fragments are in place when tests look them up.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, new Intent(app, HomeActivity.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return home;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String className(Intent intent) {
        return intent.getComponent().getClassName();
    }

    @Test
    public void showsTheDoctorInTheDrawerAndOpensTheHomeTab() {
        // Set before start so the test can see the Home tab clear it.
        pref.setFirstTimeHome(true);

        HomeActivity home = startHome();

        View header = ((NavigationView) home.findViewById(R.id.nav_view)).getHeaderView(0);
        // The name is shown with a trailing space; with a last name set, as in the next test, it
        // reads "Meera Nair".
        assertEquals("Dr. John Smith ", text(header, R.id.user_name));
        // user_profile_name holds initials, shown while there is no picture; here "JS" for "Dr.
        // John Smith".
        assertEquals("JS", text(header, R.id.user_profile_name));
        assertEquals("9876543210", text(header, R.id.user_mobile_number));
        assertEquals("My CME", text(home.getWindow().getDecorView(), R.id.profile_name));

        Fragment shown = home.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        assertTrue(shown instanceof HomeFragment);
        assertTrue(((BottomNavigationView) home.findViewById(R.id.bottom_navigation)).getMenu().getItem(0).isChecked());
        assertFalse(pref.isFirstTimeHome());
    }

    @Test
    public void headerFollowsProfileChanges() {
        pref.setMobileNumber("");
        pref.setUserName("");

        HomeActivity home = startHome();

        View header = ((NavigationView) home.findViewById(R.id.nav_view)).getHeaderView(0);
        // With an empty name the initials fall back to "#", and an empty mobile or unset picture
        // hides those views.
        assertEquals("#", text(header, R.id.user_profile_name));
        assertEquals(View.GONE, header.findViewById(R.id.user_mobile_number).getVisibility());
        assertEquals(View.GONE, header.findViewById(R.id.user_image).getVisibility());

        // as the profile screens announce a saved change
        pref.setUserName("Meera");
        pref.setLastName("Nair");
        pref.setProfilePic("https://img.example/meera.jpg");
        // The posted ProfileDetail is empty, so the header takes name and picture from
        // preferences, which are saved before the post.
        EventBus.getDefault().post(new ProfileDetail());

        assertEquals("Meera Nair", text(header, R.id.user_name));
        assertEquals(View.VISIBLE, header.findViewById(R.id.user_image).getVisibility());
        // Once a picture is set the image shows and the initials are hidden.
        assertEquals(View.GONE, header.findViewById(R.id.user_profile_name).getVisibility());
    }

    @Test
    public void aVersionBelowTheMinimumMustUpdateBeforeUsingTheApp() {
        // A minimum version of 93 lies above the build under test, so the update is forced;
        // setAppApiModel makes the application read the config saved just before.
        pref.setFlavourConfig("{\"android_min_app_version\": 93, \"appMinUpdateDialogAppVersion\": 90,"
                + " \"appCurrentPlayStoreVersion\": 95}");
        ((MidafenApplication) app).setAppApiModel();

        HomeActivity home = startHome();

        // While the update is forced, no tab fragment is loaded and the dialog cannot be
        // cancelled.
        assertNull(home.getSupportFragmentManager().findFragmentById(R.id.fragment_container));
        DialogFragment update = (DialogFragment) home.getSupportFragmentManager().findFragmentByTag("force_update");
        assertNotNull(update);
        assertFalse(update.isCancelable());

        ((AlertDialog) update.getDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The positive button opens the app's store page and finishes the home screen.
        shadowOf(Looper.getMainLooper()).idle();
        Intent store = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.midafen.cme", store.getDataString());
        assertTrue(home.isFinishing());
    }

    @Test
    public void drawerEntriesOpenExpertsDialAndShareTheApp() {
        HomeActivity home = startHome();

        // Drawer items go straight to onNavigationItemSelected, as a drawer tap would; the experts
        // entry swaps the container's fragment once the looper runs.
        home.onNavigationItemSelected(((NavigationView) home.findViewById(R.id.nav_view)).getMenu().findItem(R.id.nav_experts));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof ExpertsFragments);

        home.onNavigationItemSelected(((NavigationView) home.findViewById(R.id.nav_view)).getMenu().findItem(R.id.nav_contact_us));
        Intent dial = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // Contact us opens the dialler with the config's contact number, without placing the call.
        assertEquals("tel:" + home.appConfigModel.getContactPhoneNo(), dial.getDataString());

        home.onNavigationItemSelected(((NavigationView) home.findViewById(R.id.nav_view)).getMenu().findItem(R.id.nav_share));
        // Sharing starts a chooser, and the share intent itself rides inside it as EXTRA_INTENT.
        Intent share = shadowOf(app).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("Dr. John Smith " + home.appConfigModel.getAppShareText()));

        pref.setUserName("Asha");
        home.onNavigationItemSelected(((NavigationView) home.findViewById(R.id.nav_view)).getMenu().findItem(R.id.nav_share));
        share = shadowOf(app).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        // The text starts with the stored name; a name without "Dr." gets it prefixed with no
        // space, so "Asha" becomes "Dr.Asha ".
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("Dr.Asha " + home.appConfigModel.getAppShareText()));
    }

    @Test
    public void logOutAsksFirstAndNoKeepsTheUser() {
        HomeActivity home = startHome();

        home.onNavigationItemSelected(((NavigationView) home.findViewById(R.id.nav_view)).getMenu().findItem(R.id.nav_log_out));
        // Log out first shows a confirm dialog; choosing no closes it, keeps the login flag and
        // starts nothing.
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(ask.isShowing());

        ask.findViewById(R.id.no).performClick();
        assertFalse(ask.isShowing());
        assertTrue(pref.getIsLoggedIn());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void toolbarOpensSearchAndGoesBackToTheDashboard() {
        HomeActivity home = startHome();

        // ButterKnife's listeners ignore a second click until the main looper has run
        home.findViewById(R.id.imvSearch).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ElasticSearchActivity.class.getName(), className(shadowOf(app).getNextStartedActivity()));

        home.findViewById(R.id.drawer_toggle).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent dashboard = shadowOf(app).getNextStartedActivity();
        assertEquals(DashBoardActivity.class.getName(), className(dashboard));
        // The dashboard is reopened with CLEAR_TOP, so an existing dashboard in the task is
        // brought back with the activities above it closed.
        assertTrue((dashboard.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
    }

    @Test
    public void getHelpAsksBeforeCallingAndKeepsTheHomeTab() {
        HomeActivity home = startHome();
        BottomNavigationView bottom = home.findViewById(R.id.bottom_navigation);

        // Selecting Get help shows a call prompt with the config's contact number, and the
        // selection is not kept, so Home stays checked.
        bottom.setSelectedItemId(R.id.btm_nav_get_help);

        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(ask.isShowing());
        assertEquals("Are you sure you want to call " + home.appConfigModel.getContactPhoneNo() + "?",
                text(ask.getWindow().getDecorView(), android.R.id.message));
        assertTrue(bottom.getMenu().getItem(0).isChecked());
    }

    @Test
    public void bottomTabsSwitchBetweenHomeAndCourses() {
        // Both flags are set so the test can check that opening the courses tab clears them.
        pref.setFirstTimeCme(true);
        pref.setIsFromAdd(true);
        HomeActivity home = startHome();
        BottomNavigationView bottom = home.findViewById(R.id.bottom_navigation);

        bottom.setSelectedItemId(R.id.btm_nav_explore_courses);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof ExploreCourseFragment);
        assertTrue(bottom.getMenu().getItem(1).isChecked());
        // The courses tab and its drawer entry are checked together.
        assertTrue(((NavigationView) home.findViewById(R.id.nav_view)).getMenu().findItem(R.id.nav_explore_courses).isChecked());
        assertFalse(pref.isFirstTimeCme());
        assertFalse(pref.getIsFromAdd());

        // Going back to Home restores the home fragment and checks the first bottom item.
        bottom.setSelectedItemId(R.id.btm_nav_home);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof HomeFragment);
        assertTrue(bottom.getMenu().getItem(0).isChecked());
    }
}
