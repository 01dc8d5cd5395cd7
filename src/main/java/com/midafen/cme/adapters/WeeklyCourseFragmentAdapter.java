/*
 * Feeds a ViewPager with one WeekInfoFragment per entry of weeksInfoList, packing each week's data
 * and the shared course values into that fragment's argument Bundle. setWeeksInfoList must run
 * before the pager asks for a count or an item, since getCount reads the list with no null check.
 * getItemPosition answers POSITION_NONE for every object, so each notifyDataSetChanged makes the
 * pager drop every fragment and rebuild it with fresh arguments.
 */
package com.midafen.cme.adapters;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.midafen.cme.model.CourseDetails.WeeksInfo;
import com.midafen.cme.model.CurrentProgressData.CurrentProgressData;
import com.midafen.cme.model.WeekDetails.Lesson;
import com.midafen.cme.ui.fragment.weekInfo.WeekInfoFragment;

import java.util.ArrayList;

public class WeeklyCourseFragmentAdapter extends FragmentStatePagerAdapter  {

    private int currentPosition;
    private int moduleId;
    private ArrayList<WeeksInfo> weeksInfoList;
    private String courseName;
    private CurrentProgressData progressData;
    String certificateUrl;
    private boolean isStructured;
    private long baseId = 0;

    public WeeklyCourseFragmentAdapter(FragmentManager fm) {
        super(fm);
    }

    public void setWeeksInfoList(ArrayList<WeeksInfo> weeksInfoList, int currentPosition
            , int moduleId, String courseName, CurrentProgressData progressData, String certificateUrl) {

        this.weeksInfoList=weeksInfoList;
        this.currentPosition=currentPosition;
        this.moduleId=moduleId;
        this.courseName=courseName;
        this.progressData=progressData;
        this.certificateUrl = certificateUrl;
        // baseId is advanced before the change notice. With 5 weeks and currentPosition 2, it
        // grows by 7.
        notifyChangeInPosition(currentPosition);
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        // Both "currentPosition" and "posi" hold this page's index, and "weekInfoSize" holds the
        // total number of weeks.
        WeekInfoFragment weekInfoFragment = new WeekInfoFragment();
        Bundle bundle = new Bundle();
        bundle.putString("weekNumber", weeksInfoList.get(position).getTitle());
        bundle.putInt("weekId",weeksInfoList.get(position).getId());
        bundle.putParcelable("weekInfoObject",weeksInfoList.get(position));
        bundle.putInt("weekInfoSize",weeksInfoList.size());
        bundle.putBoolean("canGoNext",getCanGoNext(position));
        bundle.putInt("currentPosition",position);
        bundle.putInt("moduleId",moduleId);
        bundle.putInt("posi",position);
        bundle.putString("courseName",courseName);
        bundle.putString("certificateUrl",certificateUrl);
        bundle.putSerializable("progressData",progressData);
        weekInfoFragment.setArguments(bundle);
        return weekInfoFragment;
    }


    /**
     * Tells whether the next week has anything to open. It is false on the last page, and false
     * when the following week has no first lesson with chapters and no non-empty quiz list. Only
     * the first lesson of the next week is checked: if that lesson has zero chapters, its second
     * lesson has some and the quiz list is empty, the result is still false.
     */
    private boolean getCanGoNext(int position) {
        if(position==weeksInfoList.size()-1){
            return false;
        }else{
            if((weeksInfoList.get(position+1).getLessons()==null || weeksInfoList.get(position+1).getLessons().size()==0 || weeksInfoList.get(position+1).getLessons().get(0).getChapters()==null || weeksInfoList.get(position+1).getLessons().get(0).getChapters().size()==0 )&&(weeksInfoList.get(position+1).getQuiz()==null || weeksInfoList.get(position+1).getQuiz().size()==0 )){
                return false;
            }else{
                return true;
            }
        }
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles are 1-based, so position 2 shows "Module 3".
        return "Module "+(position+1);
    }


    @Override
    public int getCount() {
        return weeksInfoList.size();
    }

    public void notifyChangeInPosition(int n) {
        baseId += getCount() + n;
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
