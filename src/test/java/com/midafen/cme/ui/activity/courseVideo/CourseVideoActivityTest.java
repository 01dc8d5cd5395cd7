/*
 * Checks that CourseVideoActivity hands the video URL from its intent to the ExoPlayer in its
 * PlayerView and starts playing, stops playing when the activity pauses, closes from the toolbar
 * back button, and finishes at once when started without a video URL. Each test starts from a new
 * install and drains the main looper afterwards.
 */
package com.midafen.cme.ui.activity.courseVideo;

import static com.midafen.cme.ShadowRetrofitPlatform.awaitReplies;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.PlayerView;

import com.midafen.cme.R;
import com.midafen.cme.ShadowRetrofitPlatform;
import com.midafen.cme.TestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowRetrofitPlatform.class, instrumentedPackages = "retrofit2")
public class CourseVideoActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void newInstall() throws Exception {
        TestSupport.newInstall();
    }

    @After
    public void finishMainThreadWork() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void playsTheCourseVideoPausesWithTheScreenAndClosesWithoutOne() throws Exception {
        // courseProgressId goes with the video for the start-of-content report made when the
        // screen opens.
        Intent intent = new Intent(app, CourseVideoActivity.class)
                .putExtra("videoUrl", "http://127.0.0.1:9/course.m3u8").putExtra("courseProgressId", 9);
        ActivityController<CourseVideoActivity> controller = Robolectric.buildActivity(CourseVideoActivity.class, intent).setup();
        // the start-of-content report fails here (no server); its reply lands first
        awaitReplies();
        // The player is read back from the PlayerView, so the assertions check the instance
        // actually attached to the screen.
        Player player = ((PlayerView) controller.get().findViewById(R.id.player_view)).getPlayer();
        assertEquals("http://127.0.0.1:9/course.m3u8", player.getCurrentMediaItem().playbackProperties.uri.toString());
        assertTrue(player.getPlayWhenReady());
        // Pausing the activity through the controller turns playWhenReady off.
        controller.pause();
        assertFalse(player.getPlayWhenReady());

        controller.get().findViewById(R.id.toolbar_back).performClick();
        assertTrue(controller.get().isFinishing());

        // A second activity with no extras finishes during setup because there is no video to
        // play.
        CourseVideoActivity withoutVideo = Robolectric.buildActivity(CourseVideoActivity.class,
                new Intent(app, CourseVideoActivity.class)).setup().get();
        assertTrue(withoutVideo.isFinishing());
    }
}
