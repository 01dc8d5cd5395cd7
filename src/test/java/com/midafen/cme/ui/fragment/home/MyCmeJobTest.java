/*
 * Runs My CME end to end against the data held by the TestServer rule, with Retrofit under
 * ShadowRetrofitPlatform. openMyCme signs a doctor in, opens the dashboard, clicks its first tile,
 * checks that HomeActivity was started, and builds it from that intent. It then waits until
 * HomeActivity.isLoaded is true and the home fragment has a view. The single test checks the
 * courses, featured courses and surveys. It then follows a reward link saved through
 * Utils.getDeepLinkData to the honorarium prompt, its acceptance and the server's record.
 * openMyCme and fragment are package-visible and reused by MyCmeRulesTest.
 */
package com.midafen.cme.ui.fragment.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.midafen.cme.R;
import com.midafen.cme.ShadowRetrofitPlatform;
import com.midafen.cme.TestServer;
import com.midafen.cme.TestSupport;
import com.midafen.cme.data.PreferenceManager;
import com.midafen.cme.model.survey.SurveyDetail;
import com.midafen.cme.ui.activity.HonorariumAcceptedActivity;
import com.midafen.cme.ui.activity.dashboard.DashBoardActivity;
import com.midafen.cme.ui.activity.navigationDrawer.HomeActivity;
import com.midafen.cme.ui.activity.polls.PollListActivity;
import com.midafen.cme.utils.Utils;
import com.midafen.stubserver.CmeServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** Job 8: My CME from the dashboard's CME tile, with the courses, surveys and honorarium the server holds. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowRetrofitPlatform.class, instrumentedPackages = "retrofit2")
public class MyCmeJobTest {

    /**
     * The rule is used both for signing in and for reading the server's data arrays afterwards.
     */
    @Rule
    public TestServer server = new TestServer();

    private final Application app = RuntimeEnvironment.getApplication();

