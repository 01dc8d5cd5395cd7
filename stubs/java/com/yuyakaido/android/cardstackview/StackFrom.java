// Stand-in for the CardStackView library (not served here): the side the cards behind the top one
// peek out from. None stacks them straight under it.
package com.yuyakaido.android.cardstackview;

public enum StackFrom {
    None
}
