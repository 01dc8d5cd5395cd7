/*
 * Runs the module list, lesson, chapter and quiz flows end to end against a local stub server that
 * the TestServer rule provides for each test. moduleList signs in, opens the course from the home
 * screen's courses tab, and builds the module list from the intent that tap started. The other
 * static helpers poll with TestServer.await for the next started screen or a fragment with a view.
 * They also run the update service's progress reports synchronously. One test studies a video and
 * a PDF chapter, then checks the progress the server stored and the percentage the list shows; the
 * other submits a quiz through the API and opens the module it unlocks.
 */
package com.midafen.cme.ui.activity.revampedModuleList.view;

import static com.midafen.cme.ui.fragment.exploreCourse.ExploreCourseFragmentServerTest.coursesTab;
import static com.midafen.cme.ui.fragment.exploreCourse.ExploreCourseFragmentServerTest.row;
import static com.midafen.cme.ui.fragment.exploreCourse.ExploreCourseFragmentServerTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.midafen.cme.R;
import com.midafen.cme.ShadowRetrofitPlatform;
import com.midafen.cme.TestServer;
import com.midafen.cme.model.QuizSubmission.QuizSubmission;
import com.midafen.cme.model.QuizSubmission.QuizSubmissionAns;
import com.midafen.cme.ui.activity.courseVideo.UpdateApiService;
import com.midafen.cme.ui.activity.customExoPlayer.FullScreenVideoPlayerActivity;
import com.midafen.cme.ui.activity.navigationDrawer.HomeActivity;
import com.midafen.cme.ui.fragment.chapter.pdf.ChapterPdfFragment;
import com.midafen.cme.ui.fragment.chapter.video.ChapterVideoFragment;
import com.midafen.cme.ui.fragment.myCourse.UnlockedModuleDialogFragment;
import com.midafen.cme.utils.Utils;
import com.midafen.stubserver.CmeServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;

