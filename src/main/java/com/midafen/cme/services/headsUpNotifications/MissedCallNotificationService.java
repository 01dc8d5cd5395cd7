/*
 * Posts a "Missed Video Call" notification 45 seconds after being started with a call payload,
 * unless the service is stopped first. onStartCommand stores the payload and schedules mRunnable
 * on the handler. onDestroy removes the pending runnable, so stopping the service, as
 * HeadsUpNotificationActionReceiver does on any call action, cancels the notice. When the runnable
 * fires it also stops HeadsUpNotificationService, ending the ringing.
 */
package com.midafen.cme.services.headsUpNotifications;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

import com.google.gson.Gson;
import com.midafen.cme.R;
import com.midafen.cme.ui.activity.patientprofiledetails.PatientProfileDetailsActivity;
import com.midafen.cme.ui.doctorPaitent.model.appointmentModels.DocAppointmentData;

public class MissedCallNotificationService extends Service {
    Bundle data =null;
    Handler handler = new Handler();
    long delayInMilliseconds = 45000;

    /**
     * The notice opens PatientProfileDetailsActivity. When the payload has a bookingId, the
     * docAppointmentData JSON is parsed with Gson to pass the patient id.
     */
    Runnable mRunnable = new Runnable() {
        public void run() {
            Intent closeRecentAppIntent = new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
            sendBroadcast(closeRecentAppIntent);
            stopService(new Intent(MissedCallNotificationService.this, HeadsUpNotificationService.class));
            Intent in=new Intent(getApplicationContext(), PatientProfileDetailsActivity.class);
            if(data.containsKey("bookingId")){
                DocAppointmentData docAppointmentData=new Gson().fromJson(data.getString("docAppointmentData"),DocAppointmentData.class);
                in.putExtra("patientId",docAppointmentData.getPatientId());
            }
            PendingIntent pendingIntent = PendingIntent.getActivity(getApplicationContext(), 0 /* Request code */, in,
                    PendingIntent.FLAG_ONE_SHOT);
            String channelId = getString(R.string.default_notification_channel_id);
            Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            NotificationCompat.Builder notificationBuilder =
                    new NotificationCompat.Builder(getApplicationContext(), channelId)
                            .setContentTitle("Missed Video Call")
                            .setSmallIcon(R.drawable.btn_endcall_normal)
                            .setContentText(String.format("You have missed appointment with %s",data.getString("remoteUserName")))
                            .setAutoCancel(true)
                            .setSound(defaultSoundUri)
                            .setContentIntent(pendingIntent);

            NotificationManager notificationManager =
                    (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

            // Since android Oreo notification channel is needed.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                NotificationChannel channel = new NotificationChannel(channelId,
                        "CareDoctor",
                        NotificationManager.IMPORTANCE_DEFAULT);
                if (notificationManager != null) {
                    notificationManager.createNotificationChannel(channel);
                }
            }
            Notification notificationm = null;

            if(notificationBuilder!=null) notificationm=notificationBuilder.build();
            // startForeground with id 122 followed by stopForeground(false) takes the service out
            // of the foreground state but leaves the notification shown, so the user can still tap
            // it.
            startForeground(122,notificationm);
            stopForeground(false);
        }
    };

    public MissedCallNotificationService() {
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if(intent!=null && intent.getExtras()!=null){
            data = intent.getBundleExtra("FCM_DATA_KEY");
            try
            {
                // Each start with extras posts another copy of the runnable; removeCallbacks in
                // onDestroy removes every pending post of it.
                handler.postDelayed(mRunnable, delayInMilliseconds);
            } catch (Exception e){
                e.printStackTrace();
            }
        }
        // A sticky restart arrives with a null intent, which skips scheduling, so nothing is
        // posted after a restart.
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        try
        {
            handler.removeCallbacks(mRunnable);
        } catch (Exception e){

        }
        super.onDestroy();
    }
}
