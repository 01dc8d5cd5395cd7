// Stand-in for the DKPlayer library (not served here): the bar at the bottom of a video with the
// play/pause button, the position, a seek bar, the duration and a full-screen button.
package com.dueeeke.videocontroller.component;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.dueeeke.videocontroller.StandardVideoController;
import com.dueeeke.videoplayer.controller.IControlComponent;
import com.dueeeke.videoplayer.player.VideoView;
import com.midafen.cme.R;

/**
 * The bottom bar shows and hides with the controller, and its icon follows the play state.
 * setProgress maps the position onto a seek bar that runs from 0 to 1000, so 3 minutes into a
 * 10-minute video gives 300. While the thumb is being dragged, setProgress is ignored and only the
 * time label follows the drag. The seek happens when the thumb is released.
 */
public class VodControlView extends FrameLayout implements IControlComponent {

    private final View bar;
    private final ImageView play;
    private final SeekBar seekBar;
    private final TextView currentTime;
    private final TextView totalTime;
    private boolean seeking;

    public VodControlView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.dkplayer_layout_vod_control_view, this, true);
        bar = findViewById(R.id.bottom_container);
        play = findViewById(R.id.iv_play);
        seekBar = findViewById(R.id.seekBar);
        seekBar.setMax(1000);
        currentTime = findViewById(R.id.curr_time);
        totalTime = findViewById(R.id.total_time);
        bar.setVisibility(GONE);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void attach(StandardVideoController controller) {
        play.setOnClickListener(v -> {
            VideoView videoView = controller.getVideoView();
            if (videoView.isPlaying()) {
                videoView.pause();
            } else {
                videoView.start();
            }
            controller.show();
        });
        findViewById(R.id.fullscreen).setOnClickListener(v -> controller.toggleFullScreen());
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) {
                    currentTime.setText(StandardVideoController.format(controller.getVideoView().getDuration() * progress / seekBar.getMax()));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                seeking = true;
                controller.show();
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                seeking = false;
                VideoView videoView = controller.getVideoView();
                videoView.seekTo(videoView.getDuration() * seekBar.getProgress() / seekBar.getMax());
                controller.show();
            }
        });
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
        bar.setVisibility(visible ? VISIBLE : GONE);
    }

    @Override
    public void onPlayStateChanged(int playState) {
        play.setImageResource(playState == VideoView.STATE_PLAYING || playState == VideoView.STATE_BUFFERING
                ? R.drawable.dkplayer_ic_action_pause : R.drawable.dkplayer_ic_action_play_arrow);
    }

    @Override
    public void setProgress(long duration, long position) {
        if (seeking) {
            return;
        }
        seekBar.setProgress(duration > 0 ? (int) (position * 1000 / duration) : 0);
        currentTime.setText(StandardVideoController.format(position));
        totalTime.setText(StandardVideoController.format(duration));
    }
}
