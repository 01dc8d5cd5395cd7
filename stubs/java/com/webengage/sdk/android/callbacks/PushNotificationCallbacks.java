// Stand-in for the WebEngage SDK (not served here): the app's hooks into WebEngage's push
// notifications.
package com.webengage.sdk.android.callbacks;

import android.content.Context;

import com.webengage.sdk.android.actions.render.PushNotificationData;

public interface PushNotificationCallbacks {
    /**
     * This stub's WebEngage ignores the returned data, which the real SDK renders.
     */
    PushNotificationData onPushNotificationReceived(Context context, PushNotificationData pushNotificationData);

    void onPushNotificationShown(Context context, PushNotificationData pushNotificationData);

    boolean onPushNotificationClicked(Context context, PushNotificationData pushNotificationData);

    void onPushNotificationDismissed(Context context, PushNotificationData pushNotificationData);

    boolean onPushNotificationActionClicked(Context context, PushNotificationData pushNotificationData, String actionId);
}
