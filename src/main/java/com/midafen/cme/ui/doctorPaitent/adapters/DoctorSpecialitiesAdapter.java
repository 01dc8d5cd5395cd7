/*
 * Lists doctor specialities in item_doctor_specialities cards and keeps a single selected row.
 * Tapping a card marks it selected and rebinds all rows so only that card is highlighted. After a
 * debounce, the tapped speciality is handed to the OnItemClickListener 100 ms later. The listener
 * has to be set through setActionModeReceiver before rows are bound.
 */
package com.midafen.cme.ui.doctorPaitent.adapters;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.midafen.cme.R;
import com.midafen.cme.ui.doctorPaitent.model.DoctorSpeciality;
import com.midafen.cme.ui.utils.NunitoRegular;

import java.util.ArrayList;

public class DoctorSpecialitiesAdapter extends RecyclerView.Adapter<DoctorSpecialitiesAdapter.ViewHolder> {
    private ArrayList<DoctorSpeciality> doctorSpecialities;
    private Context context;
    private OnItemClickListener listener;
    /**
     * The position of the highlighted card; -1 means none is selected.
     */
    int row_index = -1;

    private static final long CLICK_TIME_INTERVAL = 300; // 0.3 second
    /**
     * This starts at construction time, so taps within 300 ms of creating the adapter are ignored
     * as repeat taps.
     */
    private long mLastClickTime = System.currentTimeMillis();


    public DoctorSpecialitiesAdapter(ArrayList<DoctorSpeciality> doctorSpecialities) {
        this.doctorSpecialities = doctorSpecialities;
    }

    public DoctorSpecialitiesAdapter(ArrayList<DoctorSpeciality> doctorSpecialities , Context context ) {
        this.doctorSpecialities = doctorSpecialities;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_doctor_specialities , parent , false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The selected card gets a green stroke and elevation 16, and every other card is reset to
        // a grey stroke and elevation 4, since holders are reused.
        if (row_index == position)
        {
            holder.specialityCardView.setStrokeColor(holder.specialityCardView.getContext().getResources().getColor(R.color.greenResult));
            holder.specialityCardView.setCardElevation(16f);
        }
        else
        {
            holder.specialityCardView.setStrokeColor(holder.specialityCardView.getContext().getResources().getColor(R.color.light_gray_color));
            holder.specialityCardView.setCardElevation(4f);
        }
        holder.specialityTitle.setText(doctorSpecialities.get(position).getName());
        // The listener field is read at bind time and captured by the click handler. Rows bound
        // before setActionModeReceiver keep the old value until they are rebound.
        holder.bind(position, listener , holder);
    }


    @Override
    public int getItemCount() {
        return doctorSpecialities.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{

        public NunitoRegular specialityTitle;
        MaterialCardView specialityCardView;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            specialityTitle = itemView.findViewById(R.id.specialityTitle);
            specialityCardView = itemView.findViewById(R.id.specialityCardView);
        }

        void bind(final int position, final OnItemClickListener listener , ViewHolder holder) {



            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The selection moves and all rows rebind before the debounce check, so even a
                    // dropped tap changes the highlight. With taps at 1000 ms and 1200 ms, the
                    // second is highlighted, but 200 < 300, so no callback is sent for it.
                    row_index=position;
                    notifyDataSetChanged();
                    long currentClickTime = System.currentTimeMillis();
                    long elapsedTime = currentClickTime - mLastClickTime;

                    // if already clicked return as a debounce
                    if (elapsedTime < CLICK_TIME_INTERVAL) {
                        return;
                    }
                    mLastClickTime = currentClickTime;

                    // The Handler is tied to the looper of the thread handling the click (the main
                    // thread here), and the callback runs 100 ms later, using the position
                    // captured at bind.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            listener.onItemClick(doctorSpecialities.get(position));
                        }
                    }, 100);
                }
            });
        }
    }

    /**
     * Receives the speciality object of the tapped card, not its position.
     */
    public interface OnItemClickListener {
        void onItemClick(DoctorSpeciality doctorSpeciality);
    }

    /**
     * Stores the receiver that later binds pass to each row's click handler.
     */
    public void setActionModeReceiver(OnItemClickListener receiver) {
        listener = receiver;
    }

}
