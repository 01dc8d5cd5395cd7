/*
 * Shows a user list in item_followers_list rows with a name, location and Glide-loaded picture.
 * Blocked users get a visible blocked area and greyed text. Both the row and its option menu send
 * the user's blocked flag, id and item to FollowerListeners, which decides what to do. The default
 * text colours are captured from each inflated row and restored on unblocked binds.
 */
package com.midafen.cme.ui.doctorPaitent.adapters;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.midafen.cme.R;
import com.midafen.cme.ui.doctorPaitent.interfaces.FollowerListeners;
import com.midafen.cme.ui.doctorPaitent.model.UserListData;
import com.midafen.cme.ui.utils.NunitoBoldTextView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class FollowListAdapter extends RecyclerView.Adapter<FollowListAdapter.FollowListViewHolder> {

    private Context context;
    private ArrayList<UserListData> userListData;
    /**
     * Gets the same three values from both click targets on every row.
     */
    private FollowerListeners followerListeners;

    public FollowListAdapter(Context context , ArrayList<UserListData> userListData , FollowerListeners followerListeners) {
        this.context = context;
        this.userListData = userListData;
        this.followerListeners = followerListeners;
    }

    @NonNull
    @Override
    public FollowListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_followers_list , parent , false);
        return new FollowListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull FollowListViewHolder holder, int position) {
        // Both branches set the name, location, picture and both click handlers, so a reused
        // holder is fully rewritten whichever state the user is in.
        if (!userListData.get(position).isBlocked) {
            holder.userName.setText(userListData.get(position).getName());
            holder.userLocation.setText(userListData.get(position).getLocation());
            Glide.with(context)
                    .load(userListData.get(position).getProfilePic())
                    .placeholder(R.drawable.patient_user)
                    .error(R.drawable.patient_user).into(holder.userProfile);
            holder.blockedArea.setVisibility(View.GONE);
            // The colour lists captured in the constructor are put back here, so a holder that
            // last showed a blocked user stops being grey.
            holder.userName.setTextColor(holder.userNameColors);
            holder.userLocation.setTextColor(holder.userLocationColors);
            // The flag, id and item are read again when the tap happens, using the position
            // captured at bind.
            holder.popOptionMenu.setOnClickListener(view -> {
                followerListeners.setFollowerListeners(userListData.get(position).isBlocked, userListData.get(position).id, userListData.get(position));
            });
            holder.itemView.setOnClickListener(view -> {
                followerListeners.setFollowerListeners(userListData.get(position).isBlocked, userListData.get(position).id, userListData.get(position));
            });
        } else if (userListData.get(position).isBlocked) {
            holder.blockedArea.setVisibility(View.VISIBLE);
            Glide.with(context)
                    .load(userListData.get(position).getProfilePic())
                    .placeholder(R.drawable.patient_user)
                    .error(R.drawable.patient_user).into(holder.userProfile);
            holder.userName.setText(userListData.get(position).getName());
            holder.userName.setTextColor(Color.parseColor("#CC797979"));
            holder.userLocation.setTextColor(Color.parseColor("#CC797979"));
            // The block label is only greyed here. It sits inside blockedArea, which unblocked
            // rows hide.
            holder.block.setTextColor(Color.parseColor("#CC797979"));
            holder.userLocation.setText(userListData.get(position).getLocation());
            holder.popOptionMenu.setOnClickListener(view -> {
                followerListeners.setFollowerListeners(userListData.get(position).isBlocked, userListData.get(position).id, userListData.get(position));
            });
            holder.itemView.setOnClickListener(view -> {
                followerListeners.setFollowerListeners(userListData.get(position).isBlocked, userListData.get(position).id, userListData.get(position));
            });

        }

    }

    @Override
    public int getItemCount() {
        return userListData.size();
    }

    public class FollowListViewHolder extends RecyclerView.ViewHolder {

        private RelativeLayout rlNative;
        private CircleImageView userProfile;
        private TextView popOptionMenu;
        public TextView userName;
        private TextView userLocation;
        private NunitoBoldTextView block;
        private LinearLayout blockedArea;
        /**
         * The inflated layout's own text colours, saved once per holder because the blocked branch
         * overwrites them.
         */
        private ColorStateList userNameColors;
        private ColorStateList userLocationColors;

        private FollowListViewHolder(@NonNull View itemView) {
            super(itemView);
            rlNative = itemView.findViewById(R.id.rlNative);
            userProfile = itemView.findViewById(R.id.userImage);
            userName = itemView.findViewById(R.id.userName);
            userLocation = itemView.findViewById(R.id.userLocation);
            popOptionMenu = itemView.findViewById(R.id.popOptionMenu);
            block = itemView.findViewById(R.id.userIsBlocked);
            blockedArea = itemView.findViewById(R.id.blockedArea);
            userNameColors = userName.getTextColors();
            userLocationColors = userLocation.getTextColors();
        }
    }
}
