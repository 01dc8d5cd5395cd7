/*
 * Shows a success dialog with a transparent window background and no title bar, closed by its OK
 * button, and passes each close on to the listener set beforehand. The listener is a plain field,
 * not kept in the arguments, so a fragment recreated by the system has none until it is set again.
 */
package com.midafen.cme.ui.doctorPaitent.fragment;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.midafen.cme.R;

/**
 * Tells the doctor that the post went out. The listener hears when the dialog closes, however it
 * was closed.
 */
public class SuccessMessageDialog extends DialogFragment {

    private SuccessDialogSetListener successDialogSetListener;

    public static SuccessMessageDialog newInstance() {
        return new SuccessMessageDialog();
    }

    public void setSuccessDialogSetListener(SuccessDialogSetListener successDialogSetListener) {
        this.successDialogSetListener = successDialogSetListener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // getDialog is null when the fragment is shown as an embedded view, and then the window
        // styling is skipped.
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // requestFeature must run before the dialog's content view is set, which
            // DialogFragment does only after onCreateView returns; called later it throws.
            getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        return inflater.inflate(R.layout.dialog_success_message, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // OK only dismisses, so the listener is reached through onDismiss, the same path a back
        // press or outside touch takes.
        view.findViewById(R.id.dialogOk).setOnClickListener(v -> dismiss());
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // A dialog shown without a listener closes quietly.
        if (successDialogSetListener != null) {
            successDialogSetListener.onDismiss();
        }
    }

    public interface SuccessDialogSetListener {
        void onDismiss();
    }
}
