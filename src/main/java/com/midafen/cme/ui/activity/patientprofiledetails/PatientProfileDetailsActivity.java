/*
 * Shows one patient's profile: name, location and photo, a horizontal strip of uploaded records,
 * and actions to call, block or unblock, and upload a prescription. Patient data either arrives as
 * a JSON extra and is parsed at once, or is fetched by id, and the result is rebuilt into the same
 * UserListData. Both paths end in initViews, which wires the lists and observers and requests the
 * records. Every upload path ends in addPatientRecord, and a successful upload reloads the
 * records. A view model status value drives a progress bar that also blocks touches, and back
 * navigation tells the caller when the block state changed.
 */
package com.midafen.cme.ui.activity.patientprofiledetails;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.midafen.cme.R;
import com.midafen.cme.adapters.PatientConsultationAdapter;
import com.midafen.cme.adapters.PatientRecordAdapter;
import com.midafen.cme.application.MidafenApplication;
import com.midafen.cme.base.BaseActivity;
import com.midafen.cme.data.PreferenceManager;
import com.midafen.cme.databinding.ActivityPatientProfileDetailsBinding;
import com.midafen.cme.injection.component.ActivityComponent;
import com.midafen.cme.model.patientrecord.RecordResponseModel;
import com.midafen.cme.services.headsUpNotifications.MissedCallNotificationService;
import com.midafen.cme.ui.activity.TakeImageBottomSheetActivity;
import com.midafen.cme.ui.activity.patientprofiledetails.viewmodel.PatientProfileViewModel;
import com.midafen.cme.ui.doctorPaitent.fragment.MessageDialog;
import com.midafen.cme.ui.doctorPaitent.model.MessageBody;
import com.midafen.cme.ui.doctorPaitent.model.UserListData;
import com.midafen.cme.ui.doctorPaitent.model.doctorList.DoctorDetailsResponse;
import com.midafen.cme.ui.doctorPaitent.model.doctorList.DoctorResponseModel;
import com.midafen.cme.ui.fragment.prescriptiondialog.AddPrescriptionFragment;
import com.midafen.cme.ui.fragment.prescriptiondialog.PrescriptionEditDialog;
import com.midafen.cme.ui.fragment.prescriptiondialog.PrescriptionFragmentDialog;
import com.midafen.cme.ui.survey.activity.ImageViewActivity;
import com.midafen.cme.utils.Utils;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

public class PatientProfileDetailsActivity extends BaseActivity implements View.OnClickListener {
    ActivityPatientProfileDetailsBinding patientProfileDetailsBinding;
    private PreferenceManager mPref;
    private PatientProfileViewModel patientProfileViewModel;
    ImageView ivBack;
    Gson gson = new Gson();
    private UserListData patientData = null;
    private ArrayList<RecordResponseModel> recordList = new ArrayList<>();
    /**
     * Passed unchanged to PrescriptionFragmentDialog.newInstance in openPrescriptionDialog;
     * nothing in this class reassigns it.
     */
    private int bookingID = 23;
    /**
     * onBackPressed adds the reInitView extra only when both are true. isFromFeed can become true
     * only on the patientId entry path. reInitFeed becomes true only after a block or unblock
     * succeeds.
     */
    private boolean isFromFeed = false, reInitFeed = false;
    private Long patientId;
    private static final String TAG = PatientProfileDetailsActivity.class.getSimpleName();
    @Override
    protected void attachView() {

    }

    @Override
    protected void detachPresenter() {

    }

    @Override
    protected int getLayout() {
        return R.layout.activity_patient_profile_details;
    }
    private PatientRecordAdapter patientRecordAdapter;

    private File file;

