/*
 * Shows a list of patients in a RecyclerView, one row per UserListData in the list passed to the
 * constructor. Each bind loads the profile picture with Glide, sets the name and location, and
 * styles the row by the entry's blocked flag. The holder sets its click listener once, when it is
 * built, so a tap reports the row's current adapter position to the listener given at
 * construction. The list is held by reference, so the caller must notify the adapter after
 * changing it.
 */
package com.midafen.cme.adapters;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.midafen.cme.R;
import com.midafen.cme.ui.doctorPaitent.model.UserListData;

import java.util.ArrayList;

public class MyPatientAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final String TAG = "MyPatientAdapter";
    private Activity activity;
    private ArrayList<UserListData> doctorFollowerList;
    private ItemClickListner itemClickListner;


    public MyPatientAdapter(Activity activity, ArrayList<UserListData> doctorFollowerList, ItemClickListner itemClickListner) {
        this.activity = activity;
        this.doctorFollowerList = doctorFollowerList;
        this.itemClickListner = itemClickListner;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_patient, parent, false);
        return new ViewHolderPatient(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // The cast holds because onCreateViewHolder only returns ViewHolderPatient.
        ViewHolderPatient viewHolderPatient = (ViewHolderPatient) holder;

        // The same drawable is shown while the picture loads and after a failed load, so a
        // recycled row does not keep showing the previous patient's photo.
        Glide.with(activity).
                load(doctorFollowerList.get(position).getProfilePic()).
                placeholder(R.drawable.patient_user).
                error(R.drawable.patient_user).
                into(viewHolderPatient.userImage);

        viewHolderPatient.userName.setText(doctorFollowerList.get(position).getName());
        viewHolderPatient.userLocation.setText(doctorFollowerList.get(position).getLocation());


        //Show patient and location text colour and blocker area
        if (doctorFollowerList.get(position).isBlocked()) {
            viewHolderPatient.blockedArea.setVisibility(View.VISIBLE);
            viewHolderPatient.userName.setTextColor(Color.parseColor("#CC797979"));
            viewHolderPatient.userLocation.setTextColor(Color.parseColor("#CC797979"));
        } else {
            // Holders are reused, so both branches set the overlay visibility and both text
            // colours. Without this branch, a row bound after a blocked one would keep the grey
            // text and the blocker area.
            viewHolderPatient.blockedArea.setVisibility(View.GONE);
            viewHolderPatient.userName.setTextColor(activity.getResources().getColor(R.color.colorPrimary));
            viewHolderPatient.userLocation.setTextColor(activity.getResources().getColor(R.color.text_black_color));
        }

    }

    @Override
    public int getItemCount() {
        return doctorFollowerList.size();
    }

    /**
     * Row-tap callback. It passes only the adapter position, so the caller looks up the entry in
     * its own list.
     */
    public interface ItemClickListner {
        void onItemClicked(int position);
    }

    public class ViewHolderPatient extends RecyclerView.ViewHolder {
        ImageView userImage;
        TextView userName;
        TextView userLocation;
        TextView appointmentDate;
        private LinearLayout blockedArea;


        public ViewHolderPatient(@NonNull View itemView) {
            super(itemView);
            userImage = itemView.findViewById(R.id.userImage);
            userName = itemView.findViewById(R.id.userName);
            userLocation = itemView.findViewById(R.id.userLocation);
            appointmentDate = itemView.findViewById(R.id.appointmentDate);
            blockedArea = itemView.findViewById(R.id.blockedArea);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at tap time rather than captured at bind, so it follows
                    // inserts and removals. It can be RecyclerView.NO_POSITION while layout is
                    // pending.
                    itemClickListner.onItemClicked(getAdapterPosition());
                }
            });
        }
    }
}
