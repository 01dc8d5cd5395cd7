package com.midafen.cme;

import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.concurrent.Executor;

/**
 * On a device Retrofit 2.9 hands every reply to the main thread: it knows Android by the VM name
 * "Dalvik". On this JVM it would run the screens' callbacks on OkHttp's threads instead. This shadow
 * gives Retrofit the main looper, as on a device, so a reply lands when the test idles the looper.
 * Use with {@code @Config(shadows = ShadowRetrofitPlatform.class, instrumentedPackages = "retrofit2")}.
 */
@Implements(className = "retrofit2.Platform", isInAndroidSdk = false)
public class ShadowRetrofitPlatform {

    @Implementation
    protected Executor defaultCallbackExecutor() {
        Handler main = new Handler(Looper.getMainLooper());
        return main::post;
    }

    /**
     * Waits until no call has been running on OkHttp's threads for 200 ms (a running call names
     * its thread "OkHttp <url>"), then runs the replies that reached the main looper.
     */
    public static void awaitReplies() throws InterruptedException {
        int quiet = 0;
        for (int i = 0; i < 500 && quiet < 10; i++) {
            Thread.sleep(20);
            boolean running = false;
            for (Thread thread : Thread.getAllStackTraces().keySet()) {
                running |= thread.getName().startsWith("OkHttp http");
            }
            quiet = running ? 0 : quiet + 1;
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
