// Stand-in for the CardStackView library (not served here): a RecyclerView whose top card leaves
// through swipe() or, when the layout manager allows it, a finger drag.
package com.yuyakaido.android.cardstackview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.recyclerview.widget.RecyclerView;

public class CardStackView extends RecyclerView {

    private final int touchSlop;
    private float downX, downY;
    private boolean dragging;

    public CardStackView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public void setAdapter(Adapter adapter) {
        if (getLayoutManager() instanceof CardStackLayoutManager) {
            ((CardStackLayoutManager) getLayoutManager()).reset();
        }
        super.setAdapter(adapter);
    }

    public void swipe() {
        if (getLayoutManager() instanceof CardStackLayoutManager) {
            ((CardStackLayoutManager) getLayoutManager()).swipe();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return track(event) || super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return track(event) || super.onTouchEvent(event);
    }

    /**
     * Follows a finger on the top card. Returns true once the finger has moved past the touch
     * slop, from then on the card follows it until it is lifted.
     */
    private boolean track(MotionEvent event) {
        if (!(getLayoutManager() instanceof CardStackLayoutManager)) {
            return false;
        }
        CardStackLayoutManager manager = (CardStackLayoutManager) getLayoutManager();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                dragging = false;
                return false;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getX() - downX;
                float dy = event.getY() - downY;
                if (!dragging && manager.canDrag() && Math.hypot(dx, dy) > touchSlop) {
                    dragging = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (dragging) {
                    manager.drag(dx, dy);
                }
                return dragging;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    manager.release();
                    return true;
                }
                return false;
            default:
                return dragging;
        }
    }
}
