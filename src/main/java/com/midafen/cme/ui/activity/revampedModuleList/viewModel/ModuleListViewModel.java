/*
 * Backs the module list screen with network calls made through the Retrofit service from
 * Utils.initializeRetro(), and publishes the results and request states through public LiveData
 * fields that the UI observes. Each public call first sets a status LiveData to 0 and enqueues an
 * asynchronous request. Its callback later stores the response body and sets the status to 1, or
 * sets 2 on any failure. Course details, master quiz, module access and module details all report
 * through the one shared apiStatus field, so its value reflects whichever of those requests
 * finished last.
 */
package com.midafen.cme.ui.activity.revampedModuleList.viewModel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.midafen.cme.model.AccessLockedModule;
import com.midafen.cme.model.Login.UserDetails;
import com.midafen.cme.model.Login.UserInfo;
import com.midafen.cme.model.Verification.GetCertificateResponseModel;
import com.midafen.cme.ui.activity.revampedModuleList.model.AccessModuleApiStatus;
import com.midafen.cme.ui.activity.revampedModuleList.model.CourseDetails;
import com.midafen.cme.ui.activity.revampedModuleList.model.CourseDetailsResponseData;
import com.midafen.cme.ui.activity.revampedModuleList.model.FileUploadStatus;
import com.midafen.cme.ui.activity.revampedModuleList.model.MasterQuiz;
import com.midafen.cme.ui.activity.revampedModuleList.model.MasterQuizResponse;
import com.midafen.cme.ui.activity.revampedModuleList.model.moduleDetailsModel.ModuleDetailsResponse;
import com.midafen.cme.utils.Utils;

