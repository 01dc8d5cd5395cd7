/*
 * Handles taps on the incoming-call notification's Receive and Cancel actions. It reads the chosen
 * action and the call payload from the broadcast and opens the video call screen on accept. After
 * any action it closes the system dialogs and stops both HeadsUpNotificationService and
 * MissedCallNotificationService. Stopping the missed-call service runs its onDestroy, which
 * removes its delayed missed-call post.
 */
package com.midafen.cme.services.headsUpNotifications;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.midafen.cme.ui.videoCall.VideoChatViewActivity;

public class HeadsUpNotificationActionReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // A broadcast with no extras is ignored entirely, so neither service is stopped.
        if(intent!=null && intent.getExtras()!=null){
            String action=intent.getStringExtra("CALL_RESPONSE_ACTION_KEY");
            Bundle data= intent.getBundleExtra("FCM_DATA_KEY");
            if(action!=null){
                this.performClickAction(context, action, data);
            }
            //close notification tray
            Intent closeRecentAppIntent = new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
            context.sendBroadcast(closeRecentAppIntent);
            //stop service
            context.stopService(new Intent(context, HeadsUpNotificationService.class));
            context.stopService(new Intent(context, MissedCallNotificationService.class));

        }
    }
    /**
     * Only the two action strings below do anything here; any other value falls through, though
     * onReceive still closes dialogs and stops the services afterwards.
     */
    private void performClickAction(Context context, String action, Bundle data){
        if(action.equals("CALL_RECEIVE_ACTION")){
            // The call screen opens only when the payload's type is "videoCall"; a null payload or
            // any other type skips it.
            if(data!=null && "videoCall".equals(data.get("type"))) {
                try {
                    Intent launchIntent = new Intent(context, VideoChatViewActivity.class);
                    launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    if(data.containsKey("bookingId")){
                        // Bundle.getLong returns 0 when bookingId was stored as another type, such
                        // as a string.
                        launchIntent.putExtra("bookingId",data.getLong("bookingId"));
                        launchIntent.putExtra("docAppointmentData",data.getString("docAppointmentData"));
                    }
                    context.startActivity(launchIntent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        else if(action.equals("CALL_CANCEL_ACTION")){
            context.stopService(new Intent(context, HeadsUpNotificationService.class));
            Intent closeRecentAppIntent = new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
            context.sendBroadcast(closeRecentAppIntent);
        }
    }

}
