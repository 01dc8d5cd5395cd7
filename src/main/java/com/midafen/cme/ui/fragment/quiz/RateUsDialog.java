/*
 * Plain Dialog that builds the rate prompt from its layout on create, with no title bar. Both
 * buttons dismiss the dialog, and only rate_now goes on to open the store page for this app's own
 * package name.
 */
package com.midafen.cme.ui.fragment.quiz;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Window;

import com.midafen.cme.R;

/**
 * Asks the user to rate the app. "Rate now" opens the app's Play Store page.
 */
public class RateUsDialog extends Dialog {

    private Activity activity;

    public RateUsDialog(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must come before setContentView, or the framework throws once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_rate_us);
        findViewById(R.id.rate_now).setOnClickListener(v -> {
            dismiss();
            // The store page is opened from the activity passed to the constructor, using an https
            // link built from the package name, so any app that handles web links can open it.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getPackageName())));
        });
        findViewById(R.id.later).setOnClickListener(v -> dismiss());
    }
}
