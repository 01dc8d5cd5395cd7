/*
 * Fades, shrinks and shifts ViewPager pages as they scroll: transformPage receives each page's
 * position, where 0 is centred and ±1 is one full page away, hides pages beyond ±1 with zero
 * alpha, and scales, nudges and fades those within.
 */
package com.midafen.cme.utils;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class ZoomOutPageTransformer implements ViewPager.PageTransformer {
    private static final float MIN_SCALE = 0.85f;
    private static final float MIN_ALPHA = 0.5f;
    @Override
    public void transformPage(View page, float position) {
        int pageWidth = page.getWidth();
        int pageHeight = page.getHeight();
        if (position < -1) { // [-Infinity,-1)
            page.setAlpha(0);
        } else if (position <= 1) { // [-1,1]
            float scaleFactor = Math.max(MIN_SCALE, 1 - Math.abs(position));
            float vertMargin = pageHeight * (1 - scaleFactor) / 2;
            float horzMargin = pageWidth * (1 - scaleFactor) / 2;
            if (position < 0) {
                page.setTranslationX(horzMargin - vertMargin / 2);
            } else {
                page.setTranslationX(-horzMargin+vertMargin / 2);
            }
            page.setScaleX(scaleFactor);
            page.setScaleY(scaleFactor);
            // Alpha rises linearly with scale from 0.5 to 1; at position 0.1, scale 0.9 gives 0.5
            // + (0.05 / 0.15) × 0.5 ≈ 0.667, and from |position| 0.15 on both stay at their
            // minimums.
            page.setAlpha(MIN_ALPHA + (scaleFactor - MIN_SCALE) / (1 - MIN_SCALE) * (1 - MIN_ALPHA));
        } else { // (1,+Infinity]
            page.setAlpha(0);
        }
    }
}
