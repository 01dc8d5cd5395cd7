/*
 * Drives the organisations screen's toolbar under Robolectric for a logged-in user. The profile
 * name is hidden, while the logo and the call icon (id imvSearch) are shown. Tapping the icon asks
 * for confirmation before dialing the contact number from the activity's loaded config, and the
 * home toggle finishes the activity. A dialer activity is registered in the shadow package manager
 * first, so the ACTION_DIAL intent has somewhere to resolve. Setup resets the shared singletons
 * before seeding login state.
 */
package com.midafen.cme.ui.fragment.OrganisationsNExperts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.midafen.cme.R;
import com.midafen.cme.TestSupport;
import com.midafen.cme.base.BaseActivity;
import com.midafen.cme.data.PreferenceManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class OrganisationsActivityTest {

    private Application app;

    /**
     * PreferenceManager.instance() and BaseActivity's components outlive an application in this
     * JVM; each test is a new install.
     */
    @Before
    public void newInstall() throws Exception {
        // Must come before PreferenceManager.instance, otherwise the preference writes below would
        // land in state left over from an earlier test.
        TestSupport.newInstall();

        app = RuntimeEnvironment.getApplication();
        PreferenceManager pref = PreferenceManager.instance(app);
        // The login flag and access token are written before any activity is built, so the screen
        // starts in the signed-in state.
        pref.setIsLoggedIn(true);
        pref.setAccessToken("token-1");
    }

    @Test
    public void theToolbarCallsTheHelpLineAfterAskingAndHomeGoesBack() {
        // Registers an activity whose filter matches ACTION_DIAL, CATEGORY_DEFAULT and the tel
        // scheme, so a dial intent for a tel: URI resolves in the shadow package manager.
        ComponentName dialer = new ComponentName("com.example.dialer", "com.example.dialer.Dial");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(dialer);
        IntentFilter dial = new IntentFilter(Intent.ACTION_DIAL);
        dial.addCategory(Intent.CATEGORY_DEFAULT);
        dial.addDataScheme("tel");
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(dialer, dial);

        // started as the profile screen starts it
        OrganisationsActivity organisations = Robolectric.buildActivity(OrganisationsActivity.class,
                new Intent(app, OrganisationsActivity.class)).setup().get();
        // Runs the work the activity posted to the main looper during setup, before its views are
        // inspected.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, organisations.findViewById(R.id.profile_name).getVisibility());
        assertEquals(View.VISIBLE, organisations.findViewById(R.id.oc_logo).getVisibility());
        assertEquals(View.VISIBLE, organisations.findViewById(R.id.imvSearch).getVisibility());

        // On this screen the imvSearch icon is the call button; clicking it opens the confirmation
        // dialog rather than placing the call.
        organisations.findViewById(R.id.imvSearch).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The expected number is read from the activity's own appConfigModel rather than fixed, so
        // the dialog text and the dial URI are both checked against whatever config the screen
        // loaded.
        String phone = organisations.appConfigModel.getContactPhoneNo();
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Are you sure you want to call " + phone + "?",
                ((TextView) ask.findViewById(android.R.id.message)).getText().toString());
        // The positive button both starts the dial intent and dismisses the dialog, as the next
        // assertions check.
        ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent call = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        assertEquals("tel:" + phone, call.getDataString());
        assertFalse(ask.isShowing());

        // The drawer_toggle view acts as the back button on this screen: clicking it finishes the
        // activity.
        organisations.findViewById(R.id.drawer_toggle).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(organisations.isFinishing());
    }
}
