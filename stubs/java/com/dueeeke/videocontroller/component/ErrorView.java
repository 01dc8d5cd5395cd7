// Stand-in for the DKPlayer library (not served here): says that the video could not be played
// and offers to try again from where it stopped.
package com.dueeeke.videocontroller.component;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dueeeke.videocontroller.StandardVideoController;
import com.dueeeke.videoplayer.controller.IControlComponent;
import com.dueeeke.videoplayer.player.VideoView;
import com.midafen.cme.R;

/**
 * A dimmed overlay with a message and a retry button, visible only in STATE_ERROR; once attached,
 * the button calls replay(false), so playback starts again from the last position.
 */
public class ErrorView extends FrameLayout implements IControlComponent {

    private final Button retry;

    public ErrorView(Context context) {
        super(context);
        setBackgroundColor(0xCC000000);
        setClickable(true);
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        column.setGravity(Gravity.CENTER_HORIZONTAL);
        TextView message = new TextView(context);
        message.setText(R.string.dkplayer_error);
        message.setTextColor(0xFFFFFFFF);
        column.addView(message);
        retry = new Button(context);
        retry.setText(R.string.dkplayer_retry);
        column.addView(retry);
        addView(column, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setVisibility(GONE);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void attach(StandardVideoController controller) {
        retry.setOnClickListener(v -> controller.getVideoView().replay(false));
    }

    @Override
    public void onPlayStateChanged(int playState) {
        setVisibility(playState == VideoView.STATE_ERROR ? VISIBLE : GONE);
    }
}
