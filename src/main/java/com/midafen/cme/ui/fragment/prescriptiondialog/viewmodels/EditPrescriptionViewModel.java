/*
 * Wraps four Retrofit calls for viewing, replacing and deleting a patient's prescription files,
 * and publishes each result through LiveData for an observing screen. Each method sets apiStatus
 * to 0, then enqueues its call. The callback later writes the response body to that method's own
 * LiveData and moves apiStatus to 1, 2 or 3. All four methods share the same apiStatus and
 * apiErrorBody, so overlapping calls overwrite each other's status. The two upload methods send
 * the File as a multipart part named adviceFile, alongside text parts holding the patient and
 * advice ids.
 */
package com.midafen.cme.ui.fragment.prescriptiondialog.viewmodels;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.midafen.cme.model.patientprofiledetails.Content;
import com.midafen.cme.model.patientprofiledetails.PatientRecordModel;
import com.midafen.cme.ui.doctorPaitent.api.DoctorPatientUserApiService;
import com.midafen.cme.ui.doctorPaitent.utils.PatientDoctorUtils;
import com.midafen.cme.ui.fragment.prescriptiondialog.models.DeletePrescriptionRequestModel;
import com.midafen.cme.ui.fragment.prescriptiondialog.models.DeletePrescriptionResponseModel;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EditPrescriptionViewModel extends ViewModel {

    /**
     * Receives a page of records from getPrescriptionList, but only on a 200 response with a
     * non-null body.
     */
    public MutableLiveData<PatientRecordModel> prescriptionMutableLiveData = new MutableLiveData<>();
    public MutableLiveData<Content> updatePatientMutableLiveData = new MutableLiveData<>();
    /**
     * Receives the body returned by updatePrescription, kept apart from
     * updatePatientMutableLiveData so a screen can tell the two uploads apart.
     */
    public MutableLiveData<Content> imageMutableLiveData = new MutableLiveData<>();
    public MutableLiveData<DeletePrescriptionResponseModel> deletePrescriptionLiveData = new MutableLiveData<>();
    // 0: loading, 1: success, 2: failure, 3: error response
    public MutableLiveData<Integer> apiStatus = new MutableLiveData<>();
    /**
     * Text of the last 400 error body from an update or delete call, or BAD_REQUEST when there was
     * none; getPrescriptionList never writes it.
     */
    public MutableLiveData<String> apiErrorBody = new MutableLiveData<>();
    private DoctorPatientUserApiService doctorPatientUserApiService;

    {
        // Runs in the instance initializer, before any method can use the service.
        doctorPatientUserApiService = PatientDoctorUtils.initUserApiService();
    }

    /**
     * hashMap is passed through to the call unchanged, while page and size are first turned into a
     * string map by getParamDataForActivity.
     */
    public void getPrescriptionList(HashMap<String, Object> hashMap, int bookingID, int page, int size) {
        Map<String, String> map = PatientDoctorUtils.getParamDataForActivity(page, size);
        apiStatus.setValue(0);
        doctorPatientUserApiService.getPrescriptionList(hashMap, bookingID, map).enqueue(new Callback<PatientRecordModel>() {
            @Override
            public void onResponse(Call<PatientRecordModel> call, Response<PatientRecordModel> response) {
                // Any code other than 200, or a 200 with no body, counts here as error response 3
                // without setting apiErrorBody, unlike the upload and delete methods. The body is
                // set before the status, so an observer reacting to status 1 already finds the
                // data.
                if(response.code() == 200 && response.body() != null) {
                    prescriptionMutableLiveData.setValue(response.body());
                    apiStatus.setValue(1);
                }
                else
                    apiStatus.setValue(3);
            }

            @Override
            public void onFailure(Call<PatientRecordModel> call, Throwable t) {
                apiStatus.setValue(2);
            }
        });

    }

    public void updatePrescription(HashMap<String, String> jwtToken, long patientId, long adviceId, File file) {
        RequestBody requestFile = RequestBody.create(MediaType.parse("image/*"), file);
        MultipartBody.Part image = MultipartBody.Part.createFormData("adviceFile", file.getName(), requestFile);
        // Each id travels as its own text part, for example patientId 42 becomes the string "42".
        RequestBody patient_Id = RequestBody.create(MediaType.parse("multipart/form-data"), String.valueOf(patientId));
        RequestBody advice_id = RequestBody.create(MediaType.parse("multipart/form-data"), String.valueOf(adviceId));
        apiStatus.setValue(0);
        doctorPatientUserApiService.updatePrescription(jwtToken, patient_Id, advice_id, image).enqueue(new Callback<Content>() {
            @Override
            public void onResponse(Call<Content> call, Response<Content> response) {

                // Only a 200 with a body counts as success. A 400 becomes 3 with error text, and
                // any other code, such as 500, falls to 2, the same value a network failure gives.
                if(response.code() == 200 && response.body() != null) {
                    imageMutableLiveData.setValue(response.body());
                    apiStatus.setValue(1);
                }
                else if (response.code() == 400){
                    apiStatus.setValue(3);
                    // Reading the error body can throw. The exception is swallowed, so the status
                    // stays 3 while apiErrorBody keeps whatever value it held before.
                    try {
                        if (response.errorBody() != null) {
                            apiErrorBody.setValue(response.errorBody().string());
                        } else
                            apiErrorBody.setValue("BAD_REQUEST");
                    } catch (Exception e) {

                    }
                }
                else
                    apiStatus.setValue(2);
            }

            @Override
            public void onFailure(Call<Content> call, Throwable t) {
                apiStatus.setValue(2);
            }
        });
    }

    /**
     * Same upload steps as updatePrescription, but it goes to the updatePatientRecord endpoint and
     * reports to updatePatientMutableLiveData.
     */
    public void updatePatientRecord(HashMap<String, String> jwtToken, long patientId, long adviceId, File file, boolean isPDF) {
        RequestBody requestFile = isPDF ? RequestBody.create(MediaType.parse("application/pdf"), file) : RequestBody.create(MediaType.parse("image/*"), file);
        MultipartBody.Part image = MultipartBody.Part.createFormData("adviceFile", file.getName(), requestFile);
        RequestBody patient_Id = RequestBody.create(MediaType.parse("multipart/form-data"), String.valueOf(patientId));
        RequestBody advice_id = RequestBody.create(MediaType.parse("multipart/form-data"), String.valueOf(adviceId));
        apiStatus.setValue(0);
        doctorPatientUserApiService.updatePatientRecord(jwtToken, patient_Id, advice_id, image).enqueue(new Callback<Content>() {
            @Override
            public void onResponse(Call<Content> call, Response<Content> response) {

                if(response.code() == 200 && response.body() != null) {
                    updatePatientMutableLiveData.setValue(response.body());
                    apiStatus.setValue(1);
                }
                else if (response.code() == 400){
                    apiStatus.setValue(3);
                    try {
                        if (response.errorBody() != null) {
                            apiErrorBody.setValue(response.errorBody().string());
                        } else
                            apiErrorBody.setValue("BAD_REQUEST");
                    } catch (Exception e) {

                    }
                }
                else
                    apiStatus.setValue(2);
            }

            @Override
            public void onFailure(Call<Content> call, Throwable t) {
                apiStatus.setValue(2);
            }
        });
    }

    /**
     * The request model is passed to the delete call as given, so its adviceId should be set
     * before this is called.
     */
    public void deletePrescription(HashMap<String, String> jwtToken, DeletePrescriptionRequestModel deletePrescriptionRequestModel) {
        apiStatus.setValue(0);
        doctorPatientUserApiService.deletePescription(jwtToken, deletePrescriptionRequestModel).enqueue(new Callback<DeletePrescriptionResponseModel>() {
            @Override
            public void onResponse(Call<DeletePrescriptionResponseModel> call, Response<DeletePrescriptionResponseModel> response) {
                if(response.code() == 200 && response.body() != null) {
                    // Same status mapping as the upload methods: 200 with body gives 1, 400 gives
                    // 3 plus error text, anything else gives 2.
                    deletePrescriptionLiveData.setValue(response.body());
                    apiStatus.setValue(1);
                }
                else if (response.code() == 400){
                    apiStatus.setValue(3);
                    try {
                        if (response.errorBody() != null) {
                            apiErrorBody.setValue(response.errorBody().string());
                        } else
                            apiErrorBody.setValue("BAD_REQUEST");
                    } catch (Exception e) {

                    }
                }
                else
                    apiStatus.setValue(2);
            }

            @Override
            public void onFailure(Call<DeletePrescriptionResponseModel> call, Throwable t) {
                apiStatus.setValue(2);
            }
        });
    }

}
