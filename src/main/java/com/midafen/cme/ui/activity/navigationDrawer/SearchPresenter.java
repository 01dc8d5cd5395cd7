/*
 * Drives the search screen through a SearchViews: each request method shows progress, enqueues an
 * asynchronous ApiService call, and in the callback hides progress and sends the result to one
 * view method. Every callback re-reads getView() and skips the UI work when it is null, so results
 * that arrive after the view is gone are dropped. The API service comes in through the
 * constructor, while mPref is set by field injection after construction and is read only by the
 * upload call. An HTTP 401 from search, course detail or upload leads to logOut.
 */
package com.midafen.cme.ui.activity.navigationDrawer;

import android.content.Context;

import com.midafen.cme.base.BasePresenter;
import com.midafen.cme.data.PreferenceManager;
import com.midafen.cme.model.askExpert.AskExperts;
import com.midafen.cme.model.search.SearchCourseList;
import com.midafen.cme.model.search.SearchResult;
import com.midafen.cme.services.ApiService;
import com.midafen.cme.ui.activity.revampedModuleList.model.CourseDetails;
import com.midafen.cme.ui.activity.revampedModuleList.model.CourseDetailsResponseData;
import com.midafen.cme.utils.Utils;

import java.io.File;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SearchPresenter extends BasePresenter<SearchViews> {

    /**
     * Assigned after the constructor has run, so it is still null inside the constructor; only
     * callFrUploadAPI reads it, for the access token.
     */
    @Inject
    PreferenceManager mPref;

    private ApiService apiService;

    @Inject
    SearchPresenter(ApiService apiService) {
        this.apiService = apiService;
    }

    /**
     * setUp is called only if the base attach leaves a non-null view, so the view can prepare
     * itself before any request result reaches it.
     */
    @Override
    public void attachView(SearchViews searchView) {
        super.attachView(searchView);
        if (getView() != null) {
            getView().setUp();
        }
    }

    /**
     * Only a successful reply that carries at least one course reaches setCourseList; an error
     * status, an empty list or a network failure just hides the progress and leaves the view as it
     * was.
     */
    void getCourseList() {
        if (getView() != null) {
            getView().showProgress();
        }

        apiService.getCourseList("application/json; charset=utf-8").enqueue(new Callback<SearchCourseList>() {
            @Override
            public void onResponse(Call<SearchCourseList> call, Response<SearchCourseList> response) {
                if (getView() != null) {
                    getView().hideProgress();
                    // For example, a 200 reply whose courses list has size 0 fails the last check,
                    // and nothing is shown.
                    if (response.isSuccessful() && response.body() != null && response.body().getCourses() != null && response.body().getCourses().size() > 0) {
                        getView().setCourseList(response.body());
                    }
                }
            }

            @Override
            public void onFailure(Call<SearchCourseList> call, Throwable t) {
                if (getView() != null) {
                    getView().hideProgress();
                }
            }
        });
    }


    /**
     * Sends searchWord to the search endpoint and chooses one outcome: results, a no-course state,
     * logout on 401, or an error toast.
     */
    void searchRequest(String searchWord) {
        if (getView() != null) {
            getView().showProgress();
        }
        apiService.search("application/json; charset=utf-8", searchWord).enqueue(new Callback<SearchResult>() {
            @Override
            public void onResponse(Call<SearchResult> call, Response<SearchResult> response) {
                if (getView() != null) {
                    getView().hideProgress();
                    // Success needs both an HTTP 2xx and a body responseCode of 200; a 2xx whose
                    // body reports any other code falls to the last branch and shows the error
                    // toast, not logOut.
                    if (response.isSuccessful() && response.body() != null && response.body().getResponseCode() == 200) {
                        if (response.body() != null && response.body().getCourses() != null && response.body().getCourses().size() > 0) {
                            getView().setCourseData(response.body());
                        } else {
                            // A well-formed reply with a missing or empty course list is treated
                            // as "no results", separate from an error.
                            getView().showNoCourseFound();
                        }
                    }else if (response.code() == 401) {
                        getView().logOut();
                    } else {
                        getView().showErrorToast();
                    }
                }
            }

            // A network failure only hides the progress here; no error toast is shown.
            @Override
            public void onFailure(Call<SearchResult> call, Throwable t) {
                if (getView() != null) {
                    getView().hideProgress();
                }
            }
        });
    }


    /**
     * Loads one course by slug, with request headers built from context and a query made from
     * courseSlug and a fixed 0L, then hands the course details to the view.
     */
    void getCourseDetail(Context context, String courseSlug, int availabilityPass) {

        if (getView() != null) {
            getView().showProgress();
        }

        apiService.getCourseDetailsV3(Utils.getHeaderMap(context), Utils.getQueryParamCME(courseSlug, 0L)).enqueue(new Callback<CourseDetailsResponseData>() {
            @Override
            public void onResponse(Call<CourseDetailsResponseData> call, Response<CourseDetailsResponseData> response) {
                if (getView() != null) {
                    getView().hideProgress();
                    // This test uses the raw HTTP code 200 rather than isSuccessful, so any other
                    // 2xx code shows the error toast.
                    if (response.code() == 200 && response.body() != null && response.body().getCourseDetails() != null) {
                        CourseDetails data = response.body().getCourseDetails();
                        getView().goToModuleListActivity(data);
                    } else if (response.code() == 401) {
                        getView().logOut();
                    } else {
                        getView().showErrorToast();
                    }
                }
            }

            @Override
            public void onFailure(Call<CourseDetailsResponseData> call, Throwable t) {
                if (getView() != null) {
                    getView().hideProgress();
                }
            }
        });
    }




    /**
     * Uploads file as the multipart part "profilePicture", with courseId as a text part,
     * authorised with the stored access token; the file is deleted from disk only on HTTP 200, and
     * on any other outcome it stays.
     */
    void callFrUploadAPI(File file, int courseId, String courseSlug) {
        if (getView() != null) {
            getView().showProgress();
        }

        RequestBody requestBody = RequestBody.create(MediaType.parse("image/*"), file);
        MultipartBody.Part fileToUpload = MultipartBody.Part.createFormData("profilePicture", file.getName(), requestBody);
        RequestBody mCourseId = RequestBody.create(MediaType.parse("multipart/form-data"), String.valueOf(courseId));

        apiService.getFirstFrUpload(mPref.getAccessToken(), fileToUpload, mCourseId).enqueue(new Callback<AskExperts>() {
            @Override
            public void onResponse(Call<AskExperts> call, Response<AskExperts> response) {
                if (getView() != null) {
                    getView().hideProgress();
                }
                // The status handling runs even when the view is detached, so a 200 still deletes
                // the file in that case.
                if (response.code() == 200) {
                    file.delete();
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

            // Unlike the other requests, a network failure here also shows the error toast.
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
