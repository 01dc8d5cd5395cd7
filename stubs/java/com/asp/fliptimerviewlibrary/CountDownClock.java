// Stand-in for the FlipTimerView library (not served here): a text view that counts down to zero
// as days:hours:minutes:seconds and tells its listener when the end is near and when it is reached.
package com.asp.fliptimerviewlibrary;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * Shows the remaining time as plain text, with no flip animation, unlike the FlipTimerView
 * library, whose clock turns animated digit cards.
 */
public class CountDownClock extends TextView {

    /** countdownAboutToFinish is called once, when this much time is left. */
    private static final long ABOUT_TO_FINISH_MILLIS = 10000;

    private CountDownTimer timer;
    private CountdownCallBack countdownListener;

    public CountDownClock(Context context, AttributeSet attrs) {
        super(context, attrs);
        show(0);
    }

    public void startCountDown(long millisecondsLeft) {
        if (timer != null) {
            timer.cancel();
        }
        timer = new CountDownTimer(millisecondsLeft, 1000) {
            private boolean aboutToFinishTold;

            @Override
            public void onTick(long millisUntilFinished) {
                show(millisUntilFinished);
                if (!aboutToFinishTold && millisUntilFinished <= ABOUT_TO_FINISH_MILLIS && countdownListener != null) {
                    aboutToFinishTold = true;
                    countdownListener.countdownAboutToFinish();
                }
            }

            @Override
            public void onFinish() {
                show(0);
                if (countdownListener != null) {
                    countdownListener.countdownFinished();
                }
            }
        }.start();
    }

    public void resetCountdownTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        show(0);
    }

    public void setCountdownListener(CountdownCallBack countdownListener) {
        this.countdownListener = countdownListener;
    }

    private void show(long millis) {
        setText(String.format(Locale.getDefault(), "%02d:%02d:%02d:%02d", TimeUnit.MILLISECONDS.toDays(millis),
                TimeUnit.MILLISECONDS.toHours(millis) % 24, TimeUnit.MILLISECONDS.toMinutes(millis) % 60,
                TimeUnit.MILLISECONDS.toSeconds(millis) % 60));
    }

    public interface CountdownCallBack {
        void countdownFinished();

        void countdownAboutToFinish();
    }
}
