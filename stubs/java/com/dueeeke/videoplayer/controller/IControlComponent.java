// Stand-in for the DKPlayer library (not served here): a part of a StandardVideoController's
// overlay, told about the player's state.
package com.dueeeke.videoplayer.controller;

import android.view.View;

import com.dueeeke.videocontroller.StandardVideoController;

public interface IControlComponent {

    /** The view added to the controller's overlay. */
    View getView();

    default void attach(StandardVideoController controller) {
    }

    /** The controls are shown or hidden (a tap on the video toggles them). */
    default void onVisibilityChanged(boolean visible) {
    }

    /** One of VideoView's STATE_ values. */
    default void onPlayStateChanged(int playState) {
    }

    /** VideoView.PLAYER_NORMAL or VideoView.PLAYER_FULL_SCREEN. */
    default void onPlayerStateChanged(int playerState) {
    }

    /** Called every second while the controls are shown; both in ms. */
    default void setProgress(long duration, long position) {
    }
}
