/*
 * Rings for an incoming video call as a foreground service. onStartCommand takes the call payload
 * from the "FCM_DATA_KEY" extra and builds Receive and Cancel actions that broadcast to
 * HeadsUpNotificationActionReceiver. It then makes sure the high-importance ringing channel exists
 * and posts the call notification with startForeground. The payload is kept in the data field,
 * which the timeout runnable also reads to post a missed-call notice through
 * sendMissedCallNotification.
 */
package com.midafen.cme.services.headsUpNotifications;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

import com.midafen.cme.R;
import com.midafen.cme.ui.videoCall.VideoChatViewActivity;

public class HeadsUpNotificationService extends Service {
    private String CHANNEL_ID = "VoipChannel";
    private String CHANNEL_NAME= "Voip Channel";
    /**
     * Holds the payload from the latest start that carried extras; a start without extras keeps
     * the earlier value in this instance.
     */
    Bundle data =null;
    Handler handler = new Handler();
    /**
     * 45000 ms is 45 seconds.
     */
    long delayInMilliseconds = 45000;

    /**
     * Ends the ringing: it closes system dialogs and stops this service. When a payload is held,
     * it also posts a "Missed Call" notification whose text is the remoteUserName value.
     */
    Runnable mRunnable = new Runnable() {
        public void run() {
            Intent closeRecentAppIntent = new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
            sendBroadcast(closeRecentAppIntent);
            stopService(new Intent(HeadsUpNotificationService.this, HeadsUpNotificationService.class));
            if(data!=null) {
                sendMissedCallNotification("Missed Call",data.getString("remoteUserName"), data);
            }
        }
    };

