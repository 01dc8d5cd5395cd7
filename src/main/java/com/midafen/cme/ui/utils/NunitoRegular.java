package com.midafen.cme.ui.utils;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A TextView in the Nunito Regular face from assets.
 */
public class NunitoRegular extends AppCompatTextView {

    public NunitoRegular(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTypeface(AssetFonts.get(context, "nunito_regular.ttf"));
    }
}
