/*
 * Checks the quiz result screen for a pass, for failures, and for the last quiz of a course.
 * showResult starts QuizActivity, places a QuizResultFragment with the bundle the start screen
 * builds, then calls quizDetails with the same attempt, so the screen is filled from that call.
 * result() makes that attempt from JSON, with one entry in both quiz and finalAttempt. The bundle
 * flags, together with the PreferenceManager values for the master quiz id and the registration
 * certificate, decide what the screen offers: the next lesson, the next module, a call card or the
 * certificate dialog. The activities started from the screen are read from the application's
 * shadow.
 */
package com.midafen.cme.ui.fragment.quiz.QuizResult;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.midafen.cme.R;
import com.midafen.cme.TestSupport;
import com.midafen.cme.constants.ConstantKeys;
import com.midafen.cme.data.PreferenceManager;
import com.midafen.cme.model.Quiz.QuizDetails;
import com.midafen.cme.ui.activity.navigationDrawer.HomeActivity;
import com.midafen.cme.ui.activity.quiz.QuizActivity;
import com.midafen.cme.ui.activity.revampedModuleList.view.ModuleLessonActivity;
import com.midafen.cme.ui.activity.revampedModuleList.view.RevampedModuleListActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class QuizResultFragmentTest {

    private Application app;
    /**
     * Taken after the new install; tests write the master quiz id or the certificate into it
     * before opening the screen.
     */
    private PreferenceManager pref;

    /** A new install (JVM-wide singletons reset), offline so no request leaves the screen. */
    @Before
    public void newInstallOffline() throws Exception {
        TestSupport.newInstall();
        app = RuntimeEnvironment.getApplication();
        pref = PreferenceManager.instance(app);
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(null);
    }

    /**
     * Builds one attempt with 3 questions, 2 correct, scorePercent 66.67, attempt number 3 and no
     * re-attempt allowed; only the result word changes between tests.
     */
    private static QuizDetails.Data result(String result) {
        String attempt = "{\"quiz_id\":42,\"quiz_title\":\"Heart basics\",\"week_name\":\"Week 2\",\"total_question\":3,"
                + "\"total_correct\":2,\"scorePercent\":66.67,\"result\":\"" + result + "\",\"attemptNo\":3,\"canAttempt\":false}";
        return new Gson().fromJson("{\"quizDetails\":{\"quiz\":[" + attempt + "],\"finalAttempt\":[" + attempt + "]}}",
                QuizDetails.class).getQuizDetails();
    }

    /**
     * Opens the result screen with the arguments that the start screen gives it once the server
     * reports a final attempt, and shows that attempt.
     */
    private QuizResultFragment showResult(int quizId, boolean canGoNext, boolean lastQuiz, boolean showReviewUs,
                                          int lesson, int totalLessons, QuizDetails.Data data) {
        Intent intent = new Intent(app, QuizActivity.class);
        // quizId goes into both the activity intent and the bundle; the failure test opens quiz 42
        // and then quiz 43 within a single test.
        intent.putExtra("quizId", quizId);
        Robolectric.buildActivity(QuizActivity.class, intent).setup();
        Bundle bundle = new Bundle();
        bundle.putInt("quizId", quizId);
        bundle.putInt("currentModulePosition", 1);
        bundle.putBoolean("getCanGoNext", canGoNext);
        bundle.putInt("moduleId", 7);
        bundle.putString("courseName", "Cardiology");
        bundle.putBoolean("isLastQuiz", lastQuiz);
        bundle.putBoolean("showReviewUs", showReviewUs);
        // currentLessonPosition is zero-based against totalLessons: 2 with 3 lessons is the last
        // lesson, and 0 with 3 is the first.
        bundle.putInt("currentLessonPosition", lesson);
        bundle.putInt("totalLessons", totalLessons);
        bundle.putSerializable("quizDetails", data);
        QuizResultFragment fragment = new QuizResultFragment();
        QuizActivity.showQuizFragment(fragment, bundle, true, QuizActivity.QUIZ_RESULT);
        shadowOf(Looper.getMainLooper()).idle();
        // The bundle already carries the details, yet quizDetails is called directly, and the
        // looper is idled again so the view updates it makes are applied before the assertions.
        fragment.quizDetails(data);
        shadowOf(Looper.getMainLooper()).idle();
        return fragment;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static int visibility(QuizResultFragment fragment, int id) {
        return fragment.getView().findViewById(id).getVisibility();
    }

    @Test
    public void aPassShowsTheScoreAndLeadsOnFromTheLastLesson() {
        // Arguments: quiz 42, can go on, not the last quiz, no review prompt, lesson index 2 of 3.
        QuizResultFragment fragment = showResult(42, true, false, false, 2, 3, result("Pass"));
        View view = fragment.getView();

        assertEquals("Wohoo!", text(view, R.id.wohooTextVw));
        assertEquals("You have passed the Quiz on Week 2", text(view, R.id.quiz_week));
        // A scorePercent of 66.67 is shown rounded to the whole percent, 67%.
        assertEquals("67%", text(view, R.id.percentage));
        assertEquals("Total Questions : 3", text(view, R.id.total_questions));
        assertEquals("Total Correct Answers : 2", text(view, R.id.correct_answers));
        assertEquals(app.getString(R.string.congrats), text(view, R.id.message));
        assertEquals(View.GONE, visibility(fragment, R.id.callUsCardVw));
        // lesson 3 of 3: no next lesson, the next module instead
        assertEquals(View.GONE, visibility(fragment, R.id.next_lesson_card));
        assertEquals(View.VISIBLE, visibility(fragment, R.id.go_to_next_module_lyt));

        // return_to_home is expected to start the module list and finish the quiz activity.
        view.findViewById(R.id.return_to_home).performClick();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(RevampedModuleListActivity.class.getName(), next.getComponent().getClassName());
        // The mask tests the single REORDER_TO_FRONT bit, which brings an existing module list
        // forward instead of stacking a new one.
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_REORDER_TO_FRONT) != 0);
        assertTrue(fragment.getActivity().isFinishing());
    }

    @Test
    public void aFailureOffersACallForTheMasterQuizAndTheRestOfTheCourseOtherwise() {
        // Marking 42 as the master quiz turns its failure into the call-us message; quiz 43,
        // opened later in this test, is not the master and gets no call card.
        pref.setMasterQuizID(42);
        QuizResultFragment master = showResult(42, false, false, false, 2, 3, result("Fail"));
        assertEquals("OOPS!", text(master.getView(), R.id.wohooTextVw));
        assertEquals("You have exhausted your re-attempts. Unfortunately, you will not be eligible for CME"
                + " Certificate. Call us for further queries.", text(master.getView(), R.id.message));
        assertEquals(View.VISIBLE, visibility(master, R.id.callUsCardVw));
        master.getView().findViewById(R.id.call_us).performClick();
        Intent dial = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // ACTION_DIAL only fills in the number in the dialer; nothing is called until the user
        // does so.
        assertEquals("tel:08000000000", dial.getDataString());

        // The dial intent has already been taken from the queue, so the next intent read below
        // comes from this screen's next-lesson tap.
        QuizResultFragment other = showResult(43, false, false, false, 0, 3, result("Fail"));
        assertEquals("You have not cleared the Quiz on Week 2", text(other.getView(), R.id.quiz_week));
        assertEquals(View.GONE, visibility(other, R.id.callUsCardVw));
        assertEquals(View.VISIBLE, visibility(other, R.id.go_to_next_module_lyt));
        // For this failure, with canGoNext false, the next-module layout is shown but its text
        // label is hidden.
        assertEquals(View.GONE, visibility(other, R.id.go_to_next_module_txtVw));
        // lesson 1 of 3: the next lesson is offered
        assertEquals(View.VISIBLE, visibility(other, R.id.next_lesson_card));
        other.getView().findViewById(R.id.next_lesson_card).performClick();
        Intent lesson = shadowOf(app).getNextStartedActivity();
        assertEquals(ModuleLessonActivity.class.getName(), lesson.getComponent().getClassName());
        assertTrue(lesson.getBooleanExtra("gotoNextLesson", false));
    }

    @Test
    public void theLastQuizAsksForTheRegistrationCertificateWhenNoneIsStored() {
        // isLastQuiz and showReviewUs are true and no certificate is stored after the new install,
        // so the certificate dialog is expected on the child fragment manager under the dialog
        // class's simple name.
        QuizResultFragment fragment = showResult(42, false, true, true, 2, 3, result("Pass"));
        QuizResultDialog dialog = (QuizResultDialog) fragment.getChildFragmentManager()
                .findFragmentByTag(QuizResultDialog.class.getSimpleName());
        assertNotNull(dialog);
        assertTrue(dialog.getDialog().isShowing());
        // Submitting the dialog sends the user to the home activity's profile page and finishes
        // the quiz screen.
        dialog.getView().findViewById(R.id.submit_btn).performClick();
        Intent profile = shadowOf(app).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals(ConstantKeys.homeNewIntent.PROFILE_FRAGMENT, profile.getSerializableExtra("home_new_intent_data"));
        assertTrue(fragment.getActivity().isFinishing());

        // With a certificate stored, the same last-quiz arguments must not add the dialog.
        pref.setRegCertificate("https://files.example/cert.pdf");
        QuizResultFragment withCertificate = showResult(42, false, true, true, 2, 3, result("Pass"));
        assertNull(withCertificate.getChildFragmentManager().findFragmentByTag(QuizResultDialog.class.getSimpleName()));
    }
}
