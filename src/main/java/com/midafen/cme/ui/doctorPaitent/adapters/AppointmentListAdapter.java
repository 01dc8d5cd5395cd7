/*
 * Lists a doctor's appointments as cards showing the patient, message, time and a status badge,
 * and forwards card actions to an AppointmentClickListener. Each successful bind starts a
 * CountDownTimer that runs until the appointment's start time, then flips the badge to "Live" and
 * swaps the confirm action for the call action. Holders with timers are tracked in timedHolders,
 * and recycling a row cancels its timer. The window listener added in onAttachedToRecyclerView
 * cancels every tracked timer when the list leaves the window, then rebinds all rows when it
 * returns, which starts fresh timers. Tapping a card toggles its hidden action header and footer.
 */
package com.midafen.cme.ui.doctorPaitent.adapters;

import android.content.Context;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.muddzdev.styleabletoastlibrary.StyleableToast;
import com.midafen.cme.constants.ConstantKeys;
import com.midafen.cme.R;
import com.midafen.cme.ui.doctorPaitent.interfaces.AppointmentClickListener;
import com.midafen.cme.ui.doctorPaitent.model.appointmentModels.DocAppointmentData;
import com.midafen.cme.ui.doctorPaitent.utils.PatientDoctorUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

public class AppointmentListAdapter extends RecyclerView.Adapter<AppointmentListAdapter.AppointmentListViewHolder> {
    private Context context;
    private ArrayList<DocAppointmentData> appointmentList;
    private int lastPosition = -1;
    private AppointmentClickListener appointmentClickListener;
    /**
     * Holders whose timer was started; only these are cancelled when the list leaves the window.
     */
    private final Set<AppointmentListViewHolder> timedHolders = new HashSet<>();
    /**
     * Set by a detach so the next attach knows the rows must be rebound to restart their timers.
     */
    private boolean timersCancelled;
    private final View.OnAttachStateChangeListener windowListener = new View.OnAttachStateChangeListener() {
        @Override
        public void onViewAttachedToWindow(View v) {
            // Rebinding recomputes each remaining time from the current clock, so a row whose
            // start passed while detached finishes at once and shows Live.
            if (timersCancelled) {
                timersCancelled = false;
                notifyDataSetChanged();
            }
        }

        @Override
        public void onViewDetachedFromWindow(View v) {
            // Stops callbacks that would otherwise update rows no longer on screen. The set is
            // then emptied because none of those timers are running.
            for (AppointmentListViewHolder holder : timedHolders) {
                holder.countDownTimer.cancel();
            }
            timedHolders.clear();
            timersCancelled = true;
        }
    };

    public AppointmentListAdapter(Context context, ArrayList<DocAppointmentData> appointmentList, AppointmentClickListener appointmentClickListener) {
        this.context = context;
        this.appointmentList = appointmentList;
        this.appointmentClickListener = appointmentClickListener;

    }

