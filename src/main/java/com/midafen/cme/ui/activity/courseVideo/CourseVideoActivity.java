/*
 * Screen built on the injected CourseVideoPresenter. The lifecycle hooks supply the layout, do
 * injection, and attach and detach the presenter. setUp builds the player, chooses HLS or
 * progressive loading, and adds a state listener that drives the spinner and the tracker calls.
 * Then it starts loading. The player lives from setUp until onDestroy releases it. onPause only
 * stops playback, which the listener then reports as a position update.
 */
package com.midafen.cme.ui.activity.courseVideo;

import android.net.Uri;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;
import com.midafen.cme.R;
import com.midafen.cme.base.BaseActivity;
import com.midafen.cme.data.PreferenceManager;
import com.midafen.cme.injection.component.ActivityComponent;

import javax.inject.Inject;

/**
 * Plays the "videoUrl" extra and reports it to the course tracker under the "courseProgressId"
 * extra: start of the content, the position (in seconds) at each pause, and the end, after which
 * the screen closes.
 */
public class CourseVideoActivity extends BaseActivity implements CourseVideoView {

    @Inject
    PreferenceManager mPref;
    @Inject
    CourseVideoPresenter presenter;

    @BindView(R.id.toolbar_back)
    ImageView toolbarBack;
    @BindView(R.id.video_container)
    FrameLayout videoContainer;
    @BindView(R.id.camera_container)
    FrameLayout cameraContainer;
    @BindView(R.id.video_loading)
    ProgressBar progressBar;
    @BindView(R.id.player_view)
    PlayerView playerView;
    @BindView(R.id.exo_progress)
    ExoSeekBar seekBar;

    /**
     * Stays null when the URL extra is missing, which is why onPause and onDestroy check it before
     * use.
     */
    private SimpleExoPlayer player;
    /**
     * Defaults to 0 when the extra is absent, and is sent unchanged with every presenter call.
     */
    private int courseProgressId;

    @Override
    protected int getLayout() {
        return R.layout.activity_course_video;
    }

    @Override
    protected void inject(ActivityComponent activityComponent) {
        activityComponent.inject(this);
    }

    @Override
    protected void attachView() {
        presenter.attachView(this);
    }

    @Override
    protected void detachPresenter() {
        presenter.detachView();
    }

    @Override
    public void setUp() {
        String videoUrl = getIntent().getStringExtra("videoUrl");
        courseProgressId = getIntent().getIntExtra("courseProgressId", 0);
        // With no URL the screen closes before any player exists, so no tracker call is sent at
        // all.
        if (videoUrl == null) {
            finish();
            return;
        }
        player = new SimpleExoPlayer.Builder(this).build();
        playerView.setPlayer(player);
        Uri uri = Uri.parse(videoUrl);
        // The string is the user agent sent with each HTTP request.
        DataSource.Factory dataSourceFactory = new DefaultHttpDataSourceFactory("midafen-cme");
        // Same rule as NormalVideoPlayerActivity: a URL ending in .m3u8 plays as HLS.
        MediaSource mediaSource = videoUrl.toLowerCase().endsWith(".m3u8")
                ? new HlsMediaSource.Factory(dataSourceFactory).createMediaSource(uri)
                : new ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(uri);
        player.addListener(new Player.EventListener() {
            @Override
            public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                switch (playbackState) {
                    case Player.STATE_BUFFERING:
                        progressBar.setVisibility(View.VISIBLE);
                        break;
                    case Player.STATE_READY:
                        progressBar.setVisibility(View.GONE);
                        if (!playWhenReady) {
                            // Runs when the player is ready but not playing, as after onPause
                            // clears playWhenReady or a pause tap. The millisecond position
                            // truncates to whole seconds: 95,800 ms reports 95.
                            presenter.callUpdateCourseTrackerAPI(courseProgressId, (int) (player.getCurrentPosition() / 1000));
                        }
                        break;
                    case Player.STATE_ENDED:
                        progressBar.setVisibility(View.GONE);
                        // Truncated duration: 125,400 ms gives 125. The same value is passed as
                        // both numbers after the id to courseUpdateAPICall.
                        int seconds = (int) (player.getDuration() / 1000);
                        presenter.courseUpdateAPICall(courseProgressId, seconds, seconds);
                        presenter.callUpdateCourseTrackerAPI(courseProgressId, seconds);
                        // The screen closes when the end-content call answers.
                        presenter.callEndContentAPI(courseProgressId);
                        break;
                    default:
                        break;
                }
            }
        });
        // Set before prepare so playback starts as soon as enough data is buffered.
        player.setPlayWhenReady(true);
        player.prepare(mediaSource);
        // Sent right after prepare, before any frame plays, so it goes out even if loading later
        // fails.
        presenter.callStartContentAPI(courseProgressId);
    }

    @OnClick(R.id.toolbar_back)
    void goBack() {
        onBackPressed();
    }

    @Override
    public void closeActivity() {
        // Presenter callback that closes the screen.
        finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (player != null) {
            // Pausing keeps the position. The listener then sees READY with playWhenReady false
            // and reports that position.
            player.setPlayWhenReady(false);
        }
    }

    @Override
    protected void onDestroy() {
        if (player != null) {
            // Nulled after release so later null checks treat the player as gone.
            player.release();
            player = null;
        }
        super.onDestroy();
    }
}
