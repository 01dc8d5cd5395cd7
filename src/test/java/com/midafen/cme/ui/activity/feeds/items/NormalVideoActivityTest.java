package com.midafen.cme.ui.activity.feeds.items;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.PlayerView;
import com.midafen.cme.R;
import com.midafen.cme.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NormalVideoActivityTest {

    @Before
    public void newInstall() throws Exception {
        TestSupport.newInstall();
    }

    /** A video lecture tapped in the feed plays at once on its own screen. */
    @Test
    public void playsTheLectureAndBackCloses() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, NormalVideoActivity.class);
        intent.putExtra("video_link", "https://example.org/lipids.mp4");
        intent.putExtra("key_id", "7");
        NormalVideoActivity activity = Robolectric.buildActivity(NormalVideoActivity.class, intent).setup().get();

        Player player = ((PlayerView) activity.findViewById(R.id.player_view)).getPlayer();
        assertNotNull(player);
        assertTrue(player.getPlayWhenReady());
        assertEquals("https://example.org/lipids.mp4", player.getCurrentMediaItem().playbackProperties.uri.toString());

        activity.findViewById(R.id.toolbar_back).performClick();
        assertTrue(activity.isFinishing());
    }
}
