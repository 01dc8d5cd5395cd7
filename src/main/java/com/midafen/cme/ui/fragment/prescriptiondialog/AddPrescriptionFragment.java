/*
 * Adds a prescription by chaining child screens behind one bottom sheet. Tapping the card opens
 * ChooseFileTypeDialog. Its image choice starts a capture activity with request 1122, and the
 * returned path is sent to the crop screen. Its PDF choice starts a picker activity with request
 * 1123. onActivityResult receives the PDF, capture and crop results, passes the final path to the
 * listener and closes the sheet.
 */
package com.midafen.cme.ui.fragment.prescriptiondialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.midafen.cme.R;
import com.midafen.cme.data.PreferenceManager;
import com.midafen.cme.databinding.AddPrescriptionFragmentBinding;
import com.midafen.cme.ui.activity.Profile.TakeRegistrationCertificateActivity;
import com.midafen.cme.ui.activity.TakeImageBottomSheetActivity;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.File;

/**
 * Bottom sheet for adding a prescription as an image (taken, then cropped) or as a PDF; the
 * resulting path goes to OnActionDoneListner. If no listener is set, as after the fragment is
 * recreated, the sheet only closes.
 */
public class AddPrescriptionFragment extends BottomSheetDialogFragment implements View.OnClickListener {

    private AddPrescriptionFragmentBinding dialogBinding;
    private Context mContext;
    private PreferenceManager mPref;
    /**
     * Set only through setOnDialogDismissListner and not kept in arguments, so every use is
     * guarded by a null check.
     */
    private OnActionDoneListner onActionDoneListner;

    public AddPrescriptionFragment() {
    }

    public static AddPrescriptionFragment newInstance() {
        return new AddPrescriptionFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // mContext is assigned in onAttach, which runs before onCreateView, so the preference
        // instance gets the attached context.
        mPref = PreferenceManager.instance(mContext);
        dialogBinding = DataBindingUtil.inflate(inflater, R.layout.add_prescription_fragment, container, false);

        return dialogBinding.getRoot();

    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.cardAddPrescription:
                openTypeSelectionDialog();
                break;

            case R.id.ivCloseDialog:
                // The sheet is dismissed before the listener hears onDismiss, so the callback runs
                // with the sheet already closing.
                dismiss();
                if (onActionDoneListner != null) {
                    onActionDoneListner.onDismiss();
                }
                break;
        }
    }

    private void openTypeSelectionDialog() {

        ChooseFileTypeDialog chooseFileTypeDialog = ChooseFileTypeDialog.newInstance();
        // Not cancelable, so the chooser closes only through its own buttons.
        chooseFileTypeDialog.setCancelable(false);
        chooseFileTypeDialog.setOnTypeSelectionListner(new ChooseFileTypeDialog.OnTypeSelectionListner() {
            @Override
            public void onImageSelected() {
                Intent intent = new Intent(getActivity(), TakeImageBottomSheetActivity.class);
                // Started from this fragment rather than the activity, so the result returns to
                // this fragment's onActivityResult with code 1122; the PDF branch does the same
                // with 1123.
                startActivityForResult(intent, 1122);
            }

            @Override
            public void onPDFSelected() {
                Intent intent = new Intent(mContext, TakeRegistrationCertificateActivity.class);
                startActivityForResult(intent, 1123);
            }
        });
        chooseFileTypeDialog.show(getChildFragmentManager(), "chooseFileTypeDialog");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Cancelled or failed results match no branch and leave the sheet open, so the user can
        // try again.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {

                // PDF picked
                case 1123:
                    if (onActionDoneListner != null) {
                        onActionDoneListner.onPrescriptionAdded(data.getStringExtra("image_data"));
                    }
                    dismiss();
                    break;
                // image taken, crop it first
                case 1122:
                    // The capture screen returns the file path under the image_data extra, the
                    // same key the PDF branch reads.
                    String profileImagePath = data.getStringExtra("image_data");
                    startCropImage(profileImagePath);
                    break;
                // cropped image returned
                case 203:
                    // The path is taken from the result URI, so the listener receives a filesystem
                    // path, as in the PDF branch.
                    CropImage.ActivityResult result = CropImage.getActivityResult(data);
                    if (onActionDoneListner != null) {
                        onActionDoneListner.onPrescriptionAdded(result.getUri().getPath());
                    }
                    dismiss();
                    break;
            }
        }
    }

    private void startCropImage(String imagePath) {
        File file = new File(imagePath);
        // If the file is gone or the fragment is detached, no crop starts, and the sheet stays
        // open with no callback.
        if (file.exists() && getActivity() != null) {
            // The file is shared through the FileProvider authority so the crop screen can read
            // it. Guidelines are hidden and flipping is off. Passing this fragment to start routes
            // the crop result back to onActivityResult.
            CropImage.activity(FileProvider.getUriForFile(getActivity(), "com.midafen.cme.fileprovider", file))
                    .setGuidelines(CropImageView.Guidelines.OFF)
                    .setAllowFlipping(false)
                    .start(getContext(), this);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Both views share onClick, which dispatches on the view id.
        dialogBinding.cardAddPrescription.setOnClickListener(this);
        dialogBinding.ivCloseDialog.setOnClickListener(this);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
    }

    public void setOnDialogDismissListner(OnActionDoneListner onActionDoneListner) {
        this.onActionDoneListner = onActionDoneListner;
    }

    public interface OnActionDoneListner {
        void onPrescriptionAdded(String imagePath);

        void onDismiss();
    }
}
