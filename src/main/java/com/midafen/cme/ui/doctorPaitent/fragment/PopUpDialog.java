/*
 * Shows a dialog with a white heading and message over a drawable background, closed with its
 * cross icon. newInstance stores the text and title in the arguments, and onCreate reads them
 * back. onViewCreated binds the views, and onResume fills them. Once laid out, the scroll area
 * shrinks to wrap a short message.
 */
package com.midafen.cme.ui.doctorPaitent.fragment;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.midafen.cme.R;
import com.midafen.cme.ui.utils.NunitoBoldTextView;
import com.midafen.cme.ui.utils.NunitoRegular;
import com.midafen.cme.ui.utils.NunitoSemiBoldTextView;

public class PopUpDialog extends DialogFragment {

    private String text;
    private String title;

    private static final String TAG = "PopUpDialog";
    private static final String TEXTTAG = "text";
    private static final String TITLETAG = "title";


    private LinearLayout backGround;
    private NunitoBoldTextView dialogOk;
    private NunitoRegular dialogMessage;
    private ImageView dialogImage;
    private ImageView crossImage;
    private NunitoSemiBoldTextView headingTextView;

    ScrollView messageScrollView;


    /**
     * The empty constructor lets the framework recreate the dialog; its data comes only through
     * the arguments set in newInstance.
     */
    public PopUpDialog() {
    }

    public static PopUpDialog newInstance(String text, String title) {

        Bundle args = new Bundle();
        args.putString(TEXTTAG, text);
        args.putString(TITLETAG, title);
        PopUpDialog fragment = new PopUpDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            text = getArguments().getString(TEXTTAG);
            title = getArguments().getString(TITLETAG);
        }
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_text_dialog_popup, container, false);
        // The window is set up here, before content is attached, since a window feature must be
        // requested before that.
        if (getDialog() != null && getDialog().getWindow() != null) {
            // A transparent window background leaves only the layout's own background visible.
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            getDialog().setCancelable(false);
            getDialog().setCanceledOnTouchOutside(false);
        }
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        backGround = view.findViewById(R.id.backGround);

        messageScrollView = view.findViewById(R.id.messageScrollView);

        headingTextView = view.findViewById(R.id.headingMessage);
        dialogMessage = view.findViewById(R.id.dialogMessage);
        crossImage = view.findViewById(R.id.cross);
        crossImage.setOnClickListener(v -> dismiss());
    }

    /**
     * Texts and colours are applied on every resume, not once; a null title hides the heading and
     * a null text shows a placeholder.
     */
    @Override
    public void onResume() {
        super.onResume();
        backGround.setBackground(getResources().getDrawable(R.drawable.item_background));
        headingTextView.setText(title != null ? title : "");
        dialogMessage.setText(text != null ? text : "Preview Not Available");

        dialogMessage.setTextColor(getResources().getColor(R.color.white));
        headingTextView.setTextColor(getResources().getColor(R.color.white));
        if (title != null) {
            headingTextView.setVisibility(View.VISIBLE);
        } else {
            headingTextView.setVisibility(View.GONE);
        }
        // Posted so the measurement runs after the scroll view has been laid out and has a real
        // height.
        dialogMessage.post(new Runnable() {
            @Override
            public void run() {
                // Measuring with UNSPECIFIED gives the message's full height regardless of the
                // scroll view's bounds.
                dialogMessage.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
                int dialogHeightInDp = pxToDp(dialogMessage.getMeasuredHeight());
                int scrollViewHeightInDp = pxToDp(messageScrollView.getMeasuredHeight());
                // Both heights are compared in dp; a message at least as tall as the scroll area
                // keeps the fixed height and scrolls.
                if (dialogHeightInDp < scrollViewHeightInDp) {
                    // Shrink the scroll view to its content when the message is short
                    messageScrollView.setLayoutParams(new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT
                    ));
                }
            }
        });


    }

    /**
     * Uses the horizontal dpi: on a 320 xdpi screen the factor is 2, so 300 px gives 150 dp,
     * rounded to the nearest whole dp.
     */
    private int pxToDp(int px) {
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        int dp = Math.round(px / (displayMetrics.xdpi / 160f));
        return dp;
    }

    private int dpToPx(int dp) {
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        int px = Math.round(dp * (displayMetrics.xdpi / 160f));
        return px;
    }
}
