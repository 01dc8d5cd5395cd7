package com.midafen.cme;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.midafen.cme.ui.activity.newLoginWithOtp.LoginActivity;
import com.midafen.cme.ui.activity.newLoginWithOtp.RevampedOtpVerification;
import com.midafen.cme.ui.activity.walkThrough.WalkThroughActivity;
import com.midafen.stubserver.CmeServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The host's part of a start, under Robolectric: starts the server replacement (stubs/server) on the
 * port that every cme.* address points at, launches the app from the manifest's launcher intent,
 * lets its timers and the server's replies run, follows the screens it starts, and reports the one
 * it shows, with that screen's text and a screenshot in target/screen.png. The log shows the
 * server's lines too. Where a screen waits for the user, it plays the user's part: past the
 * walk-through to the login and, with -Dcme.login=NUMBER, a login with the code the server texted.
 * Run: mvn -B test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false [-Dcme.login=2015550123]
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = ShadowRetrofitPlatform.class, instrumentedPackages = "retrofit2")
public class StartApp {

    @Test
    public void start() throws Exception {
        CmeServer server = CmeServer.start(Integer.getInteger("cme.serverPort"));
        try {
            launch(server, System.getProperty("cme.login"));
        } finally {
            server.stop();
        }
    }

    private void launch(CmeServer server, String login) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity shown = null;
        while (intent != null) {
            shown = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                    .asSubclass(Activity.class), intent).setup().get();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
            ShadowRetrofitPlatform.awaitReplies();
            act(shown, server, login);
            ShadowRetrofitPlatform.awaitReplies();
            do { // permission requests aside
                intent = shadowOf(app).getNextStartedActivity();
            } while (intent != null && intent.getComponent() == null);
        }
        View root = shown.getWindow().getDecorView();
        StringBuilder text = new StringBuilder();
        collectText(root, text);
        System.out.println("Screen: " + shown.getClass().getName() + "\nText:" + text);

        Bitmap screen = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(screen));
        File file = new File("target/screen.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            screen.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + file.getAbsolutePath());
    }

    /** The user's part on a screen that waits for one. */
    private static void act(Activity shown, CmeServer server, String login) {
        if (shown instanceof WalkThroughActivity) {
            shown.findViewById(R.id.walkthrough_skip).performClick();
        } else if (login != null && shown instanceof LoginActivity) {
            ((EditText) shown.findViewById(R.id.number_edit_text)).setText(login);
            shown.findViewById(R.id.login_button_enabled).performClick();
        } else if (login != null && shown instanceof RevampedOtpVerification) {
            ((EditText) shown.findViewById(R.id.otp_number)).setText(server.lastCode(login));
            ((CheckBox) shown.findViewById(R.id.checkBox)).setChecked(true);
            shown.findViewById(R.id.verify_button).performClick();
        }
    }

    private static void collectText(View view, StringBuilder text) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            text.append("\n  ").append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectText(((ViewGroup) view).getChildAt(i), text);
            }
        }
    }
}
