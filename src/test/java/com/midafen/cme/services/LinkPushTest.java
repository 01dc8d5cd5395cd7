/*
 * Hands MyFirebaseMessagingService a RemoteMessage carrying a url and a JSON notification, then
 * reads the notification it posts. The test follows that notification's content intent through
 * SplashActivity to the screen each link leads to. tapPush covers the push-to-splash leg. linked
 * signs in first, expects the splash to open DashBoardActivity, opens the dashboard and returns
 * the screen it starts next. Course and survey links land on a list screen that opens the item in
 * turn, so those tests open one screen more.
 */
package com.midafen.cme.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.google.firebase.messaging.RemoteMessage;
import com.midafen.cme.ShadowRetrofitPlatform;
import com.midafen.cme.TestServer;
import com.midafen.cme.data.PreferenceManager;
import com.midafen.cme.model.survey.SurveyDetail;
import com.midafen.cme.ui.activity.ExploreCourses.ExploreCourseDetailsActivity;
import com.midafen.cme.ui.activity.dashboard.DashBoardActivity;
import com.midafen.cme.ui.activity.feeds.FeedsActivity;
import com.midafen.cme.ui.activity.navigationDrawer.HomeActivity;
import com.midafen.cme.ui.activity.newLoginWithOtp.LoginActivity;
import com.midafen.cme.ui.activity.splash.SplashActivity;
import com.midafen.cme.ui.doctorPaitent.activity.DoctorPatientActivity;
import com.midafen.cme.ui.profile.ProfileLatestActivity;
import com.midafen.cme.ui.survey.activity.SurveyActivity;
import com.midafen.cme.ui.survey.newUI.MyNewSurvey;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;

/** A push with a link, handed to the app's messaging service as Firebase would: its notification opens the linked screen. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowRetrofitPlatform.class, instrumentedPackages = "retrofit2")
public class LinkPushTest {

    /**
     * Base of every link; each test appends the path that picks the screen.
     */
    private static final String SITE = "https://www.medlearn.example/";

    @Rule
    public TestServer server = new TestServer();

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Marking the walk-through as seen leaves the splash to choose only between the dashboard and
     * the login.
     */
    @Before
    public void walkThroughSeen() {
        PreferenceManager.instance(app).setFirstTime(false);
    }

    /** Tapping the push's notification: the screen the splash then opens. */
    private Intent tapPush(String url) {
        // The service is built through Robolectric so it has a context. The notification's title
        // and body travel as a JSON string in the data map, beside the url.
        Robolectric.buildService(MyFirebaseMessagingService.class).create().get().onMessageReceived(new RemoteMessage.Builder("doctor")
                .addData("url", url).addData("notification", "{\"title\":\"New for you\",\"body\":\"Tap to open\"}").build());
        // getNotification(0) reads the notification posted with id 0, so this relies on the
        // service posting under that id.
        Notification shown = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(0);
        assertEquals("New for you", shown.extras.getString(Notification.EXTRA_TITLE));
        // The saved intent of the PendingIntent is what a tap would start; it must target the
        // splash, not the linked screen itself.
        Intent splash = shadowOf(shown.contentIntent).getSavedIntent();
        assertEquals(SplashActivity.class.getName(), splash.getComponent().getClassName());
        Robolectric.buildActivity(SplashActivity.class, splash).setup();
        // Three seconds of main-looper time let anything the splash posts with a delay run before
        // the started screen is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        return TestServer.nextScreen();
    }

    /** For the seeded doctor: the screen that the dashboard, which the splash opens, goes on to. */
    private Intent linked(String url) throws Exception {
        // Signing in before the tap is what makes the splash choose the dashboard over the login.
        server.signIn(app, "2015550123");
        Intent dashboard = tapPush(url);
        assertEquals(DashBoardActivity.class.getName(), dashboard.getComponent().getClassName());
        TestServer.open(dashboard);
        Intent linked = TestServer.awaitScreen();
        // Clearing the recorded starts lets a second linked call in the same test read only its
        // own screens.
        shadowOf(app).clearNextStartedActivities();
        return linked;
    }

    @Test
    public void theProfileLinkOpensTheProfile() throws Exception {
        assertEquals(ProfileLatestActivity.class.getName(), linked(SITE + "profile").getComponent().getClassName());
    }

    @Test
    public void anAcademicsLinkOpensItsCourseFromMyCme() throws Exception {
        // An academics link goes from the dashboard to HomeActivity, which then opens the course
        // named by the path after academics/.
        Intent home = linked(SITE + "academics/hypertension-update");
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        TestServer.open(home);
        Intent course = TestServer.awaitScreen();
        assertEquals(ExploreCourseDetailsActivity.class.getName(), course.getComponent().getClassName());
        // The course travels as a JSON string extra; finding its name shows that the path resolved
        // to that course.
        assertTrue(course.getStringExtra("courseDetails").contains("\"name\":\"Hypertension Update\""));
    }

    @Test
    public void aSurveyLinkOpensItsSurvey() throws Exception {
        Intent surveys = linked(SITE + "survey/1");
        assertEquals(SurveyActivity.class.getName(), surveys.getComponent().getClassName());
        TestServer.open(surveys);
        Intent survey = TestServer.awaitScreen();
        assertEquals(MyNewSurvey.class.getName(), survey.getComponent().getClassName());
        // The survey arrives as a parcelable whose id matches the number in the link, here 1.
        assertEquals(1, ((SurveyDetail) survey.getParcelableExtra("surveyDetail")).getId());
    }

    @Test
    public void insightAndMedShotsLinksOpenTheirScreens() throws Exception {
        // Two links are followed in one test, which works because linked clears the started
        // activities between them.
        assertEquals(DoctorPatientActivity.class.getName(), linked(SITE + "insight/unreplied").getComponent().getClassName());
        assertEquals(FeedsActivity.class.getName(), linked(SITE + "article/301").getComponent().getClassName());
    }

    @Test
    public void aDoctorSignedOutGoesToTheLogin() {
        // Without a sign-in the splash goes to the login, even though the push carries a link.
        assertEquals(LoginActivity.class.getName(), tapPush(SITE + "profile").getComponent().getClassName());
    }
}
