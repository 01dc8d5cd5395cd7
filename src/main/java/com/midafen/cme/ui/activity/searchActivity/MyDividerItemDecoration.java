/*
 * Wraps the theme divider that DividerItemDecoration loads in an InsetDrawable with only a left
 * inset, the margin converted from dp to pixels.
 */
package com.midafen.cme.ui.activity.searchActivity;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;

import androidx.recyclerview.widget.DividerItemDecoration;

/**
 * The list divider of the theme, indented at the start by margin dp.
 */
public class MyDividerItemDecoration extends DividerItemDecoration {

    public MyDividerItemDecoration(Context context, int orientation, int margin) {
        super(context, orientation);
        Drawable divider = getDrawable();
        if (divider != null) {
            // At density 2.0, a margin of 16 gives 32 px.
            int inset = Math.round(margin * context.getResources().getDisplayMetrics().density);
            setDrawable(new InsetDrawable(divider, inset, 0, 0, 0));
        }
    }
}
