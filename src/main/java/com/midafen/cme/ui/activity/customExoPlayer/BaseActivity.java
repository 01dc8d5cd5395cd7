package com.midafen.cme.ui.activity.customExoPlayer;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.dueeeke.videoplayer.player.VideoView;

/**
 * Base of the player screens: the subclass supplies the content view, which sets mVideoView, and
 * the player pauses, resumes and is released with the activity.
 */
public abstract class BaseActivity<T extends VideoView> extends AppCompatActivity {

    protected T mVideoView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getContentView());
        initView();
    }

    protected abstract View getContentView();

    /**
     * Runs once the content view is set; subclasses set up the player here.
     */
    protected void initView() {
    }

    protected void showToast(int message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mVideoView != null) {
            mVideoView.pause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mVideoView != null) {
            mVideoView.resume();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mVideoView != null) {
            mVideoView.release();
        }
    }
}
