/*
 * Drives the chapter screen under Robolectric with intent extras built from a fixed JSON course
 * outline and progress record, then checks where the previous and next buttons lead. Each test
 * starts from a new install, calls open to parse the outline, pick one module and its first
 * lesson, start the activity and wait out the failing network replies, and then presses buttons
 * through click, which drains the main looper so the navigation each press posts has run. The
 * tests cover walking a module's chapters into its quiz, crossing into neighbouring modules when a
 * module has no quiz, and phone verification before an unfinished quiz.
 */
package com.midafen.cme.ui.activity.chapter;

import static com.midafen.cme.ShadowRetrofitPlatform.awaitReplies;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import com.midafen.cme.R;
import com.midafen.cme.ShadowRetrofitPlatform;
import com.midafen.cme.TestSupport;
import com.midafen.cme.data.PreferenceManager;
import com.midafen.cme.model.CourseDetails.WeeksInfo;
import com.midafen.cme.model.CurrentProgressData.CurrentProgressData;
import com.midafen.cme.ui.activity.quiz.QuizActivity;
import com.midafen.cme.ui.activity.weeklyCourse.WeeklyCourseActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowRetrofitPlatform.class, instrumentedPackages = "retrofit2")
public class ChapterActivityTest {

    /** Module 1 has two chapters and a quiz, module 2 one chapter and no quiz. */
    private static final String WEEKS = "[{\"id\":21,\"title\":\"Module 1\",\"name\":\"Insulin basics\",\"lessons\":["
            + "{\"name\":\"Lesson A\",\"chapters\":["
            + "{\"chapter\":{\"id\":601,\"title\":\"Why insulin\",\"chapterType\":2,\"durationStr\":\"12 min\"}},"
            + "{\"chapter\":{\"id\":602,\"title\":\"Dosing chart\",\"chapterType\":2,\"durationStr\":\"5 min\"}}]}],"
            + "\"quiz\":[{\"id\":81,\"name\":\"Module quiz\",\"totalQuestion\":10}]},"
            + "{\"id\":22,\"title\":\"Module 2\",\"name\":\"Advanced dosing\",\"lessons\":["
            + "{\"name\":\"Lesson B\",\"chapters\":[{\"chapter\":{\"id\":603,\"title\":\"Pumps\",\"chapterType\":2}},"
            + "{\"chapter\":{\"id\":604,\"title\":\"Sensors\",\"chapterType\":2}}]}],"
            + "\"quiz\":[]},"
            + "{\"id\":23,\"title\":\"Module 3\",\"name\":\"Review\",\"lessons\":[],\"quiz\":[]}]";

    /**
     * Progress is keyed by module, chapter and quiz id as strings: chapter 601 is completed, 602
     * is part-watched at 30, and quiz 81 is not started, which the third test uses as the
     * unfinished quiz.
     */
    private static final String PROGRESS = "{\"moduleProgress\":{\"21\":{\"STATUS\":\"STARTED\"},\"22\":{\"STATUS\":\"NOT_STARTED\"},\"23\":{\"STATUS\":\"NOT_STARTED\"}},"
            + "\"chapterProgress\":{\"601\":{\"PROGRESS\":\"100\",\"STATUS\":\"COMPLETED\",\"LAST_VIEW_POINT\":\"0\"},"
            + "\"602\":{\"PROGRESS\":\"30\",\"STATUS\":\"STARTED\",\"LAST_VIEW_POINT\":\"0\"},"
            + "\"603\":{\"PROGRESS\":\"0\",\"STATUS\":\"NOT_STARTED\",\"LAST_VIEW_POINT\":\"0\"},"
            + "\"604\":{\"PROGRESS\":\"0\",\"STATUS\":\"NOT_STARTED\",\"LAST_VIEW_POINT\":\"0\"}},"
            + "\"quizProgress\":{\"81\":{\"STATUS\":\"NOT_STARTED\"}}}";

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void newInstall() throws Exception {
        // Resets to a new install before each test, so preference values such as the
        // phone-verified flag set in one test do not decide where next leads in another.
        TestSupport.newInstall();
    }

