/*
 * Shows a growing, paged list of experts with an optional progress row after the last one. When
 * isProgressVisible is true, index experts.size() is the progress slot: getItemCount adds one for
 * it, getItemViewType returns PROGRESS_VIEW there, and handleProgress inserts or removes it.
 * updateList only appends and notifies the new range. The two view-type values also serve as grid
 * span sizes in ExpertsFragments.
 */
package com.midafen.cme.ui.fragment.OrganisationsNExperts;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.midafen.cme.R;
import com.midafen.cme.model.Home.CourseExpert;

import java.util.ArrayList;
import java.util.List;

public class ExpertListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The values 1 and 2 double as span sizes in the fragment's two-column grid, so an expert
     * fills one column and the progress row fills both.
     */
    public final int MAIN_VIEW = 1;
    public final int PROGRESS_VIEW = 2;
    private final List<CourseExpert> experts = new ArrayList<>();
    private Context context;
    private boolean isProgressVisible;

    ExpertListAdapter(Context context) {
        this.context = context;
        // Starts true, so the first layout shows a progress row before any expert arrives.
        this.isProgressVisible = true;
    }

    void handleProgress(boolean handle) {
        // Acts only when the state changes, so repeated calls send no duplicate insert or remove
        // notifications.
        if (isProgressVisible != handle) {
            isProgressVisible = handle;
            if (handle) {
                // The progress slot sits right after the last expert; with 10 experts it is
                // inserted or removed at position 10.
                notifyItemInserted(experts.size());
            } else {
                notifyItemRemoved(experts.size());
            }
        }
    }

    void updateList(List<CourseExpert> strings) {
        experts.addAll(strings);
        // Start index is the old size; 10 existing plus 5 new gives size 15, so the range starts
        // at 10 with a count of 5.
        notifyItemRangeInserted(experts.size() - strings.size(), strings.size());
    }

    @Override
    public int getItemViewType(int position) {
        // When the progress row is hidden, getItemCount equals experts.size(), so no position
        // reaches this value and every row is MAIN_VIEW.
        return position == experts.size() ? PROGRESS_VIEW : MAIN_VIEW;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;

        if (viewType == MAIN_VIEW) {
            View v1 = LayoutInflater.from(parent.getContext()).inflate(R.layout.expert_list_item, parent, false);
            viewHolder = new ExpertListViewHolder(v1);
        } else {
            View v1 = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_progress_bar, parent, false);
            // An empty anonymous subclass is needed because RecyclerView.ViewHolder is abstract;
            // this holder needs no binding.
            viewHolder = new RecyclerView.ViewHolder(v1) {
            };
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Skips the progress holder, which has no fields to fill.
        if (position < experts.size() && viewHolder instanceof ExpertListViewHolder) {
            ExpertListViewHolder holder = (ExpertListViewHolder) viewHolder;
            Glide.with(context).load(experts.get(position).getProfilePic()).placeholder(R.drawable.doctor).into(holder.profilePicIMV);
            holder.doctorNameTV.setText(experts.get(position).getName());
            holder.specialitiesTV.setText(experts.get(position).getQualification());
        }
    }

    @Override
    public int getItemCount() {
        return isProgressVisible ? experts.size() + 1 : experts.size();
    }

    class ExpertListViewHolder extends RecyclerView.ViewHolder {
        ImageView profilePicIMV;
        TextView specialitiesTV;
        TextView doctorNameTV;

        public ExpertListViewHolder(View itemView) {
            super(itemView);
            profilePicIMV = itemView.findViewById(R.id.profilePicIMV);
            specialitiesTV = itemView.findViewById(R.id.specialitiesTV);
            doctorNameTV = itemView.findViewById(R.id.doctorNameTV);
        }
    }
}
