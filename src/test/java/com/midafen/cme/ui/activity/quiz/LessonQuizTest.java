/*
 * Drives one lesson quiz from start to finish against the test server. It opens the first module
 * and that lesson's quiz, fails with one wrong answer, retakes the quiz and passes, then follows
 * the next-lesson button back into the lesson pager. Robolectric builds each screen from the
 * intent the previous click produced. Every read of server-filled text waits first, because
 * replies arrive after the views exist. MasterQuizTest also uses the static helpers shown and
 * answerAndSubmit.
 */
package com.midafen.cme.ui.activity.quiz;

import static com.midafen.cme.ui.activity.revampedModuleList.view.RevampedModuleListActivityServerTest.moduleList;
import static com.midafen.cme.ui.activity.revampedModuleList.view.RevampedModuleListActivityServerTest.modules;
import static com.midafen.cme.ui.activity.revampedModuleList.view.RevampedModuleListActivityServerTest.nextStarted;
import static com.midafen.cme.ui.fragment.exploreCourse.ExploreCourseFragmentServerTest.row;
import static com.midafen.cme.ui.fragment.exploreCourse.ExploreCourseFragmentServerTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.midafen.cme.R;
import com.midafen.cme.ShadowRetrofitPlatform;
import com.midafen.cme.TestServer;
import com.midafen.cme.ui.activity.revampedModuleList.view.ModuleLessonActivity;
import com.midafen.cme.ui.fragment.quiz.QuizPlay.QuizPlayFragment;
import com.midafen.cme.ui.fragment.quiz.QuizResult.QuizResultFragment;
import com.midafen.cme.ui.fragment.quiz.QuizStart.QuizStartFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** Job 16: a lesson quiz failed with one wrong answer, retaken, passed, then on to the next lesson. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowRetrofitPlatform.class, instrumentedPackages = "retrofit2")
public class LessonQuizTest {

    /**
     * The rule supplies the stubbed backend, and its server field holds the stored data the
     * assertions read, such as quizAttempts.
     */
    @Rule
    public TestServer server = new TestServer();

    /** The fragment the quiz screen shows, once the server's reply has brought it. */
    static <T extends Fragment> T shown(QuizActivity quiz, Class<T> type) throws InterruptedException {
        // Waits until the container holds a fragment of the wanted type and that fragment has a
        // view. Checking only the type could return a fragment whose view does not exist yet, and
        // requireView would then throw.
        TestServer.await(() -> type.isInstance(quiz.getSupportFragmentManager().findFragmentById(R.id.quiz_container))
                && quiz.getSupportFragmentManager().findFragmentById(R.id.quiz_container).getView() != null);
        // Looks the fragment up again instead of keeping one from the wait, so the caller gets
        // whatever the container holds once the wait has passed.
        return type.cast(quiz.getSupportFragmentManager().findFragmentById(R.id.quiz_container));
    }

    /** Chooses one option per question on the play screen, then submits. */
    static void answerAndSubmit(QuizActivity quiz, int... options) throws InterruptedException {
        // The i-th value in options is clicked inside the i-th row, so options must follow
        // question order and each must be a radio button id inside that row's choice_rg. An id
        // that is not there makes findViewById return null, and the click throws.
        RecyclerView questions = shown(quiz, QuizPlayFragment.class).requireView().findViewById(R.id.questions_recycler);
        for (int i = 0; i < options.length; i++) {
            ((RadioGroup) row(questions, i).findViewById(R.id.choice_rg)).findViewById(options[i]).performClick();
        }
        TestServer.await(() -> true);
        // Fetches the play fragment again for the submit click instead of reusing the one found
        // above.
        shown(quiz, QuizPlayFragment.class).requireView().findViewById(R.id.submit_button).performClick();
        // Submitting opens a confirmation dialog, and the latest dialog is taken to be that one,
        // so nothing else may open a dialog between the click and this read.
        Dialog confirm = ShadowDialog.getLatestDialog();
        // In this flow dialog_false_button is the button that sends the answers. After it, the
        // container moves on to the start or the result fragment.
        confirm.findViewById(R.id.dialog_false_button).performClick();
    }

    /**
     * Returns the first entry in the server's quizAttempts whose attemptNo equals number, or null
     * when none matches. The callers then call get on a null and throw, which fails the test at
     * that point.
     */
    private JsonObject attempt(int number) {
        for (com.google.gson.JsonElement a : server.server.array("quizAttempts")) {
            if (a.getAsJsonObject().get("attemptNo").getAsInt() == number) {
                return a.getAsJsonObject();
            }
        }
        return null;
    }