    /** My CME as the CME tile opens it, for a signed-in doctor, once its first reply has come in. */
    static ActivityController<HomeActivity> openMyCme(TestServer server, String mobile) throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        server.signIn(app, mobile);
        DashBoardActivity dashboard = Robolectric.buildActivity(DashBoardActivity.class, new Intent(app, DashBoardActivity.class)).setup().get();
        RecyclerView tiles = dashboard.findViewById(R.id.app_list);
        // The tile list becomes visible only once its reply has arrived, so the helper polls
        // instead of idling the looper.
        TestServer.await(() -> tiles.getVisibility() == View.VISIBLE);
        // The dashboard's timer is cancelled before the helper moves on, so it does not keep
        // running for the rest of the test.
        dashboard.getTimer().cancel();
        TestSupport.row(tiles, 0).performClick();
        // Under Robolectric a click only records the started intent. The helper reads that intent
        // back and builds HomeActivity from it by hand.
        Intent cme = shadowOf(app).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), cme.getComponent().getClassName());
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class, cme).setup();
        // Both conditions are needed: the flag says the data arrived, and the non-null view says
        // the fragment can be queried.
        TestServer.await(() -> HomeActivity.isLoaded && fragment(home.get()).getView() != null);
        return home;
    }

    static HomeFragment fragment(HomeActivity home) {
        return (HomeFragment) home.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Some of the view lies within the screen, as the screen's last frame laid it out. */
    private static boolean onScreen(View view) {
        // getGlobalVisibleRect returns true when any part of the view falls within the window
        // after the last layout.
        return view.getGlobalVisibleRect(new Rect());
    }

    @Test
    public void myCmeShowsTheDoctorsCoursesAndAnHonorariumIsConfirmedOnce() throws InterruptedException {
        // The flag is cleared so that the wait in openMyCme sees this test's load and not an
        // earlier one.
        HomeActivity.isLoaded = false;
        // a reward link, as the splash screen reads it from a push
        Utils.getDeepLinkData("https://app.example/survey/reward/1", PreferenceManager.instance(app));
        ActivityController<HomeActivity> controller = openMyCme(server, "2015550123");
        HomeActivity home = controller.get();
        View root = fragment(home).requireView();
        ViewPager featured = root.findViewById(R.id.featured_course_recyclerView);
        // The featured pager gets its adapter only after its own reply, which is separate from the
        // course list's reply.
        TestServer.await(() -> featured.getAdapter() != null);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(onScreen(root.findViewById(R.id.featured_course_title)));

        View enrolled = TestSupport.row(root.findViewById(R.id.recycler_course_detail), 0);
        assertEquals("Diabetes in Practice", text(enrolled, R.id.courseName));
        assertEquals("10%", text(enrolled, R.id.percentage));
        // featured, less the course the doctor is already in
        assertEquals(2, featured.getAdapter().getCount());
        assertEquals("Hypertension Update", text(featured.getChildAt(0), R.id.courseNameTV));
        View survey = TestSupport.row(root.findViewById(R.id.recycler_survey), 0);
        assertEquals("Anaemia in Practice", text(survey, R.id.survey_name));
        assertEquals("3 Levels", text(survey, R.id.pols));
        assertEquals("35 Points", text(survey, R.id.points));
        survey.findViewById(R.id.container).performClick();
        Intent polls = shadowOf(app).getNextStartedActivity();
        assertEquals(PollListActivity.class.getName(), polls.getComponent().getClassName());
        // The survey click passes the whole SurveyDetail as a parcelable extra, here the survey
        // with id 1.
        assertEquals(1, ((SurveyDetail) polls.getParcelableExtra("surveyDetail")).getId());

        // The saved reward link is what makes the honorarium prompt appear once My CME has loaded.
        Dialog honorarium = ShadowDialog.getLatestDialog();
        assertEquals(app.getString(R.string.please_confirm_honorarium), text(honorarium.getWindow().getDecorView(), R.id.dialog_desc));
        honorarium.findViewById(R.id.dialog_true_button).performClick();
        // The dialog closes only after the server has answered the confirmation, so the test polls
        // for that.
        TestServer.await(() -> !honorarium.isShowing());
        Intent accepted = shadowOf(app).getNextStartedActivity();
        assertEquals(HonorariumAcceptedActivity.class.getName(), accepted.getComponent().getClassName());
        View congratulation = Robolectric.buildActivity(HonorariumAcceptedActivity.class, accepted).setup().get().getWindow().getDecorView();
        assertEquals("Congratulations!", text(congratulation, R.id.congratulation));
        assertEquals("Your honorarium is confirmed.", text(congratulation, R.id.name_of_the_course));
        // the reward the sleep survey's level earned
        assertTrue(CmeServer.find(server.server.array("surveyRewards"), "id", 1).get("isGiven").getAsBoolean());

        // back from the congratulation: the courses again, now under their tabs, and no second prompt
        HomeActivity.isLoaded = false;
        // Pausing and resuming stands for coming back from the congratulation screen. isLoaded is
        // cleared first so the await below waits for the reload.
        controller.pause().resume();
        TestServer.await(() -> HomeActivity.isLoaded);
        // Counts every shown dialog that has the confirm button. Exactly one means the reload did
        // not prompt a second time.
        assertEquals(1, ShadowDialog.getShownDialogs().stream().filter(d -> d.findViewById(R.id.dialog_true_button) != null).count());
        TabLayout tabs = root.findViewById(R.id.tab_layout);
        assertEquals(View.VISIBLE, tabs.getVisibility());
        // the featured courses' reply may still be on its way and move them
        TestServer.await(() -> onScreen(tabs));
        // Tab 1 holds the other course list, so its first row is a different course from the
        // enrolled row checked above.
        tabs.getTabAt(1).select();
        assertEquals("ECG Essentials", text(TestSupport.row(root.findViewById(R.id.recycler_course_detail), 0), R.id.courseNameTV));
        assertFalse(honorarium.isShowing());
    }
}
