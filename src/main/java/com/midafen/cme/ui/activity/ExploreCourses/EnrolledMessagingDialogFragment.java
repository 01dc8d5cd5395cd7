/*
 * Shows a dialog that cannot be cancelled, containing a title, a message and one button. The
 * message comes from the argument bundle when newInstance(String) is used. Otherwise it comes from
 * the application's API model enrolled message, falling back to a string resource when that is
 * null. The title is hidden only for a custom message. Arguments are read in onCreate, the window
 * is styled in onCreateView, and the views are filled in onViewCreated. The button dismisses the
 * dialog and then calls the listener, which must be set through the setter before it is clicked.
 */
package com.midafen.cme.ui.activity.ExploreCourses;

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
import com.midafen.cme.application.MidafenApplication;
import com.midafen.cme.ui.utils.MilkShakeTextView;
import com.midafen.cme.ui.utils.NunitoBoldTextView;

public class EnrolledMessagingDialogFragment extends DialogFragment{

    private NunitoBoldTextView message;
    private Button submit_btn;
    private MilkShakeTextView milkShakeTextView;
    public String messageToBeShown ;
    /**
     * Bundle key for the optional custom message.
     */
    private static String messageTag = "MessageTag";
    private EnrolledMessagingDialogFragmentListener enrolledMessagingDialogFragmentListener;
    /**
     * The listener lives only in this field, not in the arguments, so an instance recreated by the
     * framework has none until it is set again.
     */
    public void setEnrolledMessagingDialogFragmentListener(EnrolledMessagingDialogFragmentListener enrolledMessagingDialogFragmentListener){
        this.enrolledMessagingDialogFragmentListener = enrolledMessagingDialogFragmentListener;
    }

    /**
     * Stores an empty bundle, so getString returns null and the default-message path in
     * onViewCreated is taken.
     */
    public static EnrolledMessagingDialogFragment newInstance() {
        Bundle args = new Bundle();
        EnrolledMessagingDialogFragment fragment = new EnrolledMessagingDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public  static EnrolledMessagingDialogFragment newInstance(String message) {
        Bundle args = new Bundle();
        args.putString(messageTag, message);
        EnrolledMessagingDialogFragment fragment = new EnrolledMessagingDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public EnrolledMessagingDialogFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstance){
        super.onCreate(savedInstance);
        // Leaves messageToBeShown null when there are no arguments, which also selects the default
        // message.
        if (getArguments() != null) {
           messageToBeShown = getArguments().getString(messageTag);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstance){
        super.onCreateView(inflater, container, savedInstance);
        View rootView = inflater.inflate(R.layout.enroll_messaging_dialog, container, false);

        // getDialog is null when the fragment is embedded rather than shown as a dialog, so window
        // styling is skipped then. requestFeature must run before the dialog's content is added,
        // which this early callback allows.
        if (getDialog()!=null&&getDialog().getWindow()!=null) {
            getDialog().setCanceledOnTouchOutside(false);
            getDialog().setCancelable(false);
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


        milkShakeTextView = view.findViewById(R.id.title);
        message = view.findViewById(R.id.message);
        submit_btn = view.findViewById(R.id.submit_btn);

        // Null means no custom text, so the API-model message or the string resource is shown and
        // the title stays visible.
        if(messageToBeShown==null){
            message.setText(MidafenApplication.get(view.getContext()).getAppApiModel().getEnrolledMsg() != null ?
                    MidafenApplication.get(view.getContext()).getAppApiModel().getEnrolledMsg() :
                    getString(R.string.complete_all_quiz_to_earn_points));
        }else {
            milkShakeTextView.setVisibility(View.GONE);
            message.setText(messageToBeShown);
        }
        // Dismisses first, then notifies; the listener is called without a null check.
        submit_btn.setOnClickListener((view1)-> {
            dismiss();
            enrolledMessagingDialogFragmentListener.enrollMessagingDialogFragment();
        });
    }

     public interface EnrolledMessagingDialogFragmentListener{
        public void enrollMessagingDialogFragment();
    }
}
