/*
 * Sets up app-wide state when the process starts and then watches activity lifecycles. onCreate
 * loads stored config JSON into static models, starts Firebase and a remote config fetch that
 * rewrites those preferences and reloads the models, then sets up WebEngage push callbacks and
 * analytics, Flurry, the FCM token upload and a ChatManager. It registers itself for lifecycle
 * events last. The lifecycle callbacks count started activities to detect foreground and
 * background switches for session tracking, and remember the resumed activity. Static fields let
 * other code reach the config models and analytics without a Context.
 */
package com.midafen.cme.application;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.StrictMode;
import android.util.Log;

import com.flurry.android.FlurryAgent;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.FirebaseApp;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.google.gson.Gson;
import com.midafen.cme.constants.NetworkConstants;
import com.midafen.cme.data.PreferenceManager;
import com.midafen.cme.injection.component.AppComponent;
import com.midafen.cme.injection.component.DaggerAppComponent;
import com.midafen.cme.injection.module.AppModule;
import com.midafen.cme.model.AppConfigModel;
import com.midafen.cme.model.FlavourConfigModel;
import com.midafen.cme.model.Login.DeviceToken;
import com.midafen.cme.services.ApiService;
import com.midafen.cme.services.ProductSessionService;
import com.midafen.cme.ui.realTimeMessaging.rtmManager.ChatManager;
import com.midafen.cme.utils.Utils;
import com.webengage.sdk.android.Analytics;
import com.webengage.sdk.android.WebEngage;
import com.webengage.sdk.android.WebEngageActivityLifeCycleCallbacks;
import com.webengage.sdk.android.WebEngageConfig;
import com.webengage.sdk.android.actions.render.PushNotificationData;
import com.webengage.sdk.android.callbacks.PushNotificationCallbacks;
import com.webengage.sdk.android.utils.WebEngageConstant;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class MidafenApplication extends Application implements Application.ActivityLifecycleCallbacks {

    /**
     * Set to the running application in onCreate; getInstance constructs an object itself only if
     * it is called while this is still null.
     */
    public static MidafenApplication instance;
    private ChatManager mChatManager;

    private Activity currentActivity = null;
    private PreferenceManager preferenceManager;
    /**
     * Number of activities started but not yet stopped; onActivityStarted raises it and
     * onActivityStopped lowers it.
     */
    private int activityReferences = 0;
    /**
     * Set by each onActivityStopped from that activity's isChangingConfigurations and read on the
     * next start, so the stop and restart of a rotation do not count as leaving and re-entering
     * the foreground.
     */
    private boolean isActivityChangingConfigurations = false;
    public static boolean isReCreate = false;
    public static boolean isShow = false;

    public static boolean showPopUp = false;
    public static int NumberOfQuestionAnswer;


    /**
     * Parsed from the JSON stored in preferences; replaced whenever setAppApiModel runs, including
     * after each remote config fetch completes.
     */
    public static AppConfigModel appConfigModel;

    public static FlavourConfigModel flavourConfigModel;

    /**
     * Set in onCreate after initWebEngage has run; used by the rating push callback here and by
     * the logout event in BaseActivity.
     */
    public static Analytics weAnalytics;

    public static MidafenApplication getInstance() {
        if (instance==null) {
            instance= new MidafenApplication();
        }
        return instance;
    }

    private AppComponent appComponent;

    /**
     * Casts the application context, so it throws ClassCastException if that context is not a
     * MidafenApplication.
     */
    public static MidafenApplication get(Context context) {
        return (MidafenApplication) context.getApplicationContext();
    }


    /**
     * Builds the Dagger AppComponent on the first call and returns the same object afterwards;
     * BaseActivity and BaseFragment use it as the parent of their per-screen components.
     */
    public AppComponent getComponent() {
        if (appComponent == null) {
            appComponent = DaggerAppComponent.builder()
                    .appModule(new AppModule(this))
                    .build();
        }
        return appComponent;
    }

    @Override
    public Context getApplicationContext() {

        return super.getApplicationContext();
    }

    @Override
    public void onCreate() {

        super.onCreate();
        // Assigned first, so getInstance returns this object instead of constructing another
        // during the rest of startup.
        instance=this;

        preferenceManager = PreferenceManager.instance(getApplicationContext());

        // Reads whatever config JSON was saved earlier, so the models reflect the last stored
        // config until the fetchFirebaseData callback reloads them.
        appConfigModel = new Gson().fromJson(PreferenceManager.instance(this).getAppConfig(), AppConfigModel.class);
        flavourConfigModel = new Gson().fromJson(PreferenceManager.instance(this).getFlavourConfig(), FlavourConfigModel.class);

        // Runs before fetchFirebaseData and initFCMToken, which both use Firebase services.
        FirebaseApp.initializeApp(getApplicationContext());
        this.fetchFirebaseData();
        initWebEngage();

        // Installs a VM policy with no detections enabled, replacing any earlier one.
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());

        new FlurryAgent.Builder()
                .withLogEnabled(true)
                .build(this, "FLURRY_API_KEY");

        weAnalytics = WebEngage.get().analytics();

        initFCMToken();

        // Errors here are printed and startup continues; if the constructor throws, getChatManager
        // returns null, and if init throws it returns an object that did not finish init.
        try {
            mChatManager = new ChatManager(this);
            mChatManager.init();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Registered after the other setup, so activity events before this point are not counted;
        // WebEngage's own lifecycle callbacks were registered earlier in initWebEngage.
        registerActivityLifecycleCallbacks(this);
    }

    /**
     * Asynchronously gets the Firebase instance id token; once it arrives it is handed to
     * WebEngage, saved in preferences and uploaded to the backend.
     */
    private void initFCMToken() {
        FirebaseInstanceId.getInstance().getInstanceId().addOnSuccessListener(new OnSuccessListener<InstanceIdResult>() {
            @Override
            public void onSuccess(InstanceIdResult instanceIdResult) {
                String mToken = instanceIdResult.getToken();
                WebEngage.get().setRegistrationID(mToken);
                PreferenceManager mPref = PreferenceManager.instance(getApplicationContext());
                mPref.setFCMToken(mToken);

                OkHttpClient.Builder builder = new OkHttpClient.Builder();

                // A separate client built just for this call, with 120-second connect, read and
                // write timeouts, pointed at NetworkConstants.MIDAFEN_BASEURL and using Gson for
                // bodies.
                Retrofit retro = new Retrofit.Builder()
                        .baseUrl(NetworkConstants.MIDAFEN_BASEURL)
                        .client(builder.connectTimeout(120, TimeUnit.SECONDS)
                                .readTimeout(120, TimeUnit.SECONDS)
                                .writeTimeout(120, TimeUnit.SECONDS)
                                .build())
                        .addConverterFactory(GsonConverterFactory.create())
                        .build();
                ApiService service = retro.create(ApiService.class);
                Call<Void> call = service.updateDeviceToken(mPref.getAccessToken(), "application/json; charset=utf-8",
                        new DeviceToken(mToken));
                call.enqueue(new Callback<Void>() {
                    @Override
                    public void onResponse(Call<Void> call, Response<Void> response) {
                        Log.d("tt", "onsuccess");
                    }

                    @Override
                    public void onFailure(Call<Void> call, Throwable t) {

                    }
                });
            }
        });
    }

    /**
     * Fetches remote config, copies it into preferences through Utils.updatePreferences, then
     * rebuilds the static config models from those preferences.
     */
    private void fetchFirebaseData() {
        final FirebaseRemoteConfig mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();

        // Because developer mode is set off here, the ternary in the fetch below always picks 3600
        // seconds rather than 0.
        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                .setDeveloperModeEnabled(false)
                .build();
        mFirebaseRemoteConfig.setConfigSettings(configSettings);

        // cached values are reused for up to an hour unless developer mode is on
        mFirebaseRemoteConfig.fetch(
                mFirebaseRemoteConfig.getInfo().getConfigSettings().isDeveloperModeEnabled()
                        ? 0L
                        : 3600L)
                .addOnCompleteListener(task -> {
                    // Fetched values are activated only on success; after a failure the previously
                    // active values stay in effect.
                    if (task.isSuccessful()) {
                        mFirebaseRemoteConfig.activateFetched();
                    }

                    // Runs after success and failure alike, so preferences and models are
                    // refreshed from whatever values are active at that moment.
                    Utils.updatePreferences(PreferenceManager.instance(this),mFirebaseRemoteConfig);
                    setAppApiModel();

                });
    }

    public void setAppApiModel(){
        MidafenApplication.appConfigModel = new Gson().fromJson(PreferenceManager.instance(this).getAppConfig(), AppConfigModel.class);
        MidafenApplication.flavourConfigModel = new Gson().fromJson(PreferenceManager.instance(this).getFlavourConfig(), FlavourConfigModel.class);
    }

    public AppConfigModel getAppApiModel() {
        // Parses only when the static field is null; otherwise returns the model set by onCreate
        // or setAppApiModel.
        if (appConfigModel == null ) appConfigModel = new Gson().fromJson(PreferenceManager.instance(this).getAppConfig(), AppConfigModel.class);
        return appConfigModel;
    }

    /**
     * Registers WebEngage's lifecycle callbacks with the given key and debug mode, then a push
     * callback whose handlers log each event.
     */
    public void initWebEngage(){
        WebEngageConfig webEngageConfig = new WebEngageConfig.Builder()
                .setWebEngageKey("WEBENGAGE_LICENSE_CODE")
                .setDebugMode(true)
                .build();
        registerActivityLifecycleCallbacks(new WebEngageActivityLifeCycleCallbacks(this, webEngageConfig));

        WebEngage.registerPushNotificationCallback(new PushNotificationCallbacks() {
            @Override
            public PushNotificationData onPushNotificationReceived(Context context, PushNotificationData pushNotificationData) {
                Log.d("onPushNotifReceived", pushNotificationData.getAppName());
                return null;
            }

            @Override
            public void onPushNotificationShown(Context context, PushNotificationData pushNotificationData) {
                Log.d("onPushNotifShown", pushNotificationData.getAppName());
            }

            @Override
            public boolean onPushNotificationClicked(Context context, PushNotificationData pushNotificationData) {
                Log.d("onPushNotificationShown", pushNotificationData.getAppName());
                return false;
            }

            @Override
            public void onPushNotificationDismissed(Context context, PushNotificationData pushNotificationData) {
                Log.d("onPushNotifDismissed", pushNotificationData.getAppName());
            }

            @Override
            public boolean onPushNotificationActionClicked(Context context, PushNotificationData pushNotificationData, String s) {
                Log.d("onPushNotifDismissed", pushNotificationData.getAppName());
                // Only rating-style pushes send an event: PUSH_RATING carries the chosen rating,
                // title and campaign id plus the user id and mobile number from preferences; any
                // exception while building it is printed and the method still returns false.
                if(pushNotificationData.getStyle() == WebEngageConstant.STYLE.RATING_V1) {
                    try {
                        HashMap<String, Object> attribute = new HashMap<>();
                        attribute.put("RATING", pushNotificationData.getRatingV1().getRateValue());
                        attribute.put("PUSH_TITLE", pushNotificationData.getTitle());
                        attribute.put("MOBILE_NUMBER", preferenceManager.getMobileNumber());
                        attribute.put("USER_ID", preferenceManager.getUserId());
                        attribute.put("CAMPAIGN_ID", pushNotificationData.getExperimentId());
                        Utils.webEngageAnalytics(weAnalytics, "PUSH_RATING", attribute);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return false;
            }
        });
    }

    public ChatManager getChatManager() {
        return mChatManager;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {

    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Example: the first start from 0 logs foreground. On a rotation, stop sets the flag to
        // true and drops the count from 1 to 0 without a background log; the recreated activity's
        // start raises it back to 1 while the flag is still true, so no foreground log either.
        if (++activityReferences == 1 && !isActivityChangingConfigurations) {
            // App enters foreground
            Log.e("ApplicationLife","App enters foreground");
        }

        try{
            // Session tracking starts on every activity start, not only when the app enters the
            // foreground; errors are printed and ignored.
            ProductSessionService.startSessionTracking(activity.getApplicationContext(), activity);
        } catch(Exception ex){ ex.printStackTrace();}

    }

    @Override
    public void onActivityResumed(Activity activity) {
        // Holds the resumed activity; onActivityPaused clears it, so getCurrentActivity returns
        // null between one pause and the next resume.
        currentActivity = activity;
    }

    @Override
    public void onActivityPaused(Activity activity) {
        currentActivity = null;
    }

    @Override
    public void onActivityStopped(Activity activity) {
        isActivityChangingConfigurations = activity.isChangingConfigurations();
        // Example: A starts (1), opens B (2), A stops (1), B stops (0) and the session ends; if
        // B's stop came from a configuration change, the session is not ended.
        if (--activityReferences == 0 && !isActivityChangingConfigurations) {
            // App enters background
            Log.e("ApplicationLife","App enters background");
            try{
                ProductSessionService.endSessionTracking(activity.getApplicationContext(), activity, true);
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }


    @Override
    public void onActivityPostDestroyed(Activity activity) {

    }

    public Activity getCurrentActivity() {
        return currentActivity;
    }

}
