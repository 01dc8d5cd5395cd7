/*
 * Declares a Retrofit interface for user and doctor-advice calls: followers, patient records and
 * prescriptions, batch lookup of patient or doctor details, appointments, block and unblock, a
 * video call token, rescheduling, the wallet, payback requests and reviews. Several actions appear
 * twice with different header styles. One form takes an hk-access-token and a Content-Type as
 * separate parameters; the other takes a HeaderMap built by the caller. Methods marked @Headers
 * also add a fixed JSON Content-Type on top of whatever the caller passes. The doctor/advice path
 * serves reading, adding, updating and deleting records, and the HTTP method and the parts sent
 * decide which. Calls do nothing until they are executed or enqueued.
 */
package com.midafen.cme.ui.doctorPaitent.api;

import com.midafen.cme.model.patientprofiledetails.Content;
import com.midafen.cme.model.patientprofiledetails.PatientRecordModel;
import com.midafen.cme.model.patientrecord.RecordResponseModel;
import com.midafen.cme.ui.activity.mywallet.datamodel.MyWalletResponseModel;
import com.midafen.cme.ui.doctorPaitent.model.MessageBody;
import com.midafen.cme.ui.doctorPaitent.model.UserListData;
import com.midafen.cme.ui.doctorPaitent.model.appointmentModels.AppointmentDateWise;
import com.midafen.cme.ui.doctorPaitent.model.appointmentModels.CommonSuccessfulResponseModel;
import com.midafen.cme.ui.doctorPaitent.model.appointmentModels.DocAppointmentData;
import com.midafen.cme.ui.doctorPaitent.model.appointmentModels.RescheduleRequestBody;
import com.midafen.cme.ui.doctorPaitent.model.appointmentModels.RescheduleResponseBody;
import com.midafen.cme.ui.doctorPaitent.model.appointmentModels.UserReviewRequestModel;
import com.midafen.cme.ui.doctorPaitent.model.doctorList.DoctorDetailsResponse;
import com.midafen.cme.ui.doctorPaitent.model.videoModel.AgoraBookingBody;
import com.midafen.cme.ui.doctorPaitent.model.videoModel.AgoraTokenResponse;
import com.midafen.cme.ui.fragment.prescriptiondialog.models.DeletePrescriptionRequestModel;
import com.midafen.cme.ui.fragment.prescriptiondialog.models.DeletePrescriptionResponseModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.Header;
import retrofit2.http.HeaderMap;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * Each method maps to one endpoint. Sections sharing a path, such as block and unblock, differ
 * only in how headers are supplied and in whether a response body is parsed.
 */
public interface DoctorPatientUserApiService {

    /*********************** For Doctor share **************/
    @GET("user/doctorFollowers")
    Call<ArrayList<UserListData>> getUserData(@Header("hk-access-token") String auth,
                                              @Header("Content-Type") String type);

    /**
     * Same endpoint as getUserData, but the caller's headers come as a String map and Content-Type
     * is fixed by the annotation.
     */
    @GET("user/doctorFollowers")
    @Headers("Content-Type: application/json")
    Call<ArrayList<UserListData>> getDoctorFollowers(@HeaderMap HashMap<String, String> headers);

    /*********************** For Patient List **************/

    @Headers("Content-Type: application/json")
    @GET("doctor/advice")
    Call<PatientRecordModel> getPatientRecord(@HeaderMap HashMap<String, Object> headers,
                                       @Query("patientId") Integer id);

    /**
     * Reads advice by bookingId rather than patientId. Each entry of the currentVersionCode map is
     * added as another query pair.
     */
    @Headers("Content-Type: application/json")
    @GET("doctor/advice")
    Call<PatientRecordModel> getPrescriptionList(@HeaderMap HashMap<String, Object> headers,
                                              @Query("bookingId") Integer id,@QueryMap Map<String, String> currentVersionCode);


    /**
     * Returns every record for the patient as a list, while getPatientRecord returns a single
     * model.
     */
    @Headers("Content-Type: application/json")
    @GET("doctor/advice/all")
    Call<ArrayList<RecordResponseModel>> getPatientAllRecords(@HeaderMap HashMap<String, Object> headers,
                                              @Query("patientId") Integer id);

    /**
     * Sends the ids as the request body and gets one response covering all of them. The method
     * takes no header parameter.
     */
    @Headers("Content-Type: application/json")
    @POST("user/patient/multiple")
    Call<DoctorDetailsResponse> getPatientDetailsById(@Body List<Long> idList);

    @Headers("Content-Type: application/json")
    @POST("user/doctor/multiple")
    Call<DoctorDetailsResponse> getDoctorDetailsById(@Body List<Long> idList);

