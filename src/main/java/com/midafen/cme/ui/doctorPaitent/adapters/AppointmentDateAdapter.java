/*
 * Shows one card per AppointmentDateWise entry and reports taps to an OnDateSelectedListner. Cards
 * are red for dates with no appointments and green for dates with at least one. getItemViewType
 * derives the colour from the entry's count, onCreateViewHolder inflates the matching layout, and
 * onBindViewHolder fills in a relative date label and the count text. SELECTED_POSITION is written
 * by the holders' click handlers and read during binding to raise and tint the chosen green card.
 * The adapter holds the caller's list by reference, so both see the same entries.
 */
package com.midafen.cme.ui.doctorPaitent.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.midafen.cme.R;
import com.midafen.cme.ui.doctorPaitent.model.appointmentModels.AppointmentDateWise;
import com.midafen.cme.ui.doctorPaitent.model.doctorFeed.Item;
import com.midafen.cme.ui.doctorPaitent.utils.PatientDoctorUtils;

import java.text.ParseException;
import java.util.ArrayList;

public class AppointmentDateAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final String TAG = "AppointmentDateAdapter";
    private ArrayList<AppointmentDateWise> DATA_SET;
    /**
     * RED_VIEW and GREEN_VIEW are the only values getItemViewType returns, and the only cases
     * onCreateViewHolder handles.
     */
    private final int RED_VIEW = 0;
    private final int GREEN_VIEW = 2;
    /**
     * Starts at 0, so the first entry is drawn as selected before any tap if it is green.
     */
    private int SELECTED_POSITION = 0;
    private int lastPosition = -1;
    Context mContext;
    private boolean isInit;
    OnDateSelectedListner onDateSelectedListner;
    ArrayList<Item> doctorFeeds;

    public AppointmentDateAdapter(Context context, OnDateSelectedListner onDateSelectedListner, ArrayList<AppointmentDateWise> data, boolean init) {
        mContext = context;
        this.onDateSelectedListner = onDateSelectedListner;
        this.DATA_SET = data;
        this.isInit = init;

    }

    public AppointmentDateAdapter() {
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Stays null for a type outside the two cases, which getItemViewType never produces.
        RecyclerView.ViewHolder viewHolder = null;
        View v;
        switch (viewType) {
            case RED_VIEW:
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.appointment_date_red, parent, false);

                viewHolder = new ViewHolderRed(v);

                break;
            case GREEN_VIEW:
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.appointment_date_green, parent, false);

                viewHolder = new ViewHolderGreen(v);


                break;
        }


        return viewHolder;
    }


    @Override
    public int getItemViewType(int position) {
        int neww = this.RED_VIEW;
        // Example: a count of 0 gives RED_VIEW (0) and a count of 3 gives GREEN_VIEW (2). A
        // negative count also falls to red.
        if (DATA_SET.get(position).count > 0) {
            neww = this.GREEN_VIEW;
        }

        return neww;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int listPosition) {


        switch (getItemViewType(listPosition)) {
            case RED_VIEW:
                final ViewHolderRed viewHolderRed = (ViewHolderRed) viewHolder;
                try {
                    // If the helper cannot parse the date, its ParseException leaves the label
                    // empty instead of showing stale text from a recycled card.
                    viewHolderRed.tvDateRed.setText(PatientDoctorUtils.formatToYesterdayOrTodayorTomorrow(DATA_SET.get(listPosition).date));
                } catch (ParseException e) {
                    viewHolderRed.tvDateRed.setText("");
                }
                viewHolderRed.tvTimeRed.setText(mContext.getResources().getString(R.string.no_appointments));
                viewHolderRed.cardviewRed.setCardBackgroundColor(mContext.getResources().getColor(R.color.appointment_light_red_color));
                break;

            case GREEN_VIEW:
                final ViewHolderGreen viewHolderGreen = (ViewHolderGreen) viewHolder;
                try {
                    viewHolderGreen.tvDateGreen.setText(PatientDoctorUtils.formatToYesterdayOrTodayorTomorrow(DATA_SET.get(listPosition).date));
                } catch (ParseException e) {
                    viewHolderGreen.tvDateGreen.setText("");
                }

                // The count both picks the plural form and fills its placeholder, so a count of 1
                // and a count of 4 read with their own wording and number.
                String patientString = mContext.getResources().getQuantityString(R.plurals.numberOfAppointments, DATA_SET.get(listPosition).count,DATA_SET.get(listPosition).count);
                viewHolderGreen.tvTimeGreen.setText(patientString);

                viewHolderGreen.cardviewGreen.setCardBackgroundColor(mContext.getResources().getColor(R.color.appointment_light_green_color));

                // The selected card gets elevation 28 and the light green fill, while other cards
                // lie flat on white. Both branches set radius and stroke, so a recycled card never
                // keeps the other state's look.
                if (SELECTED_POSITION == listPosition) {
                    viewHolderGreen.cardviewGreen.setElevation(28);
                    viewHolderGreen.cardviewGreen.setCardBackgroundColor(mContext.getResources().getColor(R.color.appointment_light_green_color));
                    viewHolderGreen.cardviewGreen.setStrokeColor(mContext.getResources().getColor(R.color.greenResult));
                    viewHolderGreen.cardviewGreen.setRadius(10);
                } else {
                    viewHolderGreen.cardviewGreen.setElevation(0);
                    viewHolderGreen.cardviewGreen.setRadius(10);
                    viewHolderGreen.cardviewGreen.setCardBackgroundColor(mContext.getResources().getColor(R.color.white));
                    viewHolderGreen.cardviewGreen.setStrokeColor(mContext.getResources().getColor(R.color.greenResult));
                }


                break;
        }


    }

    @Override
    public int getItemCount() {
        return DATA_SET.size();
    }

    private void setAnimation(View viewToAnimate, int position) {
        // If the bound view wasn't previously displayed on screen, it's animated
        if (position > lastPosition) {
            Animation animation = AnimationUtils.loadAnimation(mContext, android.R.anim.fade_in);
            viewToAnimate.startAnimation(animation);
            lastPosition = position;
        }
    }


    public class ViewHolderRed extends RecyclerView.ViewHolder {
        TextView tvDateRed, tvTimeRed;
        MaterialCardView cardviewRed;

        public ViewHolderRed(View v) {
            super(v);
            tvDateRed = v.findViewById(R.id.tvDateRed);
            tvTimeRed = v.findViewById(R.id.tvTimeRed);
            cardviewRed = v.findViewById(R.id.cardviewRed);
            v.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // A holder that is being removed or is not yet laid out has no position, so
                    // the tap is ignored.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION)
                        return;
                    // The listener is told before the selection is stored. Red cards never draw a
                    // highlight and request no redraw here; a previously selected green card loses
                    // its highlight only on its next bind.
                    onDateSelectedListner.onDateSelected(DATA_SET.get(getAdapterPosition()));
                    SELECTED_POSITION = getAdapterPosition();

                }
            });
        }
    }

    public class ViewHolderGreen extends RecyclerView.ViewHolder {
        TextView tvDateGreen, tvTimeGreen;
        MaterialCardView cardviewGreen;

        public ViewHolderGreen(View v) {
            super(v);
            tvDateGreen = v.findViewById(R.id.tvDateGreen);
            tvTimeGreen = v.findViewById(R.id.tvTimeGreen);
            cardviewGreen = v.findViewById(R.id.cardviewGreen);
            v.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (getAdapterPosition() == RecyclerView.NO_POSITION)
                        return;
                    onDateSelectedListner.onDateSelected(DATA_SET.get(getAdapterPosition()));
                    SELECTED_POSITION = getAdapterPosition();
                    // The full refresh rebinds every card, so the old selection loses its
                    // highlight and the new one gains it.
                    notifyDataSetChanged();

                }
            });
        }
    }

    /**
     * Receives the tapped date entry, including its appointment count.
     */
    public interface OnDateSelectedListner {
        void onDateSelected(AppointmentDateWise appointmentDate);
    }

}
