/*
 * Lists the lessons of one week, each row showing a lesson name above its own nested vertical
 * RecyclerView, which a WeekInfoAdapter drives. MyViewHolder is an inner class, so each holder
 * builds its nested adapter from the outer adapter's fields as they stand when the holder is
 * created, handing it a flattened list of every lesson's chapters. onBindViewHolder then points
 * that nested adapter at the bound lesson's chapters and the current progressData. Progress or
 * review changes reach the rows through the updateData overloads, each of which ends with
 * notifyDataSetChanged.
 */
package com.midafen.cme.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.midafen.cme.R;
import com.midafen.cme.model.CourseDetails.Review;
import com.midafen.cme.model.CourseDetails.WeeksInfo;
import com.midafen.cme.model.CurrentProgressData.CurrentProgressData;
import com.midafen.cme.model.WeekDetails.ChapterParent;
import com.midafen.cme.model.WeekDetails.Lesson;

import java.util.ArrayList;

public class WeeklyLessonsAdapter extends RecyclerView.Adapter<WeeklyLessonsAdapter.MyViewHolder> {

    private Context context;
    private WeeksInfo weekInfoObject;
    private String weekTitle;
    private boolean isQuiz;
    private int currentPosition = -1;
    private int moduleId = -1;
    private boolean isQuizAvailable;
    private String courseName;
    private CurrentProgressData progressData;
    private int weekInfoSize;
    private boolean canGoNext;
    private String certificateUrl;

    public WeeklyLessonsAdapter(Context context, String weekTitle, WeeksInfo weekInfoObject, Boolean isQuiz
            ,Boolean isQuizAvailable, int currentPosition, int moduleId, String courseName
            , String certificateUrl, CurrentProgressData progressData, boolean canGoNext, int weekInfoSize) {
        this.context = context;
        this.weekTitle=weekTitle;
        this.weekInfoObject = weekInfoObject;
        this.isQuiz=isQuiz;
        this.isQuizAvailable=isQuizAvailable;
        this.currentPosition=currentPosition;
        this.moduleId=moduleId;
        this.courseName=courseName;
        this.progressData=progressData;
        this.canGoNext=canGoNext;
        this.weekInfoSize=weekInfoSize;
        this.certificateUrl = certificateUrl;
    }

    /**
     * Re-binds every row, so each nested adapter receives setData again with the current fields.
     */
    public void updateData(){
        notifyDataSetChanged();
    }

    /**
     * The new progress reaches the nested adapters only through setData in onBindViewHolder, which
     * the notify call triggers.
     */
    public void updateData(CurrentProgressData progressData){
        this.progressData = progressData;
        notifyDataSetChanged();
    }

    /**
     * Marks as reviewed the first chapter, scanning lessons in order, whose chapterInfo id equals
     * review.getChapterId() parsed as an int. isBreak stops the outer loop after that match, so
     * later duplicates stay untouched. Chapters without chapterInfo and lessons with a null
     * chapter list are skipped. A chapter id that is not a decimal integer makes Integer.parseInt
     * throw NumberFormatException before anything is marked.
     */
    public void updateData(Review review){

        for(int i=0;i<weekInfoObject.getLessons().size();i++){
            int noOfChapters = weekInfoObject.getLessons().get(i).getChapters() == null ? 0 : weekInfoObject.getLessons().get(i).getChapters().size();
            boolean isBreak = false;
            for (int j=0; j<noOfChapters; j++){
                if (weekInfoObject.getLessons().get(i).getChapters().get(j).getChapterInfo() != null && weekInfoObject.getLessons().get(i).getChapters().get(j).getChapterInfo().getId() == Integer.parseInt(review.getChapterId())) {
                    weekInfoObject.getLessons().get(i).getChapters().get(j).setChapterReviewed(true);
                    isBreak = true;
                    break;
                }
            }
            if (isBreak)
                break;
        }
        notifyDataSetChanged();
    }

    @Override
    public WeeklyLessonsAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_weekly_lessons, parent, false);
        WeeklyLessonsAdapter.MyViewHolder vh = new WeeklyLessonsAdapter.MyViewHolder(v);
        return vh;
    }


    @Override
    public void onBindViewHolder(WeeklyLessonsAdapter.MyViewHolder holder, final int position) {
        ArrayList<ChapterParent> allChapterList = new ArrayList<>();
        holder.lessonName.setText(weekInfoObject.getLessons().get(position).getName());
        for(int j=0;j<weekInfoObject.getLessons().size();j++) {
            if (weekInfoObject.getLessons().get(j).getChapters() != null)
                allChapterList.addAll(weekInfoObject.getLessons().get(j).getChapters());
        }
        // The position passed here is the lesson's row index within this week, not a week index.
        holder.weeklyChaptersAdapter.setData(progressData,weekInfoObject.getLessons().get(position).getChapters(),position);

    }


    class MyViewHolder extends RecyclerView.ViewHolder
    {
        TextView lessonName;
        WeekInfoAdapter weeklyChaptersAdapter;
        MyViewHolder(View itemView) {
            super(itemView);
            ArrayList<ChapterParent> allChapterList = new ArrayList<>();
            for(int j=0;j<weekInfoObject.getLessons().size();j++) {

                if (weekInfoObject.getLessons().get(j).getChapters() != null)
                    allChapterList.addAll(weekInfoObject.getLessons().get(j).getChapters());
            }
            // Quiz items are passed only when isQuizAvailable is true, with null in their place
            // otherwise. The progressData given here is the value at holder creation; later values
            // arrive through setData.
            weeklyChaptersAdapter = new WeekInfoAdapter(context, weekTitle,false,isQuizAvailable,isQuizAvailable?weekInfoObject.getQuiz():null,weekInfoObject,allChapterList,currentPosition,moduleId,courseName,certificateUrl,progressData,canGoNext,weekInfoSize);

            lessonName = (TextView) itemView.findViewById(R.id.lesson_name);
            RecyclerView lessonRecyclerView = (RecyclerView) itemView.findViewById(R.id.weekly_chapters_recycler);

            lessonRecyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
            lessonRecyclerView.setAdapter(weeklyChaptersAdapter);
        }
    }
    @Override
    public int getItemCount() {
        // Expects weekInfoObject to have a non-null lessons list: getItemCount, onBindViewHolder
        // and the holder all read it without a null check.
        return weekInfoObject.getLessons().size();
    }

}
