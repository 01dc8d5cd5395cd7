/*
 * Runs two asynchronous course calls for the course-details screen: checking whether the user is
 * enrolled, and enrolling them. Each method shows the view's progress indicator and builds a
 * request body with the course id converted to a string. It then enqueues the call on the injected
 * ApiService and hides progress in both the response and failure callbacks. Results reach the
 * screen only through ExploreCourseDetailsView. Every view access is null-checked because the view
 * may be detached by the time a callback runs.
 */
package com.midafen.cme.ui.activity.ExploreCourses;

import android.content.Context;
import android.util.Log;

import com.midafen.cme.R;
import com.midafen.cme.base.BasePresenter;
import com.midafen.cme.model.ExploreCourses.CheckEnrollRequest;
import com.midafen.cme.model.ExploreCourses.CheckEnrollmentResponse;
import com.midafen.cme.model.ExploreCourses.EnrollUserRequest;
import com.midafen.cme.model.ExploreCourses.ExploreCourseDetails;
import com.midafen.cme.services.ApiService;
import com.midafen.cme.utils.Utils;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ExploreCourseDetailsPresenter extends BasePresenter<ExploreCourseDetailsView> {

    private final ApiService apiService;

    @Inject
    ExploreCourseDetailsPresenter(ApiService apiService) {
        this.apiService = apiService;
    }

    /**
     * Only a 200 response is passed on, through getEnrolledInfo. Any other status, or a network
     * failure, only hides progress, so the view gets no enrollment answer in those cases.
     */
    public void isCourseEnrolled(int courseId, String accessToken) {

        if (getView() != null) {
            getView().showProgress();
        }
        CheckEnrollRequest model = new CheckEnrollRequest();
        model.setCourseId(String.valueOf(courseId));
        apiService.isUserEnroll("application/json; charset=utf-8", accessToken, model).enqueue(new Callback<CheckEnrollmentResponse>() {
            @Override
            public void onResponse(Call<CheckEnrollmentResponse> call, Response<CheckEnrollmentResponse> response) {
                if (getView() != null) {
                    getView().hideProgress();
                }
                if (response.code() == 200) {
                    if (getView() != null) {
                        Log.d("", "onResponseEnrolled: " + response.body().isEnrolled());
                        getView().getEnrolledInfo(response.body());

                    }
                }
            }

            @Override
            public void onFailure(Call<CheckEnrollmentResponse> call, Throwable t) {
                if (getView() != null) {
                    getView().hideProgress();
                }
            }
        });
    }

    /**
     * Enrolls userId in courseId. refCode may be null and is then sent as an empty string. A
     * non-200 response shows an alert built from mContext, while onFailure shows nothing beyond
     * hiding progress.
     */
    public void enrollUser(int courseId, String accessToken, String userId, String refCode, Context mContext) {

        if (getView() != null) {
            getView().showProgress();
        }
        EnrollUserRequest model = new EnrollUserRequest();
        model.setCourseId(String.valueOf(courseId));
        model.setUserId(userId);

        if (refCode != null) {
            model.setRepCode(refCode);
        } else {
            model.setRepCode("");
        }

        apiService.enrollUserToCourse("application/json; charset=utf-8", accessToken, model).enqueue(new Callback<ExploreCourseDetails>() {
            @Override
            public void onResponse(Call<ExploreCourseDetails> call, Response<ExploreCourseDetails> response) {
                // The alert sits inside this null check, so it is shown only while a view is
                // attached.
                if (getView() != null) {
                    getView().hideProgress();
                    if (response.code() == 200) {
                        getView().enrollUserToCourse(response.body());
                    } else {
                        String errorMessage = mContext.getString(R.string.some_error);
                        Utils.showAlertDialog(mContext, mContext.getResources().getString(R.string.message), errorMessage);
                    }
                }
            }

            @Override
            public void onFailure(Call<ExploreCourseDetails> call, Throwable t) {
                if (getView() != null) {
                    getView().hideProgress();
                }
            }
        });
    }

}
