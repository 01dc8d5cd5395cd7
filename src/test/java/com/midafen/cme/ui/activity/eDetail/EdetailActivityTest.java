package com.midafen.cme.ui.activity.eDetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import com.midafen.cme.R;
import com.midafen.cme.TestSupport;
import com.midafen.cme.base.BaseActivity;
import com.midafen.cme.data.PreferenceManager;
import com.midafen.cme.ui.activity.eDetail.fragments.EdetailImageFragment;
import com.midafen.cme.ui.activity.eDetail.fragments.EdetailVideoFragment;
import com.midafen.cme.ui.activity.eDetail.model.EdetailEntity;
import com.midafen.cme.ui.activity.eDetail.model.EdetailResponseData;
import com.midafen.cme.ui.activity.eDetail.model.OrderSampleResponseData;
import com.midafen.cme.ui.activity.eDetail.viewModel.EDetailViewModel;
import com.midafen.cme.ui.realTimeMessaging.RtmLoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class EdetailActivityTest {

    /**
     * PreferenceManager.instance() and BaseActivity's components outlive an application in this
     * JVM; each test is a new install.
     */
    @Before
    public void newInstall() throws Exception {
        TestSupport.newInstall();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static EdetailEntity item(int id, String mediaType, String title, String repName, int repRoleId) {
        EdetailEntity entity = new EdetailEntity();
        entity.id = id;
        entity.mediaType = mediaType;
        entity.title = title;
        entity.mediaUrl = "http://127.0.0.1:9/edetail/" + id;
        entity.repName = repName;
        entity.repRoleId = repRoleId;
        entity.repPhone = "+91 98" + id;
        return entity;
    }

    /** Started as DashboardAdapter starts it, with the items of a reply. */
    private EdetailActivity startWithItems() {
        EdetailActivity activity = Robolectric.buildActivity(EdetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), EdetailActivity.class)).setup().get();
        idle();
        EdetailResponseData response = new EdetailResponseData();
        response.edetailEntityList = new ArrayList<>(Arrays.asList(
                item(11, "Image", "Brand A detail", "Ravi", 501),
                item(12, "video", "Brand B film", "Asha", 502),
                item(13, "Pdf", "Brand C leaflet", "Kiran", 503)));
        new ViewModelProvider(activity).get(EDetailViewModel.class).eDetailResponseMutableLiveData.setValue(response);
        idle();
        return activity;
    }

    private static String title(EdetailActivity activity) {
        return ((TextView) activity.findViewById(R.id.titleTxtVw)).getText().toString();
    }

    /**
     * Each image or video item is a page (other media get none); the header names the shown
     * item, and next/previous move between pages.
     */
    @Test
    public void showsOnePagePerImageOrVideoItem() {
        EdetailActivity activity = startWithItems();
        ViewPager pager = activity.findViewById(R.id.view_pager_edetail);
        assertEquals(2, pager.getAdapter().getCount());
        assertTrue(pager.getAdapter().instantiateItem(pager, 0) instanceof EdetailImageFragment);
        assertTrue(pager.getAdapter().instantiateItem(pager, 1) instanceof EdetailVideoFragment);
        assertEquals("Brand A detail", title(activity));

        activity.findViewById(R.id.previous).performClick();
        assertEquals(0, pager.getCurrentItem());
        activity.findViewById(R.id.next).performClick();
        idle();
        assertEquals(1, pager.getCurrentItem());
        assertEquals("Brand B film", title(activity));
        activity.findViewById(R.id.previous).performClick();
        idle();
        assertEquals(0, pager.getCurrentItem());
        assertEquals("Brand A detail", title(activity));
    }

    /**
     * Chat and call reach the rep of the item on screen (a call is asked about first); before the
     * reply they do nothing.
     */
    @Test
    public void chatAndCallReachTheRepOfTheShownItem() {
        EdetailActivity empty = Robolectric.buildActivity(EdetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), EdetailActivity.class)).setup().get();
        empty.findViewById(R.id.chatRepTxtVw).performClick();
        empty.findViewById(R.id.callRepTxtVw).performClick();
        empty.findViewById(R.id.orderSampleTxtVw).performClick();
        idle();
        assertNull(shadowOf(empty).getNextStartedActivity());
        assertNull(ShadowDialog.getLatestDialog());
        assertNull(empty.getSupportFragmentManager().findFragmentByTag("orderSampleBottomSheetFragment"));

        EdetailActivity activity = startWithItems();
        activity.findViewById(R.id.next).performClick();
        idle();
        activity.findViewById(R.id.chatRepTxtVw).performClick();
        Intent chat = shadowOf(activity).getNextStartedActivity();
        assertEquals(RtmLoginActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(502, chat.getIntExtra("repRoleId", 0));
        assertEquals("Asha", chat.getStringExtra("repName"));
        assertTrue(chat.getBooleanExtra("chatMode", false));

        activity.findViewById(R.id.callRepTxtVw).performClick();
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Are you sure you want to call +91 9812?",
                ((TextView) ask.findViewById(android.R.id.message)).getText().toString());
    }

    /**
     * Order sample opens a sheet for the shown item; submitting waits for the reply, which
     * closes the sheet with thanks.
     */
    @Test
    public void orderingASampleThanksTheDoctor() {
        EdetailActivity activity = startWithItems();
        activity.findViewById(R.id.orderSampleTxtVw).performClick();
        idle();
        OrderSampleBottomSheetFragment sheet = (OrderSampleBottomSheetFragment)
                activity.getSupportFragmentManager().findFragmentByTag("orderSampleBottomSheetFragment");
        assertEquals(11, sheet.requireArguments().getInt("postId"));
        assertTrue(sheet.getDialog().isShowing());

        View sheetView = sheet.requireView();
        ((EditText) sheetView.findViewById(R.id.feedBack)).setText("Two strips, please");
        sheetView.findViewById(R.id.cardOrderSubmit).performClick();
        assertEquals(View.GONE, sheetView.findViewById(R.id.cardOrderSubmit).getVisibility());
        assertEquals(View.VISIBLE, sheetView.findViewById(R.id.orderProgressBar).getVisibility());

        new ViewModelProvider(sheet).get(EDetailViewModel.class).orderSampleResponseLiveData
                .setValue(new OrderSampleResponseData());
        assertEquals("Sample ordered successfully",
                ((TextView) ShadowToast.getLatestToast().getView()).getText().toString());
        idle();
        assertFalse(sheet.isAdded());
    }
}
