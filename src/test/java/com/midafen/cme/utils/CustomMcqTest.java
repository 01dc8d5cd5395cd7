/*
 * Robolectric tests of the poll option view CustomMcq, rebuilt inside a fresh bare activity before
 * each test. Each test first calls initialize with up to four option titles, two flags and a row
 * count. It then taps the check boxes and reads the pick back through getSelectedAns and
 * getMultiSelectedAns. Two tests then hand results to setResult: one passes per-answer percentage
 * shares, the other a list of options flagged as selected or correct. After setResult the picks
 * are checked again, along with whether the rows still accept taps.
 */
package com.midafen.cme.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.midafen.cme.R;
import com.midafen.cme.model.survey.PollQuesOption;
import com.midafen.cme.model.survey.QuestionAggregatedResults;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The option view of a poll question: what it lets the doctor pick, what it reports back to
 * PollQuesFragment, and how it shows the outcome.
 */
@RunWith(RobolectricTestRunner.class)
public class CustomMcqTest {

    private CustomMcq mcq;

    @Before
    public void inflate() {
        // setup() drives the activity through create, start and resume and makes it visible; the
        // view then becomes its content.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        mcq = new CustomMcq(activity);
        activity.setContentView(mcq);
    }

    private CheckBox box(int id) {
        return mcq.findViewById(id);
    }

    /**
     * Builds a result through Gson instead of setters; percentage is a JSON string, so result(2,
     * "50") parses {"answerId":2,"percentage":"50"}.
     */
    private static QuestionAggregatedResults result(int answerId, String percentage) {
        return new Gson().fromJson("{\"answerId\":" + answerId + ",\"percentage\":\"" + percentage + "\"}",
                QuestionAggregatedResults.class);
    }

    @Test
    public void singleChoiceKeepsOnlyTheLastPickAndTheIndexBoxFollowsIt() {
        // A null fourth title and a count of 3 leave the fourth row's container GONE; with nothing
        // tapped yet the pick reads -1.
        mcq.initialize("Aspirin", "Heparin", "Warfarin", null, false, true, 3);
        assertEquals("Aspirin", box(R.id.option1).getText().toString());
        assertEquals(View.GONE, mcq.findViewById(R.id.option4_container).getVisibility());
        assertEquals(-1, mcq.getSelectedAns());

        // Tapping the title box also checks the index box in the same row; rows count from zero,
        // so the first row gives 0.
        box(R.id.option1).performClick();
        assertTrue(box(R.id.option1_index).isChecked());
        assertEquals(0, mcq.getSelectedAns());

        // tapping the index box of another row moves the single pick there
        box(R.id.option3_index).performClick();
        assertTrue(box(R.id.option3).isChecked());
        assertFalse(box(R.id.option1).isChecked());
        assertFalse(box(R.id.option1_index).isChecked());
        assertEquals(2, mcq.getSelectedAns());
        // The flag list has four entries even though only three rows are shown; only the third
        // row's flag is true.
        assertEquals(Arrays.asList(false, false, true, false), mcq.getMultiSelectedAns());
    }

    @Test
    public void multipleChoiceKeepsEveryPick() {
        // The first flag is true here and false in the single-choice test above; all four titles
        // and a count of 4 show the fourth row.
        mcq.initialize("Fever", "Rash", "Cough", "Headache", true, false, 4);
        assertEquals(View.VISIBLE, mcq.findViewById(R.id.option4_container).getVisibility());
        assertEquals("Headache", box(R.id.option4).getText().toString());

        box(R.id.option2).performClick();
        box(R.id.option4).performClick();
        assertEquals(Arrays.asList(false, true, false, true), mcq.getMultiSelectedAns());
        // With option2 and option4 both checked, getSelectedAns still reports 1, option2's row,
        // although option4 was tapped later.
        assertEquals(1, mcq.getSelectedAns());

        // A second tap on a checked box clears it, and only option4's flag is left.
        box(R.id.option2).performClick();
        assertEquals(Arrays.asList(false, false, false, true), mcq.getMultiSelectedAns());
    }

    @Test
    public void sharesOfAllAnswersShowPerOptionAndLockThePicks() {
        mcq.initialize("A", "B", "C", null, false, true, 3);
        box(R.id.option2).performClick();
        // The four arguments line up with rows 1 to 4; the null fourth leaves that row's percent
        // text and progress bar GONE.
        mcq.setResult(result(1, "20"), result(2, "50"), result(3, "30"), null);

        // The share string is shown with a percent sign added, so "20" becomes "20%".
        assertEquals("20%", ((TextView) mcq.findViewById(R.id.option1_percent)).getText().toString());
        assertEquals("50%", ((TextView) mcq.findViewById(R.id.option2_percent)).getText().toString());
        assertEquals("30%", ((TextView) mcq.findViewById(R.id.option3_percent)).getText().toString());
        assertEquals(View.VISIBLE, mcq.findViewById(R.id.option1_percent).getVisibility());
        assertEquals(View.GONE, mcq.findViewById(R.id.option4_percent).getVisibility());
        assertEquals(View.GONE, mcq.findViewById(R.id.progress4).getVisibility());

        // the outcome is final: the rows take no more taps
        assertFalse(box(R.id.option3).isClickable());
        assertFalse(box(R.id.option3_index).isClickable());
        // The pick made before setResult is kept: still 1, option2's row.
        assertEquals(1, mcq.getSelectedAns());
    }

    @Test
    public void correctAnswersAreMarkedAndTheDoctorsPickStaysChecked() {
        mcq.initialize("A", "B", "C", "D", true, true, 4);
        // Options that leave out isSelected or isCorrect carry neither flag, so only B is picked
        // and only C is correct.
        ArrayList<PollQuesOption> options = new Gson().fromJson("["
                + "{\"id\":1,\"title\":\"A\"},"
                + "{\"id\":2,\"title\":\"B\",\"isSelected\":true},"
                + "{\"id\":3,\"title\":\"C\",\"isCorrect\":true},"
                + "{\"id\":4,\"title\":\"D\"}]", new TypeToken<ArrayList<PollQuesOption>>() {}.getType());
        mcq.setResult(options);

        // A row that is neither picked nor correct gets an INVISIBLE result image, not GONE. B's
        // image shows because it was picked, and C's because it is correct.
        assertEquals(View.INVISIBLE, mcq.findViewById(R.id.option1_result_image).getVisibility());
        assertEquals(View.VISIBLE, mcq.findViewById(R.id.option2_result_image).getVisibility());
        assertEquals(View.VISIBLE, mcq.findViewById(R.id.option3_result_image).getVisibility());
        assertEquals(View.INVISIBLE, mcq.findViewById(R.id.option4_result_image).getVisibility());
        // The pick is taken from the option flagged isSelected: B is at index 1, and its index box
        // is checked.
        assertEquals(1, mcq.getSelectedAns());
        assertTrue(box(R.id.option2_index).isChecked());

        assertFalse(box(R.id.option1).isClickable());
    }
}
