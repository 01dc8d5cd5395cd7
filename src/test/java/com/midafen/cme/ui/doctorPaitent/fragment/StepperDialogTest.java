/*
 * A Robolectric test follows the stepper dialog from the home's talk-to-patient entry to a posted
 * picture and its rating, against the TestServer rule. The test chooses a speciality and a topic,
 * then answers the two screens the stepper starts for a result with answer(). The first answer
 * returns the picture, the second returns the cropped cut. The test then checks that the server
 * stored an IMAGE post whose media bytes equal the cut. reportOnlyChanges wraps both topic
 * spinners before any selection, and step() reads which child of the stepper's ViewFlipper is
 * shown.
 */
package com.midafen.cme.ui.doctorPaitent.fragment;

import static com.midafen.cme.ui.doctorPaitent.PatientHome.shown;
import static com.midafen.cme.ui.doctorPaitent.PatientHome.text;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RatingBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.midafen.cme.R;
import com.midafen.cme.ShadowRetrofitPlatform;
import com.midafen.cme.TestServer;
import com.midafen.cme.TestSupport;
import com.midafen.cme.ui.doctorPaitent.PatientHome;
import com.midafen.cme.ui.doctorPaitent.activity.DoctorPatientActivity;
import com.theartofdev.edmodo.cropper.CropImageActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.time.Duration;

