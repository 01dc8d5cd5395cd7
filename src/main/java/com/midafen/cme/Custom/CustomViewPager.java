/*
 * Lets the pager's own touch handling be switched on or off by one flag. While it is off, touches
 * pass through to child views and the pager stays on its current page.
 */
package com.midafen.cme.Custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager that ignores swipes until setPagingEnabled(true); setCurrentItem still moves it.
 */
public class CustomViewPager extends ViewPager {

    /**
     * False by default, so a newly inflated pager does not swipe.
     */
    private boolean pagingEnabled;

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPagingEnabled(boolean pagingEnabled) {
        this.pagingEnabled = pagingEnabled;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // The && short-circuits, so super is never called while paging is off and the pager never
        // starts tracking a drag; returning false leaves the touch to children.
        return pagingEnabled && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return pagingEnabled && super.onTouchEvent(ev);
    }
}
