package com.midafen.cme.ui.activity.courseVideo;

import android.app.IntentService;
import android.content.Intent;
import android.util.Log;

import androidx.annotation.Nullable;

import com.midafen.cme.model.CurrentProgressData.CurrentProgressData;
import com.midafen.cme.model.askExpert.CourseUpdateProgressModel;
import com.midafen.cme.model.askExpert.UpdateProgressResponse;
import com.midafen.cme.services.ApiService;
import com.midafen.cme.utils.Utils;

import org.greenrobot.eventbus.EventBus;

import java.io.IOException;

import retrofit2.Response;

/**
 * Sends the progress of a chapter or quiz to the server, then fetches the course's current
 * progress and posts it on the EventBus (GetProgressDataStarted first, then CurrentProgressData),
 * so that open chapter and module screens refresh. Requests run one after another on the worker
 * thread.
 */
public class UpdateApiService extends IntentService {

    private static final String TAG = "UpdateApiService";
    private static final String CONTENT_TYPE = "application/json; charset=utf-8";

    public UpdateApiService() {
        super("UpdateApiService");
    }

    @Override
    protected void onHandleIntent(@Nullable Intent intent) {
        if (intent == null || intent.getExtras() == null) {
            return;
        }
        int courseId = intent.getIntExtra("courseId", 0);
        String accessToken = intent.getStringExtra("accessToken");
        // Callers send isCompleted either as a String or as a boolean.
        CourseUpdateProgressModel progress = new CourseUpdateProgressModel(courseId,
                intent.getIntExtra("chapterId", 0),
                intent.getStringExtra("type"),
                intent.getStringExtra("status"),
                intent.getStringExtra("lastViewPoint"),
                String.valueOf(intent.getExtras().get("isCompleted")),
                intent.getStringExtra("duration"));
        ApiService apiService = Utils.initializeRetro();
        try {
            Response<UpdateProgressResponse> response = apiService.getUserCourseUpdateProgress(accessToken, CONTENT_TYPE, progress).execute();
            if (!response.isSuccessful()) {
                Log.d(TAG, "updateProgress: " + response.code());
                return;
            }
            EventBus.getDefault().post(new GetProgressDataStarted());
            Response<CurrentProgressData> current = apiService.getCurrentProgress(accessToken, CONTENT_TYPE, String.valueOf(courseId)).execute();
            if (current.isSuccessful() && current.body() != null) {
                EventBus.getDefault().post(current.body());
            }
        } catch (IOException e) {
            Log.d(TAG, "onHandleIntent: " + e.toString());
        }
    }
}
