/*
 * Runs two network requests for the payment screen and reports their progress through apiStatus
 * and their results through the two public LiveData fields. Each request first sets apiStatus to
 * the loading code, then its Retrofit callback sets the final code. LiveData.setValue must run on
 * the main thread, which is where Retrofit on Android delivers enqueue callbacks.
 * setAppointmentData uses the service built in the constructor, while getDoctorDetailsByIds builds
 * its own service on each call and shows a toast through showError for some failures.
 */
package com.midafen.cme.ui.activity.payment;

import android.content.Context;
import android.widget.Toast;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.muddzdev.styleabletoastlibrary.StyleableToast;
import com.midafen.cme.R;
import com.midafen.cme.model.appointmentsetup.AppointmentSetupRequestModel;
import com.midafen.cme.services.ApiService;
import com.midafen.cme.ui.doctorPaitent.model.doctorList.DoctorDetailsResponse;
import com.midafen.cme.ui.doctorPaitent.utils.PatientDoctorUtils;
import com.midafen.cme.utils.Utils;

import java.util.HashMap;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PaymentViewModel extends ViewModel {

    /**
     * Receives true only when the appointment request returns HTTP 200 with a body, and false for
     * every other response or a network failure.
     */
    public MutableLiveData<Boolean> appointmenttMutableLiveData = new MutableLiveData<>();
    /**
     * Set only when the doctor lookup returns 200 with a non-empty user list; after an empty
     * result it keeps its previous value.
     */
    public MutableLiveData<DoctorDetailsResponse> doctorDetailsResponseMutableLiveData = new MutableLiveData<>();
    // 0 = loading, 1 = loaded, 2 = failure, 3 = error response, 4 = empty result
    public MutableLiveData<Integer> apiStatus = new MutableLiveData<>();
    private StyleableToast toast;
    private ApiService apiService;

    public PaymentViewModel() {
        apiService = Utils.initializeRetro();
    }



    /**
     * Cancels any toast this model is still showing before building the new one, so repeated
     * errors replace each other instead of queueing.
     */
    void showError(Context context, String string) {
        if (toast != null) {
            toast.cancel();
        }
        toast = StyleableToast.makeText(context, string, Toast.LENGTH_SHORT, R.style.ToastStyle);
        toast.show();

    }


    public void setAppointmentData(HashMap<String, String> queryMap, AppointmentSetupRequestModel appointmentSetupRequestModel) {
        apiStatus.setValue(0);
        apiService.setAppointmentData(queryMap, appointmentSetupRequestModel).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Any other status, including other 2xx codes such as 201, falls to the error
                // branch with code 3.
                if (response.code() == 200 && response.body() != null) {
                    appointmenttMutableLiveData.setValue(true);
                    apiStatus.setValue(1);
                } else {
                    apiStatus.setValue(3);
                    appointmenttMutableLiveData.setValue(false);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                apiStatus.setValue(2);
                appointmenttMutableLiveData.setValue(false);
            }
        });
    }

    public void getDoctorDetailsByIds(Context context, List<Long> doctorIds) {
        apiStatus.setValue(0);
        PatientDoctorUtils.initUserApiService().getDoctorDetailsById(doctorIds).enqueue(new Callback<DoctorDetailsResponse>() {
            @Override
            public void onResponse(Call<DoctorDetailsResponse> call, Response<DoctorDetailsResponse> response) {
                // Status routing: 200 with users gives 1, 200 with a missing or empty list gives
                // 4, 400 gives 3 without a toast, and any other code gives 2 plus a toast, the
                // same as a network failure.
                if (response.code() == 200) {
                    if (response.body() != null && response.body().getUsers() != null && response.body().getUsers().size() > 0) {
                        doctorDetailsResponseMutableLiveData.setValue(response.body());
                        apiStatus.setValue(1);
                    } else {
                        apiStatus.setValue(4);
                    }
                } else if (response.code() == 400) {
                    apiStatus.setValue(3);
                } else {
                    apiStatus.setValue(2);
                    showError(context, context.getResources().getString(R.string.some_error));
                }
            }

            @Override
            public void onFailure(Call<DoctorDetailsResponse> call, Throwable t) {
                apiStatus.setValue(2);
                showError(context, context.getResources().getString(R.string.some_error));
            }
        });
    }

}
