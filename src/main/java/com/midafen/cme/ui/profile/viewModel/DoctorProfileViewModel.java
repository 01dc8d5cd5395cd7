/*
 * Runs the doctor profile requests through one Retrofit service and reports through LiveData.
 * apiStatus goes to 0 as each call starts and to 1 or 2 when it ends, while the profile or an HTTP
 * code arrives on its own LiveData. All calls share that one apiStatus, so with overlapping
 * requests its value reflects whichever call finished last. Every method calls setValue directly,
 * so each must be called on the main thread; Retrofit's Android callbacks run there too.
 */
package com.midafen.cme.ui.profile.viewModel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.midafen.cme.model.Login.UserInfo;
import com.midafen.cme.model.profile.PasswordDetail;
import com.midafen.cme.services.ApiService;
import com.midafen.cme.utils.Utils;

import java.io.File;
import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The email, picture and certificate calls post the HTTP status code for the screen to act on.
 */
public class DoctorProfileViewModel extends ViewModel {

    /**
     * Receives a value only on HTTP 200 with a non-null body; other outcomes change apiStatus
     * alone.
     */
    public MutableLiveData<UserInfo> doctorProfileMutableData = new MutableLiveData<>();
    public MutableLiveData<Integer> verifyEmailMutableData = new MutableLiveData<>();
    public MutableLiveData<Integer> doctorImageMutableData = new MutableLiveData<>();
    public MutableLiveData<Integer> registrationCertificateMutableData = new MutableLiveData<>();
    // 0 = loading, 1 = response received, 2 = failure
    public MutableLiveData<Integer> apiStatus = new MutableLiveData<>();
    private ApiService apiService;

    public DoctorProfileViewModel() {
        apiService = Utils.initializeRetro();
    }

    public void getDoctorDetails(HashMap<String, Object> headers) {
        apiStatus.setValue(0);
        apiService.getDoctorProfileDetails(headers).enqueue(new Callback<UserInfo>() {
            @Override
            public void onResponse(Call<UserInfo> call, Response<UserInfo> response) {
                // A 204, or a 200 with an empty body, counts as failure (2), and no profile is
                // posted.
                if (response.code() == 200 && response.body() != null) {
                    doctorProfileMutableData.setValue(response.body());
                    apiStatus.setValue(1);
                } else {
                    apiStatus.setValue(2);
                }
            }

            @Override
            public void onFailure(Call<UserInfo> call, Throwable t) {
                apiStatus.setValue(2);
            }
        });
    }

    public void verifyEmailAddress(HashMap<String, Object> headers, String userEmail, PasswordDetail passwordDetail) {
        apiStatus.setValue(0);
        apiService.verifyEmailAddress(headers, userEmail, passwordDetail).enqueue(new Callback<PasswordDetail>() {
            @Override
            public void onResponse(Call<PasswordDetail> call, Response<PasswordDetail> response) {
                // Any HTTP reply, error codes included, counts as received (1); apiStatus
                // observers see it before the code is posted, so they cannot tell success from
                // rejection without the code.
                apiStatus.setValue(1);
                verifyEmailMutableData.setValue(response.code());
            }

            @Override
            public void onFailure(Call<PasswordDetail> call, Throwable t) {
                apiStatus.setValue(2);
            }
        });
    }

    public void updateUserImage(String accessToken, File imageFile) {
        apiStatus.setValue(0);
        // OkHttp reads the file when the request is sent, not here, so it must still exist after
        // this method returns.
        RequestBody requestFile = RequestBody.create(MediaType.parse("image/*"), imageFile);
        // Sent as a multipart part named profilePicture, carrying the file's own name as filename.
        MultipartBody.Part body = MultipartBody.Part.createFormData("profilePicture", imageFile.getName(), requestFile);
        apiService.uploadProfilePic(accessToken, body).enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                apiStatus.setValue(1);
                doctorImageMutableData.setValue(response.code());
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                apiStatus.setValue(2);
            }
        });
    }

    public void updateCertificate(String accessToken, File certificateFile, boolean isPdf) {
        apiStatus.setValue(0);
        RequestBody requestFile = isPdf ?
                RequestBody.create(MediaType.parse("application/pdf"), certificateFile) :
                RequestBody.create(MediaType.parse("image/*"), certificateFile);
        MultipartBody.Part body = MultipartBody.Part.createFormData("medicalCertificate", certificateFile.getName(), requestFile);
        apiService.uploadMedicalCert(accessToken, body).enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                apiStatus.setValue(1);
                // The code, e.g. 200 or 413, is posted after apiStatus 1, as in the picture
                // upload.
                registrationCertificateMutableData.setValue(response.code());
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                apiStatus.setValue(2);
            }
        });
    }
}
