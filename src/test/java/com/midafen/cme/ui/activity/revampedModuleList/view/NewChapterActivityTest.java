/*
 * Drives the chapter pager screen with the extras a lesson page sends for a two-chapter lesson
 * followed by a quiz. Each test opens the screen at a chapter index and waits for the chapter
 * pages' failed requests to settle. It then works the previous and next buttons, or a chapter page
 * directly. Chapter details are handed to the video page with setChapterDetails, in the server's
 * JSON shape. Clicks are followed by idling the main looper, and the looper is idled again after
 * each test, because the click debouncer is re-armed by a main-thread task.
 */
package com.midafen.cme.ui.activity.revampedModuleList.view;

import static com.midafen.cme.ShadowRetrofitPlatform.awaitReplies;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;

import com.midafen.cme.R;
import com.midafen.cme.ShadowRetrofitPlatform;
import com.midafen.cme.TestSupport;
import com.midafen.cme.data.PreferenceManager;
import com.midafen.cme.model.ChapterDetails.Data;
import com.midafen.cme.ui.activity.courseVideo.UpdateApiService;
import com.midafen.cme.ui.activity.customExoPlayer.FullScreenVideoPlayerActivity;
import com.midafen.cme.ui.activity.newLoginWithOtp.RevampedOtpVerification;
import com.midafen.cme.ui.activity.quiz.QuizActivity;
import com.midafen.cme.ui.fragment.chapter.pdf.ChapterPdfFragment;
import com.midafen.cme.ui.fragment.chapter.video.ChapterVideoFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowRetrofitPlatform.class, instrumentedPackages = "retrofit2")
public class NewChapterActivityTest {

    /**
     * Two chapters give the pager two pages; the first, chapterType 1 with progress 42, is the
     * chapter the video test works on.
     */
    private static final String CHAPTERS = "[{\"id\":501,\"title\":\"Why insulin\",\"chapterType\":1,\"progress\":42},"
            + "{\"id\":502,\"title\":\"Dosing chart\",\"chapterType\":2,\"progress\":0}]";

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void newInstall() throws Exception {
        TestSupport.newInstall();
    }

    /** ButterKnife's click debouncer is re-armed by a main-thread task; let it run. */
    @After
    public void finishMainThreadWork() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The extras that LessonDetailsFragment sends for a lesson followed by a quiz. */
    private NewChapterActivity open(int currentPos) throws Exception {
        Intent intent = new Intent(app, NewChapterActivity.class);
        intent.putExtra("chapterTitle", "Starting insulin");
        intent.putExtra("moduleId", 12);
        intent.putExtra("courseName", "Diabetes Care");
        intent.putExtra("isStructured", false);
        intent.putExtra("courseSlug", "diabetes-care");
        intent.putExtra("courseId", 42);
        intent.putExtra("currentModulePosition", 1);
        intent.putExtra("totalModules", 2);
        intent.putExtra("chapterList", CHAPTERS);
        intent.putExtra("certificateUrl", "");
        // currentPos picks the starting page; both the pager's index and the player's
        // chapterPosition extra follow it.
        intent.putExtra("currentPos", currentPos);
        intent.putExtra("currentLessonPosition", 0);
        intent.putExtra("totalLessons", 2);
        // isQuizAvailable, together with quizId and quizTitle, makes next on the last page start
        // the quiz instead of being disabled.
        intent.putExtra("isQuizAvailable", true);
        intent.putExtra("quizId", 91);
        intent.putExtra("quizTitle", "Insulin quiz");
        NewChapterActivity activity = Robolectric.buildActivity(NewChapterActivity.class, intent).setup().get();
        // the chapter pages' requests fail here (no server); their replies land first
        awaitReplies();
        return activity;
    }

