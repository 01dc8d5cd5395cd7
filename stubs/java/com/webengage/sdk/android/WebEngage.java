// Stand-in for the WebEngage SDK (not served here). Nothing is sent anywhere: the registration
// id, the user and the events it is given are recorded in the log, and a pushed message is passed
// to the registered callbacks as received (no notification is drawn).
package com.webengage.sdk.android;

import android.content.Context;
import android.util.Log;

import com.webengage.sdk.android.actions.render.PushNotificationData;
import com.webengage.sdk.android.callbacks.PushNotificationCallbacks;

import java.util.Map;

public class WebEngage {

    static final String TAG = "WebEngage";

    private static final WebEngage instance = new WebEngage();
    private static PushNotificationCallbacks pushNotificationCallbacks;

    private final Analytics analytics = new Analytics();
    private final User user = new User();
    private Context context;

    public static WebEngage get() {
        return instance;
    }

    public static void registerPushNotificationCallback(PushNotificationCallbacks callbacks) {
        pushNotificationCallbacks = callbacks;
    }

    void engage(Context context, WebEngageConfig config) {
        this.context = context.getApplicationContext();
        Log.i(TAG, "engaged with " + config);
    }

    public Analytics analytics() {
        return analytics;
    }

    public User user() {
        return user;
    }

    public void setRegistrationID(String registrationId) {
        Log.i(TAG, "registration id " + registrationId);
    }

    public void receive(Map<String, String> data) {
        Log.i(TAG, "received " + data);
        if (pushNotificationCallbacks != null && context != null) {
            pushNotificationCallbacks.onPushNotificationReceived(context, new PushNotificationData(context, data));
        }
    }
}
