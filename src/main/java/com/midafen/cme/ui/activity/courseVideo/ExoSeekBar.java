package com.midafen.cme.ui.activity.courseVideo;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.exoplayer2.ui.DefaultTimeBar;

/**
 * The time bar of the course video controls (id exo_progress in course_video_controls).
 */
public class ExoSeekBar extends DefaultTimeBar {

    public ExoSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