    @Override
    protected void inject(ActivityComponent activityComponent) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before any step below, because initViews and the progress methods
        // reach every view through it.
        patientProfileDetailsBinding = DataBindingUtil.setContentView(this, getLayout());
        mPref = PreferenceManager.instance(this);
        patientProfileDetailsBinding.toolbar.ivBack.setOnClickListener(v -> {
            finish();
        });
        // Built with new, so every onCreate gets a fresh instance and issues its requests again.
        patientProfileViewModel = new PatientProfileViewModel();

        // Any exception from stopping the notification service is swallowed so the profile still
        // opens.
        try {
            stopService(new Intent(this, MissedCallNotificationService.class));
        } catch (Exception e) {
        }
        // A JSON extra is used directly. An id extra needs a network round trip before initViews
        // runs. With neither extra, nothing loads and initViews is never called.
        if(getIntent().hasExtra("patientData")){
            String model = getIntent().getStringExtra("patientData");
            patientData = gson.fromJson(model, UserListData.class);
            initViews();
        }else if(getIntent().hasExtra("patientId")){
            patientId = getIntent().getLongExtra("patientId", 0);
            // Defaults to true when the caller passes an id without the flag.
            isFromFeed = getIntent().getBooleanExtra("isFromFeed", true);
            // The single id is wrapped in a one-element list because the view model call takes a
            // list.
            patientProfileViewModel.getPatientDetailsByIds(this, new ArrayList<Long>(Collections.singleton(patientId)));
        }