/**
 * Instruments retrofit2 so the ShadowRetrofitPlatform shadow applies to the app's calls, including
 * the upload.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowRetrofitPlatform.class, instrumentedPackages = "retrofit2")
public class StepperDialogTest {

    @Rule
    public TestServer server = new TestServer();

    /** The screen that a fragment of the home started for its result answers. */
    private static void answer(DoctorPatientActivity home, Intent result) {
        // Takes the next intent the home started for a result and returns RESULT_OK with the given
        // data. Each call uses up one started intent, so calls must follow the order in which the
        // screens were started.
        ShadowActivity.IntentForResult started = shadowOf(home).getNextStartedActivityForResult();
        shadowOf(home).receiveResult(started.intent, Activity.RESULT_OK, result);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * A device reports a spinner's selection only when it changes; Robolectric reports every
     * setSelection, so the stepper's two topic spinners, which mirror each other, would call each
     * other for ever.
     */
    private static void reportOnlyChanges(Spinner spinner) {
        // Keeps the app's own listener so the wrapper can forward to it.
        AdapterView.OnItemSelectedListener app = spinner.getOnItemSelectedListener();
        // Starts at INVALID_POSITION, so the first selection always passes. A position already
        // reported is dropped, which ends the loop between the two mirrored spinners.
        int[] reported = {AdapterView.INVALID_POSITION};
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position != reported[0]) {
                    reported[0] = position;
                    app.onItemSelected(parent, view, position, id);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                app.onNothingSelected(parent);
            }
        });
    }

    /** The name of the step the stepper shows. */
    private static String step(View stepper) {
        // Returns the resource entry name of the shown child's id, such as step2. A child without
        // an id would make getResourceEntryName throw.
        return stepper.getResources().getResourceEntryName(((ViewFlipper) stepper.findViewById(R.id.viewContainer)).getCurrentView().getId());
    }

    @Test
    public void aPictureFromTheStepperIsUploadedAndPostedAndItsRatingKept() throws Exception {
        DoctorPatientActivity home = PatientHome.open(server);
        // The stepper is opened only after the upload progress view is GONE.
        TestServer.await(() -> home.findViewById(R.id.uploadProgress).getVisibility() == View.GONE);
        home.findViewById(R.id.talkToPatientContainer).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View stepper = shown(home.getSupportFragmentManager(), StepperDialog.class).requireView();

        reportOnlyChanges(stepper.findViewById(R.id.step2SpecialitySpinner));
        reportOnlyChanges(stepper.findViewById(R.id.step4SpecialitySpinner));
        RecyclerView specialities = stepper.findViewById(R.id.doctorSpecialityRecyclerVw);
        assertEquals("Preventive care", text(TestSupport.row(specialities, 1), R.id.specialityTitle));
        // Thread.sleep passes wall-clock time, which idling the looper does not do.
        Thread.sleep(350); // the list ignores taps in its first 0.3 s (real time)
        TestSupport.row(specialities, 0).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        // Next on the placeholder topic is refused
        stepper.findViewById(R.id.nextBtn).performClick();
        assertEquals("Please Select Topic", ((TextView) ShadowToast.getLatestToast().getView()).getText().toString());
        assertEquals("step2", step(stepper));
        ((Spinner) stepper.findViewById(R.id.step2SpecialitySpinner)).setSelection(1);
        // With topic 1 chosen, Next moves on, and chooseImage starts the picture screen for a
        // result.
        stepper.findViewById(R.id.nextBtn).performClick();
        stepper.findViewById(R.id.chooseImage).performClick();

        // the gallery's picture (TakeImageActivity), then the cropper's cut of it
        File picture = new File(home.getCacheDir(), "heart.png");
        // Two small files with different contents. The final byte comparison can then tell whether
        // the cut or the original picture was uploaded.
        File cut = new File(home.getCacheDir(), "cropped_heart.jpg");
        Files.write(picture.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, 3});
        Files.write(cut.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, 4, 5, 6});
        // Returns the picture's path under image_data. The app then starts CropImageActivity;
        // peekNextStartedActivityForResult checks this without using up the intent that the next
        // answer needs.
        answer(home, new Intent().putExtra("image_data", picture.getPath()));
        assertEquals(CropImageActivity.class.getName(), shadowOf(home).peekNextStartedActivityForResult().intent.getComponent().getClassName());
        // The crop result comes back as a file Uri, and the stepper moves on to step4.
        answer(home, new Intent().putExtra("CROP_IMAGE_EXTRA_RESULT", Uri.fromFile(cut)));
        assertEquals("step4", step(stepper));
        // Next on step4 sends the post. The wait that follows ends when SuccessMessageDialog is
        // shown.
        stepper.findViewById(R.id.nextBtn).performClick();

        TestServer.await(() -> shown(home.getSupportFragmentManager(), SuccessMessageDialog.class) != null);
        JsonArray posts = server.server.array("doctorPosts");
        // The newest post is the last element of the server's doctorPosts array.
        JsonObject post = posts.get(posts.size() - 1).getAsJsonObject();
        assertEquals("IMAGE", post.get("mediaType").getAsString());
        assertEquals("Heart health", post.get("titleText").getAsString());
        // Downloads mediaUrl and compares it byte for byte with the cropped file.
        try (InputStream served = new URL(post.get("mediaUrl").getAsString()).openStream()) {
            assertArrayEquals(Files.readAllBytes(cut.toPath()), served.readAllBytes());
        }

        // Confirming the success dialog opens RatingMyPatientDialog.
        shown(home.getSupportFragmentManager(), SuccessMessageDialog.class).requireView().findViewById(R.id.dialogOk).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View rating = shown(home.getSupportFragmentManager(), RatingMyPatientDialog.class).requireView();
        ((RatingBar) rating.findViewById(R.id.rating_bar)).setRating(4);
        rating.findViewById(R.id.submit_btn).performClick();
        // Waits until the newest toast reads R.string.reviewed_successfully. A null toast means
        // the reply has not arrived yet.
        TestServer.await(() -> ShadowToast.getLatestToast() != null
                && home.getString(R.string.reviewed_successfully).equals(((TextView) ShadowToast.getLatestToast().getView()).getText().toString()));
        JsonObject review = server.server.array("postReviews").get(0).getAsJsonObject();
        assertEquals(post.get("id"), review.get("postId"));
        assertEquals(4, review.get("rating").getAsInt());
        // The test never types a review, so Good is the text the app sends with a four-star
        // rating.
        assertEquals("Good", review.get("review").getAsString());
    }
}
