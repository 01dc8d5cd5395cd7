/*
 * Loads a doctor's appointments (all, grouped by date, or for one month-year value), fetches a
 * video-call token for a booking, and reschedules appointments, each through the user API service
 * with Retrofit. Every public entry point except the token call sets apiStatus to 0 and then hands
 * off to a private method that enqueues the request. The callbacks later publish the body into a
 * dedicated MutableLiveData and move apiStatus to its result code. Because apiStatus and the toast
 * are shared by all calls, whichever callback finishes last decides the status observers see.
 */
package com.midafen.cme.ui.doctorPaitent.viewModel;

import android.content.Context;
import android.widget.Toast;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.muddzdev.styleabletoastlibrary.StyleableToast;
import com.midafen.cme.R;
import com.midafen.cme.ui.doctorPaitent.model.appointmentModels.AppointmentDateWise;
import com.midafen.cme.ui.doctorPaitent.model.appointmentModels.DocAppointmentData;
import com.midafen.cme.ui.doctorPaitent.model.appointmentModels.RescheduleRequestBody;
import com.midafen.cme.ui.doctorPaitent.model.appointmentModels.RescheduleResponseBody;
import com.midafen.cme.ui.doctorPaitent.model.videoModel.AgoraBookingBody;
import com.midafen.cme.ui.doctorPaitent.model.videoModel.AgoraTokenResponse;
import com.midafen.cme.ui.doctorPaitent.model.videoModel.CommonErrorResponse;
import com.midafen.cme.ui.doctorPaitent.utils.PatientDoctorUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * apiStatus codes here: 0 when a request starts, 1 on a 200, 2 on any non-400 error response or
 * a failed call (the video-chat token call excepted), and 3 on HTTP 400.
 */
public class ScheduleAppointmentViewModel extends BaseViewModel {

    /**
     * Holds the last toast shown, so showError can cancel it before showing another.
     */
    private StyleableToast toast;
    public MutableLiveData<Integer> apiStatus =new MutableLiveData<>();
    public MutableLiveData<AgoraTokenResponse> agoraTokenData=new MutableLiveData<>();
    public MutableLiveData<ArrayList<AppointmentDateWise>>appointmentListDateWise=new MutableLiveData<>();
    public MutableLiveData<ArrayList<DocAppointmentData>> appointmentDataList = new MutableLiveData<>();
    public MutableLiveData<RescheduleResponseBody> rescheduleResponseData=new MutableLiveData<>();

    /**
     * Left empty; progress here is signalled only through apiStatus.
     */
    @Override
    void showProgress(Context context) {

    }

    @Override
    void hideProgress(Context context) {

    }

    @Override
    void showError(Context context, String msz) {
        // Cancelling first keeps a single error toast visible, so a new message replaces the old
        // one instead of waiting behind it.
        if (toast != null) {
            toast.cancel();
        }
        toast = StyleableToast.makeText(context, msz, Toast.LENGTH_SHORT, R.style.ToastStyleGreyBottom);
        toast.show();
    }


    public void getAllAppointments(Context context, HashMap<String, Object> headerMap){
        // Set to 0 before the asynchronous load, so observers see a pending state even if an
        // earlier call left 1.
        apiStatus.setValue(0);
        loadAllAppointments(context,headerMap);
    }
    private void  loadAllAppointments(Context context, HashMap<String, Object> headerMap){
        PatientDoctorUtils.initUserApiService().getAppointmentListDateWise(headerMap).enqueue(new Callback<ArrayList<AppointmentDateWise>>() {
            @Override
            public void onResponse(Call<ArrayList<AppointmentDateWise>> call, Response<ArrayList<AppointmentDateWise>> response) {
                if (response.code() == 200) {
                    // A 200 with a null body still reports 1 but keeps the previous list, so an
                    // observer reacting to 1 cannot assume the list changed.
                    if (response.body()!=null){
                        appointmentListDateWise.setValue(response.body());
                    }
                    apiStatus.setValue(1);

                } else if (response.code() == 400) {
                    apiStatus.setValue(3);
                } else {
                    apiStatus.setValue(2);
                    // Only unexpected codes and failures show a toast; HTTP 400 above sets 3
                    // silently.
                    showError(context,context.getResources().getString(R.string.some_error));
                }
            }

            @Override
            public void onFailure(Call<ArrayList<AppointmentDateWise>> call, Throwable t) {
                apiStatus.setValue(2);
                showError(context,context.getResources().getString(R.string.some_error));
            }
        });
    }

