/*
 * Tests the full-screen chapter video player: its title, the speaker list dialog built from the
 * expertList JSON extra, the playback speed picker, and the progress report it starts as
 * UpdateApiService when paused. open builds the intent a chapter video sends and idles the main
 * looper so posted UI work has run; startedService searches the services the application was asked
 * to start.
 */
package com.midafen.cme.ui.activity.customExoPlayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.midafen.cme.R;
import com.midafen.cme.TestSupport;
import com.midafen.cme.data.PreferenceManager;
import com.midafen.cme.ui.activity.courseVideo.UpdateApiService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class FullScreenVideoPlayerActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void newInstall() throws Exception {
        TestSupport.newInstall();
    }

    @After
    public void finishMainThreadWork() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The extras that ChapterVideoFragment sends for a 12 minute chapter watched up to 30 s. */
    private ActivityController<FullScreenVideoPlayerActivity> open() {
        Intent intent = new Intent(app, FullScreenVideoPlayerActivity.class);
        // Only the video name, the expert JSON and the ids matter to the assertions; resume asks
        // the player to continue from 30.
        intent.putExtra("videoUrl", "http://127.0.0.1:9/why.mp4");
        intent.putExtra("videoName", "Why insulin");
        intent.putExtra("expertList", "[{\"id\":3,\"name\":\"Asha Rao\",\"qualification\":\"MD\"},"
                + "{\"id\":4,\"name\":\"Vikram Shah\",\"qualification\":\"DM\"}]");
        intent.putExtra("chapterId", 501);
        intent.putExtra("moduleId", 12);
        intent.putExtra("courseTrackerId", 720);
        intent.putExtra("resume", 30);
        intent.putExtra("chapterPosition", 0);
        ActivityController<FullScreenVideoPlayerActivity> controller =
                Robolectric.buildActivity(FullScreenVideoPlayerActivity.class, intent).setup();
        // Idling runs work the activity posted during setup before the tests read its views.
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    /**
     * Takes started-service intents off the queue in order, skipping those for other services;
     * each call consumes what it passes over and throws AssertionError when the queue runs out.
     */
    private Intent startedService(Class<?> service) {
        Intent intent;
        while ((intent = shadowOf(app).getNextStartedService()) != null) {
            if (service.getName().equals(intent.getComponent().getClassName())) {
                return intent;
            }
        }
        throw new AssertionError(service.getSimpleName() + " not started");
    }

    @Test
    public void showsTheChapterItsSpeakersAndChangesTheSpeed() {
        FullScreenVideoPlayerActivity activity = open().get();
        assertEquals("Why insulin", ((TextView) activity.findViewById(R.id.title)).getText().toString());

        // The info button adds SpeakerListDialogFragment under its class name as tag, and idling
        // lets the fragment's view be created.
        activity.findViewById(R.id.info).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        SpeakerListDialogFragment speakers = (SpeakerListDialogFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("SpeakerListDialogFragment");
        RecyclerView list = speakers.getView().findViewById(R.id.listRv);
        // Measuring and laying out the list at 1000 by 2000 makes the RecyclerView bind rows,
        // without which row 1 would not exist to read.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 2000);
        // The two experts in the JSON give two rows, and the second shows the second expert's name
        // and qualification.
        assertEquals(2, list.getAdapter().getItemCount());
        View second = TestSupport.row(list, 1);
        assertEquals("Vikram Shah", ((TextView) second.findViewById(R.id.userName)).getText().toString());
        assertEquals("DM", ((TextView) second.findViewById(R.id.userSpeciality)).getText().toString());

        TextView speed = activity.findViewById(R.id.speedSelector);
        speed.performClick();
        AlertDialog speeds = (AlertDialog) ShadowDialog.getLatestDialog();
        // The speed dialog offers six choices; position 4 sets the label to "Speed (1.5x)" and
        // position 2 returns it to the 1x text.
        assertEquals(6, speeds.getListView().getCount());
        shadowOf(speeds.getListView()).performItemClick(4);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Speed (1.5x)", speed.getText().toString());

        speed.performClick();
        shadowOf(((AlertDialog) ShadowDialog.getLatestDialog()).getListView()).performItemClick(2);
        assertEquals(app.getString(R.string.speed_1x), speed.getText().toString());
    }

    @Test
    public void pausingReportsTheViewPointAndBackCloses() {
        // The course id comes from preferences, not from the intent, which is why the report
        // carries 42.
        PreferenceManager.instance(app).setCourseId(42);
        ActivityController<FullScreenVideoPlayerActivity> controller = open();
        // Pausing the activity is what starts the progress report service.
        controller.pause();
        Intent progress = startedService(UpdateApiService.class);
        assertEquals(42, progress.getIntExtra("courseId", -1));
        assertEquals(501, progress.getIntExtra("chapterId", -1));
        assertEquals("CHAPTER", progress.getStringExtra("type"));
        assertEquals("STARTED", progress.getStringExtra("status"));
        assertEquals("false", progress.getStringExtra("isCompleted"));
        // nothing watched yet is reported as one second
        assertEquals("1", progress.getStringExtra("lastViewPoint"));
        // The duration reported is "720", the same number the intent carried as courseTrackerId.
        assertEquals("720", progress.getStringExtra("duration"));

        // Back on this screen finishes it.
        controller.get().onBackPressed();
        assertTrue(controller.get().isFinishing());
    }
}
