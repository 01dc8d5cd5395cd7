package com.midafen.cme.services.headsUpNotifications;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import com.midafen.cme.ui.activity.patientprofiledetails.PatientProfileDetailsActivity;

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
        return Robolectric.buildService(MissedCallNotificationService.class, intent).create().startCommand(0, 1);
    }

    private static NotificationManager notifications(Application app) {
        return (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    @Test
    public void anUnansweredCallLeavesAMissedCallNotificationThatOpensThePatient() {
        Application app = RuntimeEnvironment.getApplication();
        startedForCall(app);

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(44));
        assertEquals(0, shadowOf(notifications(app)).size());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        Notification missed = shadowOf(notifications(app)).getNotification(122);
        assertEquals("Missed Video Call", missed.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("You have missed appointment with Asha Rao", missed.extras.getString(Notification.EXTRA_TEXT));
        Intent open = shadowOf(missed.contentIntent).getSavedIntent();
        assertEquals(PatientProfileDetailsActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(501L, open.getLongExtra("patientId", 0));
    }

    @Test
    public void aCallTakenWithinTheWaitLeavesNoMissedCallNotification() {
        Application app = RuntimeEnvironment.getApplication();
        ServiceController<MissedCallNotificationService> service = startedForCall(app);

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
        service.destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));

        assertNull(shadowOf(notifications(app)).getNotification(122));
    }
}
