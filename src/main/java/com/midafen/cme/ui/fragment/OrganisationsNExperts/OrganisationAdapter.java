/*
 * Grid adapter that shows each organisation's image and name. updateList only appends and notifies
 * the appended range, so each call adds to what is shown. Nothing in the adapter removes items.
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
import com.midafen.cme.model.Home.CourseOrganization;

import java.util.ArrayList;
import java.util.List;

public class OrganisationAdapter extends RecyclerView.Adapter<OrganisationAdapter.OrganisationListViewHolder> {
    /**
     * Despite its name, holds CourseOrganization entries in display order.
     */
    private final List<CourseOrganization> experts = new ArrayList<>();
    private Context context;

    OrganisationAdapter(Context context) {
        this.context = context;
    }

    void updateList(List<CourseOrganization> strings) {
        experts.addAll(strings);
        // Start index is the old size; 4 existing plus 6 new gives 10, so the range starts at 4
        // with a count of 6.
        notifyItemRangeInserted(experts.size() - strings.size(), strings.size());
    }

    @NonNull
    @Override
    public OrganisationListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
       // There is only one row type, so viewType is ignored.
       View v1 = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_outreach_partner, parent, false);
        return new OrganisationListViewHolder(v1);
    }

    @Override
    public void onBindViewHolder(OrganisationListViewHolder holder, int position) {
        // No placeholder is set, unlike the expert list.
        Glide.with(context).load(experts.get(position).getImage()).into(holder.profilePicIMV);
        holder.doctorNameTV.setText(experts.get(position).getName());

    }

    @Override
    public int getItemCount() {
        return experts.size();
    }

    class OrganisationListViewHolder extends RecyclerView.ViewHolder {
        ImageView profilePicIMV;

        TextView doctorNameTV;

        public OrganisationListViewHolder(View itemView) {
            super(itemView);
            profilePicIMV = itemView.findViewById(R.id.profilePicIMV);
            doctorNameTV = itemView.findViewById(R.id.doctorNameTV);
        }
    }
}
