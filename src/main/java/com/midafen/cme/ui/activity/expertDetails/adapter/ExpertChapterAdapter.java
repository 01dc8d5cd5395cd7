/*
 * Shows chapters as a vertical list of cards and passes taps on them to a listener. It keeps the
 * caller's list by reference, and clearAll and addAll change that list and then redraw every row.
 * ViewHolder.onBindView fills in each row's chapter name, course name and image. A tap on the row
 * or on its inner ViewPager reaches the same listener.
 */
package com.midafen.cme.ui.activity.expertDetails.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.midafen.cme.R;
import com.midafen.cme.ui.activity.expertDetails.model.Chapter;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class ExpertChapterAdapter extends RecyclerView.Adapter<ExpertChapterAdapter.ViewHolder> {
    private Context context;
    private List<Chapter> chapterList;
    /**
     * Must be set through setListener before any row is tapped, since a tap calls it directly.
     */
    OnExpertTalksClickListener onExpertTalksClickListener;
    private Timer timer;
    private TimerTask timerTask;

    public void setListener(OnExpertTalksClickListener onExpertTalksClickListener) {
        this.onExpertTalksClickListener = onExpertTalksClickListener;
    }


    public ExpertChapterAdapter(Context context, List<Chapter> chapterList) {
        this.context = context;
        this.chapterList = chapterList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_expert_chapter, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.onBindView(position);
        // The listener gets the Chapter at the position this row was bound with.
        holder.itemView.setOnClickListener(view -> onExpertTalksClickListener.onExpertTalksClick(chapterList.get(position)));
        // Passes clicks on the inner pager to the row, so both go to the same listener.
        holder.viewPagerCertificate.setOnClickListener(view -> holder.itemView.performClick());
    }

    @Override
    public int getItemCount() {
        return chapterList.size();
    }

    public interface OnExpertTalksClickListener {
        void onExpertTalksClick(Chapter chapter);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ViewPager viewPagerCertificate;
        ImageView chapterImage;
        TextView chapterName;
        TextView courseName;
        ViewHolder(View itemView) {
            super(itemView);
            viewPagerCertificate=itemView.findViewById(R.id.organisationDetails);
            chapterImage=itemView.findViewById(R.id.chapterImage);
            chapterName=itemView.findViewById(R.id.chapterName);
            courseName =itemView.findViewById(R.id.courseName);
        }


        void onBindView(final int position) {
            final Chapter chapter = chapterList.get(position);
            try {
                chapterName.setText(chapter.getChapterName());
                courseName.setText(chapter.getCourseName());
                // thumbnail(0.05f) first shows a copy at 5% of full size while the full image
                // loads.
                Glide.with(chapterImage.getContext())
                        .load(chapter.getImage())
                        .thumbnail(0.05f)
                        .into(chapterImage);
            } catch (Exception e){
                e.printStackTrace();
                viewPagerCertificate.setVisibility(View.GONE);
            }
        }

    }


    /**
     * notifyDataSetChanged redraws every row, since the change covers the whole list.
     */
    public void clearAll() {
        chapterList.clear();
        notifyDataSetChanged();
    }

    public void addAll(List<Chapter> chapters){
        chapterList.addAll(chapters);
        notifyDataSetChanged();
    }
}
