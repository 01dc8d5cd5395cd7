package com.midafen.cme.ui.utils;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A TextView in the Nunito ExtraBold face from assets.
 */
public class NunitoExtraBoldTextView extends AppCompatTextView {

    public NunitoExtraBoldTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTypeface(AssetFonts.get(context, "nunito_extra_bold.ttf"));
    }
}
