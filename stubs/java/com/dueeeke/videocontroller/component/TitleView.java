// Stand-in for the DKPlayer library (not served here): the bar at the top of a full-screen video,
// with a back button (it leaves full screen), the title and an info button.
package com.dueeeke.videocontroller.component;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dueeeke.videocontroller.StandardVideoController;
import com.dueeeke.videoplayer.controller.IControlComponent;
import com.dueeeke.videoplayer.player.VideoView;
import com.midafen.cme.R;

public class TitleView extends FrameLayout implements IControlComponent {

    private final View bar;
    private boolean fullScreen;
    private boolean showing;
    private StandardVideoController controller;

    public TitleView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.dkplayer_layout_title_view, this, true);
        bar = findViewById(R.id.title_container);
        bar.setVisibility(GONE);
        // Set here, so that a listener the app sets on the back button afterwards takes its place.
        findViewById(R.id.back).setOnClickListener(v -> {
            if (controller != null && controller.getVideoView().isFullScreen()) {
                controller.toggleFullScreen();
            }
        });
    }

    @Override
    public View getView() {
        return this;
    }

    public void setTitle(String title) {
        ((TextView) findViewById(R.id.title)).setText(title);
    }

    @Override
    public void attach(StandardVideoController controller) {
        this.controller = controller;
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
        showing = visible;
        bar.setVisibility(showing && fullScreen ? VISIBLE : GONE);
    }

    @Override
    public void onPlayerStateChanged(int playerState) {
        fullScreen = playerState == VideoView.PLAYER_FULL_SCREEN;
        bar.setVisibility(showing && fullScreen ? VISIBLE : GONE);
    }
}
