/*
 * A confirmation dialog for deleting one post, identified by an int id. newInstance puts the id in
 * the arguments, and onCreate reads it back into postID. onCreateView makes the dialog window
 * transparent and title-less before inflating the layout, and onViewCreated routes taps on three
 * views to onClick. The confirm view passes postID to the registered DeletePopUpListener and
 * closes the dialog; the other two only close it. The listener lives only in a field, not in the
 * arguments, so after the system re-creates the dialog it is null until set again.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.midafen.cme.R;
import com.midafen.cme.ui.utils.NunitoBoldTextView;

public class DeletePopUp extends DialogFragment implements View.OnClickListener {
    private static final String POST = "postId";
    public static final String TAG = DeletePopUp.class.getSimpleName();
    /**
     * Stays 0 when the dialog was created without newInstance.
     */
    private int postID;

    public NunitoBoldTextView allow, cancel;
    ImageView cross;

    private DeletePopUpListener deletePopUpListener;

    public void setDeletePopUpListener(DeletePopUpListener deletePopUpListener) {
        this.deletePopUpListener = deletePopUpListener;
    }

    public static DeletePopUp newInstance(int postId) {
        Bundle bundle = new Bundle();
        DeletePopUp dialog = new DeletePopUp();
        bundle.putInt(POST, postId);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            postID = getArguments().getInt(POST);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // getDialog is null when the fragment is not shown as a dialog, and requestFeature has to
        // run before the window receives content, which is why this happens before inflation.
        if (getDialog() != null && getDialog().getWindow() != null) {
            // request a window without the title
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        return inflater.inflate(R.layout.fragment_delete_pop, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        allow = view.findViewById(R.id.dialogAllow);
        cancel = view.findViewById(R.id.dialogOk);
        cross = (ImageView) view.findViewById(R.id.cross);
        allow.setOnClickListener(this);
        cancel.setOnClickListener(this);
        cross.setOnClickListener(this);
    }    

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dialogAllow:
                // A listener must be set with setDeletePopUpListener before the dialog is shown,
                // or no one is told of the choice.
                if (deletePopUpListener != null) {
                    deletePopUpListener.deletePopUpListener(postID);
                }
                dismiss();
                break;
            // The view held in cancel and the cross image close the dialog without calling the
            // listener.
            case R.id.dialogOk:
            case R.id.cross:
                dismiss();
                break;
        }
    }

    /**
     * The caller receives the same id that was given to newInstance.
     */
    public interface DeletePopUpListener {
        void deletePopUpListener(int postId);
    }
}