    public void getAppointmentsByDate(Context context, HashMap<String, Object> headerMap, String monthYear){
        apiStatus.setValue(0);
        loadAppointmentsByDate(context,headerMap,monthYear);
    }
    /**
     * monthYear is passed to the API unchanged; its format is not checked here.
     */
    private void  loadAppointmentsByDate(Context context, HashMap<String, Object> headerMap, String monthYear){
        PatientDoctorUtils.initUserApiService().getAppointmentDataByDate(headerMap,monthYear).enqueue(new Callback<ArrayList<DocAppointmentData>>() {
            @Override
            public void onResponse(Call<ArrayList<DocAppointmentData>> call, Response<ArrayList<DocAppointmentData>> response) {
                if (response.code() == 200) {
                   // As with the full list, a null body still yields status 1 and leaves
                   // appointmentDataList at its old value.
                   if (response.body()!= null){
                       appointmentDataList.setValue(response.body());
                   }
                  apiStatus.setValue(1);

                } else if (response.code() == 400) {
                    apiStatus.setValue(3);
                } else {
                    apiStatus.setValue(2);
                    showError(context,context.getResources().getString(R.string.some_error));
                }
            }

            @Override
            public void onFailure(Call<ArrayList<DocAppointmentData>> call, Throwable t) {
                apiStatus.setValue(2);
                showError(context,context.getResources().getString(R.string.some_error));
            }
        });
    }

   /**
    * Unlike the other entry points, this one does not reset apiStatus to 0, so the status keeps
    * whatever the last call set until this response arrives.
    */
   public void getTokenForVideoChat(Context context,HashMap<String, Object> headerMap,int bookingId){
        goGetTokenForVideoChat(context,headerMap,bookingId);
   }
   private void goGetTokenForVideoChat(Context context,HashMap<String, Object> headerMap,int bookingId){
        // The booking id is wrapped in a request body object for the token request.
        AgoraBookingBody body=new AgoraBookingBody(bookingId);
       PatientDoctorUtils.initUserApiService().getAgoraVideoToken(headerMap,body).enqueue(new Callback<AgoraTokenResponse>() {
           @Override
           public void onResponse(Call<AgoraTokenResponse> call, Response<AgoraTokenResponse> response) {
               if (response.code() == 200) {
                   // The body is published without a null check, so observers may receive null on
                   // a 200.
                   agoraTokenData.setValue(response.body());
                   apiStatus.setValue(1);

               } else if (response.code() == 400) {
                   apiStatus.setValue(3);
                   // On HTTP 400 the error body is parsed as JSON to pull out a server message for
                   // the toast.
                   Gson gson = new GsonBuilder().create();
                   // If reading the error body throws IOException, the status is already 3 but no
                   // toast is shown.
                   try {
                       if (response.errorBody()!=null){
                           // The error body is read once as a string and parsed; for example, a
                           // message X yields the toast "Call could not be connected. X", and a
                           // null parse result falls back to the generic call-failed text.
                           CommonErrorResponse commonErrorResponse = gson.fromJson(response.errorBody().string(), CommonErrorResponse.class);
                           showError(context,commonErrorResponse != null ? String.format("Call could not be connected. %s",commonErrorResponse.message) : context.getResources().getString(R.string.call_failed_try_again));
                       }else {
                           showError(context,context.getResources().getString(R.string.call_failed_try_again));
                       }
                   } catch (IOException ignored) {

                   }
               } else {
                   // Any other code sets 2 and shows the call-failed text rather than the generic
                   // error used elsewhere.
                   apiStatus.setValue(2);
                   showError(context,context.getResources().getString(R.string.call_failed_try_again));
               }
           }

           @Override
           public void onFailure(Call<AgoraTokenResponse> call, Throwable t) {
               // Shows the call-failed toast but leaves apiStatus at whatever it already held.
               showError(context,context.getResources().getString(R.string.call_failed_try_again));
           }
       });
   }

   public void rescheduleAppointment(Context context, HashMap<String, Object> headerMap,RescheduleRequestBody rescheduleRequestBody){
       // Reset to 0 so the reschedule outcome is reported as a fresh status change.
       apiStatus.setValue(0);
       doRescheduleAppointment(context,headerMap,rescheduleRequestBody);
   }
    private void doRescheduleAppointment(Context context, HashMap<String, Object> headerMap,RescheduleRequestBody rescheduleRequestBody){
       PatientDoctorUtils.initUserApiService().doRescheduleAppointment(headerMap,rescheduleRequestBody).enqueue(new Callback<RescheduleResponseBody>() {
           @Override
           public void onResponse(Call<RescheduleResponseBody> call, Response<RescheduleResponseBody> response) {
               if (response.code() == 200) {
                   // A null body on 200 still reports success but does not overwrite the last
                   // reschedule response.
                   if(response.body()!=null){
                       rescheduleResponseData.setValue(response.body());
                   }
                   apiStatus.setValue(1);
               } else if (response.code() == 400) {
                   // HTTP 400 sets 3 with no toast.
                   apiStatus.setValue(3);
               } else {
                   apiStatus.setValue(2);
                   showError(context,context.getResources().getString(R.string.some_error));
               }
           }

           @Override
           public void onFailure(Call<RescheduleResponseBody> call, Throwable t) {
               // A failed call is treated like an unexpected HTTP code: status 2 plus the generic
               // error toast.
               apiStatus.setValue(2);
               showError(context,context.getResources().getString(R.string.some_error));
           }
       });
    }

}
