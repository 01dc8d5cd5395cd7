/*
 * Supplies a caller-owned fragment list to a ViewPager and resumes only the visible page; the list
 * is read live, so adding to it and then calling notifyDataSetChanged adds pages.
 */
package com.midafen.cme.ui.activity.feeds

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

import java.util.ArrayList

class FeedPagerAdapter(fm: FragmentManager,private val feedList: ArrayList<Fragment>) : FragmentStatePagerAdapter(fm,BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    override fun getItem(position: Int): Fragment {
        // Returns the stored fragment instance rather than creating one.
        return feedList[position]
    }

    override fun getCount(): Int {
        return feedList.size
    }

    // Always recreate pages so list changes are reflected after notifyDataSetChanged
    override fun getItemPosition(`object`: Any): Int {
        return POSITION_NONE
    }
}
