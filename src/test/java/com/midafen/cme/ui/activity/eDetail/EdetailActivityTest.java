/*
 * Drives the E-Detailing screen against the test server for one doctor: the pager of pages, a
 * sample order through a bottom sheet, the call prompt for the rep, and a chat with the rep that
 * the server keeps. start signs in and waits for the pager to fill. order opens the sheet, enters
 * feedback, submits it and waits for the submit button to be visible again. chat taps the chat
 * link, builds the chat activity from the intent that was started, and waits for a given number of
 * history lines. The orders and messages the server records are read back from its arrays to
 * confirm what was sent.
 */
package com.midafen.cme.ui.activity.eDetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonElement;
import com.midafen.cme.R;
import com.midafen.cme.ShadowRetrofitPlatform;
import com.midafen.cme.TestServer;
import com.midafen.cme.ui.realTimeMessaging.RtmLoginActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowRetrofitPlatform.class, instrumentedPackages = "retrofit2")
public class EdetailActivityTest {

    /**
     * Each test gets its own TestServer, so the sampleOrders and repChats arrays start fresh.
     */
    @Rule
    public TestServer server = new TestServer();

    private final Application app = RuntimeEnvironment.getApplication();

    /** Started as the dashboard's E-Detailing tile starts it, with the doctor's pages shown. */
    private EdetailActivity start() throws InterruptedException {
        server.signIn(app, "2015550123");
        EdetailActivity activity = Robolectric.buildActivity(EdetailActivity.class, new Intent(app, EdetailActivity.class)).setup().get();
        ViewPager pager = activity.findViewById(R.id.view_pager_edetail);
        // Waits until the server's pages have reached the pager adapter.
        TestServer.await(() -> pager.getAdapter().getCount() > 0);
        return activity;
    }

    private static String toast() {
        // The latest toast's view is cast to a TextView to read its message.
        return ((TextView) ShadowToast.getLatestToast().getView()).getText().toString();
    }

    /** Orders a sample of the page on screen through the sheet, and waits for the sheet to go. */
    private static void order(EdetailActivity activity, String feedback) throws InterruptedException {
        activity.findViewById(R.id.orderSampleTxtVw).performClick();
        // Commits the sheet's fragment transaction now, so the tag lookup that follows finds the
        // sheet.
        activity.getSupportFragmentManager().executePendingTransactions();
        OrderSampleBottomSheetFragment sheet = (OrderSampleBottomSheetFragment)
                activity.getSupportFragmentManager().findFragmentByTag("orderSampleBottomSheetFragment");
        ((EditText) sheet.requireView().findViewById(R.id.feedBack)).setText(feedback);
        View submit = sheet.requireView().findViewById(R.id.cardOrderSubmit);
        submit.performClick();
        // The wait ends when the submit button is visible after the click; the second test reads
        // the refusal toast right after this point.
        TestServer.await(() -> submit.getVisibility() == View.VISIBLE);
    }

    /** Opens the chat with the rep of the page on screen, once the server's history is shown. */
    private ActivityController<RtmLoginActivity> chat(EdetailActivity activity, int messages) throws InterruptedException {
        activity.findViewById(R.id.chatRepTxtVw).performClick();
        // The chat is built from the exact intent the tap started, so whatever extras the tap set
        // reach it.
        ActivityController<RtmLoginActivity> chat = Robolectric.buildActivity(RtmLoginActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup();
        ListView list = chat.get().findViewById(R.id.messageList);
        // Waiting for an exact count keeps the caller from reading a half-loaded history.
        TestServer.await(() -> list.getAdapter().getCount() == messages);
        return chat;
    }

    private static List<String> lines(ListView list) {
        List<String> lines = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Each row is built by the adapter with no recycled view and read as name, colon,
            // message from the two standard text fields.
            View row = list.getAdapter().getView(i, null, list);
            lines.add(((TextView) row.findViewById(android.R.id.text1)).getText() + ": "
                    + ((TextView) row.findViewById(android.R.id.text2)).getText());
        }
        return lines;
    }

    /**
     * The doctor's image and video pages come from the server (the PDF gets none); a sample order
     * is kept; the rep of the page on screen is called, and a chat with the rep is kept and shown
     * again when the chat is opened next.
     */
    @Test
    public void pagesSampleCallAndChatWithTheRep() throws Exception {
        EdetailActivity activity = start();
        ViewPager pager = activity.findViewById(R.id.view_pager_edetail);
        // Only two of the doctor's pages reach the pager.
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals("Cardiozen 10 mg", ((TextView) activity.findViewById(R.id.titleTxtVw)).getText().toString());

        order(activity, "Two strips, please");
        assertEquals("Sample ordered successfully", toast());
        // The first order stored by the server carries the on-screen page's id, 11, and the
        // feedback as its comment.
        JsonElement order = server.server.array("sampleOrders").get(0);
        assertEquals(11, order.getAsJsonObject().get("samplePostId").getAsInt());
        assertEquals("Two strips, please", order.getAsJsonObject().get("comment").getAsString());

        activity.findViewById(R.id.next).performClick();
        // The pager moves to the next page asynchronously, so the test waits for item 1 before
        // reading the new title.
        TestServer.await(() -> pager.getCurrentItem() == 1);
        assertEquals("Cardiozen in practice", ((TextView) activity.findViewById(R.id.titleTxtVw)).getText().toString());
        activity.findViewById(R.id.callRepTxtVw).performClick();
        // The call asks first, naming the number of the rep for the page now on screen; the
        // negative button declines.
        assertEquals("Are you sure you want to call +12015550188?",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();

        // The server already holds one line of history before the doctor writes.
        ActivityController<RtmLoginActivity> chat = chat(activity, 1);
        assertEquals("Ravi Kumar", ((TextView) chat.get().findViewById(R.id.chatTitle)).getText().toString());
        ((EditText) chat.get().findViewById(R.id.messageInput)).setText("Please send the dosing chart");
        chat.get().findViewById(R.id.sendButton).performClick();
        // A chat count of 2 shows that the doctor's message reached the server.
        TestServer.await(() -> server.server.array("repChats").size() == 2);
        // The first chat is taken through its full shutdown before the chat is opened again.
        chat.pause().stop().destroy();

        // the phone turns: the chat signs in again and shows the history once
        ActivityController<RtmLoginActivity> again = chat(activity, 2);
        again.recreate();
        ListView history = again.get().findViewById(R.id.messageList);
        TestServer.await(() -> again.get().findViewById(R.id.sendButton).isEnabled());
        ShadowRetrofitPlatform.awaitReplies();
        assertEquals(List.of("Ravi Kumar: Hello doctor, I can send you Cardiozen samples this week.",
                "You: Please send the dosing chart"), lines(history));
    }

    /** A second order of the same sample is refused with the server's reason; the first stands. */
    @Test
    public void aSampleIsOrderedOnce() throws Exception {
        EdetailActivity activity = start();
        // The first order goes with empty feedback; the repeat is refused by the server, only one
        // order is stored, and the sheet stays added.
        order(activity, "");
        order(activity, "Again");
        assertEquals("You have already ordered a sample of Cardiozen 10 mg", toast());
        assertEquals(1, server.server.array("sampleOrders").size());
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("orderSampleBottomSheetFragment").isAdded());
    }
}
