/*
 * Sends a course video's progress events to the server and reports the outcome to the attached
 * CourseVideoView. Once attachView has set up the view, callers pass a course progress id to the
 * start, tracker update and end calls. Each call sends the access token from mPref, runs
 * asynchronously, and checks getView() before touching the view, since the view may be gone by
 * then. getOutputMediaFile names a jpg under the public Pictures folder, and callFrUploadAPI
 * uploads such a file and deletes it after a 200 reply.
 */
package com.midafen.cme.ui.activity.courseVideo;

import android.os.Environment;
import android.util.Log;

import com.midafen.cme.R;
import com.midafen.cme.base.BasePresenter;
import com.midafen.cme.data.PreferenceManager;
import com.midafen.cme.model.askExpert.AskExperts;
import com.midafen.cme.services.ApiService;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CourseVideoPresenter extends BasePresenter<CourseVideoView> {
    @Inject
    PreferenceManager mPref;

    private ApiService apiService;
    /**
     * status and isCompleted start as STARTED and false. Only courseUpdateAPICall changes them,
     * and it never sets them back.
     */
    String status = "STARTED",isCompleted = "false";

    @Inject
    CourseVideoPresenter(ApiService apiService) {
        this.apiService = apiService;
    }

    @Override
    public void attachView(CourseVideoView courseVideoView) {
        super.attachView(courseVideoView);
        // setUp runs only when a view was actually attached, after the base class has stored it.
        if (getView() != null)
            getView().setUp();
    }

    /**
     * Reports progressOfUser for courseProgressId. A 200 needs no action, a 401 logs the user out,
     * and any other code shows an error toast. A network failure hides the progress indicator and
     * shows the connection failure message.
     */
    void callUpdateCourseTrackerAPI(int courseProgressId, int progressOfUser) {
        apiService.postCourseTrack(mPref.getAccessToken(),courseProgressId,progressOfUser).enqueue(new Callback<AskExperts>() {
            @Override
            public void onResponse(Call<AskExperts> call, Response<AskExperts> response) {

                if (response.code() == 200) {

                } else if (response.code() == 401) {
                    if (getView() != null)
                        getView().logOut();
                } else {
                    if (getView() != null)
                        getView().showErrorToast();
                }
            }

            @Override
            public void onFailure(Call<AskExperts> call, Throwable t) {
                if (getView() != null) {
                    getView().hideProgress();
                    getView().showToast(R.string.connection_fail);
                }
            }
        });
    }


    void callStartContentAPI(int courseProgressId) {
        apiService.postStartContent(mPref.getAccessToken(),courseProgressId).enqueue(new Callback<AskExperts>() {
            @Override
            public void onResponse(Call<AskExperts> call, Response<AskExperts> response) {
                // Unlike the tracker call, only a 401 is acted on here; other codes and network
                // failures are ignored. Exceptions thrown while handling the response are logged
                // instead of passed on.
                try {
                    if (response.code() == 200) {

                    }else if(response.code() == 401){
                        if (getView() != null)
                            getView().logOut();
                    }
                } catch (Exception e) {
                    Log.d("TAG", "onResponse: "+e.toString());
                }
            }

            @Override
            public void onFailure(Call<AskExperts> call, Throwable t) {

            }
        });
    }

    void callEndContentAPI(int courseProgressId) {
        apiService.getEndContent(mPref.getAccessToken(),courseProgressId).enqueue(new Callback<AskExperts>() {
            @Override
            public void onResponse(Call<AskExperts> call, Response<AskExperts> response) {
                // Any response, whatever its code, closes the screen. A network failure leaves the
                // screen open and only shows the save error.
                if (getView() != null)
                    getView().closeActivity();
                try {
                    response.code();
                } catch (Exception e) {
                    if (getView() != null) {
                        getView().showToast(R.string.error_save_video);
                        getView().closeActivity();
                    }
                }
            }

            @Override
            public void onFailure(Call<AskExperts> call, Throwable t) {
                if (getView() != null) {
                    getView().showToast(R.string.error_save_video);
                }
            }
        });
    }

    void courseUpdateAPICall(int courseProgressId, int lastViewPoint, int progressOfUser) {
        // Marks the content complete when the user has reached the last view point. For example,
        // progress 120 with lastViewPoint 120 sets COMPLETED and true, while 119 leaves both
        // fields as they were. No request is sent.
        if (progressOfUser == lastViewPoint){
            status  = "COMPLETED";
            isCompleted = "true";
        }
    }

    File getOutputMediaFile(int courseProgressId, int percentage) {
        File mediaStorageDir = new File(
                Environment.getExternalStoragePublicDirectory(
                        Environment.DIRECTORY_PICTURES),
                "Midafen");

        // Returns null when the folder is missing and cannot be created, so callers must check the
        // result before using it.
        if (!mediaStorageDir.exists())
            if (!mediaStorageDir.mkdirs())
                return null;

        String timeStamp = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
        // The name is built from the user id, course progress id and percentage. For example, user
        // 7, progress id 42 and 50 percent give 7_42_50.jpg, so repeating the same three values
        // points at the same file.
        File mediaFile = new File(mediaStorageDir.getPath() + File.separator +
                mPref.getUserId() + "_" + courseProgressId + "_" + percentage + ".jpg");
        return mediaFile;
    }


    /**
     * Sends the image as the part named profilePicture, with the course id from mPref and the
     * given progress id as text parts.
     */
    void callFrUploadAPI(File filePath, int courseProgressId) {
        RequestBody filePart = RequestBody.create(
                MediaType.parse("image/*"),
                filePath);

        MultipartBody.Part file = MultipartBody.Part.createFormData(
                "profilePicture",
                filePath.getName(),
                filePart);

        RequestBody courseId = RequestBody.create(MediaType.parse("multipart/form-data"), String.valueOf(mPref.getCourseId()));
        RequestBody progressId = RequestBody.create(MediaType.parse("multipart/form-data"), String.valueOf(courseProgressId));

        apiService.getFrUpload(mPref.getAccessToken(),file, courseId, progressId).enqueue(new Callback<AskExperts>() {
            @Override
            public void onResponse(Call<AskExperts> call, Response<AskExperts> response) {
                // The local file is deleted only after a 200, so any other reply or a failure
                // leaves it on disk.
                if (response.code() == 200) {
                    filePath.delete();
                }
            }

            @Override
            public void onFailure(Call<AskExperts> call, Throwable t) {
                Log.d("FR","Failed");
            }
        });

    }
}
