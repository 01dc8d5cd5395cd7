/*
 * Robolectric tests for PollActivity, one level of a survey, with Retrofit's platform replaced by
 * ShadowRetrofitPlatform. level() parses a PollDetail whose id, name, points, content URL,
 * description and paramsMap are fixed, while userStatus, pollType and the question array vary.
 * open() starts the activity with the extras for level two of three and drains the looper. page()
 * returns whichever fragment fills fragment_container, and text() and click() work inside that
 * fragment's view. Each step therefore acts on the current page as the activity moves from
 * instructions to case study, questions and result. Starts of other activities are read back from
 * the shadow application.
 */
package com.midafen.cme.ui.activity.polls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.midafen.cme.ShadowRetrofitPlatform;
import com.midafen.cme.R;
import com.midafen.cme.TestSupport;
import com.midafen.cme.application.MidafenApplication;
import com.midafen.cme.data.PreferenceManager;
import com.midafen.cme.model.survey.PollDetail;
import com.midafen.cme.ui.doctorPaitent.activity.VideoPlayerActivity;
import com.midafen.cme.ui.fragment.pollQues.PollCaseStudyFragment;
import com.midafen.cme.ui.fragment.pollQues.PollQuesFragment;
import com.midafen.cme.ui.fragment.pollQues.SurveyResultFragment;
import com.midafen.cme.ui.survey.activity.ImageViewActivity;
import com.midafen.cme.ui.survey.newUI.MyNewSurvey;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * One level of a survey, beyond the path that SurveysTest drives through the server: rating
 * questions, the review of a finished level, a video case study, a question's media, the survey
 * result's rating and back navigation.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowRetrofitPlatform.class, instrumentedPackages = "retrofit2")
public class PollActivityTest {

    /**
     * A JSON fragment, not an object: it is spliced after a comma inside a question object. It
     * gives a yes/no question with option ids 11 and 12.
     */
    private static final String YES_NO = "\"responseType\":1,\"questionType\":1,"
            + "\"pollQuestionOptions\":[{\"id\":11,\"title\":\"Yes\"},{\"id\":12,\"title\":\"No\"}]";