import java.io.File;
import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ModuleListViewModel extends ViewModel {

    /**
     * Result holders keep their last value, because a failed request never clears them; after a
     * status of 2 an observer may still see data from an earlier successful call.
     */
    public MutableLiveData<CourseDetails> courseDetailsMutableLiveData = new MutableLiveData<>();
    public MutableLiveData<ModuleDetailsResponse> moduleDetailsMutableLiveData = new MutableLiveData<>();
    public MutableLiveData<MasterQuiz> masterQuiz = new MutableLiveData<>();
    public MutableLiveData<UserDetails> userDetails = new MutableLiveData<>();
    // Status values: 0 = loading, 1 = success, 2 = error
    public MutableLiveData<Integer> apiStatus = new MutableLiveData<>(), apiStatusUserDetails = new MutableLiveData<>(), apiStatusGetCertificate = new MutableLiveData<>();
    public MutableLiveData<FileUploadStatus> fileUploadStatus = new MutableLiveData<>();
    public MutableLiveData<AccessModuleApiStatus> accessModuleApiStatus = new MutableLiveData<>();
    public MutableLiveData<GetCertificateResponseModel> certificateResponseModelMutableLiveData = new MutableLiveData<>();

    /**
     * Returns the same field instance on every call, so observers attached now get the new value
     * when the callback sets it; until then the LiveData may still hold the previous course.
     */
    public MutableLiveData<CourseDetails> getCourseDetails(HashMap<String, Object> headerMap, HashMap<String, Object> pathMap) {
        apiStatus.setValue(0);
        loadCourseDetails(headerMap, pathMap);
        return courseDetailsMutableLiveData;
    }

    private void loadCourseDetails(HashMap<String, Object> headerMap, HashMap<String, Object> pathMap) {
        Utils.initializeRetro().getCourseDetailsV3(headerMap, pathMap).enqueue(new Callback<CourseDetailsResponseData>() {
            @Override
            public void onResponse(
                    Call<CourseDetailsResponseData> call, Response<CourseDetailsResponseData> response
            ) {
                // Success needs a 2xx status, a body and non-null course details; if any is
                // missing the status becomes 2 and the old course details stay in place.
                if (response.isSuccessful() && response.body() != null && response.body()
                        .getCourseDetails() != null) {
                    // The data is set before the status, so an observer reacting to status 1
                    // already finds the new course details in place; setValue needs the main
                    // thread, which these callbacks rely on.
                    courseDetailsMutableLiveData.setValue(response.body().getCourseDetails());
                    apiStatus.setValue(1);
                } else {
                    apiStatus.setValue(2);
                }
            }

            @Override
            public void onFailure(Call<CourseDetailsResponseData> call, Throwable t) {
                apiStatus.setValue(2);
            }
        });
    }

    /**
     * Uses its own status field, apiStatusGetCertificate, so it does not overwrite the state of
     * the requests that share apiStatus.
     */
    public MutableLiveData<GetCertificateResponseModel> getCertificateWithCourseSlug(HashMap<String, Object> headerMap, String courseSlug) {
        apiStatusGetCertificate.setValue(0);
        loadGetCertificateDetails(headerMap, courseSlug);
        return certificateResponseModelMutableLiveData;
    }

    private void loadGetCertificateDetails(HashMap<String, Object> headerMap, String courseSlug) {
        Utils.initializeRetro().getCertificateDetails(headerMap, courseSlug).enqueue(new Callback<GetCertificateResponseModel>() {
            @Override
            public void onResponse(Call<GetCertificateResponseModel> call, Response<GetCertificateResponseModel> response) {
                // Any non-null body counts as success here; its contents are not checked.
                if (response.isSuccessful() && response.body() != null) {
                    certificateResponseModelMutableLiveData.setValue(response.body());
                    apiStatusGetCertificate.setValue(1);
                } else {
                    apiStatusGetCertificate.setValue(2);
                }
            }

            @Override
            public void onFailure(Call<GetCertificateResponseModel> call, Throwable t) {
                apiStatusGetCertificate.setValue(2);
            }
        });
    }

    public MutableLiveData<MasterQuiz> getCourseMasterQuiz(HashMap<String, Object> headerMap, String courseSlug) {
        // Shares apiStatus with course and module details, so this loading state also shows for
        // those requests.
        apiStatus.setValue(0);
        loadCourseMasterQuiz(headerMap, courseSlug);
        return masterQuiz;
    }

    private void loadCourseMasterQuiz(HashMap<String, Object> headerMap, String courseSlug) {
        Utils.initializeRetro().getCourseMasterQuiz(headerMap, courseSlug).enqueue(new Callback<MasterQuizResponse>() {
            @Override
            public void onResponse(Call<MasterQuizResponse> call, Response<MasterQuizResponse> response) {
                // Requires both an HTTP 2xx and a responseCode of 200 inside the body; for
                // example, an HTTP 200 whose body carries another code still ends as status 2.
                if (response.isSuccessful() && response.body() != null && response.body().getResponseCode() == 200 && response.body().getMasterQuiz() != null) {
                    masterQuiz.setValue(response.body().getMasterQuiz());
                    apiStatus.setValue(1);
                } else {
                    apiStatus.setValue(2);
                }
            }

            @Override
            public void onFailure(Call<MasterQuizResponse> call, Throwable t) {
                apiStatus.setValue(2);
            }
        });
    }

    /**
     * Returns nothing and publishes only through userDetails and apiStatusUserDetails, so callers
     * must observe those fields.
     */
    public void callUserDetails(String auth) {
        apiStatusUserDetails.setValue(0);
        Utils.initializeRetro().getUserDetailsHome(auth, "application/json; charset=utf-8")
                .enqueue(new Callback<UserInfo>() {
                    @Override
                    public void onResponse(Call<UserInfo> call, Response<UserInfo> response) {
                        // Checks for the exact code 200 rather than isSuccessful(), so a 201 or
                        // 204 is treated as an error, just like a 4xx.
                        if (response.code() == 200) {
                            if (response.body() != null && response.body().getUserDetails() != null) {
                                userDetails.setValue(response.body().getUserDetails());
                                apiStatusUserDetails.setValue(1);
                            } else {
                                apiStatusUserDetails.setValue(2);
                            }
                        } else {
                            apiStatusUserDetails.setValue(2);
                        }
                    }

                    @Override
                    public void onFailure(Call<UserInfo> call, Throwable t) {
                        apiStatusUserDetails.setValue(2);
                    }
                });
    }

    public void uploadFile(String authToken, File file, int fileType) {
        // The status object pairs the file type with the state, so observers of the single
        // fileUploadStatus stream can tell which kind of upload each 0, 1 or 2 refers to.
        fileUploadStatus.setValue(new FileUploadStatus(fileType, 0));
        // File type 1 is an image, anything else is sent as a PDF
        RequestBody requestBody = fileType == 1 ?
                RequestBody.create(MediaType.parse("image/*"), file) :
                RequestBody.create(MediaType.parse("application/pdf"), file);
        // The file goes out as a multipart field named medicalCertificate under its local name;
        // for example, fileType 2 with report.pdf is sent as application/pdf.
        MultipartBody.Part part = MultipartBody.Part.createFormData("medicalCertificate", file.getName(), requestBody);

        Utils.initializeRetro().uploadMedicalCert(authToken, part)
                .enqueue(new Callback<Void>() {
                    @Override
                    public void onResponse(Call<Void> call, Response<Void> response) {
                        // Only the exact code 200 counts as success; network failures and every
                        // other code report state 2 for the same file type.
                        if (response.code() == 200) {
                            fileUploadStatus.setValue(new FileUploadStatus(fileType, 1));
                        } else {
                            fileUploadStatus.setValue(new FileUploadStatus(fileType, 2));
                        }
                    }

                    @Override
                    public void onFailure(Call<Void> call, Throwable t) {
                        fileUploadStatus.setValue(new FileUploadStatus(fileType, 2));
                    }
                });
    }

    /**
     * position is copied unchanged into each AccessModuleApiStatus, which tells the observer which
     * list item the unlock result belongs to; the response body is ignored.
     */
    public void callAccessModuleApi(AccessLockedModule accessLockedModule, int position) {
        apiStatus.setValue(0);
        Utils.initializeRetro().accessLockedModule("application/json", accessLockedModule).enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                if (response.code() == 200) {
                    // On a response the per-item result is set before apiStatus, while onFailure
                    // sets apiStatus first, so observers should not depend on the order of these
                    // two updates.
                    accessModuleApiStatus.setValue(new AccessModuleApiStatus(true, position));
                    apiStatus.setValue(1);
                } else {
                    accessModuleApiStatus.setValue(new AccessModuleApiStatus(false, position));
                    apiStatus.setValue(2);
                }
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                apiStatus.setValue(2);
                accessModuleApiStatus.setValue(new AccessModuleApiStatus(false, position));
            }
        });
    }

    /**
     * Also drives the shared apiStatus, so starting this while course details are loading replaces
     * their state with this request's outcome.
     */
    public MutableLiveData<ModuleDetailsResponse> getModuleDetails(HashMap<String, Object> headerMap, HashMap<String, Object> pathMap) {
        apiStatus.setValue(0);
        loadModuleDetails(headerMap, pathMap);
        return moduleDetailsMutableLiveData;
    }

    private void loadModuleDetails(HashMap<String, Object> headerMap, HashMap<String, Object> pathMap) {
        Utils.initializeRetro().getModuleDetailsV3(headerMap, pathMap).enqueue(new Callback<ModuleDetailsResponse>() {
            @Override
            public void onResponse(Call<ModuleDetailsResponse> call, Response<ModuleDetailsResponse> response) {
                // Success depends on a body responseCode of 200, and the whole response object is
                // published; the nested module data is not checked for null.
                if (response.isSuccessful() && response.body() != null && response.body().getResponseCode() == 200) {
                    moduleDetailsMutableLiveData.setValue(response.body());
                    apiStatus.setValue(1);
                } else {
                    apiStatus.setValue(2);
                }
            }

            @Override
            public void onFailure(Call<ModuleDetailsResponse> call, Throwable t) {
                apiStatus.setValue(2);
            }
        });
    }
}
