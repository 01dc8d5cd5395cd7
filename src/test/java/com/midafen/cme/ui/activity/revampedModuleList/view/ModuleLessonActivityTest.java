/*
 * Drives the lesson screen of one course module under Robolectric, using a fixed module and fixed
 * module details, and checks which screen each tap starts and with what extras. open() builds the
 * activity from the module JSON and lets the failed network call settle. It then pushes DETAILS
 * through the view model's LiveData, so the lesson pages are built from known data. Each test
 * finds the first lesson's page and clicks rows in its chapter or quiz list. Preferences are reset
 * before every test, so any phone-verification state a test sets belongs to that test alone.
 */
package com.midafen.cme.ui.activity.revampedModuleList.view;

import static com.midafen.cme.ShadowRetrofitPlatform.awaitReplies;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.midafen.cme.R;
import com.midafen.cme.ShadowRetrofitPlatform;
import com.midafen.cme.TestSupport;
import com.midafen.cme.data.PreferenceManager;
import com.midafen.cme.model.CurrentProgressData.CurrentProgressData;
import com.midafen.cme.ui.activity.newLoginWithOtp.RevampedOtpVerification;
import com.midafen.cme.ui.activity.quiz.QuizActivity;
import com.midafen.cme.ui.activity.revampedModuleList.model.moduleDetailsModel.ModuleDetailsResponse;
import com.midafen.cme.ui.activity.revampedModuleList.model.moduleDetailsModel.UserChapterDetail;
import com.midafen.cme.ui.activity.revampedModuleList.view.ui.main.LessonDetailsFragment;
import com.midafen.cme.ui.activity.revampedModuleList.viewModel.ModuleListViewModel;
import com.midafen.cme.ui.activity.webView.WebViewActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

