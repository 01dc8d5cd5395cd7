/*
 * Bottom-sheet dialog that inflates the upload_prescription_dialog layout and closes when its
 * close icon is tapped.
 */
package com.midafen.cme.ui.fragment.prescriptiondialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.midafen.cme.R;

public class UploadPrescriptionDialog extends BottomSheetDialogFragment {
    public UploadPrescriptionDialog() {

    }

    public static UploadPrescriptionDialog newInstance() {
        UploadPrescriptionDialog dialogFragment = new UploadPrescriptionDialog();
        return dialogFragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.upload_prescription_dialog, container, false);
        initViews(view);
        return view;
    }

    private void initViews(View view) {
        // If the layout had no CloseDialog view, findViewById would return null and setting the
        // listener would throw.
        ImageView btnCloseDialog = view.findViewById(R.id.CloseDialog);

        btnCloseDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
