// Stand-in for the WebEngage SDK (not served here): how closely WebEngage may follow the device's
// location.
package com.webengage.sdk.android;

public enum LocationTrackingStrategy {
    ACCURACY_BEST
}
