/*
 * Runs the OTP screen: it checks an entered code against the one stored in preferences, confirms a
 * match with the server, and asks for new codes in two ways. Each server call runs asynchronously.
 * Because the view may have detached while a call was in flight, every callback checks getView()
 * first. Status 200 counts as success and 401 logs the user out. Any other status, or a network
 * failure, shows a generic error toast. Both resend paths disable the resend control before the
 * call and enable it again 5 seconds after any reply.
 */
package com.midafen.cme.ui.activity.otpVerification;

import android.os.Handler;

import com.midafen.cme.R;
import com.midafen.cme.base.BasePresenter;
import com.midafen.cme.data.PreferenceManager;
import com.midafen.cme.model.MobileCheckExist.MobileNumber;
import com.midafen.cme.model.OtpResend.Otp;
import com.midafen.cme.model.Verification.MobileVerification;
import com.midafen.cme.model.Verification.OtpVerification;
import com.midafen.cme.model.Verification.VerifyOtp;
import com.midafen.cme.services.ApiService;
import com.midafen.cme.utils.Utils;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OtpVerificationPresenter extends BasePresenter<OtpVerificationView> {
    /**
     * Set by field injection after the constructor has run, so the constructor must not use it.
     */
    @Inject
    PreferenceManager mPref;

    private final ApiService apiService;

    @Inject
    OtpVerificationPresenter(ApiService apiService) {
        this.apiService = apiService;
    }

    @Override
    public void attachView(OtpVerificationView otpVerificationView) {
        super.attachView(otpVerificationView);
        // The view's setUp() runs as soon as a view is attached.
        if (getView() != null)
            getView().setUp();
    }

    /**
     * otpText must be non-null, because equalsIgnoreCase is called on it. A wrong code is rejected
     * on the device and never reaches the server.
     */
    void otpVerify(String otpText, String userMobileNumber) {
        Utils.defaultFlurryEvent("OTP_CLK", userMobileNumber);
        if (getView() != null)
            getView().showProgress();
        // The comparison ignores case. If no OTP is stored, the check fails and the invalid-OTP
        // toast is shown.
        if (otpText.equalsIgnoreCase(mPref.getMobileOtp())) {
            VerifyOtp otp = new VerifyOtp();
            otp.setMobileNum(userMobileNumber);
            otp.setOtp(otpText);
            otp.setAccessToken(mPref.getAccessToken());
            // Confirmation goes through the client returned by Utils.initializeRetro(), not the
            // injected apiService used by the resend methods.
            Utils.initializeRetro().verifyOtp("application/json; charset=utf-8", otp).enqueue(new Callback<OtpVerification>() {
                @Override
                public void onResponse(Call<OtpVerification> call, Response<OtpVerification> response) {
                    if (getView() != null)
                        getView().hideProgress();
                    if (response.code() == 200) {
                        // The number and the verified flag are saved only when the server returns
                        // 200.
                        mPref.setMobileNumber(userMobileNumber);
                        mPref.setPhoneVerified(true);
                        if (getView() != null) {
                            getView().showVerifiedDialog();
                            getView().hideKeyboard();
                        }
                    } else if (response.code() == 401) {
                        if (getView() != null)
                            getView().logOut();
                    } else {
                        if (getView() != null)
                            getView().showErrorToast();
                    }
                }

                @Override
                public void onFailure(Call<OtpVerification> call, Throwable t) {
                    if (getView() != null) {
                        getView().hideProgress();
                        getView().showErrorToast();
                    }
                }
            });
        } else {
            if (getView() != null) {
                getView().hideProgress();
                getView().showToast(R.string.otp_invalid);
            }
        }
    }

    /**
     * Asks apiService.getOtp for a new code for this number. Unlike the MobileNumber overload, it
     * stores nothing from the response, so otpVerify keeps comparing against the code already
     * saved.
     */
    void resendOtpApi(String userNumber) {
        if (getView() != null)
            getView().disableResend();
        apiService.getOtp(mPref.getAccessToken(), userNumber, 1).enqueue(new Callback<Otp>() {
            @Override
            public void onResponse(Call<Otp> call, Response<Otp> response) {
                // The Handler is tied to the thread running the callback. Retrofit on Android
                // delivers callbacks on the main thread, so the control is enabled there 5000 ms
                // later, whatever the status was.
                new Handler().postDelayed(() -> {
                    if (getView() != null)
                        getView().enableResend();
                }, 5000);
                if (response.code() == 200) {
                    if (getView() != null)
                        getView().showToast(R.string.otp_sent);
                } else if (response.code() == 401) {
                    if (getView() != null)
                        getView().logOut();
                } else {
                    if (getView() != null)
                        getView().showErrorToast();
                }
            }

            @Override
            public void onFailure(Call<Otp> call, Throwable t) {
                new Handler().postDelayed(() -> {
                    if (getView() != null)
                        getView().enableResend();
                }, 5000);
                if (getView() != null)
                    getView().showErrorToast();
            }
        });
    }

    /**
     * Overload that also shows progress and saves the OTP that the mobile-verification endpoint
     * returns.
     */
    void resendOtpApi(MobileNumber mobileNumber) {
        if (getView() != null)
            getView().showProgress();
        if (getView() != null)
            getView().disableResend();
        apiService.getUserMobileVerified(mPref.getAccessToken(), "application/json; charset=utf-8", mobileNumber).enqueue(new Callback<MobileVerification>() {
            @Override
            public void onResponse(Call<MobileVerification> call, Response<MobileVerification> response) {
                if (getView() != null)
                    getView().hideProgress();
                new Handler().postDelayed(() -> {
                    if (getView() != null)
                        getView().enableResend();
                }, 5000);
                if (response.code() == 200) {
                    if (getView() != null) {
                        // On 200 the returned OTP replaces the stored one, so later otpVerify
                        // calls check against the newest code. This save happens only while a view
                        // is attached.
                        mPref.setMobileOtp(response.body().getOtp());
                        getView().showToast(R.string.otp_sent);
                    }
                } else if (response.code() == 401) {
                    if (getView() != null)
                        getView().logOut();
                } else {
                    if (getView() != null)
                        getView().showErrorToast();
                }
            }

            @Override
            public void onFailure(Call<MobileVerification> call, Throwable t) {
                if (getView() != null)
                    getView().hideProgress();
                new Handler().postDelayed(() -> {
                    if (getView() != null)
                        getView().enableResend();
                }, 5000);
                if (getView() != null)
                    getView().showErrorToast();
            }
        });
    }
}
