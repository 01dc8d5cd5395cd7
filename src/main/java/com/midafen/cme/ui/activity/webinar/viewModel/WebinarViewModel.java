/*
 * Loads webinar lists and notification-center entries through Retrofit and publishes them to
 * observers through LiveData. Each public getter sets apiStatus to 0, enqueues an asynchronous
 * call, and returns its LiveData at once, before any data arrives. The callback later stores the
 * list and sets apiStatus to 1, or sets it to 2 on failure. A single apiStatus is shared by all
 * three requests, so when requests overlap the last callback decides the status that observers
 * see.
 */
package com.midafen.cme.ui.activity.webinar.viewModel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.midafen.cme.ui.activity.webinar.model.NotificationCenterResponseData;
import com.midafen.cme.ui.activity.webinar.model.Webinar;
import com.midafen.cme.ui.activity.webinar.model.WebinarResponseData;
import com.midafen.cme.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WebinarViewModel extends ViewModel {
    // 0 = in progress, 1 = success, 2 = error
    public MutableLiveData<Integer> apiStatus = new MutableLiveData<>();

    public MutableLiveData<ArrayList<Webinar>> upcomingWebinars = new MutableLiveData<>();
    public MutableLiveData<ArrayList<Webinar>> pastWebinars = new MutableLiveData<>();
    public MutableLiveData<ArrayList<NotificationCenterResponseData>> notificationCenterData = new MutableLiveData<>();

    public MutableLiveData<ArrayList<Webinar>> getUpcomingWebinar(HashMap<String, String> headers, String which_webinar) {
        // LiveData.setValue must run on the main thread, so these getters must be called from it.
        // Setting 0 before enqueuing lets observers show progress before the callback can report 1
        // or 2.
        apiStatus.setValue(0);
        getWebinarByType(headers, which_webinar);
        return upcomingWebinars;
    }

    public MutableLiveData<ArrayList<Webinar>> getPastWebinar(HashMap<String, String> headers, String which_webinar) {
        apiStatus.setValue(0);
        getWebinarByType(headers, which_webinar);
        return pastWebinars;
    }

    /**
     * which_webinar is sent to the API and also chooses the target LiveData. Any value other than
     * "upcoming" or "past" (case ignored) still ends with status 1 but stores nothing.
     */
    private void getWebinarByType(HashMap<String, String> headerMap, String which_webinar) {
        Call<WebinarResponseData> call;
        call = Utils.initializeRetro().getWebinar(headerMap, which_webinar);

        call.enqueue(new Callback<WebinarResponseData>() {
            @Override
            public void onResponse(Call<WebinarResponseData> call, Response<WebinarResponseData> response) {
                if (response.isSuccessful() && response.body() != null) {
                    // A null or empty list leaves the LiveData unchanged, so observers keep any
                    // earlier list while status still becomes 1.
                    if (response.body().getWebinars() != null && response.body().getWebinars().size() > 0) {
                        if ("upcoming".equalsIgnoreCase(which_webinar)) {
                            upcomingWebinars.setValue(response.body().getWebinars());
                        } else if ("past".equalsIgnoreCase(which_webinar)) {
                            pastWebinars.setValue(response.body().getWebinars());
                        }
                    }
                    // Retrofit delivers Android callbacks on the main thread, so calling setValue
                    // here is allowed.
                    apiStatus.setValue(1);
                    return;
                }
                // Reached on a non-2xx response or a successful one with no body.
                apiStatus.setValue(2);
            }

            @Override
            public void onFailure(Call<WebinarResponseData> call, Throwable t) {
                // Covers network errors and bodies that fail to parse.
                apiStatus.setValue(2);
            }
        });
    }

    public MutableLiveData<ArrayList<NotificationCenterResponseData>> getNotificationCenterData(HashMap<String, String> headers) {
        apiStatus.setValue(0);
        getNotifications(headers);
        return notificationCenterData;
    }

    private void getNotifications(HashMap<String, String> headerMap) {
        Call<ArrayList<NotificationCenterResponseData>> call;
        call = Utils.initializeRetro().getUserNotifications(headerMap);

        call.enqueue(new Callback<ArrayList<NotificationCenterResponseData>>() {
            @Override
            public void onResponse(Call<ArrayList<NotificationCenterResponseData>> call, Response<ArrayList<NotificationCenterResponseData>> response) {
                if (response.isSuccessful() && response.body() != null) {
                    // As with webinars, an empty list keeps the previous notifications and still
                    // reports success.
                    if (response.body().size() > 0) {
                        notificationCenterData.setValue(response.body());
                    }
                    apiStatus.setValue(1);
                    return;
                }
                apiStatus.setValue(2);
            }

            @Override
            public void onFailure(Call<ArrayList<NotificationCenterResponseData>> call, Throwable t) {
                apiStatus.setValue(2);
            }
        });
    }
}
