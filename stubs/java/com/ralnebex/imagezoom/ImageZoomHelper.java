// Stand-in for the ImageZoom library (not served here): lets a view be zoomed by pinching it; the
// view springs back to its size when the fingers are lifted.
package com.ralnebex.imagezoom;

import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

public class ImageZoomHelper {

    public static void setViewZoomable(View view) {
        ScaleGestureDetector detector = new ScaleGestureDetector(view.getContext(),
                new ScaleGestureDetector.SimpleOnScaleGestureListener() {
                    @Override
                    public boolean onScale(ScaleGestureDetector detector) {
                        float scale = Math.max(1f, view.getScaleX() * detector.getScaleFactor());
                        view.setScaleX(scale);
                        view.setScaleY(scale);
                        return true;
                    }
                });
        view.setOnTouchListener((v, event) -> {
            detector.onTouchEvent(event);
            if (event.getPointerCount() > 1) {
                v.getParent().requestDisallowInterceptTouchEvent(true);
            }
            int action = event.getActionMasked();
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                v.animate().scaleX(1f).scaleY(1f);
            }
            return true;
        });
    }
}
