/*
 * Checks that a call answered within the wait leaves no missed-call notification. The missed-call
 * service is started with a call payload, and the main looper's clock is moved 20 seconds. The
 * service is then destroyed, as stopping the call services does, and the clock is moved 60 more
 * seconds. No notification with id 122 may exist at the end.
 */
package com.midafen.cme.services.headsUpNotifications;

import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MissedCallNotificationServiceTest {

    /** The payload that MyFirebaseMessagingService hands over for a "videoCall" message. */
    private static ServiceController<MissedCallNotificationService> startedForCall(Application app) {
        Bundle payload = new Bundle();
        payload.putString("type", "videoCall");
        payload.putLong("bookingId", 77L);
        payload.putString("docAppointmentData", "{\"id\":77,\"patientId\":501}");
        payload.putString("remoteUserName", "Asha Rao");
        Intent intent = new Intent(app, MissedCallNotificationService.class);
        intent.putExtra("FCM_DATA_KEY", payload);
        // Create and then startCommand with startId 1, the order the system uses for a first
        // start.
        return Robolectric.buildService(MissedCallNotificationService.class, intent).create().startCommand(0, 1);
    }

    private static NotificationManager notifications(Application app) {
        return (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    @Test
    public void aCallTakenWithinTheWaitLeavesNoMissedCallNotification() {
        Application app = RuntimeEnvironment.getApplication();
        ServiceController<MissedCallNotificationService> service = startedForCall(app);

        // 20 seconds is less than the 45-second wait that VideoCallPushTest relies on.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
        service.destroy();
        // The clock now stands at 80 seconds, past 45, so a timer still pending would have fired
        // by this point.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));

        assertNull(shadowOf(notifications(app)).getNotification(122));
    }
}
