// Stand-in for the DKPlayer library (not served here): shows, in the middle of the video, what a
// drag on it is changing (the position to seek to, the volume or the brightness).
package com.dueeeke.videocontroller.component;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dueeeke.videoplayer.controller.IControlComponent;

public class GestureView extends FrameLayout implements IControlComponent {

    private final TextView text;

    public GestureView(Context context) {
        super(context);
        text = new TextView(context);
        text.setTextColor(0xFFFFFFFF);
        text.setBackgroundColor(0x99000000);
        text.setPadding(32, 16, 32, 16);
        text.setVisibility(GONE);
        addView(text, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    @Override
    public View getView() {
        return this;
    }

    /** Null hides the text. */
    public void show(String value) {
        text.setText(value);
        text.setVisibility(value == null ? GONE : VISIBLE);
    }
}
