/*
 * Shows a fixed row of four cells: three columnist cards with name and profile picture, then a
 * tile that opens the full list. getItemViewType picks the cell kind from the position alone,
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder recomputes the type to
 * cast the holder back. Taps go to the listener from setListener, which must be set before any
 * cell is clicked, since no handler checks it for null. clearAll and addAll edit the constructor's
 * list in place and redraw all cells.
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
import com.midafen.cme.ui.activity.expertDetails.model.ExpertDetails;

import java.util.ArrayList;

public class K2pColumnistAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View type of a columnist card. The tile uses 102, written as a bare number in
     * getItemViewType, onCreateViewHolder and onBindViewHolder, and it must stay the same in all
     * three places.
     */
    public static final int TYPE_COLUMNIST = 101;
    ArrayList<ExpertDetails> expertDetailsArrayList;
    OnK2pColumnistClickListener onK2pColumnistClickListener;
    private Context context;

    public void setListener(OnK2pColumnistClickListener onK2pColumnistClickListener) {
        this.onK2pColumnistClickListener = onK2pColumnistClickListener;
    }

    public K2pColumnistAdapter(Context context, ArrayList<ExpertDetails> expertDetailsArrayList) {
        this.context = context;
        this.expertDetailsArrayList = expertDetailsArrayList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any type other than 102 gets the columnist layout.
        if (viewType == 102) {
            View v = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.item_k2p_see_all, parent, false);
            return new K2pColumnistAdapter.SeeAllViewHolder(v);
        } else {
            View v = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.item_k2p_columnist, parent, false);
            return new K2pColumnistAdapter.ViewHolder(v);
        }

    }

    // The fourth cell is always the "view all" tile.
    @Override
    public int getItemViewType(int position) {
        if (position == 3) {
            return 102;
        }
        return TYPE_COLUMNIST;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder1, int position1) {
        // The type is worked out again from the position, exactly as it was for
        // onCreateViewHolder, so each cast below matches the holder that was built.
        int viewType = getItemViewType(position1);

        switch (viewType) {
            case TYPE_COLUMNIST:
                K2pColumnistAdapter.ViewHolder columnistViewHolder = (K2pColumnistAdapter.ViewHolder) holder1;
                columnistViewHolder.onBindView(position1);
                break;

            case 102:
                SeeAllViewHolder viewAllViewHolder = (SeeAllViewHolder) holder1;
                viewAllViewHolder.onBindView(position1);
                break;
        }
    }

    @Override
    public int getItemCount() {
        // The count does not depend on the list size. With fewer than three columnists, the
        // cells without a columnist are bound empty. Columnists after the third are never shown.
        return 4;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView specialityTitleTxtVw;
        ImageView specialityImageVw;

        ViewHolder(View itemView) {
            super(itemView);
            specialityTitleTxtVw = itemView.findViewById(R.id.specialityTitleTxtVw);
            specialityImageVw = itemView.findViewById(R.id.specialityImageVw);
        }

        void onBindView(int position) {
            // Only positions 0 to 2 reach here, and they can run past a short list. With two
            // columnists, position 2 lands here: the text and picture are wiped, any pending Glide
            // load is cancelled and the click handler is removed. A recycled cell then shows and
            // reports nothing from a columnist it held before.
            if (position >= expertDetailsArrayList.size()) {
                specialityTitleTxtVw.setText("");
                Glide.with(specialityImageVw.getContext()).clear(specialityImageVw);
                specialityImageVw.setImageDrawable(null);
                itemView.setOnClickListener(null);
                return;
            }
            try {
                // Exceptions in the rest of the bind are swallowed, so the cell keeps whatever it
                // held at the step that failed.
                ExpertDetails expertDetails = expertDetailsArrayList.get(position);
                specialityTitleTxtVw.setText(expertDetails.getName());
                Glide.with(specialityImageVw.getContext())
                        .load(expertDetails.getProfilePic()).placeholder(R.drawable.splash_screen)
                        .error(R.drawable.splash_screen).thumbnail(0.05f).into(specialityImageVw);

                // Captures this position's columnist so that a recycled cell reports the right
                // one.
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onK2pColumnistClickListener.onK2pColumnistClick(expertDetails);
                    }
                });
            } catch (Exception ignored) {
            }
        }
    }

    class SeeAllViewHolder extends RecyclerView.ViewHolder {
        TextView seeAllTextView;
        TextView titleTextView;
        TextView descriptionTextVw;

        SeeAllViewHolder(View itemView) {
            super(itemView);
            seeAllTextView = itemView.findViewById(R.id.seeAllTextView);
            titleTextView = itemView.findViewById(R.id.titleTextView);
            descriptionTextVw = itemView.findViewById(R.id.descriptionTextVw);
            // The tile's text never varies, so it is set once when the holder is made rather than
            // on every bind.
            descriptionTextVw.setVisibility(View.GONE);
            titleTextView.setText("View All\nColumnists");
        }

        void onBindView(int position) {
            try {
                // Unlike the talk adapters' unused tile, this makes the whole cell clickable, not
                // only seeAllTextView.
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onK2pColumnistClickListener.onColumnistSeeAllClick();
                    }
                });
            } catch (Exception ignored) {
            }
        }
    }


    /**
     * Empties the shared list. The three columnist cells then bind empty while the tile stays,
     * because the count is always four.
     */
    public void clearAll() {
        expertDetailsArrayList.clear();
        notifyDataSetChanged();
    }

    /**
     * The parameter shadows the field, so the explicit this is what makes the call append to the
     * adapter's own list.
     */
    public void addAll(ArrayList<ExpertDetails> expertDetailsArrayList) {
        this.expertDetailsArrayList.addAll(expertDetailsArrayList);
        notifyDataSetChanged();
    }

    public interface OnK2pColumnistClickListener {
        void onColumnistSeeAllClick();

        void onK2pColumnistClick(ExpertDetails expertDetails);
    }


}
