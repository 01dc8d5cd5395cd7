/*
 * Supplies the fragments for a poll's pager: an instruction page first, then one PollQuesFragment
 * per question. Each fragment gets its data in an argument Bundle.
 */
package com.midafen.cme.ui.activity.polls;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.midafen.cme.model.survey.PollQuesDetail;
import com.midafen.cme.ui.fragment.pollQues.PollInstructionFragment;
import com.midafen.cme.ui.fragment.pollQues.PollQuesFragment;

import java.util.ArrayList;

public class PollPagerAdapter extends FragmentPagerAdapter {

    private String pollName;
    private int points;
    private int pollPoints;
    private int modulePos;
    private boolean isModuleCompleted;

    ArrayList<PollQuesDetail> pollQuesList;
    /**
     * In the argument order, pollPoints comes before points; pollPoints and modulePos are the
     * values that fill the instruction texts.
     */
    public PollPagerAdapter(FragmentManager fm,String pollName, ArrayList<PollQuesDetail> pollQuesList, int pollPoints, int points ,int modulePos,boolean isModuleCompleted) {
        super(fm);
        this.pollName = pollName;
        this.pollQuesList = pollQuesList;
        this.points  = points;
        this.pollPoints = pollPoints;
        this.modulePos = modulePos;
        this.isModuleCompleted = isModuleCompleted;
    }

    /**
     * Under FragmentPagerAdapter this runs only when the FragmentManager holds no fragment for a
     * position, so changing these fields later doesn't alter pages already created.
     */
    @Override
    public Fragment getItem(int position) {

        // the first page holds the instructions, the rest one question each
        if (position==0){
            Bundle bundle = new Bundle();
            bundle.putString("title",pollName);
            // For modulePos 2 and pollPoints 50 this reads "Complete Module 2 to earn 50 points!".
            bundle.putString("sub_title",String.format("Complete Module %d to earn %d points!",modulePos,pollPoints));
            bundle.putString("instruction1",String.format("You will be awarded %d points for this module",pollPoints));
            PollInstructionFragment frag =  new PollInstructionFragment();
            frag.setArguments(bundle);
            return frag;
        }
        Bundle bundle = new Bundle();
        bundle.putString("pollName",pollName);
        // Page p shows question p-1 because page 0 is the instruction page; with three questions,
        // page 3 shows index 2.
        bundle.putParcelable("pollQuesDetail", pollQuesList.get(position - 1));
        PollQuesFragment pollQuesFragment = new PollQuesFragment();
        pollQuesFragment.setArguments(bundle);
        return pollQuesFragment;
    }

    @Override
    public int getCount() {
        // One page more than there are questions: three questions give four pages, and an empty
        // list still gives the instruction page.
        return pollQuesList.size()+1;
    }
}
