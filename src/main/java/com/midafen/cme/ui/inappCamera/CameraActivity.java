/*
 * Surface callbacks own the camera: it is opened with the preview when the surface appears and
 * released when the surface goes. The button toggles on whether mediaRecorder exists. Recording
 * lends the camera to a MediaRecorder by unlocking it, and releaseRecorder relocks it. A stop
 * attempt, successful or not, ends the activity.
 */
package com.midafen.cme.ui.inappCamera;

import android.content.Intent;
import android.hardware.Camera;
import android.media.CamcorderProfile;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.midafen.cme.R;

import java.io.File;
import java.io.IOException;

/**
 * In-app video camera: shows the camera preview, records on the first tap of the button and, on
 * the second, returns the recorded mp4 as a file URI (RESULT_OK, the intent's data). The caller
 * holds the camera, audio and storage permissions.
 */
public class CameraActivity extends AppCompatActivity implements SurfaceHolder.Callback {

    private static final String TAG = "CameraActivity";

    private Camera camera;
    /**
     * Doubles as the recording flag: set in startRecording and nulled by releaseRecorder,
     * including when starting fails.
     */
    private MediaRecorder mediaRecorder;
    private SurfaceHolder surfaceHolder;
    private Button recordButton;
    private File videoFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camera);
        SurfaceView preview = findViewById(R.id.camera_preview);
        surfaceHolder = preview.getHolder();
        surfaceHolder.addCallback(this);
        recordButton = findViewById(R.id.record_btn);
        recordButton.setOnClickListener(v -> {
            if (mediaRecorder == null) {
                startRecording();
            } else {
                stopRecording();
            }
        });
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            // Opens the first back-facing camera; it returns null on a device without one, and the
            // resulting NullPointerException is a RuntimeException caught below.
            camera = Camera.open();
            camera.setPreviewDisplay(holder);
            camera.startPreview();
        } catch (IOException | RuntimeException e) {
            Log.d(TAG, "surfaceCreated: " + e.toString());
            Toast.makeText(this, "The camera could not be opened", Toast.LENGTH_SHORT).show();
            // Finishing without setResult leaves the caller with RESULT_CANCELED.
            finish();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // The recorder goes first because releaseRecorder relocks the camera, which must still be
        // open at that point.
        releaseRecorder();
        releaseCamera();
    }

    private void startRecording() {
        // camera is null when opening failed or the surface is already gone.
        if (camera == null) {
            return;
        }
        videoFile = new File(getExternalFilesDir(Environment.DIRECTORY_MOVIES), System.currentTimeMillis() + ".mp4");
        // MediaRecorder can use the camera only after this process unlocks it, so setCamera must
        // follow the unlock.
        camera.unlock();
        mediaRecorder = new MediaRecorder();
        mediaRecorder.setCamera(camera);
        mediaRecorder.setAudioSource(MediaRecorder.AudioSource.CAMCORDER);
        mediaRecorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);
        // MediaRecorder needs both sources set before setProfile, and the profile before the
        // output file and prepare.
        mediaRecorder.setProfile(CamcorderProfile.get(CamcorderProfile.QUALITY_HIGH));
        mediaRecorder.setOutputFile(videoFile.getAbsolutePath());
        mediaRecorder.setPreviewDisplay(surfaceHolder.getSurface());
        try {
            mediaRecorder.prepare();
            mediaRecorder.start();
            recordButton.setText("Stop");
        } catch (IOException | RuntimeException e) {
            Log.d(TAG, "startRecording: " + e.toString());
            releaseRecorder();
            Toast.makeText(this, "The recording could not be started", Toast.LENGTH_SHORT).show();
        }
    }

    private void stopRecording() {
        try {
            mediaRecorder.stop();
            // The result is set only after a successful stop, so a failed stop still finishes but
            // returns RESULT_CANCELED.
            setResult(RESULT_OK, new Intent().setData(Uri.fromFile(videoFile)));
        } catch (RuntimeException e) {
            // stop() throws when nothing was recorded yet.
            Log.d(TAG, "stopRecording: " + e.toString());
        }
        releaseRecorder();
        finish();
    }

    private void releaseRecorder() {
        if (mediaRecorder != null) {
            mediaRecorder.release();
            mediaRecorder = null;
            if (camera != null) {
                // Returns the camera to this process so the preview and releaseCamera can use it
                // after recording.
                camera.lock();
            }
        }
    }

    private void releaseCamera() {
        if (camera != null) {
            camera.release();
            camera = null;
        }
    }
}
