// Stand-in for the DKPlayer library's VideoView (not served here): plays an address (or, in a
// subclass, any ExoPlayer MediaSource) with ExoPlayer, shows a StandardVideoController over the
// picture, goes full screen over the activity and reports its play and screen states.
package com.dueeeke.videoplayer.player;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.dueeeke.videocontroller.StandardVideoController;
import com.dueeeke.videoplayer.exo.ExoMediaSourceHelper;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.video.VideoSize;

import java.util.ArrayList;
import java.util.List;

/**
 * Wraps a single ExoPlayer. start() builds it, prepares it and plays it from getMediaSource(). Its
 * Player.Listener turns ExoPlayer states into the STATE_ constants, and setPlayState passes each
 * one to the controller and then to every listener. For full screen, the player container (the
 * picture and the controller) is moved between this view and the activity's decor view, and
 * setPlayerState reports the switch. release() drops the player, so the next start() builds a new
 * one.
 */
public class VideoView extends FrameLayout {

    /** The picture keeps its aspect ratio and fits in the view. */
    public static final int SCREEN_SCALE_DEFAULT = 0;
    /** The picture is stretched to fill the view. */
    public static final int SCREEN_SCALE_MATCH_PARENT = 3;

    public static final int STATE_ERROR = -1;
    public static final int STATE_IDLE = 0;
    public static final int STATE_PREPARING = 1;
    public static final int STATE_PREPARED = 2;
    public static final int STATE_PLAYING = 3;
    public static final int STATE_PAUSED = 4;
    public static final int STATE_PLAYBACK_COMPLETED = 5;
    public static final int STATE_BUFFERING = 6;

    public static final int PLAYER_NORMAL = 10;
    public static final int PLAYER_FULL_SCREEN = 11;

    protected String mUrl;

    private final FrameLayout playerContainer;
    private final AspectRatioFrameLayout surfaceFrame;
    private final SurfaceView surfaceView;
    private final List<OnStateChangeListener> onStateChangeListeners = new ArrayList<>();
    private SimpleExoPlayer player;
    private StandardVideoController controller;
    private int playState = STATE_IDLE;
    private int playerState = PLAYER_NORMAL;
    private float speed = 1f;

    private final Player.Listener playerListener = new Player.Listener() {
        @Override
        public void onPlaybackStateChanged(int state) {
            if (state == Player.STATE_BUFFERING && playState == STATE_PLAYING) {
                setPlayState(STATE_BUFFERING);
            } else if (state == Player.STATE_READY && playState == STATE_PREPARING) {
                setPlayState(STATE_PREPARED);
                setPlayState(player.getPlayWhenReady() ? STATE_PLAYING : STATE_PAUSED);
            } else if (state == Player.STATE_READY && playState == STATE_BUFFERING) {
                // When buffering ends, this stub goes straight back to STATE_PLAYING, whereas
                // DKPlayer first reports STATE_BUFFERED (7).
                setPlayState(STATE_PLAYING);
            } else if (state == Player.STATE_ENDED) {
                setPlayState(STATE_PLAYBACK_COMPLETED);
            }
        }

        @Override
        public void onPlayerError(ExoPlaybackException error) {
            setPlayState(STATE_ERROR);
        }

        @Override
        public void onVideoSizeChanged(VideoSize videoSize) {
            if (videoSize.height > 0) {
                surfaceFrame.setAspectRatio(videoSize.width * videoSize.pixelWidthHeightRatio / videoSize.height);
            }
        }
    };

    public VideoView(Context context) {
        this(context, null);
    }

