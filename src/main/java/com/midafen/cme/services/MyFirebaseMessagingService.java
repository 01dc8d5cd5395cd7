/*
 * Receives Firebase Cloud Messaging pushes and turns each one into either a video call hand-off or
 * a visible notification. onMessageReceived reads the data payload. A "videoCall" type builds a
 * bundle and starts both the heads-up and missed-call services with it. Any other data payload is
 * passed to WebEngage when its source says so; its url and "notification" JSON are then extracted,
 * a received-stat is reported, and sendNotification shows it. If no notification model came out of
 * the data, the message's own notification part is shown instead. The static mUrl carries the link
 * from onMessageReceived to sendNotification, and onNewToken stores a refreshed token and, for a
 * logged-in user, posts it to the server.
 */
package com.midafen.cme.services;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;
import android.text.TextUtils;
import android.util.Log;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.FutureTarget;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;
import com.midafen.cme.R;
import com.midafen.cme.constants.NetworkConstants;
import com.midafen.cme.data.PreferenceManager;
import com.midafen.cme.model.Login.DeviceToken;
import com.midafen.cme.model.notification.NotificationModel;
import com.midafen.cme.model.notification.Stats;
import com.midafen.cme.services.headsUpNotifications.HeadsUpNotificationService;
import com.midafen.cme.services.headsUpNotifications.MissedCallNotificationService;
import com.midafen.cme.ui.activity.splash.SplashActivity;
import com.midafen.cme.ui.doctorPaitent.model.appointmentModels.DocAppointmentData;
import com.midafen.cme.utils.Utils;
import com.webengage.sdk.android.WebEngage;

