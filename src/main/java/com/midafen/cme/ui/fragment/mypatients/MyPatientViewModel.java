/*
 * Fetches the doctor's followers with a Retrofit call and exposes the result through two LiveData
 * fields: the list and an integer status. Each call first sets status 0. It then sets either the
 * list followed by status 1, or status 3 for a non-200 or empty response, or status 2 when the
 * call fails. The fragment observes both fields to fill its list and to show or hide progress.
 */
package com.midafen.cme.ui.fragment.mypatients;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.midafen.cme.ui.doctorPaitent.api.DoctorPatientUserApiService;
import com.midafen.cme.ui.doctorPaitent.model.UserListData;
import com.midafen.cme.ui.doctorPaitent.utils.PatientDoctorUtils;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyPatientViewModel extends ViewModel {

    public MutableLiveData<ArrayList<UserListData>> followerListMutableLiveData;
    public MutableLiveData<Integer> apiStatus;
    private DoctorPatientUserApiService doctorPatientUserApiService;

    public MyPatientViewModel() {
        doctorPatientUserApiService = PatientDoctorUtils.initUserApiService();
        followerListMutableLiveData = new MutableLiveData<>();
        apiStatus = new MutableLiveData<>();
    }

    void getFollowerList(HashMap<String, String> hashMap) {
        // setValue must run on the main thread, so getFollowerList has to be called from it.
        // Retrofit on Android delivers enqueue callbacks on the main thread, which allows setValue
        // below.
        apiStatus.setValue(0);
        doctorPatientUserApiService.getDoctorFollowers(hashMap)
                .enqueue(new Callback<ArrayList<UserListData>>() {
                    @Override
                    public void onResponse(Call<ArrayList<UserListData>> call, Response<ArrayList<UserListData>> response) {
                        // Only code 200 with a body counts as success, so any other code,
                        // including another 2xx, ends as status 3.
                        if (response.code() == 200 && response.body() != null) {
                            // The list is published before status 1, so the fragment already has
                            // its rows when the progress dialog closes.
                            followerListMutableLiveData.setValue(response.body());
                            apiStatus.setValue(1);
                        } else {
                            apiStatus.setValue(3);
                        }
                    }

                    @Override
                    public void onFailure(Call<ArrayList<UserListData>> call, Throwable t) {
                        // Reached when no HTTP response arrived, such as a network error; the
                        // fragment shows an error toast for it.
                        apiStatus.setValue(2);
                    }
                });
    }
}
