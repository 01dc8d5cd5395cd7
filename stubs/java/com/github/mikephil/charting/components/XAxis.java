// Stand-in for MPAndroidChart (not served here): the x axis, its labels drawn below the chart.
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {

    private float labelRotationAngle;

    /** The labels are always drawn below the chart, the only position there is here. */
    public void setPosition(XAxisPosition position) {
    }

    public float getLabelRotationAngle() {
        return labelRotationAngle;
    }

    public void setLabelRotationAngle(float labelRotationAngle) {
        this.labelRotationAngle = labelRotationAngle;
    }

    public enum XAxisPosition {
        BOTTOM
    }
}
