package com.midafen.cme.ui.activity.quiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.midafen.cme.R;
import com.midafen.cme.TestSupport;
import com.midafen.cme.base.BaseActivity;
import com.midafen.cme.data.PreferenceManager;
import com.midafen.cme.model.Quiz.QuizDetails;
import com.midafen.cme.ui.fragment.quiz.QuizPlay.QuizPlayFragment;
import com.midafen.cme.ui.fragment.quiz.QuizStart.QuizStartFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class QuizActivityTest {

    private Application app;

    /**
     * PreferenceManager.instance() and BaseActivity's components outlive an application in this
     * JVM; each test is a new install. Offline, the start screen asks for no quiz details, so
     * the tests hand it the details that the server would send.
     */
    @Before
    public void newInstallOffline() throws Exception {
        TestSupport.newInstall();
        app = RuntimeEnvironment.getApplication();
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(null);
    }

    /** The extras that a lesson list sends for a module's quiz. */
    private QuizActivity openQuiz(int modulePosition, int totalModules) {
        Intent intent = new Intent(app, QuizActivity.class);
        intent.putExtra("weekTitle", "Week 2 Quiz");
        intent.putExtra("quizId", 42);
        intent.putExtra("getCanGoNext", false);
        intent.putExtra("currentModulePosition", modulePosition);
        intent.putExtra("moduleId", 7);
        intent.putExtra("courseName", "Cardiology");
        intent.putExtra("totalModules", totalModules);
        intent.putExtra("isLastQuiz", modulePosition + 1 == totalModules);
        intent.putExtra("currentLessonPosition", 0);
        intent.putExtra("totalLessons", 3);
        QuizActivity activity = Robolectric.buildActivity(QuizActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static Fragment shown(QuizActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.quiz_container);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String toastText() {
        return ((TextView) ShadowToast.getLatestToast().getView()).getText().toString();
    }

    static QuizDetails.Data details(String quiz) {
        return new Gson().fromJson("{\"quizDetails\":{\"quiz\":[" + quiz + "]}}", QuizDetails.class)
                .getQuizDetails();
    }

    private static final String QUESTIONS = "\"selectedQuizQuestions\":["
            + "{\"quizQuestion\":{\"id\":1,\"title\":\"First?\",\"options\":[{\"id\":11,\"option\":\"A\"},{\"id\":12,\"option\":\"B\"}]}},"
            + "{\"quizQuestion\":{\"id\":2,\"title\":\"Second?\",\"options\":[{\"id\":21,\"option\":\"C\"},{\"id\":22,\"option\":\"D\"}]}}]";

    @Test
    public void opensTheStartScreenOfTheQuizItWasOpenedFor() {
        QuizActivity activity = openQuiz(1, 4);

        assertEquals("Week 2 Quiz", activity.getSupportActionBar().getTitle().toString());
        Fragment start = shown(activity);
        assertTrue(start instanceof QuizStartFragment);
        assertEquals(QuizActivity.QUIZ_START, start.getTag());
        assertEquals(42, start.getArguments().getInt("quizId"));
        assertEquals("Cardiology", text(start.getView(), R.id.courseNameTxtVw));
        // offline, nothing is asked of the server and the user is told why
        assertEquals(app.getString(R.string.check_internet), toastText());
        // a later module exists after module 2 of 4, none after module 4 of 4
        assertTrue(start.getArguments().getBoolean("getCanGoNext"));
        assertFalse(shown(openQuiz(3, 4)).getArguments().getBoolean("getCanGoNext"));
    }

    @Test
    public void aLoadedQuizStartsWithItsQuestionsAndBackOffersToSave() {
        QuizActivity activity = openQuiz(1, 4);
        QuizStartFragment start = (QuizStartFragment) shown(activity);
        start.setStartQuizDetails(details("{\"quiz_id\":42,\"quiz_title\":\"Heart basics\","
                + "\"week_name\":\"Week 2\",\"total_question\":2,\"minimum_correct_answer\":1," + QUESTIONS + "}"));

        View view = start.getView();
        assertEquals("Heart basics", text(view, R.id.quiz_title));
        assertEquals("Passing criteria: 1/2", text(view, R.id.week_term_and_condition_1));
        assertEquals("No. of attempts: 3", text(view, R.id.week_term_and_condition_2));
        assertEquals(View.VISIBLE, view.findViewById(R.id.mainStartPage).getVisibility());
        assertEquals(View.GONE, view.findViewById(R.id.reAttemptPage).getVisibility());

        view.findViewById(R.id.start_quiz_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Fragment play = shown(activity);
        assertTrue(play instanceof QuizPlayFragment);
        assertEquals(QuizActivity.QUIZ_PLAY, play.getTag());
        assertEquals("Heart basics", text(play.getView(), R.id.quiz_title));
        assertEquals("2 Questions", text(play.getView(), R.id.number_of_questions));
        RecyclerView questions = play.getView().findViewById(R.id.questions_recycler);
        assertEquals(2, questions.getAdapter().getItemCount());

        activity.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(app.getString(R.string.save_quiz), text(dialog.getWindow().getDecorView(), R.id.dialog_title));
        dialog.findViewById(R.id.dialog_false_button).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aFailedQuizThatMayBeRetriedShowsTheScoreAndOffersAReattempt() {
        QuizActivity activity = openQuiz(1, 4);
        QuizStartFragment start = (QuizStartFragment) shown(activity);
        start.setStartQuizDetails(details("{\"quiz_id\":42,\"quiz_title\":\"Heart basics\","
                + "\"week_name\":\"Week 2\",\"total_question\":3,\"total_correct\":1,\"minimum_correct_answer\":2,"
                + "\"minimum_pass_percentage\":60,\"scorePercent\":66.7,\"result\":\"fail\",\"attemptNo\":1,"
                + "\"canAttempt\":true," + QUESTIONS + "}"));

        View view = start.getView();
        assertEquals(View.VISIBLE, view.findViewById(R.id.reAttemptPage).getVisibility());
        assertEquals(View.GONE, view.findViewById(R.id.mainStartPage).getVisibility());
        assertEquals("You have not cleared the Quiz on Week 2", text(view, R.id.failedTxtVw));
        assertEquals("67%", text(view, R.id.percentage));
        assertEquals("Total Questions : 3", text(view, R.id.totalQuestions));
        assertEquals("Total Correct Answers : 1", text(view, R.id.totalCorrectAns));
        // three attempts are allowed and one is used
        assertEquals("Re-attempts remaining: 2", text(view, R.id.reAttemptMsg));
        assertEquals("Minimum pass percentage: 60%", text(view, R.id.week_min_passpercetage));

        view.findViewById(R.id.reattempt_quiz_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shown(activity) instanceof QuizPlayFragment);
        assertEquals("STARTED", shown(activity).getArguments().getString("quizStatus"));
    }
}