    /**
     * The multipart calls on doctor/advice differ only in their named parts. Add calls send
     * bookingId or patientId with the image, and update calls also send adviceId. The image Part
     * carries its own form name.
     */
    @Multipart
    @POST("doctor/advice")
    Call<Content> updatePrescription(
            @HeaderMap HashMap<String, String> headers,
            @Part("bookingId") RequestBody bookingId,
            @Part("adviceId") RequestBody adviceId,
            @Part MultipartBody.Part image);


    @Multipart
    @POST("doctor/advice")
    Call<Content> updatePatientRecord(
            @HeaderMap HashMap<String, String> headers,
            @Part("patientId") RequestBody patientId,
            @Part("adviceId") RequestBody adviceId,
            @Part MultipartBody.Part image);

    @Multipart
    @POST("doctor/advice")
    Call<Content> addPrescription(@HeaderMap HashMap<String, String> headers,
                                  @Part("bookingId") RequestBody bookingId,
                                  @Part MultipartBody.Part image);

    /**
     * The Java parameter is named bookingId, but the part it sends is named patientId.
     */
    @Multipart
    @POST("doctor/advice")
    Call<Content> addPatientRecord(@HeaderMap HashMap<String, String> headers,
                                   @Part("patientId") RequestBody bookingId,
                                   @Part MultipartBody.Part image);

    @HTTP(method = "DELETE", path = "doctor/advice", hasBody = true)
    Call<DeletePrescriptionResponseModel> deletePescription(@HeaderMap HashMap<String, String> headers,
                                                  @Body DeletePrescriptionRequestModel requestModel);

    /*********************** For Appointments **************/
    @GET("doctor/appointment/get")
    Call<ArrayList<DocAppointmentData>> getAppointmentDataByDate(@HeaderMap HashMap<String, Object> headers,
                                                                 @Query("date") String date);


    /**
     * Takes no date and returns the date-wise list for the calendar. getAppointmentDataByDate
     * instead fetches a single date.
     */
    @GET("doctor/appointment/getCalender")
    Call<ArrayList<AppointmentDateWise>> getAppointmentListDateWise(@HeaderMap HashMap<String, Object> headers);


    /*********************** For Block User **************/
    @POST("user/block")
    Call<CommonSuccessfulResponseModel> blockPatient(@HeaderMap HashMap<String, Object> headers,
                                                     @Body MessageBody messageBody);

    /**
     * Same endpoint as blockPatient. Returning Void means the response body is not parsed, so only
     * the status is available.
     */
    @POST("user/block")
    Call<Void> blockUser(@Header("hk-access-token") String auth,
                         @Header("Content-Type") String type,
                         @Body MessageBody messageBody);

    /**
     * Unblock mirrors block. Both send a MessageBody with POST, so only the path tells the two
     * actions apart.
     */
    @POST("user/unblock")
    Call<CommonSuccessfulResponseModel> unblockPatient(@HeaderMap HashMap<String, Object> headers,
                                                       @Body MessageBody messageBody);

    /**
     * The Void return discards the response body, like blockUser.
     */
    @POST("user/unblock")
    Call<Void> unblockUser(@Header("hk-access-token") String auth,
                           @Header("Content-Type") String type,
                           @Body MessageBody messageBody);


    /*********************** For Doctor/Patient Video Consultation ************************/

    @POST("doctor/appointment/genRTCToken")
    Call<AgoraTokenResponse> getAgoraVideoToken(@HeaderMap HashMap<String, Object> headers, @Body AgoraBookingBody agoraBookingBody);

    /***********************Respond to appointment invite(Reschedule Call)*****************************/

    @POST("doctor/appointment/respond")
    Call<RescheduleResponseBody> doRescheduleAppointment(@HeaderMap HashMap<String, Object> headers, @Body RescheduleRequestBody requestBody);


    /****************************** My wallet ******************************/

    @POST("user/wallet")
    Call<MyWalletResponseModel> getMyWallet(@HeaderMap HashMap<String, Object> headers);


    /****************************** Request Pay back ******************************/

    @PUT("doctor-payment/requestPayback")
    Call<CommonSuccessfulResponseModel> requestPayback(@HeaderMap HashMap<String, Object> headers);


    /********************** Post User review *****************************/
    @Headers("Content-Type: application/json")
    @POST("doctor/review")
    Call<CommonSuccessfulResponseModel> postUserReview(@HeaderMap HashMap<String, Object> headers, @Body UserReviewRequestModel requestModel);

    /********************** Post User review for  cash out close *****************************/

    @POST("user/review")
    Call<CommonSuccessfulResponseModel> postCashOutReview(@HeaderMap HashMap<String, Object> headers, @Query("rating")
            Integer rating, @Query("review") String review);




}
