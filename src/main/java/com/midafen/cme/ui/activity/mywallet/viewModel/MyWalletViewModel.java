/*
 * Runs three wallet network calls through one shared API service and publishes the results to
 * LiveData for an observing screen. Each call first sets apiStatus to 0, and its Retrofit callback
 * then writes a final status. The payback and review calls also post a response model on every
 * HTTP response. That model is either the server body, a body parsed from a 400 error body, or a
 * fixed failure message, so observers always have text to show except after a transport failure.
 * All calls share one apiStatus, so overlapping calls overwrite each other's status.
 */
package com.midafen.cme.ui.activity.mywallet.viewModel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.midafen.cme.ui.activity.mywallet.datamodel.MyWalletResponseModel;
import com.midafen.cme.ui.doctorPaitent.api.DoctorPatientUserApiService;
import com.midafen.cme.ui.doctorPaitent.model.appointmentModels.CommonSuccessfulResponseModel;
import com.midafen.cme.ui.doctorPaitent.utils.PatientDoctorUtils;

import org.jetbrains.annotations.NotNull;

import java.net.HttpURLConnection;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyWalletViewModel extends ViewModel {
     /**
      * Values written below: 0 when a call starts, 1 on success, 3 on a non-200 wallet reply or a
      * 400 from the posting calls, and 2 on transport failure or any other code.
      */
     public MutableLiveData<Integer> apiStatus = new MutableLiveData<>();
public MutableLiveData<MyWalletResponseModel> myWalletLiveData = new MutableLiveData<>();
public MutableLiveData<CommonSuccessfulResponseModel> payBackLiveData = new MutableLiveData<>();
public MutableLiveData<CommonSuccessfulResponseModel> postCashOutReviewLiveData = new MutableLiveData<>();

/**
 * Created once when the ViewModel is constructed, so every call reuses the same service instance.
 */
private DoctorPatientUserApiService doctorPatientUserApiService = PatientDoctorUtils.initUserApiService();

public void getMyWalletData(HashMap<String,Object> data) {
    apiStatus.setValue(0);
    doctorPatientUserApiService.getMyWallet(data).enqueue(new Callback<MyWalletResponseModel>() {
    @Override
    public void onResponse(@NotNull Call<MyWalletResponseModel> call, @NotNull Response<MyWalletResponseModel> response) {
           // A 200 with a null body is handled like any non-200 code and gives status 3.
           if(response.code()== HttpURLConnection.HTTP_OK && response.body()!=null){
               // The wallet value is posted only when the transaction list has at least one entry.
               // With an empty or null list, observers keep the previous value while apiStatus
               // still becomes 1.
               if(response.body().getTransactionResponseList()!=null && response.body().getTransactionResponseList().size() > 0){
                   myWalletLiveData.setValue(response.body());
               }
               apiStatus.setValue(1);
           }else{
               apiStatus.setValue(3);
           }
    }

    @Override
    public void onFailure(@NotNull Call<MyWalletResponseModel> call, @NotNull Throwable t) {
    // Retrofit reports network and conversion errors here. No wallet value is posted, only status
    // 2.
    apiStatus.setValue(2);
    }
});
}

    public void requestPayback(HashMap<String,Object> data) {
        apiStatus.setValue(0);
        doctorPatientUserApiService.requestPayback(data).enqueue(new Callback<CommonSuccessfulResponseModel>() {
            @Override
            public void onResponse(@NotNull Call<CommonSuccessfulResponseModel> call, @NotNull Response<CommonSuccessfulResponseModel> response) {
                // Both conditions must hold. A 200 with an empty body falls to the final else and
                // is reported as status 2 with the fixed message.
                if(response.code()== HttpURLConnection.HTTP_OK && response.body()!=null){
                    payBackLiveData.setValue(response.body());
                    apiStatus.setValue(1);
                }else if(response.code()==HttpURLConnection.HTTP_BAD_REQUEST) {
                    apiStatus.setValue(3);
                    Gson gson = new GsonBuilder().create();
                    try {
                        if(response.errorBody()!=null){
                            // The 400 error body is read as text and parsed into the same model,
                            // so the server's own message reaches the screen. string() consumes
                            // the body, so it can be read only once.
                            CommonSuccessfulResponseModel commonSuccessfulResponseModel = gson.fromJson(response.errorBody().string(), CommonSuccessfulResponseModel.class);
                            payBackLiveData.setValue(commonSuccessfulResponseModel);
                        }else{
                            CommonSuccessfulResponseModel commonSuccessfulResponseModel = new CommonSuccessfulResponseModel(false, "We are not able to process your request at this moment. Please try after sometime.");
                            payBackLiveData.setValue(commonSuccessfulResponseModel);
                        }

                    } catch (Exception e) {
                        // If reading or parsing fails, the fixed message is posted instead, so
                        // observers still receive a value.
                        CommonSuccessfulResponseModel commonSuccessfulResponseModel = new CommonSuccessfulResponseModel(false, "We are not able to process your request at this moment. Please try after sometime.");
                        payBackLiveData.setValue(commonSuccessfulResponseModel);
                    }
                }else{
                    apiStatus.setValue(2);
                    CommonSuccessfulResponseModel commonSuccessfulResponseModel = new CommonSuccessfulResponseModel(false, "We are not able to process your request at this moment. Please try after sometime.");
                    payBackLiveData.setValue(commonSuccessfulResponseModel);
                }
            }

            @Override
            public void onFailure(@NotNull Call<CommonSuccessfulResponseModel> call, @NotNull Throwable t) {
                // Unlike the non-400 error codes, a transport failure posts no message, only
                // status 2.
                apiStatus.setValue(2);
            }
        });
    }
    /**
     * rating and feedback are sent as separate arguments beside the map. The reply reaches
     * postCashOutReviewLiveData with the same branching as requestPayback.
     */
    public void rateUs(HashMap<String,Object> data,int rating,String feedback) {
        apiStatus.setValue(0);
        doctorPatientUserApiService.postCashOutReview(data,rating,feedback).enqueue(new Callback<CommonSuccessfulResponseModel>() {
            @Override
            public void onResponse(Call<CommonSuccessfulResponseModel> call, Response<CommonSuccessfulResponseModel> response) {
                // Only the code is checked here, so a 200 without a body posts null, and observers
                // of postCashOutReviewLiveData must handle null.
                if(response.code()== HttpURLConnection.HTTP_OK){
                    postCashOutReviewLiveData.setValue(response.body());
                    apiStatus.setValue(1);
                }else  if(response.code()==HttpURLConnection.HTTP_BAD_REQUEST){
                    apiStatus.setValue(3);
                    Gson gson = new GsonBuilder().create();
                    try {
                        if(response.errorBody()!=null){
                            CommonSuccessfulResponseModel commonSuccessfulResponseModel = gson.fromJson(response.errorBody().string(), CommonSuccessfulResponseModel.class);
                            postCashOutReviewLiveData.setValue(commonSuccessfulResponseModel);
                        }else{
                            CommonSuccessfulResponseModel commonSuccessfulResponseModel = new CommonSuccessfulResponseModel(false, "We are not able to process your request at this moment. Please try after sometime.");
                            postCashOutReviewLiveData.setValue(commonSuccessfulResponseModel);
                        }

                    } catch (Exception e) {
                        CommonSuccessfulResponseModel commonSuccessfulResponseModel = new CommonSuccessfulResponseModel(false, "We are not able to process your request at this moment. Please try after sometime.");
                        postCashOutReviewLiveData.setValue(commonSuccessfulResponseModel);
                    }
                }
                else{
                    apiStatus.setValue(2);
                    CommonSuccessfulResponseModel commonSuccessfulResponseModel = new CommonSuccessfulResponseModel(false, "We are not able to process your request at this moment. Please try after sometime.");
                    postCashOutReviewLiveData.setValue(commonSuccessfulResponseModel);
                }
            }

            @Override
            public void onFailure(Call<CommonSuccessfulResponseModel> call, Throwable t) {
                apiStatus.setValue(2);
            }
        });
    }
}
