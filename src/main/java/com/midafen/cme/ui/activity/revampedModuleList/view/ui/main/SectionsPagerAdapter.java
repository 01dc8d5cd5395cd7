/*
 * Pager adapter that creates one LessonDetailsFragment per lesson. Each page gets its lesson, the
 * full shared quiz list, the module, the certificate URL, its index and the lesson count.
 * FragmentStatePagerAdapter may destroy off-screen pages and keep only their saved state, so each
 * page rebuilds itself from the arguments set in newInstance.
 */
package com.midafen.cme.ui.activity.revampedModuleList.view.ui.main;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.midafen.cme.ui.activity.revampedModuleList.model.moduleDetailsModel.LessonDetail;
import com.midafen.cme.ui.activity.revampedModuleList.model.moduleDetailsModel.QuizDetail;

import java.util.List;

/**
 * A [FragmentStatePagerAdapter] that returns a fragment corresponding to
 * one of the lessons.
 */
public class SectionsPagerAdapter extends FragmentStatePagerAdapter {

    private final Context mContext;
    List<LessonDetail> userLessonDetails;
    com.midafen.cme.ui.activity.revampedModuleList.model.Module currentModule;
    String cmeCertificateURL;
    List<QuizDetail> quizDetails;

    public SectionsPagerAdapter(Context context, FragmentManager fm, List<LessonDetail> userLessonDetails, List<QuizDetail> quizDetails, com.midafen.cme.ui.activity.revampedModuleList.model.Module currentModule, String cmeCertificateURL) {
        super(fm);
        mContext = context;
        this.userLessonDetails = userLessonDetails;
        this.currentModule = currentModule;
        this.cmeCertificateURL = cmeCertificateURL;
        this.quizDetails = quizDetails;
    }

    @Override
    public Fragment getItem(int position) {
        // getItem is called to instantiate the fragment for the given page.
        return LessonDetailsFragment.newInstance(position,userLessonDetails.get(position),quizDetails,currentModule,cmeCertificateURL,userLessonDetails.size());
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles are one-based: position 0 gives "Lesson 1".
        return "Lesson "+(position+1);
    }

    @Override
    public int getCount() {
        // A null lesson list counts as zero pages, so the pager requests no pages and getItem
        // never reads the list.
        return userLessonDetails!=null?userLessonDetails.size():0;
    }
}
