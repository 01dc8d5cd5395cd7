/*
 * Adapts upcoming webinars to horizontal cards that show a topic, the first expert's details and a
 * flip-clock countdown to the launch time. The launch time is parsed from an ISO-style string with
 * a numeric zone offset. The gap between that time and now, in milliseconds, starts each card's
 * own CountDownClock. When that countdown finishes, the card shows its live badge, and only cards
 * whose badge is visible pass clicks on to the listener from setListener.
 */
package com.midafen.cme.ui.activity.webinar.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.asp.fliptimerviewlibrary.CountDownClock;
import com.bumptech.glide.Glide;
import com.google.android.material.card.MaterialCardView;
import com.midafen.cme.R;
import com.midafen.cme.ui.activity.expertDetails.model.ExpertDetails;
import com.midafen.cme.ui.activity.webinar.model.Webinar;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

public class UpcomingWebinarAdapter extends RecyclerView.Adapter<UpcomingWebinarAdapter.ViewHolder> {
    OnUpcomingWebinarClickListener onUpcomingWebinarClickListener;
    CountDownClock timerProgramCountdown;
    private Context context;
    private ArrayList<Webinar> webinars;

    public interface OnUpcomingWebinarClickListener {
        void onUpcomingWebinarClick(Webinar upcomingWebinar);
    }

    public void setListener(OnUpcomingWebinarClickListener onUpcomingWebinarClickListener) {
        this.onUpcomingWebinarClickListener = onUpcomingWebinarClickListener;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView expertImage;
        TextView webinarName;
        TextView expertName;
        TextView expertQualification;
        TextView expertLocation;
        MaterialCardView liveNow;
        CountDownClock timerProgramCountdown;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            expertImage = itemView.findViewById(R.id.expertImage);
            webinarName = itemView.findViewById(R.id.webinarName);
            expertName = itemView.findViewById(R.id.expertName);
            expertQualification = itemView.findViewById(R.id.expertQualification);
            expertLocation = itemView.findViewById(R.id.expertLocation);
            liveNow = itemView.findViewById(R.id.liveNow);
            timerProgramCountdown = itemView.findViewById(R.id.timerProgramCountdown);
        }

        void onBindView(int position) {
            try {
                final Webinar webinar = new Webinar("Test series web 1","2020-05-03T12:00:00.000+0000","");
                webinarName.setText(webinar.getTopicName());
                // Hidden on every bind so a recycled card does not start out live; it becomes
                // visible only in countdownFinished.
                liveNow.setVisibility(View.GONE);

                if (webinar.getExperts() != null && webinar.getExperts().size() > 0) {
                    final ExpertDetails expert = webinar.getExperts().get(0);
                    Glide
                            .with(expertImage.getContext())
                            .load(expert.getImage())
                            .thumbnail(0.05f)
                            .into(expertImage);

                    expertName.setText(expert.getName());
                    expertQualification.setText(expert.getQualification());
                    expertLocation.setText(expert.getLocation());
                }
                try {
                    String webinarDateVal = webinar.getLaunchTime();
                    // The trailing Z accepts a numeric offset such as +0000, so the parsed instant
                    // does not depend on the device's time zone. A string in another shape throws
                    // ParseException, which the catch below swallows; the countdown then never
                    // starts, but the click listener is still set.
                    SimpleDateFormat input = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.getDefault());
                    Calendar calendar = Calendar.getInstance();

                    Calendar cal11 = Calendar.getInstance();
                    cal11.setTime(input.parse(webinarDateVal));
                    Calendar cal2 = Calendar.getInstance();
                    // Launch time minus now, in milliseconds; for example, a launch 90 minutes
                    // ahead gives 5,400,000, and a launch already past gives a negative value.
                    long millisecondsLeft = cal11.getTimeInMillis() - cal2.getTimeInMillis();
                    timerProgramCountdown.startCountDown(millisecondsLeft);


                    // Registered after startCountDown. When the countdown ends, the listener shows
                    // a toast through the adapter's constructor context, resets the clock and
                    // reveals the live badge, which unlocks clicks for this card.
                    timerProgramCountdown.setCountdownListener(new CountDownClock.CountdownCallBack() {
                        @Override
                        public void countdownFinished() {
                            Toast.makeText(context, "Finished", Toast.LENGTH_SHORT).show();
                            timerProgramCountdown.resetCountdownTimer();
                            liveNow.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void countdownAboutToFinish() {

                        }
                    });
                } catch (Exception e) {
                }
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Clicks are ignored until the live badge is visible, which happens only
                        // after this card's countdown has finished.
                        if (liveNow.getVisibility() == View.VISIBLE) {
                            onUpcomingWebinarClickListener.onUpcomingWebinarClick(webinar);
                        }
                    }
                });
            } catch (Exception e) {
                // If binding throws before the listener above is set, this fallback still wires
                // the card, but it reports the webinar taken from the list at this position.
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (liveNow.getVisibility() == View.VISIBLE) {
                            onUpcomingWebinarClickListener.onUpcomingWebinarClick(webinars.get(position));
                        }
                    }
                });
            }
        }
    }

    public UpcomingWebinarAdapter(Context context, ArrayList<Webinar> upcomingWebinars) {
        this.context = context;
        this.webinars = upcomingWebinars;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_webinar_upcoming, parent, false);

        // Uses the same sizing as the past list. getItemCount returns 3 here, so this branch runs
        // for every card: a 1440 px screen gives 1440/100*30 = 420, so the card is 1020 px wide.
        if (getItemCount() > 1) {
            DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
            int deviceWidth = displayMetrics.widthPixels;
            int desiredWidth = deviceWidth / 100 * 30;
            ViewGroup.LayoutParams params = view.getLayoutParams();
            // Changes the width to the specified *pixels*
            params.width = deviceWidth - desiredWidth;
        }

        // The adapter-level field tracks the latest inflated row; each ViewHolder looks up its own countdown view.
        timerProgramCountdown = view.findViewById(R.id.timerProgramCountdown);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull UpcomingWebinarAdapter.ViewHolder holder, int position) {
        holder.onBindView(position);
    }

    /**
     * Empties the list shared with WebinarActivity and redraws; the activity calls this before
     * addAll so each emission replaces the old contents.
     */
    public void clearAll() {
        webinars.clear();
        notifyDataSetChanged();
    }

    public void addAll(ArrayList<Webinar> upcomingWebinars2) {
        webinars.addAll(upcomingWebinars2);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return 3;
    }
}
