/*
 * Splash screen that prepares start-up and then, after a delay, opens the walkthrough, dashboard
 * or login screen. SplashPresenter.attachView calls setUp, which does several things in order:
 * hides the system bars, sends the stored FCM token, reads a "url" extra and any dynamic link, and
 * prepares the launch Runnable. onResume posts that Runnable after 3 seconds and onPause removes
 * it, so leaving the screen cancels the launch and returning restarts the full delay.
 * checkPermission and onActivityResult handle the overlay permission; once it is granted, they
 * prepare the launch as well.
 */
package com.midafen.cme.ui.activity.splash;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.midafen.cme.base.BaseActivity;
import com.midafen.cme.constants.ConstantKeys;
import com.midafen.cme.constants.NetworkConstants;
import com.midafen.cme.data.PreferenceManager;
import com.midafen.cme.injection.component.ActivityComponent;
import com.midafen.cme.model.Login.DeviceToken;
import com.midafen.cme.services.ApiService;
import com.midafen.cme.ui.activity.dashboard.DashBoardActivity;
import com.midafen.cme.ui.activity.newLoginWithOtp.LoginActivity;
import com.midafen.cme.ui.activity.walkThrough.WalkThroughActivity;
import com.midafen.cme.utils.Utils;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class SplashActivity extends BaseActivity implements SplashView {
    private static final String TAG = "Splash Activity";
    @Inject
    SplashPresenter presenter;

    private Runnable mRunnable;
    private Handler mHandler;
    @Inject
    PreferenceManager mPref;
    /**
     * Used to match the result from the overlay settings screen in onActivityResult.
     */
    public static int ACTION_MANAGE_OVERLAY_PERMISSION_REQUEST_CODE = 5469;

    @Override
    protected int getLayout() {
        return 0;
    }

    @Override
    protected void inject(ActivityComponent activityComponent) {
        activityComponent.inject(this);
    }

    @Override
    protected void attachView() {
        presenter.attachView(this);
    }

    @Override
    protected void detachPresenter() {
        presenter.detachView();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Nothing is posted until startApp has created mRunnable and mHandler. After that, every
        // resume schedules one launch 3 seconds later.
        if (mRunnable != null) {
            mHandler.postDelayed(mRunnable, 3000);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mRunnable != null) {
            mHandler.removeCallbacks(mRunnable);
        }
    }

    @Override
    public void setUp() {
        hideSystemUI();
        sendFCMTokenToServer();
        notificationIntent();
        getDeepLink(getIntent());
        startApp();
    }


    /**
     * Only does something on API 23 and above. If overlays are not allowed, it shows a dialog that
     * cannot be cancelled, and its only button opens the system overlay settings for this package.
     * If they are allowed, it prepares the launch.
     */
    public void checkPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!Settings.canDrawOverlays(this)) {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("Permission Needed");
                builder.setMessage("OC Doctor require this permission to show priority notifications to you.");
                builder.setCancelable(false);
                builder.setPositiveButton("Grant Permission", (dialog, which) -> {
                    Intent myIntent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getPackageName()));
                    startActivityForResult(myIntent, ACTION_MANAGE_OVERLAY_PERMISSION_REQUEST_CODE);
                    dialog.dismiss();
                });
                builder.create().show();
            } else
                startApp();
        }
    }

    private void sendFCMTokenToServer() {
        try {
            // Skips the call when no token is stored or the token is empty.
            if (mPref.getFCMToken() != null && !TextUtils.isEmpty(mPref.getFCMToken())) {
                OkHttpClient.Builder httpClient = new OkHttpClient.Builder();

                // Builds its own Retrofit client with 120-second connect, read and write timeouts,
                // instead of using the injected presenter's service.
                Retrofit retrofit = new Retrofit.Builder()
                        .baseUrl(NetworkConstants.MIDAFEN_BASEURL)
                        .client(httpClient.connectTimeout(120, TimeUnit.SECONDS).readTimeout(120, TimeUnit.SECONDS).writeTimeout(120, TimeUnit.SECONDS).build())
                        .addConverterFactory(GsonConverterFactory.create())
                        .build();
                ApiService retrofitWrapperService = retrofit.create(ApiService.class);
                // The response and any failure are ignored, and the surrounding catch swallows any
                // exception, so the splash flow goes on whatever happens to this call.
                retrofitWrapperService.updateDeviceToken(PreferenceManager.instance(this).getAccessToken(), "application/json; charset=utf-8", new DeviceToken(mPref.getFCMToken() != null ? mPref.getFCMToken() : "")).enqueue(new Callback<Void>() {
                    @Override
                    public void onResponse(Call<Void> call, Response<Void> response) {
                    }

                    @Override
                    public void onFailure(Call<Void> call, Throwable t) {
                    }
                });
            }
        } catch (Exception e) {
        }
    }

    private void notificationIntent() {
        // Only intents that carry a "url" extra are passed to Utils.getDeepLinkData.
        if (getIntent().getExtras() != null && getIntent().hasExtra("url"))
            Utils.getDeepLinkData(getIntent().getExtras().getString("url"), mPref);
    }

    private void getDeepLink(Intent intent) {
        // Resolves the dynamic link asynchronously, so it may finish after the launch Runnable has
        // been prepared. The success listener is registered against this activity, so it is
        // dropped when the activity stops.
        FirebaseDynamicLinks.getInstance()
                .getDynamicLink(intent)
                .addOnSuccessListener(this, pendingDynamicLinkData -> {
                    if (pendingDynamicLinkData != null) {
                        Utils.getDeepLinkData(pendingDynamicLinkData.getLink() + "", mPref);
                    }
                })
                .addOnFailureListener(e -> {
                });

    }

    /**
     * Only prepares the Runnable and Handler; the actual post happens in onResume.
     */
    private void startApp() {
        /*Created Runnable and delay to launch second activity*/
        mRunnable = () -> gotoActivity();
        mHandler = new Handler();
    }

    /**
     * The checks run in order: first-run users go to the walkthrough, logged-in users go to the
     * dashboard, and everyone else goes to login. Only the dashboard path increments both launch
     * counters, for example from 4 to 5.
     */
    private void gotoActivity() {
        /*Calls for the activity based on user's preference*/
        Intent mIntent;
        if (mPref.isFirstTime()) {
            mIntent = new Intent(SplashActivity.this, WalkThroughActivity.class);
        } else if (mPref.getIsLoggedIn()) {
            mPref.setLaunchCount(mPref.getLaunchCount() + 1);
            mPref.setUploadCertLaunchCount(mPref.getUploadCertLaunchCount() + 1);
            mIntent = new Intent(SplashActivity.this, DashBoardActivity.class);
            mIntent.putExtra("home_new_intent_data", ConstantKeys.homeNewIntent.HOME_FRAGMENT);
        } else {
            mIntent = new Intent(SplashActivity.this, LoginActivity.class);
        }

        startActivity(mIntent);
        finishActivity();
    }

    /*Hides the status and navigation bars*/
    private void hideSystemUI() {
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


        // onActivityResult runs just before onResume. So when startApp is called here, the
        // following onResume finds mRunnable and schedules the launch. If overlays are still
        // denied, the dialog is shown again.
        if (requestCode == ACTION_MANAGE_OVERLAY_PERMISSION_REQUEST_CODE) {
            if (!Settings.canDrawOverlays(this)) {
                checkPermission();
            } else {
                startApp();
            }
        }
    }
}
