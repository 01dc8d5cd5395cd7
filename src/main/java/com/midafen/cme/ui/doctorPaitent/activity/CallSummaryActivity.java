/*
 * Shows the end-of-call summary for one appointment. It reads a booking id and a JSON-encoded
 * DocAppointmentData from the launching intent, fills the patient header, and lists the patient's
 * records in a horizontal list fed by PatientProfileViewModel. A prescription is uploaded through
 * TakeImageBottomSheetActivity (images also pass through the cropper) and then addPatientRecord; a
 * successful upload sets isPrescriptionUploaded and reloads the records. Submitting posts a rating
 * and comment through UserReviewViewModel. Every exit path ends in setResultForCallSummary, which
 * returns RESULT_OK to the caller with either a "finish" or a "reConnectCall" extra.
 */
package com.midafen.cme.ui.doctorPaitent.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.midafen.cme.R;
import com.midafen.cme.adapters.PatientRecordAdapter;
import com.midafen.cme.base.BaseActivity;
import com.midafen.cme.data.PreferenceManager;
import com.midafen.cme.databinding.ActivityCallSummaryBinding;
import com.midafen.cme.injection.component.ActivityComponent;
import com.midafen.cme.model.patientprofiledetails.Content;
import com.midafen.cme.model.patientrecord.RecordResponseModel;
import com.midafen.cme.ui.activity.TakeImageBottomSheetActivity;
import com.midafen.cme.ui.activity.patientprofiledetails.viewmodel.PatientProfileViewModel;
import com.midafen.cme.ui.doctorPaitent.fragment.ReconnectFragmentDialog;
import com.midafen.cme.ui.doctorPaitent.fragment.RescheduleFragmentDialog;
import com.midafen.cme.ui.doctorPaitent.model.appointmentModels.CommonSuccessfulResponseModel;
import com.midafen.cme.ui.doctorPaitent.model.appointmentModels.DocAppointmentData;
import com.midafen.cme.ui.doctorPaitent.model.appointmentModels.UserReviewRequestModel;
import com.midafen.cme.ui.doctorPaitent.utils.PatientDoctorUtils;
import com.midafen.cme.ui.doctorPaitent.viewModel.UserReviewViewModel;
import com.midafen.cme.ui.fragment.prescriptiondialog.PrescriptionAdapter;
import com.midafen.cme.ui.fragment.prescriptiondialog.PrescriptionEditDialog;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class CallSummaryActivity extends BaseActivity implements ReconnectFragmentDialog.ReconnectActionListener, RescheduleFragmentDialog.OnRescheduleListener {

    ActivityCallSummaryBinding binding;

    private PatientProfileViewModel patientProfileViewModel;
    private UserReviewViewModel userReviewViewModel;
    private PreferenceManager mPref;
    /**
     * bookingID comes from a long extra narrowed to int, and stays 0 when there are no extras;
     * ratingValue and commentStr are filled by the submit handler just before getUserReviewData
     * reads them.
     */
    private int bookingID = 0, ratingValue = 0;
    private String commentStr;
    private DocAppointmentData docAppointmentData;
    /**
     * Gates the submit button. Only the upload-success observer sets it, so it starts false again
     * whenever the activity is recreated.
     */
    private boolean isPrescriptionUploaded = false;
    private PrescriptionAdapter prescriptionAdapter;
    private ArrayList<Object> prescriptionList = new ArrayList<>();
    private static File imageFile;

    private int pastVisiblesItems, visibleItemCount, totalItemCount;
    private int currentPage = 0;
    private int thresholdPage = 20;
    private boolean loading = true;

    private LinearLayoutManager mLayoutManager;
    private PatientRecordAdapter patientRecordAdapter;

    /**
     * The adapter holds this same list. The records observer clears and refills it in place rather
     * than replacing it, so the adapter keeps seeing current data.
     */
    private ArrayList<RecordResponseModel> recordList = new ArrayList<>();

    @Override
    protected void attachView() {

    }

    @Override
    protected void detachPresenter() {

    }

    @Override
    protected int getLayout() {
        return R.layout.activity_call_summary;
    }

    @Override
    protected void inject(ActivityComponent activityComponent) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, getLayout());

        userReviewViewModel = new ViewModelProvider(this).get(UserReviewViewModel.class);
        patientProfileViewModel = new ViewModelProvider(this).get(PatientProfileViewModel.class);
        mPref = PreferenceManager.instance(this);

        // Gson.fromJson returns null for a null string, so a missing extra leaves
        // docAppointmentData null. getPatientRecords checks for that, but record clicks, uploads
        // and rescheduling dereference it directly, so the intent must carry it for those paths.
        if (getIntent().getExtras() != null) {
            // The long is cast to int, so a value above Integer.MAX_VALUE wraps around; for
            // example, 5L simply becomes 5.
            bookingID = (int) getIntent().getExtras().getLong("bookingId", 0);
            String appointmentData = getIntent().getExtras().getString("docAppointmentData");
            docAppointmentData = new Gson().fromJson(appointmentData, DocAppointmentData.class);
        }

        // The header is filled only when user details and contact info are both present; otherwise
        // the layout's default image and text remain.
        if (docAppointmentData != null) {
            if (docAppointmentData.getUserDetails() != null) {
                if (docAppointmentData.getUserDetails().getContactInfo() != null) {
                    // The patient_user drawable shows while the picture loads and also when
                    // loading fails.
                    Glide.with(this)
                            .load(docAppointmentData.getUserDetails().getContactInfo().getProfilePic())
                            .placeholder(R.drawable.patient_user)
                            .error(R.drawable.patient_user)
                            .into(binding.userImageVw);
                    binding.userNameTxtVw.setText(docAppointmentData.getUserDetails().getContactInfo().getName());
                }
            }
        }

        /*prepare list*/
        mLayoutManager = new LinearLayoutManager(CallSummaryActivity.this, LinearLayoutManager.HORIZONTAL, false);
        binding.rvPatientRecord.setLayoutManager(mLayoutManager);

        patientRecordAdapter = new PatientRecordAdapter(CallSummaryActivity.this, recordList);
        // A tapped record is passed to the edit dialog as JSON with the true flag. The dialog
        // cannot be cancelled from outside, and its dismissal refetches the records so that edits
        // show up in the list.
        patientRecordAdapter.setOnItemSelectListner(position -> {
            PrescriptionEditDialog dialog = PrescriptionEditDialog.newInstance(new Gson().toJson(recordList.get(position)), true, docAppointmentData.getPatientId());
            dialog.setCancelable(false);
            dialog.setOnDismissListner(new PrescriptionEditDialog.OnDismissListner() {
                @Override
                public void onDismiss() {
                    patientProfileViewModel.getPatientRecords(PatientDoctorUtils.getHeaderMap(CallSummaryActivity.this), (int) docAppointmentData.getPatientId());
                }
            });
            dialog.show(getSupportFragmentManager(), "prescription_edit_page");
        });
        binding.rvPatientRecord.setAdapter(patientRecordAdapter);

        binding.submitSummaryBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Decision table: with no upload, the user is asked to upload. With empty
                // feedback, a rating of 1 or more posts the review and a rating of 0 finishes
                // without one. With feedback text, a rating below 1 asks for a rating, and
                // otherwise the review is posted. A rating of 3.5 is cast to 3.
                if (!isPrescriptionUploaded) {
                    showToast("Please upload prescription to continue.");
                } else {
                    if (binding.feedBack.getText() == null || binding.feedBack.getText().toString().trim().isEmpty()) {
                        if (binding.ratingBar.getRating() >= 1) {
                            ratingValue = (int) binding.ratingBar.getRating();
                            // Inside this empty-feedback branch, the trimmed text is always empty,
                            // so the comment posted is "".
                            commentStr = binding.feedBack.getText() != null ? binding.feedBack.getText().toString().trim() : "";
                            userReviewViewModel.postUserReview(CallSummaryActivity.this, getUserReviewData(), PatientDoctorUtils.getHeaderMap(CallSummaryActivity.this));
                        } else {
                            setResultForCallSummary(false);
                        }
                    } else if (binding.ratingBar.getRating() < 1) {
                        showToast("Please give your rating.");
                    } else {
                        ratingValue = (int) binding.ratingBar.getRating();
                        commentStr = binding.feedBack.getText() != null ? binding.feedBack.getText().toString().trim() : "";
                        userReviewViewModel.postUserReview(CallSummaryActivity.this, getUserReviewData(), PatientDoctorUtils.getHeaderMap(CallSummaryActivity.this));
                    }
                }
            }
        });

        // Opens the picker under request code 1122, which onActivityResult handles.
        binding.cardUploadPrescription.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openTypeSelectionDialog();
            }
        });
        // The non-cancellable reconnect dialog reports back through onConnectLater, onConnectNow
        // and onClickCloseIcon below.
        binding.callInterruptedAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ReconnectFragmentDialog dialog = ReconnectFragmentDialog.newInstance();
                dialog.setCancelable(false);
                dialog.setReconnectActionListener(CallSummaryActivity.this);
                dialog.show(getSupportFragmentManager(), "reconnectFragmentDialog");
            }
        });
        // Restores the button and, on success, shows a toast. Either way it then finishes with the
        // "finish" extra, so a failed review still closes the screen.
        userReviewViewModel.commonSuccessfulResponseModelMutableLiveData.observe(CallSummaryActivity.this, new Observer<CommonSuccessfulResponseModel>() {
            @Override
            public void onChanged(CommonSuccessfulResponseModel commonSuccessfulResponseModel) {
                binding.submitSummaryBtn.setVisibility(View.VISIBLE);
                binding.reviewProgressBar.setVisibility(View.GONE);
                if (commonSuccessfulResponseModel.isSuccessful()) {
                    showToast(getResources().getString(R.string.reviewed_successfully));
                }
                setResultForCallSummary(false);
            }
        });

        // Any emission counts as a successful upload. It unlocks submission and refetches the
        // records so the new one appears.
        patientProfileViewModel.imageMutableLiveData.observe(CallSummaryActivity.this, new Observer<Content>() {
            @Override
            public void onChanged(Content content) {
                isPrescriptionUploaded = true;
                showToast(getResources().getString(R.string.prescription_uploaded_successfully));
                getPatientRecords();
            }
        });
        // A non-empty result replaces recordList and shows the section. An empty result only hides
        // the section and leaves recordList as it was.
        patientProfileViewModel.patientRecordsMutableLiveData.observe(CallSummaryActivity.this, recordResponseModels -> {
            if (recordResponseModels.size() > 0) {
                binding.prescriptionListLyt.setVisibility(View.VISIBLE);
                recordList.clear();
                recordList.addAll(recordResponseModels);
                patientRecordAdapter.notifyDataSetChanged();
            } else {
                binding.prescriptionListLyt.setVisibility(View.GONE);
            }
        });
        // Status 0 shows the blocking progress, 1 hides it, and 2 or 3 hide it and show an error
        // toast; any other value is ignored.
        patientProfileViewModel.apiStatus.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer apiStatus) {
                switch (apiStatus) {
                    case 0:
                        showProgress();
                        break;
                    case 1:
                        hideProgress();
                        break;
                    case 2:
                    case 3:
                        hideProgress();
                        showErrorToast();
                        break;
                }
            }
        });
        // Status 0 swaps the submit button for a spinner, 1 and 2 swap them back, and 3 also shows
        // an error toast.
        userReviewViewModel.reviewApiStatus.observe(CallSummaryActivity.this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer error) {
                switch (error) {
                    case 0:
                        binding.submitSummaryBtn.setVisibility(View.GONE);
                        binding.reviewProgressBar.setVisibility(View.VISIBLE);
                        break;
                    case 1:
                    case 2:
                        binding.submitSummaryBtn.setVisibility(View.VISIBLE);
                        binding.reviewProgressBar.setVisibility(View.GONE);
                        break;
                    case 3:
                        binding.submitSummaryBtn.setVisibility(View.VISIBLE);
                        binding.reviewProgressBar.setVisibility(View.GONE);
                        showErrorToast();
                        break;
                }
            }
        });
        // The first fetch runs after every observer is attached, so its result fills the list.
        getPatientRecords();
    }

    private void getPatientRecords() {
        // Does nothing when there is no appointment data to take a patient id from.
        if (docAppointmentData == null) return;
        patientProfileViewModel.getPatientRecords(PatientDoctorUtils.getHeaderMap(CallSummaryActivity.this), (int) docAppointmentData.getPatientId());
    }

    /**
     * FLAG_NOT_TOUCHABLE makes the window ignore all touches until hideProgress clears it, so
     * every showProgress must be followed by a status that hides it.
     */
    @Override
    public void showProgress() {
        binding.progressBar.setVisibility(View.VISIBLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
    }

    @Override
    public void hideProgress() {
        binding.progressBar.setVisibility(View.GONE);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
    }

    /**
     * Builds the review request from the fields the submit handler just set, widening the int
     * values to long.
     */
    private UserReviewRequestModel getUserReviewData() {
        UserReviewRequestModel data = new UserReviewRequestModel();
        data.setBookingId((long) bookingID);
        data.setRating((long) ratingValue);
        data.setComment(commentStr);
        return data;
    }

    /**
     * Back returns the "reConnectCall" extra. setResultForCallSummary already calls finish()
     * before the super call runs.
     */
    @Override
    public void onBackPressed() {
        setResultForCallSummary(true);
        super.onBackPressed();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 203 is the cropper's. The spinner shown before cropping is hidden whatever
        // the result code, so a cancelled crop also clears it.
        if (requestCode == 203) {
            binding.progressBar.setVisibility(View.GONE);
        }
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // Picker result: if the "isPdf" extra is present, the file is uploaded directly
                // with the true flag. Otherwise the image path goes to the cropper and the spinner
                // stays up until the crop returns.
                case 1122:
                    if (data == null) return;
                    if (data.hasExtra("isPdf")) {
                        try {
                            // A missing "image_data" extra makes new File(null) throw a
                            // NullPointerException, which lands in the catch and shows the failure
                            // toast.
                            File file = new File(data.getStringExtra("image_data"));
                            patientProfileViewModel.addPatientRecord(getAccessToken(),
                                    (int) docAppointmentData.getPatientId(), file, true);
                        } catch (Exception e) {
                            showToast("File upload failed. Please try again.");
                        }
                    } else {
                        binding.progressBar.setVisibility(View.VISIBLE);
                        startCropImage(data.getStringExtra("image_data"));
                    }

                    break;

                // Uploads the captured file directly, without cropping, using the true flag.
                case 1123:
                    if (data == null) return;
                    try {
                        File imageCaptureFile = new File(data.getStringExtra("image_data"));
                        patientProfileViewModel.addPatientRecord(getAccessToken(),
                                (int) docAppointmentData.getPatientId(), imageCaptureFile, true);
                    } catch (Exception e) {
                        showToast("File upload failed. Please try again.");
                    }
                    break;

                // Uploads the cropped file with the false flag. A null crop result throws inside
                // the try and ends in the failure toast.
                case 203:
                    try {
                        CropImage.ActivityResult result = CropImage.getActivityResult(data);
                        File file = new File(result.getUri()
                                .getPath());
                        patientProfileViewModel.addPatientRecord(getAccessToken(),
                                (int) docAppointmentData.getPatientId(), file, false);
                    } catch (Exception e) {
                        showToast("File upload failed. Please try again.");
                    }
                    break;
            }
        }
    }

    private void openTypeSelectionDialog() {
        startActivityForResult(new Intent(CallSummaryActivity.this, TakeImageBottomSheetActivity.class), 1122);
    }

    /**
     * The authority string must match the FileProvider declared for the app, or getUriForFile
     * throws. If the path does not exist, only the spinner is hidden and no crop starts.
     */
    private void startCropImage(String path) {
        File imageFile = new File(path);
        if (imageFile.exists()) {
            Uri imageUri = FileProvider.getUriForFile(this, "com.midafen.cme.fileprovider", imageFile);
            CropImage.activity(imageUri).setGuidelines(CropImageView.Guidelines.OFF).setAllowFlipping(false).start(this);
        } else {
            binding.progressBar.setVisibility(View.GONE);
        }
    }

    private void openPrescriptionEditDialog(int position) {
        PrescriptionEditDialog dialog = PrescriptionEditDialog.newInstance(new Gson().toJson(prescriptionList.get(position)), false, docAppointmentData.getPatientId());
        dialog.setOnDismissListner(new PrescriptionEditDialog.OnDismissListner() {
            @Override
            public void onDismiss() {
            }
        });
        dialog.show(getSupportFragmentManager(), "prescription_edit_page");
    }

    /**
     * Builds a header map with the single "hk-access-token" key, used only for uploads; fetches
     * and reviews use PatientDoctorUtils.getHeaderMap instead.
     */
    private HashMap<String, String> getAccessToken() {
        HashMap<String, String> headerMap = new HashMap<>();
        headerMap.put("hk-access-token", mPref.getAccessToken());
        return headerMap;
    }

    /**
     * The result is always RESULT_OK and the activity always finishes, so the caller can tell the
     * two outcomes apart only by which boolean extra is present.
     */
    private void setResultForCallSummary(boolean isReconnectCall) {
        Intent result = new Intent();
        if (!isReconnectCall) {
            result.putExtra("finish", true);
        } else {
            result.putExtra("reConnectCall", true);
        }
        setResult(Activity.RESULT_OK, result);
        finish();
    }

    @Override
    public void onClickCloseIcon() {
    }

    /**
     * "Connect later" opens the non-cancellable reschedule dialog for this appointment, which
     * answers through onRescheduleCancel or onAppointmentRescheduled.
     */
    @Override
    public void onConnectLater() {
        RescheduleFragmentDialog dialog = RescheduleFragmentDialog.newInstance(true, docAppointmentData);
        dialog.setCancelable(false);
        dialog.setRescheduleListener(this);
        dialog.show(getSupportFragmentManager(), "rescheduleFragmentDialog");
    }

    /**
     * "Connect now" returns the "reConnectCall" extra so the caller can start the call again.
     */
    @Override
    public void onConnectNow() {
        setResultForCallSummary(true);
    }

    @Override
    public void onRescheduleCancel() {
    }

    @Override
    public void onAppointmentRescheduled(String rescheduledDateString) {
        // Posts the new date string on the default EventBus, reaching subscribers to String
        // events, before finishing with the "finish" extra.
        EventBus.getDefault().post(rescheduledDateString);
        setResultForCallSummary(false);
    }
}
