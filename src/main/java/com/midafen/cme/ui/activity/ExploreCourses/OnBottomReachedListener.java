/*
 * Single-method callback that receives an int position through onBottomReached.
 */
package com.midafen.cme.ui.activity.ExploreCourses;

public interface OnBottomReachedListener {
    void onBottomReached(int position);
}
