package com.midafen.cme.ui.utils;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A TextView in the Nunito SemiBold face from assets.
 */
public class NunitoSemiBoldTextView extends AppCompatTextView {

    public NunitoSemiBoldTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTypeface(AssetFonts.get(context, "nunito_semi_bold.ttf"));
    }
}
