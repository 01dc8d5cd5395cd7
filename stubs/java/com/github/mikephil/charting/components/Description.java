// Stand-in for MPAndroidChart (not served here): a chart's description text, which LineChart
// does not draw.
package com.github.mikephil.charting.components;

public class Description {

    public void setText(String text) {
    }
}
