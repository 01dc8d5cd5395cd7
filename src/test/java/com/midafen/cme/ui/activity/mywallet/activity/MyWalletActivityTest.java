/*
 * Tests the wallet screen without a server by placing a wallet response straight into its view
 * model's live data. It then checks that a zero transferable amount disables the transfer button.
 * It also checks that back closes the cash-out panel before it closes the screen.
 */
package com.midafen.cme.ui.activity.mywallet.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.midafen.cme.R;
import com.midafen.cme.TestSupport;
import com.midafen.cme.data.PreferenceManager;
import com.midafen.cme.ui.activity.mywallet.datamodel.MyWalletResponseModel;
import com.midafen.cme.ui.activity.mywallet.viewModel.MyWalletViewModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class MyWalletActivityTest {

    private Application app;

    /**
     * PreferenceManager.instance() and BaseActivity's components outlive an application in this
     * JVM; each test is a new install, here of a signed-in doctor.
     */
    @Before
    public void newInstall() throws Exception {
        TestSupport.newInstall();
        app = RuntimeEnvironment.getApplication();
        // Gives the screen a user id, as for a signed-in doctor.
        PreferenceManager.instance(app).setUserId("12");
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Hands the screen a wallet as its server call does when the response arrives. */
    private static void walletArrives(MyWalletActivity activity, String json) throws Exception {
        // myWalletViewModel is private, so reflection reaches it; setValue runs on the test's main
        // thread, and the looper is idled so observers and posted work have run before any view is
        // checked.
        Field field = MyWalletActivity.class.getDeclaredField("myWalletViewModel");
        field.setAccessible(true);
        ((MyWalletViewModel) field.get(activity)).myWalletLiveData.setValue(new Gson().fromJson(json, MyWalletResponseModel.class));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Builds one wallet transaction as JSON; the name is inserted as is, so it must not contain
     * quotes.
     */
    private static String transaction(String name, int amount) {
        return "{\"patientName\":\"" + name + "\",\"amount\":" + amount
                + ",\"transactionTime\":\"2024-01-15T10:30:00+0530\",\"isPayout\":false}";
    }

    @Test
    public void nothingToTransferDisablesTheTransferAndBackLeavesTheCheckOutFirst() throws Exception {
        MyWalletActivity activity = Robolectric.buildActivity(MyWalletActivity.class).setup().get();
        // Balance 250 with transferable 0: the transfer button ends up disabled.
        walletArrives(activity, "{\"amount\":250,\"lastDay\":0,\"transferable\":0,\"transactionResponseList\":["
                + "{\"date\":\"2024-01-15\",\"amount\":250,\"walletTransactionList\":[" + transaction("Rahul Mehta", 250) + "]}]}");
        assertFalse(activity.findViewById(R.id.btnTransferNow).isEnabled());

        // The transfer-to-account text opens the cash-out panel in place, swapping it for the
        // transaction list and retitling the page.
        activity.findViewById(R.id.transferToAccTxtVw).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.checkOutLyt).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.transactionLyt).getVisibility());
        assertEquals(app.getString(R.string.cash_out), text(activity, R.id.tvPageName));

        // Back with the panel open restores the list and title and keeps the activity alive.
        activity.onBackPressed();
        assertEquals(View.GONE, activity.findViewById(R.id.checkOutLyt).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.transactionLyt).getVisibility());
        assertEquals(app.getString(R.string.my_wallet), text(activity, R.id.tvPageName));
        assertFalse(activity.isFinishing());

        // The toolbar back icon, by contrast, finishes the screen.
        activity.findViewById(R.id.ivBack).performClick();
        assertTrue(activity.isFinishing());
    }
}
