/*
 * Shows a bottom sheet inflated from the payment link layout, whose only wired control is a close
 * icon that dismisses the sheet. Callers create it through newInstance, which takes no arguments,
 * and show it themselves.
 */
package com.midafen.cme.ui.fragment.appointment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.midafen.cme.R;

public class PaymentLinkFragment extends BottomSheetDialogFragment {
    public static PaymentLinkFragment newInstance() {
        return new PaymentLinkFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the dialog fragment adds the returned view to its own
        // window.
        View view = inflater.inflate(R.layout.payment_link_dialog, container, false);
        initViews(view);
        return view;
    }

    private void initViews(View view) {
        // The layout must contain CloseDialog; otherwise findViewById returns null and
        // setOnClickListener throws.
        ImageView close = view.findViewById(R.id.CloseDialog);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }
}
