// Stand-in for the WebEngage SDK (not served here): the push notification styles.
package com.webengage.sdk.android.utils;

public class WebEngageConstant {

    public enum STYLE {
        RATING_V1
    }
}
