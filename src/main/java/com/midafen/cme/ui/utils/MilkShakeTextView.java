package com.midafen.cme.ui.utils;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A TextView in the MilkShake display face from assets, used for dialog headings.
 */
public class MilkShakeTextView extends AppCompatTextView {

    public MilkShakeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTypeface(AssetFonts.get(context, "milkshake.ttf"));
    }
}
