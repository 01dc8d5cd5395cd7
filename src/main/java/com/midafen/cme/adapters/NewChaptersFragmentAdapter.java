/*
 * Pages through a module's chapters and creates one fragment per chapter on demand. getItem packs
 * the chapter's id, title, review flag, progress and position, plus the module id and a certifier
 * string, into a Bundle. It then returns a video fragment for chapter type 1 and a PDF fragment
 * for any other type.
 */
package com.midafen.cme.adapters;

import android.os.Bundle;
import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.midafen.cme.model.CurrentProgressData.CurrentProgressData;
import com.midafen.cme.ui.activity.revampedModuleList.model.moduleDetailsModel.UserChapterDetail;
import com.midafen.cme.ui.fragment.chapter.pdf.ChapterPdfFragment;
import com.midafen.cme.ui.fragment.chapter.video.ChapterVideoFragment;

import java.util.List;

public class NewChaptersFragmentAdapter extends FragmentPagerAdapter
{
    private static final String TAG = "ChaptersFragmentAdapter";
    List<UserChapterDetail> chaptersList;
    CurrentProgressData mProgressData;

    private int mModuleId, mCurrentModulePos;
    private String certifiers;

    public NewChaptersFragmentAdapter(FragmentManager fm, List<UserChapterDetail> chapters, int moduleId, String certifiers)
    {
        super(fm);
        this.chaptersList = chapters;
        mModuleId = moduleId;
        this.certifiers = certifiers;
    }

    @Override
    public Fragment getItem(int position)
    {
        // FragmentPagerAdapter calls this only when it has no stored fragment for the position. A
        // page's arguments are therefore fixed when it is first made, and later changes to the
        // chapter list do not reach an existing page.
        Bundle args = new Bundle();
        Log.d(TAG, "getItem: " + chaptersList.size());
        args.putInt("chapterId", chaptersList.get(position).getId());
        args.putString("chapterName", chaptersList.get(position).getTitle());
        // A null certifiers value is replaced with the literal "certifiers", so the receiving
        // fragment always finds a non-null string under this key.
        args.putString("certifier", certifiers != null ? certifiers : "certifiers");
        args.putBoolean("isReviewed", chaptersList.get(position).getIsChapterReviewed());
        args.putInt("chapterPosition", position);
        args.putInt("moduleId", mModuleId);
        args.putInt("progress", chaptersList.get(position).getProgress());

        // Type 1 selects the video fragment; every other value, including unexpected ones, falls
        // through to the PDF fragment.
        if (chaptersList.get(position).getChapterType() == 1)
        {
            ChapterVideoFragment video_fragment = new ChapterVideoFragment();
            video_fragment.setArguments(args);
            return video_fragment;
        }
        else
        {
            ChapterPdfFragment pdf_fragment = new ChapterPdfFragment();
            pdf_fragment.setArguments(args);
            return pdf_fragment;
        }

    }

    @Override
    public int getCount()
    {
        return chaptersList.size();
    }
}
