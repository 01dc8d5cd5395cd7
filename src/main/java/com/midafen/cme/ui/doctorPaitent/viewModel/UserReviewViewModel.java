/*
 * Posts either a patient review or a K2p review through Retrofit and reports the result through
 * LiveData fields that observers read. Each post method first sets reviewApiStatus to 0. The async
 * callback then sets it to 1 on an HTTP 200 with a body, and to 2 or 3 otherwise. A successful
 * body goes to commonSuccessfulResponseModelMutableLiveData or k2pReviewResponseMutableLiveData,
 * depending on the call. Transport failures also show a toast through showError, which keeps at
 * most one of its toasts on screen.
 */
package com.midafen.cme.ui.doctorPaitent.viewModel;

import android.content.Context;
import android.widget.Toast;

import androidx.lifecycle.MutableLiveData;

import com.muddzdev.styleabletoastlibrary.StyleableToast;
import com.midafen.cme.R;
import com.midafen.cme.ui.activity.k2pPage.model.K2pReviewRequestModel;
import com.midafen.cme.ui.activity.k2pPage.model.K2pReviewResponse;
import com.midafen.cme.ui.doctorPaitent.model.appointmentModels.CommonSuccessfulResponseModel;
import com.midafen.cme.ui.doctorPaitent.model.appointmentModels.UserReviewRequestModel;
import com.midafen.cme.ui.doctorPaitent.utils.PatientDoctorUtils;
import com.midafen.cme.utils.Utils;

import java.util.HashMap;

import javax.net.ssl.HttpsURLConnection;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UserReviewViewModel extends BaseViewModel {

 /**
  * Receives the parsed body of a successful postUserReview call, and is the object both post
  * methods return.
  */
 public MutableLiveData<CommonSuccessfulResponseModel> commonSuccessfulResponseModelMutableLiveData = new MutableLiveData<>();
 /**
  * Receives the parsed body of a successful postK2pUserReview call.
  */
 public MutableLiveData<K2pReviewResponse> k2pReviewResponseMutableLiveData = new MutableLiveData<>();
 // 0 = loading, 1 = done, 2 = failed, 3 = error response
 public MutableLiveData<Integer> reviewApiStatus = new MutableLiveData<>();

 /**
  * Remembers the last toast shown so the next error can cancel it first.
  */
 private StyleableToast toast;

 public MutableLiveData<CommonSuccessfulResponseModel> postUserReview(final Context context, UserReviewRequestModel userReviewRequestModel, HashMap<String, Object> hashMap) {
  // Set before enqueuing, so an observer sees 0 until one of the callbacks replaces it.
  reviewApiStatus.setValue(0);
  Call<CommonSuccessfulResponseModel> responseCall = PatientDoctorUtils.initUserApiService().postUserReview(hashMap, userReviewRequestModel);
  responseCall.enqueue(new Callback<CommonSuccessfulResponseModel>() {
   @Override
   public void onResponse(Call<CommonSuccessfulResponseModel> call, Response<CommonSuccessfulResponseModel> response) {
    // A 200 with a null body fails this check, so it is reported as 3 rather than 1.
    if(response.code() == HttpsURLConnection.HTTP_OK && response.body()!=null){
     commonSuccessfulResponseModelMutableLiveData.setValue(response.body());
     reviewApiStatus.setValue(1);
    }else{
     reviewApiStatus.setValue(3);
    }
   }

   @Override
   public void onFailure(Call<CommonSuccessfulResponseModel> call, Throwable t) {
    // Only the transport-failure path shows a toast; error status codes just change
    // reviewApiStatus.
    showError(context, context.getResources().getString(R.string.some_error));
    reviewApiStatus.setValue(2);
   }
  });

  return commonSuccessfulResponseModelMutableLiveData;
 }
 /**
  * The parsed body is published to k2pReviewResponseMutableLiveData; the returned object is the
  * same commonSuccessfulResponseModelMutableLiveData that postUserReview fills.
  */
 public MutableLiveData<CommonSuccessfulResponseModel> postK2pUserReview(final Context context, K2pReviewRequestModel userReviewRequestModel, HashMap<String, Object> hashMap) {
  reviewApiStatus.setValue(0);
  Call<K2pReviewResponse> responseCall = Utils.initializeRetro().posK2ptUserReview(hashMap, userReviewRequestModel);
  responseCall.enqueue(new Callback<K2pReviewResponse>() {
   @Override
   public void onResponse(Call<K2pReviewResponse> call, Response<K2pReviewResponse> response) {
    if(response.code() == HttpsURLConnection.HTTP_OK && response.body()!=null){
     k2pReviewResponseMutableLiveData.setValue(response.body());
     reviewApiStatus.setValue(1);
    }else if(response.code() == HttpsURLConnection.HTTP_BAD_REQUEST){
     reviewApiStatus.setValue(3);
    }else {
     reviewApiStatus.setValue(2);
    }
   }

   @Override
   public void onFailure(Call<K2pReviewResponse> call, Throwable t) {
    showError(context, context.getResources().getString(R.string.some_error));
    reviewApiStatus.setValue(2);
   }
  });

  return commonSuccessfulResponseModelMutableLiveData;
 }

 @Override
 void showError(Context context, String message) {
  // Cancelling the previous toast stops repeated failures from queuing up several messages.
  if(toast!=null){
   toast.cancel();
  }
  toast = StyleableToast.makeText(context, message, Toast.LENGTH_SHORT, R.style.ToastStyle);
  toast.show();
 }

 /**
  * Does nothing here; the post methods signal loading through reviewApiStatus value 0 instead.
  */
 @Override
 void showProgress(Context context) {

 }

 @Override
 void hideProgress(Context context) {

 }
}
