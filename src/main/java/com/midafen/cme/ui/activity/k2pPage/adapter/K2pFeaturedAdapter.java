/*
 * Shows featured talks as cards with a title, a cover image, and the first expert's name,
 * qualification and photo. The holder type is this adapter's own ViewHolder, so onBindViewHolder
 * needs no cast. clearAll, addAll and setData edit the list given to the constructor in place, and
 * each one redraws all cards. A tapped card's model goes to the listener from setListener.
 */
package com.midafen.cme.ui.activity.k2pPage.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.Glide;
import com.midafen.cme.R;
import com.midafen.cme.ui.activity.k2pPage.model.K2PModel;
import com.midafen.cme.ui.activity.k2pPage.model.K2pExpertData;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class K2pFeaturedAdapter extends RecyclerView.Adapter<K2pFeaturedAdapter.ViewHolder> {
    ViewPager2 viewPager2;
    OnFeaturedK2PClickListener onFeaturedK2PClickListener;
    private Context context;
    /**
     * The caller's list object, not a copy. getItemCount follows its size, and the caller sees
     * every edit made here.
     */
    private ArrayList<K2PModel> featuredK2PList;
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            featuredK2PList.addAll(featuredK2PList);
            notifyDataSetChanged();
        }
    };

    public void setListener(OnFeaturedK2PClickListener onFeaturedK2PClickListener) {
        this.onFeaturedK2PClickListener = onFeaturedK2PClickListener;
    }

    public K2pFeaturedAdapter(Context context, ArrayList<K2PModel> featuredK2PList, ViewPager2 viewPager2) {
        this.context = context;
        this.featuredK2PList = featuredK2PList;
        this.viewPager2 = viewPager2;
    }

    @Override
    public K2pFeaturedAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.item_k2p_featured, parent, false);
        return new K2pFeaturedAdapter.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(K2pFeaturedAdapter.ViewHolder holder1, int position1) {
        holder1.onBindView(position1);
    }

    @Override
    public int getItemCount() {
        return featuredK2PList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView k2pTitleTxtVw;
        TextView expertName;
        TextView expertQualification;
        ImageView featuredK2pImageVw;
        CircleImageView expertImageVw;

        ViewHolder(View itemView) {
            super(itemView);
            k2pTitleTxtVw = itemView.findViewById(R.id.k2pTitleTxtVw);
            expertName = itemView.findViewById(R.id.expertName);
            expertQualification = itemView.findViewById(R.id.expertQualification);
            expertImageVw = itemView.findViewById(R.id.expertImageVw);
            featuredK2pImageVw = itemView.findViewById(R.id.featuredK2pImageVw);
        }

        void onBindView(int position) {
            try {
                // Exceptions outside the inner try end the bind early and are swallowed.
                K2PModel featuredK2P = featuredK2PList.get(position);
                k2pTitleTxtVw.setText(featuredK2P.getName());
                // A null image cancels any earlier load and shows the placeholder.
                if (featuredK2P.getImage() != null) {
                    Glide.with(featuredK2pImageVw.getContext())
                            .load(featuredK2P.getImage()).placeholder(R.drawable.splash_screen).error(R.drawable.splash_screen).thumbnail(0.05f).into(featuredK2pImageVw);
                } else {
                    Glide.with(featuredK2pImageVw.getContext()).clear(featuredK2pImageVw);
                    featuredK2pImageVw.setImageResource(R.drawable.splash_screen);
                }
                // The expert part has its own try, so a null or empty expert list skips only the
                // expert name, qualification and photo, and the click handler below is still set.
                // The catch changes no view, so those fields keep whatever they last showed.
                try {
                    K2PModel k2PModel = featuredK2PList.get(position);
                    ArrayList<K2pExpertData> k2pExpertDataArrayList = k2PModel.getKnowledgeToPracticeExpertList();
                    K2pExpertData k2pExpertData = k2pExpertDataArrayList.get(0);
                    expertName.setText(k2pExpertData.getName());
                    expertQualification.setText(k2pExpertData.getQualification());
                    // With a null profile picture, no load starts and the photo view keeps its
                    // current image.
                    if (k2pExpertData.getProfilePic() != null) {
                        Glide.with(expertImageVw.getContext())
                                .load(k2pExpertData.getProfilePic()).placeholder(R.drawable.patient_user).error(R.drawable.patient_user).thumbnail(0.05f).into(expertImageVw);
                    }

                } catch (Exception e) {
                }
                // Captures this card's talk so that a recycled card reports the current one. The
                // handler calls the listener without a null check, so setListener must run first.
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onFeaturedK2PClickListener.onFeaturedK2PClick(featuredK2P);
                    }
                });
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Empties the shared list and redraws every card.
     */
    public void clearAll() {
        featuredK2PList.clear();
        notifyDataSetChanged();
    }

    /**
     * Appends after the existing cards.
     */
    public void addAll(ArrayList<K2PModel> featuredK2Ps) {
        featuredK2PList.addAll(featuredK2Ps);
        notifyDataSetChanged();
    }

    /**
     * Replaces the contents in place and keeps the same list object. Passing the adapter's own
     * list empties it, because clear() runs before addAll(). The whole list is notified, since
     * the host may already have changed the shared list's size.
     */
    public void setData(ArrayList<K2PModel> data) {
        featuredK2PList.clear();
        featuredK2PList.addAll(data);
        notifyDataSetChanged();
    }

    public interface OnFeaturedK2PClickListener {
        void onFeaturedK2PClick(K2PModel k2PModel);
    }


}