    public VideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        playerContainer = new FrameLayout(context);
        playerContainer.setBackgroundColor(Color.BLACK);
        surfaceFrame = new AspectRatioFrameLayout(context);
        surfaceView = new SurfaceView(context);
        surfaceFrame.addView(surfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        playerContainer.addView(surfaceFrame, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        addView(playerContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Builds the player that start() prepares; a subclass may build it otherwise, e.g. with its own
     * track selector.
     */
    protected SimpleExoPlayer createPlayer() {
        return new SimpleExoPlayer.Builder(getContext()).build();
    }

    /**
     * The source that start() plays, by default the one for the address given to setUrl (null for
     * none); a subclass may supply another.
     */
    protected MediaSource getMediaSource() {
        return mUrl == null ? null : ExoMediaSourceHelper.getInstance(getContext()).getMediaSource(mUrl);
    }

    public void setUrl(String url) {
        mUrl = url;
    }

    /** Null takes the controller away. */
    public void setVideoController(StandardVideoController videoController) {
        if (controller != null) {
            playerContainer.removeView(controller);
        }
        controller = videoController;
        if (controller != null) {
            playerContainer.addView(controller, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            controller.setVideoView(this);
            controller.setPlayerState(playerState);
            controller.setPlayState(playState);
        }
    }

    public void addOnStateChangeListener(OnStateChangeListener listener) {
        onStateChangeListeners.add(listener);
    }

    /**
     * In this stub only SCREEN_SCALE_MATCH_PARENT fills the view and every other value fits,
     * whereas DKPlayer also has 16:9, 4:3, original-size and center-crop scale types.
     */
    public void setScreenScaleType(int screenScaleType) {
        surfaceFrame.setResizeMode(screenScaleType == SCREEN_SCALE_MATCH_PARENT
                ? AspectRatioFrameLayout.RESIZE_MODE_FILL : AspectRatioFrameLayout.RESIZE_MODE_FIT);
    }

    public void setSpeed(float speed) {
        this.speed = speed;
        if (player != null) {
            player.setPlaybackParameters(new PlaybackParameters(speed));
        }
    }

    /** Prepares and plays the source when there is no player yet, else goes on after a pause. */
    public void start() {
        if (player == null) {
            startPlay();
        } else {
            resume();
        }
    }

    private void startPlay() {
        MediaSource mediaSource = getMediaSource();
        if (mediaSource == null) {
            setPlayState(STATE_ERROR);
            return;
        }
        player = createPlayer();
        player.addListener(playerListener);
        player.setVideoSurfaceView(surfaceView);
        player.setPlaybackParameters(new PlaybackParameters(speed));
        player.setMediaSource(mediaSource);
        player.prepare();
        player.play();
        setPlayState(STATE_PREPARING);
    }

    public void pause() {
        if (player != null && player.getPlayWhenReady()) {
            player.pause();
            setPlayState(STATE_PAUSED);
        }
    }

    public void resume() {
        if (player != null && playState == STATE_PAUSED) {
            player.play();
            setPlayState(STATE_PLAYING);
        }
    }

    public void release() {
        if (player != null) {
            player.release();
            player = null;
            setPlayState(STATE_IDLE);
        }
    }

    /** Plays the source again from the start, or from where it was when resetPosition is false. */
    public void replay(boolean resetPosition) {
        long position = resetPosition ? 0 : getCurrentPosition();
        release();
        startPlay();
        if (player != null && position > 0) {
            player.seekTo(position);
        }
    }

    public void seekTo(long position) {
        if (player != null) {
            player.seekTo(position);
        }
    }

    /** In ms. */
    public long getCurrentPosition() {
        return player == null ? 0 : player.getCurrentPosition();
    }

    /** In ms, 0 while unknown. */
    public long getDuration() {
        return player == null ? 0 : Math.max(0, player.getDuration());
    }

    public boolean isPlaying() {
        return player != null && player.isPlaying();
    }

    public boolean isFullScreen() {
        return playerState == PLAYER_FULL_SCREEN;
    }

    /** Moves the picture and its controller over the whole activity and hides the system bars. */
    public void startFullScreen() {
        Activity activity = getActivity();
        if (activity == null || isFullScreen()) {
            return;
        }
        ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
        removeView(playerContainer);
        decorView.addView(playerContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        setPlayerState(PLAYER_FULL_SCREEN);
    }

    public void stopFullScreen() {
        Activity activity = getActivity();
        if (activity == null || !isFullScreen()) {
            return;
        }
        ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
        decorView.removeView(playerContainer);
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
        addView(playerContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setPlayerState(PLAYER_NORMAL);
    }

    /** True when the press was used here: while the controls are locked, or to leave full screen. */
    public boolean onBackPressed() {
        if (controller != null && controller.isLocked()) {
            return true;
        }
        if (isFullScreen()) {
            stopFullScreen();
            return true;
        }
        return false;
    }

    private void setPlayState(int playState) {
        this.playState = playState;
        playerContainer.setKeepScreenOn(playState == STATE_PLAYING || playState == STATE_BUFFERING);
        if (controller != null) {
            controller.setPlayState(playState);
        }
        for (OnStateChangeListener listener : new ArrayList<>(onStateChangeListeners)) {
            listener.onPlayStateChanged(playState);
        }
    }

    private void setPlayerState(int playerState) {
        this.playerState = playerState;
        if (controller != null) {
            controller.setPlayerState(playerState);
        }
        for (OnStateChangeListener listener : new ArrayList<>(onStateChangeListeners)) {
            listener.onPlayerStateChanged(playerState);
        }
    }

    private Activity getActivity() {
        Context context = getContext();
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context instanceof Activity ? (Activity) context : null;
    }

    public interface OnStateChangeListener {
        void onPlayerStateChanged(int playerState);

        void onPlayStateChanged(int playState);
    }
}
