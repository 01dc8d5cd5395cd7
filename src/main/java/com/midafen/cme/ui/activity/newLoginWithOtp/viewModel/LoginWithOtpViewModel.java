/*
 * Drives the login-by-OTP flow for the UI. Each public call sets apiStatus to 0, starts an
 * asynchronous Retrofit request, and returns the LiveData the result will be posted to. The
 * callbacks then publish the body and move apiStatus to 1, 2 or 3. Login and verification share
 * the one apiStatus stream, so an observer sees the status of whichever request reported last.
 * Network exceptions on the login call go to apiCallTimeOut as a user message instead of a status
 * code.
 */
package com.midafen.cme.ui.activity.newLoginWithOtp.viewModel;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.midafen.cme.model.Registeration.CheckEmailOrMobile;
import com.midafen.cme.ui.activity.newLoginWithOtp.model.LoginApiResponse;
import com.midafen.cme.ui.activity.newLoginWithOtp.model.LoginRequestBody;
import com.midafen.cme.ui.activity.newLoginWithOtp.model.VerifyOtpRequestBody;
import com.midafen.cme.ui.activity.newLoginWithOtp.model.VerifyOtpResponseBody;
import com.midafen.cme.utils.Utils;

import java.io.IOException;
import java.net.SocketTimeoutException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginWithOtpViewModel extends ViewModel {
    /**
     * Written with setValue everywhere, which Android requires on the main thread. The public
     * methods must therefore be called from it, and the callbacks rely on Retrofit delivering them
     * there.
     */
    public MutableLiveData<Integer> apiStatus = new MutableLiveData<>();//0=started , 1=completed, 2=failed,3=notAccepcted
    //Hold the error message to show to the user
    public MutableLiveData<String> apiCallTimeOut = new MutableLiveData<>();
    /**
     * The same instance is returned by every postLoginRequest call, and its value is replaced on
     * each successful login reply.
     */
    public MutableLiveData<LoginApiResponse> loginApiResponseMutableLiveData = new MutableLiveData<>();
    public MutableLiveData<VerifyOtpResponseBody> verifyOtpResponseLiveData = new MutableLiveData<>();

    public LoginWithOtpViewModel() {
    }

    //Hit the api
    public MutableLiveData<LoginApiResponse> postLoginRequest(LoginRequestBody loginRequestBody) {
        //set the status as STARTED
        apiStatus.setValue(0);
        // The request is started after the status is set, so observers see 0 before any reply can
        // arrive.
        hitLoginApi(loginRequestBody);
        return loginApiResponseMutableLiveData;
    }

    //Http rest call
    private void hitLoginApi(LoginRequestBody loginRequestBody) {
        Call<LoginApiResponse> apiResponseCall = Utils.initializeRetro().postLoginRequest(loginRequestBody);
        apiResponseCall.enqueue(new Callback<LoginApiResponse>() {
            @Override
            public void onResponse(@NonNull Call<LoginApiResponse> call, @NonNull Response<LoginApiResponse> response) {
                // A 2xx reply with an empty body is treated as a failure (status 2), not a
                // success.
                if (response.isSuccessful() && response.body() != null) {
                    /*Add the number for later checking.*/
                    response.body().setMobileNumber(loginRequestBody.getMobileNumber());

                    //set the LoginApiResponse
                    loginApiResponseMutableLiveData.setValue(response.body());

                    //set the api call status as SUCCESS(1)
                    apiStatus.setValue(1);
                } else if (response.code() == 400) {
                    // HTTP 400 gets its own status, 3, and publishes no body, so the UI can tell a
                    // rejected request apart from other errors.
                    apiStatus.setValue(3);
                } else {
                    //set the api call status as FAILED(2)
                    apiStatus.setValue(2);
                }
            }

            @Override
            public void onFailure(@NonNull Call<LoginApiResponse> call, @NonNull Throwable t) {
                // Order matters here. SocketTimeoutException is a subclass of IOException, so it
                // must be tested first to get its own message. These first three branches post a
                // message and leave apiStatus at the 0 set when the call started.
                if (t instanceof SocketTimeoutException) {
                    //show the error message cause of the SOCKET_TIMEOUT.
                    apiCallTimeOut.setValue("Connection timeout. Please check your internet connection.");

                } else if (t instanceof IOException) {
                    //show the error message cause of the IO failure.
                    apiCallTimeOut.setValue("Connection timeout. Please try again.");
                } else if (call.isCanceled()) {
                    //show the error message cause the call was cancelled forcing.
                    apiCallTimeOut.setValue("Connection was cancelled forcefully. Please try again.");
                } else {
                    //set the api call status as FAILED(2)
                    apiStatus.setValue(2);
                }
            }
        });
    }

    /**
     * Follows the same pattern as postLoginRequest, but with no 400 case and no message stream.
     * Every outcome other than a non-null successful body becomes status 2.
     */
    public MutableLiveData<VerifyOtpResponseBody> verifyOTP(VerifyOtpRequestBody verifyOtpRequestBody) {
        apiStatus.setValue(0);
        postVerifyOTP(verifyOtpRequestBody);
        return verifyOtpResponseLiveData;
    }

    private void postVerifyOTP(VerifyOtpRequestBody verifyOtpRequestBody) {
        Call<VerifyOtpResponseBody> verifyOtpResponseBodyCall = Utils.initializeRetro().verifyOtp(verifyOtpRequestBody);
        verifyOtpResponseBodyCall.enqueue(new Callback<VerifyOtpResponseBody>() {
            @Override
            public void onResponse(@NonNull Call<VerifyOtpResponseBody> call, @NonNull Response<VerifyOtpResponseBody> response) {
                if (response.isSuccessful() && response.body() != null) {
                    verifyOtpResponseLiveData.setValue(response.body());
                    apiStatus.setValue(1);
                } else {
                    apiStatus.setValue(2);
                }
            }

            @Override
            public void onFailure(@NonNull Call<VerifyOtpResponseBody> call, @NonNull Throwable t) {
                apiStatus.setValue(2);

            }
        });
    }

    public void changeMobileNumber(String number) {
        CheckEmailOrMobile checkEmailOrMobile = new CheckEmailOrMobile(null, number);
        Utils.initializeRetro().checkMobileNumber(checkEmailOrMobile);

    }

}
