package com.midafen.cme.ui.utils;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A TextView in the Nunito Bold face from assets.
 */
public class NunitoBoldTextView extends AppCompatTextView {

    public NunitoBoldTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTypeface(AssetFonts.get(context, "nunito_bold.ttf"));
    }
}