    /**
     * JUnit builds a new test instance per test, so this is read again for each test.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void newInstall() throws Exception {
        TestSupport.newInstall();
    }

    private static PollDetail level(String userStatus, int pollType, String questions) {
        // userStatus and pollType are concatenated without escaping, so they must be plain tokens
        // such as NOT_STARTED and 0.
        return new Gson().fromJson("{\"id\":7,\"name\":\"Anaemia in pregnancy\",\"customTitle\":\"Level two\","
                + "\"totalPoints\":10,\"userStatus\":\"" + userStatus + "\",\"pollStatus\":\"LIVE\",\"pollType\":" + pollType + ","
                + "\"contentType\":2,\"contentUrl\":\"https://example.org/case.mp4\",\"description\":\"A 24 year old woman\","
                + "\"paramsMap\":{\"levelTotalQuestions\":\"This level has 3 questions\",\"levelsToNextHonorarium\":\"2 levels to your honorarium\"},"
                + "\"userPollQuestions\":[" + questions + "]}", PollDetail.class);
    }

    /** The extras that PollListActivity puts in for the second of three levels. */
    private PollActivity open(PollDetail poll, int incompleteModules) {
        Intent intent = new Intent(app, PollActivity.class);
        // total_points 30, userPoints 40 and the module counts are the same in every test. Only
        // incompleteModules varies, 0 or 1.
        intent.putExtra("total_points", 30);
        intent.putExtra("pollDetail", poll);
        intent.putExtra("pollPosition", 2);
        intent.putExtra("organisation", "");
        intent.putExtra("surveyName", "Haematology");
        intent.putExtra("incompleteModules", incompleteModules);
        intent.putExtra("completeModules", 1);
        intent.putExtra("userPoints", 40);
        intent.putExtra("totalModules", 3);
        PollActivity activity = Robolectric.buildActivity(PollActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static Fragment page(PollActivity activity) {
        // The fragment currently in the container, which changes as the level advances.
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    private static String text(PollActivity activity, int id) {
        // getView is null before the fragment's view is created, which would make this throw.
        return ((TextView) page(activity).getView().findViewById(id)).getText().toString();
    }

    private static void click(PollActivity activity, int id) {
        page(activity).getView().findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String latestToast() {
        Toast toast = ShadowToast.getLatestToast();
        // Null when no toast has been shown, so callers can tell "no toast" apart from any text.
        return toast == null ? null : ((TextView) toast.getView()).getText().toString();
    }

    @Test
    public void aRatingQuestionNamesTheStarsGiven() {
        // responseType 3 gives a rating question. pollType 0 with one incomplete module opens on
        // the instructions page.
        PollActivity activity = open(level("NOT_STARTED", 0,
                "{\"id\":4,\"title\":\"Rate this level\",\"responseType\":3}"), 1);
        // Start leaves the instructions for the first question.
        click(activity, R.id.btn_start);
        View view = page(activity).getView();
        assertEquals(View.VISIBLE, view.findViewById(R.id.rating_container).getVisibility());

        RatingBar stars = view.findViewById(R.id.rating_bar);
        TextView label = view.findViewById(R.id.emoji);
        String[] names = {"Very Disappointed", "Unsatisfied", "Satisfactory", "Good", "Loved it"};
        // Each whole rating maps to names[rating - 1]; for example, a rating of 3 reads
        // "Satisfactory".
        for (int rating = 1; rating <= 5; rating++) {
            stars.setRating(rating);
            assertEquals(names[rating - 1], label.getText().toString());
        }
        // A rating of 0 hides the label but keeps its space, as INVISIBLE rather than GONE.
        stars.setRating(0);
        assertEquals(View.INVISIBLE, label.getVisibility());
    }

    @Test
    public void reviewingAFinishedLevelShowsEachOutcomeAndNextMovesOn() {
        // A COMPLETED level with no incomplete modules. The first question was answered Yes, which
        // is wrong, with No correct. The second carries aggregated shares listed in the reverse
        // order of its options.
        PollActivity activity = open(level("COMPLETED", 0,
                "{\"id\":5,\"title\":\"Is ferritin the first test?\",\"hasAttempted\":true,\"hasCorrect\":true,"
                        + "\"responseType\":1,\"questionType\":1,\"pollQuestionOptions\":["
                        + "{\"id\":11,\"title\":\"Yes\",\"isSelected\":true,\"isCorrect\":false},{\"id\":12,\"title\":\"No\",\"isCorrect\":true}]},"
                        + "{\"id\":6,\"title\":\"Would you screen everyone?\",\"hasAttempted\":true,\"responseType\":1,\"questionType\":1,"
                        + "\"pollQuestionOptions\":[{\"id\":31,\"title\":\"Yes\"},{\"id\":32,\"title\":\"No\"}],"
                        + "\"pollQuestionAggregatedResults\":[{\"answerId\":32,\"percentage\":\"35\"},{\"answerId\":31,\"percentage\":\"65\"}]}"), 0);

        // a finished level skips the instructions
        assertTrue(page(activity) instanceof PollQuesFragment);
        assertEquals("Is ferritin the first test?", text(activity, R.id.poll_ques_name));
        // Reviewing, the submit button reads Next rather than asking for an answer.
        assertEquals("Next", text(activity, R.id.submit_btn));
        View first = page(activity).getView();
        // The recorded choice is checked and marked, while the other option is neither shown as
        // selected nor clickable.
        assertTrue(((RadioButton) first.findViewById(R.id.btn_yes)).isChecked());
        assertEquals(View.VISIBLE, first.findViewById(R.id.yes_selection).getVisibility());
        assertFalse(first.findViewById(R.id.no_selection).isShown());
        assertFalse(first.findViewById(R.id.btn_no).isClickable());

        click(activity, R.id.submit_btn);

        // The second question's page carries the tag poll_ques1.
        assertEquals("poll_ques1", page(activity).getTag());
        assertEquals("Would you screen everyone?", text(activity, R.id.poll_ques_name));
        // shares are matched to the options by answer id
        assertEquals("65%", text(activity, R.id.yes_percent));
        // Answer 32 is No, so 35 goes to no_percent even though it comes first in the list.
        assertEquals("35%", text(activity, R.id.no_percent));
    }

    @Test
    public void theSurveyResultWaitsForARatingAndAnHonorariumLevelEndsOnIt() {
        // An attempted question, so starting this level leads straight to the result page.
        String answered = "{\"id\":1,\"title\":\"Done\",\"hasAttempted\":true," + YES_NO + "}";
        PreferenceManager pref = PreferenceManager.instance(app);
        // No incomplete modules and the honorarium flag not set: the result page of the last
        // level.
        PollActivity lastLevel = open(level("NOT_STARTED", 0, answered), 0);
        click(lastLevel, R.id.btn_start);
        assertTrue(page(lastLevel) instanceof SurveyResultFragment);
        // Next and the feedback box stay behind a rating
        assertEquals(View.GONE, page(lastLevel).getView().findViewById(R.id.btn_home).getVisibility());
        assertEquals(View.GONE, page(lastLevel).getView().findViewById(R.id.survey_feedback).getVisibility());
        // The disabled Next stands in for the real one until a rating is given, and tapping it
        // toasts.
        click(lastLevel, R.id.btn_home_disabled);
        assertEquals("Please provide rating", latestToast());
        ((RatingBar) page(lastLevel).getView().findViewById(R.id.rating_bar)).setRating(4);
        // Setting the rating to 4 swaps the disabled button for the enabled one and reveals the
        // feedback box.
        assertEquals(View.VISIBLE, page(lastLevel).getView().findViewById(R.id.btn_home).getVisibility());
        assertEquals(View.GONE, page(lastLevel).getView().findViewById(R.id.btn_home_disabled).getVisibility());
        assertEquals(View.VISIBLE, page(lastLevel).getView().findViewById(R.id.survey_feedback).getVisibility());

        // a level that reaches a new honorarium
        pref.setIsHonoriumToBeGiven(true);
        // With the honorarium flag set and one incomplete module, the result is titled after
        // pollPosition 2 as "Level 2", and the flag is cleared once shown.
        PollActivity honorarium = open(level("NOT_STARTED", 0, answered), 1);
        click(honorarium, R.id.btn_start);
        assertTrue(page(honorarium) instanceof SurveyResultFragment);
        assertEquals("Level 2", text(honorarium, R.id.title));
        assertFalse(pref.getHonorariumToBeGiven());
    }

    @Test
    public void aVideoCaseStudyIsWatchedBeforeTheQuestions() {
        // pollType 1 turns the level into a case study shown before its questions.
        PollActivity activity = open(level("NOT_STARTED", 1,
                "{\"id\":2,\"title\":\"Is ferritin the first test?\"," + YES_NO + "}"), 1);
        click(activity, R.id.btn_start);

        assertTrue(page(activity) instanceof PollCaseStudyFragment);
        assertEquals("Anaemia in pregnancy", text(activity, R.id.heading));
        assertEquals("A 24 year old woman", text(activity, R.id.description));
        // Before the video is seen, the start button asks the user to watch it.
        assertEquals("Watch the video", text(activity, R.id.btn_start));
        click(activity, R.id.btn_start);
        Intent video = shadowOf(app).getNextStartedActivity();
        assertEquals(VideoPlayerActivity.class.getName(), video.getComponent().getClassName());
        // The level's contentUrl is passed to the player under "VideoURL".
        assertEquals("https://example.org/case.mp4", video.getStringExtra("VideoURL"));

        // back from the player once it has been seen
        PreferenceManager.instance(app).hasVideoHasBeingSeen(1);
        // Calling onPause and onResume by hand runs the fragment's resume logic again, and the
        // button then reads Next.
        page(activity).onPause();
        page(activity).onResume();
        assertEquals("Next", text(activity, R.id.btn_start));
        click(activity, R.id.btn_start);
        assertTrue(page(activity) instanceof PollQuesFragment);
        assertEquals("Is ferritin the first test?", text(activity, R.id.poll_ques_name));
    }

    @Test
    public void aQuestionsPictureOrVideoOpensInItsViewer() {
        PollActivity picture = open(level("NOT_STARTED", 0,
                "{\"id\":2,\"title\":\"What does the smear show?\",\"displayOrder\":3,\"contentType\":1,"
                        + "\"contentUrl\":\"https://example.org/smear.png\"," + YES_NO + "}"), 1);
        click(picture, R.id.btn_start);
        // displayOrder 3 gives the label prefix "Q3: ", with the title in its own view.
        assertEquals("Q3: ", text(picture, R.id.question));
        assertEquals("What does the smear show?", text(picture, R.id.poll_ques));
        // contentType 1 is a picture, which opens ImageViewActivity with the URL under "ImageURL".
        click(picture, R.id.question_image);
        Intent viewer = shadowOf(app).getNextStartedActivity();
        assertEquals(ImageViewActivity.class.getName(), viewer.getComponent().getClassName());
        assertEquals("https://example.org/smear.png", viewer.getStringExtra("ImageURL"));

        PollActivity video = open(level("NOT_STARTED", 0,
                "{\"id\":2,\"title\":\"Watch the echo\",\"displayOrder\":1,\"contentType\":2,"
                        + "\"contentUrl\":\"https://example.org/echo.mp4\"," + YES_NO + "}"), 1);
        click(video, R.id.btn_start);
        // contentType 2 shows the video marker over the question media, and the same view then
        // opens the video player.
        assertEquals(View.VISIBLE, page(video).getView().findViewById(R.id.itVideo).getVisibility());
        click(video, R.id.question_image);
        Intent player = shadowOf(app).getNextStartedActivity();
        assertEquals(VideoPlayerActivity.class.getName(), player.getComponent().getClassName());
        assertEquals("https://example.org/echo.mp4", player.getStringExtra("VideoURL"));
    }

    @Test
    public void backFromTheInstructionsOrTheResultGoesToTheSurvey() {
        PollActivity instructions = open(level("NOT_STARTED", 0,
                "{\"id\":2,\"title\":\"Q\"," + YES_NO + "}"), 1);
        // Back on the instructions page leaves the level for the survey screen.
        instructions.onBackPressed();
        Intent survey = shadowOf(app).getNextStartedActivity();
        assertEquals(MyNewSurvey.class.getName(), survey.getComponent().getClassName());
        // The mask checks only CLEAR_TASK and CLEAR_TOP. Other flags on the intent do not affect
        // this check.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP,
                survey.getFlags() & (Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP));

        // Cleared first, so the later assertTrue shows that the result page's back button set it.
        MidafenApplication.isShow = false;
        PollActivity result = open(level("NOT_STARTED", 0,
                "{\"id\":1,\"title\":\"Done\",\"hasAttempted\":true," + YES_NO + "}"), 1);
        // An attempted question goes straight to the result page, whose back button is pressed
        // next.
        click(result, R.id.btn_start);
        click(result, R.id.btn_back);
        assertEquals(MyNewSurvey.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(MidafenApplication.isShow);
        assertFalse(MidafenApplication.showPopUp);
        // Back from the result started exactly one activity.
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
