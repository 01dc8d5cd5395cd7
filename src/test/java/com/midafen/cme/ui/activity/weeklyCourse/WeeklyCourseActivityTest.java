/*
 * Drives WeeklyCourseActivity from a fixed course. WEEKS and PROGRESS are parsed with Gson into
 * the extras that open() sends, and open() starts the activity on a chosen module. Each test finds
 * the page the ViewPager is showing with shownWeek, reaches into its nested lesson and chapter
 * lists with chapterRow, and checks bound text or the intent a click starts. Every test first
 * calls TestSupport.newInstall and ends by draining the main looper. The last test sends new
 * intents to the running activity to move between modules.
 */
package com.midafen.cme.ui.activity.weeklyCourse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.midafen.cme.R;
import com.midafen.cme.TestSupport;
import com.midafen.cme.data.PreferenceManager;
import com.midafen.cme.model.CourseDetails.WeeksInfo;
import com.midafen.cme.model.CurrentProgressData.CurrentProgressData;
import com.midafen.cme.model.WeekDetails.ChapterParent;
import com.midafen.cme.ui.activity.chapter.ChapterActivity;
import com.midafen.cme.ui.activity.newLoginWithOtp.RevampedOtpVerification;
import com.midafen.cme.ui.activity.quiz.QuizActivity;
import com.midafen.cme.ui.fragment.weekInfo.WeekInfoFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;

/**
 * This class has no TestServer rule. The course and the progress reach the activity only through
 * the intent extras built in open().
 */
@RunWith(RobolectricTestRunner.class)
public class WeeklyCourseActivityTest {

    /** Two modules of a course as the course details carry them; a lesson to come has no chapters yet. */
    static final String WEEKS = "[{\"id\":21,\"title\":\"Module 1\",\"name\":\"Insulin basics\",\"lessons\":["
            + "{\"name\":\"Lesson A\",\"chapters\":["
            + "{\"chapter\":{\"id\":601,\"title\":\"Why insulin\",\"chapterType\":1,\"durationStr\":\"12 min\"}},"
            + "{\"chapter\":{\"id\":602,\"title\":\"Dosing chart\",\"chapterType\":2,\"durationStr\":\"5 min\"}}]}],"
            + "\"quiz\":[{\"id\":81,\"name\":\"Module quiz\",\"totalQuestion\":10,\"attemptQuestion\":7}]},"
            + "{\"id\":22,\"title\":\"Module 2\",\"name\":\"Advanced dosing\",\"lessons\":["
            + "{\"name\":\"Lesson B\",\"chapters\":[{\"chapter\":{\"id\":603,\"title\":\"Pumps\",\"chapterType\":1,\"durationStr\":\"8 min\"}}]},"
            + "{\"name\":\"Lesson C\"}],"
            + "\"quiz\":[]}]";

    /** The user's progress in it. */
    static final String PROGRESS = "{\"moduleProgress\":{\"21\":{\"STATUS\":\"STARTED\"},\"22\":{\"STATUS\":\"NOT_STARTED\"}},"
            + "\"chapterProgress\":{\"601\":{\"PROGRESS\":\"45\",\"STATUS\":\"STARTED\",\"LAST_VIEW_POINT\":\"100\"},"
            + "\"602\":{\"PROGRESS\":\"100\",\"STATUS\":\"COMPLETED\",\"LAST_VIEW_POINT\":\"0\"},"
            + "\"603\":{\"PROGRESS\":\"0\",\"STATUS\":\"NOT_STARTED\",\"LAST_VIEW_POINT\":\"0\"}},"
            + "\"quizProgress\":{\"81\":{\"STATUS\":\"COMPLETED\"}}}";

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void newInstall() throws Exception {
        TestSupport.newInstall();
    }

