/*
 * Binds a list of expert records to rows of a RecyclerView, loading each expert's picture, name
 * and qualification into one inflated item layout per row. The view holder looks up the row's
 * three views once when the row is created, and each bind then refills those views from the record
 * at the given position. A tap on a row passes that row's record to an optional listener, which
 * may be set at any time after construction because it is read only when the tap happens.
 */
package com.midafen.cme.ui.activity.k2pPage.adapter;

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
import com.midafen.cme.ui.activity.k2pPage.model.K2pExpertData;

import java.util.List;

/**
 * The adapter keeps the list it is given rather than a copy, so it shows whatever that list holds
 * when it next binds; the owner must call a notify method after changing it.
 */
public class k2pExpertAdapter extends RecyclerView.Adapter<k2pExpertAdapter.ExpertListViewHolder> {

    private Context context;
    private final List<K2pExpertData> experts;
    private OnK2pExpertClickListener onK2pExpertClickListener;

    public k2pExpertAdapter(Context context, List<K2pExpertData> experts) {
        this.context = context;
        this.experts = experts;
    }
        /**
         * The listener may be replaced or cleared with null; the click handler reads this field
         * when the tap happens, so the change also applies to rows that are already bound.
         */
        public void setOnK2pExpertClickListener(OnK2pExpertClickListener onK2pExpertClickListener) {
            this.onK2pExpertClickListener = onK2pExpertClickListener;
        }

    @NonNull
    @Override
    public k2pExpertAdapter.ExpertListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing the parent with false gives the row the parent's layout parameters without
        // attaching it, because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_k2p_expert, parent, false);
        return new ExpertListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull k2pExpertAdapter.ExpertListViewHolder holder, int position) {
        // Glide shows the placeholder drawable until the picture loads, and it cancels the earlier
        // load when this holder is reused for another position.
        Glide.with (context).load (experts.get (position).getProfilePic ()).placeholder (R.drawable.doctor).into(holder.profilePicIMV);
        holder.doctorNameTV.setText(experts.get(position).getName());
        holder.specialitiesTV.setText(experts.get(position).getQualification());

        // A new handler is set on each bind, so a reused row never keeps the handler of the record
        // it showed before.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps are ignored while no listener is set.
                if (onK2pExpertClickListener != null) {
                    onK2pExpertClickListener.onClickK2pExpert(experts.get(position));
                }
            }
        });

    }


    @Override
    public int getItemCount() {
        return experts.size();
    }

    /**
     * Caching the three views here means each bind does no view lookups.
     */
    static class ExpertListViewHolder extends RecyclerView.ViewHolder {
        TextView doctorNameTV;
        TextView specialitiesTV;

        ImageView profilePicIMV;
        public ExpertListViewHolder(@NonNull View itemView) {
            super(itemView);
            profilePicIMV = itemView.findViewById (R.id.userImage);
            specialitiesTV = itemView.findViewById (R.id.userSpeciality);
            doctorNameTV = itemView.findViewById (R.id.userName);
        }
    }
    /**
     * Lets the screen that owns the list handle a tapped expert without the adapter knowing what
     * follows the tap.
     */
    public interface OnK2pExpertClickListener {
        void onClickK2pExpert(K2pExpertData k2pExpertData);
    }

}
