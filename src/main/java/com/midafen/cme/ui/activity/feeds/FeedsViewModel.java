/*
 * Holds one LiveData of HomeDetails that a screen gets from init and that is filled from
 * ApiService's home endpoint. init sets the service and LiveData only on its first call, so later
 * calls return the same instance, and getFeedsApi enqueues the request and sets either the
 * response body or null.
 */
package com.midafen.cme.ui.activity.feeds;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.midafen.cme.model.HomeNew.HomeDetails;
import com.midafen.cme.services.ApiService;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FeedsViewModel extends ViewModel {
    private Context context;
    private ApiService apiService;
    private MutableLiveData<HomeDetails> feedsData;

    public LiveData<HomeDetails> init(ApiService apiService){
        // The null check lets init run its setup once: a second call, even with another
        // ApiService, keeps the first service and returns the existing LiveData.
        if (feedsData == null){
            this.context = context;
            this.apiService = apiService;
            feedsData = new MutableLiveData<>();
        }

        return feedsData;
    }

    private void getFeedsApi(String accessToken, String userId) {
        Call<HomeDetails> homeDetailsCall = apiService.getHome(accessToken, "application/json", userId);
        homeDetailsCall.enqueue(new Callback<HomeDetails>() {
            @Override
            public void onResponse(Call<HomeDetails> call, Response<HomeDetails> response) {
                // A success needs both a non-null body and exactly HTTP 200, so a 204 or any error
                // code sets null, the same value a network failure produces.
                if (response.body() != null && response.code() == 200) {
                    // setValue is usable here because Retrofit on Android delivers enqueue
                    // callbacks on the main thread by default.
                    feedsData.setValue(response.body());
                } else {
                    feedsData.setValue(null);
                }
            }

            @Override
            public void onFailure(Call<HomeDetails> call, Throwable t) {
                t.printStackTrace();
                feedsData.setValue(null);
            }
        });
    }
}
