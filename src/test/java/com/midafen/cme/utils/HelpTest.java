/*
 * Robolectric test that follows the two help paths from their screens to the intents they start.
 * The dashboard's floating button opens the chat activity, whose WebView must load a URL carrying
 * the doctor's name and email. HomeActivity's Get Help item in the bottom navigation asks for
 * confirmation in a dialog, then starts a dial intent for the configured contact number. The
 * Retrofit platform shadow and the instrumented retrofit2 package let Retrofit run inside
 * Robolectric. The TestServer rule has signIn called on it before any screen is built.
 */
package com.midafen.cme.utils;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.livechatinc.inappchat.ChatWindowActivity;
import com.midafen.cme.R;
import com.midafen.cme.ShadowRetrofitPlatform;
import com.midafen.cme.TestServer;
import com.midafen.cme.constants.ConstantKeys;
import com.midafen.cme.ui.activity.dashboard.DashBoardActivity;
import com.midafen.cme.ui.activity.navigationDrawer.HomeActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** Help (Utils.openSmooch and Utils.call) from the screens that offer it. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowRetrofitPlatform.class, instrumentedPackages = "retrofit2")
public class HelpTest {

    @Rule
    public TestServer server = new TestServer();

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * The dashboard's chat button opens the chat window on its address for the signed-in doctor;
     * My CME's Get Help dials the support number once the doctor agrees.
     */
    @Test
    public void theChatWindowOpensAndTheSupportNumberIsDialled() throws Exception {
        server.signIn(app, "2015550123");
        Intent start = new Intent(app, DashBoardActivity.class);
        // This extra tells DashBoardActivity to open on its home fragment.
        start.putExtra("home_new_intent_data", ConstantKeys.homeNewIntent.HOME_FRAGMENT);
        DashBoardActivity dashboard = Robolectric.buildActivity(DashBoardActivity.class, start).setup().get();
        // Drops the activities started while the dashboard was being set up, so the next one read
        // is the one the button starts.
        shadowOf(app).clearNextStartedActivities();
        dashboard.findViewById(R.id.fab).performClick();
        // The captured intent is used to build a real ChatWindowActivity, so that the URL its
        // WebView loads can be checked.
        ChatWindowActivity chat = Robolectric.buildActivity(ChatWindowActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        // The @ in the email is URL-encoded as %40 in the query.
        assertEquals("https://secure.livechatinc.com/licence/YOUR_LIVECHAT_LICENCE_NUMBER/open_chat.cgi"
                + "?name=Asha&email=asha.rao%40example.com", shadowOf(webView(chat)).getLastLoadedUrl());

        // Robolectric's package manager starts with no dialer. The fake activity with a tel:
        // ACTION_DIAL filter lets the dial intent resolve. Implicit startActivity calls only match
        // filters that declare CATEGORY_DEFAULT, so the filter adds it.
        ComponentName dialer = new ComponentName("com.example.dialer", "com.example.dialer.Dial");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(dialer);
        IntentFilter dial = new IntentFilter(Intent.ACTION_DIAL);
        dial.addDataScheme("tel");
        dial.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(dialer, dial);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, new Intent(app, HomeActivity.class)).setup().get();
        // Clears the activities started during HomeActivity's setup, for the same reason as above.
        shadowOf(app).clearNextStartedActivities();
        ((BottomNavigationView) home.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.btm_nav_get_help);
        // Choosing Get Help shows a confirmation AlertDialog instead of dialling at once; this
        // takes the latest dialog shown.
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Are you sure you want to call " + home.appConfigModel.getContactPhoneNo() + "?",
                ((TextView) ask.findViewById(android.R.id.message)).getText().toString());
        ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // AlertDialog passes a button click to its listener through a handler message, so the main
        // looper must run before the dial intent exists.
        shadowOf(Looper.getMainLooper()).idle();
        Intent call = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        // The number in the tel: URI is the one shown in the dialog, both read from the activity's
        // appConfigModel.
        assertEquals("tel:" + home.appConfigModel.getContactPhoneNo(), call.getDataString());
    }

    /**
     * The chat activity's WebView is taken as the first child of its content frame.
     */
    private static WebView webView(ChatWindowActivity chat) {
        return (WebView) ((android.view.ViewGroup) chat.findViewById(android.R.id.content)).getChildAt(0);
    }
}
