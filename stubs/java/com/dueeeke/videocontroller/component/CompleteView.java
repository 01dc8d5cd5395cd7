// Stand-in for the DKPlayer library (not served here): shown when the video has played to the
// end, with a button that plays it again from the start.
package com.dueeeke.videocontroller.component;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import com.dueeeke.videocontroller.StandardVideoController;
import com.dueeeke.videoplayer.controller.IControlComponent;
import com.dueeeke.videoplayer.player.VideoView;
import com.midafen.cme.R;

public class CompleteView extends FrameLayout implements IControlComponent {

    private final Button replay;

    public CompleteView(Context context) {
        super(context);
        setBackgroundColor(0xCC000000);
        setClickable(true);
        replay = new Button(context);
        replay.setText(R.string.dkplayer_replay);
        addView(replay, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setVisibility(GONE);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void attach(StandardVideoController controller) {
        replay.setOnClickListener(v -> controller.getVideoView().replay(true));
    }

    @Override
    public void onPlayStateChanged(int playState) {
        setVisibility(playState == VideoView.STATE_PLAYBACK_COMPLETED ? VISIBLE : GONE);
    }
}
