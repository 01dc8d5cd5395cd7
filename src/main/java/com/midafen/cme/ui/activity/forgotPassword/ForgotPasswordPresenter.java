/*
 * Sends a password-reset request for an email and turns the outcome into UI feedback. A progress
 * indicator is shown before the request is queued and hidden when either callback runs. Each
 * callback checks getView() first because the view may have gone away before the reply arrives.
 */
package com.midafen.cme.ui.activity.forgotPassword;

import android.util.Log;

import com.midafen.cme.base.BasePresenter;
import com.midafen.cme.model.forgotPassword.ForgotPassword;
import com.midafen.cme.services.ApiService;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ForgotPasswordPresenter extends BasePresenter<ForgotPasswordView> {

    private final ApiService apiService;
    private final String TAG = "ForgotPasswordPresenter";

    @Inject
    ForgotPasswordPresenter(ApiService apiService) {
        this.apiService = apiService;
    }

    void forgotPassword(String userEmail) {
        if (getView() != null)
            getView().showProgress();
        apiService.forgotPassword("application/json; charset=utf-8", userEmail).enqueue(new Callback<ForgotPassword>() {
            @Override
            public void onResponse(Call<ForgotPassword> call, Response<ForgotPassword> response) {
                if (getView() != null)
                    getView().hideProgress();

                // Progress is hidden before this early return, so the indicator stops even when
                // the view or response is missing.
                if (response == null || getView() == null)
                    return;
                // A 200 shows the server's own description and then leaves for the home screen. A
                // 400 is taken to mean an unknown email, and every other status gets the generic
                // error toast.
                if (response.code() == 200) {
                    Log.d(TAG, "onResponse: " + response.body().getResponseDesc());
                    getView().showToast(response.body().getResponseDesc());
                    getView().goToHomeActivity();
                } else if (response.code() == 400) {
                    getView().showToast("A user with the given email does not exists.");
                } else {
                    getView().showErrorToast();
                }
            }

            @Override
            public void onFailure(Call<ForgotPassword> call, Throwable t) {
                if (getView() != null)
                    getView().hideProgress();
                // On a transport failure, such as no network, the exception's message is shown to
                // the user as it is.
                if (getView() != null)
                    getView().showToast(t.getMessage());
            }
        });
    }
}
