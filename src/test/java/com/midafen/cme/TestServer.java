package com.midafen.cme;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.midafen.cme.data.PreferenceManager;
import com.midafen.cme.model.Login.UserDetails;
import com.midafen.cme.ui.activity.splash.SplashActivity;
import com.midafen.cme.utils.Utils;
import com.midafen.stubserver.CmeServer;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * The server replacement (stubs/server) for one test, freshly seeded, on the port that every cme.*
 * address points at. Use as {@code @Rule} with
 * {@code @Config(shadows = ShadowRetrofitPlatform.class, instrumentedPackages = "retrofit2")}, so that
 * replies reach the screens on the main looper as on a device.
 */
public class TestServer extends ExternalResource {

    public CmeServer server;

    @Override
    protected void before() throws Throwable {
        TestSupport.newInstall();
        server = CmeServer.start(Integer.getInteger("cme.serverPort"));
    }

    @Override
    protected void after() {
        server.stop();
    }

    /**
     * Signs a seeded doctor in as a right OTP does (RevampedOtpVerification), with a token that the
     * server issued; returns the doctor as the server holds it.
     */
    public JsonObject signIn(Context context, String mobile) {
        JsonObject user = CmeServer.find(server.array("users"), "mobile", mobile);
        JsonObject reply = user.deepCopy();
        reply.addProperty("accessToken", server.issueToken(user));
        UserDetails details = new Gson().fromJson(reply, UserDetails.class);
        PreferenceManager pref = PreferenceManager.instance(context);
        pref.setMobileNumber(details.getMobile());
        pref.setPhoneVerified(true);
        Utils.setUserDetails(pref, details);
        pref.setAccessToken(details.getAccessToken());
        pref.setIsRegistered(true);
        pref.setIsLoggedIn(true);
        return user;
    }

    /** An element of an array of the server's state (null if none), read under the server's lock. */
    public JsonObject find(String array, String field, Object value) {
        synchronized (server) {
            return CmeServer.find(server.array(array), field, value);
        }
    }

    /** Starts the app from its launcher as Android does; returns the screen the splash opens. */
    public static Intent launch() {
        Application app = RuntimeEnvironment.getApplication();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Robolectric.buildActivity(SplashActivity.class, launcher).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        return nextScreen();
    }

    /** Runs the main looper, as the app's replies come in, until the condition holds (10 s at most). */
    public static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            Thread.sleep(20);
        }
        fail("The screen did not show the server's reply in 10 s");
    }

    /** The next screen the app started, permission requests aside, or null. */
    public static Intent nextScreen() {
        Intent next;
        do {
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        } while (next != null && PackageManager.ACTION_REQUEST_PERMISSIONS.equals(next.getAction()));
        return next;
    }

    /** Runs the main looper until the app starts a screen, and returns its intent. */
    public static Intent awaitScreen() throws InterruptedException {
        Intent[] next = new Intent[1];
        await(() -> (next[0] = nextScreen()) != null);
        return next[0];
    }

    /** Starts the screen an intent names, as Android does, and returns it. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T open(Intent intent) throws ClassNotFoundException {
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The text of the last toast shown, or null. */
    public static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        return toast == null ? null : ((TextView) toast.getView()).getText().toString();
    }
}
