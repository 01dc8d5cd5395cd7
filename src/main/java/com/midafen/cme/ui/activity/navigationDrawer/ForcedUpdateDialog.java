/*
 * Shows a dialog saying this version must be updated. newInstance picks the message and stores it
 * in the arguments: the update message from the application's loaded config, or the
 * soft_update_text string when no config has been loaded. onCreateDialog builds an AlertDialog
 * from that argument, with one button that opens the store page and closes the app.
 */
package com.midafen.cme.ui.activity.navigationDrawer;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.midafen.cme.R;
import com.midafen.cme.application.MidafenApplication;
import com.midafen.cme.model.AppConfigModel;

/**
 * Tells the user that this version can no longer be used; its only button opens the app's Play
 * Store page and closes the app.
 */
public class ForcedUpdateDialog extends DialogFragment {

    public static ForcedUpdateDialog newInstance(Context context) {
        ForcedUpdateDialog forcedUpdateDialog = new ForcedUpdateDialog();
        Bundle args = new Bundle();
        AppConfigModel appConfigModel = MidafenApplication.get(context).getAppApiModel();
        // The fallback is used only when the config object is missing. A loaded config always
        // supplies the text, even when its message is empty.
        args.putString("message", appConfigModel != null ? appConfigModel.getAppUpdateMsg() : context.getString(R.string.soft_update_text));
        forcedUpdateDialog.setArguments(args);
        return forcedUpdateDialog;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireContext())
                .setTitle("Update required")
                .setMessage(getArguments().getString("message"))
                .setPositiveButton("Update", (dialog, which) -> {
                    // The store link is built from the running package name, so it points at
                    // whichever application id this build carries.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + requireContext().getPackageName())));
                    // finishAffinity closes this activity and every activity beneath it in the
                    // task, so the user cannot go back into the old version.
                    requireActivity().finishAffinity();
                })
                .create();
    }
}
