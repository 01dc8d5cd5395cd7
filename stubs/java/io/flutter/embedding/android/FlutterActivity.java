// Stand-in for Flutter's FlutterActivity (the Flutter engine is not part of this build): the
// plain Activity that another version of the app's MainActivity extends.
package io.flutter.embedding.android;

import android.app.Activity;

public class FlutterActivity extends Activity {
}
