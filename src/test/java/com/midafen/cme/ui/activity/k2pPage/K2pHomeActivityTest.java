/*
 * Tests K2pHomeActivity without a running server: each test puts values straight into
 * K2PViewModel's LiveData and then checks the views, the started intents and the toasts. One test
 * instead points NetworkConstants.MIDAFEN_BASEURL at a local ServerSocket, reads the request
 * bodies and answers each one with an error; the static URL is put back in a finally block. start
 * builds the activity and idles the looper, and talk builds K2PModel values with a set duration,
 * progress and last view point.
 */
package com.midafen.cme.ui.activity.k2pPage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.midafen.cme.R;
import com.midafen.cme.TestSupport;
import com.midafen.cme.base.BaseActivity;
import com.midafen.cme.constants.NetworkConstants;
import com.midafen.cme.data.PreferenceManager;
import com.midafen.cme.ui.activity.k2pPage.model.K2PModel;
import com.midafen.cme.ui.activity.k2pPage.model.K2PSpecialityResponse;
import com.midafen.cme.ui.activity.k2pPage.model.Speciality;
import com.midafen.cme.ui.activity.k2pPage.viewModel.K2PViewModel;
import com.midafen.cme.ui.activity.searchActivity.SearchActivityV3;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class K2pHomeActivityTest {

    /**
     * PreferenceManager.instance() and BaseActivity's components outlive an application in this
     * JVM; each test is a new install.
     */
    @Before
    public void newInstall() throws Exception {
        // Runs before each test and resets shared state for a fresh start.
        TestSupport.newInstall();
    }

    /** Started as DashboardAdapter starts it: a plain intent. */
    private K2pHomeActivity start() {
        K2pHomeActivity activity = Robolectric.buildActivity(K2pHomeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), K2pHomeActivity.class)).setup().get();
        // Idling runs the work that the activity posted while starting.
        idle();
        return activity;
    }

    private static void idle() {
        // Also runs main-thread tasks delayed by up to one second.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /**
     * durationMinutes is stored as given; the player intent later carries it in seconds, so 12
     * becomes 720.
     */
    private static K2PModel talk(int id, String name, int durationMinutes, int progress, int lastViewPoint) {
        K2PModel talk = new K2PModel();
        talk.id = id;
        talk.name = name;
        talk.video = "http://127.0.0.1:9/talks/" + id + ".mp4";
        talk.duration = durationMinutes;
        talk.progress = progress;
        talk.lastViewPoint = lastViewPoint;
        return talk;
    }

    private static String lastToast() {
        return ((TextView) ShadowToast.getLatestToast().getView()).getText().toString();
    }

    /**
     * The featured and latest lists are asked for the speciality that the spinner shows. The
     * request bodies are read by a local socket standing where the server would be.
     */
    @Test
    public void choosingASpecialityAsksForItsTalks() throws Exception {
        // The access token is stored before the activity starts.
        PreferenceManager.instance(RuntimeEnvironment.getApplication()).setAccessToken("token-1");
        K2pHomeActivity activity = start();
        // Keeps the static base URL so that it can be restored for later tests.
        String server = NetworkConstants.MIDAFEN_BASEURL;
        // Port 0 takes any free port. The socket listens on loopback only, with a backlog of 10.
        try (ServerSocket socket = new ServerSocket(0, 10, InetAddress.getLoopbackAddress())) {
            NetworkConstants.MIDAFEN_BASEURL = "http://127.0.0.1:" + socket.getLocalPort() + "/api/";
            Speciality cardiology = new Speciality();
            cardiology.id = 7;
            cardiology.name = "Cardiology";
            K2PSpecialityResponse specialities = new K2PSpecialityResponse();
            specialities.specialities = new ArrayList<>(Arrays.asList(cardiology));
            // Posting one speciality, id 7, is what leads to the two list requests checked below.
            new ViewModelProvider(activity).get(K2PViewModel.class)
                    .k2PSpecialityResponseMutableLiveData.setValue(specialities);
            idle();

            // Blocks until two requests with different paths have been read.
            Map<String, String> bodies = readRequests(socket, 2);
            // Each body is a JSON array holding the chosen speciality's id.
            assertEquals("[7]", bodies.get("/api/k2p/getUserFeaturedK2Ps"));
            assertEquals("[7]", bodies.get("/api/k2p/getUserLatestK2Ps"));
        } finally {
            // Put back even when an assertion fails.
            NetworkConstants.MIDAFEN_BASEURL = server;
        }
    }

    /** Path (without the query) to body of each request, answered with a bare 500. */
    private static Map<String, String> readRequests(ServerSocket socket, int count) throws Exception {
        // Keyed by path, so a later request to the same path replaces the earlier body.
        Map<String, String> bodies = new HashMap<>();
        // accept waits at most ten seconds; after that a SocketTimeoutException fails the test.
        socket.setSoTimeout(10000);
        while (bodies.size() < count) {
            try (Socket client = socket.accept()) {
                BufferedReader in = new BufferedReader(new InputStreamReader(client.getInputStream(),
                        StandardCharsets.UTF_8));
                // From a request line such as "POST /api/x?a=1 HTTP/1.1", the second token with
                // its query cut off gives "/api/x".
                String path = in.readLine().split(" ")[1].split("\\?")[0];
                int length = 0;
                // Headers end at the first empty line.
                for (String line = in.readLine(); !line.isEmpty(); line = in.readLine()) {
                    if (line.toLowerCase().startsWith("content-length:")) {
                        // "content-length:" is 15 characters long, so the substring starts at the
                        // value. The match ignores case.
                        length = Integer.parseInt(line.substring(15).trim());
                    }
                }
                char[] body = new char[length];
                // read may return fewer characters than asked for, so the loop keeps reading until
                // length characters are in.
                for (int read = 0; read < length; ) {
                    read += in.read(body, read, length - read);
                }
                bodies.put(path, new String(body));
                OutputStream out = client.getOutputStream();
                // A bare 500 with an empty body, and the connection is closed after each reply.
                out.write("HTTP/1.1 500 Error\r\nContent-Length: 0\r\nConnection: close\r\n\r\n"
                        .getBytes(StandardCharsets.UTF_8));
                out.flush();
            }
        }
        return bodies;
    }

    /**
     * Watch now plays the featured talk in the player, in seconds, resuming a half-watched talk
     * at its last point; a finished talk sends the doctor back with the review sheet.
     */
    @Test
    public void watchNowPlaysTheFeaturedTalkAndAsksForAReviewAfterwards() {
        K2pHomeActivity activity = start();
        // Talk 9 is the one that Watch now must play: 40 percent watched, with its last point at
        // 300.
        new ViewModelProvider(activity).get(K2PViewModel.class).featuredK2PList.setValue(new ArrayList<>(
                Arrays.asList(talk(3, "Heart failure", 20, 0, 0), talk(9, "Asthma in children", 12, 40, 300))));
        idle();

        activity.findViewById(R.id.watchNowTxtVw).performClick();
        ShadowActivity.IntentForResult player = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(K2pVideoPlayerActivity.class.getName(), player.intent.getComponent().getClassName());
        // The player is started for a result with request code 4321.
        assertEquals(4321, player.requestCode);
        assertEquals("http://127.0.0.1:9/talks/9.mp4", player.intent.getStringExtra("videoUrl"));
        // Twelve minutes times 60 gives 720 seconds.
        assertEquals(720, player.intent.getIntExtra("totalDuration", 0));
        assertEquals(300, player.intent.getIntExtra("resumePoint", 0));
        // Because the talk is partly watched, the player is told to resume at its last point.
        assertTrue(player.intent.getBooleanExtra("resume", false));
        assertEquals(9, player.intent.getIntExtra("k2pId", 0));

        // A cancelled result does not bring up the review sheet.
        shadowOf(activity).receiveResult(player.intent, Activity.RESULT_CANCELED, null);
        idle();
        assertEquals(null, activity.getSupportFragmentManager().findFragmentByTag("review_dialog"));

        // A RESULT_OK from the player brings up the review sheet, titled with the talk that was
        // played.
        shadowOf(activity).receiveResult(player.intent, Activity.RESULT_OK, null);
        idle();
        k2pReviewBottomSheetDialog review = (k2pReviewBottomSheetDialog)
                activity.getSupportFragmentManager().findFragmentByTag("review_dialog");
        assertNotNull(review);
        assertEquals("Asthma in children",
                ((TextView) review.requireView().findViewById(R.id.title)).getText().toString());
    }

    /** More info opens the featured talk's details; before the list arrives it says it cannot. */
    @Test
    public void moreInfoOpensTheFeaturedTalk() {
        K2pHomeActivity activity = start();
        // Before the featured list arrives, the click only shows a toast and starts nothing.
        activity.findViewById(R.id.moreInfoTxtVw).performClick();
        assertEquals("We are not able to process your request at this moment. Please try after sometime.",
                lastToast());
        assertEquals(null, shadowOf(activity).getNextStartedActivity());

        new ViewModelProvider(activity).get(K2PViewModel.class).featuredK2PList.setValue(new ArrayList<>(
                Arrays.asList(talk(3, "Heart failure", 20, 0, 0), talk(9, "Asthma in children", 12, 0, 0))));
        idle();
        activity.findViewById(R.id.moreInfoTxtVw).performClick();
        Intent details = shadowOf(activity).getNextStartedActivity();
        assertEquals(K2pDetailsActivity.class.getName(), details.getComponent().getClassName());
        // The details screen gets the id of the same talk that Watch now plays.
        assertEquals(9, details.getIntExtra("k2pId", 0));
    }

    /** Share sends the featured talk's name and link in the doctor's name. */
    @Test
    public void shareSendsTheFeaturedTalk() {
        PreferenceManager.instance(RuntimeEnvironment.getApplication()).setUserName("Dr. Rao");
        K2pHomeActivity activity = start();
        activity.findViewById(R.id.shareTxtVw).performClick();
        // With no featured talk, share starts nothing.
        assertEquals(null, shadowOf(activity).getNextStartedActivity());

        new ViewModelProvider(activity).get(K2PViewModel.class).featuredK2PList.setValue(new ArrayList<>(
                Arrays.asList(talk(9, "Asthma in children", 12, 0, 0))));
        idle();
        activity.findViewById(R.id.shareTxtVw).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The text joins the stored user name, the talk's name and its video URL.
        assertEquals("Dr. Rao has shared you a video about Asthma in children. Watch Now : "
                + "http://127.0.0.1:9/talks/9.mp4", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    /**
     * Continue watching appears only with half-watched talks, and a talk there opens its
     * details; the search icon opens the search.
     */
    @Test
    public void continueWatchingListsHalfWatchedTalks() {
        K2pHomeActivity activity = start();
        K2PViewModel viewModel = new ViewModelProvider(activity).get(K2PViewModel.class);
        View heading = activity.findViewById(R.id.continueWatchingTxtVw);
        RecyclerView list = activity.findViewById(R.id.k2pResumeRecyclerVw);

        // An empty list hides both the heading and the list.
        viewModel.incompleteK2PList.setValue(new ArrayList<>());
        idle();
        assertEquals(View.GONE, heading.getVisibility());
        assertEquals(View.GONE, list.getVisibility());

        viewModel.incompleteK2PList.setValue(new ArrayList<>(Arrays.asList(talk(5, "Sepsis", 30, 50, 600))));
        idle();
        assertEquals(View.VISIBLE, heading.getVisibility());
        assertEquals(View.VISIBLE, list.getVisibility());
        // Measuring and laying out the list is what makes the RecyclerView create row views, which
        // findViewByPosition then returns.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 600);
        View row = list.getLayoutManager().findViewByPosition(0);
        assertEquals("Sepsis", ((TextView) row.findViewById(R.id.k2pTitleTxtVw)).getText().toString());
        row.performClick();
        Intent details = shadowOf(activity).getNextStartedActivity();
        assertEquals(K2pDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(5, details.getIntExtra("k2pId", 0));

        // The search icon starts SearchActivityV3 and leaves this screen open.
        activity.findViewById(R.id.searchImgVw).performClick();
        assertEquals(SearchActivityV3.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertFalse(activity.isFinishing());
    }
}
