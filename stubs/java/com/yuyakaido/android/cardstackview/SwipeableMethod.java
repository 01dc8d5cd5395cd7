// Stand-in for the CardStackView library (not served here): whether cards leave only through
// CardStackView.swipe() (Automatic) or also when dragged by a finger (AutomaticAndManual).
package com.yuyakaido.android.cardstackview;

public enum SwipeableMethod {
    Automatic,
    AutomaticAndManual
}
