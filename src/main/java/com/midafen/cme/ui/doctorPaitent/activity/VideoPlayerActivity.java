/*
 * Creates one ExoPlayer in onCreate, pauses it in onPause and releases it in onDestroy; the null
 * checks cover the early finish, when no player exists.
 */
package com.midafen.cme.ui.doctorPaitent.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ui.PlayerView;
import com.midafen.cme.R;

/**
 * Plays the video at the "VideoURL" extra full screen. Without the extra the screen closes.
 */
public class VideoPlayerActivity extends AppCompatActivity {

    private SimpleExoPlayer player;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_player);
        String videoUrl = getIntent().getStringExtra("VideoURL");
        if (videoUrl == null) {
            finish();
            return;
        }
        PlayerView playerView = findViewById(R.id.player_view);
        player = new SimpleExoPlayer.Builder(this).build();
        playerView.setPlayer(player);
        player.setMediaItem(MediaItem.fromUri(videoUrl));
        // Set before prepare, so playback starts as soon as enough media is buffered.
        player.setPlayWhenReady(true);
        player.prepare();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (player != null) {
            // Only pauses; onResume does not restart it, so the video stays paused when the screen
            // returns.
            player.setPlayWhenReady(false);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (player != null) {
            // Frees the player's decoders; the player cannot be used afterwards.
            player.release();
        }
    }
}