    @After
    public void finishMainThreadWork() {
        // Runs whatever the test left queued on the main looper before the next test resets the
        // install.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The extras that WeekInfoAdapter sends for a chapter of the given module. */
    private ChapterActivity open(int module, int chapter) throws Exception {
        // The anonymous TypeToken subclass keeps the generic List<WeeksInfo> type, which Gson
        // needs to build WeeksInfo elements instead of plain maps.
        List<WeeksInfo> weeks = new Gson().fromJson(WEEKS, new TypeToken<List<WeeksInfo>>() { }.getType());
        // The module argument is a position in WEEKS, so 0 is "Module 1" with id 21 and 1 is
        // "Module 2" with id 22.
        WeeksInfo week = weeks.get(module);
        // True for position 0, whose quiz array holds quiz 81, and false for position 1, whose
        // quiz array is empty.
        boolean quiz = week.getQuiz().size() > 0;
        Intent intent = new Intent(app, ChapterActivity.class);
        // For open(0, 0) this gives "Module 1: Why insulin", the toolbar title and the
        // quizId-independent weekTitle the first test expects to see passed on.
        intent.putExtra("weekTitle", week.getTitle() + ": " + week.getLessons().get(0).getChapters().get(chapter).getChapterInfo().getName());
        // Only lesson 0 is ever used, matching the currentLessonPos of 0 below, so the pager gets
        // one page per chapter of that lesson.
        intent.putExtra("chaptersList", week.getLessons().get(0).getChapters());
        intent.putExtra("isQuizAvailable", quiz);
        intent.putExtra("currentModulePosition", module);
        intent.putExtra("currentLessonPos", 0);
        // With three modules in WEEKS, position 1 still has a following module, which is why next
        // at its end asks for the next module.
        intent.putExtra("weekInfoSize", weeks.size());
        intent.putExtra("weekInfo", week);
        intent.putExtra("getCanGoNext", true);
        intent.putExtra("moduleId", week.getId());
        intent.putExtra("courseName", "Diabetes Care");
        intent.putExtra("certificateUrl", "");
        intent.putExtra("progressData", new Gson().fromJson(PROGRESS, CurrentProgressData.class));
        if (quiz) {
            intent.putExtra("quizId", week.getQuiz().get(0).getId());
        }
        // The chapter position becomes the pager's starting page; open(1, 1) starts on page 1.
        intent.putExtra("currentPositionLesson", chapter);
        // setup runs the activity through create, start and resume, so its views and pager exist
        // when this returns.
        ChapterActivity activity = Robolectric.buildActivity(ChapterActivity.class, intent).setup().get();
        // the chapter pages' requests fail here (no server); their replies land first
        awaitReplies();
        return activity;
    }

    /**
     * The idle is needed because a press can post its page change or activity start to the main
     * looper instead of doing it at once.
     */
    private static void click(ChapterActivity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The phone is marked verified first, so leaving the module's last chapter goes straight to
     * the quiz rather than to OTP verification as in the third test.
     */
    @Test
    public void nextWalksTheModulesChaptersAndThenOpensItsQuiz() throws Exception {
        PreferenceManager.instance(app).setPhoneVerified(true);
        ChapterActivity activity = open(0, 0);
        ViewPager pager = activity.findViewById(R.id.chapter_viewpager);
        assertEquals("Module 1: Why insulin", activity.getSupportActionBar().getTitle().toString());
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(0, pager.getCurrentItem());
        // nothing before the first chapter of the first module
        assertEquals(ContextCompat.getColor(app, R.color.disabledText),
                ((TextView) activity.findViewById(R.id.previous_chapter)).getCurrentTextColor());
        // On the first chapter of the first module, previous is shown in the disabled colour and
        // starts no activity.
        click(activity, R.id.previous_chapter);
        assertNull(shadowOf(app).getNextStartedActivity());

        click(activity, R.id.next_chapter);
        assertEquals(1, pager.getCurrentItem());
        // Pressing next on the last page of a module that has a quiz starts QuizActivity with the
        // module's quiz id and id, and finishes this screen.
        click(activity, R.id.next_chapter);
        Intent quiz = shadowOf(app).getNextStartedActivity();
        assertEquals(QuizActivity.class.getName(), quiz.getComponent().getClassName());
        assertEquals(81, quiz.getIntExtra("quizId", -1));
        assertEquals(21, quiz.getIntExtra("moduleId", -1));
        assertEquals("Module 1: Why insulin", quiz.getStringExtra("weekTitle"));
        assertTrue(quiz.getBooleanExtra("getCanGoNext", false));
        assertFalse(quiz.getBooleanExtra("isLastQuiz", true));
        assertTrue(activity.isFinishing());
    }

    /**
     * Module position 1 has no quiz and sits between two other modules, so both of its edges hand
     * control back to WeeklyCourseActivity with a flag saying which way to move.
     */
    @Test
    public void withoutAQuizTheModuleEdgesLeadToTheNeighbouringModules() throws Exception {
        ChapterActivity activity = open(1, 1);
        ViewPager pager = activity.findViewById(R.id.chapter_viewpager);
        assertEquals(1, pager.getCurrentItem());
        click(activity, R.id.next_chapter);
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(WeeklyCourseActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("gotoNextModule", false));

        // The same activity is pressed again: previous first turns back from page 1 to page 0, and
        // only a second press, on the module's first chapter, leaves for the previous module.
        click(activity, R.id.previous_chapter);
        assertEquals(0, pager.getCurrentItem());
        click(activity, R.id.previous_chapter);
        Intent previous = shadowOf(app).getNextStartedActivity();
        assertEquals(WeeklyCourseActivity.class.getName(), previous.getComponent().getClassName());
        assertTrue(previous.getBooleanExtra("gotoPreviousModule", false));
    }

    /**
     * The stored mobile number is what the OTP screen receives as "number", and the unverified
     * flag makes next on the module's last chapter go there instead of to quiz 81.
     */
    @Test
    public void anUnverifiedPhoneIsVerifiedBeforeAnUnfinishedQuizAndBackGivesAResult() throws Exception {
        PreferenceManager pref = PreferenceManager.instance(app);
        pref.setMobileNumber("9876543210");
        pref.setPhoneVerified(false);
        ChapterActivity activity = open(0, 1);
        click(activity, R.id.next_chapter);
        Intent otp = shadowOf(app).getNextStartedActivity();
        assertEquals("com.midafen.cme.ui.activity.newLoginWithOtp.RevampedOtpVerification", otp.getComponent().getClassName());
        assertEquals("9876543210", otp.getStringExtra("number"));
        // The chapter screen stays open behind the OTP screen, unlike the hand-over to the quiz in
        // the first test.
        assertFalse(activity.isFinishing());

        // Back on this screen ends it with RESULT_OK instead of leaving the result cancelled.
        activity.onBackPressed();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
    }
}
