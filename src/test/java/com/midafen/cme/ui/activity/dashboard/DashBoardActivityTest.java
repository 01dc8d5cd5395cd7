/*
 * Tests the dashboard as a logged-in doctor sees it: the greeting and profile link, deep-link
 * flags read from preferences and cleared once used, exit on a second back press, phone
 * verification before CME and survey tiles, and the dialog for a webinar without a link.
 * newInstall stores the preferences a logged-in user has, and startDashboard starts the activity
 * the way the splash screen does. showTiles and showUpdates install list data directly rather than
 * through network replies, then lay the list out so its rows exist to be clicked.
 */
package com.midafen.cme.ui.activity.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.midafen.cme.R;
import com.midafen.cme.TestSupport;
import com.midafen.cme.base.BaseActivity;
import com.midafen.cme.constants.ConstantKeys;
import com.midafen.cme.data.PreferenceManager;
import com.midafen.cme.model.dashboard.DashBoardData;
import com.midafen.cme.ui.activity.Profile.TakeRegistrationCertificateActivity;
import com.midafen.cme.ui.activity.Profile.UpdateEmailActivity;
import com.midafen.cme.ui.activity.newLoginWithOtp.RevampedOtpVerification;
import com.midafen.cme.ui.activity.webinar.model.NotificationCenterResponseData;
import com.midafen.cme.ui.activity.webinar.viewModel.WebinarViewModel;
import com.midafen.cme.ui.profile.ProfileLatestActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class DashBoardActivityTest {

    /**
     * Both are reassigned in newInstall, so each test reads the current application and its
     * preference store.
     */
    private Application app;
    private PreferenceManager pref;

    /**
     * PreferenceManager.instance() and BaseActivity's components outlive an application in this
     * JVM; each test is a new install.
     */
    @Before
    public void newInstall() throws Exception {
        TestSupport.newInstall();

        app = RuntimeEnvironment.getApplication();
        pref = PreferenceManager.instance(app);
        // Marks the user as returning and logged in and stores the identity the dashboard reads;
        // the stored user name is shown capitalised after "Dr.".
        pref.setFirstTime(false);
        pref.setIsLoggedIn(true);
        pref.setUserId("42");
        pref.setMobileNumber("9876543210");
        pref.setUserName("asha");
        pref.setUserEmail("asha@example.org");
        pref.setAccessToken("token-1");
    }

    /** Started as SplashActivity starts it for a logged-in user. */
    private DashBoardActivity startDashboard() {
        Intent intent = new Intent(app, DashBoardActivity.class);
        // HOME_FRAGMENT is the extra the splash screen passes to open the home page.
        intent.putExtra("home_new_intent_data", ConstantKeys.homeNewIntent.HOME_FRAGMENT);
        ActivityController<DashBoardActivity> controller = Robolectric.buildActivity(DashBoardActivity.class, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    private static String startedClass(Intent intent) {
        return intent.getComponent().getClassName();
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void greetsTheDoctorByNameAndOpensTheProfile() {
        DashBoardActivity dashboard = startDashboard();

        assertEquals("Dr. Asha", ((TextView) dashboard.findViewById(R.id.profile_name)).getText().toString());
        // A plain start opens no other screen.
        assertNull(shadowOf(app).getNextStartedActivity());

        dashboard.findViewById(R.id.viewProfile).performClick();
        assertEquals(ProfileLatestActivity.class.getName(), startedClass(shadowOf(app).getNextStartedActivity()));
    }

    @Test
    public void profileDeepLinkOpensTheProfileOnce() {
        // With the profile deep-link flag set, the dashboard opens the profile during onCreate and
        // clears the flag, so onResume does not open it again.
        pref.setIsProfileDeepLink(true);

        startDashboard();

        assertEquals(ProfileLatestActivity.class.getName(), startedClass(shadowOf(app).getNextStartedActivity()));
        // consumed in onCreate, so onResume does not open it a second time
        assertNull(shadowOf(app).getNextStartedActivity());
        assertFalse(pref.getIsProfileDeepLink());
    }

    @Test
    public void uploadCertificateDeepLinkAsksForTheFileTypeAndOpensThePdfPicker() {
        // The upload deep-link flag is cleared at start and the file type chooser is shown with
        // its header; picking PDF starts TakeRegistrationCertificateActivity for a result with
        // request code 1123.
        pref.setIsUploadMciDeepLink(true);

        DashBoardActivity dashboard = startDashboard();

        assertFalse(pref.getIsUploadMciDeepLink());
        DialogFragment chooser = (DialogFragment) dashboard.getSupportFragmentManager()
                .findFragmentByTag("file_type_chooser_dialog");
        assertNotNull(chooser);
        assertEquals(View.VISIBLE, chooser.requireView().findViewById(R.id.headerTxtVwFileChooser).getVisibility());

        chooser.requireView().findViewById(R.id.pdf).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        ShadowActivity.IntentForResult next = shadowOf(dashboard).getNextStartedActivityForResult();
        assertEquals(TakeRegistrationCertificateActivity.class.getName(), startedClass(next.intent));
        assertEquals(1123, next.requestCode);
    }

    @Test
    public void verifyEmailDeepLinkOpensTheEmailScreenAndTellsWhereTheLinkWent() {
        // The verify-email deep link starts UpdateEmailActivity for result with code 1112; a
        // returned alert title is shown in a dialog whose message includes the stored email.
        pref.setIsVerifyEmailDeepLink(true);

        DashBoardActivity dashboard = startDashboard();

        ShadowActivity.IntentForResult next = shadowOf(dashboard).getNextStartedActivityForResult();
        assertEquals(UpdateEmailActivity.class.getName(), startedClass(next.intent));
        assertEquals(1112, next.requestCode);

        Intent result = new Intent().putExtra("update_email_alert_title", "Email updated");
        shadowOf(dashboard).receiveResult(next.intent, Activity.RESULT_OK, result);
        shadowOf(Looper.getMainLooper()).idle();

        Dialog alert = ShadowDialog.getLatestDialog();
        assertTrue(alert.isShowing());
        assertEquals("Email updated", text(alert, androidx.appcompat.R.id.alertTitle));
        assertTrue(text(alert, android.R.id.message).contains("asha@example.org"));
    }

    /**
     * The first press only shows the toast. After 2001 ms it has expired, so the next press counts
     * as a first press again, and only the press that follows within the window finishes the
     * activity.
     */
    @Test
    public void backExitsOnlyWhenPressedTwiceWithinTwoSeconds() {
        DashBoardActivity dashboard = startDashboard();

        dashboard.onBackPressed();
        assertFalse(dashboard.isFinishing());
        assertEquals("Please click back again to Exit",
                ((TextView) ShadowToast.getLatestToast().getView()).getText().toString());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2001));
        dashboard.onBackPressed();
        assertFalse(dashboard.isFinishing());

        dashboard.onBackPressed();
        assertTrue(dashboard.isFinishing());
    }

    /**
     * The exact width with an unspecified height lets every row be laid out, so getChildAt can
     * reach each of them.
     */
    private static void layOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
    }

    /** CME, MedShots and surveys, as getHomeUpdate installs them after a 200. */
    private RecyclerView showTiles(DashBoardActivity dashboard) {
        // Three tiles stand for CME, MedShots and surveys in that order, so positions 0 and 2 are
        // the CME and survey tiles.
        ArrayList<DashBoardData> tiles = new ArrayList<>();
        tiles.add(new DashBoardData(1001, 2));
        tiles.add(new DashBoardData(1002, 5));
        tiles.add(new DashBoardData(1003, 12));
        RecyclerView appList = dashboard.findViewById(R.id.app_list);
        appList.setAdapter(new DashboardAdapter(tiles, dashboard));
        appList.setVisibility(View.VISIBLE);
        layOut(appList);
        return appList;
    }

    @Test
    public void cmeAndSurveysNeedAVerifiedPhone() {
        DashBoardActivity dashboard = startDashboard();
        RecyclerView appList = showTiles(dashboard);

        // The phone-verified flag is never set in this test, so both the CME and the survey tile
        // send the doctor to OTP verification instead of opening.
        appList.getChildAt(0).performClick();
        assertEquals(RevampedOtpVerification.class.getName(), startedClass(shadowOf(app).getNextStartedActivity()));
        appList.getChildAt(2).performClick();
        assertEquals(RevampedOtpVerification.class.getName(), startedClass(shadowOf(app).getNextStartedActivity()));
    }

    /** Rows arrive as WebinarViewModel hands them over after a 200, and are tapped on screen. */
    private View showUpdates(DashBoardActivity dashboard, String json) {
        ArrayList<NotificationCenterResponseData> rows = new Gson().fromJson(json,
                new TypeToken<ArrayList<NotificationCenterResponseData>>() { }.getType());
        // Setting the view model's LiveData and idling lets the dashboard's observer run, which
        // shows the update section and fills its list.
        ViewModelProviders.of(dashboard).get(WebinarViewModel.class).notificationCenterData.setValue(rows);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, dashboard.findViewById(R.id.notificationCenterLyt).getVisibility());
        RecyclerView list = dashboard.findViewById(R.id.updateCenterRecyclerVw);
        layOut(list);
        return list.getChildAt(0);
    }

    @Test
    public void aLiveWebinarWithoutItsLinkSaysWhoGoesLive() {
        DashBoardActivity dashboard = startDashboard();

        // A webinar row with an empty url and empty launch time starts no activity; instead a
        // dialog names the first expert as going live soon, and its close button dismisses it.
        showUpdates(dashboard, "[{\"notificationType\":\"WEBINAR\",\"url\":\"\","
                + "\"data\":{\"topicName\":\"Heart failure\",\"launchTime\":\"\",\"experts\":[{\"name\":\"Dr. Rao\"}]}}]")
                .performClick();
        assertNull(shadowOf(app).getNextStartedActivity());
        Dialog comingSoon = ShadowDialog.getLatestDialog();
        assertTrue(comingSoon.isShowing());
        assertEquals("Dr. Rao will go live soon.", text(comingSoon, R.id.statusText));
        comingSoon.findViewById(R.id.ivCloseDialog).performClick();
        assertFalse(comingSoon.isShowing());
    }
}
