/*
 * Uploads files in sequence. uploadFiles sums all file sizes and starts at index 0, and each
 * successful response stores its body and enqueues the next file, so only one request is in flight
 * at a time. The responses array and the byte total are instance state shared by the callbacks of
 * a run. A request body streams each file in chunks and posts progress to the main thread through
 * a Handler. The first HTTP error or network failure ends the chain with onError, and onFinish is
 * then not called for that run.
 */
package com.midafen.cme.utils;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.google.gson.JsonElement;
import com.midafen.cme.ui.doctorPaitent.utils.PatientDoctorUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLConnection;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okio.BufferedSink;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Uploads files one after another as multipart parts to a path of the doctor-patient post API.
 * Progress, errors and the finish arrive on the main thread; onFinish gets each file's response
 * body as JSON text, in the order of the files.
 */
public class FileUploader {

    /**
     * Chunk size for each read from the file and each write to the request sink.
     */
    private static final int BUFFER_SIZE = 8192;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private String[] responses;
    /**
     * Sum of all file lengths, used as the denominator of the overall percentage.
     */
    private long totalBytes;

    public void uploadFiles(String url, String fileKey, File[] files, FileUploaderCallback callback) {
        responses = new String[files.length];
        totalBytes = 0;
        for (File file : files) {
            totalBytes += file.length();
        }
        // Starts the chain with zero bytes already sent. With no files, index 0 equals the length,
        // so onFinish gets an empty array immediately, on the calling thread.
        uploadFile(url, fileKey, files, 0, 0, callback);
    }

    private void uploadFile(String url, String fileKey, File[] files, int index, long bytesBefore, FileUploaderCallback callback) {
        if (index == files.length) {
            callback.onFinish(responses);
            return;
        }
        File file = files[index];
        MultipartBody.Part part = MultipartBody.Part.createFormData(fileKey, file.getName(),
                new ProgressRequestBody(file, index + 1, bytesBefore, callback));
        PatientDoctorUtils.initPatientApiRetro().uploadFile(url, part).enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(@NonNull Call<JsonElement> call, @NonNull Response<JsonElement> response) {
                if (response.isSuccessful()) {
                    // A successful reply with no body is stored as an empty string, so every slot
                    // is filled by the time onFinish runs.
                    responses[index] = response.body() != null ? response.body().toString() : "";
                    // bytesBefore grows by each finished file's length. For example, with files of
                    // 300 and 700 bytes, the second file starts with 300.
                    uploadFile(url, fileKey, files, index + 1, bytesBefore + file.length(), callback);
                } else {
                    callback.onError();
                }
            }

            @Override
            public void onFailure(@NonNull Call<JsonElement> call, @NonNull Throwable t) {
                // String.valueOf turns a null message into the text "null" instead of passing
                // null.
                callback.onError(String.valueOf(t.getLocalizedMessage()));
            }
        });
    }

    /**
     * Streams the file and reports, whenever a percentage changes, the share of this file and of
     * all files sent so far.
     */
    private class ProgressRequestBody extends RequestBody {
        private final File file;
        private final int fileNo;
        private final long bytesBefore;
        private final FileUploaderCallback callback;

        ProgressRequestBody(File file, int fileNo, long bytesBefore, FileUploaderCallback callback) {
            this.file = file;
            this.fileNo = fileNo;
            this.bytesBefore = bytesBefore;
            this.callback = callback;
        }

        @Override
        public MediaType contentType() {
            String type = URLConnection.guessContentTypeFromName(file.getName());
            return MediaType.parse(type != null ? type : "application/octet-stream");
        }

        @Override
        public long contentLength() {
            return file.length();
        }

        @Override
        public void writeTo(@NonNull BufferedSink sink) throws IOException {
            long length = file.length();
            long sent = 0;
            int lastPercent = -1;
            byte[] buffer = new byte[BUFFER_SIZE];
            try (InputStream in = new FileInputStream(file)) {
                int read;
                while ((read = in.read(buffer)) != -1) {
                    sink.write(buffer, 0, read);
                    sent += read;
                    // Math.max keeps an empty file from dividing by zero. For example, 4096 of
                    // 8192 bytes gives 50.
                    int currentPercent = (int) (100 * sent / Math.max(length, 1));
                    if (currentPercent != lastPercent) {
                        lastPercent = currentPercent;
                        int totalPercent = (int) (100 * (bytesBefore + sent) / Math.max(totalBytes, 1));
                        // Posted to the main thread because writeTo runs on the network thread.
                        // Only changed percentages are posted, and they never decrease, so a file
                        // gets at most 101 updates.
                        mainHandler.post(() -> callback.onProgressUpdate(currentPercent, totalPercent, fileNo));
                    }
                }
            }
        }
    }

    public interface FileUploaderCallback {
        void onError();

        void onError(String errMessage);

        void onFinish(String[] responses);

        void onProgressUpdate(int currentpercent, int totalpercent, int msgNo);
    }
}
