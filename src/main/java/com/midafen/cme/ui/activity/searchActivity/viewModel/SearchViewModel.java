/*
 * Runs the search and suggestion requests for the search screen and publishes their results
 * through LiveData. Each public getter sets apiStatus to loading, starts an asynchronous Retrofit
 * call and returns its LiveData at once. The callback fills that LiveData later and moves
 * apiStatus to success or failed. Both requests share one apiStatus, so when they overlap,
 * whichever finishes last decides the reported state.
 */
package com.midafen.cme.ui.activity.searchActivity.viewModel;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.midafen.cme.ui.activity.searchActivity.adapter.SearchType;
import com.midafen.cme.ui.activity.searchActivity.model.SearchResponseData;
import com.midafen.cme.ui.activity.searchActivity.model.SearchSuggestionData;
import com.midafen.cme.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SearchViewModel extends ViewModel {
    /* 0 = loading, 1 = success, 2 = failed */
    public MutableLiveData<Integer> apiStatus = new MutableLiveData();

    public MutableLiveData<ArrayList<SearchType>> searchResponseMutableLiveData = new MutableLiveData();
    public MutableLiveData<SearchSuggestionData> searchSuggestionDataMutableLiveData = new MutableLiveData();

    /**
     * The returned LiveData may still hold the previous result until the callback runs. Observers
     * should watch apiStatus to tell a fresh result from an old one.
     */
    public MutableLiveData<ArrayList<SearchType>> getSearchResults(HashMap<String, String> headers, String query) {
        apiStatus.setValue(0);
        getQuery(headers, query);
        return searchResponseMutableLiveData;
    }

    private void getQuery(HashMap<String, String> headerMap, String query) {

        Call<SearchResponseData> resultCall = Utils.initializeRetro().getSearchResultV3(headerMap, query);
        resultCall.enqueue(new Callback<SearchResponseData>() {
            @Override
            public void onResponse(Call<SearchResponseData> call, Response<SearchResponseData> response) {
                // Requires exactly 200, so another 2xx code such as 204 is reported as failed even
                // though isSuccessful is true.
                if (response.isSuccessful() && response.body() != null && response.code() == 200) {
                    // Joins the five result groups into one list, in this order: courses, modules,
                    // lessons, chapters, experts. Null or empty groups are skipped. Example: 2
                    // courses, no modules, lessons or chapters, and 3 experts give a list of 5
                    // with the courses first.
                    ArrayList<SearchType> types = new ArrayList<>();
                    if (response.body().getCourses() != null && response.body().getCourses().size() > 0) {
                        types.addAll(response.body().getCourses());
                    }
                    if (response.body().getModules() != null && response.body().getModules().size() > 0) {
                        types.addAll(response.body().getModules());
                    }
                    if (response.body().getLessons() != null && response.body().getLessons().size() > 0) {
                        types.addAll(response.body().getLessons());
                    }
                    if (response.body().getChapters() != null && response.body().getChapters().size() > 0) {
                        types.addAll(response.body().getChapters());
                    }
                    // Search experts
                    if (response.body().getExperts() != null && response.body().getExperts().size() > 0) {
                        types.addAll(response.body().getExperts());
                    }

                    // Retrofit on Android delivers callbacks on the main thread, which is why
                    // setValue is used here rather than postValue.
                    searchResponseMutableLiveData.setValue(types);
                    apiStatus.setValue(1);
                } else
                    apiStatus.setValue(2);
            }

            @Override
            public void onFailure(Call<SearchResponseData> call, Throwable t) {
                apiStatus.setValue(2);
            }
        });

    }


    public MutableLiveData<SearchSuggestionData> getAllSuggestions(HashMap<String, String> headerMap) {
        apiStatus.setValue(0);
        loadAllSuggestions(headerMap);
        return searchSuggestionDataMutableLiveData;
    }

    private void loadAllSuggestions(HashMap<String, String> headerMap) {

        Call<SearchSuggestionData> resultCall = Utils.initializeRetro().getAllSuggestionMaps(headerMap);
        resultCall.enqueue(new Callback<SearchSuggestionData>() {
            @Override
            public void onResponse(Call<SearchSuggestionData> call, Response<SearchSuggestionData> response) {
                // Unlike the search request, there is no check for status 200: any successful
                // response with a body is published.
                if (response.isSuccessful() && response.body() != null) {
                    Log.e("OnResp", String.valueOf(response.body()));
                    searchSuggestionDataMutableLiveData.setValue(response.body());
                    apiStatus.setValue(1);
                } else {
                    apiStatus.setValue(2);
                }
            }

            @Override
            public void onFailure(Call<SearchSuggestionData> call, Throwable t) {
                Log.e("OnResp", String.valueOf(t));
                apiStatus.setValue(2);
            }
        });

    }
}
