// Stand-in for the DKPlayer library's controller (not served here): the overlay of a VideoView
// that holds the control components. A tap shows or hides the controls (they hide again after 4
// s); a horizontal drag seeks, a vertical drag changes the volume on the right half and the
// brightness on the left; in full screen a Lock button freezes the controls and the back key.
// With orientation enabled, turning the device sideways goes full screen and back again.
package com.dueeeke.videocontroller;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.media.AudioManager;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.OrientationEventListener;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dueeeke.videocontroller.component.GestureView;
import com.dueeeke.videoplayer.controller.IControlComponent;
import com.dueeeke.videoplayer.player.VideoView;
import com.midafen.cme.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds its Lock button in code as a text label, unlike DKPlayer's controller, which inflates its
 * overlay from a layout with an image Lock button.
 */
public class StandardVideoController extends FrameLayout {

    private static final int HIDE_DELAY_MILLIS = 4000;
    private static final int GESTURE_NONE = 0, GESTURE_SEEK = 1, GESTURE_VOLUME = 2, GESTURE_BRIGHTNESS = 3;

    private final List<IControlComponent> components = new ArrayList<>();
    private final TextView lockButton;
    private final GestureDetector gestureDetector;
    private final AudioManager audioManager;
    private VideoView videoView;
    private OrientationEventListener orientationListener;
    private boolean orientationEnabled;
    private boolean showing;
    private boolean locked;
    private int playState = VideoView.STATE_IDLE;
    private int gesture = GESTURE_NONE;
    private long seekStart, seekTarget;
    private int startVolume;
    private float startBrightness;

    private final Runnable hideRunnable = this::hide;
    private final Runnable progressRunnable = new Runnable() {
        @Override
        public void run() {
            if (videoView != null) {
                for (IControlComponent component : components) {
                    component.setProgress(videoView.getDuration(), videoView.getCurrentPosition());
                }
            }
            postDelayed(this, 1000);
        }
    };

