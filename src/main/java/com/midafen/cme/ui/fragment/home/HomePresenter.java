/*
 * Runs the home screen's network calls for an attached HomeView: the user's course list, the
 * featured courses and a first image upload tied to an id. Each method may show progress on the
 * view, enqueues a Retrofit call, and in the callback checks that a view is still attached before
 * passing data, calling logOut on 401 or showing an error toast. The API service arrives through
 * the constructor, while the preferences field that supplies the token and user id is set after
 * construction, so it cannot be used inside the constructor.
 */
package com.midafen.cme.ui.fragment.home;

import com.midafen.cme.base.BasePresenter;
import com.midafen.cme.data.PreferenceManager;
import com.midafen.cme.model.HomeNew.HomeDetails;
import com.midafen.cme.model.askExpert.AskExperts;
import com.midafen.cme.services.ApiService;

import java.io.File;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HomePresenter  extends BasePresenter<HomeView> {


    @Inject
    PreferenceManager mPref;
    ApiService apiService;

    @Inject
    HomePresenter(ApiService apiService) {
        this.apiService = apiService;
    }

    @Override
    public void attachView(HomeView view) {
        super.attachView(view);
        // setUp is called right after attaching, and only when the base class then reports a view.
        if (getView() != null) {
            getView().setUp();
        }
    }

    /**
     * Shows progress with true, then on 200 hands the body to setHomeData; the 401 and other error
     * branches also pass false to handleHomeProgressDialog, while the 200 branch calls setHomeData
     * only.
     */
    public void callMyCourseListAPI() {
        if (getView() != null) {
            getView().handleHomeProgressDialog(true);
        }
        apiService.getHome(mPref.getAccessToken(), "application/json; charset=utf-8", mPref.getUserId()).enqueue(new Callback<HomeDetails>() {
            @Override
            public void onResponse(Call<HomeDetails> call, Response<HomeDetails> response) {
                if (getView() != null) {
                    if (response.code() == 200) {
                        getView().setHomeData(response.body());
                    } else if (response.code() == 401) {
                        getView().logOut();
                        getView().handleHomeProgressDialog(false);
                    } else {
                        getView().showErrorToast();
                        getView().handleHomeProgressDialog(false);
                    }
                }
            }

            @Override
            public void onFailure(Call<HomeDetails> call, Throwable t) {
                if (getView() != null) {
                    getView().handleHomeProgressDialog(false);
                    getView().showErrorToast();
                }
            }
        });
    }

    /**
     * With isFromDeepLink true the request is still sent but every view callback is skipped: no
     * progress, no data, no logout and no toast. With false, progress is hidden before the
     * response is handled.
     */
    void callFeaturedCourseListAPI(boolean isFromDeepLink) {
        if (!isFromDeepLink && getView() != null) {
            getView().showProgress();
        }
        apiService.getFeaturedCourses("application/json; charset=utf-8").enqueue(new Callback<HomeDetails>() {
            @Override
            public void onResponse(Call<HomeDetails> call, Response<HomeDetails> response) {
                if (!isFromDeepLink && getView() != null) {
                    getView().hideProgress();
                    if (response.code() == 200) {
                        getView().setFeaturedCourseData(response.body());
                    } else if (response.code() == 401) {
                        getView().logOut();
                    } else {
                        getView().showErrorToast();
                    }
                }
            }

            @Override
            public void onFailure(Call<HomeDetails> call, Throwable t) {
                if (!isFromDeepLink && getView() != null) {
                    getView().hideProgress();
                    getView().showErrorToast();
                }
            }
        });
    }

    /**
     * Sends the file as the profilePicture part and rotBeanId as a text part. On 200 the local
     * file is deleted even if no view is attached, and the view then opens the weekly course
     * screen with drName and rotBeanId; on any other outcome the file is kept.
     */
    void callFrUploadAPI(File file, int rotBeanId, String drName) {
        if (getView() != null) {
            getView().showProgress();
        }
        RequestBody requestFile = RequestBody.create(MediaType.parse("image/*"), file);
        MultipartBody.Part body = MultipartBody.Part.createFormData("profilePicture", file.getName(), requestFile);
        RequestBody rotId = RequestBody.create(MediaType.parse("multipart/form-data"), String.valueOf(rotBeanId));
        apiService.getFirstFrUpload(mPref.getAccessToken(), body, rotId).enqueue(new Callback<AskExperts>() {
            @Override
            public void onResponse(Call<AskExperts> call, Response<AskExperts> response) {
                if (getView() != null) {
                    getView().hideProgress();
                }
                if (response.code() == 200) {
                    file.delete();
                    if (getView() != null) {
                        getView().goToWeeklyCourseActivity(drName, rotBeanId);
                    }
                } else if (response.code() == 401) {
                    if (getView() != null) {
                        getView().logOut();
                    }
                } else {
                    if (getView() != null) {
                        getView().showErrorToast();
                    }
                }
            }

            @Override
            public void onFailure(Call<AskExperts> call, Throwable t) {
                if (getView() != null) {
                    if (getView() != null) {
                        getView().hideProgress();
                    }
                    getView().showErrorToast();
                }
            }
        });
    }
}
