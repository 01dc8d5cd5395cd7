/*
 * Drives the survey flow against a TestServer rule that holds the server's data. Each test signs
 * in, loads the three surveys and opens one, then plays its levels question by question and reads
 * what the server stored. Screens are chained by follow, which takes the next intent the
 * application started and builds that activity from it, so extras carry over. Waits go through
 * TestServer.await on a condition, because replies arrive after the click that asked for them.
 * page looks up a level's current fragment afresh each time, since every step replaces it.
 */
package com.midafen.cme.ui.survey.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.midafen.cme.R;
import com.midafen.cme.ShadowRetrofitPlatform;
import com.midafen.cme.TestServer;
import com.midafen.cme.TestSupport;
import com.midafen.cme.ui.activity.polls.PollActivity;
import com.midafen.cme.ui.activity.polls.PollListActivity;
import com.midafen.cme.ui.fragment.pollQues.PollCaseStudyFragment;
import com.midafen.cme.ui.fragment.pollQues.PollResultFragment;
import com.midafen.cme.ui.fragment.pollQues.SurveyResultFragment;
import com.midafen.cme.ui.survey.newUI.MyNewSurvey;
import com.warkiz.widget.IndicatorSeekBar;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** Surveys (the dashboard's Surveys tile -> SurveyActivity -> MyNewSurvey -> PollListActivity -> PollActivity) through the server. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowRetrofitPlatform.class, instrumentedPackages = "retrofit2")
public class SurveysTest {

    /**
     * A JUnit rule on an instance field, so each test method gets its own server and data.
     */
    @Rule
    public TestServer server = new TestServer();

    private final Application app = RuntimeEnvironment.getApplication();

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String toast() {
        // Null when no toast has been shown, otherwise the text of the latest toast read from its
        // TextView.
        return ShadowToast.getLatestToast() == null ? null : ((TextView) ShadowToast.getLatestToast().getView()).getText().toString();
    }

    private <T extends Activity> T follow(Class<T> screen) {
        // Takes and removes the oldest intent the application started, so calls must follow the
        // order in which screens were opened.
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        // Built from that exact intent, so the new screen receives the extras the previous one put
        // in.
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    private static void click(View view) {
        view.performClick();
        // Runs the work the click posted to the main looper before the caller checks anything.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The rows of a list once the server's reply has filled it. */
    private static RecyclerView rows(Activity screen, int id, int count) throws InterruptedException {
        RecyclerView list = screen.findViewById(id);
        // The condition holds only once an adapter is set and has exactly count rows, so a list
        // with more or fewer rows keeps it false.
        TestServer.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == count);
        return list;
    }

    /** The survey list as the Surveys tile opens it. */
    private RecyclerView surveys() throws InterruptedException {
        // The Surveys tile's screen opened with a bare intent, and the signed-in doctor's list
        // holds three surveys.
        return rows(Robolectric.buildActivity(SurveyActivity.class, new Intent(app, SurveyActivity.class)).setup().get(), R.id.recycler, 3);
    }

    /** A survey's levels, as tapping the survey in the list opens them (MyNewSurvey hands over to PollListActivity). */
    private RecyclerView levels(RecyclerView surveys, int survey, int count) throws InterruptedException {
        // Clicking the row's container starts MyNewSurvey. Building it makes it start
        // PollListActivity, and that second intent is the one read next.
        click(TestSupport.row(surveys, survey).findViewById(R.id.container));
        follow(MyNewSurvey.class);
        return rows(follow(PollListActivity.class), R.id.moduleList, count);
    }

    private static View page(PollActivity level) {
        // Whatever fragment sits in the container now. It changes at each step of a level, so
        // callers look it up again rather than keep it.
        Fragment page = level.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        return page.getView();
    }

    /** Submits the question on screen and waits for the server's result (the button turns to Next). */
    private static void submit(PollActivity level) throws InterruptedException {
        click(page(level).findViewById(R.id.submit_btn));
        // The same button reads Next once the server's result is shown, and the wait ends on that
        // text.
        TestServer.await(() -> "Next".equals(text(page(level), R.id.submit_btn)));
    }

    @Test
    public void aLevelWithItsCaseStudyIsAnsweredScoredAndShownDone() throws Exception {
        // Signs the doctor in on the server by phone number before any screen loads, so the lists
        // below come from that account.
        server.signIn(app, "2015550123");
        RecyclerView surveys = surveys();
        View anaemia = TestSupport.row(surveys, 0);
        assertEquals("Anaemia in Practice", text(anaemia, R.id.survey_name));
        assertEquals("3 Levels", text(anaemia, R.id.pols));
        assertEquals("35 Points", text(anaemia, R.id.points));
        assertEquals("Start Now", text(anaemia, R.id.submit_btn));

        RecyclerView levels = levels(surveys, 0, 3);
        assertEquals("A tired young mother", text(TestSupport.row(levels, 0), R.id.poll_name));
        assertEquals("10 Points", text(TestSupport.row(levels, 0), R.id.poll_points));
        // the third level opens in two weeks
        assertEquals(View.VISIBLE, TestSupport.row(levels, 2).findViewById(R.id.launch_date).getVisibility());
        click(TestSupport.row(levels, 0));
        PollActivity level = follow(PollActivity.class);
        // The level's intro page, shown before btn_start is pressed.
        assertEquals("This level has 2 questions", text(page(level), R.id.instruction1));
        assertEquals("Complete 2 more levels to earn your honorarium", text(page(level), R.id.instruction2));
        // this level's 10 points and the next one's 15
        assertEquals("You need to earn 25 points to receive your reward.", text(page(level), R.id.instruction3));

        click(page(level).findViewById(R.id.btn_start));
        // The intro's start button replaces the intro with the case study, whose own start button
        // then leads to the first question.
        assertTrue(level.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof PollCaseStudyFragment);
        assertEquals("A 28-year-old woman, 20 weeks pregnant, is tired and breathless on stairs. Her haemoglobin is 9.1 g/dL.",
                text(page(level), R.id.description));
        click(page(level).findViewById(R.id.btn_start));

        assertEquals("Would you screen every pregnant woman for anaemia?", text(page(level), R.id.poll_ques_name));
        click(page(level).findViewById(R.id.submit_btn));
        // A submit with nothing chosen is refused with a toast, and the same question stays on
        // screen to be answered.
        assertEquals("Please select an option", toast());
        ((RadioButton) page(level).findViewById(R.id.btn_yes)).setChecked(true);
        submit(level);
        // the other doctor said no
        assertEquals("50%", text(page(level), R.id.yes_percent));
        assertEquals("50%", text(page(level), R.id.no_percent));

        // After the result, the submit button acts as Next and moves on to the level's second
        // question.
        click(page(level).findViewById(R.id.submit_btn));
        assertEquals("Which test do you order first?", text(page(level), R.id.poll_ques_name));
        ((CheckBox) page(level).findViewById(R.id.option2)).setChecked(true);
        submit(level);
        // After the second and last question, Next leads to the level's result page.
        click(page(level).findViewById(R.id.submit_btn));

        assertTrue(level.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof PollResultFragment);
        assertEquals("You have successfully completed Level 1", text(page(level), R.id.success_msg));
        assertEquals("Complete 1 more level to earn your honorarium", text(page(level), R.id.success_instruction));
        // The points are read only after the main looper's clock moves on two seconds, because the
        // check depends on work that runs after the page appears.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("10", text(page(level), R.id.points));
        // then the survey's advertisement, which the server counts as shown
        TestServer.await(() -> level.getSupportFragmentManager().findFragmentByTag("surveyAdDisplayFragment") != null);
        TestServer.await(() -> server.server.data.has("surveyAdEvents"));
        // replaceFirst cuts the device field and everything after it, closing brace included,
        // which is why the expected string ends without one.
        assertEquals("{\"userId\":1,\"surveyId\":1,\"adId\":\"501\",\"action\":\"shown\"",
                server.server.data.getAsJsonArray("surveyAdEvents").get(0).toString().replaceFirst(",\"device\".*", ""));

        // back to the survey, which loads again, now with the level done
        click(page(level).findViewById(R.id.btn_back));
        follow(MyNewSurvey.class);
        // Waits until MyNewSurvey has loaded the survey and started PollListActivity, before that
        // intent is followed.
        TestServer.await(() -> shadowOf(app).peekNextStartedActivity() != null);
        RecyclerView again = rows(follow(PollListActivity.class), R.id.moduleList, 3);
        // getCompoundDrawables returns left, top, right and bottom, so index 2 is the right-hand
        // drawable: set on the finished first level and absent on the second.
        assertNotNull(((TextView) TestSupport.row(again, 0).findViewById(R.id.poll_title)).getCompoundDrawables()[2]);
        assertNull(((TextView) TestSupport.row(again, 1).findViewById(R.id.poll_title)).getCompoundDrawables()[2]);
    }

    @Test
    public void aRefusedAnswerIsAskedAgainAndTheLastLevelEarnsTheHonorarium() throws Exception {
        server.signIn(app, "2015550123");
        RecyclerView surveys = surveys();
        // The second survey has a single level, and one press of its start button leads straight
        // to the question.
        click(TestSupport.row(levels(surveys, 1, 1), 0));
        PollActivity level = follow(PollActivity.class);
        click(page(level).findViewById(R.id.btn_start));

        // nothing ticked: the answer is refused and nothing is sent
        assertEquals("Which drugs do you start with?", text(page(level), R.id.poll_ques_name));
        click(page(level).findViewById(R.id.submit_btn));
        assertEquals("Please select an option", toast());
        // (the doctor's one answer is the sleep survey's)
        assertEquals(1, count(1));

        // back in the level, the question is asked again
        click(TestSupport.row(levels(surveys(), 1, 1), 0));
        // A freshly built survey list and level screen, so the question is loaded again from the
        // server.
        level = follow(PollActivity.class);
        click(page(level).findViewById(R.id.btn_start));
        ((CheckBox) page(level).findViewById(R.id.option1)).setChecked(true);
        submit(level);
        click(page(level).findViewById(R.id.submit_btn));
        ViewGroup sliderLayout = page(level).findViewById(R.id.indicator_layout);
        // The slider is the last child of indicator_layout, and its child at index 1 is cast to
        // the SeekBar whose listener is called.
        IndicatorSeekBar slider = (IndicatorSeekBar) sliderLayout.getChildAt(sliderLayout.getChildCount() - 1);
        slider.setProgress(10);
        SeekBar bar = (SeekBar) slider.getChildAt(1);
        // Calls the registered listener's stop-tracking callback by hand, as the end of a drag
        // would, after setProgress has moved the slider to 10.
        shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
        submit(level);
        // The doctor's one earlier answer plus this level's two: 1 + 2 = 3.
        assertEquals(3, count(1));

        // the survey's only level done: its honorarium is earned and recorded
        click(page(level).findViewById(R.id.submit_btn));
        assertTrue(level.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof SurveyResultFragment);
        assertEquals("You have completed 1 level and earned your honorarium", text(page(level), R.id.success_msg));
        assertEquals("20", text(page(level), R.id.points));
        // The second stored reward, at index 1, is the one this level added.
        JsonElement reward = server.server.data.getAsJsonArray("surveyRewards").get(1);
        assertEquals("{\"id\":2,\"userId\":1,\"surveyId\":2,\"points\":20,\"isGiven\":false}", reward.toString());
        // A newly loaded list shows View Results on the second survey once its level is done.
        assertEquals("View Results", text(TestSupport.row(surveys(), 1), R.id.submit_btn));
    }

    /**
     * Counts the entries of the server's pollAnswers array whose userId equals the given id. For
     * example, entries for users 1, 2 and 1 give 2 for user 1.
     */
    private int count(long userId) {
        int answers = 0;
        for (JsonElement answer : server.server.data.getAsJsonArray("pollAnswers")) {
            answers += answer.getAsJsonObject().get("userId").getAsLong() == userId ? 1 : 0;
        }
        return answers;
    }
}
