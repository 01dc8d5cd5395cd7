/*
 * Plays a quiz screen offline and checks how answers are collected and how a past attempt is
 * shown. Each test builds QuizData from JSON made by question(), starts QuizActivity, and installs
 * a QuizPlayFragment through QuizActivity.showQuizFragment with the bundle the start screen would
 * pass; the quizStatus argument picks the mode. In STARTED mode the test answers through the rows'
 * radio groups and submits, meeting first a warning dialog and then a confirmation. In PREVIOUS
 * mode it checks that earlier choices are marked and locked. Because setup removes the active
 * network, the final submit ends in a toast rather than a request.
 */
package com.midafen.cme.ui.fragment.quiz.QuizPlay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.midafen.cme.R;
import com.midafen.cme.TestSupport;
import com.midafen.cme.model.Quiz.QuizData;
import com.midafen.cme.ui.activity.quiz.QuizActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class QuizPlayFragmentTest {

    /**
     * Set in setup before any helper runs; play and the assertions resolve strings and colours
     * from it.
     */
    private Application app;

    /** A new install (JVM-wide singletons reset), offline so no request leaves the screen. */
    @Before
    public void newInstallOffline() throws Exception {
        TestSupport.newInstall();
        app = RuntimeEnvironment.getApplication();
        // With no active network info the screen sees the device as offline; the submit test
        // relies on this to get the check_internet toast.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(null);
    }

    /**
     * Builds one question's JSON. selected and correct are raw fragments spliced in before
     * quizQuestion and before options, so each must be empty or end with a comma. Option ids come
     * from string concatenation, not arithmetic: for id 2 the options get ids 21 (Yes) and 22
     * (No), and the tests expect these same numbers as the radio buttons' checked ids.
     */
    private static String question(int id, String selected, String correct) {
        return "{" + selected + "\"quizQuestion\":{\"id\":" + id + ",\"title\":\"Question " + id + "\"," + correct
                + "\"options\":[{\"id\":" + id + "1,\"option\":\"Yes\"},{\"id\":" + id + "2,\"option\":\"No\"}]}}";
    }

    /** Opens the play screen as the start screen does, with the quiz the server sent. */
    private QuizPlayFragment play(String quizStatus, String questions, int total) {
        Intent intent = new Intent(app, QuizActivity.class);
        intent.putExtra("quizId", 42);
        // The activity is built and set up before the static showQuizFragment call, with quizId 42
        // matching both the bundle and the QuizData.
        Robolectric.buildActivity(QuizActivity.class, intent).setup();
        // total is passed separately from the questions, so callers keep it equal to how many
        // question() entries they join: 5 and 2 in the tests below.
        QuizData quiz = new Gson().fromJson("{\"quiz_id\":42,\"quiz_title\":\"Heart basics\",\"total_question\":" + total
                + ",\"minimum_correct_answer\":2,\"selectedQuizQuestions\":[" + questions + "]}", QuizData.class);
        Bundle bundle = new Bundle();
        bundle.putInt("quizId", 42);
        bundle.putString("qTitle", "Heart basics");
        bundle.putString("quizStatus", quizStatus);
        bundle.putString("courseName", "Cardiology");
        // putSerializable takes a Serializable, so QuizData has to implement it for this line to
        // compile.
        bundle.putSerializable("questionObject", quiz);
        bundle.putInt("moduleId", 7);
        QuizPlayFragment fragment = new QuizPlayFragment();
        QuizActivity.showQuizFragment(fragment, bundle, true, QuizActivity.QUIZ_PLAY);
        shadowOf(Looper.getMainLooper()).idle();
        return fragment;
    }

    private static RadioGroup choices(QuizPlayFragment fragment, int position) {
        RecyclerView recycler = fragment.getView().findViewById(R.id.questions_recycler);
        // Row position follows the order of the entries in selectedQuizQuestions.
        return TestSupport.row(recycler, position).findViewById(R.id.choice_rg);
    }

    private static AlertDialog submit(QuizPlayFragment fragment) {
        fragment.getView().findViewById(R.id.submit_button).performClick();
        // ButterKnife takes the next click only after the main looper has run
        shadowOf(Looper.getMainLooper()).idle();
        // getLatestDialog returns whichever dialog was shown last, so each submit's dialog is read
        // before anything else can open another.
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static String text(AlertDialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void submittingNeedsHalfOfTheQuestionsAnswered() {
        QuizPlayFragment fragment = play("STARTED", question(1, "", "") + "," + question(2, "", "") + ","
                + question(3, "", "") + "," + question(4, "", "") + "," + question(5, "", ""), 5);
        // The bar holding the submit button is shown in STARTED mode; the PREVIOUS test expects it
        // GONE.
        assertEquals(View.VISIBLE, fragment.getView().findViewById(R.id.bottom_buttons).getVisibility());

        choices(fragment, 0).getChildAt(0).performClick();
        // a changed answer still counts as one question answered
        choices(fragment, 0).getChildAt(1).performClick();
        // Only question 1 is answered at this point, one short of the minimum, so submitting
        // brings up the warning.
        AlertDialog warning = submit(fragment);
        // 5 questions: at least 2 answers
        assertEquals(app.getString(R.string.warning), text(warning, R.id.dialog_title));
        assertEquals(String.format(app.getString(R.string.min_ques_to_attempt_txt), 2), text(warning, R.id.dialog_desc));
        // The warning has a single acknowledge button: the false button is hidden and the true
        // button dismisses the dialog.
        assertEquals(View.GONE, warning.findViewById(R.id.dialog_false_button).getVisibility());
        warning.findViewById(R.id.dialog_true_button).performClick();
        assertFalse(warning.isShowing());

        // Answering a second question reaches the minimum of 2, so the next submit asks for
        // confirmation, with the count 2 formatted into its message.
        choices(fragment, 1).getChildAt(1).performClick();
        AlertDialog confirm = submit(fragment);
        assertEquals(app.getString(R.string.submit_quiz), text(confirm, R.id.dialog_title));
        assertEquals(String.format(app.getString(R.string.submit_quiz_confirm_msg), 2), text(confirm, R.id.dialog_desc));
        assertEquals(app.getString(R.string.submit), text(confirm, R.id.dialog_false_button));
        // In the confirmation the false button carries the submit label, so it is the button that
        // sends the answers.
        confirm.findViewById(R.id.dialog_false_button).performClick();
        // offline the answers are kept on the screen and the user is told why
        assertFalse(confirm.isShowing());
        assertEquals(app.getString(R.string.check_internet),
                ((TextView) ShadowToast.getLatestToast().getView()).getText().toString());
        assertFalse(fragment.getActivity().isFinishing());
    }

    @Test
    public void aPreviousAttemptIsReadOnlyAndMarksTheChosenAnswers() {
        // Question 1 chose 12 (No) while correctAnswerId is 11 (Yes); question 2 chose 21 (Yes)
        // and correct is also 21. The two questions name the right answer under different keys,
        // correctAnswerId and correct.
        QuizPlayFragment fragment = play("PREVIOUS",
                question(1, "\"selected\":12,", "\"correctAnswerId\":11,") + ","
                        + question(2, "\"selected\":21,", "\"correct\":21,"), 2);

        assertEquals(View.GONE, fragment.getView().findViewById(R.id.bottom_buttons).getVisibility());
        int wrong = app.getColor(R.color.quizWrongColor);
        int right = app.getColor(R.color.greenResult);

        RadioGroup first = choices(fragment, 0);
        // The checked id equals the chosen option id, so each radio button takes its option's id
        // as its view id.
        assertEquals(12, first.getCheckedRadioButtonId());
        RadioButton chosenWrong = (RadioButton) first.getChildAt(1);
        assertEquals(wrong, chosenWrong.getCurrentTextColor());
        // In a previous attempt the options cannot be clicked, so the marked choices cannot be
        // changed.
        assertFalse(chosenWrong.isClickable());
        // in a previous attempt the right answer that was not chosen is not revealed
        assertTrue(((RadioButton) first.getChildAt(0)).getCurrentTextColor() != right);

        RadioGroup second = choices(fragment, 1);
        assertEquals(21, second.getCheckedRadioButtonId());
        // A choice that was right is shown in the result green.
        assertEquals(right, ((RadioButton) second.getChildAt(0)).getCurrentTextColor());
    }
}
