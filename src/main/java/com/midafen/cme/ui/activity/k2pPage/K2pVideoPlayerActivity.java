/*
 * Plays one K2P talk with ExoPlayer and reports how far the user got. onCreate reads the intent
 * extras and sets the result at once. onResume builds a player only when none exists, picks an HLS
 * or progressive source from the URL's ending and seeks to stopPosition. onPause saves the
 * position and releases the player, so every resume rebuilds it from the saved point.
 * onBackPressed posts the latest position, in whole seconds, through the view model before
 * leaving. stopPosition, in milliseconds, is the state these callbacks share.
 */
package com.midafen.cme.ui.activity.k2pPage;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;
import com.midafen.cme.R;
import com.midafen.cme.databinding.ActivityK2pVideoPlayerBinding;
import com.midafen.cme.ui.activity.k2pPage.model.K2pProgressUpdateRequestBody;
import com.midafen.cme.ui.activity.k2pPage.viewModel.K2PViewModel;
import com.midafen.cme.utils.Utils;

/**
 * Plays one K2P talk from the "videoUrl" extra. With "resume" set it starts at "resumePoint"
 * seconds. On the way out it posts the point reached for "k2pId" and returns RESULT_OK, which makes
 * the caller offer the review sheet.
 */
public class K2pVideoPlayerActivity extends AppCompatActivity {

    private ActivityK2pVideoPlayerBinding binding;
    private K2PViewModel viewModel;
    private SimpleExoPlayer player;
    private String videoUrl;
    private int k2pId;
    /**
     * Milliseconds into the video. It stays 0 unless "resume" was set or a pause saved a point.
     */
    private long stopPosition;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_k2p_video_player);
        viewModel = new ViewModelProvider(this).get(K2PViewModel.class);

        videoUrl = getIntent().getStringExtra("videoUrl");
        k2pId = getIntent().getIntExtra("k2pId", 0);
        if (getIntent().getBooleanExtra("resume", false)) {
            // Seconds become milliseconds; the 1000L makes the product a long, so a large
            // resumePoint cannot overflow int. For example, 90 gives 90000 ms.
            stopPosition = getIntent().getIntExtra("resumePoint", 0) * 1000L;
        }
        // The result is set at creation, so RESULT_OK is returned however the activity finishes,
        // not only through back.
        setResult(RESULT_OK);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume runs again after every onPause, which releases the player and nulls it, so a
        // new player is built here each time. With no videoUrl, no player is made.
        if (player == null && videoUrl != null) {
            player = new SimpleExoPlayer.Builder(this, new DefaultRenderersFactory(this))
                    .setTrackSelector(new DefaultTrackSelector())
                    .setLoadControl(new DefaultLoadControl()).build();
            binding.playerView.setPlayer(player);
            player.addListener(new Player.EventListener() {
                @Override
                public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                    // The loading view is visible only while buffering and hidden in every other
                    // state.
                    binding.videoLoading.setVisibility(playbackState == Player.STATE_BUFFERING ? View.VISIBLE : View.GONE);
                    // The screen is kept on only while the video is ready and set to play, so a
                    // paused or ended video lets it sleep.
                    binding.playerView.setKeepScreenOn(playWhenReady && playbackState == Player.STATE_READY);
                }

                @Override
                public void onPlayerError(ExoPlaybackException error) {
                    binding.videoLoading.setVisibility(View.GONE);
                    // The message depends on connectivity: the video error text when online, the
                    // check-internet text when offline.
                    Utils.showAlertDialog(K2pVideoPlayerActivity.this, getString(R.string.message),
                            Utils.checkInternetConnection(K2pVideoPlayerActivity.this) ? getString(R.string.video_play_error) : getString(R.string.check_internet));
                }
            });
            Uri uri = Uri.parse(videoUrl);
            DefaultHttpDataSourceFactory dataSourceFactory = new DefaultHttpDataSourceFactory("exoplayer-codelab");
            // The suffix test ignores case, so a URL ending in ".M3U8" still gets the HLS source;
            // any other URL is read as a progressive file.
            MediaSource mediaSource = videoUrl.toLowerCase().endsWith(".m3u8")
                    ? new HlsMediaSource.Factory(dataSourceFactory).setAllowChunklessPreparation(true).createMediaSource(uri)
                    : new ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(uri);
            player.setPlayWhenReady(true);
            // The second and third arguments reset the position but keep the player state.
            player.prepare(mediaSource, true, false);
            // prepare resets the position, so the seek comes after it.
            player.seekTo(stopPosition);
        }
    }

    @Override
    protected void onPause() {
        if (player != null) {
            // The position is read before release because a released player can no longer be
            // asked; nulling the field lets the next onResume rebuild it.
            stopPosition = player.getCurrentPosition();
            player.release();
            player = null;
        }
        super.onPause();
    }

    @Override
    public void onBackPressed() {
        if (player != null) {
            stopPosition = player.getCurrentPosition();
        }
        // Uses the live player's position if there is one, else the saved one, and truncates to
        // whole seconds: 125900 ms is sent as 125.
        viewModel.updateProgress(Utils.getHeaderMap(this), new K2pProgressUpdateRequestBody(k2pId, (int) (stopPosition / 1000)));
        super.onBackPressed();
    }
}
