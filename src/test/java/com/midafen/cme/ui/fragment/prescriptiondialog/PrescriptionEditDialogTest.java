/*
 * Drives the call summary screen through a patient's records and checks the record dialog that a
 * tapped row opens. recordsAfterACall starts the summary for one booking, then pushes a parsed
 * two-record list straight into the activity's PatientProfileViewModel LiveData, so the list fills
 * without any request. open taps a row and fetches the dialog by its fragment tag. The editable
 * advice record at position 0 is expected to open for editing, with a PDF viewer, the image picker
 * and a delete confirmation behind its controls; the non-editable report at position 1 opens
 * read-only in an image view.
 */
package com.midafen.cme.ui.fragment.prescriptiondialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.midafen.cme.R;
import com.midafen.cme.TestSupport;
import com.midafen.cme.model.patientrecord.RecordResponseModel;
import com.midafen.cme.ui.activity.TakeImageBottomSheetActivity;
import com.midafen.cme.ui.activity.patientprofiledetails.viewmodel.PatientProfileViewModel;
import com.midafen.cme.ui.doctorPaitent.activity.CallSummaryActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class PrescriptionEditDialogTest {

    /**
     * Set by recordsAfterACall, and read by open and by the assertions for the fragment manager,
     * views and started activities, so recordsAfterACall must run first in each test.
     */
    private CallSummaryActivity summary;

    @Before
    public void newInstall() throws Exception {
        TestSupport.newInstall();
    }

    private RecyclerView recordsAfterACall() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, CallSummaryActivity.class);
        // The booking extra and the appointment JSON share id 77, and patientId 501 matches the
        // userId inside userDetails, so the screen is built for that one appointment and patient.
        intent.putExtra("bookingId", 77L);
        intent.putExtra("docAppointmentData", "{\"id\":77,\"patientId\":501,"
                + "\"userDetails\":{\"userId\":501,\"contactInfo\":{\"name\":\"Asha Rao\"}}}");
        // setup() runs create, start and resume; idling the main looper afterwards lets posted
        // work finish before the records are pushed in.
        summary = Robolectric.buildActivity(CallSummaryActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // what the record service answers for patient 501
        ArrayList<RecordResponseModel> records = new Gson().fromJson("["
                + "{\"id\":11,\"url\":\"https://records.example/rx-11.pdf\",\"type\":\"advice\",\"editable\":true},"
                + "{\"id\":12,\"url\":\"https://records.example/scan-12.jpg\",\"type\":\"report\",\"editable\":false}]",
                new TypeToken<ArrayList<RecordResponseModel>>() { }.getType());
        // Using the activity as the ViewModelProvider owner returns the activity's own
        // PatientProfileViewModel, so setValue reaches the list's observer; the idle that follows
        // lets the RecyclerView lay out both rows.
        new ViewModelProvider(summary).get(PatientProfileViewModel.class).patientRecordsMutableLiveData.setValue(records);
        shadowOf(Looper.getMainLooper()).idle();
        return summary.findViewById(R.id.rvPatientRecord);
    }

    private View open(RecyclerView records, int position) {
        TestSupport.row(records, position).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The cast expects the dialog under the tag prescription_edit_page; requireView throws if
        // the fragment has no view yet, which is why the looper is idled after the click.
        return ((PrescriptionEditDialog) summary.getSupportFragmentManager().findFragmentByTag("prescription_edit_page")).requireView();
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    @Test
    public void aDoctorsOwnPrescriptionOpensForEditingAndItsPdfInAViewer() {
        RecyclerView records = recordsAfterACall();
        assertEquals(View.VISIBLE, summary.findViewById(R.id.prescriptionListLyt).getVisibility());
        // The row title is derived from the record's type: the advice record is expected to read
        // as the prescription string and the report as the report string.
        assertEquals(summary.getString(R.string.prescription), text(TestSupport.row(records, 0), R.id.title));

        View editor = open(records, 0);
        assertEquals(summary.getString(R.string.edit_record), text(editor, R.id.headerTitle));
        assertEquals(View.VISIBLE, editor.findViewById(R.id.pdfInstruction).getVisibility());

        // Tapping the preview of a PDF record hands its URL to an outside viewer through an
        // ACTION_VIEW intent typed application/pdf, instead of rendering it in the dialog.
        editor.findViewById(R.id.prescriptionImage).performClick();
        Intent viewer = shadowOf(summary).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, viewer.getAction());
        assertEquals("application/pdf", viewer.getType());
        assertEquals("https://records.example/rx-11.pdf", viewer.getDataString());

        editor.findViewById(R.id.editPrescription).performClick();
        Intent pick = shadowOf(summary).getNextStartedActivity();
        assertEquals(TakeImageBottomSheetActivity.class.getName(), pick.getComponent().getClassName());

        // Delete only opens a confirmation; the idle is needed before that confirmation fragment
        // can be found by its tag.
        editor.findViewById(R.id.deletePrescription).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(summary.getSupportFragmentManager().findFragmentByTag("delete_confirmation"));
    }

    @Test
    public void aReportFromElsewhereOpensReadOnly() {
        RecyclerView records = recordsAfterACall();
        assertEquals(summary.getString(R.string.report), text(TestSupport.row(records, 1), R.id.title));

        View viewer = open(records, 1);
        assertEquals(summary.getString(R.string.view_record), text(viewer, R.id.headerTitle));
        // For a .jpg report, edit and delete are expected INVISIBLE (still taking their space) and
        // the PDF hint GONE, with the record shown in the zoomable image view instead.
        assertEquals(View.INVISIBLE, viewer.findViewById(R.id.editPrescription).getVisibility());
        assertEquals(View.INVISIBLE, viewer.findViewById(R.id.deletePrescription).getVisibility());
        assertEquals(View.GONE, viewer.findViewById(R.id.pdfInstruction).getVisibility());
        assertEquals(View.VISIBLE, viewer.findViewById(R.id.prescriptionZoomableImageVw).getVisibility());
    }
}
