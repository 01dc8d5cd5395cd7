// Stand-in for the CardStackView library (not served here): swipe animation lengths in ms.
package com.yuyakaido.android.cardstackview;

public enum Duration {
    Slow(500);

    public final int duration;

    Duration(int duration) {
        this.duration = duration;
    }
}