    @After
    public void finishMainThreadWork() {
        // Runs any tasks still queued on the main looper after the test body, so posted work from
        // one test does not carry into the next.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The extras that ModuleListActivity sends when a module is opened. */
    private ActivityController<WeeklyCourseActivity> open(int position) {
        Intent intent = new Intent(app, WeeklyCourseActivity.class);
        intent.putExtra("courseName", "Diabetes Care");
        intent.putExtra("isStructured", false);
        // The same position also picks moduleId below, so both extras name the same module. For
        // example, open(0) sends position 0 and moduleId 21.
        intent.putExtra("intVariableName", position);
        // The TypeToken keeps the generic element type, which erasure would otherwise drop.
        // Without it, Gson could not know to build WeeksInfo elements.
        ArrayList<WeeksInfo> weeks = new Gson().fromJson(WEEKS, new TypeToken<ArrayList<WeeksInfo>>() { }.getType());
        intent.putExtra("courseWeeksInfo", weeks);
        intent.putExtra("progressData", new Gson().fromJson(PROGRESS, CurrentProgressData.class));
        intent.putExtra("slug", "diabetes-care");
        intent.putExtra("certificateUrl", "http://127.0.0.1:9/cert.png");
        intent.putExtra("moduleId", weeks.get(position).getId());
        // setup() runs create, start, postCreate, resume and visible. The idle that follows lets
        // work posted during those steps finish before any view is read.
        ActivityController<WeeklyCourseActivity> controller = Robolectric.buildActivity(WeeklyCourseActivity.class, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    private static View shownWeek(WeeklyCourseActivity activity) {
        // A ViewPager keeps neighbouring pages attached as well, so several WeekInfoFragments can
        // exist at once. Matching the currentPosition argument against the pager's current item
        // picks the page on screen.
        int current = ((ViewPager) activity.findViewById(R.id.week_viewpager)).getCurrentItem();
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            // getInt returns 0 when the key is absent, so a fragment without currentPosition would
            // match module 0.
            if (fragment instanceof WeekInfoFragment && fragment.getArguments().getInt("currentPosition") == current) {
                return fragment.getView();
            }
        }
        // Failing here reports the module index, rather than letting a null view break a later
        // step.
        throw new AssertionError("no page for module " + current);
    }

    private static View chapterRow(View week, int position) {
        // Always takes lesson row 0, because each lesson row holds its own nested chapter list.
        // chapterRow therefore reaches only the first lesson's chapters, such as Lesson A's 601
        // and 602 in module 1.
        View lesson = TestSupport.row(week.findViewById(R.id.weekly_lessons_chapters_recycler), 0);
        return TestSupport.row(lesson.findViewById(R.id.weekly_chapters_recycler), position);
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void modulesAreTabsAndAModuleListsItsLessonsChaptersAndQuiz() {
        WeeklyCourseActivity activity = open(0).get();
        assertEquals("Diabetes Care", activity.getSupportActionBar().getTitle().toString());
        TabLayout tabs = activity.findViewById(R.id.tab_layout);
        // There is one tab per WEEKS entry, labelled with the module's title. The module's name
        // appears as the page heading instead.
        assertEquals(2, tabs.getTabCount());
        assertEquals("Module 1", tabs.getTabAt(0).getText().toString());
        assertEquals("Module 2", tabs.getTabAt(1).getText().toString());

        View week = shownWeek(activity);
        assertEquals("Insulin basics", text(week, R.id.week_title));
        View lesson = TestSupport.row(week.findViewById(R.id.weekly_lessons_chapters_recycler), 0);
        assertEquals("Lesson A", text(lesson, R.id.lesson_name));
        View started = chapterRow(week, 0);
        assertEquals("Why insulin", text(started, R.id.chapter_name));
        assertEquals("12 min", text(started, R.id.chapter_duration));
        // Chapter 601 has PROGRESS "45" and shows "45%". Chapter 602 is COMPLETED at 100, and its
        // progress label is expected to be GONE.
        assertEquals("45%", text(started, R.id.chapter_progress));
        assertEquals(View.GONE, chapterRow(week, 1).findViewById(R.id.chapter_progress).getVisibility());

        View quiz = TestSupport.row(week.findViewById(R.id.weekly_quiz_recycler), 0);
        assertEquals("Module quiz", text(quiz, R.id.chapter_name));
        // Quiz 81 has totalQuestion 10 and attemptQuestion 7, which the row shows as "Total
        // Questions: 10" and "7/10".
        assertEquals("Total Questions: 10", text(quiz, R.id.chapter_duration));
        assertEquals("7/10", text(quiz, R.id.chapter_progress));
    }

    @Test
    public void aChapterOpensTheChapterScreenAtItsPlaceInTheModule() {
        WeeklyCourseActivity activity = open(0).get();
        // Clicks chapter 602, the second chapter of the first lesson in module 1.
        chapterRow(shownWeek(activity), 1).findViewById(R.id.chapter_layout).performClick();

        Intent chapter = shadowOf(app).getNextStartedActivity();
        assertEquals(ChapterActivity.class.getName(), chapter.getComponent().getClassName());
        // The title joins the module's title and the chapter's title: "Module 1" + ": " + "Dosing
        // chart".
        assertEquals("Module 1: Dosing chart", chapter.getStringExtra("weekTitle"));
        ArrayList<ChapterParent> chapters = chapter.getParcelableArrayListExtra("chaptersList");
        // The list holds Lesson A's two chapters. currentPositionLesson below is the clicked
        // chapter's index in that list.
        assertEquals(2, chapters.size());
        assertEquals(1, chapter.getIntExtra("currentPositionLesson", -1));
        // Both indices are 0 because the click was in the first module and its first lesson.
        assertEquals(0, chapter.getIntExtra("currentModulePosition", -1));
        assertEquals(0, chapter.getIntExtra("currentLessonPos", -1));
        // weekInfoSize is the number of modules in WEEKS, which is 2.
        assertEquals(2, chapter.getIntExtra("weekInfoSize", -1));
        assertEquals(21, chapter.getIntExtra("moduleId", -1));
        // Module 1's quiz list is non-empty, so a quiz is flagged and its id, 81, is passed along.
        assertTrue(chapter.getBooleanExtra("isQuizAvailable", false));
        assertEquals(81, chapter.getIntExtra("quizId", -1));
        // module 2 has chapters, so the chapter screen may go on to it
        assertTrue(chapter.getBooleanExtra("getCanGoNext", false));
        assertEquals("Diabetes Care", chapter.getStringExtra("courseName"));
        assertEquals("http://127.0.0.1:9/cert.png", chapter.getStringExtra("certificateUrl"));
    }

    @Test
    public void theModuleQuizNeedsAVerifiedPhoneNumber() {
        // These preference values are set before the activity opens and are read when the quiz row
        // is clicked.
        PreferenceManager pref = PreferenceManager.instance(app);
        pref.setMobileNumber("9876543210");
        pref.setPhoneVerified(false);
        WeeklyCourseActivity unverified = open(0).get();
        View quiz = TestSupport.row(shownWeek(unverified).findViewById(R.id.weekly_quiz_recycler), 0);
        quiz.findViewById(R.id.chapter_layout).performClick();
        Intent otp = shadowOf(app).getNextStartedActivity();
        assertEquals(RevampedOtpVerification.class.getName(), otp.getComponent().getClassName());
        // The OTP screen receives the stored mobile number unchanged.
        assertEquals("9876543210", otp.getStringExtra("number"));

        pref.setPhoneVerified(true);
        // A second activity is opened after the flag changes, and the same quiz row is clicked
        // again.
        WeeklyCourseActivity verified = open(0).get();
        quiz = TestSupport.row(shownWeek(verified).findViewById(R.id.weekly_quiz_recycler), 0);
        quiz.findViewById(R.id.chapter_layout).performClick();
        // getNextStartedActivity removes intents from a queue. The OTP intent was already taken
        // above, so this call returns the quiz start.
        Intent start = shadowOf(app).getNextStartedActivity();
        assertEquals(QuizActivity.class.getName(), start.getComponent().getClassName());
        assertEquals(81, start.getIntExtra("quizId", -1));
        // The status comes from quizProgress for quiz 81, which is "COMPLETED".
        assertEquals("COMPLETED", start.getStringExtra("status"));
        assertEquals(21, start.getIntExtra("moduleId", -1));
        // module 1 of 2
        assertFalse(start.getBooleanExtra("isLastQuiz", true));
    }

    @Test
    public void theChapterScreenMovesToTheNextOrPreviousModule() {
        ActivityController<WeeklyCourseActivity> controller = open(0);
        ViewPager pager = controller.get().findViewById(R.id.week_viewpager);
        assertEquals(0, pager.getCurrentItem());

        // newIntent delivers the intent to the running activity instead of creating a new one, so
        // the pager obtained above is still the one being checked.
        controller.newIntent(new Intent(app, WeeklyCourseActivity.class).putExtra("gotoNextModule", true));
        shadowOf(Looper.getMainLooper()).idle();
        // The flag moves the pager from module 0 to module 1.
        assertEquals(1, pager.getCurrentItem());
        assertEquals("Advanced dosing", text(shownWeek(controller.get()), R.id.week_title));
        // Lesson C has no chapters key, yet it still appears as module 2's second lesson row.
        assertEquals("Lesson C", text(TestSupport.row(shownWeek(controller.get()).findViewById(R.id.weekly_lessons_chapters_recycler), 1), R.id.lesson_name));

        controller.newIntent(new Intent(app, WeeklyCourseActivity.class).putExtra("gotoPreviousModule", true));
        shadowOf(Looper.getMainLooper()).idle();
        // The previous-module flag moves the pager back from 1 to 0.
        assertEquals(0, pager.getCurrentItem());
    }
}
