/*
 * Follows the master quiz path for a course. The module list shows the question count and a
 * certificate status that asks for the master quiz. The last-quiz container opens QuizActivity
 * with isLastQuiz set, both answers are given right, and the server marks the enrolment PASSED.
 * The same module list is then paused and resumed and must show the passed status and changed
 * certificate texts, and a freshly built home screen must list the course.
 */
package com.midafen.cme.ui.activity.quiz;

import static com.midafen.cme.ui.activity.quiz.LessonQuizTest.answerAndSubmit;
import static com.midafen.cme.ui.activity.quiz.LessonQuizTest.shown;
import static com.midafen.cme.ui.activity.revampedModuleList.view.RevampedModuleListActivityServerTest.moduleList;
import static com.midafen.cme.ui.activity.revampedModuleList.view.RevampedModuleListActivityServerTest.nextStarted;
import static com.midafen.cme.ui.fragment.exploreCourse.ExploreCourseFragmentServerTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.midafen.cme.R;
import com.midafen.cme.ShadowRetrofitPlatform;
import com.midafen.cme.TestServer;
import com.midafen.cme.TestSupport;
import com.midafen.cme.ui.activity.navigationDrawer.HomeActivity;
import com.midafen.cme.ui.activity.revampedModuleList.view.RevampedModuleListActivity;
import com.midafen.cme.ui.fragment.quiz.QuizResult.QuizResultFragment;
import com.midafen.cme.ui.fragment.quiz.QuizStart.QuizStartFragment;
import com.midafen.cme.utils.MessageDialog;
import com.midafen.stubserver.CmeServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** Job 17: the course's master quiz, passed, shows on the module list, in the certificate status and in My CME. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowRetrofitPlatform.class, instrumentedPackages = "retrofit2")
public class MasterQuizTest {

    @Rule
    public TestServer server = new TestServer();

    /**
     * Used only to resolve string resources, so the assertions compare against the app's own
     * texts.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /** The certificate status cards that the module list's "Get certificate" opens, once the server has answered. */
    public static View certificateCards(RevampedModuleListActivity list) throws InterruptedException {
        list.findViewById(R.id.btm_nav_get_cert).performClick();
        // A one-slot array, because the lambda cannot assign a local variable; the slot carries
        // the found view out of the wait.
        View[] cards = new View[1];
        TestServer.await(() -> {
            for (Fragment shown : list.getSupportFragmentManager().getFragments()) {
                // A MessageDialog counts only once its master quiz progress view is GONE, so its
                // texts are already set. If several qualify, the last one in the fragment list
                // wins.
                if (shown instanceof MessageDialog && shown.getView() != null
                        && shown.getView().findViewById(R.id.apiProgressMasterQuiz).getVisibility() == View.GONE) {
                    cards[0] = shown.getView();
                }
            }
            return cards[0] != null;
        });
        return cards[0];
    }

    @Test
    public void passingTheMasterQuizShowsOnTheModuleListAndInTheCertificateStatus() throws Exception {
        ActivityController<RevampedModuleListActivity> list = moduleList(server);
        // The count of two questions matches the two answers given further down.
        assertEquals("Total Questions: 2", text(list.get().getWindow().getDecorView(), R.id.totalQuizCnt));
        View before = certificateCards(list.get());
        assertEquals(app.getString(R.string.access_all_modules_and_pass_the_master_quiz), text(before, R.id.masterQuizTxtVw));
        // The cross closes this dialog, so the later lookup finds a new dialog and not this one.
        before.findViewById(R.id.cross).performClick();

        list.get().findViewById(R.id.lastQuizContainer).performClick();
        Intent opened = nextStarted();
        // The list marks this quiz as the master quiz through the isLastQuiz extra, and the quiz
        // screen is built from that same intent.
        assertTrue(opened.getBooleanExtra("isLastQuiz", false));
        QuizActivity quiz = Robolectric.buildActivity(QuizActivity.class, opened).setup().get();
        View start = shown(quiz, QuizStartFragment.class).requireView();
        TestServer.await(() -> "Final assessment".contentEquals(((TextView) start.findViewById(R.id.quiz_title)).getText()));
        start.findViewById(R.id.start_quiz_button).performClick();
        // Options 721 and 724 are both right, since the result must reach 100%.
        answerAndSubmit(quiz, 721, 724);
        View result = shown(quiz, QuizResultFragment.class).requireView();
        TestServer.await(() -> "100%".contentEquals(((TextView) result.findViewById(R.id.percentage)).getText()));
        // The pass is checked on the server's enrolment record for course 102, not only on screen.
        assertEquals("PASSED", CmeServer.find(server.server.array("enrolments"), "courseId", 102).get("status").getAsString());

        // The module list is paused and resumed instead of rebuilt. The wait below then expects
        // the attempted-quiz layout to become visible.
        list.pause().resume();
        TestServer.await(() -> list.get().findViewById(R.id.masterQuizAttemptedLyt).getVisibility() == View.VISIBLE);
        assertEquals(app.getString(R.string.passed), text(list.get().getWindow().getDecorView(), R.id.quizStatusTxtVw));
        // The certificate dialog opens a second time, and its texts now report the master quiz as
        // done and the registration as verified.
        View after = certificateCards(list.get());
        assertEquals(app.getString(R.string.master_quiz_completed), text(after, R.id.masterQuizTxtVw));
        assertEquals(app.getString(R.string.your_mci_is_verified), text(after, R.id.uploadMciTxtVw));

        // My CME now lists the course among the doctor's completed ones
        HomeActivity.isLoaded = false;
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // isLoaded was cleared just before the build, so this wait only passes once it turns true
        // again after this home screen starts.
        TestServer.await(() -> HomeActivity.isLoaded);
        // The first row of the course list must name the course whose master quiz was passed.
        assertEquals("Diabetes in Practice", text(TestSupport.row(home.findViewById(R.id.recycler_course_detail), 0), R.id.courseNameTV));
    }
}
