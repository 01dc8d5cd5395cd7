/*
 * Shows a list of talks as cards, each with a title, the name of the first listed expert and a
 * Glide-loaded image, and passes a tapped card's model to the listener from setListener.
 * onCreateViewHolder builds only one kind of cell, and the count is the size of the list given to
 * the constructor. clearAll and addAll change that same list in place and redraw every cell.
 */
package com.midafen.cme.ui.activity.k2pPage.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.midafen.cme.R;
import com.midafen.cme.ui.activity.k2pPage.model.K2PModel;
import com.midafen.cme.ui.activity.k2pPage.model.K2pExpertData;

import java.util.ArrayList;

public class K2pContinueWatchingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    OnContinueWatchingK2PClickListener onContinueWatchingK2PClickListener;
    private Context context;
    /**
     * The caller's list object, not a copy. Edits made here show up for the caller, and
     * getItemCount follows its size.
     */
    private ArrayList<K2PModel> incompleteK2PList;

    public void setListener(OnContinueWatchingK2PClickListener onContinueWatchingK2PClickListener) {
        this.onContinueWatchingK2PClickListener = onContinueWatchingK2PClickListener;
    }

    public K2pContinueWatchingAdapter(Context context, ArrayList<K2PModel> incompleteK2PList) {
        this.context = context;
        this.incompleteK2PList = incompleteK2PList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.item_k2p_continue_watching, parent, false);
        return new K2pContinueWatchingAdapter.ViewHolder(v);

    }

    /**
     * The cast holds because onCreateViewHolder only builds this adapter's ViewHolder.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder1, int position1) {
        ((K2pContinueWatchingAdapter.ViewHolder) holder1).onBindView(position1);
    }

    @Override
    public int getItemCount() {
        return incompleteK2PList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView k2pTitleTxtVw, k2pExpertTxtVw;
        ImageView latestK2pImageVw;

        ViewHolder(View itemView) {
            super(itemView);
            k2pTitleTxtVw = itemView.findViewById(R.id.k2pTitleTxtVw);
            k2pExpertTxtVw = itemView.findViewById(R.id.k2pExpertTxtVw);
            latestK2pImageVw = itemView.findViewById(R.id.latestK2pImageVw);
        }

        void onBindView(int position) {
            try {

                // An exception anywhere outside the inner try ends the bind early and is
                // swallowed.
                K2PModel latestK2P = incompleteK2PList.get(position);
                k2pTitleTxtVw.setText(latestK2P.getName());
                // The inner try lets a missing expert hide only the name line. A null expert list
                // throws on get(0), and so does an empty one; the catch hides the view while the
                // title, image and click handler below are still bound. Visibility is set back to
                // VISIBLE first because a recycled cell may have been hidden.
                try {
                    k2pExpertTxtVw.setVisibility(View.VISIBLE);
                    K2pExpertData k2pExpertData = latestK2P.getKnowledgeToPracticeExpertList().get(0);
                    k2pExpertTxtVw.setText(k2pExpertData.getName());
                } catch (Exception ignored) {
                    k2pExpertTxtVw.setVisibility(View.GONE);
                }
                // A null image cancels any pending load and shows the placeholder, so a recycled cell
                // does not keep its previous picture.
                if (latestK2P.getImage() != null) {
                    Glide.with(latestK2pImageVw.getContext())
                            .load(latestK2P.getImage()).placeholder(R.drawable.splash_screen).error(R.drawable.splash_screen).thumbnail(0.05f).into(latestK2pImageVw);
                } else {
                    Glide.with(latestK2pImageVw.getContext()).clear(latestK2pImageVw);
                    latestK2pImageVw.setImageResource(R.drawable.splash_screen);
                }

                // Rebinding captures this position's talk, so a recycled cell reports the current
                // model. setListener must have run before a tap.
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onContinueWatchingK2PClickListener.onContinueWatchingK2PClick(latestK2P);
                    }
                });
            } catch (Exception ignored) {
            }
        }
    }

    class SeeAllViewHolder extends RecyclerView.ViewHolder {
        TextView seeAllTextView;

        SeeAllViewHolder(View itemView) {
            super(itemView);
            seeAllTextView = itemView.findViewById(R.id.seeAllTextView);
        }

        void onBindView(int position) {
            try {
                seeAllTextView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onContinueWatchingK2PClickListener.onSeeAllClick();
                    }
                });
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Empties the shared list and redraws every cell.
     */
    public void clearAll() {
        incompleteK2PList.clear();
        notifyDataSetChanged();
    }

    /**
     * Appends after the existing items and does not remove duplicates.
     */
    public void addAll(ArrayList<K2PModel> latestK2Ps) {
        incompleteK2PList.addAll(latestK2Ps);
        notifyDataSetChanged();
    }

    public interface OnContinueWatchingK2PClickListener {
        void onSeeAllClick();

        void onContinueWatchingK2PClick(K2PModel k2PModel);
    }


}
