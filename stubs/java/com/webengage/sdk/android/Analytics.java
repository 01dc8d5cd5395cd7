// Stand-in for the WebEngage SDK (not served here): records each tracked event in the log
// instead of sending it.
package com.webengage.sdk.android;

import android.util.Log;

import java.util.Map;

public class Analytics {

    Analytics() {
    }

    public void track(String eventName, Map<String, Object> attributes) {
        Log.i(WebEngage.TAG, "event " + eventName + " " + attributes);
    }
}
