/*
 * Records a video through the in-app camera and checks the file it hands back. Setup registers one
 * back camera and a high-quality camcorder profile with Robolectric's shadows. The test then
 * starts the activity, reports its preview surface as created, and taps the record button twice:
 * the first tap starts recording and the second stops it.
 */
package com.midafen.cme.ui.inappCamera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.hardware.Camera;
import android.media.CamcorderProfile;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Environment;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.Button;

import com.midafen.cme.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowCamcorderProfile;
import org.robolectric.shadows.ShadowCamera;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class CameraActivityTest {

    /** A device with one back camera that can record in high quality. */
    @Before
    public void deviceWithACamera() {
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        // Camera id 0 is the back camera, and the profile below is registered for the same id 0 at
        // QUALITY_HIGH, so a lookup of the high profile for that camera finds it.
        ShadowCamera.addCameraInfo(0, back);
        ShadowCamcorderProfile.addProfile(0, CamcorderProfile.QUALITY_HIGH, ShadowCamcorderProfile.createProfile(
                30, MediaRecorder.OutputFormat.MPEG_4, MediaRecorder.VideoEncoder.H264, 8000000, 30, 1280, 720,
                MediaRecorder.AudioEncoder.AAC, 128000, 48000, 2, CamcorderProfile.QUALITY_HIGH));
    }

    @Test
    public void recordsAVideoAndReturnsItsFile() {
        // StepperDialog starts it without extras and reads the video's Uri from the result
        CameraActivity activity = Robolectric.buildActivity(CameraActivity.class).setup().get();
        SurfaceView preview = activity.findViewById(R.id.camera_preview);
        SurfaceHolder holder = preview.getHolder();
        // Each callback the activity registered on the fake surface holder is told by hand that
        // the surface exists, so the activity treats its preview as ready before recording starts.
        for (SurfaceHolder.Callback callback : shadowOf(preview).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(holder);
        }
        Button record = activity.findViewById(R.id.record_btn);

        record.performClick();
        assertEquals("Stop", record.getText().toString());
        assertFalse(activity.isFinishing());

        // The second tap ends recording, and the activity finishes with RESULT_OK and a file Uri
        // pointing to an .mp4 directly inside the app's external Movies directory.
        record.performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Uri video = shadowOf(activity).getResultIntent().getData();
        assertEquals("file", video.getScheme());
        assertTrue(video.getPath().endsWith(".mp4"));
        assertEquals(activity.getExternalFilesDir(Environment.DIRECTORY_MOVIES), new File(video.getPath()).getParentFile());
    }
}
