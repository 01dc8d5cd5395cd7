package com.midafen.cme.ui.activity.registration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.midafen.cme.ShadowRetrofitPlatform.awaitReplies;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.midafen.cme.R;
import com.midafen.cme.ShadowRetrofitPlatform;
import com.midafen.cme.TestSupport;
import com.midafen.cme.base.BaseActivity;
import com.midafen.cme.data.PreferenceManager;
import com.midafen.cme.model.States.State;
import com.midafen.cme.model.city.City;
import com.midafen.cme.model.country.Country;
import com.midafen.cme.model.registrationQualification.Qualification;
import com.midafen.cme.model.speciality.SpecialitiesItem;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowRetrofitPlatform.class, instrumentedPackages = "retrofit2")
public class RegistrationActivityTest {

    /**
     * PreferenceManager.instance() and BaseActivity's components outlive an application in this
     * JVM; each test is a new install.
     */
    @Before
    public void newInstall() throws Exception {
        TestSupport.newInstall();
    }

    /** The intent LoginActivity sends for a new user in India. */
    private static RegistrationActivity start() throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RegistrationActivity.class);
        intent.putExtra("login_mobile_no", "9876543210");
        intent.putExtra("CountryCodeName", "IN");
        intent.putExtra("MobileNumberWithCountryCodeAndPlus", "+919876543210");
        RegistrationActivity activity = Robolectric.buildActivity(RegistrationActivity.class, intent).setup().get();
        // Its lists come from the server, closed here.
        awaitReplies();
        return activity;
    }

    private static <T> T json(String json, TypeToken<T> type) {
        return new Gson().fromJson(json, type.getType());
    }

    private static List<String> toasts() {
        List<String> texts = new ArrayList<>();
        for (Toast toast : shadowOf(RuntimeEnvironment.getApplication()).getShownToasts()) {
            texts.add(((TextView) toast.getView()).getText().toString());
        }
        return texts;
    }

    private static String latestToast() {
        return ((TextView) ShadowToast.getLatestToast().getView()).getText().toString();
    }

    private static String error(RegistrationActivity activity, int layoutId) {
        CharSequence error = ((TextInputLayout) activity.findViewById(layoutId)).getError();
        return error == null ? null : error.toString();
    }

    private static void type(RegistrationActivity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static void click(RegistrationActivity activity, int id) {
        shadowOf(Looper.getMainLooper()).idle(); // the next frame: ButterKnife takes clicks again
        activity.findViewById(id).performClick();
    }

    private static List<City> cities(RegistrationActivity activity) {
        ArrayList<City> cities = json("[{\"id\":11,\"name\":\"Mumbai\"},{\"id\":12,\"name\":\"Pune\"},"
                + "{\"id\":13,\"name\":\"Nagpur\"}]", new TypeToken<ArrayList<City>>() {});
        activity.setCityAdapter(cities);
        return cities;
    }

    /** Opens the city list and returns its rows. */
    private static RecyclerView openCityList(RegistrationActivity activity) {
        click(activity, R.id.tvPracticeCity);
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("searchableSpinnerDialog");
        RecyclerView rows = dialog.requireView().findViewById(R.id.rvCity);
        return rows;
    }

    private static TextView row(RecyclerView rows, int position) {
        return TestSupport.row(rows, position).findViewById(R.id.tvCityName);
    }

    /** Ticks the given items in a multiple-choice dialog opened by a click on the view, then OK. */
    private static void choose(RegistrationActivity activity, int id, int... items) {
        click(activity, id);
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView list = dialog.getListView();
        for (int item : items) {
            list.performItemClick(list.getAdapter().getView(item, null, list), item, item);
        }
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theLoginNumberIsKeptAndAnIncompleteFormNamesWhatIsMissing() throws Exception {
        RegistrationActivity activity = start();
        EditText mobile = activity.findViewById(R.id.mobile_number);
        assertEquals("9876543210", mobile.getText().toString());
        assertFalse(mobile.isEnabled());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.register_button_disabled).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.register_button_enabled).getVisibility());
        // The lists could not be fetched.
        assertEquals(activity.getString(R.string.some_error), latestToast());
        assertEquals(View.GONE, activity.findViewById(R.id.progress_bar_register).getVisibility());

        click(activity, R.id.register_button_disabled);
        assertEquals("Please provide first name", error(activity, R.id.firstname_layout));
        assertEquals("Please provide last name", error(activity, R.id.lastname_layout));
        assertEquals("Please provide valid email ID", error(activity, R.id.email_layout));
        assertTrue(toasts().contains(activity.getString(R.string.select_valid_medical_council)));
        assertEquals(activity.getString(R.string.fill_all_details), latestToast());

        // Typing in a field clears its error.
        type(activity, R.id.first_name, "Asha");
        assertNull(error(activity, R.id.firstname_layout));
        // A password with a space, then one too short.
        type(activity, R.id.email, "asha@example");
        type(activity, R.id.password, "ab cd");
        click(activity, R.id.register_button_disabled);
        assertEquals("Please provide valid email ID", error(activity, R.id.email_layout));
        assertEquals("Please provide a valid password", error(activity, R.id.password_layout));
        type(activity, R.id.email, "asha@example.com");
        type(activity, R.id.password, "abc");
        click(activity, R.id.register_button_disabled);
        assertFalse(((TextInputLayout) activity.findViewById(R.id.email_layout)).isErrorEnabled());
        assertEquals("Password should be at least 4 characters", error(activity, R.id.password_layout));
    }

    @Test
    public void theCityIsPickedFromASearchableListThatMarksTheChoice() throws Exception {
        RegistrationActivity activity = start();
        cities(activity);
        RecyclerView rows = openCityList(activity);
        assertEquals(3, rows.getAdapter().getItemCount());
        EditText search = ((View) rows.getParent()).findViewById(R.id.etSearch);
        search.setText("pun");
        assertEquals(1, rows.getAdapter().getItemCount());
        assertEquals("Pune", row(rows, 0).getText().toString());
        TestSupport.row(rows, 0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Pune", ((TextView) activity.findViewById(R.id.tvPracticeCity)).getText().toString());

        rows = openCityList(activity);
        assertEquals(3, rows.getAdapter().getItemCount());
        assertEquals(activity.getColor(R.color.colorPrimary), row(rows, 1).getCurrentTextColor());
        assertEquals(Typeface.BOLD, row(rows, 1).getTypeface().getStyle() & Typeface.BOLD);
        assertEquals(activity.getColor(R.color.text_hint_black_color), row(rows, 0).getCurrentTextColor());
        assertEquals(0, row(rows, 0).getTypeface().getStyle() & Typeface.BOLD);
    }

    @Test
    public void aFullFormIsSentOnlyWithAStateAndUpToFiveQualificationsAndSpecialities() throws Exception {
        RegistrationActivity activity = start();
        activity.setCountrySpinnerAdapter(json("[{\"id\":1,\"name\":\"Nepal\",\"code\":\"NP\"},"
                + "{\"id\":91,\"name\":\"India\",\"code\":\"IN\"}]", new TypeToken<List<Country>>() {}));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("India", activity.countrySpinner.getSelectedItem().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.stateSelectionLyt).getVisibility());
        // The country is fixed once chosen; its cities are asked for.
        assertFalse(activity.countrySpinner.isEnabled());
        awaitReplies();

        List<City> cities = cities(activity);
        RecyclerView rows = openCityList(activity);
        TestSupport.row(rows, 2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(cities.get(2).getName(), ((TextView) activity.findViewById(R.id.tvPracticeCity)).getText().toString());
        type(activity, R.id.first_name, "Asha");
        type(activity, R.id.last_name, "Rao");
        type(activity, R.id.email, "asha@example.com");
        type(activity, R.id.medicalregistration, "MMC-1234");
        assertEquals(View.VISIBLE, activity.findViewById(R.id.register_button_enabled).getVisibility());

        click(activity, R.id.register_button_enabled);
        assertEquals(activity.getString(R.string.select_valid_medical_council), latestToast());

        List<State> states = new ArrayList<>(Arrays.asList(new State(2302, "Select Medical Council", "", ""),
                new State(14, "Maharashtra Medical Council", "MH", "")));
        activity.setSpinnerAdapter(Arrays.asList("Select Medical Council", "Maharashtra Medical Council"), states);
        activity.statesEditText.setSelection(1);
        shadowOf(Looper.getMainLooper()).idle();
        click(activity, R.id.register_button_enabled);
        assertEquals("Please select your qualification and specialities", latestToast());

        List<Qualification> qualifications = json("[{\"id\":1,\"name\":\"MBBS\"},{\"id\":2,\"name\":\"MD\"},"
                + "{\"id\":3,\"name\":\"MS\"},{\"id\":4,\"name\":\"DNB\"},{\"id\":5,\"name\":\"DM\"},{\"id\":6,\"name\":\"MCh\"}]",
                new TypeToken<List<Qualification>>() {});
        List<SpecialitiesItem> specialities = json("[{\"id\":21,\"name\":\"Cardiology\"},{\"id\":22,\"name\":\"Oncology\"}]",
                new TypeToken<List<SpecialitiesItem>>() {});
        activity.setQualificationsAdapter(qualifications, Arrays.asList("MBBS", "MD", "MS", "DNB", "DM", "MCh"));
        activity.setSpecialityAdapter(Arrays.asList("Cardiology", "Oncology"), specialities);
        choose(activity, R.id.tvQualification, 0, 1, 2, 3, 4, 5);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.searchMultiQualification).getVisibility());
        choose(activity, R.id.tvSpeciality, 1);
        click(activity, R.id.register_button_enabled);
        assertEquals("Please select maximum of 5 specialities and 5 qualifications. You have exceeded the limit.", latestToast());

        // Down to five: the one taken off no longer counts; a choice confirmed again counts once.
        choose(activity, R.id.searchMultiQualification, 5);
        choose(activity, R.id.specialitySpinner);
        int shown = toasts().size();
        click(activity, R.id.register_button_enabled);
        assertEquals(shown, toasts().size());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.progress_bar_register).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.register_button_enabled).getVisibility());
        awaitReplies();
        assertEquals(activity.getString(R.string.some_error), latestToast());
        assertEquals(View.GONE, activity.findViewById(R.id.progress_bar_register).getVisibility());
    }
}
