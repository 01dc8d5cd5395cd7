// Stand-in for the WebEngage SDK (not served here): a pushed WebEngage message, read from the
// entries of the data payload named after each getter.
package com.webengage.sdk.android.actions.render;

import android.content.Context;

import com.webengage.sdk.android.utils.WebEngageConstant;

import java.util.Map;

public class PushNotificationData {

    private final String appName;
    private final Map<String, String> data;

    public PushNotificationData(Context context, Map<String, String> data) {
        appName = context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
        this.data = data;
    }

    public String getAppName() {
        return appName;
    }

    public String getTitle() {
        return data.get("title");
    }

    public String getExperimentId() {
        return data.get("experimentId");
    }

    /** Null for a style that is not one of WebEngageConstant.STYLE. */
    public WebEngageConstant.STYLE getStyle() {
        for (WebEngageConstant.STYLE style : WebEngageConstant.STYLE.values()) {
            if (style.name().equals(data.get("style"))) {
                return style;
            }
        }
        return null;
    }

    public RatingV1 getRatingV1() {
        return new RatingV1(data.get("rateValue"));
    }

    /** The rating the user gave in a RATING_V1 notification. */
    public static class RatingV1 {
        private final String rateValue;

        RatingV1(String rateValue) {
            this.rateValue = rateValue;
        }

        public String getRateValue() {
            return rateValue;
        }
    }
}