    @Test
    public void oneWrongAnswerFailsTheRetakeWithAllRightPassesAndLeadsToTheNextLesson() throws Exception {
        modules(moduleList(server).get()).findViewHolderForAdapterPosition(0).itemView.performClick();
        // Builds the lesson activity from the intent that nextStarted() returns. The controller is
        // kept so a new intent can be delivered to the same activity later.
        ActivityController<ModuleLessonActivity> lessons = Robolectric.buildActivity(ModuleLessonActivity.class, nextStarted()).setup();
        // Waits for both the recycler and its adapter, since the adapter is only present once the
        // lesson data has arrived.
        TestServer.await(() -> lessons.get().findViewById(R.id.lesson_quiz_recycler) != null
                && ((RecyclerView) lessons.get().findViewById(R.id.lesson_quiz_recycler)).getAdapter() != null);
        RecyclerView quizzes = lessons.get().findViewById(R.id.lesson_quiz_recycler);
        assertEquals("HbA1c quiz", text(row(quizzes, 0), R.id.chapter_name));
        row(quizzes, 0).performClick();
        QuizActivity quiz = Robolectric.buildActivity(QuizActivity.class, nextStarted()).setup().get();

        View start = shown(quiz, QuizStartFragment.class).requireView();
        TestServer.await(() -> "HbA1c quiz".contentEquals(((android.widget.TextView) start.findViewById(R.id.quiz_title)).getText()));
        // Criteria 2/2 means both questions must be right. One wrong answer gives 1 of 2, which is
        // 50% and a failed attempt.
        assertEquals("Passing criteria: 2/2", text(start, R.id.week_term_and_condition_1));
        start.findViewById(R.id.start_quiz_button).performClick();

        // the first answer is wrong: each choice is kept as it is made, and the submission fails
        answerAndSubmit(quiz, 701, 705);
        // A failed attempt brings back the start fragment with its re-attempt page, not the result
        // fragment.
        View failed = shown(quiz, QuizStartFragment.class).requireView();
        // the page shows before the server's reply fills it in
        TestServer.await(() -> !text(failed, R.id.percentage).isEmpty());
        assertEquals(View.VISIBLE, failed.findViewById(R.id.reAttemptPage).getVisibility());
        assertEquals("50%", text(failed, R.id.percentage));
        assertEquals("Total Correct Answers : 1", text(failed, R.id.totalCorrectAns));
        // Attempt 1 as the server stored it. Its answers map question id to chosen option id, so
        // question 601 kept option 701.
        JsonObject first = attempt(1);
        assertEquals(701, first.getAsJsonObject("answers").get("601").getAsInt());
        assertEquals("FAIL", first.get("result").getAsString());

        failed.findViewById(R.id.reattempt_quiz_button).performClick();
        // The retake changes only the first answer, from 701 to 702, and keeps 705. Both are now
        // right, 2 of 2 is 100%, and the result fragment shows instead.
        answerAndSubmit(quiz, 702, 705);
        View passed = shown(quiz, QuizResultFragment.class).requireView();
        TestServer.await(() -> "100%".contentEquals(((android.widget.TextView) passed.findViewById(R.id.percentage)).getText()));
        assertEquals("Wohoo!", text(passed, R.id.wohooTextVw));
        assertEquals("PASS", attempt(2).get("result").getAsString());
        JsonArray attempts = server.server.array("quizAttempts");
        // Exactly two attempts are stored, one per submission, so the retake added a record
        // instead of replacing the first.
        assertEquals(2, attempts.size());

        // lesson 1 of 2: the next lesson
        assertEquals(View.VISIBLE, passed.findViewById(R.id.next_lesson_card).getVisibility());
        passed.findViewById(R.id.next_lesson_btn).performClick();
        Intent next = nextStarted();
        assertTrue(next.getBooleanExtra("gotoNextLesson", false));
        // The intent goes to the existing lesson activity through newIntent instead of a new
        // build. The pager must then show item 1, the second of the module's two lessons.
        lessons.newIntent(next);
        assertEquals(1, ((ViewPager) lessons.get().findViewById(R.id.view_pager)).getCurrentItem());
    }
}
