/*
 * Shows a small confirmation dialog with a title, a cancel button and an accept button, whose
 * texts are picked from three boolean flags passed to newInstance. onCreate reads the flags back
 * from the arguments. onCreateView inflates the layout and removes the window's background and
 * title, then initViews sets the texts and click handlers. Cancel only closes the dialog, while
 * accept closes it and then calls the listener given through setActionDialogSetListener.
 */
package com.midafen.cme.ui.fragment.prescriptiondialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.midafen.cme.R;

public class PrescriptionDeleteConfirmationDialog extends DialogFragment {
    /**
     * Only the first true flag counts, checked in the order end call, appointment confirm, delete
     * slot. When all three are false, the texts from the layout stay as they are.
     */
    private boolean isEndCallFragment = false;
    private boolean isAppointmentConfirm = false;
    private boolean isDeleteSlot = false;
    /**
     * Held only in this field and not in the arguments, so the caller must set it after
     * newInstance and before the user taps accept.
     */
    private ActionDialogSetListener actionDialogSetListener;

    public PrescriptionDeleteConfirmationDialog() {
        // Required empty public constructor
    }

    /**
     * The flags go into the arguments Bundle rather than constructor parameters so that they
     * survive recreation of the fragment and are read again in onCreate.
     */
    public static PrescriptionDeleteConfirmationDialog newInstance(boolean isEndCallFragment, boolean isAppointmentConfirm, boolean isDeleteSlot) {
        Bundle args = new Bundle();
        args.putBoolean("isEndCallFragment", isEndCallFragment);
        args.putBoolean("isAppointmentConfirm", isAppointmentConfirm);
        args.putBoolean("isDeleteSlot", isDeleteSlot);
        PrescriptionDeleteConfirmationDialog fragment = new PrescriptionDeleteConfirmationDialog();
        fragment.setArguments(args);
        return fragment;
    }

    public void setActionDialogSetListener(ActionDialogSetListener actionDialogSetListener) {
        this.actionDialogSetListener = actionDialogSetListener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments, all three flags keep their false defaults and the layout's own texts
        // are shown.
        if (getArguments() != null) {
            isEndCallFragment = getArguments().getBoolean("isEndCallFragment", false);
            isAppointmentConfirm = getArguments().getBoolean("isAppointmentConfirm", false);
            isDeleteSlot = getArguments().getBoolean("isDeleteSlot", false);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.prescription_delete_confirm_layout, container, false);
        if (getDialog() != null && getDialog().getWindow() != null) {
            // A transparent window background lets the layout's own shape and margins show, and
            // the title bar is removed.
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        initViews(view);
        return view;
    }

    private void initViews(View view) {
        TextView title = view.findViewById(R.id.title);
        TextView cancelBtn = view.findViewById(R.id.cancel);
        TextView acceptButton = view.findViewById(R.id.accept);

        // Example: newInstance(true, true, false) shows the end-call texts, because that branch is
        // tested first and the appointment branch is skipped.
        if (isEndCallFragment) {
            title.setText(R.string.are_you_sure_you_want_to_end_the_call);
            cancelBtn.setText(R.string.no_resume);
            acceptButton.setText(R.string.yes_i_m_done);
        } else if (isAppointmentConfirm) {
            title.setText(R.string.confirm_appointment_time);
            cancelBtn.setText(R.string.exit);
            acceptButton.setText(R.string.confirm);
        } else if (isDeleteSlot) {
            title.setText(R.string.delete_slot_message);
            cancelBtn.setText(R.string.no_keep_it);
            acceptButton.setText(R.string.yes_delete_it);
        }

        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        acceptButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is dismissed before onConfirm runs. If no listener is set, as after the
                // fragment is recreated, accept only closes the dialog.
                dismiss();
                if (actionDialogSetListener != null) {
                    actionDialogSetListener.onConfirm();
                }
            }
        });
    }

    public interface ActionDialogSetListener {
        void onConfirm();
        void onCancel();
    }
}
