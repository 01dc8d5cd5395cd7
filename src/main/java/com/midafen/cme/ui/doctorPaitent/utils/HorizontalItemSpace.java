/*
 * Adds horizontal gaps between RecyclerView items through item offsets, with a second mode that
 * leaves the first and last items without offsets.
 */
package com.midafen.cme.ui.doctorPaitent.utils;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class HorizontalItemSpace extends RecyclerView.ItemDecoration {

    private final int horizontalSpaceWidth;
    private boolean hasRecyclerViewPaddingStartAndEnd;

    public HorizontalItemSpace(int horizontalSpaceWidth, boolean hasRecyclerViewPaddingStartAndEnd) {
        this.horizontalSpaceWidth = horizontalSpaceWidth;
        this.hasRecyclerViewPaddingStartAndEnd = hasRecyclerViewPaddingStartAndEnd;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

        // Without the flag, item 0 gets the width on both sides and every other item on the right
        // only. With a width of 8, each gap and both ends measure 8.
        if(!hasRecyclerViewPaddingStartAndEnd){
            if (parent.getChildAdapterPosition(view) == 0) {
                outRect.left = horizontalSpaceWidth;
            }
            outRect.right = horizontalSpaceWidth;

        }else if(parent.getChildAdapterPosition(view) != 0 && parent.getAdapter() != null &&
        parent.getChildAdapterPosition(view) != parent.getAdapter().getItemCount() -1){
            // With the flag, middle items get the width on both sides and the end items get none.
            // With 4 items and a width of 8, the gaps are 8, 16 and 8. A null adapter gives no
            // offsets.
            outRect.left = horizontalSpaceWidth;
            outRect.right = horizontalSpaceWidth;
        }
    }

}
