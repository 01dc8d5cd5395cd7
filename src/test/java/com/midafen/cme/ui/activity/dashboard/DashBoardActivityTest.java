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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.midafen.cme.R;
import com.midafen.cme.TestSupport;
import com.midafen.cme.base.BaseActivity;
import com.midafen.cme.constants.ConstantKeys;
import com.midafen.cme.data.PreferenceManager;
import com.midafen.cme.model.dashboard.DashBoardData;
import com.midafen.cme.model.homePage.Update;
import com.midafen.cme.ui.activity.Profile.TakeRegistrationCertificateActivity;
import com.midafen.cme.ui.activity.Profile.UpdateEmailActivity;
import com.midafen.cme.ui.activity.eDetail.EdetailActivity;
import com.midafen.cme.ui.activity.feeds.FeedsActivity;
import com.midafen.cme.ui.activity.navigationDrawer.HomeActivity;
import com.midafen.cme.ui.activity.newLoginWithOtp.RevampedOtpVerification;
import com.midafen.cme.ui.activity.webView.WebViewActivity;
import com.midafen.cme.ui.activity.webinar.model.NotificationCenterResponseData;
import com.midafen.cme.ui.activity.webinar.viewModel.WebinarViewModel;
import com.midafen.cme.ui.profile.ProfileLatestActivity;
import com.midafen.cme.ui.survey.activity.SurveyActivity;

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
import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class DashBoardActivityTest {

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
        assertNull(shadowOf(app).getNextStartedActivity());

        dashboard.findViewById(R.id.viewProfile).performClick();
        assertEquals(ProfileLatestActivity.class.getName(), startedClass(shadowOf(app).getNextStartedActivity()));
    }

    @Test
    public void profileDeepLinkOpensTheProfileOnce() {
        pref.setIsProfileDeepLink(true);

        startDashboard();

        assertEquals(ProfileLatestActivity.class.getName(), startedClass(shadowOf(app).getNextStartedActivity()));
        // consumed in onCreate, so onResume does not open it a second time
        assertNull(shadowOf(app).getNextStartedActivity());
        assertFalse(pref.getIsProfileDeepLink());
    }

    @Test
    public void uploadCertificateDeepLinkAsksForTheFileTypeAndOpensThePdfPicker() {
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

    private static void layOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
    }

    /** The tiles that getHomeUpdate keeps, in the adapter it installs after a 200. */
    private RecyclerView showTiles(DashBoardActivity dashboard) {
        ArrayList<DashBoardData> tiles = new ArrayList<>();
        tiles.add(new DashBoardData(1001, 2));
        tiles.add(new DashBoardData(1002, 5));
        tiles.add(new DashBoardData(1003, 12));
        tiles.add(new DashBoardData(1006, 10));
        RecyclerView appList = dashboard.findViewById(R.id.app_list);
        appList.setAdapter(new DashboardAdapter(tiles, dashboard));
        appList.setVisibility(View.VISIBLE);
        layOut(appList);
        return appList;
    }

    private static String tileLabel(RecyclerView appList, int position) {
        return ((TextView) appList.getChildAt(position).findViewById(R.id.app_name)).getText().toString();
    }

    @Test
    public void tilesOpenTheirScreensAndCmeAndSurveysNeedAVerifiedPhone() {
        DashBoardActivity dashboard = startDashboard();
        RecyclerView appList = showTiles(dashboard);

        assertEquals("My CME", tileLabel(appList, 0));
        assertEquals("MedShots", tileLabel(appList, 1));
        assertEquals("QuestPro", tileLabel(appList, 2));
        assertEquals("E-Detailing", tileLabel(appList, 3));
        assertEquals("12", ((TextView) appList.getChildAt(2).findViewById(R.id.badge)).getText().toString());

        appList.getChildAt(0).performClick();
        assertEquals(RevampedOtpVerification.class.getName(), startedClass(shadowOf(app).getNextStartedActivity()));
        appList.getChildAt(2).performClick();
        assertEquals(RevampedOtpVerification.class.getName(), startedClass(shadowOf(app).getNextStartedActivity()));
        appList.getChildAt(1).performClick();
        assertEquals(FeedsActivity.class.getName(), startedClass(shadowOf(app).getNextStartedActivity()));
        appList.getChildAt(3).performClick();
        assertEquals(EdetailActivity.class.getName(), startedClass(shadowOf(app).getNextStartedActivity()));

        pref.setPhoneVerified(true);
        appList.getChildAt(0).performClick();
        assertEquals(HomeActivity.class.getName(), startedClass(shadowOf(app).getNextStartedActivity()));
        appList.getChildAt(2).performClick();
        assertEquals(SurveyActivity.class.getName(), startedClass(shadowOf(app).getNextStartedActivity()));
    }

    @Test
    public void trendingNewsOpensTheArticleButAnAdOpensTheFeed() {
        DashBoardActivity dashboard = startDashboard();
        ArrayList<Update> updates = new Gson().fromJson("[{\"id\":314,\"itemType\":\"Article\",\"title\":\"Statins today\"},"
                + "{\"id\":315,\"itemType\":\"Advertisement\",\"title\":\"Sponsored\"}]",
                new TypeToken<ArrayList<Update>>() { }.getType());
        FeedsListAdapter adapter = new FeedsListAdapter(dashboard, pref);
        RecyclerView feeds = dashboard.findViewById(R.id.feeds_list);
        feeds.setLayoutManager(new LinearLayoutManager(dashboard, RecyclerView.VERTICAL, false));
        feeds.setAdapter(adapter);
        adapter.setData(updates);
        layOut(feeds);

        assertEquals("Statins today", ((TextView) feeds.getChildAt(0).findViewById(R.id.title)).getText().toString());
        feeds.getChildAt(0).performClick();
        Intent article = shadowOf(app).getNextStartedActivity();
        assertEquals(FeedsActivity.class.getName(), startedClass(article));
        assertEquals(314, article.getIntExtra("articleId", -1));

        feeds.getChildAt(1).performClick();
        Intent ad = shadowOf(app).getNextStartedActivity();
        assertEquals(FeedsActivity.class.getName(), startedClass(ad));
        assertFalse(ad.hasExtra("articleId"));
    }

    /** Rows arrive as WebinarViewModel hands them over after a 200, and are tapped on screen. */
    private View showUpdates(DashBoardActivity dashboard, String json) {
        ArrayList<NotificationCenterResponseData> rows = new Gson().fromJson(json,
                new TypeToken<ArrayList<NotificationCenterResponseData>>() { }.getType());
        ViewModelProviders.of(dashboard).get(WebinarViewModel.class).notificationCenterData.setValue(rows);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, dashboard.findViewById(R.id.notificationCenterLyt).getVisibility());
        RecyclerView list = dashboard.findViewById(R.id.updateCenterRecyclerVw);
        layOut(list);
        return list.getChildAt(0);
    }

    @Test
    public void quizUpdateOpensTheCourseAtThatQuiz() {
        DashBoardActivity dashboard = startDashboard();

        showUpdates(dashboard, "[{\"notificationType\":\"QUIZ\",\"data\":{\"courseSlug\":\"ecg-basics\","
                + "\"moduleId\":7,\"quizId\":31}}]").performClick();

        assertEquals("ecg-basics", pref.getSlug());
        assertEquals("7", pref.getModule());
        assertEquals("31", pref.getQuizId());
        assertEquals(HomeActivity.class.getName(), startedClass(shadowOf(app).getNextStartedActivity()));
    }

    @Test
    public void liveWebinarOpensItsLinkAndAWebinarWithoutLinkSaysWhoGoesLive() {
        DashBoardActivity dashboard = startDashboard();

        showUpdates(dashboard, "[{\"notificationType\":\"WEBINAR\",\"url\":\"https://live.example/w/5\","
                + "\"data\":{\"topicName\":\"Heart failure\",\"launchTime\":\"\",\"experts\":[{\"name\":\"Dr. Rao\"}]}}]")
                .performClick();
        Intent web = shadowOf(app).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), startedClass(web));
        assertEquals("https://live.example/w/5", web.getStringExtra("MY_WEBINAR_LINK"));
        assertEquals("Heart failure", web.getStringExtra("WEBINAR_TITLE"));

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

    @Test
    public void upcomingWebinarCountsDownAndTellsWhenItGoesLive() {
        TimeZone zone = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        try {
            DashBoardActivity dashboard = startDashboard();

            View row = showUpdates(dashboard, "[{\"notificationType\":\"WEBINAR\",\"url\":\"https://live.example/w/6\","
                    + "\"data\":{\"topicName\":\"Sepsis\",\"launchTime\":\"2099-03-05T09:30:00.000+0000\","
                    + "\"experts\":[{\"name\":\"Dr. Rao\"}]}}]");
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(((TextView) row.findViewById(R.id.webinarName)).getText().toString()
                    .matches("\\d+ days :\\d+:\\d+:\\d+"));
            assertEquals(View.GONE, row.findViewById(R.id.liveNow).getVisibility());

            row.performClick();
            assertNull(shadowOf(app).getNextStartedActivity());
            assertEquals("Dr. Rao will go live on 5th March at 09:30 AM",
                    text(ShadowDialog.getLatestDialog(), R.id.statusText));
        } finally {
            TimeZone.setDefault(zone);
        }
    }

    @Test
    public void certificateAndEmailUpdatesStartTheirFlows() {
        DashBoardActivity dashboard = startDashboard();

        showUpdates(dashboard, "[{\"notificationType\":\"MCI_UPLOAD\"}]").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(dashboard.getSupportFragmentManager().findFragmentByTag("file_type_chooser_dialog"));

        showUpdates(dashboard, "[{\"notificationType\":\"VERIFY_EMAIL\"}]").performClick();
        ShadowActivity.IntentForResult next = shadowOf(dashboard).getNextStartedActivityForResult();
        assertEquals(UpdateEmailActivity.class.getName(), startedClass(next.intent));
        assertEquals(1112, next.requestCode);
    }
}