    @Override
    public AppointmentListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.appointment_list_data, parent, false);
        return new AppointmentListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(AppointmentListViewHolder holder, int position) {
        holder.onBindView(position);
    }

    @Override
    public int getItemCount() {
        return appointmentList.size();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // The listener is removed again in onDetachedFromRecyclerView, so an adapter moved to
        // another list stops reacting to the old one.
        recyclerView.addOnAttachStateChangeListener(windowListener);
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        recyclerView.removeOnAttachStateChangeListener(windowListener);
    }

    @Override
    public void onViewRecycled(AppointmentListViewHolder holder) {
        super.onViewRecycled(holder);
        if (holder.countDownTimer != null) {
            holder.countDownTimer.cancel();
        }
        timedHolders.remove(holder);
    }



    /**
     * Removes by index and redraws every row. An index outside the list throws before any refresh.
     */
    public void deleteData(int position) {
        appointmentList.remove(position);
        this.notifyDataSetChanged();

    }

    public class AppointmentListViewHolder extends RecyclerView.ViewHolder {
        CardView appointmentCardVw;
        TextView liveNow, rescheduleActionVw, messageActionVw, callActionVw, confirmActionVw, gotoPatientProfile, appointmentDateTime, patientName, patientMessage;
        CircleImageView patientPicImgVw;

        View actionHeaderLayout, actionFooterLayout;
        /**
         * One timer per holder, replaced on every bind.
         */
        private CountDownTimer countDownTimer;


        public AppointmentListViewHolder(View itemView) {
            super(itemView);
            appointmentCardVw = itemView.findViewById(R.id.appointmentCardVw);
            liveNow = itemView.findViewById(R.id.liveNow);
            rescheduleActionVw = itemView.findViewById(R.id.rescheduleActionVw);
            messageActionVw = itemView.findViewById(R.id.messageActionVw);
            callActionVw = itemView.findViewById(R.id.callActionVw);
            confirmActionVw = itemView.findViewById(R.id.confirmActionVw);
            appointmentDateTime = itemView.findViewById(R.id.appointmentDateTime);
            patientName = itemView.findViewById(R.id.patientName);
            patientMessage = itemView.findViewById(R.id.patientMessage);
            patientPicImgVw = itemView.findViewById(R.id.patientPic);
            actionHeaderLayout = itemView.findViewById(R.id.actionHeaderLayout);
            actionFooterLayout = itemView.findViewById(R.id.actionFooterLayout);
            gotoPatientProfile = itemView.findViewById(R.id.gotoPatientProfile);

        }

        void onBindView(int position) {
            // Every bind plays the slide-in animation; the position argument does not change that.
            setAnimation(appointmentCardVw, position);
            // Collapsing the action rows on each bind keeps a recycled holder from showing the
            // previous card's expanded state.
            actionHeaderLayout.setVisibility(View.GONE);
            actionFooterLayout.setVisibility(View.GONE);

            final DocAppointmentData data = appointmentList.get(position);

            // Unconfirmed appointments show Pending with the confirm action, and confirmed ones
            // show Upcoming with the call action. The timer's finish may later replace either.
            if (!data.isDoctorConfirmed) {
                liveNow.setText("Pending");
                liveNow.setBackgroundTintList(context.getResources().getColorStateList((R.color.pending_appointment_color)));
                confirmActionVw.setVisibility(View.VISIBLE);
                callActionVw.setVisibility(View.GONE);
            } else {
                liveNow.setText("Upcoming");
                liveNow.setBackgroundTintList(context.getResources().getColorStateList((R.color.colorPrimary)));
                confirmActionVw.setVisibility(View.GONE);
                callActionVw.setVisibility(View.VISIBLE);

            }
            try {
                // Cancelling first keeps a rebound holder from running two timers at once.
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
                String dateStart = data.getAppointmentTime();
                //HH converts hour in 24 hours format (0-23)
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.getDefault());

                Calendar cal1 = Calendar.getInstance();
                Calendar cal2 = Calendar.getInstance();

                Date d1;
                d1 = format.parse(dateStart);

                Calendar cal3 = Calendar.getInstance();
                if (d1 != null) {
                    cal2.setTime(d1);
                }
                // diff is the number of milliseconds from now to the start. For example, a start
                // 90 seconds away gives 90000, while a start already past gives a value of zero or
                // less, for which CountDownTimer calls onFinish at once.
                long diff = cal2.getTimeInMillis() - cal3.getTimeInMillis();


                // Marks the appointment as live once its start time is reached
                countDownTimer = new CountDownTimer(diff, 500) {
                    // The 500 ms ticks do nothing; only the finish changes the row.
                    public void onTick(long millisUntilFinished) {
                    }

                    public void onFinish() {
                        // The badge change runs as a message posted to the calling thread's looper
                        // instead of directly inside onFinish.
                        new Handler().post(new Runnable() {
                            @Override
                            public void run() {
                                liveNow.setText("Live");
                                liveNow.setBackgroundTintList(context.getResources().getColorStateList((R.color.quizWrongColor)));
                                confirmActionVw.setVisibility(View.GONE);
                                callActionVw.setVisibility(View.VISIBLE);
                            }
                        });
                    }

                }.start();
                // Registered so that recycling or detaching can cancel this timer.
                timedHolders.add(this);

            } catch (Exception e) {

            }


            // A missing or failed profile picture falls back to the patient_user drawable.
            Glide.with(context)
                    .load(data.userDetails.contactInfo.getProfilePic())
                    .placeholder(R.drawable.patient_user)
                    .error(R.drawable.patient_user)
                    .into(patientPicImgVw);

            patientName.setText(data.userDetails.contactInfo.getName());
            patientMessage.setText(data.getMessage());
            appointmentDateTime.setText(data.getFormattedDateByType(ConstantKeys.DATETIME_TYPE));

            rescheduleActionVw.setOnClickListener(v -> appointmentClickListener.onReschedule(data));

            messageActionVw.setOnClickListener(v -> appointmentClickListener.onMessage(data));
            callActionVw.setOnClickListener(v1 -> {
                // The helper is given the appointment time, its pattern and 20. Its answer decides
                // between starting the call and showing the toast about the 20-minute rule.
                if (PatientDoctorUtils.checkDateIsBeforeSpecificTime(data.getAppointmentTime(), "yyyy-MM-dd'T'HH:mm:ss.SSSZ", 20))
                    appointmentClickListener.onCall(data);
                else StyleableToast.makeText(context, "You can join the call only 20 minutes before the scheduled time.", Toast.LENGTH_SHORT, R.style.ToastStyle).show();
            });

            confirmActionVw.setOnClickListener(v -> appointmentClickListener.onConfirm(data));
            gotoPatientProfile.setOnClickListener(v -> appointmentClickListener.onPatientProfile(data));
            // The listener keeps no state; it finds the action rows inside whichever view was
            // tapped.
            itemView.setOnClickListener(new CardTapListener());


        }
    }

    private void setAnimation(View viewToAnimate, int position) {
        Animation animation = AnimationUtils.loadAnimation(context, android.R.anim.slide_in_left);
        viewToAnimate.startAnimation(animation);
    }

    /**
     * Static because it uses nothing from the adapter, only the tapped view.
     */
    static class CardTapListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            View actionHeaderLayout = v.findViewById(R.id.actionHeaderLayout);
            View actionFooterLayout = v.findViewById(R.id.actionFooterLayout);
            // Header and footer are toggled together. If their visibilities ever differ, neither
            // branch runs and the tap changes nothing.
            if (actionHeaderLayout.getVisibility() == View.GONE && actionFooterLayout.getVisibility() == View.GONE) {
                actionHeaderLayout.setVisibility(View.VISIBLE);
                actionFooterLayout.setVisibility(View.VISIBLE);
            } else if (actionHeaderLayout.getVisibility() == View.VISIBLE && actionFooterLayout.getVisibility() == View.VISIBLE) {
                actionHeaderLayout.setVisibility(View.GONE);
                actionFooterLayout.setVisibility(View.GONE);
            }
        }
    }


}
