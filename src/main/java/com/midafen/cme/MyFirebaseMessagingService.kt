/*
 * Routes Firebase push traffic to WebEngage: data payloads tagged with a webengage source go to
 * its SDK, and each new token is passed to the Flutter plugin and to WebEngage.
 */
package com.midafen.cme

import com.google.firebase.messaging.RemoteMessage
import com.webengage.sdk.android.WebEngage

import io.flutter.plugins.firebase.messaging.FlutterFirebaseMessagingService

class MyFirebaseMessagingService: FlutterFirebaseMessagingService() {

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        val data = remoteMessage.data
        // Only messages sent by WebEngage are forwarded to its SDK
        if (data.containsKey("source") && "webengage" == data["source"]) {
            WebEngage.get().receive(data)
        }
    }

    override fun onNewToken(token: String) {
        // The Flutter plugin handles the token first, then WebEngage gets the same value.
        super.onNewToken(token)
        WebEngage.get().setRegistrationID(token)
    }
}
