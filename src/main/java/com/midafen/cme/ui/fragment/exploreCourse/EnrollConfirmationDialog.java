/*
 * Shows a dialog with the course slug and an optional code field, then hands the typed code to the
 * host activity. The button reads "Skip" while the field is empty and "Proceed" once it holds
 * text. Pressing it sends the current text, which may be empty, to the activity's
 * OnCompleteListener and closes the dialog. The activity is bound as the listener when the
 * fragment attaches, so only activities implementing the interface can host it.
 */
package com.midafen.cme.ui.fragment.exploreCourse;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.midafen.cme.R;

public class EnrollConfirmationDialog extends DialogFragment {
    private String slug;
    private EditText repCodeEdt;
    private TextView courseNameTV;
    private Button proceedBtn;
    /**
     * Callback the host activity must implement; it receives the field's text, or an empty string
     * when the user skipped.
     */
    public interface OnCompleteListener {
        public void onComplete(String repCode);
    }
    private OnCompleteListener mListener;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.enroll_confirmation_dialog, container);
        repCodeEdt = rootView.findViewById(R.id.repCodeEdt);
        proceedBtn = rootView.findViewById(R.id.proceedToEnrollBtn);
        courseNameTV= rootView.findViewById(R.id.courseNameTV);
        courseNameTV.setVisibility(View.VISIBLE);
        // Both callbacks set the label, but afterTextChanged runs last, so its check on the final
        // length decides: typing "A" into an empty field gives count 0 before ("Skip"), then
        // length 1 after ("Proceed").
        repCodeEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
                if (count>0){
                    proceedBtn.setText("Proceed");
                }else {
                    proceedBtn.setText("Skip");
                }
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.toString().length()>0){
                    proceedBtn.setText("Proceed");
                }else {
                    proceedBtn.setText("Skip");
                }
            }
        });
        // Without arguments slug stays null and the course name view shows no text.
        if (getArguments()!=null){
            slug = getArguments().getString("slug");
        }
        courseNameTV.setText(slug);

        // Hands over the code before dismissing, so the listener receives it while the dialog
        // still exists.
        proceedBtn.setOnClickListener(view -> {
            setRepCode(repCodeEdt.getText().toString());
            getDialog().dismiss();
        });
        return rootView;
    }


    /**
     * The cast ties mListener to the attaching activity, and any other activity fails here with a
     * ClassCastException instead of failing later on button press.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            mListener = (OnCompleteListener)activity;
        } catch (final ClassCastException e) {
            // The activity doesn't implement the interface, throw exception
            throw new ClassCastException(activity.toString()
                    + " must implement OnCompleteListener");
        }
    }

    /**
     * Depends on onAttach having set mListener; calling it before attachment throws a
     * NullPointerException.
     */
    public void setRepCode(String repCode){
        mListener.onComplete(repCode);
    }
}
