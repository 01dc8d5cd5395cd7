/*
 * Shows specialities as cards with an image and a name, and lets the user select several of them
 * by tapping. Selection is kept in two places that must agree: each entity's own selected flag,
 * and the adapter's selected list, which onBindViewHolder brings back into line with the flag on
 * every bind. Positions always index filteredList. The Filter swaps that list for a
 * case-insensitive name match, while selectAll and unSelectAll act on the whole source list.
 */
package com.midafen.cme.ui.activity.feeds.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.midafen.cme.R;
import com.midafen.cme.ui.activity.feeds.model.SpecialityEntity;

import java.util.ArrayList;
import java.util.List;

public class MedShotMultiSpecialityAdapter extends RecyclerView.Adapter<MedShotMultiSpecialityAdapter.SpecialityViewHolder> implements Filterable {
    private static final String TAG = "MedShotMultiSpecialityAdapter";
    private Context mContext;
    /**
     * filteredList is what the rows show, specialityEntityList is the full source, and selected
     * holds the entities whose flag is set.
     */
    private ArrayList<SpecialityEntity> specialityEntityList, filteredList, selected;
    private ItemClickListener itemClickListener;

    public MedShotMultiSpecialityAdapter(Context mContext, ArrayList<SpecialityEntity> specialityEntityList, ItemClickListener listener) {
        this.mContext = mContext;
        this.specialityEntityList = specialityEntityList;
        // Both fields point at the same list object until a filter publishes, so before any search
        // a row's position is its index in the source list.
        this.filteredList = specialityEntityList;
        this.itemClickListener = listener;
        selected = new ArrayList<>();
    }

    @Override
    public SpecialityViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_medshot_speciality, parent, false);
        return new SpecialityViewHolder(view);
    }

    @Override
    public void onBindViewHolder(SpecialityViewHolder holder, int position) {
        SpecialityEntity entity = null;

        // Rows read from filteredList first, so after a search, position N is the Nth match and
        // not the Nth source entry.
        if (filteredList != null) {
            entity = filteredList.get(position);
        } else if (specialityEntityList != null) {
            entity = specialityEntityList.get(position);
        }

        if (entity == null)
            return;

        Glide.with(mContext)
                .load(entity.getImageLink())
                .placeholder(R.drawable.doctor)
                .error(R.drawable.doctor)
                .into(holder.specialityImageVw);
        holder.specialityName.setText(entity.getSpecialityName());
        holder.bind(position, itemClickListener, holder);
        // The entity flag is treated as the truth and the selected list is patched from it on each
        // bind. The contains check stops duplicates when a selected row is bound again after
        // scrolling: an entity bound twice while selected is still listed once.
        if (entity.isSelected()) {
            if (!selected.contains(entity)) {
                selected.add(entity);
            }
            highlightView(holder);
        } else {
            // Removing an entity that is not in the list leaves the list unchanged, so unselected
            // rows can be bound any number of times.
            selected.remove(entity);
            unhighlightView(holder);
        }
    }

    @Override
    public int getItemCount() {
        return (filteredList == null) ? specialityEntityList.size() : filteredList.size();
    }

    /**
     * Returns the adapter's own list rather than a copy, so callers see later taps and anything
     * they change changes the adapter's tracking.
     */
    public ArrayList<SpecialityEntity> getSelected() {
        return selected;
    }

    /**
     * Only the tracking list is emptied and the entity flags are left set, so a selected row that
     * is bound again is added back by onBindViewHolder.
     */
    public void clearSelectedDoctors() {
        if (selected == null)
            return;
        if (selected.size() > 0) {
            selected.clear();
        }
    }

    public interface ItemClickListener {
        void onSpecialityListItemClicked(int position);
    }

    public class SpecialityViewHolder extends RecyclerView.ViewHolder {
        ImageView specialityImageVw;
        TextView specialityName;
        CardView container;

        public SpecialityViewHolder(View itemView) {
            super(itemView);
            specialityImageVw = (ImageView) itemView.findViewById(R.id.specialityImageVw);
            specialityName = (TextView) itemView.findViewById(R.id.specialityName);
            container = (CardView) itemView.findViewById(R.id.container);
        }

        /**
         * The entity is captured from filteredList at bind time. A tap flips its flag and its
         * membership in selected together, then rebinds the row at its current adapter position so
         * the card colour follows, and passes that same position to the listener.
         */
        void bind(int position, final ItemClickListener listener, final SpecialityViewHolder holder) {
            SpecialityEntity specialityEntity = filteredList.get(position);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (specialityEntity.isSelected()) {
                        selected.remove(specialityEntity);
                        specialityEntity.setSelected(false);
                    } else {
                        selected.add(specialityEntity);
                        specialityEntity.setSelected(true);
                    }
                    notifyItemChanged(getAdapterPosition());
                    listener.onSpecialityListItemClicked(getAdapterPosition());
                }
            });
        }
    }

    /**
     * Works on the full source list even while a filter is active, so hidden rows become selected
     * as well. Afterwards selected matches the source list in source order.
     */
    public void selectAll() {
        if (specialityEntityList == null || specialityEntityList.size() <= 0)
            return;

        for (SpecialityEntity entity : specialityEntityList) {
            entity.setSelected(true);
        }

        if (selected != null) {
            selected.clear();
            selected.addAll(specialityEntityList);
        }

        notifyDataSetChanged();
    }

    /**
     * Like selectAll, this ignores the current filter and clears every flag in the source list, so
     * all rows redraw as unselected.
     */
    public void unSelectAll() {
        if (specialityEntityList == null || specialityEntityList.size() <= 0)
            return;

        for (SpecialityEntity entity : specialityEntityList) {
            entity.setSelected(false);
        }

        if (selected != null && selected.size() > 0) {
            selected.clear();
        }

        notifyDataSetChanged();
    }

    private void highlightView(SpecialityViewHolder holder) {
        holder.container.setCardBackgroundColor(ContextCompat.getColor(mContext, R.color.speciality_selected_color));
    }

    private void unhighlightView(SpecialityViewHolder holder) {
        holder.container.setCardBackgroundColor(ContextCompat.getColor(mContext, android.R.color.white));
    }

    @Override
    public Filter getFilter() {
        // Android's Filter runs performFiltering off the main thread and publishResults on it, so
        // the list swap and the redraw happen on the UI thread.
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                String charString = constraint.toString();
                List<SpecialityEntity> autoCompleteModelsFiltered = new ArrayList<>();

                // An empty query puts back the source list object itself, so positions again line
                // up with the full list.
                if (charString.isEmpty()) {
                    autoCompleteModelsFiltered = specialityEntityList;
                } else {
                    // Both the query and each name are lowercased before the substring test. For
                    // example, "card" matches "Cardiology" and also "Paediatric Cardiology".
                    autoCompleteModelsFiltered = getFilteredResults(charString.toLowerCase());
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = autoCompleteModelsFiltered;
                filterResults.count = autoCompleteModelsFiltered.size();
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // Replacing the list changes both the row count and the position-to-entity
                // mapping, so the whole adapter is refreshed rather than single items.
                filteredList = (ArrayList<SpecialityEntity>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

    private ArrayList<SpecialityEntity> getFilteredResults(String searchQuery) {
        ArrayList<SpecialityEntity> filteredModels = new ArrayList<>();
        for (SpecialityEntity doctor : specialityEntityList) {
            // An entity without a name never matches a non-empty query.
            if (doctor.getSpecialityName() != null) {
                if (doctor.getSpecialityName().toLowerCase().contains(searchQuery)) {
                    filteredModels.add(doctor);
                }
            }

        }
        return filteredModels;
    }
}
