/*
 * Runs two Retrofit calls for the poll screens and reports their results through LiveData. Both
 * methods set apiStatus to 0, queue their request, and in the callback set 1 plus their data on a
 * 200 reply with a body, 3 on any other reply, or 2 on a transport failure. postPollAnswer then
 * sets pollAnswerStatus to true, and getMedShotSpecialities publishes the list it receives.
 */
package com.midafen.cme.ui.activity.feeds;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.midafen.cme.services.ApiService;
import com.midafen.cme.ui.activity.dashboard.PollAnswerResponse;
import com.midafen.cme.ui.activity.feeds.model.PollAnswerRequest;
import com.midafen.cme.ui.activity.feeds.model.SpecialityEntity;
import com.midafen.cme.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FeedPollViewModel extends ViewModel {
    /**
     * The Retrofit service is built once when the view model is constructed and is shared by both
     * calls.
     */
    private ApiService apiService = Utils.initializeRetro();
    /**
     * Both calls share this one status field, so if the calls overlap, the last callback to finish
     * decides the value observers see.
     */
    public MutableLiveData<Integer> apiStatus = new MutableLiveData<>();
    public MutableLiveData<Boolean> pollAnswerStatus = new MutableLiveData<>();
    public MutableLiveData<ArrayList<SpecialityEntity>> specialityMutableList = new MutableLiveData<>();

    public void postPollAnswer(HashMap<String, Object> header, PollAnswerRequest postData) {
        apiStatus.setValue(0);
        apiService.updateMedshotPollAnswer(header, postData).enqueue(new Callback<PollAnswerResponse>() {
            @Override
            public void onResponse(Call<PollAnswerResponse> call, Response<PollAnswerResponse> response) {
                // A reply counts as a success only when the HTTP code is exactly 200 and the body
                // parsed; other 2xx codes get status 3.
                if (response.code() == 200 && response.body() != null) {
                    apiStatus.setValue(1);
                    // This is only ever set to true; a failed submission leaves it unchanged.
                    pollAnswerStatus.setValue(true);
                } else {
                    apiStatus.setValue(3);
                }
            }

            @Override
            public void onFailure(Call<PollAnswerResponse> call, Throwable t) {
                apiStatus.setValue(2);
            }
        });
    }

    /**
     * The token is passed to the service as given, alongside the header map.
     */
    public void getMedShotSpecialities(HashMap<String, Object> header, String acitonToken) {
        apiStatus.setValue(0);
        apiService.getUserMedShotSpecialities(header, acitonToken).enqueue(new Callback<ArrayList<SpecialityEntity>>() {
            @Override
            public void onResponse(Call<ArrayList<SpecialityEntity>> call, Response<ArrayList<SpecialityEntity>> response) {
                if (response.code() == 200 && response.body() != null) {
                    apiStatus.setValue(1);
                    // The list is published only on success, so after a failure observers keep the
                    // previous list.
                    specialityMutableList.setValue(response.body());
                } else {
                    apiStatus.setValue(3);
                }

            }

            @Override
            public void onFailure(Call<ArrayList<SpecialityEntity>> call, Throwable t) {
                apiStatus.setValue(2);
            }
        });
    }
}
