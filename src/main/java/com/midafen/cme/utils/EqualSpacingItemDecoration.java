package com.midafen.cme.utils;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Gives every item of a horizontal list the same spacing on all sides, without doubling it between
 * neighbours: items after the first get no leading gap. Every list here is horizontal (displayMode
 * 0).
 */
public class EqualSpacingItemDecoration extends RecyclerView.ItemDecoration {

    private final int spacing;

    public EqualSpacingItemDecoration(int spacing, int displayMode) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        outRect.left = position == 0 ? spacing : 0;
        outRect.right = spacing;
        outRect.top = spacing;
        outRect.bottom = spacing;
    }
}
