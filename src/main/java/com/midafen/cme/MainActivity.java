/*
 * Declares an Android activity that inherits all behavior from FlutterActivity and overrides
 * nothing.
 */
package com.midafen.cme;

import io.flutter.embedding.android.FlutterActivity;

public final class MainActivity extends FlutterActivity {}
