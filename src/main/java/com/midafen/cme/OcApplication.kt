/*
 * At startup, builds a WebEngage config with automatic push registration off and hands it to the
 * analytics initializer. It then fetches the Firebase token asynchronously and registers it with
 * WebEngage once the task succeeds.
 */
package com.midafen.cme

import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.FirebaseMessaging
import com.webengage.sdk.android.LocationTrackingStrategy
import com.webengage.sdk.android.WebEngage
import com.webengage.sdk.android.WebEngageConfig

import base.BaseApplication

import analytics.AnalyticsInitializer

class OcApplication: BaseApplication() {
    override fun onCreate() {
        super.onCreate()
        // With auto registration off, WebEngage gets the token through the setRegistrationID calls
        // here and in onNewToken.
        val config = WebEngageConfig.Builder()
            .setWebEngageKey("YOUR_WEBENGAGE_LICENSE_CODE")
            .setAutoGCMRegistrationFlag(false)
            .setLocationTrackingStrategy(LocationTrackingStrategy.ACCURACY_BEST)
            .build()
        AnalyticsInitializer.initialize(this, config)
        FirebaseMessaging.getInstance().token
            .addOnCompleteListener { task -> setRegistrationIdFromTask(task) }
    }

    private fun setRegistrationIdFromTask(task: Task<String>) {
        // A failed fetch is ignored and not retried here.
        if (!task.isSuccessful()) {
            return
        }
        val token = task.getResult()
        WebEngage.get().setRegistrationID(token)
    }
}
