// Stand-in for the CardStackView library (not served here): how CardStackView.swipe() moves the
// top card away.
package com.yuyakaido.android.cardstackview;

import android.view.animation.AccelerateInterpolator;
import android.view.animation.Interpolator;

public class SwipeAnimationSetting {

    private final Direction direction;
    private final int duration;
    private final Interpolator interpolator;

    private SwipeAnimationSetting(Builder builder) {
        direction = builder.direction;
        duration = builder.duration;
        interpolator = builder.interpolator;
    }

    Direction getDirection() {
        return direction;
    }

    int getDuration() {
        return duration;
    }

    Interpolator getInterpolator() {
        return interpolator;
    }

    public static class Builder {
        private Direction direction = Direction.Right;
        /**
         * The default length here is Duration.Slow (500 ms); the library's own builder defaults to
         * Duration.Normal.
         */
        private int duration = Duration.Slow.duration;
        private Interpolator interpolator = new AccelerateInterpolator();

        public Builder setDirection(Direction direction) {
            this.direction = direction;
            return this;
        }

        public Builder setDuration(int duration) {
            this.duration = duration;
            return this;
        }

        public Builder setInterpolator(Interpolator interpolator) {
            this.interpolator = interpolator;
            return this;
        }

        public SwipeAnimationSetting build() {
            return new SwipeAnimationSetting(this);
        }
    }
}