    public StandardVideoController(Context context) {
        super(context);
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        lockButton = new TextView(context);
        lockButton.setText(R.string.dkplayer_lock);
        lockButton.setTextColor(0xFFFFFFFF);
        lockButton.setBackgroundColor(0x99000000);
        lockButton.setPadding(24, 16, 24, 16);
        lockButton.setVisibility(GONE);
        lockButton.setOnClickListener(v -> {
            locked = !locked;
            lockButton.setText(locked ? R.string.dkplayer_unlock : R.string.dkplayer_lock);
            show();
        });
        addView(lockButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.START | Gravity.CENTER_VERTICAL));
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                gesture = GESTURE_NONE;
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (showing) {
                    hide();
                } else {
                    show();
                }
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent down, MotionEvent e, float distanceX, float distanceY) {
                if (locked || videoView == null || down == null) {
                    return false;
                }
                if (gesture == GESTURE_NONE) {
                    startGesture(down, Math.abs(distanceX) >= Math.abs(distanceY));
                }
                followGesture(e.getX() - down.getX(), down.getY() - e.getY());
                return true;
            }
        });
    }

    public void addControlComponent(IControlComponent component) {
        components.add(component);
        addView(component.getView(), getChildCount() - 1,
                new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        component.attach(this);
        component.onVisibilityChanged(showing);
        component.onPlayStateChanged(playState);
        component.onPlayerStateChanged(videoView != null && videoView.isFullScreen()
                ? VideoView.PLAYER_FULL_SCREEN : VideoView.PLAYER_NORMAL);
    }

    public void setEnableOrientation(boolean enableOrientation) {
        orientationEnabled = enableOrientation;
        if (orientationListener == null) {
            orientationListener = new OrientationEventListener(getContext()) {
                @Override
                public void onOrientationChanged(int degrees) {
                    followOrientation(degrees);
                }
            };
        }
        if (enableOrientation && isAttachedToWindow()) {
            orientationListener.enable();
        } else {
            orientationListener.disable();
        }
    }

    public boolean isLocked() {
        return locked;
    }

    public VideoView getVideoView() {
        return videoView;
    }

    public void setVideoView(VideoView videoView) {
        this.videoView = videoView;
    }

    public void setPlayState(int playState) {
        this.playState = playState;
        for (IControlComponent component : components) {
            component.onPlayStateChanged(playState);
        }
        if (playState == VideoView.STATE_PLAYING && showing) {
            removeCallbacks(hideRunnable);
            postDelayed(hideRunnable, HIDE_DELAY_MILLIS);
        }
    }

    public void setPlayerState(int playerState) {
        if (playerState == VideoView.PLAYER_NORMAL) {
            locked = false;
            lockButton.setText(R.string.dkplayer_lock);
        }
        lockButton.setVisibility(showing && playerState == VideoView.PLAYER_FULL_SCREEN ? VISIBLE : GONE);
        for (IControlComponent component : components) {
            component.onPlayerStateChanged(playerState);
        }
    }

    /** Shows the controls (only the Lock button while locked) and hides them again later. */
    public void show() {
        showing = true;
        lockButton.setVisibility(videoView != null && videoView.isFullScreen() ? VISIBLE : GONE);
        for (IControlComponent component : components) {
            component.onVisibilityChanged(!locked);
        }
        removeCallbacks(progressRunnable);
        post(progressRunnable);
        removeCallbacks(hideRunnable);
        postDelayed(hideRunnable, HIDE_DELAY_MILLIS);
    }

    public void hide() {
        showing = false;
        lockButton.setVisibility(GONE);
        for (IControlComponent component : components) {
            component.onVisibilityChanged(false);
        }
        removeCallbacks(progressRunnable);
        removeCallbacks(hideRunnable);
    }

    /** Goes full screen sideways, or back to the normal view upright. */
    public void toggleFullScreen() {
        Activity activity = (Activity) getContext();
        if (videoView.isFullScreen()) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            videoView.stopFullScreen();
        } else {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
            videoView.startFullScreen();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = gestureDetector.onTouchEvent(event);
        int action = event.getActionMasked();
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && gesture != GESTURE_NONE) {
            if (gesture == GESTURE_SEEK) {
                videoView.seekTo(seekTarget);
            }
            gesture = GESTURE_NONE;
            showGesture(null);
        }
        return handled || super.onTouchEvent(event);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (orientationEnabled) {
            orientationListener.enable();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (orientationListener != null) {
            orientationListener.disable();
        }
        removeCallbacks(progressRunnable);
        removeCallbacks(hideRunnable);
    }

    private void startGesture(MotionEvent down, boolean horizontal) {
        if (horizontal) {
            gesture = GESTURE_SEEK;
            seekStart = videoView.getCurrentPosition();
            seekTarget = seekStart;
        } else if (down.getX() > getWidth() / 2f) {
            gesture = GESTURE_VOLUME;
            startVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        } else {
            gesture = GESTURE_BRIGHTNESS;
            float brightness = ((Activity) getContext()).getWindow().getAttributes().screenBrightness;
            startBrightness = brightness < 0 ? 0.5f : brightness;
        }
    }

    /** A drag across the whole width moves through the whole video, one up the whole height raises to the top. */
    private void followGesture(float dx, float dy) {
        if (gesture == GESTURE_SEEK) {
            long duration = videoView.getDuration();
            seekTarget = Math.max(0, Math.min(duration, seekStart + (long) (dx / getWidth() * duration)));
            showGesture(format(seekTarget) + " / " + format(duration));
        } else if (gesture == GESTURE_VOLUME) {
            int max = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
            int volume = Math.max(0, Math.min(max, startVolume + Math.round(dy / getHeight() * max)));
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0);
            showGesture(volume * 100 / Math.max(1, max) + "%");
        } else if (gesture == GESTURE_BRIGHTNESS) {
            WindowManager.LayoutParams attributes = ((Activity) getContext()).getWindow().getAttributes();
            attributes.screenBrightness = Math.max(0.01f, Math.min(1f, startBrightness + dy / getHeight()));
            ((Activity) getContext()).getWindow().setAttributes(attributes);
            showGesture(Math.round(attributes.screenBrightness * 100) + "%");
        }
    }

    private void showGesture(String text) {
        for (IControlComponent component : components) {
            if (component instanceof GestureView) {
                ((GestureView) component).show(text);
            }
        }
    }

    private void followOrientation(int degrees) {
        if (degrees == OrientationEventListener.ORIENTATION_UNKNOWN || videoView == null || locked) {
            return;
        }
        boolean sideways = (degrees > 60 && degrees < 120) || (degrees > 240 && degrees < 300);
        boolean upright = degrees < 20 || degrees > 340;
        if (sideways != videoView.isFullScreen() && (sideways || upright)) {
            toggleFullScreen();
        }
    }

    /** "m:ss", or "h:mm:ss" from an hour on. */
    public static String format(long millis) {
        long seconds = millis / 1000;
        return seconds >= 3600
                ? String.format(java.util.Locale.US, "%d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60)
                : String.format(java.util.Locale.US, "%d:%02d", seconds / 60, seconds % 60);
    }
}
