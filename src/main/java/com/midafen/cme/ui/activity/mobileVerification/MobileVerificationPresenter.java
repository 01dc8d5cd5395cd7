/*
 * Changes the user's mobile number through two asynchronous Retrofit calls. mobileCheckApi sends
 * the number to a check endpoint and, only on HTTP 200, calls changeMobileNo. That method sends
 * the number to the update endpoint with the stored access token. On 200 it saves the number,
 * marks the phone unverified, posts a ProfileDetail event and has the view open the OTP screen. A
 * 403 from either call shows a duplicate-number toast, and network failures show an error toast.
 * Each view call is guarded because the view may detach before a callback arrives.
 */
package com.midafen.cme.ui.activity.mobileVerification;

import com.midafen.cme.application.MidafenApplication;
import com.midafen.cme.base.BasePresenter;
import com.midafen.cme.data.PreferenceManager;
import com.midafen.cme.model.MobileCheckExist.MobileNumber;
import com.midafen.cme.model.Registeration.CheckEmailOrMobile;
import com.midafen.cme.model.Registeration.CheckMobileNumberResponse;
import com.midafen.cme.model.Verification.OtpVerification;
import com.midafen.cme.model.profile.ProfileDetail;
import com.midafen.cme.services.ApiService;
import com.midafen.cme.utils.Utils;

import java.util.HashMap;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MobileVerificationPresenter extends BasePresenter<MobileVerificationView> {

    private final ApiService apiService;
    /**
     * Set by field injection after the constructor runs, so it is null inside the constructor.
     */
    @Inject
    PreferenceManager mpref;

    @Inject
    MobileVerificationPresenter(ApiService apiService)
    {
        this.apiService=apiService;
    }

    @Override
    public void attachView(MobileVerificationView mvpView) {
        super.attachView(mvpView);
        // setUp() runs as part of attaching, which gives the view one place to wire its listeners.
        if (getView() != null) {
            getView().setUp();
        }
    }

    //presenter layer between view and api
    void mobileCheckApi(MobileNumber mobileNumber) {
        // Only the mobile slot of the request is filled; the first argument stays null.
        CheckEmailOrMobile checkMobileNumberPhone = new CheckEmailOrMobile(null, mobileNumber.getMobileNum());

        Call<CheckMobileNumberResponse> call = apiService.checkMobileNumber(checkMobileNumberPhone);
        call.enqueue(new Callback<CheckMobileNumberResponse>() {
            @Override
            public void onResponse(Call<CheckMobileNumberResponse> call, Response<CheckMobileNumberResponse> response) {
                if (getView() != null) {
                    getView().hideProgress();
                }
                // Status codes other than 200 and 403 only hide the progress indicator; no message
                // is shown.
                if (response.code() == 200) {
                    // The update call starts even if the view has detached, since this branch does
                    // not check getView().
                    changeMobileNo(mobileNumber);
                } else if (getView() != null && response.code() == 403) {
                    getView().showToast("User with this Mobile Number already exists. Please enter a new mobile number");
                }
            }

            @Override
            public void onFailure(Call<CheckMobileNumberResponse> call, Throwable t) {
                if (getView() != null) {
                    getView().hideProgress();
                    getView().showErrorToast();
                }
            }
        });
    }

    //call api to change mobile number
    void changeMobileNo(MobileNumber mobileNumber) {
        if (getView() != null) {
            // The progress indicator is shown only for the update call, not for the check.
            getView().showProgress();
        }
        CheckEmailOrMobile checkMobileNumberPhone = new CheckEmailOrMobile(null, mobileNumber.getMobileNum());

        Call<OtpVerification> call = apiService.updateMobileNo(mpref.getAccessToken(), "application/json; charset=utf-8", checkMobileNumberPhone);
        call.enqueue(new Callback<OtpVerification>() {
            @Override
            public void onResponse(Call<OtpVerification> call, Response<OtpVerification> response) {
                if (getView() != null) {
                    getView().hideProgress();
                }
                if (response.code() == 200) {
                    mpref.setMobileNumber(mobileNumber.getMobileNum());
                    // The new number must be verified again, so the flag is reset before the OTP
                    // screen opens.
                    mpref.setPhoneVerified(false);
                    // Analytics errors are caught so they cannot stop the event post and the
                    // navigation that follow.
                    try {
                        HashMap<String, Object> map = new HashMap<>();
                        map.put("USER_ID", mpref.getUserId());
                        map.put("MOBILE_NUMBER", mpref.getMobileNumber());
                        Utils.webEngageAnalytics(MidafenApplication.weAnalytics, "CORE_PROFILE_EDIT_NUMBER", map);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Posted on the default EventBus after the save, so any subscriber to
                    // ProfileDetail runs.
                    EventBus.getDefault().post(new ProfileDetail());
                    if (getView() != null) {
                        getView().goToOtpActivity();
                    }
                } else if (getView() != null && response.code() == 403) {
                    getView().showToast("User with this Mobile Number already exists. Please enter a new mobile number");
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
    }
}
