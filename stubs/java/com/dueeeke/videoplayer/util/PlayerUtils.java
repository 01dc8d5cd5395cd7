// Stand-in for the DKPlayer library (not served here): its unit helper.
package com.dueeeke.videoplayer.util;

import android.content.Context;
import android.util.TypedValue;

public class PlayerUtils {

    public static int dp2px(Context context, float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }
}
