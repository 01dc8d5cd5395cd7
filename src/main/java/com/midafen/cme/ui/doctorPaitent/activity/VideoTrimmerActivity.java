/*
 * onCreate checks the URI, loads it into a VideoView and sets both seek bars to the video's length
 * in milliseconds once it is prepared. A shared listener keeps the start at or before the end and
 * seeks the preview to whichever handle moves. Save runs trim on a background thread:
 * MediaExtractor reads the audio and video samples and MediaMuxer writes them unchanged into the
 * new file, so no codec runs. On success the result intent is set and the screen closes; on
 * failure the partial file is deleted and save is enabled again.
 */
package com.midafen.cme.ui.doctorPaitent.activity;

import android.content.Intent;
import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMetadataRetriever;
import android.media.MediaMuxer;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

import com.midafen.cme.R;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.Locale;

/**
 * Lets the doctor cut the video at the "videoUri" extra (a file URI) to a start and end point.
 * The cut copies the samples between the two points into a new MP4 in the cache folder, without
 * re-encoding, and returns its file URI as the result data.
 */
public class VideoTrimmerActivity extends AppCompatActivity {

    private VideoView videoView;
    private SeekBar startSeekBar, endSeekBar;
    private TextView startTime, endTime;
    private ProgressBar progressBar;
    private Button saveButton;
    private File sourceFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_trimmer);
        Uri videoUri = getIntent().getParcelableExtra("videoUri");
        // getPath() is null for URIs without a path, such as opaque ones; the caller then gets
        // RESULT_CANCELED.
        if (videoUri == null || videoUri.getPath() == null) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        // trim reads this path directly, so the URI must point to a file on the device.
        sourceFile = new File(videoUri.getPath());

        videoView = findViewById(R.id.videoView);
        startSeekBar = findViewById(R.id.startSeekBar);
        endSeekBar = findViewById(R.id.endSeekBar);
        startTime = findViewById(R.id.startTime);
        endTime = findViewById(R.id.endTime);
        progressBar = findViewById(R.id.progressBar);
        saveButton = findViewById(R.id.saveButton);
        Button cancelButton = findViewById(R.id.cancelButton);

        videoView.setVideoURI(videoUri);
        videoView.setOnPreparedListener(mediaPlayer -> {
            int duration = mediaPlayer.getDuration();
            // Both bars count milliseconds, and the end starts at full length, so the default cut
            // keeps the whole video.
            startSeekBar.setMax(duration);
            endSeekBar.setMax(duration);
            endSeekBar.setProgress(duration);
            showTimes();
        });

        SeekBar.OnSeekBarChangeListener seekBarChangeListener = new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Calls from code, including the clamps below and the prepared listener, arrive
                // with fromUser false and are ignored, so a clamp does not trigger another round.
                if (!fromUser) {
                    return;
                }
                // The start never passes the end, and the end never comes before the start.
                if (seekBar == startSeekBar && progress > endSeekBar.getProgress()) {
                    // With the end at 5000 ms, dragging the start to 6000 puts it back to 5000.
                    seekBar.setProgress(endSeekBar.getProgress());
                } else if (seekBar == endSeekBar && progress < startSeekBar.getProgress()) {
                    seekBar.setProgress(startSeekBar.getProgress());
                }
                // The preview jumps to the handle just moved.
                videoView.seekTo(seekBar.getProgress());
                showTimes();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        };
        startSeekBar.setOnSeekBarChangeListener(seekBarChangeListener);
        endSeekBar.setOnSeekBarChangeListener(seekBarChangeListener);

        cancelButton.setOnClickListener(v -> {
            setResult(RESULT_CANCELED);
            finish();
        });
        saveButton.setOnClickListener(v -> trimAndReturn());
    }

    private void showTimes() {
        startTime.setText(formatTime(startSeekBar.getProgress()));
        endTime.setText(formatTime(endSeekBar.getProgress()));
    }

    private static String formatTime(int millis) {
        // Example: 125400 ms gives 125 s and "02:05"; the leftover milliseconds are dropped.
        int seconds = millis / 1000;
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }

    private void trimAndReturn() {
        // Save stays disabled until the trim fails, so a second tap cannot start another thread on
        // the same screen.
        videoView.pause();
        saveButton.setEnabled(false);
        progressBar.setVisibility(View.VISIBLE);
        // The L suffix makes the multiplication long: 90000 ms becomes 90000000 µs.
        long startUs = startSeekBar.getProgress() * 1000L;
        long endUs = endSeekBar.getProgress() * 1000L;
        // The timestamp keeps successive trims from overwriting one another.
        File outputFile = new File(getCacheDir(), "trimmed_" + System.currentTimeMillis() + ".mp4");
        // Muxing blocks, so it runs off the main thread and touches views only through
        // runOnUiThread.
        new Thread(() -> {
            try {
                trim(sourceFile, outputFile, startUs, endUs);
                runOnUiThread(() -> {
                    // Callers read the trimmed file from the result's data URI.
                    setResult(RESULT_OK, new Intent().setData(Uri.fromFile(outputFile)));
                    finish();
                });
            } catch (IOException | RuntimeException e) {
                e.printStackTrace();
                // Removes a partly written output so a failed trim leaves nothing in the cache.
                outputFile.delete();
                runOnUiThread(() -> {
                    progressBar.setVisibility(View.GONE);
                    saveButton.setEnabled(true);
                    Toast.makeText(this, R.string.some_error, Toast.LENGTH_SHORT).show();
                });
            }
        }).start();
    }

    /**
     * Copies the audio and video samples from the key frame at or before startUs up to endUs.
     */
    private static void trim(File source, File output, long startUs, long endUs) throws IOException {
        MediaExtractor extractor = new MediaExtractor();
        MediaMuxer muxer;
        try {
            extractor.setDataSource(source.getPath());
            muxer = new MediaMuxer(output.getPath(), MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
        } catch (IOException | RuntimeException e) {
            extractor.release();
            throw e;
        }
        try {
            int trackCount = extractor.getTrackCount();
            // Maps each source track index to its muxer track; -1 marks tracks of any other MIME
            // type, which are not copied.
            int[] outputTracks = new int[trackCount];
            // Starts at 1 MiB and grows to the largest KEY_MAX_INPUT_SIZE of the copied tracks, so
            // readSampleData has room for the biggest sample.
            int bufferSize = 1024 * 1024;
            for (int i = 0; i < trackCount; i++) {
                MediaFormat format = extractor.getTrackFormat(i);
                String mime = format.getString(MediaFormat.KEY_MIME);
                if (mime != null && (mime.startsWith("video/") || mime.startsWith("audio/"))) {
                    // Only selected tracks are read by the extractor in the loop below.
                    extractor.selectTrack(i);
                    outputTracks[i] = muxer.addTrack(format);
                    if (format.containsKey(MediaFormat.KEY_MAX_INPUT_SIZE)) {
                        bufferSize = Math.max(bufferSize, format.getInteger(MediaFormat.KEY_MAX_INPUT_SIZE));
                    }
                } else {
                    outputTracks[i] = -1;
                }
            }
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            retriever.setDataSource(source.getPath());
            String rotation = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
            retriever.release();
            if (rotation != null) {
                // MediaMuxer accepts the orientation hint only before start(), so the rotation, in
                // degrees, is read here.
                muxer.setOrientationHint(Integer.parseInt(rotation));
            }

            ByteBuffer buffer = ByteBuffer.allocate(bufferSize);
            MediaCodec.BufferInfo bufferInfo = new MediaCodec.BufferInfo();
            // Seeking to the previous sync frame makes the copy begin on a key frame: with key
            // frames at 0 s, 2 s and 4 s and a start of 3.2 s, copying starts at 2 s. Timestamps
            // are copied unchanged, so the output begins near the source time, not at zero.
            extractor.seekTo(startUs, MediaExtractor.SEEK_TO_PREVIOUS_SYNC);
            muxer.start();
            while (true) {
                // The BufferInfo is reused, so its fields are set afresh for every sample.
                bufferInfo.offset = 0;
                bufferInfo.size = extractor.readSampleData(buffer, 0);
                // readSampleData returns -1 at the end of the stream, and the first sample of any
                // track past endUs ends the copy for all tracks.
                if (bufferInfo.size < 0 || extractor.getSampleTime() > endUs) {
                    break;
                }
                bufferInfo.presentationTimeUs = extractor.getSampleTime();
                // The extractor's sync flag has the same value as the codec key-frame flag, so the
                // muxer learns which samples are key frames.
                bufferInfo.flags = extractor.getSampleFlags();
                int track = outputTracks[extractor.getSampleTrackIndex()];
                if (track >= 0) {
                    muxer.writeSampleData(track, buffer, bufferInfo);
                }
                extractor.advance();
            }
            // stop() completes the MP4 file; it is reached only when the loop ends without an
            // exception.
            muxer.stop();
        } finally {
            // Both are released on success and failure alike.
            muxer.release();
            extractor.release();
        }
    }
}
