/*
 * Runs doctor registration through the real screens against the test server. The first test goes
 * from an unknown number at login through the form, the OTP screen and the success screen. It then
 * checks the stored user and that the same number now leads to code entry. The second test opens
 * the form for an Indian number and covers the medical council choice, the five-qualification
 * limit, the searchable city list with its bold selection, and the city dialog surviving a
 * recreate. The click helper idles the main looper before and after each click, so posted work has
 * run before the next read.
 */
package com.midafen.cme.ui.activity.registration;

import static com.midafen.cme.TestServer.awaitScreen;
import static com.midafen.cme.TestServer.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonObject;
import com.midafen.cme.R;
import com.midafen.cme.ShadowRetrofitPlatform;
import com.midafen.cme.TestServer;
import com.midafen.cme.TestSupport;
import com.midafen.cme.data.PreferenceManager;
import com.midafen.cme.ui.activity.dashboard.DashBoardActivity;
import com.midafen.cme.ui.activity.newLoginWithOtp.OtpLoginTest;
import com.midafen.cme.ui.activity.newLoginWithOtp.RevampedOtpVerification;
import com.midafen.cme.ui.activity.registrationSuccessful.RegistrationSuccessfulActivity;
import com.midafen.stubserver.CmeServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** A new doctor registers (job 3), with the lists and the OTP from the server replacement. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowRetrofitPlatform.class, instrumentedPackages = "retrofit2")
public class RegisterDoctorTest {

    @Rule
    public TestServer server = new TestServer();

