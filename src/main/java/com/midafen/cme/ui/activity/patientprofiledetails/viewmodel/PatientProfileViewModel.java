/*
 * Runs the patient profile screen's Retrofit calls against the doctor-patient API: it loads record
 * lists, uploads a record file, blocks and unblocks a patient, and looks up user details. Each
 * method sets apiStatus to 0, enqueues its call, and in the callback either publishes the body to
 * that call's own LiveData and then sets status 1, or sets status 2 or 3. Every call shares the
 * single apiStatus stream. If two calls overlap, an observer cannot tell from the status alone
 * which call it belongs to.
 */
package com.midafen.cme.ui.activity.patientprofiledetails.viewmodel;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.midafen.cme.model.patientprofiledetails.Content;
import com.midafen.cme.model.patientprofiledetails.PatientRecordModel;
import com.midafen.cme.model.patientrecord.RecordResponseModel;
import com.midafen.cme.ui.doctorPaitent.api.DoctorPatientUserApiService;
import com.midafen.cme.ui.doctorPaitent.model.MessageBody;
import com.midafen.cme.ui.doctorPaitent.model.appointmentModels.CommonSuccessfulResponseModel;
import com.midafen.cme.ui.doctorPaitent.model.doctorList.DoctorDetailsResponse;
import com.midafen.cme.ui.doctorPaitent.utils.PatientDoctorUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PatientProfileViewModel extends ViewModel {

    /**
     * Holds the full record list from getPatientRecords and is replaced as a whole on each
     * successful response.
     */
    public MutableLiveData<ArrayList<RecordResponseModel>> patientRecordsMutableLiveData=new MutableLiveData<>();
    public MutableLiveData<PatientRecordModel> recordListMutableLiveData = new MutableLiveData<>();
    public MutableLiveData<Content> imageMutableLiveData = new MutableLiveData<>();
    public MutableLiveData<CommonSuccessfulResponseModel> blockUserLiveData = new MutableLiveData<>();
    public MutableLiveData<CommonSuccessfulResponseModel> unBlockUserLiveData = new MutableLiveData<>();
    // 0 = call started, 1 = success, 2 = request failed, 3 = unsuccessful response
    public MutableLiveData<Integer> apiStatus = new MutableLiveData<>();
    /**
     * Built once when the view model is created and reused by every request method.
     */
    private DoctorPatientUserApiService doctorPatientUserApiService = PatientDoctorUtils.initUserApiService();
    /**
     * Written only by getPatientDetailsByIds, and only when the response carries at least one
     * user.
     */
    public MutableLiveData<DoctorDetailsResponse> patientDetailsResponseMutableLiveData = new MutableLiveData<>();

    /**
     * Loads the record model for one patient. The headers map goes to the service unchanged.
     */
    public void getPatientRecordList(HashMap<String, Object> headers, int patientId) {
        apiStatus.setValue(0);
        Call<PatientRecordModel> call = doctorPatientUserApiService.getPatientRecord(headers, patientId);
        call.enqueue(new Callback<PatientRecordModel>() {
            @Override
            public void onResponse(Call<PatientRecordModel> call, Response<PatientRecordModel> response) {

                // Anything other than exactly 200 counts as unsuccessful, so a 201 or a 404 gives
                // status 3. So does a 200 with a null body. In those cases
                // recordListMutableLiveData keeps its previous value.
                if(response.code()!=200 || response.body()==null){
                    apiStatus.setValue(3);
                }
                else {
                    // The data is published before status 1, so an observer reacting to status 1
                    // can already read the new value.
                    recordListMutableLiveData.setValue(response.body());
                    apiStatus.setValue(1);
                }
            }

            @Override
            public void onFailure(Call<PatientRecordModel> call, Throwable t) {
                // Reached when no HTTP response arrives at all, such as a network error, as
                // opposed to a non-200 response.
                apiStatus.setValue(2);
            }
        });
    }

    /**
     * Posts the block request. The result goes to blockUserLiveData using the same
     * 200-and-non-null rule as the other calls.
     */
    public void blockUser(HashMap<String, Object> headers, MessageBody messagebody) {
        apiStatus.setValue(0);
        Call<CommonSuccessfulResponseModel> call = doctorPatientUserApiService.blockPatient(headers, messagebody);
        call.enqueue(new Callback<CommonSuccessfulResponseModel>() {
            @Override
            public void onResponse(Call<CommonSuccessfulResponseModel> call, Response<CommonSuccessfulResponseModel> response) {

                if(response.code()!=200 || response.body()==null){
                    apiStatus.setValue(3);
                }
                else {
                    blockUserLiveData.setValue(response.body());
                    apiStatus.setValue(1);
                }
            }

            @Override
            public void onFailure(Call<CommonSuccessfulResponseModel> call, Throwable t) {
                apiStatus.setValue(2);
            }
        });
    }

    /**
     * Uses its own LiveData, separate from blockUser's, so a block result and an unblock result
     * never overwrite each other.
     */
    public void unBlockUser(HashMap<String, Object> headers, MessageBody messagebody) {
        apiStatus.setValue(0);
        Call<CommonSuccessfulResponseModel> call = doctorPatientUserApiService.unblockPatient(headers, messagebody);
        call.enqueue(new Callback<CommonSuccessfulResponseModel>() {
            @Override
            public void onResponse(Call<CommonSuccessfulResponseModel> call, Response<CommonSuccessfulResponseModel> response) {

                if(response.code()!=200 || response.body()==null){
                    apiStatus.setValue(3);
                }
                else {
                    unBlockUserLiveData.setValue(response.body());
                    apiStatus.setValue(1);
                }
            }

            @Override
            public void onFailure(Call<CommonSuccessfulResponseModel> call, Throwable t) {
                apiStatus.setValue(2);
            }
        });
    }

    /**
     * Builds a multipart upload of one file plus the patient id. Unlike the other methods, it
     * takes its headers as a String-to-String map.
     */
    public void addPatientRecord(HashMap<String,String> headers, int userNameParam, File file, boolean isPDF) {
        RequestBody requestBody;
        // The media type comes only from the isPDF flag, not from the file itself. For example, a
        // .png passed with isPDF true is still sent as application/pdf.
        if (isPDF) {
            requestBody = RequestBody.create(MediaType.parse("application/pdf"), file);
        } else {
            requestBody = RequestBody.create(MediaType.parse("image/*"), file);
        }
        // The server receives the file under the form field adviceFile, with the local file name
        // as the part's filename.
        MultipartBody.Part body = MultipartBody.Part.createFormData("adviceFile", file.getName(), requestBody);

        // The int id is sent as a text part, so 42 becomes the string "42".
        RequestBody patientId = RequestBody.create(MediaType.parse("multipart/form-data"), String.valueOf(userNameParam));
        RequestBody fileDesc = RequestBody.create(MediaType.parse("multipart/form-data"), "Prescription");

        // Status 0 is set only after the request parts are built, just before the call is
        // enqueued.
        apiStatus.setValue(0);
        Call<Content> call = doctorPatientUserApiService.addPatientRecord(headers, patientId, body);
        call.enqueue(new Callback<Content>() {
            @Override
            public void onResponse(Call<Content> call, Response<Content> response) {

                // Same outcome mapping as the other uploads: exactly 200 with a body gives status
                // 1, anything else gives status 3.
                if(response.code()!=200 || response.body()==null){
                    apiStatus.setValue(3);
                }
                else {
                    imageMutableLiveData.setValue(response.body());
                    apiStatus.setValue(1);
                }
            }

            @Override
            public void onFailure(Call<Content> call, Throwable t) {
                apiStatus.setValue(2);
            }
        });
    }
    /**
     * Fetches every record for the patient as a list. This is separate from getPatientRecordList,
     * which publishes a single PatientRecordModel instead.
     */
    public void getPatientRecords(HashMap<String, Object> headers, int patientId) {
        apiStatus.setValue(0);
        Call<ArrayList<RecordResponseModel>> call = doctorPatientUserApiService.getPatientAllRecords(headers, patientId);
        call.enqueue(new Callback<ArrayList<RecordResponseModel>>() {
            @Override
            public void onResponse(Call<ArrayList<RecordResponseModel>> call, Response<ArrayList<RecordResponseModel>> response) {

                if(response.code()!=200 || response.body()==null){
                    apiStatus.setValue(3);
                }
                else {
                    patientRecordsMutableLiveData.setValue(response.body());
                    apiStatus.setValue(1);
                }
            }

            @Override
            public void onFailure(Call<ArrayList<RecordResponseModel>> call, Throwable t) {
                apiStatus.setValue(2);
            }
        });
    }

    /**
     * Maps statuses differently from the other methods. A 200 always gives 1, a 400 gives 3, and
     * any other code gives 2, the same value a network failure produces.
     */
    public void getPatientDetailsByIds(Context context, List<Long> arrayOfLids) {
        apiStatus.setValue(0);
        Call<DoctorDetailsResponse> call = doctorPatientUserApiService.getPatientDetailsById(arrayOfLids);
        call.enqueue(new Callback<DoctorDetailsResponse>() {
            @Override
            public void onResponse(Call<DoctorDetailsResponse> call, Response<DoctorDetailsResponse> response) {
                if (response.code() == 200) {
                    // For example, a 200 whose users list is empty still sets status 1, but the
                    // LiveData is left unchanged. An observer should not read status 1 here as
                    // meaning fresh details arrived.
                    if(response.body()!=null&&response.body().getUsers()!=null&&response.body().getUsers().size()>0){
                        patientDetailsResponseMutableLiveData.setValue(response.body());
                    }
                    apiStatus.setValue(1);

                } else if(response.code()==400){
                    apiStatus.setValue(3);
                }
                else {
                    apiStatus.setValue(2);
                }
            }

            @Override
            public void onFailure(Call<DoctorDetailsResponse> call, Throwable t) {
                // A transport failure here ends in the same status 2 as an unexpected HTTP code
                // such as 500.
                apiStatus.setValue(2);
            }
        });
    }
}
