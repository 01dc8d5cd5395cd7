// Stand-in for MPAndroidChart (not served here): the easing curves of chart animations.
package com.github.mikephil.charting.animation;

import android.animation.TimeInterpolator;

public class Easing {

    public enum EasingOption implements TimeInterpolator {
        /** Starts and ends slowly, following t^4 towards the middle from either end. */
        EaseInOutQuart {
            @Override
            public float getInterpolation(float t) {
                return t < 0.5f ? 8 * t * t * t * t : 1 - 8 * (1 - t) * (1 - t) * (1 - t) * (1 - t);
            }
        }
    }
}
