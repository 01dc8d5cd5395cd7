// Stand-in for the WebEngage SDK (not served here): the settings WebEngage is started with. The
// stand-in sends nothing, so they are kept only to be logged.
package com.webengage.sdk.android;

public class WebEngageConfig {

    private final String webEngageKey;
    private final boolean debugMode;
    private final boolean autoGCMRegistration;
    private final LocationTrackingStrategy locationTrackingStrategy;

    private WebEngageConfig(Builder builder) {
        webEngageKey = builder.webEngageKey;
        debugMode = builder.debugMode;
        autoGCMRegistration = builder.autoGCMRegistration;
        locationTrackingStrategy = builder.locationTrackingStrategy;
    }

    @Override
    public String toString() {
        return "WebEngageConfig{key=" + webEngageKey + ", debugMode=" + debugMode + ", autoGCMRegistration="
                + autoGCMRegistration + ", locationTrackingStrategy=" + locationTrackingStrategy + "}";
    }

    public static class Builder {
        private String webEngageKey;
        private boolean debugMode;
        private boolean autoGCMRegistration = true;
        private LocationTrackingStrategy locationTrackingStrategy;

        public Builder setWebEngageKey(String webEngageKey) {
            this.webEngageKey = webEngageKey;
            return this;
        }

        public Builder setDebugMode(boolean debugMode) {
            this.debugMode = debugMode;
            return this;
        }

        public Builder setAutoGCMRegistrationFlag(boolean autoGCMRegistration) {
            this.autoGCMRegistration = autoGCMRegistration;
            return this;
        }

        public Builder setLocationTrackingStrategy(LocationTrackingStrategy locationTrackingStrategy) {
            this.locationTrackingStrategy = locationTrackingStrategy;
            return this;
        }

        public WebEngageConfig build() {
            return new WebEngageConfig(this);
        }
    }
}
