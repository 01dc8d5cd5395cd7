/*
 * Shows a list of talks mixed with "see all" tiles, where each model's getType decides which kind
 * of cell it gets. getItemViewType feeds that type to onCreateViewHolder, which inflates the tile
 * layout for 102 and the talk layout for anything else. onBindViewHolder reads the type again to
 * cast the holder and bind it. A tapped talk reports its model to the listener from setListener,
 * and a tapped tile calls onSeeAllClick. clearAll and addAll edit the constructor's list in place,
 * and each redraws all cells.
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

public class K2pLatestAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    OnLatestK2PClickListener onLatestK2PClickListener;
    private Context context;
    /**
     * The caller's list object, not a copy. It holds both talks and tile models, and its size is
     * the item count.
     */
    private ArrayList<K2PModel> latestK2PList;

    public void setListener(OnLatestK2PClickListener onLatestK2PClickListener) {
        this.onLatestK2PClickListener = onLatestK2PClickListener;
    }

    public K2pLatestAdapter(Context context, ArrayList<K2PModel> latestK2PList) {
        this.context = context;
        this.latestK2PList = latestK2PList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // A type other than 101 or 102 still gets the talk layout, but onBindViewHolder binds only
        // 101, so such a cell is shown unbound.
        if (viewType == 102) {
            View v = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.item_k2p_see_all, parent, false);
            return new K2pLatestAdapter.SeeAllViewHolder(v);
        } else {
            View v = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.item_k2p_latest, parent, false);
            return new K2pLatestAdapter.ViewHolder(v);
        }

    }

    // Each model carries its own view type: 101 for a talk, 102 for the "see all" tile.
    @Override
    public int getItemViewType(int position) {
        return latestK2PList.get(position).getType();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder1, int position1) {
        // Reading the type again gives the same value that onCreateViewHolder got for this holder,
        // so each cast matches.
        int viewType = getItemViewType(position1);

        switch (viewType) {
            case 101:
                K2pLatestAdapter.ViewHolder latestViewHolder = (K2pLatestAdapter.ViewHolder) holder1;
                latestViewHolder.onBindView(position1);
                break;

            case 102:
                K2pLatestAdapter.SeeAllViewHolder viewAllViewHolder = (K2pLatestAdapter.SeeAllViewHolder) holder1;
                viewAllViewHolder.onBindView(position1);
                break;
        }
    }

    @Override
    public int getItemCount() {
        return latestK2PList.size();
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

                // Exceptions outside the inner try end the bind early and are swallowed.
                K2PModel latestK2P = latestK2PList.get(position);
                k2pTitleTxtVw.setText(latestK2P.getName());
                // A null or empty expert list throws on get(0). The catch then hides only the
                // expert line, and the image and click handler below still bind. Visibility is
                // reset to VISIBLE first because a recycled cell may have been hidden.
                try {
                    k2pExpertTxtVw.setVisibility(View.VISIBLE);
                    K2pExpertData k2pExpertData = latestK2P.getKnowledgeToPracticeExpertList().get(0);
                    k2pExpertTxtVw.setText(k2pExpertData.getName());
                } catch (Exception ignored) {
                    k2pExpertTxtVw.setVisibility(View.GONE);
                }
                // A null image cancels any pending load and shows the placeholder instead.
                // thumbnail(0.05f) shows a 5% copy first.
                if (latestK2P.getImage() != null) {
                    Glide.with(latestK2pImageVw.getContext())
                            .load(latestK2P.getImage()).placeholder(R.drawable.splash_screen).error(R.drawable.splash_screen).thumbnail(0.05f).into(latestK2pImageVw);
                } else {
                    Glide.with(latestK2pImageVw.getContext()).clear(latestK2pImageVw);
                    latestK2pImageVw.setImageResource(R.drawable.splash_screen);
                }

                // Captures this position's talk so that a recycled cell reports the current one.
                // setListener must run before a tap.
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onLatestK2PClickListener.onLatestK2PClick(latestK2P);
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

        /**
         * The tile's model is never read, and the whole cell reports onSeeAllClick.
         */
        void onBindView(int position) {
            try {
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onLatestK2PClickListener.onSeeAllClick();
                    }
                });
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Empties the shared list, tile models included, and redraws every cell.
     */
    public void clearAll() {
        latestK2PList.clear();
        notifyDataSetChanged();
    }

    /**
     * Appends after the existing items. Tiles appear wherever type-102 models sit in the combined
     * list.
     */
    public void addAll(ArrayList<K2PModel> latestK2Ps) {
        latestK2PList.addAll(latestK2Ps);
        notifyDataSetChanged();
    }

    public interface OnLatestK2PClickListener {
        void onSeeAllClick();

        void onLatestK2PClick(K2PModel k2PModel);
    }


}
