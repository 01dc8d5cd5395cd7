/*
 * Base for the app's activities: onCreate inflates the layout from getLayout, binds views, loads
 * the app config model, injects the subclass through a Dagger component cached per activity id in
 * a static map, and only then calls attachView. The id is saved in instance state so a recreated
 * activity finds the same component, and the cache entry is dropped only on a destroy that is not
 * a configuration change. It also supplies one-at-a-time toasts, an error toast chosen by
 * connectivity and a server-backed logout that clears local data and returns to login.
 */
package com.midafen.cme.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.collection.LongSparseArray;

import butterknife.ButterKnife;

import com.muddzdev.styleabletoastlibrary.StyleableToast;
import com.midafen.cme.R;
import com.midafen.cme.application.MidafenApplication;
import com.midafen.cme.data.PreferenceManager;
import com.midafen.cme.injection.component.ActivityComponent;
import com.midafen.cme.injection.component.ConfigPersistentComponent;
import com.midafen.cme.injection.component.DaggerConfigPersistentComponent;
import com.midafen.cme.injection.module.ActivityModule;
import com.midafen.cme.model.AppConfigModel;
import com.midafen.cme.model.Logout.LogOutModel;
import com.midafen.cme.ui.activity.newLoginWithOtp.LoginActivity;
import com.midafen.cme.utils.Utils;
import com.webengage.sdk.android.WebEngage;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicLong;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class BaseActivity extends AppCompatActivity {

    private static final String KEY_ACTIVITY_ID = "KEY_ACTIVITY_ID";
    /**
     * Shared source of activity ids; it only moves forward, through getAndIncrement or
     * advanceNextIdPast.
     */
    private static final AtomicLong NEXT_ID = new AtomicLong(0);
    /**
     * Maps activity id to its ConfigPersistentComponent; static so an entry outlives an activity
     * instance that is recreated by a configuration change.
     */
    private static final LongSparseArray<ConfigPersistentComponent> componentsArray = new LongSparseArray<>();

    private static final String TAG = "BASEACTIVITY";
    private Activity mContext;
    private PreferenceManager mPref;
    public AppConfigModel appConfigModel;

    private long activityId;

    private StyleableToast toast;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Layout and binding errors are only logged, so a subclass with a bad layout still goes on
        // to injection and attachView.
        try {
            setContentView(getLayout());
            ButterKnife.bind(this);
        }catch (Exception e){
            Log.d(TAG, "onCreate: " + e.toString());
        }



        mContext = this;
        mPref = PreferenceManager.instance(this);
        appConfigModel = MidafenApplication.get(this).getAppApiModel();

        // A restored id leads to the component cached for it; a fresh id comes from the counter.
        activityId = savedInstanceState != null
                ? savedInstanceState.getLong(KEY_ACTIVITY_ID) : NEXT_ID.getAndIncrement();
        // After the process restarts the static counter begins at 0 again, so it is moved past the
        // restored id to keep a later activity from taking the same id.
        if (savedInstanceState != null) advanceNextIdPast(NEXT_ID, activityId);

        // create ActivityComponent and inject me
        ConfigPersistentComponent configPersistentComponent = componentsArray.get(activityId);
        if (configPersistentComponent == null) {
            configPersistentComponent = DaggerConfigPersistentComponent.builder()
                    .appComponent(MidafenApplication.get(this).getComponent())
                    .build();
            componentsArray.put(activityId, configPersistentComponent);
        }

        // Injection runs before attachView, so the subclass's injected fields are set when it
        // attaches its view.
        inject(configPersistentComponent.activityComponent(new ActivityModule(this)));
        attachView();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved so onCreate can find the same cached component after recreation.
        outState.putLong(KEY_ACTIVITY_ID, activityId);
    }

    @Override
    protected void onDestroy() {
        // On a configuration change the component is kept for the recreated activity; otherwise
        // its entry is removed. detachPresenter runs in both cases.
        if (!isChangingConfigurations()) {
            componentsArray.remove(activityId);
        }
        detachPresenter();
        super.onDestroy();
    }

    /** Moves a counter of ids past one restored from saved state, so no new id repeats it. */
    static void advanceNextIdPast(AtomicLong nextId, long restoredId) {
        // Example: counter 3, restored 5, so compareAndSet stores 6; counter 7, restored 5, so it
        // returns with no change. If another thread changes the counter between get and
        // compareAndSet, the loop rereads it and tries again.
        long current;
        do {
            current = nextId.get();
            if (current > restoredId) return;
        } while (!nextId.compareAndSet(current, restoredId + 1));
    }

    @Override
    protected void onResume() {
        super.onResume();
        mContext = this;

    }

    @Override
    protected void onPause() {
        super.onPause();

    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
    }

    protected abstract int getLayout();

    protected abstract void inject(ActivityComponent activityComponent);

    protected abstract void attachView();

    protected abstract void detachPresenter();

    /**
     * Empty by default; subclasses override this and hideProgress to drive their own loading UI.
     */
    public void showProgress() {
    }

    public void hideProgress() {
    }

    /**
     * Cancels the previous toast held by this activity before showing the next, so rapid calls
     * replace one another rather than queue; the other toast methods do the same with their own
     * styles and durations.
     */
    public void showToast(String message) {
        if (toast != null) {
            toast.cancel();
        }
        toast = StyleableToast.makeText(this, message, Toast.LENGTH_SHORT, R.style.ToastStyle);
        toast.show();
    }

    public void showToastGrey(String message) {
        if (toast != null) {
            toast.cancel();
        }
        toast = StyleableToast.makeText(this, message, Toast.LENGTH_LONG, R.style.ToastStyleGreyBottom);
        toast.show();
    }

    public void showToastMessageBottom(String message) {
        if (toast != null) {
            toast.cancel();
        }
        toast = StyleableToast.makeText(this, message, Toast.LENGTH_SHORT, R.style.ToastStyleBottom);
        toast.show();
    }

    public void showToast(int message) {
        if (toast != null) {
            toast.cancel();
        }
        toast = StyleableToast.makeText(this, getString(message), Toast.LENGTH_SHORT, R.style.ToastStyle);
        toast.show();
    }


    /**
     * Generic error text when online, check-internet text when offline.
     */
    public void showErrorToast() {
        if (Utils.checkInternetConnection(this)) {
            showToast(R.string.some_error);
        } else {
            showToast(R.string.check_internet);
        }
    }

    /**
     * Without connectivity only a toast is shown and no request is made.
     */
    public void logOut() {
        if (Utils.checkInternetConnection(this)) {
            final ProgressDialog progressDialog = new ProgressDialog(this);
            progressDialog.setMessage("Please wait...");
            progressDialog.show();
            Call<LogOutModel> call = Utils.initializeRetro().logoutUserV2(mPref.getAccessToken(), "application/json; charset=utf-8");
            call.enqueue(new Callback<LogOutModel>() {
                @Override
                public void onResponse(Call<LogOutModel> call, Response<LogOutModel> response) {
                    // The callback can arrive after the activity has closed, so the dialog and
                    // toasts are touched only while it is still alive.
                    if (!isFinishing() && !isDestroyed()) {
                        progressDialog.dismiss();
                        // A 401 also logs out locally, as the server has rejected the token; any
                        // other status keeps the user signed in and shows an error.
                        if (response.code() == 200 || response.code() == 401) {
                            forceLogoutInCaseOfError();
                        } else {
                            showErrorToast();
                        }
                    }
                }

                @Override
                public void onFailure(Call<LogOutModel> call, Throwable t) {
                    if (!isFinishing() && !isDestroyed()) {
                        progressDialog.dismiss();
                        showErrorToast();
                    }
                }
            });
        } else {
            showToast(R.string.check_internet);
        }
    }

    /**
     * Analytics attributes are read before ClearSharedPreferences wipes the user id and mobile
     * number they come from.
     */
    private void forceLogoutInCaseOfError() {
        try {
            HashMap<String, Object> attribute = new HashMap<>();
            attribute.put("USER_ID", mPref.getUserId());
            attribute.put("MOBILE_NUMBER", mPref.getMobileNumber());
            Utils.webEngageAnalytics(MidafenApplication.weAnalytics, "CORE_LOGOUT", attribute);
            WebEngage.get().user().logout();
            mPref.ClearSharedPreferences();
            Intent intent = new Intent(this, LoginActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                    Intent.FLAG_ACTIVITY_CLEAR_TASK);
            // setFlags replaces the flags added just above, so the intent carries only
            // FLAG_ACTIVITY_NEW_TASK; finishAffinity then closes this activity and those below it
            // with the same affinity. Any exception in this block skips the remaining steps with
            // no message.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            finishAffinity();
        } catch (Exception ex) {
        }
    }

    public void finishActivity() {
        finish();
    }
}
