/*
 * Starts NormalVideoPlayerActivity with only a videoUrl extra and checks the Player held by its
 * PlayerView: the current media item's URI and playWhenReady. After a pause and resume, a
 * different Player instance holds the same URI. A back key press finishes the activity.
 */
package com.midafen.cme.ui.fragment.myCourse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.PlayerView;
import com.midafen.cme.R;
import com.midafen.cme.TestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class NormalVideoPlayerActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void newInstall() throws Exception {
        TestSupport.newInstall();
    }

    @After
    public void finishMainThreadWork() {
        // Drains main-thread work the player left queued, so it does not run on into the next
        // test.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void playsTheIntroVideoAgainAfterAPauseAndTheBackKeyCloses() {
        // ExploreCourseDetailsActivity, WebinarActivity and QuizPlayFragment send only the address
        Intent intent = new Intent(app, NormalVideoPlayerActivity.class).putExtra("videoUrl", "http://127.0.0.1:9/intro.mp4");
        ActivityController<NormalVideoPlayerActivity> controller =
                Robolectric.buildActivity(NormalVideoPlayerActivity.class, intent).setup();
        NormalVideoPlayerActivity activity = controller.get();
        PlayerView playerView = activity.findViewById(R.id.player_view);
        Player player = playerView.getPlayer();
        assertEquals("http://127.0.0.1:9/intro.mp4",
                player.getCurrentMediaItem().playbackProperties.uri.toString());
        // The player is told to start as soon as it is ready, without a separate play call.
        assertTrue(player.getPlayWhenReady());

        // the player lives only while the screen is in front
        controller.pause().resume();
        Player again = playerView.getPlayer();
        // Pause releases the player and resume builds a new one, so the instances differ while the
        // media item is kept.
        assertNotSame(player, again);
        assertEquals("http://127.0.0.1:9/intro.mp4",
                again.getCurrentMediaItem().playbackProperties.uri.toString());

        // Only ACTION_DOWN is dispatched, and that alone marks the activity as finishing.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(activity.isFinishing());
    }
}
