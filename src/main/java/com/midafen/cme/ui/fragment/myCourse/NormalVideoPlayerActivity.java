/*
 * Plays one video full screen with ExoPlayer, taking its address from the "videoUrl" Intent extra.
 * setUp finds the views, reads the URL and builds the player. onPause releases the player and
 * keeps the position in stopPosition, and onResume rebuilds the player and seeks back to that
 * position. The player's state listener drives the loading spinner and the keep-screen-on flag,
 * and closes the screen when playback ends. The system bars are hidden shortly after the window
 * gains focus and shown again when it loses focus.
 */
package com.midafen.cme.ui.fragment.myCourse;

import android.net.Uri;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.OnClick;

import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;
import com.midafen.cme.R;
import com.midafen.cme.base.BaseActivity;
import com.midafen.cme.injection.component.ActivityComponent;
import com.midafen.cme.ui.activity.courseVideo.CourseVideoPresenter;
import com.midafen.cme.ui.activity.courseVideo.CourseVideoView;

import javax.inject.Inject;

public class NormalVideoPlayerActivity extends BaseActivity implements CourseVideoView {

    @Inject
    CourseVideoPresenter presenter;
    PlayerView playerView;
    ProgressBar progressBar;
    ImageView toolbarBack;
    private String videoURL;
    ExoPlayer videoView;
    private int stopPosition;

    @OnClick({R.id.toolbar_back})
    void goBack() {
        onBackPressed();
    }

    @Override
    protected int getLayout() {
        // requestWindowFeature takes effect only if it is called before the content view is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        return R.layout.activity_normal_video_player;
    }

    protected void inject(ActivityComponent component) {
        component.inject(this);
    }

    protected void attachView() {
        presenter.attachView(this);
    }

    protected void detachPresenter() {
        presenter.detachView();
    }

    public void closeActivity() {
        onBackPressed();
    }


    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            // Hides the bars one second after focus returns; losing focus brings them back at
            // once.
            new Handler().postDelayed(this::hideSystemUI, 1000);
        } else {
            showSystemUI();
        }
    }

    private void hideSystemUI() {
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE);
    }

    /**
     * Keeps the layout flags so the content stays laid out full screen and does not shift when the
     * bars reappear.
     */
    private void showSystemUI() {
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
    }

    /**
     * The views must be found before prepareVideo, which uses playerView directly and progressBar
     * in its listener. Resetting stopPosition makes a fresh setUp start from the beginning.
     */
    public void setUp() {
        toolbarBack = (ImageView) findViewById(R.id.toolbar_back);
        playerView = (PlayerView) findViewById(R.id.player_view);
        progressBar = (ProgressBar) findViewById(R.id.video_loading);

        getIntentDatas();
        stopPosition = 0;
        prepareVideo();

    }

    private void getIntentDatas() {
        if (getIntent().hasExtra("videoUrl")) {
            videoURL = getIntent().getStringExtra("videoUrl");
        }
    }

    @Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		// The back key finishes the activity directly and is consumed, so it never reaches
		// onBackPressed.
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
			finish();
			return true;
		}
		return super.dispatchKeyEvent(event);
	}

    private void prepareVideo() {
		// The null check makes this a no-op while a player exists, so calls from both setUp and
		// onResume build only one player; after releasePlayer nulls the field, the next call
		// builds a fresh one.
		if (videoView == null) {
			DefaultRenderersFactory renderersFactory = new DefaultRenderersFactory(this);

			videoView = new SimpleExoPlayer.Builder(this, renderersFactory).setTrackSelector(new DefaultTrackSelector()).setLoadControl(new DefaultLoadControl()).build();

			playerView.setPlayer(videoView);
			videoView.setPlayWhenReady(true);

			Uri videoURI = Uri.parse(videoURL);
			DataSource.Factory dataSourceFactory = new DefaultHttpDataSourceFactory("exoplayer-codelab");
			ProgressiveMediaSource mediaSource = new ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(videoURI);
			// Both sources are built from the same URI, but only one of them is passed to prepare.
			HlsMediaSource hlsMediaSource = new HlsMediaSource.Factory(dataSourceFactory).setAllowChunklessPreparation(true).createMediaSource(videoURI);

			// Source type comes from the URL path, query excluded: ".../index.m3u8" uses HLS.
			// Anything else plays as a progressive file.
			String url2fetch = videoURI.getPath();
			// For a path shorter than five characters, regionMatches gets a negative start offset
			// and returns false, so such paths also play as progressive files. The match ignores
			// case, so ".M3U8" also selects HLS.
			if (url2fetch != null && url2fetch.regionMatches(true, url2fetch.length() - 5, ".m3u8", 0, 5)) {
				// prepare is told to reset the position, so the seekTo below restores the saved
				// stopPosition, which is 0 on a first start.
				videoView.prepare(hlsMediaSource, true, false);
			} else {
				videoView.prepare(mediaSource, true, false);
			}

			videoView.seekTo(stopPosition);

			videoView.addListener(new Player.EventListener() {

				@Override
				public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
					switch (playbackState) {
					case Player.STATE_ENDED:
						playerView.setKeepScreenOn(false);
						progressBar.setVisibility(View.GONE);
						finishActivity();
						break;
					case Player.STATE_BUFFERING:
						progressBar.setVisibility(View.VISIBLE);
						break;
					case Player.STATE_READY:
						// When the player is ready but paused, it records its position so that a
						// later release and rebuild resumes from there.
						if (!playWhenReady) {
							playerView.setKeepScreenOn(false);
							stopPosition = (int) videoView.getCurrentPosition();
						} else {
							playerView.setKeepScreenOn(true);
						}
						progressBar.setVisibility(View.GONE);
						break;
					default:
						break;
					}
				}
			});
			playerView.requestFocus();
		}
	}

    @Override
    public void onResume() {
        super.onResume();
            prepareVideo();
    }

    @Override
    public void onPause() {
        // Releasing here means every resume builds a new player, which seeks back to the saved
        // position.
        releasePlayer();
        super.onPause();
    }

    private void releasePlayer() {
        if (videoView != null) {
            if (stopPosition != videoView.getCurrentPosition()) {
                // Stores the position in milliseconds as an int.
                stopPosition = (int) videoView.getCurrentPosition();
            }
            videoView.release();
            // Nulling the field is what lets the next prepareVideo build a new player.
            videoView = null;
        }
    }
}
