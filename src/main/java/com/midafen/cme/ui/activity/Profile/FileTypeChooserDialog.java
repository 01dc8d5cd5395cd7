/*
 * Dialog offering a choice between image and PDF. It reports the choice to a FileTypeInterface and
 * dismisses itself on any of its three buttons. The caller sets the listener through
 * FileTypeChooserDialogListener. A boolean "showHeader" argument, read in onCreate, decides in
 * onViewCreated whether the header text is shown.
 */
package com.midafen.cme.ui.activity.Profile;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import com.midafen.cme.R;

public class FileTypeChooserDialog extends DialogFragment {

    /**
     * Held only in memory. A dialog recreated by the system has no listener until one is set
     * again, and the null checks below then just dismiss.
     */
    private FileTypeInterface fileTypeInterface;
    private boolean showHeaderLyt = false;

    public static FileTypeChooserDialog newInstance() {
        return new FileTypeChooserDialog();
    }

    public void FileTypeChooserDialogListener(FileTypeInterface fileTypeInterface) {
        this.fileTypeInterface = fileTypeInterface;
    }

    public FileTypeChooserDialog() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Without arguments, or without the key, the header stays hidden.
            showHeaderLyt = getArguments().getBoolean("showHeader",false);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_image_pdf_chooser, container, false);

        view.findViewById(R.id.image).setOnClickListener(v -> {
            if (fileTypeInterface != null)
                fileTypeInterface.onFileTypeSelected(true);
            dismiss();
        });
        view.findViewById(R.id.pdf).setOnClickListener(v -> {
            if (fileTypeInterface != null)
                fileTypeInterface.onFileTypeSelected(false);
            dismiss();
        });
        view.findViewById(R.id.cancel_btn).setOnClickListener(v -> {
            dismiss();
        });


        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (showHeaderLyt) {
            view.findViewById(R.id.headerTxtVwFileChooser).setVisibility(View.VISIBLE);
        } else {
            view.findViewById(R.id.headerTxtVwFileChooser).setVisibility(View.GONE);
        }
    }

}
