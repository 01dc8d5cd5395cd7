/*
 * Presenter for the week screen. On attach it calls the view's setUp, and fetchWeekDetails has the
 * view render the week from data the view already holds.
 */
package com.midafen.cme.ui.fragment.weekInfo;

import com.midafen.cme.base.BasePresenter;
import com.midafen.cme.data.PreferenceManager;
import com.midafen.cme.model.WeekDetails.WeekDetails;
import com.midafen.cme.services.ApiService;

import javax.inject.Inject;

import retrofit2.Call;

public class WeekInfoPresenter extends BasePresenter<WeekInfoView> {


    private ApiService apiService;
    private Call<WeekDetails> weekDetailsCall;
    @Inject
    PreferenceManager mPref;


    @Inject
    WeekInfoPresenter(ApiService apiService) {
        this.apiService = apiService;
    }

    @Override
    public void attachView(WeekInfoView weekInfoView) {
        super.attachView(weekInfoView);
        // The view is checked for null before setUp is called, so attaching null does nothing
        // more.
        if (getView() != null)
            getView().setUp();
    }

    void fetchWeekDetails(int weekId) {
        // The view renders at once, inside this call, from the data it already holds.
        getView().setWeekDetails();
    }

    void stopCall() {
        if (weekDetailsCall != null)
            weekDetailsCall.cancel();
    }

}
