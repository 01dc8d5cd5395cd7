/*
 * Runs a search request through Retrofit and publishes its progress and its result as LiveData.
 * getSearchResult sets apiStatus to 0, and goElasticSearch then cancels any call still pending and
 * enqueues a new one. The callback stores the parsed body in elasticSearchResult and sets
 * apiStatus to 1. It sets 2 on an unsuccessful or empty response, or on a failure that was not a
 * cancel. Callers observe the same two LiveData objects across every search.
 */
package com.midafen.cme.ui.fragment.elasticSearch;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.midafen.cme.ui.fragment.elasticSearch.model.ElasticSearchResponse;
import com.midafen.cme.utils.Utils;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ElasticSearchViewModel extends ViewModel {

    // 0 = started, 1 = success, 2 = failure
    public MutableLiveData<Integer> apiStatus = new MutableLiveData<>();
    public MutableLiveData<ElasticSearchResponse> elasticSearchResult = new MutableLiveData<>();
    /**
     * Keeps the latest call so that the next search can cancel it before starting its own.
     */
    Call<ElasticSearchResponse> goElasticSearchDataCall;

    public MutableLiveData<ElasticSearchResponse> getSearchResult(HashMap<String, Object> headers, String searchKeyword, String queryIndexes) {
        apiStatus.setValue(0);
        goElasticSearch(headers, searchKeyword, queryIndexes);
        return elasticSearchResult;
    }

    private void goElasticSearch(HashMap<String, Object> headerMap, String searchKeyword, String queryIndexes) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("index", queryIndexes);
        map.put("from", 0);
        map.put("size", 9999);
        if (goElasticSearchDataCall != null) goElasticSearchDataCall.cancel();
        goElasticSearchDataCall = Utils.initializeRetro().getElasticSearchResults(headerMap, searchKeyword, map);
        goElasticSearchDataCall.enqueue(new Callback<ElasticSearchResponse>() {
            @Override
            public void onResponse(Call<ElasticSearchResponse> call, Response<ElasticSearchResponse> response) {
                if (response.isSuccessful() && response.body() != null) {
                    if (queryIndexes != null && !queryIndexes.isEmpty()) {
                        response.body().setQueryIndexes(queryIndexes);
                    }
                    // The result is set before status 1, so an observer reacting to 1 can already
                    // read the new value of elasticSearchResult.
                    elasticSearchResult.setValue(response.body());
                    apiStatus.setValue(1);
                } else {
                    apiStatus.setValue(2);
                }
            }

            @Override
            public void onFailure(Call<ElasticSearchResponse> call, Throwable t) {
                // Cancelling a superseded call also ends here; this check keeps it from setting 2
                // while the newer search is still running.
                if (!call.isCanceled()) apiStatus.setValue(2);
            }
        });
    }
}
