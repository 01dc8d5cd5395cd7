/*
 * Shows a dialog with three instruction lines read from the app-wide config, which closes when the
 * cross icon is tapped. onCreate captures MidafenApplication.appConfigModel. onCreateView inflates
 * the layout and makes the window transparent and title-less. onViewCreated fills in the texts and
 * wires up the close icon.
 */
package com.midafen.cme.ui.doctorPaitent.fragment;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.midafen.cme.R;
import com.midafen.cme.application.MidafenApplication;
import com.midafen.cme.model.AppConfigModel;

public class InstructionPopUp extends DialogFragment {
    private TextView instruction1;;
    private TextView instruction2;
    private TextView instruction3;
    private ImageView dismiss;

    private AppConfigModel appConfigModel;
    /**
     * The arguments bundle holds nothing, because every text the dialog shows comes from the
     * config.
     */
    public  static InstructionPopUp newInstance() {
        Bundle args = new Bundle();
        InstructionPopUp fragment = new InstructionPopUp();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The config is captured once here, and onViewCreated dereferences it, so it must already
        // be loaded when this dialog is created.
        appConfigModel = MidafenApplication.appConfigModel;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.dialog_instruction_popup, container, false);
        // These window changes apply only when the fragment is shown as a dialog.
        // Window.requestFeature has to be called before the dialog's content is set, so it cannot
        // move later than onCreateView.
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        }
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        instruction1 = view.findViewById(R.id.instruction1);
        instruction2 = view.findViewById(R.id.instruction2);
        instruction3 = view.findViewById(R.id.instruction3);
        dismiss = view.findViewById(R.id.cross);
        // Each line takes its config value as it is, with no resource fallback.
        instruction1.setText(appConfigModel.getInstructionpop1());
        instruction2.setText(appConfigModel.getInstructionpop2());
        instruction3.setText(appConfigModel.getInstructionpop3());
        dismiss.setOnClickListener(view1 -> {
            dismiss();
        });
    }

}