    private static void type(RegistrationActivity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static void click(RegistrationActivity activity, int id) {
        shadowOf(Looper.getMainLooper()).idle(); // the next frame: ButterKnife takes clicks again
        activity.findViewById(id).performClick();
        // Idles again after the click so any dialog or screen the click posts exists before the
        // caller looks for it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Ticks items of the multiple-choice dialog a click on the view opens, then OK; the last one's name. */
    private static String choose(RegistrationActivity activity, int id, int... items) {
        // items are list positions, ticked in the order given. At least one is needed, since the
        // return value reads the last one and an empty array throws.
        click(activity, id);
        // The click is expected to open an AlertDialog with a list, and the latest dialog is taken
        // to be it.
        ListView list = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        for (int item : items) {
            // Each position gets a fresh row view from the adapter, and the position also serves
            // as the row id.
            list.performItemClick(list.getAdapter().getView(item, null, list), item, item);
        }
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Returns the label at the last position given; for example, position 5 of the speciality
        // list returns Oncology.
        return list.getAdapter().getItem(items[items.length - 1]).toString();
    }

    /** Opens the searchable city list and returns it. */
    private static RecyclerView cities(RegistrationActivity activity) {
        click(activity, R.id.tvPracticeCity);
        // The city picker is a DialogFragment registered under the tag searchableSpinnerDialog,
        // and its list is rvCity.
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("searchableSpinnerDialog");
        return dialog.requireView().findViewById(R.id.rvCity);
    }

    private static TextView city(RecyclerView cities, int position) {
        return TestSupport.row(cities, position).findViewById(R.id.tvCityName);
    }

    @Test
    public void aNewDoctorRegistersVerifiesTheNumberAndCanLogInAgain() throws Exception {
        // An unknown number: the login opens the registration, whose lists come from the server.
        RegistrationActivity form = open(OtpLoginTest.enterNumber("2125550147"));
        // The country is the device's; its cities are asked for once it is set.
        TestServer.await(() -> !form.countrySpinner.isEnabled());
        // Waits for outstanding Retrofit replies, including the city list asked for once the
        // country was set.
        ShadowRetrofitPlatform.awaitReplies();
        assertEquals("United States", form.countrySpinner.getSelectedItem().toString());
        RecyclerView cities = cities(form);
        // Three cities come back for this country, and row 1 becomes the practice city.
        assertEquals(3, cities.getAdapter().getItemCount());
        TestSupport.row(cities, 1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Chicago", ((TextView) form.findViewById(R.id.tvPracticeCity)).getText().toString());
        // Position 1 of the qualification list is MD, and position 5 of the speciality list is
        // Oncology.
        assertEquals("MD", choose(form, R.id.tvQualification, 1));
        assertEquals("Oncology", choose(form, R.id.tvSpeciality, 5));
        type(form, R.id.first_name, "Meera");
        type(form, R.id.email, "meera.iyer@example.com");
        type(form, R.id.medicalregistration, "NY-448812");
        // The password is the doctor's own; the number is not put in for it.
        assertEquals("", ((TextView) form.findViewById(R.id.password)).getText().toString());
        type(form, R.id.password, "Hudson-42");

        // An empty last name is refused, and nothing is sent.
        click(form, R.id.register_button_disabled);
        // The error lands on the last name layout, the only required field still empty.
        assertEquals("Please provide last name", ((TextInputLayout) form.findViewById(R.id.lastname_layout)).getError().toString());
        type(form, R.id.last_name, "Iyer");
        // With every field filled, the enabled button is shown and used. It leads to the OTP
        // screen and creates the user on the server.
        click(form, R.id.register_button_enabled);
        RevampedOtpVerification otp = open(awaitScreen());
        // The stored user, found by mobile number, carries the form's name, qualification and
        // speciality.
        JsonObject doctor = CmeServer.find(server.server.array("users"), "mobile", "2125550147");
        assertEquals("Meera", doctor.get("name").getAsString());
        assertEquals("MD", doctor.get("qualification").getAsString());
        assertEquals("Oncology", doctor.get("speciality").getAsString());

        // The OTP screen asks for the code itself.
        TestServer.await(() -> server.server.lastCode("2125550147") != null);
        // The code is read from the server instead of being a fixed value, so the test uses
        // whatever code was issued.
        OtpLoginTest.verify(otp, server.server.lastCode("2125550147"));
        RegistrationSuccessfulActivity done = open(awaitScreen());
        assertEquals("A verification email has been sent to meera.iyer@example.com",
                ((TextView) done.findViewById(R.id.email_id)).getText().toString());
        // After verification, the local preferences mark the device as registered.
        assertTrue(PreferenceManager.instance(done).isRegistered());
        shadowOf(Looper.getMainLooper()).idle();
        done.findViewById(R.id.done).performClick();
        // awaitScreen gives the intent of the next screen, and the done button must lead to the
        // dashboard.
        assertEquals(DashBoardActivity.class.getName(), awaitScreen().getComponent().getClassName());

        // The number is now known: the login asks for its code, not for a registration.
        assertEquals(RevampedOtpVerification.class.getName(),
                OtpLoginTest.enterNumber("2125550147").getComponent().getClassName());
    }

    @Test
    public void anIndianDoctorNamesTheMedicalCouncilAndAtMostFiveQualifications() throws Exception {
        // What LoginActivity sends for a new number on a device in India.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RegistrationActivity.class);
        intent.putExtra("login_mobile_no", "9876543210");
        intent.putExtra("CountryCodeName", "IN");
        intent.putExtra("MobileNumberWithCountryCodeAndPlus", "+919876543210");
        ActivityController<RegistrationActivity> controller = Robolectric.buildActivity(RegistrationActivity.class, intent).setup();
        RegistrationActivity form = controller.get();
        TestServer.await(() -> !form.countrySpinner.isEnabled());
        ShadowRetrofitPlatform.awaitReplies();
        // The IN country code selects India and makes the state selection layout visible.
        assertEquals("India", form.countrySpinner.getSelectedItem().toString());
        assertEquals(View.VISIBLE, form.findViewById(R.id.stateSelectionLyt).getVisibility());

        // The city list is searchable and marks the city chosen.
        RecyclerView cities = cities(form);
        assertEquals(5, cities.getAdapter().getItemCount());
        ((EditText) ((View) cities.getParent()).findViewById(R.id.etSearch)).setText("pun");
        // Typing pun narrows the five cities to one, and clicking that row sets Pune as the
        // practice city.
        assertEquals(1, cities.getAdapter().getItemCount());
        TestSupport.row(cities, 0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Pune", ((TextView) form.findViewById(R.id.tvPracticeCity)).getText().toString());
        // Reopened with no search text, the list shows all cities again, and the chosen one is
        // drawn bold.
        cities = cities(form);
        // The style is masked with Typeface.BOLD, so BOLD and BOLD_ITALIC both pass. Pune sits at
        // position 3, and position 2 must have the bold bit clear.
        assertEquals(Typeface.BOLD, city(cities, 3).getTypeface().getStyle() & Typeface.BOLD);
        assertEquals(0, city(cities, 2).getTypeface().getStyle() & Typeface.BOLD);
        ((DialogFragment) form.getSupportFragmentManager().findFragmentByTag("searchableSpinnerDialog")).dismiss();

        type(form, R.id.first_name, "Arjun");
        type(form, R.id.last_name, "Menon");
        type(form, R.id.email, "arjun.menon@example.com");
        type(form, R.id.medicalregistration, "MMC-20931");
        type(form, R.id.password, "Kochi-77");
        click(form, R.id.register_button_enabled);
        // With no council selected, the submission is refused with the
        // select_valid_medical_council toast.
        assertEquals(form.getString(R.string.select_valid_medical_council), TestServer.toast());
        // Selecting position 2 in statesEditText supplies the council, so the next refusal comes
        // from the qualification count instead.
        form.statesEditText.setSelection(2);
        // Six qualifications, positions 0 to 5, are one over the limit of five, so the next
        // submission is refused with the limit toast.
        choose(form, R.id.tvQualification, 0, 1, 2, 3, 4, 5);
        choose(form, R.id.tvSpeciality, 0);
        click(form, R.id.register_button_enabled);
        assertEquals("Please select maximum of 5 specialities and 5 qualifications. You have exceeded the limit.", TestServer.toast());

        // Ticking position 5 again in the searchMultiQualification dialog brings the count back to
        // five. The stored qualification below confirms it: MBBS, MD, MS, DNB, DM.
        choose(form, R.id.searchMultiQualification, 5);
        click(form, R.id.register_button_enabled);
        assertEquals(RevampedOtpVerification.class.getName(), awaitScreen().getComponent().getClassName());
        assertEquals("MBBS, MD, MS, DNB, DM", server.find("users", "mobile", "9876543210").get("qualification").getAsString());

        // the phone turns with the city list open: the list shows again
        cities(form);
        // recreate destroys and rebuilds the activity as a rotation would. The dialog is looked up
        // in the new activity's fragment manager, and its list again holds all five cities.
        controller.recreate();
        DialogFragment dialog = (DialogFragment) controller.get().getSupportFragmentManager().findFragmentByTag("searchableSpinnerDialog");
        assertEquals(5, ((RecyclerView) dialog.requireView().findViewById(R.id.rvCity)).getAdapter().getItemCount());
    }
}
