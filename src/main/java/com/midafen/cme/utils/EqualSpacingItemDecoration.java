package com.midafen.cme.utils;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Gives every item the same spacing on all sides, without doubling it between neighbours:
 * items after the first get no leading gap. displayMode 0 is a horizontal list, any other value a
 * vertical one.
 */
public class EqualSpacingItemDecoration extends RecyclerView.ItemDecoration {

    private static final int HORIZONTAL = 0;

    private final int spacing;
    private final int displayMode;

    public EqualSpacingItemDecoration(int spacing, int displayMode) {
        this.spacing = spacing;
        this.displayMode = displayMode;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        if (displayMode == HORIZONTAL) {
            outRect.left = position == 0 ? spacing : 0;
            outRect.right = spacing;
            outRect.top = spacing;
            outRect.bottom = spacing;
        } else {
            outRect.left = spacing;
            outRect.right = spacing;
            outRect.top = position == 0 ? spacing : 0;
            outRect.bottom = spacing;
        }
    }
}
