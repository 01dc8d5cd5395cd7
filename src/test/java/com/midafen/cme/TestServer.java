package com.midafen.cme;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.midafen.cme.data.PreferenceManager;
import com.midafen.cme.model.Login.UserDetails;
import com.midafen.cme.utils.Utils;
import com.midafen.stubserver.CmeServer;

import org.junit.rules.ExternalResource;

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
}
