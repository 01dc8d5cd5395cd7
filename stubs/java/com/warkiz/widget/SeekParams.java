// Stand-in for the IndicatorSeekBar library (not served here): what a seek bar reports while it
// moves.
package com.warkiz.widget;

public class SeekParams {

    SeekParams() {
    }
}
