/*
 * Dialog fragment that shows a poll question's full text. newInstance stores the text in the
 * argument Bundle, which the framework keeps when it recreates the fragment. onCreateView reads
 * the text back and wires the close button to dismiss.
 */
package com.midafen.cme.ui.fragment.pollQues;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.midafen.cme.R;

/**
 * Dialog with the full text of a poll question, closed with its close button.
 */
public class PollTextDialog extends DialogFragment {

    private static final String TEXT = "text";

    /**
     * Use this factory instead of setting fields: a fragment rebuilt by the system keeps its
     * arguments but loses any other state.
     */
    public static PollTextDialog newInstance(String text) {
        Bundle args = new Bundle();
        args.putString(TEXT, text);
        PollTextDialog fragment = new PollTextDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.view_more_text_view, container, false);
        ((TextView) view.findViewById(R.id.poll_ques)).setText(getArguments() != null ? getArguments().getString(TEXT) : "");
        view.findViewById(R.id.btn_close).setOnClickListener(v -> dismiss());
        return view;
    }
}
