/*
 * Tests TakeImageBottomSheetActivity. Without "isProfilePicUpload", the sheet offers PDF upload
 * through TakeRegistrationCertificateActivity and relays its path with "isPdf" set. With that
 * extra, the PDF option is hidden and disabled, and gallery picks are resolved to a file through
 * the media DATA column and then copied. Closing the sheet or cancelling a pick returns no data.
 * pickFromGallery delivers a gallery result and waits, with looper time and real sleeps, for the
 * copy that runs off the main thread.
 */
package com.midafen.cme.ui.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;

import com.midafen.cme.R;
import com.midafen.cme.TestSupport;
import com.midafen.cme.base.BaseActivity;
import com.midafen.cme.data.PreferenceManager;
import com.midafen.cme.ui.activity.Profile.TakeRegistrationCertificateActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboCursor;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TakeImageBottomSheetActivityTest {

    private Application app;

    /**
     * PreferenceManager.instance() and BaseActivity's components outlive an application in this
     * JVM; each test is a new install.
     */
    @Before
    public void newInstall() throws Exception {
        TestSupport.newInstall();
        app = RuntimeEnvironment.getApplication();
    }

    /**
     * The extra is added only when true, so the false case runs with the extra absent rather than
     * set to false.
     */
    private TakeImageBottomSheetActivity open(boolean profilePicture) {
        Intent intent = new Intent(app, TakeImageBottomSheetActivity.class);
        if (profilePicture) intent.putExtra("isProfilePicUpload", true);
        return Robolectric.buildActivity(TakeImageBottomSheetActivity.class, intent).setup().get();
    }

    @Test
    public void aCertificateMayBeAPdfAndComesBackMarkedAsOne() {
        TakeImageBottomSheetActivity sheet = open(false);
        assertEquals(View.VISIBLE, sheet.findViewById(R.id.pdfUploadLyt).getVisibility());

        sheet.findViewById(R.id.pdfUpload).performClick();
        ShadowActivity.IntentForResult pdf = shadowOf(sheet).getNextStartedActivityForResult();
        assertEquals(TakeRegistrationCertificateActivity.class.getName(), pdf.intent.getComponent().getClassName());
        // The path is never opened here, so the sheet is expected to pass the returned path
        // through unchanged.
        shadowOf(sheet).receiveResult(pdf.intent, Activity.RESULT_OK,
                new Intent().putExtra("image_data", "/files/MidafenImages.pdf"));

        assertTrue(sheet.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(sheet).getResultCode());
        Intent result = shadowOf(sheet).getResultIntent();
        // isPdf tells the caller that the path is a document rather than an image.
        assertTrue(result.getBooleanExtra("isPdf", false));
        assertEquals("/files/MidafenImages.pdf", result.getStringExtra("image_data"));
    }

    @Test
    public void aProfilePictureComesFromTheGalleryOrCameraOnly() throws Exception {
        TakeImageBottomSheetActivity sheet = open(true);
        assertEquals(View.GONE, sheet.findViewById(R.id.pdfUploadLyt).getVisibility());
        // The PDF option is hidden and also disabled, so a click on it cannot start the
        // certificate picker.
        assertFalse(sheet.findViewById(R.id.pdfUpload).isEnabled());

        // Granted after launch but before the click, since the permission check happens when the
        // gallery option is clicked.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        sheet.findViewById(R.id.galleryUpload).performClick();
        ShadowActivity.IntentForResult gallery = shadowOf(sheet).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, gallery.intent.getAction());
        assertEquals("image/*", gallery.intent.getType());

        // a gallery app that names the picked image's file
        Uri picked = Uri.parse("content://com.example.gallery/images/7");
        File photo = File.createTempFile("photo", ".jpg");
        Files.write(photo.toPath(), new byte[]{1, 2, 3, 4, 5});
        // A one-row cursor whose DATA column holds the temp file's absolute path; the sheet
        // resolves the picked URI to that file and copies it.
        RoboCursor files = new RoboCursor();
        files.setColumnNames(List.of(MediaStore.Images.Media.DATA));
        files.setResults(new Object[][]{{photo.getAbsolutePath()}});
        shadowOf(app.getContentResolver()).setCursor(picked, files);
        // RESULT_OK shows the cursor lookup succeeded; the bytes below show the copy matches the
        // temp file.
        assertEquals(Activity.RESULT_OK, pickFromGallery(sheet, gallery, picked));
        assertArrayEquals(new byte[]{1, 2, 3, 4, 5},
                Files.readAllBytes(new File(shadowOf(sheet).getResultIntent().getStringExtra("image_data")).toPath()));

        // one the media store knows no file for gives no picture
        TakeImageBottomSheetActivity again = open(true);
        again.findViewById(R.id.galleryUpload).performClick();
        // No cursor is registered for this URI, so no file path is found and the sheet returns
        // RESULT_CANCELED.
        assertEquals(Activity.RESULT_CANCELED, pickFromGallery(again, shadowOf(again).getNextStartedActivityForResult(),
                Uri.parse("content://media/external/images/media/8")));
    }

    /** The sheet's result code once the picked image has been copied off the main thread. */
    private static int pickFromGallery(TakeImageBottomSheetActivity sheet, ShadowActivity.IntentForResult gallery, Uri picked) throws InterruptedException {
        shadowOf(sheet).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(picked));
        // Each of at most 100 rounds advances the looper one second and sleeps 20 ms so the copy
        // thread can run; the loop stops once the sheet is finishing.
        for (int i = 0; i < 100 && !sheet.isFinishing(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            Thread.sleep(20);
        }
        assertTrue(sheet.isFinishing());
        return shadowOf(sheet).getResultCode();
    }

    @Test
    public void closingOrCancellingAPickReturnsNothing() {
        TakeImageBottomSheetActivity sheet = open(false);
        // Closing sets no result intent at all.
        sheet.findViewById(R.id.CloseDialog).performClick();
        assertTrue(sheet.isFinishing());
        assertNull(shadowOf(sheet).getResultIntent());

        TakeImageBottomSheetActivity cancelled = open(false);
        cancelled.findViewById(R.id.pdfUpload).performClick();
        // The PDF option starts the certificate screen; cancelling it makes the sheet finish with
        // RESULT_CANCELED.
        shadowOf(cancelled).receiveResult(shadowOf(cancelled).getNextStartedActivity(), Activity.RESULT_CANCELED, null);
        assertTrue(cancelled.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(cancelled).getResultCode());
    }
}
