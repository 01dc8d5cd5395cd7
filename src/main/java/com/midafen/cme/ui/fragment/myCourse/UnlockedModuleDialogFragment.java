/*
 * Shows a dialog with one message and a confirm button, which the user can close only with that
 * button. The message comes from the fragment arguments: with none, a default sentence is shown
 * under the layout's title; with one, the title is hidden and the given text is shown instead.
 * Pressing the button dismisses the dialog and then calls the optional listener. The listener is
 * set with the setter after the fragment is built, so the caller must set it before showing the
 * dialog.
 */
package com.midafen.cme.ui.fragment.myCourse;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.midafen.cme.R;
import com.midafen.cme.ui.utils.MilkShakeTextView;
import com.midafen.cme.ui.utils.NunitoBoldTextView;

public class UnlockedModuleDialogFragment extends DialogFragment {

    /**
     * Bundle key shared by newInstance(String), which writes the message, and onCreate, which
     * reads it back.
     */
    private static String messageTag="MessageTag";
    private NunitoBoldTextView message;
    private MilkShakeTextView milkShakeTextView;
    /**
     * Stays null when the no-argument newInstance is used, because getString finds no entry under
     * the key; onViewCreated treats null as "use the default text".
     */
    public String messageToBeShown;
    /**
     * Held only in this field and not in the arguments, so it has to be set again on every new
     * instance.
     */
    private EnrolledMessagingDialogFragmentListener enrolledMessagingDialogFragmentListener;

    public void setEnrolledMessagingDialogFragmentListener(EnrolledMessagingDialogFragmentListener enrolledMessagingDialogFragmentListener) {
        this.enrolledMessagingDialogFragmentListener = enrolledMessagingDialogFragmentListener;
    }

    public interface EnrolledMessagingDialogFragmentListener{
        void enrollMessagingDialogFragment();
    }

    /**
     * Passes an empty Bundle, so onCreate reads a null message and the default text is shown.
     */
    public static UnlockedModuleDialogFragment newInstance() {
        Bundle args = new Bundle();
        UnlockedModuleDialogFragment fragment = new UnlockedModuleDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static UnlockedModuleDialogFragment newInstance(String messageToBeShown) {
        Bundle args = new Bundle();
        args.putString(messageTag,messageToBeShown);
        UnlockedModuleDialogFragment fragment = new UnlockedModuleDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private Button submit_btn;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null only if the fragment was built with the constructor instead of
        // newInstance; the message then stays null.
        if (getArguments() != null){
            messageToBeShown =
                    getArguments().getString(messageTag);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.module_unlocked_dialog, container, false);
        // getDialog() is null when the fragment is shown as a plain view and not as a dialog; the
        // layout is then returned without window setup.
        if (getDialog() != null && getDialog().getWindow() != null) {
            // Turning off both outside touches and the back key leaves the button as the only way
            // to close the dialog, so the listener is the only exit path.
            getDialog().setCanceledOnTouchOutside(false);
            getDialog().setCancelable(false);
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Removes the title bar so only the inflated layout shows; requestFeature must run
            // before the window gets its content.
            getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        return view;
    }
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        milkShakeTextView = view.findViewById(R.id.title);
        message = view.findViewById(R.id.message);
        submit_btn = view.findViewById(R.id.submit_btn);
        if (messageToBeShown == null) {
            message.setText("Complete all the modules and quiz to earn the certificate and credit point.");
        }else{
            milkShakeTextView.setVisibility(View.GONE);
            message.setText(messageToBeShown);
        }
        // Dismisses first, then notifies; the listener fires only from this button and only if one
        // was set.
        submit_btn.setOnClickListener(v -> {
            dismiss();
            if(enrolledMessagingDialogFragmentListener != null)
                enrolledMessagingDialogFragmentListener.enrollMessagingDialogFragment();
        });
    }
}
