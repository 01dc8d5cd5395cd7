// Stand-in for MPAndroidChart (not served here): the settings shared by the x and y axes. A null
// minimum or maximum follows the data.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import java.text.DecimalFormat;

public class AxisBase {

    private static final DecimalFormat DEFAULT_FORMAT = new DecimalFormat("0.#");

    private Float axisMinimum;
    private Float axisMaximum;
    private boolean drawGridLines = true;
    private float granularity;
    private float textSize = 10f;
    private boolean enabled = true;
    private IAxisValueFormatter valueFormatter = (value, axis) -> DEFAULT_FORMAT.format(value);

    public Float getAxisMinimum() {
        return axisMinimum;
    }

    public void setAxisMinimum(float axisMinimum) {
        this.axisMinimum = axisMinimum;
    }

    public Float getAxisMaximum() {
        return axisMaximum;
    }

    public void setAxisMaximum(float axisMaximum) {
        this.axisMaximum = axisMaximum;
    }

    public boolean isDrawGridLinesEnabled() {
        return drawGridLines;
    }

    public void setDrawGridLines(boolean drawGridLines) {
        this.drawGridLines = drawGridLines;
    }

    /** The smallest step between two labels; 0 leaves the step to the chart. */
    public float getGranularity() {
        return granularity;
    }

    public void setGranularity(float granularity) {
        this.granularity = granularity;
    }

    /** In dp. */
    public float getTextSize() {
        return textSize;
    }

    public void setTextSize(float textSize) {
        this.textSize = textSize;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public IAxisValueFormatter getValueFormatter() {
        return valueFormatter;
    }

    public void setValueFormatter(IAxisValueFormatter valueFormatter) {
        this.valueFormatter = valueFormatter;
    }

    /** Limit lines are never added here, so there are none to remove. */
    public void removeAllLimitLines() {
    }
}