    public HeadsUpNotificationService() {
    }


    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if(intent!=null && intent.getExtras()!=null){
            data = intent.getBundleExtra("FCM_DATA_KEY");
        }
        try {
            Intent receiveCallIntent = new Intent(getApplicationContext(), HeadsUpNotificationActionReceiver.class);
            receiveCallIntent.putExtra("CALL_RESPONSE_ACTION_KEY", "CALL_RECEIVE_ACTION");
            // Both action intents carry the same payload, so the receiver can open the call screen
            // with the booking details.
            receiveCallIntent.putExtra("FCM_DATA_KEY", data);
            receiveCallIntent.setAction("RECEIVE_CALL");

            Intent cancelCallIntent = new Intent(getApplicationContext(), HeadsUpNotificationActionReceiver.class);
            cancelCallIntent.putExtra("CALL_RESPONSE_ACTION_KEY", "CALL_CANCEL_ACTION");
            cancelCallIntent.putExtra("FCM_DATA_KEY", data);
            cancelCallIntent.setAction("CANCEL_CALL");

            // The different request codes and actions keep the two PendingIntents separate, so
            // FLAG_UPDATE_CURRENT refreshes each one's extras with the current payload instead of
            // one replacing the other.
            PendingIntent receiveCallActionIntent = PendingIntent.getBroadcast(getApplicationContext(),1200, receiveCallIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            PendingIntent cancelCallActionIntent = PendingIntent.getBroadcast(getApplicationContext(),1201, cancelCallIntent, PendingIntent.FLAG_UPDATE_CURRENT);

            Uri ringUri=RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE);
            Uri notificationSound=Uri.parse("android.resource://"+getPackageName()+"/raw/voip_ringtone");
            notificationSound=Uri.parse("android.resource://com.midafen.cme"+"/" +R.raw.voip_ringtone);
            // On Android 8 and up the channel must exist before posting, because the builder below
            // names CHANNEL_ID.
            createChannel();
            NotificationCompat.Builder builder =null;
            if(data!=null){
                builder = new NotificationCompat.Builder(this, CHANNEL_ID)
                        .setContentText(data.getString("remoteUserName"))
                        .setContentTitle("Incoming Video Call")
                        .setSmallIcon(R.drawable.green_call)
                        .setPriority(NotificationCompat.PRIORITY_HIGH)
                        .setCategory(NotificationCompat.CATEGORY_CALL)
                        .addAction(R.drawable.green_call, "Receive Call", receiveCallActionIntent)
                        .addAction(R.drawable.ic_cross_red, "Cancel Call", cancelCallActionIntent)
                        .setAutoCancel(true)
                        .setSound(notificationSound, AudioManager.STREAM_NOTIFICATION);
                // The full-screen intent is added only when the payload flags the screen as on and
                // the device runs Android 8 or later. It reuses the receive PendingIntent, so
                // launching it sends the same broadcast as the Receive Call action.
                if(data.getBoolean("isScreenOn",false) &&  android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O){
                    builder.setFullScreenIntent(receiveCallActionIntent,true);
                }
            }
            Notification notification = null;
            if(builder!=null) notification=builder.build();
            // Notification id 120 marks the ongoing call. With no payload (a sticky restart) there
            // is no call to ring for, so the service stops.
            if (notification != null) startForeground(120,notification);
            else stopSelf();

        } catch (Exception e) {
            e.printStackTrace();
        }
        // START_STICKY lets the system restart the service with a null intent. That new instance
        // has data still null, so it builds no notification and stops itself in the branch above.
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // The service is only started, never bound, so binding is refused with null.
        return null;
    }

    /**
     * On Android 8 and up the channel, not the builder, sets the sound and importance; here that
     * is the bundled voip_ringtone with alarm usage. Creating a channel whose id already exists
     * does not change its sound, so a new ringtone needs a new CHANNEL_ID. Below Android 8 nothing
     * is created and the builder's own sound applies.
     */
    public void createChannel(){
        NotificationManager notificationManager=
                (NotificationManager)getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
        Uri ringUri=RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE);
        Uri ringtoneUri =Uri.parse("android.resource://com.midafen.cme" + "/" + R.raw.voip_ringtone);

        // Build a new notification channel if android Oreo or more and set properties
        if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O){

            NotificationChannel channel = new NotificationChannel(CHANNEL_ID,CHANNEL_NAME, NotificationManager.IMPORTANCE_HIGH);

            channel.setDescription("Call Notifications");
            channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            channel.setSound(ringtoneUri,new AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .setLegacyStreamType(AudioManager.STREAM_NOTIFICATION)
                    .setUsage(AudioAttributes.USAGE_ALARM)
                    .build());

            if (notificationManager != null) {
                notificationManager.createNotificationChannel(channel);
            }
        }
    }
    /**
     * Posts a tappable notice that opens VideoChatViewActivity, carrying the booking extras when
     * bookingId is present. The fixed id 1989 means each new missed call replaces the previous
     * notice instead of stacking.
     */
    private void sendMissedCallNotification(String messageTitle, String messageBody, Bundle data) {
        Intent intent = new Intent(getApplicationContext(), VideoChatViewActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        if(data.containsKey("bookingId")){
            intent.putExtra("bookingId",data.getLong("bookingId"));
            intent.putExtra("docAppointmentData",data.getString("docAppointmentData"));
        }
        // FLAG_ONE_SHOT lets this PendingIntent be sent only once.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0 /* Request code */, intent,
                PendingIntent.FLAG_ONE_SHOT);

        String channelId = getString(R.string.default_notification_channel_id);
        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder notificationBuilder =
                new NotificationCompat.Builder(this, channelId)
                        .setContentTitle(messageTitle)
                        .setSmallIcon(R.drawable.btn_endcall_normal)
                        .setContentText(messageBody)
                        .setAutoCancel(true)
                        .setSound(defaultSoundUri)
                        .setContentIntent(pendingIntent);

        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // Since android Oreo notification channel is needed.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            // Creating a channel with an existing id only updates its name and description, so
            // this can run on every post.
            NotificationChannel channel = new NotificationChannel(channelId,
                    "CareDoctor",
                    NotificationManager.IMPORTANCE_DEFAULT);
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(channel);
            }
        }

        if (notificationManager != null) {
            notificationManager.notify(1989 /* ID of notification */, notificationBuilder.build());
        }
    }
}
