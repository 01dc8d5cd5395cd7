/*
 * Renders the notification center list, choosing a row layout from each item's notification type
 * string and binding webinar rows differently from the rest. getItemViewType maps the type to an
 * int code, onCreateViewHolder inflates the matching layout, and each ViewHolder binds its row and
 * sets a click handler that reports to the registered listener. Webinar rows show the topic, the
 * first expert and a per-holder CountDownTimer toward the launch time. When the timer ends, or
 * when there is no launch time, the row switches to its live state, which sets the flag passed on
 * tap. clearAll and addAll edit the backing list in place and refresh the whole list.
 */
package com.midafen.cme.ui.activity.dashboard;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.midafen.cme.R;
import com.midafen.cme.ui.activity.expertDetails.model.ExpertDetails;
import com.midafen.cme.ui.activity.webinar.model.NotificationCenterResponseData;
import com.midafen.cme.ui.activity.webinar.model.NotificationData;
import com.midafen.cme.utils.Utils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class NotificationCenterAdapter extends RecyclerView.Adapter<NotificationCenterAdapter.ViewHolder>  {
    private Context context;
    private ArrayList<NotificationCenterResponseData> dataArrayList;
    /**
     * Type codes shared by getItemViewType, onCreateViewHolder and the click handlers; TYPE_COURSE
     * has its own code but is inflated with the webinar layout.
     */
    public static int TYPE_MCI_UPLOAD = 100;
    public static int TYPE_EMAIL = 101;
    public static int TYPE_QUIZ = 102;
    public static int TYPE_WEBINAR = 103;
    public static int TYPE_COURSE = 104;

    /**
     * Read only when a row is tapped; the handlers call it without a null check, so it must be set
     * before any row can be tapped.
     */
    OnNotificationCenterItemClickListener onNotificationCenterItemClickListener;

    public void setListener(OnNotificationCenterItemClickListener onNotificationCenterItemClickListener) {
        this.onNotificationCenterItemClickListener = onNotificationCenterItemClickListener;
    }

    public NotificationCenterAdapter(Context context, ArrayList<NotificationCenterResponseData> dataArrayList) {
        this.context = context;
        this.dataArrayList = dataArrayList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view = null;
        // Unknown codes, including TYPE_COURSE, fall through to the webinar layout.
        if (viewType == TYPE_WEBINAR) {
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_notification_center_webinar,
                    viewGroup, false);
        } else if (viewType == TYPE_EMAIL) {
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_notification_center_email,
                    viewGroup, false);
        } else if (viewType == TYPE_MCI_UPLOAD) {
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_notification_center_mci,
                    viewGroup, false);
        } else if (viewType == TYPE_QUIZ) {
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_notification_center_quiz,
                    viewGroup, false);
        } else {
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_notification_center_webinar,
                    viewGroup, false);
        }

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        viewHolder.onBindView(i);
    }

    @Override
    public int getItemCount() {
        return dataArrayList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Matching ignores case, so "webinar" and "WEBINAR" both give TYPE_WEBINAR; VERIFY_EMAIL
        // and any type not listed both give TYPE_EMAIL.
        if (dataArrayList.get(position).getNotificationType().equalsIgnoreCase("WEBINAR")) {
            return TYPE_WEBINAR;
        } else if (dataArrayList.get(position).getNotificationType().equalsIgnoreCase("MCI_UPLOAD")) {
            return TYPE_MCI_UPLOAD;
        } else if (dataArrayList.get(position).getNotificationType().equalsIgnoreCase("COURSE")) {
            return TYPE_COURSE;
        } else if (dataArrayList.get(position).getNotificationType().equalsIgnoreCase("QUIZ")) {
            return TYPE_QUIZ;
        } else if (dataArrayList.get(position).getNotificationType().equalsIgnoreCase("VERIFY_EMAIL")) {
            return TYPE_EMAIL;
        } else {
            return TYPE_EMAIL;
        }
    }

    /**
     * Each holder owns at most one countdown, kept in countDownTimer so that a rebind can cancel
     * the one started for the previous item.
     */
    class ViewHolder extends RecyclerView.ViewHolder  {
        ImageView expertImage, status, bg_view;
        TextView webinarName, expertName, textViewBy, launch_date, liveNow;
        CountDownTimer countDownTimer;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            expertImage = itemView.findViewById(R.id.expertImage);
            status = itemView.findViewById(R.id.status);
            webinarName = itemView.findViewById(R.id.webinarName);
            expertName = itemView.findViewById(R.id.expertName);
            textViewBy = itemView.findViewById(R.id.textViewBy);
            launch_date = itemView.findViewById(R.id.launch_date);
            liveNow = itemView.findViewById(R.id.liveNow);
            bg_view = itemView.findViewById(R.id.bg_view);
        }

        void onBindView(final int position) {
            // An exception anywhere ends binding for this row; it is logged and the row's click
            // listener is cleared, so the row cannot open an earlier binding's notification.
            try {
                // Only WEBINAR rows get the background, expert and countdown; every other type,
                // including COURSE, gets just a click handler and no other view in the row is set.
                if (dataArrayList.get(position).getNotificationType().equalsIgnoreCase("WEBINAR") ) {
                    try {
                        // If Glide throws while the request is set up, the catch sets the fallback
                        // drawable directly; later load failures use the error drawable instead.
                        // Disk caching is off, so the image is fetched again rather than read from
                        // Glide's disk cache.
                        Glide.with(bg_view.getContext()).load("https://assets.example/prod/new-cme/webinar/web-back-1.png")
                                .diskCacheStrategy(DiskCacheStrategy.NONE).thumbnail(0.05f)
                                .error(R.drawable.black_button_background).dontAnimate()
                                .into(bg_view);
                    } catch (Exception e) {
                        bg_view.setImageResource(R.drawable.black_button_background);
                    }
                    final NotificationData data = dataArrayList.get(position).getData();
                    webinarName.setText(data.getTopicName());
                    // Clearing the image and name first stops a recycled row from showing the
                    // previous item's expert when this item has none.
                    Glide.with(expertImage.getContext()).clear(expertImage);
                    expertName.setText("");
                    textViewBy.setVisibility(View.GONE);
                    if (data.getExperts() != null && data.getExperts().size() > 0) {
                        final ExpertDetails details = data.getExperts().get(0);
                        Glide.with(expertImage.getContext()).load(details.getImage()).thumbnail(0.05f).
                                into(expertImage);
                        expertName.setText(details.getName());
                        // The "by" label shows only when the expert name is non-empty.
                        if (!details.getName().isEmpty()) {
                            textViewBy.setVisibility(View.VISIBLE);
                        }
                    }
                    // Cancelling first matters: otherwise the old timer keeps ticking and writes
                    // the previous item's countdown into this row.
                    if (countDownTimer != null) {
                        countDownTimer.cancel();
                    }
                    // Reset to the not-live state; the timer's onFinish or the empty launch time
                    // branch switches it to live.
                    liveNow.setVisibility(View.GONE);
                    status.setVisibility(View.VISIBLE);
                    try {
                        String launchTime = data.getLaunchTime();
                        // An empty launch time means the row is shown as live at once, with no
                        // timer.
                        if (!launchTime.isEmpty()) {
                            String date = Utils.getDateTimeString(launchTime, true);
                            String time = Utils.getDateTimeString(launchTime, false);
                            // The formatted date and time are stored back on the item's
                            // NotificationData object.
                            data.setLaunchFormattedDate(date);
                            data.setLaunchFormattedTime(time);
                            // The pattern needs milliseconds and a numeric zone offset such as
                            // +0530; a string that does not match makes parse throw, and the empty
                            // catch below leaves the row not live, with no timer.
                            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.getDefault());
                            Calendar.getInstance();
                            Calendar calendar2 = Calendar.getInstance();
                            calendar2.setTime(simpleDateFormat.parse(launchTime));
                            Calendar calendar3 = Calendar.getInstance();
                            // Milliseconds left until launch. A launch time already past gives
                            // zero or less, and such a CountDownTimer calls onFinish at once on
                            // start, so the row shows as live.
                            long timeDiff = calendar2.getTimeInMillis() - calendar3.getTimeInMillis();
                            countDownTimer = new CountDownTimer(timeDiff, 500) {
                                public void onTick(long millisUntilFinished) {
                                    // Example: 90061000 ms left gives 90061 s, 1501 min, 25 h and
                                    // 1 day, shown as "1 days :1:1:1", with no zero padding.
                                    long seconds = millisUntilFinished / 1000;
                                    long minutes = seconds / 60;
                                    long hours = minutes / 60;

                                    String timerCountDown = TimeUnit.MILLISECONDS.toDays(millisUntilFinished) + " days :" + hours % 24 + ":" +
                                            +(minutes % 60) + ":" + (seconds % 60);
                                    // While the timer runs, the countdown replaces the topic name
                                    // in webinarName; the topic is set again on the next bind.
                                    webinarName.setText(timerCountDown);
                                }

                                // At zero the row shows the live label and hides the status icon.
                                public void onFinish() {
                                    liveNow.setVisibility(View.VISIBLE);
                                    status.setVisibility(View.INVISIBLE);
                                }
                            }.start();
                        } else {
                            liveNow.setVisibility(View.VISIBLE);
                            status.setVisibility(View.INVISIBLE);
                        }
                    } catch (Exception e) {
                    }
                    // The live flag is read from liveNow's visibility at tap time, so a tap after
                    // the countdown ends reports live without a rebind.
                    itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if(liveNow.getVisibility() == View.VISIBLE){
                                onNotificationCenterItemClickListener.onNotificationCenterDataClick(dataArrayList.get(position), true);
                            } else{
                                onNotificationCenterItemClickListener.onNotificationCenterDataClick(dataArrayList.get(position), false);
                            }
                        }
                    });
                } else {
                    // The type is matched again at tap time; COURSE, VERIFY_EMAIL and any type not
                    // listed report TYPE_EMAIL.
                    itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (dataArrayList.get(position).getNotificationType().equalsIgnoreCase("MCI_UPLOAD")) {
                                onNotificationCenterItemClickListener.onNotificationCenterItemClick(dataArrayList.get(position), TYPE_MCI_UPLOAD);
                            } else if (dataArrayList.get(position).getNotificationType().equalsIgnoreCase("QUIZ")) {
                                onNotificationCenterItemClickListener.onNotificationCenterItemClick(dataArrayList.get(position), TYPE_QUIZ);
                            } else {
                                onNotificationCenterItemClickListener.onNotificationCenterItemClick(dataArrayList.get(position), TYPE_EMAIL);
                            }
                        }
                    });
                }
            } catch (Exception e) {
                Log.e("NotificationCenterAdapter", "Failed to bind notification row", e);
                itemView.setOnClickListener(null);
            }
        }
    }

    /**
     * Empties the caller's list object itself, since the adapter holds that reference rather than
     * its own copy.
     */
    public void clearAll() {

        dataArrayList.clear();
        notifyDataSetChanged();
    }

    /**
     * Appends to the end, but the whole list is redrawn, not just the new range.
     */
    public void addAll(ArrayList<NotificationCenterResponseData> data) {

        this.dataArrayList.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * Webinar taps go to onNotificationCenterDataClick with the live flag; taps on every other row
     * go to onNotificationCenterItemClick with a type code.
     */
    public interface OnNotificationCenterItemClickListener{
        void onNotificationCenterItemClick(NotificationCenterResponseData notificationCenterResponseData, int type);
        void onNotificationCenterDataClick(NotificationCenterResponseData notificationCenterResponseData, boolean isLive);
    }

}
