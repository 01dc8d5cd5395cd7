/*
 * Drives the text from a ValueAnimator of ints. Each animation frame writes the current value as
 * text, and the start and end of the animation are reported to an optional listener with the value
 * at that moment.
 */
package com.midafen.cme.ui.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Shows a whole number that counts from one value to another over the animation duration. The
 * listener may be set after countAnimation has started: it is read when the animation ends.
 */
public class CountAnimationTextView extends AppCompatTextView {

    private final ValueAnimator countAnimator = new ValueAnimator();
    private CountAnimationListener countAnimationListener;

    public CountAnimationTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // getAnimatedValue is an Integer because setIntValues is used, so String.valueOf prints it
        // without decimals.
        countAnimator.addUpdateListener(animation -> setText(String.valueOf(animation.getAnimatedValue())));
        countAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                if (countAnimationListener != null) {
                    countAnimationListener.onAnimationStart(countAnimator.getAnimatedValue());
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (countAnimationListener != null) {
                    countAnimationListener.onAnimationEnd(countAnimator.getAnimatedValue());
                }
            }
        });
    }

    /**
     * Returns this so the duration can be chained before countAnimation.
     */
    public CountAnimationTextView setAnimationDuration(long duration) {
        countAnimator.setDuration(duration);
        return this;
    }

    public void countAnimation(int fromValue, int toValue) {
        // Cancelling first stops any count in progress. When one is running, cancel also triggers
        // onAnimationEnd, so the listener hears the end of the old count before the new one
        // starts.
        countAnimator.cancel();
        countAnimator.setIntValues(fromValue, toValue);
        countAnimator.start();
    }

    public void setCountAnimationListener(CountAnimationListener countAnimationListener) {
        this.countAnimationListener = countAnimationListener;
    }

    public interface CountAnimationListener {
        void onAnimationStart(Object animatedValue);

        void onAnimationEnd(Object animatedValue);
    }
}
