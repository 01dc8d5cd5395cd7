/*
 * Lists cities to pick from and highlights the one whose id equals the id given at construction.
 * Each bind sets the city name, then styles the row: the primary colour in bold for the selected
 * city, or the hint colour with the nunito_sans_regular font for the rest. A tap looks up the City
 * at the tapped position and passes it to the listener registered with setItemClickListner.
 */
package com.midafen.cme.adapters;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.midafen.cme.R;
import com.midafen.cme.model.city.City;

import java.util.ArrayList;

public class PracticeCityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final String TAG = MyPatientAdapter.class.getSimpleName();
    private Activity mActivity;
    private ItemClickListner itemClickListner;
    private ArrayList<City> mCityList;
    /**
     * Id of the highlighted city. Because of the -1 guard in bind, any negative value highlights
     * nothing, while 0 still highlights a city whose id is 0.
     */
    private int selectedID;

    public PracticeCityAdapter(Activity activity, ArrayList<City> practiceCityList, int selectedStateID) {
        this.mActivity = activity;
        this.mCityList = practiceCityList;
        this.selectedID = selectedStateID;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.city_layout, parent, false);
        return new ViewHolderPracticeCity(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        ViewHolderPracticeCity viewHolderPractice = (ViewHolderPracticeCity) holder;

        viewHolderPractice.tvCityName.setText(mCityList.get(position).getName());
        // Example: with selectedID 12, only the city whose getId() is 12 gets bold primary text.
        // With -1, no row matches.
        if (selectedID > -1 && selectedID == mCityList.get(position).getId())
        {
            viewHolderPractice.tvCityName.setTextColor(mActivity.getResources().getColor(R.color.colorPrimary));
            // Bold is applied on top of the current typeface. The else branch replaces the
            // typeface outright, which also clears any bold left on a recycled holder.
            viewHolderPractice.tvCityName.setTypeface(viewHolderPractice.tvCityName.getTypeface(), Typeface.BOLD);

        } else
        {
            viewHolderPractice.tvCityName.setTextColor(mActivity.getResources().getColor(R.color.text_hint_black_color));
            Typeface nunito = ResourcesCompat.getFont(mActivity, R.font.nunito_sans_regular);
            viewHolderPractice.tvCityName.setTypeface(nunito);
        }
    }

    @Override
    public int getItemCount()
    {
        return mCityList.size();
    }

    public void setItemClickListner(ItemClickListner itemClickListner)
    {
        this.itemClickListner = itemClickListner;
    }

    public interface ItemClickListner {
        void onItemClicked(City city);
    }

    public class ViewHolderPracticeCity extends RecyclerView.ViewHolder
    {
        TextView tvCityName;
        RelativeLayout rlData;

        public ViewHolderPracticeCity(@NonNull View itemView)
        {
            super(itemView);
            tvCityName   = itemView.findViewById(R.id.tvCityName);
            rlData       = itemView.findViewById(R.id.rlData);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view)
                {
                    int position = getAdapterPosition();
                    // A row being removed or not yet laid out reports NO_POSITION. Returning early
                    // keeps mCityList.get from being called with -1.
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    itemClickListner.onItemClicked(mCityList.get(position));
                }
            });
        }

    }
}