    /**
     * Returns the first attached fragment of the given type, in the fragment manager's order.
     */
    private static <T extends Fragment> T page(NewChapterActivity activity, Class<T> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** The app also starts its own session service; this skips to the given one. */
    private Intent startedService(Class<?> service) {
        Intent intent;
        // Drains started services in start order. Every intent for another class is consumed and
        // lost, so a later call only sees services started after the match.
        while ((intent = shadowOf(app).getNextStartedService()) != null) {
            if (service.getName().equals(intent.getComponent().getClassName())) {
                return intent;
            }
        }
        throw new AssertionError(service.getSimpleName() + " not started");
    }

    /** Chapter details as the server sends them. */
    private static Data details(String chapter) {
        // Wraps the chapter JSON in a Data object with two experts and a chapterProgressUpdate
        // whose lastViewPoint, 30, comes back later as the player's resume extra.
        return new Gson().fromJson("{\"chapter\":" + chapter + ",\"chapterExperts\":[{\"id\":3,\"name\":\"Asha Rao\","
                + "\"qualification\":\"MD\"},{\"id\":4,\"name\":\"Dr. Vikram Shah\",\"qualification\":\"DM\"}],"
                + "\"chapterProgressUpdate\":{\"lastViewPoint\":30}}", Data.class);
    }

    @Test
    public void nextAndPreviousWalkTheChaptersAndNextOnTheLastOpensTheQuiz() throws Exception {
        // The phone is marked verified, so the final next click goes straight to the quiz instead
        // of OTP verification.
        PreferenceManager.instance(app).setPhoneVerified(true);
        NewChapterActivity activity = open(0);
        ViewPager pager = activity.findViewById(R.id.chapter_viewpager);
        TextView previous = activity.findViewById(R.id.previous_chapter);
        TextView next = activity.findViewById(R.id.next_chapter);
        // Button state is checked through text color: disabledText for a button with nowhere to
        // go, colorPrimary otherwise.
        int disabled = ContextCompat.getColor(app, R.color.disabledText);
        int enabled = ContextCompat.getColor(app, R.color.colorPrimary);
        assertEquals("Starting insulin", activity.getSupportActionBar().getTitle().toString());
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(0, pager.getCurrentItem());
        // On page 0 there is no earlier chapter, so previous is greyed out.
        assertEquals(disabled, previous.getCurrentTextColor());
        assertEquals(enabled, next.getCurrentTextColor());

        next.performClick();
        // Idling lets the debouncer re-arm; without it the following click would be dropped and
        // the pager would not move.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, pager.getCurrentItem());
        assertEquals(enabled, previous.getCurrentTextColor());
        // a quiz follows the last chapter, so next stays live
        assertEquals(enabled, next.getCurrentTextColor());

        previous.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, pager.getCurrentItem());

        // Moving the pager by hand needs no click. The next click is then on the last page, so it
        // starts the quiz.
        pager.setCurrentItem(1);
        next.performClick();
        Intent quiz = shadowOf(app).getNextStartedActivity();
        assertEquals(QuizActivity.class.getName(), quiz.getComponent().getClassName());
        assertEquals(91, quiz.getIntExtra("quizId", -1));
        assertEquals("Insulin quiz", quiz.getStringExtra("weekTitle"));
        assertEquals(12, quiz.getIntExtra("moduleId", -1));
        // isLastQuiz holds because currentModulePosition 1 is the last index of totalModules 2.
        assertTrue(quiz.getBooleanExtra("isLastQuiz", false));
        assertEquals(2, quiz.getIntExtra("totalLessons", -1));
        // Starting the quiz also finishes the chapter screen.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aVideoChapterPlaysFullScreenOnlyForAVerifiedPhone() throws Exception {
        PreferenceManager pref = PreferenceManager.instance(app);
        pref.setMobileNumber("9876543210");
        // The number is stored with verification off, so the first cover click must go to OTP
        // verification with that number.
        pref.setPhoneVerified(false);
        NewChapterActivity activity = open(0);
        // Page 0 holds the video fragment; setChapterDetails fills it without a server reply.
        ChapterVideoFragment video = page(activity, ChapterVideoFragment.class);
        video.setChapterDetails(details("{\"id\":501,\"title\":\"Why insulin\",\"chapterType\":1,"
                + "\"durationStr\":\"12 min\",\"content\":\"http://127.0.0.1:9/why.mp4\"}"));
        assertEquals("Why insulin", ((TextView) video.getView().findViewById(R.id.chapter_title)).getText().toString());
        // The details give no progress field, so the 42% matches the progress of chapter 501 in
        // the chapter list extra.
        assertEquals("42%", ((TextView) video.getView().findViewById(R.id.chapter_progress)).getText().toString());

        video.getView().findViewById(R.id.video_cover).performClick();
        Intent otp = shadowOf(app).getNextStartedActivity();
        assertEquals(RevampedOtpVerification.class.getName(), otp.getComponent().getClassName());
        assertEquals("9876543210", otp.getStringExtra("number"));

        // With verification on, the same cover click starts the full-screen player.
        pref.setPhoneVerified(true);
        video.getView().findViewById(R.id.video_cover).performClick();
        Intent player = shadowOf(app).getNextStartedActivity();
        assertEquals(FullScreenVideoPlayerActivity.class.getName(), player.getComponent().getClassName());
        // videoUrl is the chapter's content url. The details carry no stream url, and no
        // videoContentStreamUrl extra is added.
        assertEquals("http://127.0.0.1:9/why.mp4", player.getStringExtra("videoUrl"));
        assertFalse(player.hasExtra("videoContentStreamUrl"));
        assertEquals("Why insulin", player.getStringExtra("videoName"));
        assertEquals(501, player.getIntExtra("chapterId", -1));
        assertEquals(12, player.getIntExtra("moduleId", -1));
        // "12 min" is 720 seconds
        assertEquals(720, player.getIntExtra("courseTrackerId", -1));
        // resume is the lastViewPoint 30 from the details, and chapterPosition is the current
        // page, 0.
        assertEquals(30, player.getIntExtra("resume", -1));
        assertEquals(0, player.getIntExtra("chapterPosition", -1));
        // The expert list is passed serialized as a single string; the check only looks for the
        // first expert's name within it.
        assertTrue(player.getStringExtra("expertList").contains("Asha Rao"));
    }
}
