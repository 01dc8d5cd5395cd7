/*
 * Shows a horizontal list of talks as cards, each with a title and an image loaded through Glide,
 * and passes a tapped card's model to the listener from setListener. The adapter reads the list
 * passed to its constructor without copying it, so clearAll and addAll change that same list and
 * then redraw every cell. onCreateViewHolder only builds one kind of cell, so the item count is
 * simply the list size.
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

import java.util.ArrayList;

public class K2pBestTalkAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Called from each card's click handler without a null check, so setListener must run before
     * any card is tapped.
     */
    OnBestTalkK2PClickListener onBestTalkK2PClickListener;
    private Context context;
    /**
     * The caller's list object itself: edits made here show up for the caller and the other way
     * round, and getItemCount follows its size.
     */
    private ArrayList<K2PModel> bestOfTalkK2PList;

    public void setListener(OnBestTalkK2PClickListener onBestTalkK2PClickListener) {
        this.onBestTalkK2PClickListener = onBestTalkK2PClickListener;
    }

    public K2pBestTalkAdapter(Context context, ArrayList<K2PModel> bestOfTalkK2PList) {
        this.context = context;
        this.bestOfTalkK2PList = bestOfTalkK2PList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.item_k2p_best_talk, parent, false);
        return new K2pBestTalkAdapter.ViewHolder(v);
    }

    /**
     * The cast holds because onCreateViewHolder only ever builds this adapter's ViewHolder.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((K2pBestTalkAdapter.ViewHolder) holder).onBindView(position);
    }

    @Override
    public int getItemCount() {
        return bestOfTalkK2PList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView k2pTitleTxtVw;
        ImageView k2pImageVw;

        ViewHolder(View itemView) {
            super(itemView);
            k2pTitleTxtVw = itemView.findViewById(R.id.k2pTitleTxtVw);
            k2pImageVw = itemView.findViewById(R.id.k2pImageVw);
        }

        void onBindView(int position) {
            try {

                // Any exception in this block, such as a position past the end of the list, ends
                // the bind early and is swallowed, so the cell keeps what it showed before.
                K2PModel latestK2P = bestOfTalkK2PList.get(position);
                k2pTitleTxtVw.setText(latestK2P.getName());
                // A null image cancels any earlier load and shows the placeholder.
                // thumbnail(0.05f) first shows a copy at 5% of full size.
                if (latestK2P.getImage() != null) {
                    Glide.with(k2pImageVw.getContext())
                            .load(latestK2P.getImage()).placeholder(R.drawable.splash_screen).error(R.drawable.splash_screen).thumbnail(0.05f).into(k2pImageVw);
                } else {
                    Glide.with(k2pImageVw.getContext()).clear(k2pImageVw);
                    k2pImageVw.setImageResource(R.drawable.splash_screen);
                }

                // A new handler is set on every bind so that a recycled cell reports the talk now
                // at this position, captured in latestK2P, not the one it held before.
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onBestTalkK2PClickListener.onBestTalkK2PClick(latestK2P);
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
                        onBestTalkK2PClickListener.onSeeAllClick();
                    }
                });
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * notifyDataSetChanged redraws every cell with no per-item animation.
     */
    public void clearAll() {
        bestOfTalkK2PList.clear();
        notifyDataSetChanged();
    }

    /**
     * Appends after the current items, so passing the same batch twice shows each talk twice.
     */
    public void addAll(ArrayList<K2PModel> latestK2Ps) {
        bestOfTalkK2PList.addAll(latestK2Ps);
        notifyDataSetChanged();
    }

    public interface OnBestTalkK2PClickListener {
        void onSeeAllClick();

        void onBestTalkK2PClick(K2PModel k2PModel);
    }


}
