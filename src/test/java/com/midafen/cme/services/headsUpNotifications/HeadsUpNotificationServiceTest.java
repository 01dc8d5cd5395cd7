/*
 * Tests the ringing notification service on its own. A bundle shaped like the messaging service's
 * payload starts the service, and its foreground notification is read back. A tap on an action is
 * simulated by handing the action's saved intent to HeadsUpNotificationActionReceiver. One test
 * declines the call and expects no screen to open and both call services to stop. The other starts
 * the service with a null intent and expects it to stop itself without posting a notification.
 */
package com.midafen.cme.services.headsUpNotifications;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.content.Intent;
import android.os.Bundle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowApplication;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HeadsUpNotificationServiceTest {

    /** The payload that MyFirebaseMessagingService hands over for a "videoCall" message. */
    private static Intent incomingCall(Application app) {
        // The payload is nested under "FCM_DATA_KEY"; bookingId 77 matches the id inside the
        // appointment JSON.
        Bundle payload = new Bundle();
        payload.putString("type", "videoCall");
        payload.putLong("bookingId", 77L);
        payload.putString("docAppointmentData", "{\"id\":77,\"patientId\":501}");
        payload.putBoolean("isScreenOn", true);
        payload.putString("remoteUserName", "Asha Rao");
        Intent intent = new Intent(app, HeadsUpNotificationService.class);
        intent.putExtra("FCM_DATA_KEY", payload);
        return intent;
    }

    private static Notification ring(Application app) {
        // Create followed by startCommand follows the system's lifecycle order; startId 1 marks
        // the first start.
        HeadsUpNotificationService service = Robolectric.buildService(HeadsUpNotificationService.class, incomingCall(app))
                .create().startCommand(0, 1).get();
        return shadowOf(service).getLastForegroundNotification();
    }

    /** Deliver what the notification's action would send to the receiver. */
    private static void tap(Application app, Notification.Action action) {
        Intent sent = shadowOf(action.actionIntent).getSavedIntent();
        new HeadsUpNotificationActionReceiver().onReceive(app, sent);
    }

    @Test
    public void cancellingTheIncomingCallOnlyDismissesIt() {
        Application app = RuntimeEnvironment.getApplication();
        Notification notification = ring(app);

        // actions[1] is the second action, which VideoCallPushTest shows is titled "Cancel Call".
        tap(app, notification.actions[1]);

        assertNull(shadowOf(app).getNextStartedActivity());
        assertStopped(app);
    }

    @Test
    public void aRestartWithoutACallStopsInsteadOfRinging() {
        // A null intent is what a sticky service receives when the system restarts it without
        // redelivering its start intent.
        HeadsUpNotificationService service = Robolectric.buildService(HeadsUpNotificationService.class, null)
                .create().startCommand(0, 1).get();
        assertNull(shadowOf(service).getLastForegroundNotification());
        assertTrue(shadowOf(service).isStoppedBySelf());
    }

    /** Both the ringing service and the missed-call timer stop once the call is answered or declined. */
    private static void assertStopped(Application app) {
        ShadowApplication shadow = shadowOf(app);
        boolean heads = false, missed = false;
        // Drains every stopped-service record until getNextStoppedService returns null, so the two
        // services may stop in either order.
        for (Intent stopped; (stopped = shadow.getNextStoppedService()) != null; ) {
            heads |= HeadsUpNotificationService.class.getName().equals(stopped.getComponent().getClassName());
            missed |= MissedCallNotificationService.class.getName().equals(stopped.getComponent().getClassName());
        }
        assertTrue(heads);
        assertTrue(missed);
        // Only the first broadcast is checked, so closing the system dialogs must be the first
        // broadcast sent.
        assertEquals(Intent.ACTION_CLOSE_SYSTEM_DIALOGS, shadow.getBroadcastIntents().get(0).getAction());
    }
}
