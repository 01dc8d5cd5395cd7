/*
 * Supplies three walkthrough pages, each a new WalkThroughFragment given its page index through
 * the "screenNumber" argument.
 */
package com.midafen.cme.adapters;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.midafen.cme.ui.fragment.walkThrough.WalkThroughFragment;

public class WalkThroughAdapter extends FragmentStatePagerAdapter {


    public WalkThroughAdapter(@NonNull FragmentManager fm) {
        super(fm);
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // FragmentStatePagerAdapter can destroy off-screen pages and call this again later. The
        // index therefore travels in the arguments, which survive fragment recreation.
        Fragment walkThroughFragment = new WalkThroughFragment();
        Bundle bundle = new Bundle();

        bundle.putInt("screenNumber", position);
        walkThroughFragment.setArguments(bundle);
        return walkThroughFragment;
    }

    @Override
    public int getCount() {
        return 3;
    }
}
