// Stand-in for MPAndroidChart (not served here): the legend, drawn centred below the chart with a
// circle in each line's colour before its label.
package com.github.mikephil.charting.components;

public class Legend {

    /** The legend is always drawn centred below the chart, the only position there is here. */
    public void setPosition(LegendPosition position) {
    }

    /** Each label is marked with a circle, the only form there is here. */
    public void setForm(LegendForm form) {
    }

    public enum LegendPosition {
        BELOW_CHART_CENTER
    }

    public enum LegendForm {
        CIRCLE
    }
}