        patientProfileViewModel.apiStatus.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                // 0 shows the progress overlay and 1 hides it. 2 and 3 hide it and show an error
                // toast. Any other value is ignored, so the overlay stays as it was.
                switch (integer){

                    case 2:
                    case 3:
                        hideProgress();
                        showErrorToast();
                        break;
                    case 1:
                        hideProgress();
                        break;
                    case 0:
                        showProgress();
                        break;
                }
            }
        });

        patientProfileViewModel.patientDetailsResponseMutableLiveData.observe(this, new Observer<DoctorDetailsResponse>() {
            @Override
            public void onChanged(DoctorDetailsResponse doctorDetailsResponse) {
                // Only the first returned user is used, and it is cast to DoctorResponseModel.
                DoctorResponseModel docResModel = (DoctorResponseModel) doctorDetailsResponse.getUsers().get(0);
                // When contact info is missing, name, location, picture and number each fall back
                // to an empty string instead of null.
                String name = docResModel.getContactInfo() != null ? docResModel.getContactInfo().getName() : "";
                String loacation = docResModel.getContactInfo() != null ? docResModel.getContactInfo().getLocation() : "";
                String profileImageUrl = docResModel.getContactInfo() != null ? docResModel.getContactInfo().getProfilePic() : "";
                String mobileNumber = docResModel.getContactInfo() != null ? docResModel.getContactInfo().getMobileNumber() : "";
                // The long user id is narrowed with intValue, so only ids that fit in an int
                // survive unchanged. The last argument starts the patient as not blocked.
                patientData = new UserListData(docResModel.getUserId().intValue(), name ,
                        mobileNumber, loacation,
                        profileImageUrl, false);

                initViews();
            }
        });
    }

    /**
     * Requires patientData to be set, since almost every line below reads it.
     */
    private void initViews(){
        patientProfileDetailsBinding.profileData.tvDoctorName.setText(patientData.getName());
        patientProfileDetailsBinding.profileData.locationName.setText(patientData.getLocation());

        Glide.with(this)
                .load(patientData.getProfilePic())
                .placeholder(R.drawable.patient_user)
                .error(R.drawable.patient_user)
                .into(patientProfileDetailsBinding.profileData.userImage);

        // Passing false draws the block button without marking the caller's feed for refresh.
        showBlockUserName(false);
        patientProfileDetailsBinding.rvConsultations.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // The snap helper stops each fling on one whole consultation card.
        new PagerSnapHelper().attachToRecyclerView(patientProfileDetailsBinding.rvConsultations);
        // The consultation adapter is created with no data from this class.
        patientProfileDetailsBinding.rvConsultations.setAdapter(new PatientConsultationAdapter());

        patientProfileDetailsBinding.rvPatientRecord.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));

        // The adapter holds the same recordList instance, so the clear/addAll in the records
        // observer plus notifyDataSetChanged is enough to refresh it.
        patientRecordAdapter = new PatientRecordAdapter(this, recordList);
        patientRecordAdapter.setOnItemSelectListner(new PatientRecordAdapter.OnItemSelectListner() {
            @Override
            public void onItemSelected(int pos) {
                // The tapped record is sent to the dialog as JSON. Closing the dialog reloads the
                // records, so any edits show up.
                PrescriptionEditDialog prescriptionEditDialog =
                        PrescriptionEditDialog.newInstance(new Gson().toJson(recordList.get(pos)), true, Long.valueOf(patientData.getId()));
                prescriptionEditDialog.setCancelable(false);
                prescriptionEditDialog.setOnDismissListner(new PrescriptionEditDialog.OnDismissListner() {
                    @Override
                    public void onDismiss() {
                        patientProfileViewModel.getPatientRecords(getUserHashMap(), patientData.getId());
                    }
                });
                prescriptionEditDialog.show(getSupportFragmentManager(), "prescrition_edit_page");
            }
        });
        patientProfileDetailsBinding.rvPatientRecord.setAdapter(patientRecordAdapter);

        patientProfileDetailsBinding.cardUploadPrescription.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(PatientProfileDetailsActivity.this, TakeImageBottomSheetActivity.class);
                // The picked file comes back through onActivityResult under
                // TAKE_IMAGE_REQUEST_CODE.
                startActivityForResult(intent, TAKE_IMAGE_REQUEST_CODE);
            }
        });

        patientProfileDetailsBinding.profileData.cardUserImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent imageIntent = new Intent(PatientProfileDetailsActivity.this, ImageViewActivity.class);
                imageIntent.putExtra("ImageURL", patientData.getProfilePic());
                startActivity(imageIntent);
            }
        });

        TextView pageTitle = (TextView) findViewById(R.id.tvPageName);
        pageTitle.setText(getString(R.string.my_patient));

        // The toolbar back button bound in onCreate carries this id. This listener replaces its
        // finish() lambda, so back taps go through onClick and onBackPressed and the result extra
        // gets set.
        ivBack = (ImageView) findViewById(R.id.ivBack);
        ivBack.setOnClickListener(this);

        // Fires after an upload succeeds. The value is ignored; it only triggers a toast and a
        // fresh records request.
        patientProfileViewModel.imageMutableLiveData.observe(this, doctorDetailsResponseMutableLiveData -> {
            showToast(getResources().getString(R.string.uploaded_file));
            patientProfileViewModel.getPatientRecords(getUserHashMap(), patientData.getId());
        });

        patientProfileViewModel.patientRecordsMutableLiveData.observe(this, recordResponseModels -> {
            // An empty result hides the whole records section but leaves recordList as it was, so
            // the hidden adapter keeps any older items.
            if(recordResponseModels.size() > 0){
                patientProfileDetailsBinding.rvPatientRecord.setVisibility(View.VISIBLE);
                patientProfileDetailsBinding.recordSeparator.setVisibility(View.VISIBLE);
                patientProfileDetailsBinding.tvPatientRecord.setVisibility(View.VISIBLE);
                recordList.clear();
                recordList.addAll(recordResponseModels);
                patientRecordAdapter.notifyDataSetChanged();
            }else{
                patientProfileDetailsBinding.rvPatientRecord.setVisibility(View.GONE);
                patientProfileDetailsBinding.recordSeparator.setVisibility(View.GONE);
                patientProfileDetailsBinding.tvPatientRecord.setVisibility(View.GONE);
            }

        });

        patientProfileViewModel.blockUserLiveData.observe(this, commonResponseModel -> {
            if(commonResponseModel.isSuccessful()){
                // Analytics failures are caught and printed, so the block state below still
                // updates.
                try {
                    HashMap<String, Object> params = new HashMap<>();
                    params.put("USER_ID", mPref.getUserId());
                    params.put("PATIENT_USER_ID", patientData.getId());
                    params.put("MOBILE_NUMBER", mPref.getMobileNumber());
                    Utils.webEngageAnalytics(MidafenApplication.weAnalytics, "CORE_PATIENTS_BLOCK", params);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The local flag is flipped only when the server reports success. Passing true
                // then redraws the button and marks the feed for refresh on back.
                patientData.setBlocked(true);
                showBlockUserName(true);
            }
        });

        patientProfileViewModel.unBlockUserLiveData.observe(this, commonResponseModel -> {
            if(commonResponseModel.isSuccessful()){
                try {
                    HashMap<String, Object> params = new HashMap<>();
                    params.put("USER_ID", mPref.getUserId());
                    params.put("PATIENT_USER_ID", patientData.getId());
                    params.put("MOBILE_NUMBER", mPref.getMobileNumber());
                    Utils.webEngageAnalytics(MidafenApplication.weAnalytics, "CORE_PATIENTS_UNBLOCK", params);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                patientData.setBlocked(false);
                showBlockUserName(true);
            }
        });

        // The first records request is sent after the observers above are registered, so its
        // result has a listener.
        patientProfileViewModel.getPatientRecords(getUserHashMap(), patientData.getId());
        patientProfileDetailsBinding.cardBlockUser.setOnClickListener(this);
        patientProfileDetailsBinding.cardContactDetails.setOnClickListener(this);
    }

    private void makePhoneCall() {
        // A null or empty number shows a toast and skips the dialer.
        if (patientData.getMobileNumber() != null && !patientData.getMobileNumber().isEmpty()) {
            String uri = String.format("tel:%s", patientData.getMobileNumber());
            // ACTION_DIAL only opens the dialer with the number filled in. It places no call and
            // needs no call permission.
            Intent callIntent = new Intent(Intent.ACTION_DIAL);
            callIntent.setData(Uri.parse(uri));
            try {
                // resolveActivity guards against devices with no dialer. The catch covers a launch
                // that fails anyway.
                if (callIntent.resolveActivity(getPackageManager()) != null) {
                    startActivity(callIntent);
                } else {
                    showToast("No suitable app found to perform the action!");
                }
            } catch (Exception e) {
                showToast("No suitable app found to perform the action!");
            }
        } else {
            showToast("Contact details not available!");
        }
    }

    private void openAddPrescriptionDialog() {
        AddPrescriptionFragment addPrescriptionFragment = AddPrescriptionFragment.newInstance();
        addPrescriptionFragment.setCancelable(false);
        addPrescriptionFragment.setOnDialogDismissListner(new AddPrescriptionFragment.OnActionDoneListner() {
            @Override
            public void onDismiss() {

            }

            @Override
            public void onPrescriptionAdded(String filePath) {
                file = new File(filePath);
                // PDF detection is a plain substring test on the file name, so "scan.pdf.jpg" is
                // sent with the PDF flag true.
                if (file.getName().contains(".pdf")) {
                    patientProfileViewModel.addPatientRecord(getAccessToken(),
                            patientData.getId(), file, true);
                } else {
                    patientProfileViewModel.addPatientRecord(getAccessToken(),
                            patientData.getId(), file, false);
                }
            }
        });
        addPrescriptionFragment
                .show(getSupportFragmentManager(),
                        "addPrescriptionFragment");
    }

    /**
     * Local request codes. They only need to be distinct from each other and from the cropper's
     * CROP_IMAGE_ACTIVITY_REQUEST_CODE.
     */
    private static final int TAKE_IMAGE_REQUEST_CODE = 1122;
    private static final int OPEN_IMAGE_CROPPER_REQUEST_CODE = 1123;
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored for every request code.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE:
                    // The cropper returns a content Uri. Its path is turned into a File and
                    // uploaded as an image, with the PDF flag false.
                    CropImage.ActivityResult result = CropImage.getActivityResult(data);
                    if (result != null) {
                        this.file = new File(result.getUri().getPath());
                        patientProfileViewModel.addPatientRecord(getAccessToken(),
                                patientData.getId(), file, false);
                    }
                    break;
                case TAKE_IMAGE_REQUEST_CODE:
                    if(data != null){
                        // Only the presence of the isPdf extra matters, not its value. PDFs are
                        // uploaded straight away, and images go through the cropper first.
                        if(data.hasExtra("isPdf")){
                            this.file = new File(data.getStringExtra("image_data"));
                            patientProfileViewModel.addPatientRecord(getAccessToken(),
                                    patientData.getId(), file, true);
                        }else{
                            // The cropped image returns later under
                            // CROP_IMAGE_ACTIVITY_REQUEST_CODE, and is uploaded there.
                            startCropImage(data.getStringExtra("image_data"));
                        }
                    }
                    break;
                case OPEN_IMAGE_CROPPER_REQUEST_CODE:
                    if(data != null){
                        this.file = new File(data.getStringExtra("image_data"));
                        patientProfileViewModel.addPatientRecord(getAccessToken(),
                                patientData.getId(), file, true);
                    }
                    break;
                default:
            }
        }
    }

    private void startCropImage(String filePath) {
        File capturedImage = new File(filePath);
        // If the path does not exist, nothing happens and no message is shown.
        if (capturedImage.exists()) {
            // FileProvider only resolves this authority if the app manifest declares a provider
            // with the same string; otherwise getUriForFile throws.
            Uri imageUri = FileProvider.getUriForFile(
                    this,
                    "com.midafen.cme.fileprovider",
                    capturedImage);

            // Starting with this activity sends the crop result back to onActivityResult.
            CropImage.activity(imageUri)
                    .setGuidelines(CropImageView.Guidelines.OFF)
                    .setAllowFlipping(false)
                    .start(this);
        }
    }

    private void openPrescriptionDialog() {
        PrescriptionFragmentDialog prescriptionFragmentDialog = PrescriptionFragmentDialog.newInstance(bookingID);

        prescriptionFragmentDialog.setOnDialogDismissListner(new PrescriptionFragmentDialog.OnDialogDismissListner() {
            @Override
            public void onDismiss() {
                // This reloads through getPatientRecordList, not the getPatientRecords call used
                // everywhere else in this class.
                patientProfileViewModel.getPatientRecordList(getUserHashMap(), patientData.getId());
            }
        });
        prescriptionFragmentDialog.setCancelable(false);
        prescriptionFragmentDialog.show(getSupportFragmentManager(), "upload_prescription");
    }

    private void showBlockUserName(boolean reInitFeedView) {
        this.reInitFeed = reInitFeedView;
        // Only the first word of the name appears in the label, so "Mary Ann" gives "Block Mary".
        // An empty name splits to one empty string, so names[0] still exists.
        String names[] = patientData.getName().split(" ");
        // A blocked patient gets an "Unblock" label in green. An unblocked patient gets a "Block"
        // label in the survey button color.
        if (patientData.isBlocked) {
            patientProfileDetailsBinding.cardBlockUser.setText(String.format("Unblock %s", names[0]));
            patientProfileDetailsBinding.cardBlockUser.setTextColor(getResources().getColor(R.color.greenResult));

            // The drawable tint is posted to the view's queue, so it runs after the current pass
            // rather than inline with the text changes.
            patientProfileDetailsBinding.cardBlockUser.post(new Runnable() {
                @Override
                public void run() {
                    setTextViewDrawableColor(patientProfileDetailsBinding.cardBlockUser, R.color.greenResult);
                }
            });
            patientProfileDetailsBinding.cardBlockUser.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.patient_card_light_green)));
        } else {
            patientProfileDetailsBinding.cardBlockUser.setText(String.format("Block %s", names[0]));
            patientProfileDetailsBinding.cardBlockUser.setTextColor(getResources().getColor(R.color.survey_button));

            patientProfileDetailsBinding.cardBlockUser.post(new Runnable() {
                @Override
                public void run() {
                    setTextViewDrawableColor(patientProfileDetailsBinding.cardBlockUser, R.color.survey_button);
                }
            });
            patientProfileDetailsBinding.cardBlockUser.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.light_accent_color)));
        }
    }

    private void setTextViewDrawableColor(TextView textView, int color) {
        // getCompoundDrawables returns the start, top, end and bottom slots; empty slots are null
        // and skipped. SRC_IN repaints each icon in the given color while keeping its transparent
        // areas.
        for (Drawable drawable : textView.getCompoundDrawables()) {
            if (drawable != null) {
                drawable.setColorFilter(new PorterDuffColorFilter(getResources().getColor(color), PorterDuff.Mode.SRC_IN));
            }
        }
    }

    /**
     * Headers for the JSON calls: the records fetch and block/unblock requests.
     */
    private HashMap<String, Object> getUserHashMap(){
        HashMap<String, Object> params = new HashMap<>();
        params.put("Content-Type", "application/json");
        params.put("hk-access-token", mPref.getAccessToken());
        return params;
    }

    /**
     * Token only, without a content type; used for every addPatientRecord upload.
     */
    private HashMap<String, String> getAccessToken(){
        HashMap<String, String> params = new HashMap<>();
        params.put("hk-access-token", mPref.getAccessToken());
        return params;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.ivBack:
                onBackPressed();
                break;
            case R.id.cardBlockUser:
                showBlockUnblockDialog();
                break;
            case R.id.cardContactDetails:
                makePhoneCall();
                break;
        }
    }

    /**
     * The dialog gets the current block state so it can offer the matching action. Each callback
     * closes the dialog first and then calls the view model. The outcome arrives through the block
     * or unblock observers in initViews.
     */
    private void showBlockUnblockDialog() {
        MessageDialog messageDialog = MessageDialog.newInstance(patientData.isBlocked,
                patientData.getId(), patientData);
        messageDialog.setMessageDialogSetListener(new MessageDialog.MessageDialogSetListener() {
            @Override
            public void unblockUser(int id) {
                messageDialog.dismiss();
                MessageBody messageBody = new MessageBody(id);
                patientProfileViewModel.unBlockUser(getUserHashMap(), messageBody);
            }

            @Override
            public void blockUser(int id) {
                messageDialog.dismiss();
                MessageBody messageBody = new MessageBody(id);
                patientProfileViewModel.blockUser(getUserHashMap(), messageBody);
            }

            @Override
            public void onDismiss() {

            }
        });
        messageDialog.show(getSupportFragmentManager(), TAG);
    }

    @Override
    public void onBackPressed() {
        // The result is set before finish so the caller receives it. reInitView is added only when
        // the screen was opened by id from a feed and the block state changed here.
        if(isFromFeed && reInitFeed){
            Intent result = new Intent();
            result.putExtra("reInitView", true);
            setResult(RESULT_OK, result);
            finish();
        }else{
            setResult(RESULT_OK);
            finish();
        }
        super.onBackPressed();
    }

    @Override
    public void showProgress() {
        patientProfileDetailsBinding.progressBar.setVisibility(View.VISIBLE);
        // FLAG_NOT_TOUCHABLE makes the window ignore touches while a request runs. Any later
        // status of 1, 2 or 3 clears it in hideProgress.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
    }

    @Override
    public void hideProgress() {
        patientProfileDetailsBinding.progressBar.setVisibility(View.GONE);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
    }
}
