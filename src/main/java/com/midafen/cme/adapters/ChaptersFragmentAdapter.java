/*
 * Supplies one pager page per chapter, each a new video or PDF fragment. The module position,
 * module id, certifier text and shared progress data are given once at construction. getItem
 * copies them into the arguments bundle of every page, along with the chapter's id, name, review
 * flag and pager position. getCount sizes the pager from the same chapter list, so that list sets
 * both how many pages there are and their order.
 */
package com.midafen.cme.adapters;

import android.os.Bundle;
import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.midafen.cme.model.CurrentProgressData.CurrentProgressData;
import com.midafen.cme.model.WeekDetails.Chapter;
import com.midafen.cme.ui.fragment.chapter.pdf.ChapterPdfFragment;
import com.midafen.cme.ui.fragment.chapter.video.ChapterVideoFragment;

import java.util.ArrayList;

public class ChaptersFragmentAdapter extends FragmentPagerAdapter {
    ArrayList<Chapter> chaptersList;
    CurrentProgressData mProgressData;
    private int mCurrentModulePos;
    private int mModuleId;
    private String certifiers;
    private static final String TAG = "ChaptersFragmentAdapter";
    public ChaptersFragmentAdapter(FragmentManager fm, ArrayList<Chapter> chaptersList, CurrentProgressData data, int currentModulePos, int moduleId,String certifiers) {
        super(fm);
        this.chaptersList = chaptersList;
        this.mProgressData = data;
        this.mCurrentModulePos = currentModulePos;
        this.mModuleId = moduleId;
        this.certifiers = certifiers;
    }

    @Override
    public Fragment getItem(int position) {
        Bundle bundle = new Bundle();
        Log.d(TAG, "getItem: " + chaptersList.size());
        bundle.putInt("chapterId", chaptersList.get(position).getId());
        bundle.putString("chapterName", chaptersList.get(position).getName());
        // A null certifier string is passed on as the literal "certifiers", so the fragment always
        // receives a non-null value under the "certifier" key.
        String certificate = certifiers==null?"certifiers":certifiers;
        bundle.putString("certifier",certificate);
        bundle.putSerializable("progressData", this.mProgressData);
        bundle.putBoolean("isReviewed",chaptersList.get(position).isChapterReviewed());
        bundle.putInt("chapterPosition",position);
        bundle.putInt("currentModulePos",this.mCurrentModulePos);
        bundle.putInt("moduleId",this.mModuleId);
        // Only a chapter type equal to 1 produces a video page; a null type or any other value
        // falls back to the PDF fragment, with the same bundle in both cases.
        if(chaptersList.get(position).getChapterType()!=null && chaptersList.get(position).getChapterType().equals(1)){
            ChapterVideoFragment fragment = new ChapterVideoFragment();
            fragment.setArguments(bundle);
            return fragment;
        }else{
            ChapterPdfFragment fragment = new ChapterPdfFragment();
            fragment.setArguments(bundle);
            return fragment;
        }
    }

    @Override
    public int getCount() {
        return chaptersList.size();
    }

}
