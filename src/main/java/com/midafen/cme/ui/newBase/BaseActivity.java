/*
 * Gives the newer screens shared setup and helpers: onCreate reads the preference manager and app
 * config, then hands a freshly built activity component to the subclass's inject. All toast
 * helpers share one toast field. logOut needs mPref, so it works only after onCreate has run.
 */
package com.midafen.cme.ui.newBase;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.muddzdev.styleabletoastlibrary.StyleableToast;
import com.midafen.cme.R;
import com.midafen.cme.application.MidafenApplication;
import com.midafen.cme.data.PreferenceManager;
import com.midafen.cme.injection.component.ActivityComponent;
import com.midafen.cme.injection.component.DaggerConfigPersistentComponent;
import com.midafen.cme.injection.module.ActivityModule;
import com.midafen.cme.model.AppConfigModel;
import com.midafen.cme.ui.activity.newLoginWithOtp.LoginActivity;
import com.midafen.cme.utils.Utils;

/**
 * Base for the newer screens, which set their own content view. onCreate only injects, so
 * injected members exist once super.onCreate returns.
 */
public abstract class BaseActivity extends AppCompatActivity {

    private PreferenceManager mPref;
    public AppConfigModel appConfigModel;

    private StyleableToast toast;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPref = PreferenceManager.instance(this);
        appConfigModel = MidafenApplication.get(this).getAppApiModel();

        // A new component is built on every onCreate, including recreation, and subclasses receive
        // their members only through inject.
        inject(DaggerConfigPersistentComponent.builder()
                .appComponent(MidafenApplication.get(this).getComponent())
                .build()
                .activityComponent(new ActivityModule(this)));
    }

    protected abstract void inject(ActivityComponent activityComponent);

    public void showProgress() {
    }

    public void hideProgress() {
    }

    public void showToast(String message) {
        // Cancelling the toast still showing keeps quick messages from queueing behind each other.
        if (toast != null) {
            toast.cancel();
        }
        toast = StyleableToast.makeText(this, message, Toast.LENGTH_SHORT, R.style.ToastStyle);
        toast.show();
    }

    public void showToast(int message) {
        showToast(getString(message));
    }

    public void showToastMessageBottom(String message) {
        if (toast != null) {
            toast.cancel();
        }
        // Shares the toast field with showToast, so either kind cancels the other.
        toast = StyleableToast.makeText(this, message, Toast.LENGTH_SHORT, R.style.ToastStyleBottom);
        toast.show();
    }

    public void showErrorToast() {
        // With a connection the failure reads as a general error; without one the user is asked to
        // check it.
        if (Utils.checkInternetConnection(this)) {
            showToast(R.string.some_error);
        } else {
            showToast(R.string.check_internet);
        }
    }

    /**
     * The session is no longer valid: clears preferences and returns to login.
     */
    public void logOut() {
        mPref.ClearSharedPreferences();
        Intent intent = new Intent(this, LoginActivity.class);
        // Clearing the task drops every activity in it, so Back cannot return to a signed-in
        // screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finishAffinity();
    }
}