import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    private static final String TAG = "MyFirebaseMsgService";
    /**
     * Link for the notification tap, written in onMessageReceived and read in sendNotification;
     * being static, it is shared by every message handled by this class.
     */
    private static String mUrl = null;

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {

        // Cleared first so a link from an earlier message cannot reach a notification for this
        // one, such as the fallback notification of a video call message.
        mUrl = null;

        NotificationModel notificationModel = null;
        // Data payloads are either video call requests or notifications to be shown;
        // messages without a usable data payload fall back to the notification body.
        if (remoteMessage.getData() != null && remoteMessage.getData().size() > 0) {


            // The type check ignores case, so "VideoCall" and "videocall" both take this branch;
            // this path never sets notificationModel, so a notification part sent with the call is
            // still shown by the fallback below.
            if (remoteMessage.getData().containsKey("type") && "videoCall".equalsIgnoreCase(remoteMessage.getData().get("type"))) {
                Intent mHeadsUpNotificationService = new Intent(this, HeadsUpNotificationService.class);
                Intent missedCallService = new Intent(this, MissedCallNotificationService.class);
                Bundle dataPayload = new Bundle();
                dataPayload.putString("type", "videoCall");


                // The appointment JSON is parsed and re-serialised so the services get both its id
                // as bookingId and the object as Gson writes DocAppointmentData; without this key
                // the bundle carries no bookingId.
                if (remoteMessage.getData().containsKey("appointmentData")) {
                    DocAppointmentData docAppointmentData = new Gson().fromJson(remoteMessage.getData().get("appointmentData"), DocAppointmentData.class);
                    dataPayload.putLong("bookingId", docAppointmentData.getId());
                    dataPayload.putString("docAppointmentData", new Gson().toJson(docAppointmentData));
                }

                // Stores the screen state from before wakeUpScreen acquires its wake locks, so
                // false here means the device was asleep and has just been woken by this call.
                dataPayload.putBoolean("isScreenOn", wakeUpScreen());

                if (remoteMessage.getData().containsKey("remoteUserName"))
                    dataPayload.putString("remoteUserName", remoteMessage.getData().get("remoteUserName"));


                // Both services receive the same bundle under FCM_DATA_KEY and are started one
                // after the other.
                mHeadsUpNotificationService.putExtra("FCM_DATA_KEY", dataPayload);
                missedCallService.putExtra("FCM_DATA_KEY", dataPayload);
                startService(mHeadsUpNotificationService);
                startService(missedCallService);

            } else {

                // Messages tagged with source webengage are handed to the WebEngage SDK and then
                // still continue through the same url and notification handling below.
                Map<String, String> message = remoteMessage.getData(); /*it is a map contains data payload*/
                if (message.containsKey("source")) {
                    String source = message.get("source");
                    if ("webengage".equals(source)) {
                        WebEngage.get().receive(message);
                    }
                }

                Log.d(TAG, "Message data payload: " + remoteMessage.getData());
                mUrl = remoteMessage.getData().get("url");
                if (mUrl != null && !mUrl.contains("/")) {
                    mUrl = null;
                }
                // The notification value is itself a JSON string; when the key is absent Gson
                // returns null, which leaves the notification-body fallback below to run.
                notificationModel = new Gson().fromJson(remoteMessage.getData().get("notification"), NotificationModel.class);
                if (notificationModel != null) {
                    // The received-stat call is queued before the notification is built, and its
                    // outcome has no effect on what is shown.
                    sendNotificationReceived();
                    sendNotification(notificationModel.getTitle(), notificationModel.getBody(), notificationModel.getImage());
                }
            }
        }

        /* if not data for notification try to get it from Notification Body.*/
        if (notificationModel == null && null != remoteMessage.getNotification()) {
            // No image URL is passed here, so this fallback notification is plain text, though
            // mUrl from the data payload still applies to its tap intent.
            sendNotification(remoteMessage.getNotification().getTitle(), remoteMessage.getNotification().getBody(), null);
            Log.d(TAG, "Message Notification Body: " + remoteMessage.getNotification().getBody());
        }
    }

    @Override
    public void onNewToken(String refreshedToken) {
        Log.d(TAG, "Refreshed token received");
        // The token is handed to WebEngage and saved in preferences on every refresh, but is sent
        // to the app server only while the user is logged in.
        WebEngage.get().setRegistrationID(refreshedToken);

        // set token in shared prefs
        PreferenceManager.instance(this).setFCMToken(refreshedToken);

        if (PreferenceManager.instance(this).getIsLoggedIn()) {
            // update token on our server
            sendRegistrationToServer(refreshedToken);
        }
    }

    /**
     * Builds a one-off Retrofit client with 120-second timeouts and posts the token with the
     * stored access token as header; the call is asynchronous, both callbacks are empty, and any
     * exception while building the request is swallowed.
     */
    private void sendRegistrationToServer(String fcmToken) {
        try {
            final OkHttpClient.Builder httpClient = new OkHttpClient.Builder();

            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(NetworkConstants.MIDAFEN_BASEURL)
                    .client(httpClient.connectTimeout(120L, TimeUnit.SECONDS)
                            .readTimeout(120L, TimeUnit.SECONDS)
                            .writeTimeout(120L, TimeUnit.SECONDS)
                            .build())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();

            ApiService retrofitInterface = retrofit.create(ApiService.class);

            // register device token api call.
            Call<Void> call = retrofitInterface.updateDeviceToken(
                    PreferenceManager.instance(this).getAccessToken(),
                    "application/json; charset=utf-8",
                    new DeviceToken(fcmToken));
            call.enqueue(new Callback<Void>() {
                @Override
                public void onResponse(Call<Void> call, Response<Void> response) {
                }

                @Override
                public void onFailure(Call<Void> call, Throwable t) {
                }
            });
        } catch (Exception ex) {
        }
    }

    /**
     * Reports that a push arrived, carrying the access token, a fixed label and device info in the
     * request body; only HTTP 200 is logged as sent, any other code or a network failure is logged
     * as failed.
     */
    private void sendNotificationReceived() {
        try {
            final OkHttpClient.Builder httpClient = new OkHttpClient.Builder();

            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(NetworkConstants.MIDAFEN_BASEURL)
                    .client(httpClient.connectTimeout(120L, TimeUnit.SECONDS)
                            .readTimeout(120L, TimeUnit.SECONDS)
                            .writeTimeout(120L, TimeUnit.SECONDS)
                            .build())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();

            ApiService retrofitInterface = retrofit.create(ApiService.class);

            // report notification received api call.
            Call<Void> call = retrofitInterface.updateStats(
                    "application/json; charset=utf-8",
                    new Stats(PreferenceManager.instance(this).getAccessToken(),
                            "Notification recieved",
                            Utils.getDeviceInfo()));
            call.enqueue(new Callback<Void>() {
                @Override
                public void onResponse(Call<Void> call, Response<Void> response) {
                    if (response.code() == 200) {
                        Log.d(TAG, "Message received sent");
                    } else {
                        Log.d(TAG, "Message received sending failed");
                    }
                }

                @Override
                public void onFailure(Call<Void> call, Throwable t) {
                    Log.d(TAG, "Message received sending failed");
                }
            });
        } catch (Exception ex) {
        }
    }

    /**
     * Create and show a simple notification containing the received FCM message.
     *
     * @param messageTitle   FCM message title
     * @param messageBody    FCM message body
     * @param messageResUrl1 FCM image url
     */
    private void sendNotification(String messageTitle, String messageBody, String messageResUrl1) {
        // Every displayed push is recorded as a PUSH_RECEIVED analytics event keyed by the stored
        // mobile number.
        Utils.defaultFlurryEvent("PUSH_RECEIVED", PreferenceManager.instance(this).getMobileNumber());
        Intent intent = new Intent(this, SplashActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // With a link, the splash screen receives it both as the url extra and as the intent data
        // URI; without one the tap just opens the splash screen.
        if (mUrl != null && !TextUtils.isEmpty(mUrl)) {
            intent.putExtra("url", mUrl);
            intent.setData(Uri.parse(mUrl));
        }
        // Request code 0 here and notification id 0 below mean every push reuses the same slot, so
        // a new push replaces the previous notification and its tap intent.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0 /* Request code */, intent, PendingIntent.FLAG_ONE_SHOT);

        String channelId = getString(R.string.default_notification_channel_id);
        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder notificationBuilder =
                new NotificationCompat.Builder(this, channelId)
                        .setSmallIcon(R.drawable.ic_notification_icon)
                        .setContentTitle(messageTitle)
                        .setContentText(messageBody)
                        .setAutoCancel(true)
                        .setSound(defaultSoundUri)
                        .setContentIntent(pendingIntent);

        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // Since android Oreo notification channel is needed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(channelId,
                    "MidafenDoctor",
                    NotificationManager.IMPORTANCE_DEFAULT);
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(channel);
            }
        }

        FutureTarget<Bitmap> futureTarget = null;
        if (!TextUtils.isEmpty(messageResUrl1)) {
            // futureTarget.get() blocks until Glide has loaded the image, which onMessageReceived
            // allows because it runs off the main thread; if loading fails, the exception is
            // printed and the notification is shown without the expanded view.
            futureTarget = Glide.with(this).asBitmap().load(messageResUrl1).submit();
            try {

                RemoteViews expanded = new RemoteViews(getPackageName(), R.layout.notification_layout);
                expanded.setImageViewBitmap(R.id.image, futureTarget.get());
                expanded.setTextViewText(R.id.title, messageTitle);
                notificationBuilder.setCustomBigContentView(expanded);
            } catch (ExecutionException | InterruptedException e) {
                e.printStackTrace();
            }
        }

        if (notificationManager != null) {
            notificationManager.notify(0 /* ID of notification */, notificationBuilder.build());
        }
        // The Glide request is cleared only after notify, so the bitmap stays available while the
        // notification is built and posted.
        if (futureTarget != null) {
            Glide.with(this).clear(futureTarget);
        }
    }

    /**
     * Returns the screen state read before waking; when the screen is off, a full wake lock that
     * turns it on and a partial CPU lock are each acquired with a 10000 ms timeout, so both expire
     * by themselves.
     */
    private boolean wakeUpScreen() {
        PowerManager powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
        boolean isScreenOn = false;
        if (powerManager != null) {
            isScreenOn = powerManager.isScreenOn();
            Log.e("screen on......", "" + isScreenOn);
            if (!isScreenOn) {
                PowerManager.WakeLock wl = powerManager.newWakeLock(
                        PowerManager.FULL_WAKE_LOCK |
                                PowerManager.ACQUIRE_CAUSES_WAKEUP |
                                PowerManager.ON_AFTER_RELEASE, "OCDoctor:MyLockTag"
                );
                wl.acquire(10000);
                PowerManager.WakeLock wl_cpu = powerManager.newWakeLock(
                        PowerManager.PARTIAL_WAKE_LOCK,
                        "OCDoctor:MyCpuLock"
                );
                wl_cpu.acquire(10000);
            }
        }
        return isScreenOn;
    }
}
