/*
 * Shows a patient record, either an image or a PDF, in a full-height bottom sheet and lets the
 * user replace or delete it. onCreate unpacks the record JSON and the patient id from the
 * arguments. initViews then chooses the image or PDF preview and edit or view-only mode, and
 * onActivityCreated wires observers on EditPrescriptionViewModel for upload, delete, request
 * status and error bodies. Edit starts TakeImageBottomSheetActivity, whose result is uploaded
 * directly or cropped first; delete goes through PrescriptionDeleteConfirmationDialog. The
 * callRefresh flag, set after a successful upload, decides whether closing the sheet calls
 * OnDismissListner.
 */
package com.midafen.cme.ui.fragment.prescriptiondialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;

import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.muddzdev.styleabletoastlibrary.StyleableToast;
import com.midafen.cme.R;
import com.midafen.cme.data.PreferenceManager;
import com.midafen.cme.databinding.PrescriptionEditDialogBinding;
import com.midafen.cme.model.patientrecord.RecordResponseModel;
import com.midafen.cme.ui.activity.TakeImageBottomSheetActivity;
import com.midafen.cme.ui.doctorPaitent.model.videoModel.CommonErrorResponse;
import com.midafen.cme.ui.fragment.prescriptiondialog.models.DeletePrescriptionRequestModel;
import com.midafen.cme.ui.fragment.prescriptiondialog.viewmodels.EditPrescriptionViewModel;
import com.midafen.cme.utils.Utils;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.File;
import java.util.HashMap;

public class PrescriptionEditDialog extends BottomSheetDialogFragment implements View.OnClickListener {

    /**
     * Set in onAttach. Toasts, drawables and file deletion read it, so those calls assume the
     * fragment is attached.
     */
    private Context mContext;
    private EditPrescriptionViewModel viewModel;
    private PreferenceManager mPref;
    private boolean isFromPatientDetails = false;
    private RecordResponseModel recordResponseModel = null;
    private Long patientId = null;
    /**
     * Static, so one bitmap and one file are shared by every instance of this dialog. imageFile
     * holds the picked file from onActivityResult until a successful upload lets deleteFile clear
     * it.
     */
    private static Bitmap bitmap;
    private static File imageFile;
    private OnDismissListner onDismissListner;
    private StyleableToast toast;
    private PrescriptionEditDialogBinding dialogBinding;
    /**
     * Becomes true after a successful upload and is not reset in this class. After that, the back
     * key, the back button and the header call onDismissListner so the caller can refresh.
     */
    private boolean callRefresh = false;

    public PrescriptionEditDialog() {
        // Required empty public constructor
    }


