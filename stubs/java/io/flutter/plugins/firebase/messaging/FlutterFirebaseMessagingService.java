// Stand-in for the Flutter firebase_messaging plugin's service (the Flutter engine is not part of
// this build): the plain FirebaseMessagingService that another version of the app's
// MyFirebaseMessagingService extends.
package io.flutter.plugins.firebase.messaging;

import com.google.firebase.messaging.FirebaseMessagingService;

public class FlutterFirebaseMessagingService extends FirebaseMessagingService {
}
