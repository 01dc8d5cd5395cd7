/*
 * Bottom sheet with a close icon, a connect-later button and a connect-now button. Each one
 * dismisses the sheet and then reports the choice to the ReconnectActionListener set by the
 * caller. It takes no arguments, so newInstance only constructs the fragment.
 */
package com.midafen.cme.ui.doctorPaitent.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.card.MaterialCardView;
import com.midafen.cme.R;

public class ReconnectFragmentDialog extends BottomSheetDialogFragment {

    public static ReconnectFragmentDialog newInstance() {
        ReconnectFragmentDialog reconnectFragmentDialog = new ReconnectFragmentDialog();
        return reconnectFragmentDialog;
    }

    /**
     * Must be set before the sheet is shown: each click handler calls it without a null check, so
     * a tap with no listener set throws a NullPointerException.
     */
    private ReconnectActionListener reconnectActionListener;

    public void setReconnectActionListener(ReconnectActionListener reconnectActionListener) {
        this.reconnectActionListener = reconnectActionListener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.bottom_sheet_reconnect_dialog, container, false);
        initViews(view);
        return view;
    }

    private void initViews(View view) {

        final ImageView closeIcon = view.findViewById(R.id.ivCloseDialog);
        final MaterialCardView connectNowBtnAction = view.findViewById(R.id.connectNowBtnAction);
        final TextView dialogTitle = view.findViewById(R.id.dialogTitle);
        final TextView dialogMessage = view.findViewById(R.id.dialogMessage);
        final TextView connectLaterBtnAction = view.findViewById(R.id.connectLaterBtnAction);

        closeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // dismiss runs before the callback, so the listener is called while the sheet is
                // already closing.
                dismiss();
                reconnectActionListener.onClickCloseIcon();
            }
        });

        connectLaterBtnAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                reconnectActionListener.onConnectLater();
            }
        });
        connectNowBtnAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                reconnectActionListener.onConnectNow();
            }
        });

    }

    /**
     * Has one method per button, so the caller can tell closing the sheet apart from choosing to
     * connect later or now.
     */
    public interface ReconnectActionListener {

        void onClickCloseIcon();

        void onConnectLater();

        void onConnectNow();

    }


}
