package com.midafen.cme.ui.utils;

import android.content.Context;
import android.graphics.Typeface;

import java.util.HashMap;
import java.util.Map;

/**
 * The fonts in assets that the text views of this package use, each read once: before API 26
 * Android reads a font file from assets again for every view.
 */
final class AssetFonts {

    private static final Map<String, Typeface> FONTS = new HashMap<>();

    private AssetFonts() {
    }

    static synchronized Typeface get(Context context, String file) {
        Typeface font = FONTS.get(file);
        if (font == null) {
            font = Typeface.createFromAsset(context.getAssets(), file);
            FONTS.put(file, font);
        }
        return font;
    }
}
