/*
 * Runs the wallet against the in-process server replacement, reached through Retrofit with its
 * platform shadowed. One test follows a doctor whose balance is partly held for a day, checking
 * amounts, the transaction list and its search. It then requests a payback through the bottom
 * sheet, rates it, and checks the lowered balance, the new paid-out row and the stored review. The
 * other test shows two refusals: a doctor with no bank account, and a second payback over the API
 * once nothing is left.
 */
package com.midafen.cme.ui.activity.mywallet.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.midafen.cme.R;
import com.midafen.cme.ShadowRetrofitPlatform;
import com.midafen.cme.TestServer;
import com.midafen.cme.TestSupport;
import com.midafen.cme.data.PreferenceManager;
import com.midafen.cme.ui.doctorPaitent.activity.DoctorPatientActivity;
import com.midafen.cme.ui.doctorPaitent.utils.PatientDoctorUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;

import retrofit2.Response;

/** The wallet against the server replacement: its balance, transactions and paybacks. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowRetrofitPlatform.class, instrumentedPackages = "retrofit2")
public class MyWalletServerTest {

    @Rule
    public TestServer server = new TestServer();

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Amounts on screen are the rupee symbol resource followed by a space, so expected texts are
     * built from this prefix.
     */
    private final String rupee = app.getString(R.string.rupee_symbol) + " ";

    /** My Patients' wallet card opens the wallet, which shows the server's balance. */
    private MyWalletActivity openWallet(String mobile, String balance) throws Exception {
        server.signIn(app, mobile);
        DoctorPatientActivity patients = Robolectric.buildActivity(DoctorPatientActivity.class).setup().get();
        patients.findViewById(R.id.cardMyWallet).performClick();
        // The patients screen may start other activities first; the loop skips queued intents
        // until it reaches the wallet's own, which keeps whatever extras the card put on it.
        Intent intent = shadowOf(app).getNextStartedActivity();
        while (!MyWalletActivity.class.getName().equals(intent.getComponent().getClassName())) {
            intent = shadowOf(app).getNextStartedActivity();
        }
        MyWalletActivity wallet = Robolectric.buildActivity(MyWalletActivity.class, intent).setup().get();
        // The balance arrives asynchronously, so the wallet is returned only once it shows the
        // expected amount.
        TestServer.await(() -> text(wallet, R.id.walletAmount).equals(rupee + balance));
        return wallet;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String name(RecyclerView list, int row) {
        return ((TextView) TestSupport.row(list, row).findViewById(R.id.name)).getText().toString();
    }

    private static String lastToast() {
        Toast toast = ShadowToast.getLatestToast();
        // An empty string when no toast has been shown lets callers compare with equals without a
        // null check.
        return toast == null ? "" : ((TextView) toast.getView()).getText().toString();
    }

    /** Transfer now: the sheet with the bank account, and its confirm button. */
    private static View paybackSheet(MyWalletActivity wallet) {
        wallet.findViewById(R.id.btnTransferNow).performClick();
        // Idling lets the transaction that adds the sheet run, so the sheet can be found by its
        // tag; the same confirm button is clicked again later for the rating.
        shadowOf(Looper.getMainLooper()).idle();
        View sheet = wallet.getSupportFragmentManager().findFragmentByTag("accountBottomSheetFragment").requireView();
        sheet.findViewById(R.id.cardButtonAction).performClick();
        return sheet;
    }

    @Test
    public void theWalletShowsItsBalanceAndAPaybackLowersIt() throws Exception {
        MyWalletActivity wallet = openWallet("2015550123", "1500");
        // the last day's payment is held; the rest can be paid back
        assertEquals(rupee + "500", text(wallet, R.id.amountIn24Hr));
        assertEquals(rupee + "1000", text(wallet, R.id.withDrawableAmountTxtVw));
        RecyclerView list = wallet.findViewById(R.id.transactionList);
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("Ravi Kumar", name(list, 0));
        ((EditText) wallet.findViewById(R.id.searchBar)).setText("meena");
        TestServer.await(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("Meena Iyer", name(list, 0));
        ((EditText) wallet.findViewById(R.id.searchBar)).setText("");
        // the bank account comes from the doctor's consultation set-up
        TestServer.await(() -> PreferenceManager.instance(app).isIsAppointmentSetUpCompleted());

        View sheet = paybackSheet(wallet);
        assertEquals("000123456789", ((TextView) sheet.findViewById(R.id.etAccountNumber)).getText().toString());
        TextView title = sheet.findViewById(R.id.dialogTitle);
        // The first confirm sends the payback and the sheet's title then changes; the same button
        // next submits the rating and feedback.
        TestServer.await(() -> title.getText().toString().equals(app.getString(R.string.request_successful)));
        ((RatingBar) sheet.findViewById(R.id.rating_bar)).setRating(4);
        ((EditText) sheet.findViewById(R.id.feedBack)).setText("Quick and easy");
        sheet.findViewById(R.id.cardButtonAction).performClick();

        // Paying back 1000 leaves 1500 - 1000 = 500 with nothing withdrawable, so transfer is
        // disabled and the payout tops the list as a fourth row.
        TestServer.await(() -> text(wallet, R.id.walletAmount).equals(rupee + "500"));
        assertEquals("Your review posted successfully", lastToast());
        assertEquals(rupee + "0", text(wallet, R.id.withDrawableAmountTxtVw));
        assertFalse(wallet.findViewById(R.id.btnTransferNow).isEnabled());
        assertEquals(4, list.getAdapter().getItemCount());
        assertEquals("Paid to Asha Rao", name(list, 0));
        // The server keeps reviews under cashOutReviews; the first one holds the rating and text
        // just sent.
        JsonObject review = server.server.data.getAsJsonArray("cashOutReviews").get(0).getAsJsonObject();
        assertEquals(4, review.get("rating").getAsInt());
        assertEquals("Quick and easy", review.get("review").getAsString());
    }

    @Test
    public void aPaybackNeedsABankAccountAndSomethingToPayBack() throws Exception {
        // a doctor who has not set up consultations has no account to pay back to
        MyWalletActivity wallet = openWallet("2025550143", "400");
        // Nothing is held, so all 400 may be paid back and the refusal comes from the missing
        // account.
        assertEquals(rupee + "400", text(wallet, R.id.withDrawableAmountTxtVw));
        paybackSheet(wallet);
        TestServer.await(() -> lastToast().equals("Add your bank account in the consultation set-up first"));

        // once everything that can be paid back is, another payback is refused
        server.signIn(app, "2015550123");
        HashMap<String, Object> headers = PatientDoctorUtils.getHeaderMap(app);
        assertTrue(PatientDoctorUtils.initUserApiService().requestPayback(headers).execute().isSuccessful());
        Response<?> again = PatientDoctorUtils.initUserApiService().requestPayback(headers).execute();
        assertEquals(400, again.code());
        assertTrue(again.errorBody().string().contains("Nothing to pay back yet"));
    }
}
