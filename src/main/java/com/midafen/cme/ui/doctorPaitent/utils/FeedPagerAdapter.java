/*
 * Supplies fragments to a three-tab pager. The posts and comments tabs each get a count from the
 * array passed in, and the third tab shows followers.
 */
package com.midafen.cme.ui.doctorPaitent.utils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.midafen.cme.ui.doctorPaitent.fragment.CommentsListFragment;
import com.midafen.cme.ui.doctorPaitent.fragment.FollowersListFragment;
import com.midafen.cme.ui.doctorPaitent.fragment.PostListFragment;

public  class FeedPagerAdapter extends FragmentStatePagerAdapter {
    long[] countArray;

    public FeedPagerAdapter(FragmentManager fm,
                            int behavior, long[] values) {
        super(fm, behavior);
        this.countArray = values;
    }

    /**
     * Reads only countArray[0] and countArray[1], so the array needs at least two entries. The
     * null branch is not reached in normal use because getCount limits positions to 0, 1 and 2.
     */
    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return PostListFragment.newInstance(countArray[position]);
            case 1:
                return CommentsListFragment.newInstance(countArray[position]);
            case 2:
                return new FollowersListFragment();
            default:
                return null;
        }
    }

    @Override
    public int getCount() {
        return 3;
    }
}