    /**
     * patientId must not be null, because putLong takes a primitive long and unboxing a null Long
     * throws NullPointerException. The record travels as a JSON string and is parsed in onCreate.
     */
    public static PrescriptionEditDialog newInstance(String prescriptionContentStr, boolean isFromPatientDetails, Long patientId) {
        Bundle args = new Bundle();
        args.putString("prescriptionContentStr", prescriptionContentStr);
        args.putBoolean("isFromPatientDetails", isFromPatientDetails);
        args.putLong("patientId", patientId);
        PrescriptionEditDialog fragment = new PrescriptionEditDialog();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Leaves out patientId, so onCreate keeps it null and uploads send a null patient id.
     */
    public static PrescriptionEditDialog newInstance(String prescriptionContentStr, boolean isFromPatientDetails) {
        Bundle args = new Bundle();
        args.putString("prescriptionContentStr", prescriptionContentStr);
        args.putBoolean("isFromPatientDetails", isFromPatientDetails);
        PrescriptionEditDialog fragment = new PrescriptionEditDialog();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Outside patient details, the request is sent with no advice id set.
     */
    private DeletePrescriptionRequestModel getDeleteRequestData() {
        DeletePrescriptionRequestModel deletePrescriptionRequestModel = new DeletePrescriptionRequestModel();
        if (isFromPatientDetails) {
            deletePrescriptionRequestModel.setAdviceId(recordResponseModel.getId());
        }
        return deletePrescriptionRequestModel;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            Gson gson = new Gson();
            // The assignment inside the condition stores and tests the flag at once. A missing key
            // reads as false, so recordResponseModel stays null and the sheet opens in edit mode
            // with no preview.
            if (isFromPatientDetails = getArguments().getBoolean("isFromPatientDetails")) {
                recordResponseModel = gson.fromJson(getArguments().getString("prescriptionContentStr"), RecordResponseModel.class);
            }
            // containsKey is needed because getLong returns 0 for a missing key, which would
            // replace null with 0.
            if (getArguments().containsKey("patientId")) {
                patientId = getArguments().getLong("patientId");
            }
        }
    }

    /**
     * Tries three ways to remove the picked file: the path as given, its canonical path, and
     * Context.deleteFile by bare name, which looks in the app's private files directory. The
     * static reference is cleared afterwards even if every attempt fails.
     */
    private void deleteFile() {
        if (imageFile != null) {
            imageFile.delete();
            if (imageFile.exists()) {
                try {
                    imageFile.getCanonicalFile().delete();
                    if (imageFile.exists()) {
                        mContext.deleteFile(imageFile.getName());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            imageFile = null;
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mPref = PreferenceManager.instance(getContext());
        // The observers use getViewLifecycleOwner, so they stop when the sheet's view is
        // destroyed. The view model is built directly, so a recreated fragment starts with a new
        // one.
        viewModel = new EditPrescriptionViewModel();
        // Runs after a successful upload. It sets callRefresh, removes the local file that was
        // uploaded and stores the new presigned URL, so a later tap on the preview opens the new
        // file.
        viewModel.updatePatientMutableLiveData.observe(getViewLifecycleOwner(), content -> {
            callRefresh = true;
            showToast(mContext.getResources().getString(R.string.updated_file));
            deleteFile();

            if (isFromPatientDetails) {
                recordResponseModel.setUrl(content.getPresignedUrl());
            }

            // A URL that contains ".pdf" anywhere, including in a query string, counts as a PDF
            // and gets the static placeholder. Any other URL is loaded by Glide into the zoomable
            // view.
            if (content.getPresignedUrl().contains(".pdf")) {
                dialogBinding.prescriptionImage.setVisibility(View.VISIBLE);
                dialogBinding.prescriptionZoomableImageVw.setVisibility(View.GONE);
                dialogBinding.prescriptionImage.setImageDrawable(mContext.getResources().getDrawable(R.drawable.pdf_placeholder));
            } else {
                dialogBinding.prescriptionImage.setVisibility(View.GONE);
                dialogBinding.prescriptionZoomableImageVw.setVisibility(View.VISIBLE);
                Glide.with(this)
                        .load(content.getPresignedUrl())
                        .placeholder(R.drawable.image_placeholder)
                        .error(R.drawable.image_placeholder)
                        .into(dialogBinding.prescriptionZoomableImageVw);
            }
        });

        viewModel.deletePrescriptionLiveData.observe(getViewLifecycleOwner(), deletePrescriptionResponseModel -> {
            // Only a successful response acts here: the listener is told before dismiss. A failed
            // response leaves the sheet open and shows nothing from this observer.
            if (deletePrescriptionResponseModel.getSuccessful()) {
                showToast(deletePrescriptionResponseModel.getMessage());
                if (onDismissListner != null) {
                    onDismissListner.onDismiss();
                }
                dismiss();
            }
        });

        viewModel.apiStatus.observe(getViewLifecycleOwner(), integer -> {
            // 0 shows the progress bar, 1 and 3 hide it, and 2 hides it and shows the error toast.
            // Any other value changes nothing.
            switch (integer) {
                case 0:
                    dialogBinding.progressBar.setVisibility(View.VISIBLE);
                    break;
                case 1:
                case 3:
                    dialogBinding.progressBar.setVisibility(View.GONE);
                    break;
                case 2:
                    dialogBinding.progressBar.setVisibility(View.GONE);
                    showErrorToast();
                    break;
            }
        });

        viewModel.apiErrorBody.observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String errorBody) {
                dialogBinding.progressBar.setVisibility(View.GONE);
                // A body of BAD_REQUEST, in any letter case, gets a fixed message instead of being
                // parsed as JSON.
                if ("BAD_REQUEST".equalsIgnoreCase(errorBody)) {
                    showToast("We cannot proceed this action at this moment.");
                } else {
                    Gson gson = new GsonBuilder().create();
                    CommonErrorResponse mError;
                    try {
                        // An empty body shows nothing. A null body or invalid JSON throws inside
                        // the try and is swallowed, so no toast appears either.
                        if (!errorBody.isEmpty()) {
                            mError = gson.fromJson(errorBody, CommonErrorResponse.class);
                            showToast(mError.message);
                        }
                    } catch (Exception e) {

                    }
                }
            }
        });
    }

    public void showErrorToast() {
        // Chooses the message by connectivity: the generic error when online, the check-internet
        // text when offline.
        if (Utils.checkInternetConnection(mContext)) {
            showToast(getString(R.string.some_error));
        } else {
            showToast(getString(R.string.check_internet));
        }
    }

    private void openPDF(String downloadURL) {
        Uri path = Uri.parse(downloadURL);
        Intent pdfIntent = new Intent(Intent.ACTION_VIEW);

        pdfIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        pdfIntent.setDataAndType(path, "application/pdf");
        try {
            startActivity(pdfIntent);
        } catch (ActivityNotFoundException e) {
            // No PDF viewer installed: fall back to the online viewer in a custom tab
            if (getActivity() != null) {
                CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder().build();
                // Uri.encode escapes the file URL so that its own ? and & stay inside the viewer's
                // url parameter. For example, a.pdf?x=1&y=2 arrives whole instead of being split
                // into extra parameters.
                customTabsIntent.launchUrl(getActivity(), Uri.parse("https://docs.google.com/gview?embedded=true&url=" + Uri.encode(downloadURL)));
            }
        }
    }

    public void showToast(String message) {
        // Cancels the previous toast so that quick messages replace each other instead of
        // queueing.
        if (toast != null) {
            toast.cancel();
        }
        toast = StyleableToast.makeText(mContext, message, Toast.LENGTH_SHORT, R.style.ToastStyle);
        toast.show();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        dialogBinding = DataBindingUtil.inflate(inflater, R.layout.prescription_edit_dialog, container, false);
        return dialogBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
    }

    private void initViews() {
        if (isFromPatientDetails) {
            // The image or PDF placeholder is loaded only for patient-details records, the only
            // ones that carry a recordResponseModel.
            if (recordResponseModel.getUrl().contains(".pdf")) {
                dialogBinding.pdfInstruction.setVisibility(View.VISIBLE);
                dialogBinding.prescriptionImage.setVisibility(View.VISIBLE);
                dialogBinding.prescriptionZoomableImageVw.setVisibility(View.GONE);
                dialogBinding.prescriptionImage.setImageDrawable(mContext.getResources().getDrawable(R.drawable.pdf_placeholder));
            } else {
                dialogBinding.pdfInstruction.setVisibility(View.GONE);
                dialogBinding.prescriptionImage.setVisibility(View.GONE);
                dialogBinding.prescriptionZoomableImageVw.setVisibility(View.VISIBLE);
                Glide.with(this)
                        .load(recordResponseModel.getUrl())
                        .placeholder(R.drawable.image_placeholder)
                        .error(R.drawable.image_placeholder)
                        .into(dialogBinding.prescriptionZoomableImageVw);
            }
        }
        // A record marked not editable turns the sheet into a view-only screen. INVISIBLE keeps
        // the buttons' space, so the layout does not shift. A null record counts as editable.
        if (recordResponseModel != null && !recordResponseModel.getEditable()) {
            dialogBinding.headerTitle.setText(R.string.view_record);
            dialogBinding.editPrescription.setVisibility(View.INVISIBLE);
            dialogBinding.deletePrescription.setVisibility(View.INVISIBLE);
        } else {
            dialogBinding.headerTitle.setText(R.string.edit_record);
            dialogBinding.editPrescription.setVisibility(View.VISIBLE);
            dialogBinding.deletePrescription.setVisibility(View.VISIBLE);
        }
        dialogBinding.editPrescription.setOnClickListener(this);
        dialogBinding.deletePrescription.setOnClickListener(this);
        dialogBinding.backButton.setOnClickListener(this);
        dialogBinding.prescriptionImage.setOnClickListener(this);
        dialogBinding.header.setOnClickListener(this);
    }

    /**
     * Upload headers carry only the access token, while the delete request built from
     * getUserHashMap also sets a JSON content type.
     */
    private HashMap<String, String> getHkAccessToken() {
        HashMap<String, String> paramHash = new HashMap<>();
        paramHash.put("hk-access-token", mPref.getAccessToken());
        return paramHash;
    }

    private HashMap<String, String> getUserHashMap() {
        HashMap<String, String> paramHash = new HashMap<>();
        paramHash.put("Content-Type", "application/json");
        paramHash.put("hk-access-token", mPref.getAccessToken());
        return paramHash;
    }


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        // On show, the peek height is set to the full screen height and the state to expanded, so
        // the sheet opens at full height instead of its default partial peek.
        dialog.setOnShowListener(dialog1 -> {
            BottomSheetDialog d = (BottomSheetDialog) dialog1;
            FrameLayout bottomSheet = d.findViewById(R.id.design_bottom_sheet);
            if (bottomSheet != null) {
                BottomSheetBehavior<View> bottomSheetBehaviour = BottomSheetBehavior.from(bottomSheet);
                bottomSheetBehaviour.setPeekHeight(Resources.getSystem().getDisplayMetrics().heightPixels);
                bottomSheetBehaviour.setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        });

        dialog.setOnKeyListener((dialogInterface, keyCode, event) -> {
            // Back is handled on key up only, and the event is consumed. Here the listener is
            // called before dismiss, the reverse of the order used by the back button in onClick.
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                if (callRefresh && onDismissListner != null) {
                    onDismissListner.onDismiss();
                }
                dismiss();
                return true;
            }
            return false;
        });
        return dialog;
    }

    @Override
    public void onClick(View view) {
        // The back button and the header both close the sheet. A tap on the preview opens only
        // PDFs of patient-details records; image previews ignore taps.
        switch (view.getId()) {
            case R.id.backButton:
            case R.id.header:
                dismiss();
                if (callRefresh && onDismissListner != null) {
                    onDismissListner.onDismiss();
                }
                break;
            case R.id.prescriptionImage:
                if (isFromPatientDetails) {
                    if (recordResponseModel.getUrl().contains(".pdf")) {
                        openPDF(recordResponseModel.getUrl());
                    }
                }
                break;
            // Edit and delete check getEditable again. With no record, as outside patient details,
            // both go ahead.
            case R.id.editPrescription:
                if (recordResponseModel != null) {
                    if (recordResponseModel.getEditable()) {
                        openTypeSelectionDialog();
                    } else {
                        showToast(getString(R.string.you_are_not_allowed_to_edit));
                    }
                } else {
                    openTypeSelectionDialog();
                }
                break;
            case R.id.deletePrescription:
                if (recordResponseModel != null) {
                    if (recordResponseModel.getEditable()) {
                        deletePrescription();
                    } else {
                        showToast(getString(R.string.you_are_not_allowed_to_delete_record));
                    }
                } else {
                    deletePrescription();
                }
                break;
        }
    }

    private void openTypeSelectionDialog() {
        Intent intent = new Intent(mContext, TakeImageBottomSheetActivity.class);
        // Request code 1122 routes the picker's result to the matching case in onActivityResult.
        startActivityForResult(intent, 1122);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.mContext = context;
    }

    private void deletePrescription() {
        // All three flags are false, so the confirmation dialog keeps its layout's default texts.
        // It is not cancelable, so only its own buttons close it.
        PrescriptionDeleteConfirmationDialog prescriptionDeleteConfirmationDialog = PrescriptionDeleteConfirmationDialog.newInstance(false, false, false);
        prescriptionDeleteConfirmationDialog.setCancelable(false);
        prescriptionDeleteConfirmationDialog.setActionDialogSetListener(new PrescriptionDeleteConfirmationDialog.ActionDialogSetListener() {
            @Override
            public void onConfirm() {
                // Confirm sends the delete request. The deletePrescriptionLiveData observer then
                // dismisses this sheet if the response is successful.
                viewModel.deletePrescription(getUserHashMap(), getDeleteRequestData());
            }

            @Override
            public void onCancel() {

            }
        });
        if (getActivity() != null) {
            // Shown on the activity's fragment manager rather than this fragment's child manager.
            prescriptionDeleteConfirmationDialog.show(getActivity().getSupportFragmentManager(), "delete_confirmation");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // The previous preview bitmap is dropped on every result, whatever its request code.
        bitmap = null;
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 1123:
                    // Request 1123 delivers a file path that is uploaded at once with isPdf true.
                    imageFile = new File(intent.getStringExtra("image_data"));
                    updaterecord(true);
                    break;
                case CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE:
                    CropImage.ActivityResult result = CropImage.getActivityResult(intent);
                    // The cropped file is passed to Utils.scaleImage, decoded as ARGB_8888 for the
                    // preview, and uploaded with isPdf false.
                    imageFile = new File(result.getUri().getPath());
                    Utils.scaleImage(imageFile);
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inPreferredConfig = Bitmap.Config.ARGB_8888;
                    bitmap = BitmapFactory.decodeFile(imageFile.getAbsolutePath(), options);
                    dialogBinding.prescriptionImage.setImageBitmap(bitmap);
                    updaterecord(false);
                    break;
                case 1122:
                    if (intent != null) {
                        // Only the presence of the isPdf extra is checked, not its value. With the
                        // extra, the file is uploaded directly; without it, the path goes to
                        // cropping, whose result comes back under
                        // CROP_IMAGE_ACTIVITY_REQUEST_CODE.
                        if (intent.hasExtra("isPdf")) {
                            try {
                                imageFile = new File(intent.getStringExtra("image_data"));
                                updaterecord(true);
                            } catch (Exception e) {
                                showToast("File upload failed. Please try again.");
                            }

                        } else {
                            // The progress bar stays visible through cropping. It is hidden when
                            // apiStatus reports on the upload, or when the crop is cancelled or its
                            // source file is missing.
                            dialogBinding.progressBar.setVisibility(View.VISIBLE);
                            startCropImage(intent.getStringExtra("image_data"));
                        }
                    }
                    break;
            }
        } else if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            dialogBinding.progressBar.setVisibility(View.GONE);
        }
    }

    private void updaterecord(boolean isPdf) {
        // getAdviceID reads recordResponseModel, so an upload needs a dialog opened with
        // isFromPatientDetails true. The patient id is null when the two-argument newInstance was
        // used.
        viewModel.updatePatientRecord(getHkAccessToken(), getPatientID(), getAdviceID(), imageFile, isPdf);
    }

    private Long getPatientID() {
        return patientId;
    }

    private Long getAdviceID() {
        return recordResponseModel.getId();
    }

    private void startCropImage(String source) {
        File file = new File(source);
        // A missing source file hides the progress bar again; a detached fragment starts nothing.
        // No message is shown in either case.
        if (file.exists()) {
            if (getActivity() != null) {
                // FileProvider turns the path into a content URI under the given authority.
                // start(getContext(), this) sends the crop result back to this fragment's
                // onActivityResult.
                Uri uri = FileProvider.getUriForFile(getActivity(), "com.midafen.cme.fileprovider", file);
                CropImage.activity(uri).setGuidelines(CropImageView.Guidelines.OFF).setAllowFlipping(false).start(getContext(), this);
            }
        } else {
            dialogBinding.progressBar.setVisibility(View.GONE);
        }
    }

    /**
     * Kept only in this field and not in the arguments, so the caller sets it after newInstance.
     */
    public void setOnDismissListner(OnDismissListner onDismissListner) {
        this.onDismissListner = onDismissListner;
    }

    public interface OnDismissListner {
        void onDismiss();
    }
}
