/*
 * Drives an incoming video call end to end for a signed-in user. A "videoCall" data message goes
 * to MyFirebaseMessagingService, which starts two services, and their intents are captured in
 * start order. The ringing service's foreground notification is answered through the action
 * receiver, which opens the call screen; that screen's view model then fetches a token from the
 * test server. The missed-call service is started from its own captured intent, and the main
 * looper is moved past its wait. Each step uses an intent captured by an earlier one, so the steps
 * must run in this order.
 */
package com.midafen.cme.services;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.google.firebase.messaging.RemoteMessage;
import com.midafen.cme.R;
import com.midafen.cme.ShadowRetrofitPlatform;
import com.midafen.cme.TestServer;
import com.midafen.cme.services.headsUpNotifications.HeadsUpNotificationActionReceiver;
import com.midafen.cme.services.headsUpNotifications.HeadsUpNotificationService;
import com.midafen.cme.services.headsUpNotifications.MissedCallNotificationService;
import com.midafen.cme.ui.activity.patientprofiledetails.PatientProfileDetailsActivity;
import com.midafen.cme.ui.doctorPaitent.viewModel.ScheduleAppointmentViewModel;
import com.midafen.cme.ui.videoCall.VideoChatViewActivity;
import com.midafen.stubserver.CmeServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;

/** A "videoCall" push, handed to the app's messaging service as Firebase would, for a seeded appointment. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowRetrofitPlatform.class, instrumentedPackages = "retrofit2")
public class VideoCallPushTest {

    /**
     * The rule supplies the stub server behind sign-in, the seeded appointment, the token request
     * and the profile request.
     */
    @Rule
    public TestServer server = new TestServer();

    /**
     * Robolectric's application; its shadow records the started services and activities that the
     * test dequeues below.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void theCallRingsOpensTheCallScreenAndUnansweredLeavesAMissedCallThatOpensThePatient() throws Exception {
        // Signs in with this phone number so that later server requests are made as that user.
        server.signIn(app, "2015550123");
        // Takes appointment 11 from the server's seeded data as JSON text, the form the push
        // carries under "appointmentData". The id 11 reappears as the bookingId and in the channel
        // name "booking-11".
        String appointment = CmeServer.find(server.server.array("appointments"), "id", 11).toString();
        // Calls onMessageReceived directly with a built RemoteMessage, as Firebase would on
        // delivery.
        Robolectric.buildService(MyFirebaseMessagingService.class).create().get().onMessageReceived(new RemoteMessage.Builder("doctor")
                .addData("type", "videoCall").addData("appointmentData", appointment).addData("remoteUserName", "Meera Iyer").build());
        // Started services are dequeued in the order they were started, so the ringing service
        // must come first and the missed-call timer second.
        Intent ring = shadowOf(app).getNextStartedService();
        Intent timer = shadowOf(app).getNextStartedService();
        assertEquals(HeadsUpNotificationService.class.getName(), ring.getComponent().getClassName());
        assertEquals(MissedCallNotificationService.class.getName(), timer.getComponent().getClassName());

        // Receive opens the call screen for the appointment, which gets the call's token from the server
        HeadsUpNotificationService heads = Robolectric.buildService(HeadsUpNotificationService.class, ring).create().startCommand(0, 1).get();
        // The ringing service shows the call as its foreground notification, which is read here
        // for the caller's name and the two actions.
        Notification call = shadowOf(heads).getLastForegroundNotification();
        assertEquals("Meera Iyer", call.extras.getString(Notification.EXTRA_TEXT));
        assertEquals("Receive Call", call.actions[0].title.toString());
        assertEquals("Cancel Call", call.actions[1].title.toString());
        // Hands the receiver the intent wrapped by the first action's PendingIntent, as a tap on
        // Receive would.
        new HeadsUpNotificationActionReceiver().onReceive(app, shadowOf(call.actions[0].actionIntent).getSavedIntent());
        Intent open = shadowOf(app).getNextStartedActivity();
        assertEquals(VideoChatViewActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(11L, open.getLongExtra("bookingId", 0));
        // Granted before setup so the call screen starts as if the user had already allowed the
        // camera, audio and storage permissions.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        VideoChatViewActivity screen = Robolectric.buildActivity(VideoChatViewActivity.class, open).setup().get();
        // A ViewModelProvider on the same activity returns the view model instance the screen
        // itself uses.
        ScheduleAppointmentViewModel calls = new ViewModelProvider(screen).get(ScheduleAppointmentViewModel.class);
        // The token reply arrives asynchronously, so the test polls until the live data holds a
        // value.
        TestServer.await(() -> calls.agoraTokenData.getValue() != null);
        assertEquals("booking-11", calls.agoraTokenData.getValue().channelName);

        // unanswered, the missed call comes after 45 s and opens the patient's profile from the server
        Robolectric.buildService(MissedCallNotificationService.class, timer).create().startCommand(0, 2);
        // Advances the main looper's clock by 45 seconds so that the timer's delayed work runs.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(45));
        // 122 is the id the missed-call notification is read under;
        // MissedCallNotificationServiceTest checks the same id.
        Notification missed = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(122);
        assertEquals("You have missed appointment with Meera Iyer", missed.extras.getString(Notification.EXTRA_TEXT));
        // Starts the profile screen from the intent saved inside the notification's content
        // PendingIntent, as tapping the notification would.
        PatientProfileDetailsActivity patient = Robolectric.buildActivity(PatientProfileDetailsActivity.class,
                shadowOf(missed.contentIntent).getSavedIntent()).setup().get();
        // The name is filled in only when the profile reply from the server arrives, so the test
        // waits for it.
        TestServer.await(() -> "Meera Iyer".contentEquals(((TextView) patient.findViewById(R.id.tvDoctorName)).getText()));
    }
}
