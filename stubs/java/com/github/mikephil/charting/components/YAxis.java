// Stand-in for MPAndroidChart (not served here): a y axis, on the left or the right of the chart.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {

    /** No zero line is drawn. */
    public void setDrawZeroLine(boolean drawZeroLine) {
    }
}
