/*
 * Tests TakeRegistrationCertificateActivity, which opens a chooser for a PDF as soon as it starts.
 * A picked document is copied and the copy's path is returned in "image_data". An unreadable one
 * ends with RESULT_CANCELED, and a cancelled pick closes with no result intent. Storage
 * permissions are granted before launch, so the chooser is the first activity started. pdfPicker
 * checks that chooser, and resultCode waits for the copy that runs off the main thread.
 */
package com.midafen.cme.ui.activity.Profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.midafen.cme.TestSupport;
import com.midafen.cme.base.BaseActivity;
import com.midafen.cme.data.PreferenceManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class TakeRegistrationCertificateActivityTest {

    private Application app;

    /**
     * PreferenceManager.instance() and BaseActivity's components outlive an application in this
     * JVM; each test is a new install, with storage access granted.
     */
    @Before
    public void newInstall() throws Exception {
        TestSupport.newInstall();
        app = RuntimeEnvironment.getApplication();
        // Granted on the application before the activity is built, since pdfPicker expects the
        // chooser to be the next activity started right after setup.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /**
     * The chooser wraps an ACTION_GET_CONTENT intent limited to application/pdf in EXTRA_INTENT.
     * The chooser record is returned, not the inner intent, because results must be delivered
     * against the intent that was actually started.
     */
    private ShadowActivity.IntentForResult pdfPicker(TakeRegistrationCertificateActivity activity) {
        ShadowActivity.IntentForResult chooser = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_CHOOSER, chooser.intent.getAction());
        Intent pick = chooser.intent.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        assertEquals("application/pdf", pick.getType());
        return chooser;
    }

    /** The picked document is copied off the main thread; then the screen closes. */
    private static int resultCode(TakeRegistrationCertificateActivity activity) throws InterruptedException {
        // The copy runs on another thread, so each round advances the main looper clock by 200 ms
        // and then sleeps 20 ms of real time to let that thread progress. It stops as soon as the
        // activity finishes. At most 100 rounds run, about 20 s of looper time and 2 s of sleep,
        // before the assertion below fails.
        for (int i = 0; i < 100 && !activity.isFinishing(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Thread.sleep(20);
        }
        assertTrue(activity.isFinishing());
        return shadowOf(activity).getResultCode();
    }

    @Test
    public void aPickedPdfIsCopiedForUploadAndItsPathReturned() throws Exception {
        TakeRegistrationCertificateActivity activity =
                Robolectric.buildActivity(TakeRegistrationCertificateActivity.class).setup().get();
        ShadowActivity.IntentForResult chooser = pdfPicker(activity);

        // Known ASCII bytes are written so the returned copy can be compared byte for byte.
        File picked = File.createTempFile("certificate", ".pdf");
        Files.write(picked.toPath(), "%PDF-1.4 registration".getBytes(StandardCharsets.US_ASCII));
        shadowOf(activity).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        assertEquals(Activity.RESULT_OK, resultCode(activity));
        // The extra holds a filesystem path to the copy, which keeps the .pdf suffix and the
        // picked file's exact content.
        File copy = new File(shadowOf(activity).getResultIntent().getStringExtra("image_data"));
        assertTrue(copy.getName().endsWith(".pdf"));
        assertEquals("%PDF-1.4 registration", new String(Files.readAllBytes(copy.toPath()), StandardCharsets.US_ASCII));
    }

    @Test
    public void aPdfThatCannotBeReadReturnsNoPath() throws Exception {
        TakeRegistrationCertificateActivity activity =
                Robolectric.buildActivity(TakeRegistrationCertificateActivity.class).setup().get();
        ShadowActivity.IntentForResult chooser = pdfPicker(activity);
        // This file is never created by the test, so opening the given URI fails and the activity
        // is expected to return RESULT_CANCELED.
        File gone = new File(System.getProperty("java.io.tmpdir"), "removed-certificate.pdf");
        shadowOf(activity).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(gone)));
        assertEquals(Activity.RESULT_CANCELED, resultCode(activity));
    }

    @Test
    public void aCancelledPickClosesWithoutAResult() {
        TakeRegistrationCertificateActivity activity =
                Robolectric.buildActivity(TakeRegistrationCertificateActivity.class).setup().get();
        // A cancelled pick carries null data and starts no background copy, so the activity is
        // finishing right away without any looper wait.
        shadowOf(activity).receiveResult(pdfPicker(activity).intent, Activity.RESULT_CANCELED, null);
        assertTrue(activity.isFinishing());
        assertNull(shadowOf(activity).getResultIntent());
    }
}
