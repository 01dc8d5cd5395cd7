/*
 * Shows a list of Experts in a RecyclerView, one item_speakers row each, with a Glide-loaded
 * profile picture, the name and the qualification. The caller passes the list in at construction
 * and may register an OnExpertClickListener. Each bound row sends taps to that listener with the
 * Experts shown in it, and taps are dropped while no listener is set. The adapter keeps the
 * caller's list object itself, so changes to it show only after the owner notifies the adapter.
 */
package com.midafen.cme.ui.activity.customExoPlayer.adapter;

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
import com.midafen.cme.model.ChapterDetails.Experts;

import java.util.List;

/**
 * Adapter to display List of Experts / Speakers
 */
public class SpeakerAdapter extends RecyclerView.Adapter<SpeakerAdapter.ExpertListViewHolder> {
    /**
     * Used only for Glide requests in binding; the inflater takes its context from the parent view
     * instead.
     */
    private Context context;
    private final List<Experts> experts;
    private OnExpertClickListener onExpertClickListener;

    public SpeakerAdapter(Context context, List<Experts> experts) {
        this.context = context;
        this.experts = experts;
    }

    /**
     * Callback for a row tap; it receives the Experts at the tapped row.
     */
    public interface OnExpertClickListener
    {
        void onClickExpert(Experts doctorDetails);
    }

    /**
     * Can be called before or after rows are bound, because the click handler reads this field
     * when the tap happens, not when the row is bound.
     */
    public void setOnExpertClickListener(OnExpertClickListener onExpertClickListener) {
        this.onExpertClickListener = onExpertClickListener;
    }

    @NonNull
    @Override
    public ExpertListViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view= LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_speakers,
                viewGroup,
                false);
        return new ExpertListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ExpertListViewHolder holder, final int position) {

        // The doctor placeholder shows while the picture loads, and loading into a recycled
        // ImageView replaces the request started for its earlier item.
        Glide.with(context)
                .load(experts.get(position).getProfilePic())
                .placeholder(R.drawable.doctor)
                .into(holder.profilePicIMV);
        holder.doctorNameTV.setText(experts.get(position).getName());
        holder.specialitiesTV.setText(experts.get(position).getQualification());
        // A new listener is set on every bind, so a recycled row reports the expert it now shows
        // rather than an earlier one.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onExpertClickListener != null)
                    onExpertClickListener.onClickExpert(experts.get(position));
            }
        });
    }

    @Override
    public int getItemCount() {
        return experts.size();
    }

    /**
     * Looks up the three views once per inflated row, so binding does not search the layout again.
     */
    static class ExpertListViewHolder extends RecyclerView.ViewHolder {
        ImageView profilePicIMV;
        TextView specialitiesTV, doctorNameTV;


        public ExpertListViewHolder(@NonNull View itemView) {
            super(itemView);

            profilePicIMV = itemView.findViewById(R.id.userImage);
            specialitiesTV = itemView.findViewById(R.id.userSpeciality);
            doctorNameTV = itemView.findViewById(R.id.userName);
        }
    }
}
