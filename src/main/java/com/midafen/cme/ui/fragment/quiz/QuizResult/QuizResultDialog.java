/*
 * Dialog fragment with a title, a message and one button. The title and message travel in the
 * argument Bundle, while the listener is held in a plain field set through the chainable setter.
 * Because the listener is not in the arguments, a dialog the system recreates keeps its texts but
 * has no listener. A click then only dismisses the dialog.
 */
package com.midafen.cme.ui.fragment.quiz.QuizResult;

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
 * Shows a title and a message. The button dismisses, then notifies the listener if one is set.
 */
public class QuizResultDialog extends DialogFragment {

    private static final String TITLE = "title";
    private static final String MESSAGE = "message";
    /**
     * Null until setQuizResultDialogListener is called; a null listener is allowed and simply
     * skipped on click.
     */
    private QuizResultDialogListener quizResultDialogListener;

    public interface QuizResultDialogListener {
        void onQuizResultDialogClicked();
    }

    public static QuizResultDialog newInstance(String title, String message) {
        Bundle args = new Bundle();
        args.putString(TITLE, title);
        args.putString(MESSAGE, message);
        QuizResultDialog fragment = new QuizResultDialog();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Returns this so the call chains after the factory, for example newInstance(title,
     * message).setQuizResultDialogListener(listener).
     */
    public QuizResultDialog setQuizResultDialogListener(QuizResultDialogListener quizResultDialogListener) {
        this.quizResultDialogListener = quizResultDialogListener;
        return this;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_quiz_result, container, false);
        // Without arguments the layout's own title and message texts stay in place.
        if (getArguments() != null) {
            ((TextView) view.findViewById(R.id.title)).setText(getArguments().getString(TITLE));
            ((TextView) view.findViewById(R.id.message)).setText(getArguments().getString(MESSAGE));
        }
        view.findViewById(R.id.submit_btn).setOnClickListener(v -> {
            // The dialog is dismissed before the listener runs, so the listener can open another
            // screen or dialog without this one still on top.
            dismiss();
            if (quizResultDialogListener != null)
                quizResultDialogListener.onQuizResultDialogClicked();
        });
        return view;
    }
}
