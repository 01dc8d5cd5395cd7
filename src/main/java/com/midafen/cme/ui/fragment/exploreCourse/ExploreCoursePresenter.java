/*
 * Loads course lists for ExploreCourseView over Retrofit. attachView triggers the view's setUp,
 * and exploreCourse shows progress, sends the request with the stored access token, then on reply
 * hides progress and either passes the list to the view or shows a toast. Every callback first
 * checks that a view is still attached.
 */
package com.midafen.cme.ui.fragment.exploreCourse;

import com.midafen.cme.base.BasePresenter;
import com.midafen.cme.data.PreferenceManager;
import com.midafen.cme.model.ExploreCourses.CourseData;
import com.midafen.cme.model.ExploreCourses.ExploreCourseRequest;
import com.midafen.cme.services.ApiService;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ExploreCoursePresenter extends BasePresenter<ExploreCourseView> {
    private final ApiService apiService;

    /**
     * Field-injected after construction, so it is not set while the constructor runs.
     */
    @Inject
    PreferenceManager mPref;

    @Inject
    ExploreCoursePresenter(ApiService apiService){
        this.apiService=apiService;
    }

    /**
     * Runs setUp on every attach, right after the base class stores the view.
     */
    @Override
    public void attachView(ExploreCourseView exploreCourseView) {
        super.attachView(exploreCourseView);
        if (getView()!=null){
            getView().setUp();
        }
    }

    public void exploreCourse(ExploreCourseRequest exploreCourseRequest, boolean isConference){
        if (getView()!=null){
            getView().showProgress();
        }
       // enqueue returns at once; the callbacks fire later, by which time the view may have
       // detached, hence the null checks.
       apiService.exploreCourse(mPref.getAccessToken(), "application/json", exploreCourseRequest).enqueue(new Callback<CourseData>() {
           @Override
           public void onResponse(Call<CourseData> call, Response<CourseData> response) {
               if (getView()!=null) {
                   getView().hideProgress();
                   // Success needs HTTP 200, a body, and the body's own responseCode of 200; an
                   // HTTP 200 whose body carries 500 still shows the toast.
                   if (response.code() == 200 && response.body() != null && response.body().getResponseCode() == 200) {
                       getView().attachList(response.body());
                   } else {
                       getView().showToast("That's all the course we have");
                   }
               }
           }

           // Reached on transport or parsing errors rather than HTTP error codes, which go to
           // onResponse.
           @Override
           public void onFailure(Call<CourseData> call, Throwable t) {

               if (getView()!=null) {
                   getView().hideProgress();
                   getView().showErrorToast();
               }
           }
       });
    }
}