/** Job 12: the module list, a lesson, a video and a PDF chapter, progress kept and shown back, a locked module. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowRetrofitPlatform.class, instrumentedPackages = "retrofit2")
public class RevampedModuleListActivityServerTest {

    /**
     * The rule gives each test its own server; tests read what it stored through server.server.
     */
    @Rule
    public TestServer server = new TestServer();

    private final Application app = RuntimeEnvironment.getApplication();

    /** The module list of the enrolled course, as My CME's courses tab opens it. */
    public static ActivityController<RevampedModuleListActivity> moduleList(TestServer server) throws Exception {
        // Both tests sign in with this fixed number through the overload below.
        return moduleList(server, "2015550123");
    }

    public static ActivityController<RevampedModuleListActivity> moduleList(TestServer server, String mobile) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // signIn runs before HomeActivity is built, so the home screen starts with that session.
        server.signIn(app, mobile);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The click on row 1 of the courses tab starts the module list; the started intent is then
        // caught from the shadow application.
        row(coursesTab(home), 1).performClick();
        Intent[] opened = new Intent[1];
        // A one-element array lets the lambda hand the intent out, and await polls until some
        // activity has been started.
        TestServer.await(() -> (opened[0] = shadowOf(app).getNextStartedActivity()) != null);
        assertEquals(RevampedModuleListActivity.class.getName(), opened[0].getComponent().getClassName());
        ActivityController<RevampedModuleListActivity> list = Robolectric.buildActivity(RevampedModuleListActivity.class, opened[0]).setup();
        // Waiting for the adapter means the course reply has been bound before any row is read.
        TestServer.await(() -> modules(list.get()).getAdapter() != null);
        return list;
    }

    public static RecyclerView modules(RevampedModuleListActivity list) {
        return list.findViewById(R.id.moduleRecyclerview);
    }

    /** The next screen the app starts, once the server's reply has led to it. */
    public static Intent nextStarted() throws InterruptedException {
        Intent[] started = new Intent[1];
        TestServer.await(() -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return started[0];
    }

    /** Runs the progress reports that the screens started, in order, as the service would on a device; returns the last. */
    public static Intent runProgressService() throws Exception {
        // onHandleIntent is not public, so it is called by reflection on a new service instance.
        // The reports then run one after another on the test thread.
        Method handle = UpdateApiService.class.getDeclaredMethod("onHandleIntent", Intent.class);
        handle.setAccessible(true);
        Intent last = null;
        // Other started services are consumed and skipped; if none of them is an UpdateApiService,
        // the method returns null.
        for (Intent intent; (intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null; ) {
            if (UpdateApiService.class.getName().equals(intent.getComponent().getClassName())) {
                handle.invoke(new UpdateApiService(), intent);
                last = intent;
            }
        }
        return last;
    }

    /**
     * Polls until a fragment of the type has a view, since chapter pages are added and inflated
     * later. If several match, the last one in the fragment manager's list is returned.
     */
    private static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) throws InterruptedException {
        Object[] found = new Object[1];
        TestServer.await(() -> {
            for (Fragment shown : activity.getSupportFragmentManager().getFragments()) {
                if (type.isInstance(shown) && shown.getView() != null) {
                    found[0] = shown;
                }
            }
            return found[0] != null;
        });
        return type.cast(found[0]);
    }

    @Test
    public void studyingAVideoAndAPdfChapterShowsTheProgressBackOnTheModuleList() throws Exception {
        ActivityController<RevampedModuleListActivity> list = moduleList(server);
        View first = row(modules(list.get()), 0);
        assertEquals("Glycaemic control", text(first, R.id.moduleNameTV));
        // The 13% agrees with the formula used at the end of this test: 40 spread over three
        // chapters is 13.3, which rounds to 13.
        assertEquals("27 min · 13% done", text(first, R.id.moduleDuration));

        // the locked module stays shut while its rule is not met
        row(modules(list.get()), 1).performClick();
        // The refusal arrives as a toast only after the server replies, hence the wait; its text
        // is the generic some_error string.
        TestServer.await(() -> ShadowToast.getLatestToast() != null);
        assertEquals(app.getString(R.string.some_error), ((TextView) ShadowToast.getLatestToast().getView()).getText().toString());
        // No activity was started, so the locked module stayed shut.
        assertNull(shadowOf(app).getNextStartedActivity());

        first.performClick();
        // Each next screen is built by hand from the intent the previous screen started.
        ModuleLessonActivity lessons = Robolectric.buildActivity(ModuleLessonActivity.class, nextStarted()).setup().get();
        TestServer.await(() -> lessons.findViewById(R.id.lessons_chapters_recycler) != null
                && ((RecyclerView) lessons.findViewById(R.id.lessons_chapters_recycler)).getAdapter() != null);
        RecyclerView chapters = lessons.findViewById(R.id.lessons_chapters_recycler);
        assertEquals(2, chapters.getAdapter().getItemCount());
        assertEquals("HbA1c explained", text(row(chapters, 0), R.id.chapter_name));
        assertEquals("40%", text(row(chapters, 0), R.id.chapter_progress));

        // the video chapter plays full screen and reports where it was paused
        row(chapters, 0).performClick();
        NewChapterActivity chapter = Robolectric.buildActivity(NewChapterActivity.class, nextStarted()).setup().get();
        ChapterVideoFragment video = fragment(chapter, ChapterVideoFragment.class);
        // The title is filled only once the chapter details reply arrives; contentEquals compares
        // the CharSequence directly.
        TestServer.await(() -> "HbA1c explained".contentEquals(((TextView) video.requireView().findViewById(R.id.chapter_title)).getText()));
        assertEquals("10 min", text(video.requireView(), R.id.chapter_duration));
        video.requireView().findViewById(R.id.video_cover).performClick();
        // The player is started for a result, so its intent is read from the chapter activity's
        // shadow.
        Intent play = shadowOf(chapter).getNextStartedActivityForResult().intent;
        assertEquals(FullScreenVideoPlayerActivity.class.getName(), play.getComponent().getClassName());
        assertTrue(play.getStringExtra("videoUrl").endsWith("/course-files/chapter.mp4"));
        // courseTrackerId carries the chapter length in seconds: the 10 min shown gives 600.
        assertEquals(600, play.getIntExtra("courseTrackerId", 0));
        // Running the player through pause, stop and destroy makes it start the progress report,
        // which runProgressService then performs.
        Robolectric.buildActivity(FullScreenVideoPlayerActivity.class, play).setup().pause().stop().destroy();
        // the player reports where it stopped (or, having played to the end, that the chapter is done)
        Intent reported = runProgressService();
        JsonObject watched = CmeServer.find(server.server.array("chapterProgress"), "chapterId", 401);
        // The stored lastViewPoint for chapter 401 must equal what the report sent, compared as
        // strings.
        assertEquals(reported.getStringExtra("lastViewPoint"), watched.get("lastViewPoint").getAsString());
        int videoPercent = watched.get("progress").getAsInt();
        // the seeded 40, or 100 where the two-second file played to its end before the pause
        assertTrue(String.valueOf(videoPercent), videoPercent == 40 || videoPercent == 100);

        // the PDF chapter opens the server's file and counts as read
        chapter.findViewById(R.id.next_chapter).performClick();
        ChapterPdfFragment pdf = fragment(chapter, ChapterPdfFragment.class);
        TestServer.await(() -> "Target ranges".contentEquals(((TextView) pdf.requireView().findViewById(R.id.chapter_title)).getText()));
        pdf.requireView().findViewById(R.id.pdf_cover).performClick();
        Intent viewer = shadowOf(app).getNextStartedActivity();
        // The started intent wraps the viewer intent in EXTRA_INTENT, and that intent's data must
        // point at the server's PDF file.
        assertTrue(((Intent) viewer.getParcelableExtra(Intent.EXTRA_INTENT)).getData().toString().endsWith("/course-files/chapter.pdf"));
        // Opening the PDF also queues a progress report; running it records the PDF chapter as
        // read.
        runProgressService();

        // back on the module list, the module's progress is the server's
        list.pause().resume();
        // With the video at 40 and the PDF at 100, (40 + 100) / 3 = 46.67, shown as 47%; with the
        // video at 100 it is 200 / 3 = 66.67, shown as 67%.
        String shown = String.format("27 min · %d%% done", Math.round((videoPercent + 100) / 3f));
        TestServer.await(() -> shown.equals(text(row(modules(list.get()), 0), R.id.moduleDuration)));
    }

    @Test
    public void aLockedModuleOpensOnceTheQuizBeforeItIsPassed() throws Exception {
        ActivityController<RevampedModuleListActivity> list = moduleList(server);
        // The quiz is posted directly through the Retrofit API with the stored access token,
        // skipping the quiz screens.
        String token = com.midafen.cme.data.PreferenceManager.instance(app).getAccessToken();
        QuizSubmission rightAnswers = new QuizSubmission();
        rightAnswers.setQuizId(501);
        // Question 601 is answered with option 702 and question 602 with option 705, the pairs
        // this test submits as the right answers.
        rightAnswers.setAnswers(new ArrayList<>(Arrays.asList(new QuizSubmissionAns(601, 702), new QuizSubmissionAns(602, 705))));
        // A response code of 200 confirms the server accepted the submission before the locked
        // module is tried.
        assertEquals(200, Utils.initializeRetro().postQuizSubmissionV2(token, "application/json", rightAnswers).execute().body().getResponseCode());

        // Row 1 is the module the other test found refused; once the quiz is passed, it shows the
        // unlocked dialog instead.
        row(modules(list.get()), 1).performClick();
        UnlockedModuleDialogFragment[] unlocked = new UnlockedModuleDialogFragment[1];
        // The dialog appears only after a server reply, so its fragment is polled for until it has
        // a view.
        TestServer.await(() -> {
            for (Fragment shown : list.get().getSupportFragmentManager().getFragments()) {
                if (shown instanceof UnlockedModuleDialogFragment && shown.getView() != null) {
                    unlocked[0] = (UnlockedModuleDialogFragment) shown;
                }
            }
            return unlocked[0] != null;
        });
        assertEquals("You have unlocked Module 2 of Diabetes in Practice", text(unlocked[0].requireView(), R.id.message));
        // The dialog's submit button starts the module's lesson screen.
        unlocked[0].requireView().findViewById(R.id.submit_btn).performClick();
        ModuleLessonActivity lessons = Robolectric.buildActivity(ModuleLessonActivity.class, nextStarted()).setup().get();
        TestServer.await(() -> lessons.findViewById(R.id.lesson_name) != null);
        // The lesson name is read from the whole window, because it sits outside the chapter list.
        assertEquals("Diet and exercise", text(lessons.getWindow().getDecorView(), R.id.lesson_name));
    }
}
