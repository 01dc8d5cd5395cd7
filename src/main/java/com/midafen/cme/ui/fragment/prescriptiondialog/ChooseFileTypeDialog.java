/*
 * Bottom sheet that asks whether to upload an image or a PDF and reports the choice to a listener.
 * The listener comes from setOnTypeSelectionListner. Failing that, it comes from the parent
 * fragment or the activity, whichever implements the interface, which restores a callback after
 * the dialog is recreated. The image and PDF buttons close the sheet before calling the listener.
 */
package com.midafen.cme.ui.fragment.prescriptiondialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.midafen.cme.R;
import com.midafen.cme.databinding.ChooseFileTypeDialogBinding;

public class ChooseFileTypeDialog extends BottomSheetDialogFragment implements View.OnClickListener {

    private ChooseFileTypeDialogBinding dialogBinding;
    private OnTypeSelectionListner onTypeSelectionListner;

    public ChooseFileTypeDialog() {
        // Required empty public constructor
    }

    public static ChooseFileTypeDialog newInstance() {
        return new ChooseFileTypeDialog();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        dialogBinding = DataBindingUtil.inflate(inflater, R.layout.choose_file_type_dialog, container, false);
        return dialogBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // An explicitly set listener wins; the parent fragment is tried before the activity. If
        // neither implements the interface, the choices only close the sheet.
        if (onTypeSelectionListner == null && getParentFragment() instanceof OnTypeSelectionListner) {
            onTypeSelectionListner = (OnTypeSelectionListner) getParentFragment();
        } else if (onTypeSelectionListner == null && getActivity() instanceof OnTypeSelectionListner) {
            onTypeSelectionListner = (OnTypeSelectionListner) getActivity();
        }
        initViews();
    }

    private void initViews() {
        dialogBinding.CloseDialog.setOnClickListener(this);
        dialogBinding.imageUpload.setOnClickListener(this);
        dialogBinding.pdfUpload.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.CloseDialog:
                dismiss();
                break;

            case R.id.imageUpload:
                // Dismissing first lets the listener start another screen while this sheet is
                // already closing.
                dismiss();
                if (onTypeSelectionListner != null) {
                    onTypeSelectionListner.onImageSelected();
                }
                break;

            case R.id.pdfUpload:
                dismiss();
                if (onTypeSelectionListner != null) {
                    onTypeSelectionListner.onPDFSelected();
                }
        }
    }

    /**
     * Setting this before onViewCreated skips the parent and activity lookup; setting it later
     * replaces whatever was found.
     */
    public void setOnTypeSelectionListner(OnTypeSelectionListner onTypeSelectionListner) {
        this.onTypeSelectionListner = onTypeSelectionListner;
    }

    public interface OnTypeSelectionListner {
        void onImageSelected();

        void onPDFSelected();
    }
}
