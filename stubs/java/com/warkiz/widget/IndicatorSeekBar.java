// Stand-in for the IndicatorSeekBar library (not served here): an android.widget.SeekBar over a
// range from min to max, in tickCount - 1 equal steps when tickCount is above 1, with a label
// above it that shows the value.
package com.warkiz.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

/**
 * Built as a LinearLayout around a platform SeekBar and a TextView, whereas the library's
 * IndicatorSeekBar is a single View that draws itself.
 */
public class IndicatorSeekBar extends LinearLayout {

    private final SeekBar bar;
    private final TextView indicator;
    private float min = 0;
    private float max = 100;
    private int steps = 100;
    private String indicatorTextFormat = "${PROGRESS}";
    private boolean onlyThumbDraggable;
    private OnSeekChangeListener listener;

    public IndicatorSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        indicator = new TextView(context);
        indicator.setGravity(Gravity.CENTER);
        indicator.setVisibility(GONE);
        // The label stays centred above the bar instead of following the thumb, as it does in the
        // library.
        addView(indicator, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL));
        bar = new SeekBar(context);
        addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        bar.setMax(steps);
        bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                showValue();
                if (listener != null) {
                    // The SeekParams passed here carries no progress or fromUser values, unlike
                    // the library, which fills them in.
                    listener.onSeeking(new SeekParams());
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                if (listener != null) {
                    listener.onStartTrackingTouch(IndicatorSeekBar.this);
                }
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (listener != null) {
                    listener.onStopTrackingTouch(IndicatorSeekBar.this);
                }
            }
        });
        // A touch that does not start on the thumb is ignored when only the thumb may be dragged.
        bar.setOnTouchListener((v, event) -> {
            if (!onlyThumbDraggable || event.getActionMasked() != MotionEvent.ACTION_DOWN) {
                return false;
            }
            float x = event.getX() - bar.getPaddingLeft() + bar.getThumbOffset();
            return x < bar.getThumb().getBounds().left || x > bar.getThumb().getBounds().right;
        });
        showValue();
    }

    private IndicatorSeekBar(Builder builder) {
        this(builder.context, null);
        min = builder.min;
        max = builder.max;
        // Without tickCount the bar moves in whole steps, one per unit (0 to 100 gives 100 steps),
        // where the library lets the thumb slide freely.
        steps = builder.tickCount > 1 ? builder.tickCount - 1 : Math.max(1, Math.round(max - min));
        bar.setMax(steps);
        onlyThumbDraggable = builder.onlyThumbDraggable;
        if (builder.indicatorType != 0) {
            GradientDrawable background = new GradientDrawable();
            background.setColor(builder.indicatorColor);
            background.setCornerRadius(dp(4));
            indicator.setBackground(background);
            indicator.setTextColor(builder.indicatorTextColor);
            indicator.setTextSize(TypedValue.COMPLEX_UNIT_SP, builder.indicatorTextSize);
            indicator.setPadding(dp(6), dp(2), dp(6), dp(2));
            // The label shows from the start, while the library shows it only during a drag unless
            // the bar is attached to an IndicatorStayLayout.
            indicator.setVisibility(VISIBLE);
        }
        GradientDrawable thumb = new GradientDrawable();
        thumb.setShape(GradientDrawable.OVAL);
        thumb.setColor(builder.thumbColor);
        thumb.setSize(dp(builder.thumbSize), dp(builder.thumbSize));
        bar.setThumb(thumb);
        bar.setProgressTintList(ColorStateList.valueOf(builder.trackProgressColor));
        bar.setProgressBackgroundTintList(ColorStateList.valueOf(builder.trackBackgroundColor));
        showValue();
    }

    public static Builder with(Context context) {
        return new Builder(context);
    }

    /** The value at the thumb, rounded to a whole number. */
    public int getProgress() {
        return Math.round(min + bar.getProgress() * (max - min) / steps);
    }

    public void setProgress(int value) {
        bar.setProgress(Math.round((value - min) * steps / (max - min)));
        showValue();
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        bar.setEnabled(enabled);
    }

    /** "${PROGRESS}" in the format stands for the value. */
    public void setIndicatorTextFormat(String format) {
        indicatorTextFormat = format;
        showValue();
    }

    public void setOnSeekChangeListener(OnSeekChangeListener listener) {
        this.listener = listener;
    }

    private void showValue() {
        // Only ${PROGRESS} is replaced, and the library's ${TICK_TEXT} stays as written.
        indicator.setText(indicatorTextFormat.replace("${PROGRESS}", String.valueOf(getProgress())));
    }

    private int dp(float value) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics()));
    }

    public static class Builder {
        private final Context context;
        private float min = 0;
        private float max = 100;
        private int tickCount;
        private int indicatorType;
        private int indicatorColor;
        private int indicatorTextColor;
        private int indicatorTextSize = 14;
        private int thumbColor;
        private int thumbSize = 14;
        private int trackProgressColor;
        private int trackBackgroundColor;
        private boolean onlyThumbDraggable;

        private Builder(Context context) {
            this.context = context;
        }

        public Builder max(float max) {
            this.max = max;
            return this;
        }

        public Builder min(float min) {
            this.min = min;
            return this;
        }

        public Builder tickCount(int tickCount) {
            this.tickCount = tickCount;
            return this;
        }

        /** The bar draws no tick marks, the look of type 0 that the only caller asks for. */
        public Builder showTickMarksType(int type) {
            return this;
        }

        /** The bar draws no tick texts, which is what the only caller asks for. */
        public Builder showTickTexts(boolean show) {
            return this;
        }

        /** 0 shows no indicator; any other type shows it as a rounded label. */
        public Builder showIndicatorType(int type) {
            indicatorType = type;
            return this;
        }

        public Builder indicatorColor(int color) {
            indicatorColor = color;
            return this;
        }

        public Builder indicatorTextColor(int color) {
            indicatorTextColor = color;
            return this;
        }

        /** In sp. */
        public Builder indicatorTextSize(int size) {
            indicatorTextSize = size;
            return this;
        }

        public Builder thumbColor(int color) {
            thumbColor = color;
            return this;
        }

        /** In dp. */
        public Builder thumbSize(int size) {
            thumbSize = size;
            return this;
        }

        public Builder trackProgressColor(int color) {
            trackProgressColor = color;
            return this;
        }

        /** The track keeps SeekBar's own thickness. */
        public Builder trackProgressSize(int size) {
            return this;
        }

        public Builder trackBackgroundColor(int color) {
            trackBackgroundColor = color;
            return this;
        }

        /** The track keeps SeekBar's own thickness. */
        public Builder trackBackgroundSize(int size) {
            return this;
        }

        public Builder onlyThumbDraggable(boolean onlyThumbDraggable) {
            this.onlyThumbDraggable = onlyThumbDraggable;
            return this;
        }

        public IndicatorSeekBar build() {
            return new IndicatorSeekBar(this);
        }
    }
}
