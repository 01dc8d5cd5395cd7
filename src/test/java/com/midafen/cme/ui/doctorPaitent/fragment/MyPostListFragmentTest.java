/*
 * A Robolectric test checks the doctor's own post list against the TestServer rule. It first
 * creates a post through the same Retrofit call and header map the app uses. It then opens the My
 * feeds tab with myPosts, deletes the new post through the DeletePopUp child dialog, and opens the
 * tab again to confirm the server no longer lists it.
 */
package com.midafen.cme.ui.doctorPaitent.fragment;

import static com.midafen.cme.ui.doctorPaitent.PatientHome.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.midafen.cme.R;
import com.midafen.cme.ShadowRetrofitPlatform;
import com.midafen.cme.TestServer;
import com.midafen.cme.TestSupport;
import com.midafen.cme.ui.doctorPaitent.PatientHome;
import com.midafen.cme.ui.doctorPaitent.activity.DoctorPatientActivity;
import com.midafen.cme.ui.doctorPaitent.model.postModel.DoctorPostData;
import com.midafen.cme.ui.doctorPaitent.utils.PatientDoctorUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Instruments retrofit2 so the ShadowRetrofitPlatform shadow applies to the app's calls.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowRetrofitPlatform.class, instrumentedPackages = "retrofit2")
public class MyPostListFragmentTest {

    @Rule
    public TestServer server = new TestServer();

    /**
     * Clicks the My feeds tab and idles so the fragment transaction commits. The cast fails if
     * fragment_container holds any fragment other than MyPostListFragment.
     */
    private static RecyclerView myPosts(DoctorPatientActivity home) {
        home.findViewById(R.id.btm_nav_my_feeds).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return ((MyPostListFragment) home.getSupportFragmentManager().findFragmentById(R.id.fragment_container)).requireView().findViewById(R.id.rv_post_list);
    }

    @Test
    public void myPostsListTheNewPostFirstAndADeletedPostIsGone() throws Exception {
        DoctorPatientActivity home = PatientHome.open(server);
        // a text post as the stepper sends it
        DoctorPostData post = new Gson().fromJson("{\"subSpeciality\":{\"id\":12,\"projectId\":3},\"title\":{\"id\":111,\"text\":\"Diet\"},"
                + "\"mediaType\":\"text\",\"text\":\"Half a plate of vegetables\"}", DoctorPostData.class);
        // execute() runs the call synchronously on the test thread, so the post exists on the
        // server before the list is opened. A code other than 200 stops the test here.
        assertEquals(200, PatientDoctorUtils.initPatientApiRetro().DOCTOR_POST_DATA_CALL(PatientDoctorUtils.getHeaderMap(home), post).execute().code());

        RecyclerView posts = myPosts(home);
        // Two rows, newest first: the text post just sent, then the post that was already on the
        // server.
        TestServer.await(() -> posts.getAdapter().getItemCount() == 2);
        assertEquals("Diet", text(TestSupport.row(posts, 0), R.id.contentTitle));
        assertEquals("Half a plate of vegetables", text(TestSupport.row(posts, 0), R.id.postTextView));
        assertEquals("Heart health", text(TestSupport.row(posts, 1), R.id.contentTitle));

        // Delete opens a DeletePopUp as a child of the list fragment. get(0) relies on it being
        // the only child fragment.
        TestSupport.row(posts, 0).findViewById(R.id.delete).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        MyPostListFragment fragment = (MyPostListFragment) home.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        ((DeletePopUp) fragment.getChildFragmentManager().getFragments().get(0)).requireView().findViewById(R.id.dialogAllow).performClick();
        // Allowing the deletion drops the list from two rows to one.
        TestServer.await(() -> posts.getAdapter().getItemCount() == 1);

        // Going back and opening the tab again rebuilds the list, so the single remaining row
        // shows the deletion reached the server.
        home.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView again = myPosts(home);
        TestServer.await(() -> again.getAdapter().getItemCount() == 1);
        assertEquals("Heart health", text(TestSupport.row(again, 0), R.id.contentTitle));
    }
}
