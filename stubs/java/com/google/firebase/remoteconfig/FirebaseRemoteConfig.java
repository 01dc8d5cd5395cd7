// Stand-in for Firebase Remote Config (firebase-config is not served here). There is no config
// server to reach, so a fetch fails, nothing is ever activated, and every key reads as the
// library's static default for strings, "".
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.IOException;

public class FirebaseRemoteConfig {

    private static FirebaseRemoteConfig instance;

    private FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder().build();

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    public void setConfigSettings(FirebaseRemoteConfigSettings configSettings) {
        this.configSettings = configSettings;
    }

    public FirebaseRemoteConfigInfo getInfo() {
        return new FirebaseRemoteConfigInfo(configSettings);
    }

    public Task<Void> fetch(long cacheExpirationSeconds) {
        return Tasks.forException(new IOException("No Remote Config server is reachable"));
    }

    /** Returns whether fetched values were activated; none are ever fetched. */
    public boolean activateFetched() {
        return false;
    }

    public String getString(String key) {
        return "";
    }
}
