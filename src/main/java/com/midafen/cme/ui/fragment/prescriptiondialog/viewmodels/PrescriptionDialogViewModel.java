/*
 * Loads pages of a patient's prescriptions and uploads a new prescription image, publishing
 * results through LiveData. Each call sets apiStatus to 0 before it is enqueued and to 1, 2 or 3
 * in its callback. After each successful page load, noloadMore carries the server's last-page
 * flag, so the screen can stop asking for more pages.
 */
package com.midafen.cme.ui.fragment.prescriptiondialog.viewmodels;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.midafen.cme.model.patientprofiledetails.Content;
import com.midafen.cme.model.patientprofiledetails.PatientRecordModel;
import com.midafen.cme.ui.doctorPaitent.api.DoctorPatientUserApiService;
import com.midafen.cme.ui.doctorPaitent.utils.PatientDoctorUtils;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PrescriptionDialogViewModel extends ViewModel {

    public MutableLiveData<PatientRecordModel> prescriptionMutableLiveData = new MutableLiveData<>();
    /**
     * Holds only the content list of the most recent non-empty page, not an accumulation of all
     * pages loaded so far.
     */
    public MutableLiveData<List<Content>> prescriptionListMutableLiveData = new MutableLiveData<>();
    public MutableLiveData<Content> imageMutableLiveData = new MutableLiveData<>();
    // 0: loading, 1: success, 2: failure, 3: error response
    public MutableLiveData<Integer> apiStatus = new MutableLiveData<>();
    private DoctorPatientUserApiService doctorPatientUserApiService;
    /**
     * Set from the response's last flag on every successful load, including empty pages.
     */
    public MutableLiveData<Boolean> noloadMore = new MutableLiveData<>();
    {
        doctorPatientUserApiService = PatientDoctorUtils.initUserApiService();
    }

    public void getPrescriptionList(HashMap<String, Object> hashMap, int bookingID, int page, int size) {
        Map<String, String> map = PatientDoctorUtils.getParamDataForActivity(page, size);
        apiStatus.setValue(0);
        doctorPatientUserApiService.getPrescriptionList(hashMap, bookingID, map).enqueue(new Callback<PatientRecordModel>() {
            @Override
            public void onResponse(Call<PatientRecordModel> call, Response<PatientRecordModel> response) {
                if(response.code() == 200 && response.body() != null) {
                    // An empty or missing content list skips both data updates. Observers keep the
                    // previous page, yet status still becomes 1 and noloadMore is still set.
                    if (response.body().getContent() != null && response.body().getContent().size() > 0){
                        prescriptionMutableLiveData.setValue(response.body());
                        prescriptionListMutableLiveData.setValue(response.body().getContent());
                    }
                    // The flag is set before apiStatus becomes 1, so a status observer sees the
                    // current last-page value.
                    noloadMore.setValue(response.body().getLast());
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

    /**
     * Creates a new prescription from an image file. Unlike the edit calls, it sends no advice id,
     * only the patient id and the adviceFile part.
     */
    public void addPrescription(HashMap<String, String> jwtToken, int patientId, File file) {
        RequestBody requestFile = RequestBody.create(MediaType.parse("image/*"), file);
        MultipartBody.Part image = MultipartBody.Part.createFormData("adviceFile", file.getName(), requestFile);
        RequestBody patient_Id = RequestBody.create(MediaType.parse("multipart/form-data"), String.valueOf(patientId));
        apiStatus.setValue(0);
        doctorPatientUserApiService.addPrescription(jwtToken, patient_Id, image).enqueue(new Callback<Content>() {
            @Override
            public void onResponse(Call<Content> call, Response<Content> response) {

                // Any code other than 200, or a 200 without a body, gives status 3. This view
                // model has no error-body LiveData, so no error text is kept.
                if(response.code() == 200 && response.body() != null) {
                    imageMutableLiveData.setValue(response.body());
                    apiStatus.setValue(1);
                }
                else
                    apiStatus.setValue(3);
            }

            @Override
            public void onFailure(Call<Content> call, Throwable t) {
                apiStatus.setValue(2);
            }
        });
    }

}
