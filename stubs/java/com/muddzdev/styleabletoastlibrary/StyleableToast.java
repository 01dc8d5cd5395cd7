// Stand-in for the StyleableToast library (not served here): a plain android.widget.Toast; given a
// style, its text view takes its look (text colour, background, padding) from that style.
package com.muddzdev.styleabletoastlibrary;

import android.content.Context;
import android.widget.TextView;
import android.widget.Toast;

public class StyleableToast {

    private final Toast toast;

    private StyleableToast(Toast toast) {
        this.toast = toast;
    }

    public static StyleableToast makeText(Context context, String text, int style) {
        return makeText(context, text, Toast.LENGTH_SHORT, style);
    }

    public static StyleableToast makeText(Context context, String text, int length, int style) {
        TextView textView = new TextView(context, null, 0, style);
        textView.setText(text);
        Toast toast = new Toast(context);
        toast.setDuration(length);
        toast.setView(textView);
        return new StyleableToast(toast);
    }

    public void show() {
        toast.show();
    }

    public void cancel() {
        toast.cancel();
    }
}