/**
 * ShadowRetrofitPlatform replaces Retrofit's platform, and retrofit2 is instrumented so the shadow
 * takes effect; the awaitReplies call in open() depends on this.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowRetrofitPlatform.class, instrumentedPackages = "retrofit2")
public class ModuleLessonActivityTest {

    /** The module as RevampedModuleListActivity sends it: module 2 of 2 of the course. */
    private static final String MODULE = "{\"id\":12,\"title\":\"Module 2\",\"name\":\"Insulin\",\"moduleStatus\":\"LIVE\","
            + "\"courseId\":42,\"courseName\":\"Diabetes Care\",\"courseSlug\":\"diabetes-care\",\"modulePos\":1,"
            + "\"totalModules\":2,\"isStructured\":false}";

    /** The module details as the server sends them. */
    private static final String DETAILS = "{\"responseCode\":200,\"userLessonDetails\":["
            + "{\"id\":5,\"title\":\"Starting insulin\",\"userChapterDetails\":["
            + "{\"id\":501,\"title\":\"Why insulin\",\"chapterType\":1,\"progress\":42,\"userChapterStatus\":\"INCOMPLETE\",\"durationStr\":\"12 min\"},"
            + "{\"id\":502,\"title\":\"Dosing chart\",\"chapterType\":2,\"progress\":100,\"userChapterStatus\":\"COMPLETED\"},"
            + "{\"id\":503,\"title\":\"Live Q and A\",\"chapterType\":1,\"isWebinar\":true,\"hasWebinarHappened\":false,\"joinLink\":\"http://127.0.0.1:9/join\"}]},"
            + "{\"id\":6,\"title\":\"Adjusting doses\",\"userChapterDetails\":[]}],"
            + "\"quizDetails\":[{\"quiz_id\":91,\"quiz_title\":\"Insulin quiz\",\"quiz_status\":\"COMPLETED\",\"total_correct\":7,\"total_question\":9,\"result\":\"PASS\"}]}";

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void newInstall() throws Exception {
        TestSupport.newInstall();
    }

    /**
     * Every test opens the screen through here. The intent carries the module JSON and a
     * certificate url, and setup() runs the activity to resumed before the module details are
     * injected.
     */
    private ModuleLessonActivity open() throws Exception {
        Intent intent = new Intent(app, ModuleLessonActivity.class);
        intent.putExtra("module", MODULE);
        intent.putExtra("certificateUrl", "http://127.0.0.1:9/cert.png");
        ModuleLessonActivity activity = Robolectric.buildActivity(ModuleLessonActivity.class, intent).setup().get();
        // the module details request fails here (no server); its reply lands first
        awaitReplies();
        // the module details as the view model publishes them when the server answers
        ViewModelProviders.of(activity).get(ModuleListViewModel.class).moduleDetailsMutableLiveData
                .setValue(new Gson().fromJson(DETAILS, ModuleDetailsResponse.class));
        // Setting the value notifies observers on the main thread; idling the main looper runs
        // what they queue, so the lesson pages exist before firstLesson searches the fragment
        // manager.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Looks among the attached fragments for the LessonDetailsFragment whose lessonPosition
     * argument is 0, the page for "Starting insulin"; DETAILS has two lessons, so the argument
     * check tells the two pages apart.
     */
    private static LessonDetailsFragment firstLesson(ModuleLessonActivity activity) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof LessonDetailsFragment && fragment.getArguments().getInt("lessonPosition") == 0) {
                return (LessonDetailsFragment) fragment;
            }
        }
        // Failing with an AssertionError instead of returning null makes a missing page the
        // reported cause rather than a later NullPointerException.
        throw new AssertionError("no page for the first lesson");
    }

    private static View row(View page, int listId, int position) {
        return TestSupport.row(page.findViewById(listId), position);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void aChapterOpensInTheChapterPagerAndAComingWebinarInTheBrowser() throws Exception {
        ModuleLessonActivity activity = open();
        View page = firstLesson(activity).getView();

        // Row 1 is the ordinary "Dosing chart" chapter (id 502), so the click opens
        // NewChapterActivity rather than the browser.
        row(page, R.id.lessons_chapters_recycler, 1).performClick();
        Intent chapter = shadowOf(app).getNextStartedActivity();
        assertEquals(NewChapterActivity.class.getName(), chapter.getComponent().getClassName());
        assertEquals("Starting insulin", chapter.getCharSequenceExtra("chapterTitle").toString());
        // currentPos is the clicked row's index, 1, not the chapter id.
        assertEquals(1, chapter.getIntExtra("currentPos", -1));
        assertEquals(12, chapter.getIntExtra("moduleId", -1));
        assertEquals(42, chapter.getIntExtra("courseId", -1));
        assertEquals("diabetes-care", chapter.getStringExtra("courseSlug"));
        // The module position extras come from MODULE (modulePos 1, totalModules 2), while
        // totalLessons 2 counts both lessons in DETAILS, including the empty one.
        assertEquals(1, chapter.getIntExtra("currentModulePosition", -1));
        assertEquals(2, chapter.getIntExtra("totalModules", -1));
        assertEquals(2, chapter.getIntExtra("totalLessons", -1));
        // The quiz extras come from quizDetails, which holds one quiz with id 91, so a quiz is
        // available after the chapters.
        assertTrue(chapter.getBooleanExtra("isQuizAvailable", false));
        assertEquals(91, chapter.getIntExtra("quizId", -1));
        assertEquals("http://127.0.0.1:9/cert.png", chapter.getStringExtra("certificateUrl"));
        // The whole lesson's chapter list travels as JSON, so the chapter screen can page through
        // all three chapters; index 1 must be the clicked chapter, id 502.
        List<UserChapterDetail> chapters = new Gson().fromJson(chapter.getStringExtra("chapterList"),
                new TypeToken<List<UserChapterDetail>>() { }.getType());
        assertEquals(3, chapters.size());
        assertEquals(502, chapters.get(1).getId());

        // Row 2 is a webinar that has not happened yet, so the click opens its join link in
        // WebViewActivity instead of the chapter pager.
        row(page, R.id.lessons_chapters_recycler, 2).performClick();
        Intent webinar = shadowOf(app).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), webinar.getComponent().getClassName());
        assertEquals("http://127.0.0.1:9/join", webinar.getStringExtra("MY_WEBINAR_LINK"));
        assertEquals("Live Q and A", webinar.getStringExtra("WEBINAR_TITLE"));
    }

    @Test
    public void aQuizNeedsAVerifiedPhoneNumber() throws Exception {
        // These preferences are set before open(), so the screen starts with an unverified phone
        // number.
        PreferenceManager pref = PreferenceManager.instance(app);
        pref.setMobileNumber("9876543210");
        pref.setPhoneVerified(false);
        ModuleLessonActivity activity = open();
        View page = firstLesson(activity).getView();

        // This is the only quiz row; with the phone unverified, the click goes to OTP verification
        // and passes the stored number.
        row(page, R.id.lesson_quiz_recycler, 0).performClick();
        Intent otp = shadowOf(app).getNextStartedActivity();
        assertEquals(RevampedOtpVerification.class.getName(), otp.getComponent().getClassName());
        assertEquals("9876543210", otp.getStringExtra("number"));

        // The preference is flipped without reopening the screen, which shows the check is read at
        // click time and not cached at startup.
        pref.setPhoneVerified(true);
        row(page, R.id.lesson_quiz_recycler, 0).performClick();
        Intent quiz = shadowOf(app).getNextStartedActivity();
        assertEquals(QuizActivity.class.getName(), quiz.getComponent().getClassName());
        // quizId and weekTitle come from quiz_id 91 and quiz_title in DETAILS; moduleId 12 comes
        // from MODULE.
        assertEquals(91, quiz.getIntExtra("quizId", -1));
        assertEquals("Insulin quiz", quiz.getStringExtra("weekTitle"));
        assertEquals(12, quiz.getIntExtra("moduleId", -1));
        // module 2 of 2: the quiz is the course's last
        assertTrue(quiz.getBooleanExtra("isLastQuiz", false));
        // Because the default here is true, only an explicit false sent by the screen passes;
        // there is no module after module 2 of 2.
        assertFalse(quiz.getBooleanExtra("getCanGoNext", true));
    }

    /**
     * The quiz result's "next lesson" and "next module" start this screen again; the manifest keeps
     * one instance, which shows the next lesson or opens the module sent.
     */
    @Test
    public void theQuizResultComesBackToTheNextLessonOrTheNextModule() throws Exception {
        // The launch mode is read from the manifest through the package manager. singleTask is why
        // a relaunch reaches this instance through onNewIntent, which the test then calls
        // directly.
        ActivityInfo info = app.getPackageManager().getActivityInfo(new ComponentName(app, ModuleLessonActivity.class), 0);
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, info.launchMode);
        ModuleLessonActivity activity = open();
        Intent nextLesson = new Intent(app, ModuleLessonActivity.class);
        nextLesson.putExtra("gotoNextLesson", true);
        // gotoNextLesson moves the pager from lesson index 0 to 1, the second lesson in DETAILS.
        activity.onNewIntent(nextLesson);
        assertEquals(1, ((ViewPager) activity.findViewById(R.id.view_pager)).getCurrentItem());

        Intent nextModule = new Intent(app, ModuleLessonActivity.class);
        // reload with a new module JSON makes the activity rebuild for that module. Only the title
        // differs (Module 2 becomes Module 3), and the toolbar must show it.
        nextModule.putExtra("reload", true);
        nextModule.putExtra("module", MODULE.replace("\"Module 2\"", "\"Module 3\""));
        activity.onNewIntent(nextModule);
        assertEquals("Module 3", ((Toolbar) activity.findViewById(R.id.toolbar_widget)).getTitle().toString());
    }

    @Test
    public void homeClosesTheModuleWithAResult() throws Exception {
        ModuleLessonActivity activity = open();
        // The bottom bar's home button finishes this screen with RESULT_OK.
        activity.findViewById(R.id.btm_nav_home).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }
}
