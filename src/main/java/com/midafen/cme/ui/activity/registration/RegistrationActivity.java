/*
 * Runs a sign-up form that collects profile fields, a country, a state (only for the "IN" country
 * code), a practice city and up to five qualifications and specialities, then hands a UserModel to
 * the presenter. setUp reads intent extras and asks the presenter for countries, states,
 * qualifications and specialities; the presenter answers through the set*Adapter methods, and
 * picking a country requests that country's cities, which arrive in setCityAdapter. Text watchers
 * and selection callbacks call ifRegisterEnable, which swaps between the enabled and disabled
 * register buttons. Tapping the enabled button runs validationCheck, removes duplicate ids and
 * builds the model; the presenter then drives showProgress, hideProgress, the email error methods
 * and goToOTPActivity. Ids, specialityIds, selectedCityPosition, userStateSelection and stateCode
 * are shared between these callbacks and the submit path.
 */
package com.midafen.cme.ui.activity.registration;

import android.app.PendingIntent;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Build;
import android.provider.Settings;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.util.Log;
import android.util.Patterns;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.credentials.Credential;
import com.google.android.gms.auth.api.credentials.HintRequest;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.material.textfield.TextInputLayout;
import com.midafen.cme.R;
import com.midafen.cme.adapters.MultiSelectionSpinner;
import com.midafen.cme.base.BaseActivity;
import com.midafen.cme.data.PreferenceManager;
import com.midafen.cme.injection.component.ActivityComponent;
import com.midafen.cme.model.Registeration.UserModel;
import com.midafen.cme.model.States.State;
import com.midafen.cme.model.city.City;
import com.midafen.cme.model.country.Country;
import com.midafen.cme.model.registrationQualification.Qualification;
import com.midafen.cme.model.speciality.SpecialitiesItem;
import com.midafen.cme.ui.activity.newLoginWithOtp.RevampedOtpVerification;
import com.midafen.cme.utils.PermissionUtils;
import com.midafen.cme.utils.SearchableSpinnerDialog;
import com.midafen.cme.utils.Utils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import javax.inject.Inject;

public class RegistrationActivity extends BaseActivity implements RegistrationView {

    /**
     * Request code for the phone-number hint picker started in mobileNoChooser; onActivityResult
     * only acts on this code.
     */
    private final int RESOLVE_HINT = 121;
    @BindView(R.id.countrySpinner)
    Spinner countrySpinner;
    @BindView(R.id.searchMultiQualification)
    MultiSelectionSpinner searchMultiSpinnerLimit;
    @BindView(R.id.specialitySpinner)
    MultiSelectionSpinner specialitySpinner;
    @BindView(R.id.email)
    EditText email;
    @Inject
    PreferenceManager mPref;
    @BindView(R.id.register_button_enabled)
    Button registerEnabled;
    @BindView(R.id.register_button_disabled)
    Button registerDisabled;
    @Inject
    RegistrationPresenter presenter;
    /**
     * Set by the country spinner listener and read for its id when the UserModel is built; it
     * stays null until that listener first fires.
     */
    private Country userSelectedCountry;
    @BindView(R.id.tvPracticeCity)
    TextView tvPracticeCity;
    @BindView(R.id.tvQualification)
    TextView tvQualification;
    @BindView(R.id.tvSpeciality)
    TextView tvSpeciality;
    /**
     * Checked first in validationCheck. It becomes true when the country code is not "IN" or when
     * a state other than the excluded entry is chosen.
     */
    boolean userStateSelection;
    @BindView(R.id.progress_bar_register)
    ProgressBar progressBarRegistration;
    @BindView(R.id.state_autoCompleteTextView)
    Spinner statesEditText;

    @BindView(R.id.lastname_layout)
    TextInputLayout lastLayout;
    @BindView(R.id.firstname_layout)
    TextInputLayout firstLayout;
    @BindView(R.id.mobile_number_layout)
    TextInputLayout mobileLayout;
    @BindView(R.id.password_layout)
    TextInputLayout passwordLayout;
    @BindView(R.id.email_layout)
    TextInputLayout emailLayout;
    @BindView(R.id.medicalregisteration_layout)
    TextInputLayout medicalRegistrationLayout;
    @BindView(R.id.stateSelectionLyt)
    LinearLayout stateSelectionLyt;
    @BindView(R.id.first_name)
    EditText firstName;
    @BindView(R.id.last_name)
    EditText lastName;
    @BindView(R.id.medicalregistration)
    EditText medicalRegistration;
    @BindView(R.id.mobile_number)
    EditText mobileNumber;
    @BindView(R.id.password)
    EditText password;
    @BindView(R.id.back_to_login)
    TextView backToLogin;
    @BindView(R.id.states_line)
    View states_line;
    String device_id;
    /**
     * Read from the launching intent in setUp and passed on unchanged to the OTP screen.
     */
    private String mobileNumberWithCountryCodeAndPlus;
    /**
     * Taken from the launching intent. It decides whether states are loaded and shown, and it is
     * matched against Country.getCode to preselect the country.
     */
    private String countryCodeName;
    /**
     * Last known device location. It stays null when permission is missing or no fix is returned,
     * and it is passed into UserModel as it is.
     */
    private Location mLocation;
    /**
     * Code of the last valid state chosen. It stays empty when the state list is hidden.
     */
    String stateCode = "";
    /**
     * Qualification ids rebuilt on every selection callback. They are turned into a set on submit,
     * so a repeated id counts once toward the limit of five.
     */
    private List<Long> Ids = new ArrayList<>();
    private List<Integer> specialityIds = new ArrayList<>();
    private int REQUEST_READ_SMS_PERMISSION = 100;
    private ArrayList<City> practiceCityList;
    /**
     * Index into practiceCityList; -1 means no city is chosen. It is reset to -1 whenever a new
     * city list arrives.
     */
    private int selectedCityPosition = -1;
    int stateId;
    private static final String TAG = RegistrationActivity.class.getSimpleName();

    /**
     * String.matches needs the whole string to match, so "0123" passes while "", "12a" and "+12"
     * all fail.
     */
    public static boolean isNumeric(String string) {
        return string.matches("\\d+");
    }


    /**
     * Handles only request code 3333. When the first result is granted, it fetches the location.
     * Otherwise, on API 23 and later, it looks for the first denied permission for which Android
     * no longer offers a rationale and shows the configured rejection dialog once.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 3333) {
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                //Location permission granted
                getLocation();
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    for (int i = 0; i < permissions.length; i++) {
                        if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                            if (!shouldShowRequestPermissionRationale(permissions[i])) {
                                Utils.showPermissionDialog(this, appConfigModel.getLocationPermRejectedMsg());
                                return;
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Only a RESOLVE_HINT result with RESULT_OK is used. The credential id carries the chosen
     * phone number. For example, "+910123456789" loses the "+91" prefix, becomes "0123456789", is
     * ten digits and fills the field. A number with any other prefix keeps its "+", fails
     * isNumeric and leaves the field unchanged.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case RESOLVE_HINT:
                if (resultCode == RESULT_OK) {
                    Credential credential = data.getParcelableExtra(Credential.EXTRA_KEY);
                    String number = credential.getId();
                    if (number.startsWith("+91")) {
                        number = number.substring(3);
                    }
                    boolean isNumber = isNumeric(number);
                    if (isNumber && number.length() == 10) {
                        mobileNumber.setText(number);
                    }
                }
                break;
        }
    }

    @Override
    protected void inject(ActivityComponent activityComponent) {
        activityComponent.inject(this);
    }

    @Override
    protected void attachView() {
        presenter.attachView(this);
    }

    /**
     * Starts the location lookup, then applies intent extras, then requests the remote lists. The
     * text listeners are attached last, so the setText calls for prefilled values do not trigger
     * ifRegisterEnable.
     */
    @Override
    public void setUp() {
        getLocation();
        backToLogin.setText(Html.fromHtml(getString(R.string.already_have_account)));

        // An email from social login is filled in and locked so it cannot be edited. The mobile
        // number extra below is locked the same way.
        if (getIntent().hasExtra("social_login_email")) {
            email.setText(getIntent().getStringExtra("social_login_email"));
            email.setEnabled(false);
            email.setClickable(false);
            email.setFocusable(false);
        }
        if (getIntent().hasExtra("login_mobile_no")) {
            mobileNumber.setText(getIntent().getStringExtra("login_mobile_no"));
            mobileNumber.setEnabled(false);
            mobileNumber.setClickable(false);
            mobileNumber.setFocusable(false);
        }
        if (getIntent().hasExtra("CountryCodeName")) {
            countryCodeName = getIntent().getStringExtra("CountryCodeName");
        }
        if (getIntent().hasExtra("MobileNumberWithCountryCodeAndPlus")) {
            mobileNumberWithCountryCodeAndPlus = getIntent().getStringExtra("MobileNumberWithCountryCodeAndPlus");
        }
        // With no connection, nothing is requested and only a toast is shown. The text listeners
        // are still attached.
        if (Utils.checkInternetConnection(RegistrationActivity.this)) {
            presenter.callCountryApi();
            // Only the "IN" code, in any letter case, loads states. For any other code the state
            // check is counted as satisfied at once.
            if(countryCodeName.equalsIgnoreCase("IN")) {
                presenter.callStatesApi();
            } else {
                userStateSelection = true;
            }
            presenter.callQualificationApi();
            presenter.callSpecialityApi();
        } else {
            showToast(R.string.check_internet);
        }
        addTextChangeListeners();
    }


    /**
     * Runs only when location permission is already held. The fix arrives asynchronously, and a
     * null result is ignored, so mLocation keeps any earlier value. A registration sent before the
     * callback carries null.
     */
    private void getLocation() {
        if (PermissionUtils.checkLocationPermission(this)) {
            FusedLocationProviderClient fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(this);
            fusedLocationProviderClient.getLastLocation().addOnSuccessListener(this, new OnSuccessListener<Location>() {
                @Override
                public void onSuccess(Location location) {
                    if (location != null) {
                        mLocation = location;
                    }
                }
            });
        }
    }

    /**
     * Each watcher clears its own field's error on every edit and re-evaluates the register
     * button. The before and on callbacks do nothing.
     */
    private void addTextChangeListeners() {
        firstName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                firstLayout.setError(null);
                ifRegisterEnable();
            }
        });
        lastName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                lastLayout.setError(null);
                ifRegisterEnable();
            }
        });
        email.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                emailLayout.setError(null);
                ifRegisterEnable();
            }
        });
        mobileNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                mobileLayout.setError(null);
                ifRegisterEnable();
            }
        });
        // The listener removes itself the first time the field gains focus, so the hint picker
        // opens once. A locked mobile field cannot take focus, so the picker never opens for it.
        mobileNumber.setOnFocusChangeListener((view, focus) -> {
            if (focus)
                mobileNumber.setOnFocusChangeListener(null);
            mobileNoChooser();
        });
        password.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                passwordLayout.setError(null);
                ifRegisterEnable();
            }
        });
        medicalRegistration.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                medicalRegistrationLayout.setError(null);
                ifRegisterEnable();
            }
        });
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_registration;
    }

    /**
     * Runs validationCheck first, then the connection check, then requires at least one
     * qualification and one speciality. For example, Ids [3, 3, 7] becomes the set {3, 7}, size 2,
     * which passes the limit. The city entry is safe to index here because validationCheck returns
     * false whenever selectedCityPosition is below zero.
     */
    @OnClick(R.id.register_button_enabled)
    void login() {

        if (validationCheck()) {
            if (Utils.checkInternetConnection(RegistrationActivity.this)) {
                if (Ids.size() > 0 && specialityIds.size() > 0) {
                    // The sets hold each selected id once before the limit of 5 is checked and
                    // before they are sent.
                    Set<Long> ids = new HashSet<>(Ids);
                    Set<Integer> specIds = new HashSet<>(specialityIds);
                    if (ids.size() <= 5 && specIds.size() <= 5) {
                        // The social login id is read straight from the intent and is null when
                        // that extra is absent. The password is trimmed here, but validationCheck
                        // rejects any password that contains a space.
                        UserModel userModel = new UserModel(email.getText().toString().trim(), firstName.getText().toString().trim(),
                                lastName.getText().toString().trim(), password.getText().toString().trim(),
                                mobileNumber.getText().toString().trim(), medicalRegistration.getText().toString().trim(),
                                stateCode, Utils.getDeviceInfo(), mPref.getFCMToken(), getIntent().getStringExtra("social_login_id"),
                                mLocation, Settings.Secure.getString(RegistrationActivity.this.getContentResolver(),
                                Settings.Secure.ANDROID_ID), ids, specIds, practiceCityList.get(selectedCityPosition).getId(), userSelectedCountry.getId());
                        presenter.userData(userModel);
                    } else {
                        showToast("Please select maximum of 5 specialities and 5 qualifications. You have exceeded the limit.");
                    }
                } else
                    showToast("Please select your qualification and specialities");
            } else
                showToast(R.string.check_internet);
        }
    }

    @OnClick(R.id.toolbar_back)
    void goBack() {
        onBackPressed();
    }

    /**
     * Opens a searchable dialog with the current city list and selection. The position it returns
     * becomes the selection and the label, and then the button state is re-evaluated.
     */
    @OnClick(R.id.tvPracticeCity)
    void showCityList() {
        SearchableSpinnerDialog fragment = SearchableSpinnerDialog.newInstance(practiceCityList, selectedCityPosition);
        fragment.setCancelable(true);
        fragment.setOnDismissListner(new SearchableSpinnerDialog.OnDismissListner() {
            @Override
            public void onDismiss(int position) {
                selectedCityPosition = position;
                tvPracticeCity.setText(practiceCityList.get(position).getName());
                Utils.hideKeyboard(RegistrationActivity.this);
                ifRegisterEnable();
            }
        });
        fragment.show(getSupportFragmentManager(), "searchableSpinnerDialog");
    }

    /**
     * The visible labels forward taps to the multi-selection spinners so their pickers open.
     */
    @OnClick(R.id.tvQualification)
    void openQualificationDialog() {
        searchMultiSpinnerLimit.performClick();
    }

    @OnClick(R.id.tvSpeciality)
    void openSpecialityDialog() {
        specialitySpinner.performClick();
    }

    @OnClick(R.id.back_to_login)
    void goBackToLogin() {
        onBackPressed();
    }

    /**
     * Handles taps on the disabled button. validationCheck shows its field errors and toasts
     * first. A generic toast follows if any required field, the city or the qualification
     * selection is empty, so two toasts can appear.
     */
    @OnClick(R.id.register_button_disabled)
    void showToast() {
        validationCheck();
        if (firstName.getText().toString().isEmpty() || lastName.getText().toString().isEmpty() || email.getText().toString().trim().isEmpty() || password.getText().toString().isEmpty() || selectedCityPosition < 0 || mobileNumber.getText().toString().isEmpty() || medicalRegistration.getText().toString().isEmpty() || searchMultiSpinnerLimit.getSelectedIndices().size()<=0)
            showToast(R.string.fill_all_details);
    }

    /**
     * Builds a hint request for phone numbers, gets the picker's PendingIntent and starts it under
     * RESOLVE_HINT. The choice comes back in onActivityResult, and a send failure is only printed.
     */
    void mobileNoChooser() {
        HintRequest hintRequest = new HintRequest.Builder()
                .setPhoneNumberIdentifierSupported(true)
                .build();
        GoogleApiClient mGoogleApiClient = new GoogleApiClient.Builder(this)
                .addApi(Auth.CREDENTIALS_API)
                .build();
        PendingIntent pendingIntent = Auth.CredentialsApi.getHintPickerIntent(
                mGoogleApiClient, hintRequest);
        try {
            startIntentSenderForResult(pendingIntent.getIntentSender(), RESOLVE_HINT, null, 0, 0, 0);
        } catch (IntentSender.SendIntentException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void detachPresenter() {
        presenter.detachView();
    }

    /**
     * Each field sets its own error flag, so all field errors show at once. The state and city
     * checks return false early with a toast, before the medical registration field and the final
     * check run. Password: empty or containing a space gives the first message, e.g. "ab cd".
     * Otherwise fewer than four characters after trimming gives the second, e.g. "abc". Mobile is
     * rejected only when empty or containing a space, not by its digits or length.
     */
    @Override
    public boolean validationCheck() {
        boolean valid = true;
        if (firstName.getText().toString().trim().isEmpty()) {
            firstLayout.setErrorEnabled(true);
            firstLayout.setError("Please provide first name");
        }
        else
            firstLayout.setErrorEnabled(false);
        if (lastName.getText().toString().trim().isEmpty()) {
            lastLayout.setErrorEnabled(true);
            lastLayout.setError("Please provide last name");
        }
        else
            lastLayout.setErrorEnabled(false);
        if (email.getText().toString().trim().isEmpty() || !Patterns.EMAIL_ADDRESS.matcher(email.getText().toString().trim()).matches()) {
            emailLayout.setError("Please provide valid email ID");
            emailLayout.setErrorEnabled(true);
        } else
            emailLayout.setErrorEnabled(false);
        if (password.getText().toString().trim().isEmpty() || password.getText().toString().contains(" ")) {
            passwordLayout.setError("Please provide a valid password");
            passwordLayout.setErrorEnabled(true);
        } else if (password.getText().toString().trim().length() < 4) {
            passwordLayout.setError("Password should be at least 4 characters");
            passwordLayout.setErrorEnabled(true);
        } else
            passwordLayout.setErrorEnabled(false);
        if (mobileNumber.getText().toString().trim().isEmpty() || mobileNumber.getText().toString().contains(" ")) {
            mobileLayout.setError("Please provide mobile number");
            mobileLayout.setErrorEnabled(true);
        } else
            mobileLayout.setErrorEnabled(false);

        // The state gate comes before the city check, so a user missing both sees only the state
        // toast.
        if (!userStateSelection) {
            valid = false;
            showToast(R.string.select_valid_medical_council);
            return valid;
        } else if (selectedCityPosition < 0) {
            valid = false;
            showToast(R.string.select_valid_city);
            return valid;
        } else if (medicalRegistration.getText().toString().trim().isEmpty()) {
            medicalRegistrationLayout.setErrorEnabled(true);
            medicalRegistrationLayout.setError("Please provide medical registration number");
        } else
            medicalRegistrationLayout.setErrorEnabled(false);

        // The result comes from the error flags just set on the six layouts rather than from
        // separate booleans.
        if (firstLayout.isErrorEnabled() || lastLayout.isErrorEnabled() || mobileLayout.isErrorEnabled() || passwordLayout.isErrorEnabled() || emailLayout.isErrorEnabled() || medicalRegistrationLayout.isErrorEnabled())
            valid = false;
        return valid;
    }

    /**
     * Only checks emptiness and the city. Qualifications, specialities and the state are not
     * checked here. Fields other than email are not trimmed, so a first name of "  " enables the
     * button but still fails validationCheck.
     */
    public void ifRegisterEnable() {
        if ((!firstName.getText().toString().isEmpty() && !lastName.getText().toString().isEmpty() && !email.getText().toString().trim().isEmpty() && !password.getText().toString().isEmpty() && !medicalRegistration.getText().toString().isEmpty() && !mobileNumber.getText().toString().isEmpty() && selectedCityPosition > -1)) {
            registerDisabled.setVisibility(View.GONE);
            registerEnabled.setVisibility(View.VISIBLE);
        } else {
            registerEnabled.setVisibility(View.GONE);
            registerDisabled.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The listener maps each selected index into the qualifications list passed here, so position
     * i in qualificationName must match element i in qualifications.
     */
    @Override
    public void setQualificationsAdapter(List<Qualification> qualifications, List<String> qualificationName) {
        Log.e(TAG, "setQualificationsAdapter: " + qualifications.size());
        searchMultiSpinnerLimit.setItems(qualificationName);
        searchMultiSpinnerLimit.setListener(new MultiSelectionSpinner.OnMultipleItemsSelectedListener() {
            @Override
            public void selectedIndices(List<Integer> indices) {
                // Indices point into the qualifications list given to this call. Ids is rebuilt
                // from the whole current selection on every callback.
                Ids.clear();
                if (indices.size() > 0) {
                    for (int i = 0; i < indices.size(); i++) {
                        Ids.add(qualifications.get(indices.get(i)).getId());
                    }
                    // With a selection, the placeholder label is hidden and the spinner showing
                    // the choices takes its place. With none, the label returns.
                    tvQualification.setVisibility(View.INVISIBLE);
                    searchMultiSpinnerLimit.setVisibility(View.VISIBLE);
                } else {
                    Ids.clear();
                    tvQualification.setVisibility(View.VISIBLE);
                    searchMultiSpinnerLimit.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void selectedStrings(List<String> strings) {
                Log.e(TAG, "selectedStrings: " + strings);
            }
        });
    }

    /**
     * Clears the city choice and its label, because the old position would index into the new
     * list. The button then returns to its disabled state.
     */
    @Override
    public void setCityAdapter(ArrayList<City> cityList) {
        selectedCityPosition = -1;
        tvPracticeCity.setText("");
        practiceCityList = cityList;
        ifRegisterEnable();
    }

    /**
     * Works like setQualificationsAdapter: indices map into specialitiesItems in the same order as
     * specialityName.
     */
    @Override
    public void setSpecialityAdapter(List<String> specialityName, List<SpecialitiesItem> specialitiesItems) {
        Log.e(TAG, "setSpecialityAdapter: " + specialitiesItems.size());
        specialitySpinner.setItems(specialityName);
        specialitySpinner.setListener(new MultiSelectionSpinner.OnMultipleItemsSelectedListener() {
            @Override
            public void selectedIndices(List<Integer> indices) {
                // Same rule as qualifications: the ids are rebuilt from the current selection.
                specialityIds.clear();
                if (indices.size() > 0) {
                    for (int i = 0; i < indices.size(); i++) {
                        specialityIds.add(specialitiesItems.get(indices.get(i)).getId());
                    }
                    tvSpeciality.setVisibility(View.INVISIBLE);
                    specialitySpinner.setVisibility(View.VISIBLE);
                } else {
                    specialityIds.clear();
                    tvSpeciality.setVisibility(View.VISIBLE);
                    specialitySpinner.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void selectedStrings(List<String> strings) {

            }
        });
    }

    @Override
    public void setSpinnerAdapter(List<String> statesDataName, List<State> statesList) {
        // ArrayAdapter shows each State through its toString.
        ArrayAdapter<State> stateAdapter = new ArrayAdapter<>(this, R.layout.item_spinner, statesList);
        statesEditText.setAdapter(stateAdapter);
        statesEditText.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                State state = (State) parent.getItemAtPosition(position);
                // Entry with id 2302 does not count as a valid selection
                if (!Objects.equals(state.getId(), 2302)){
                    userStateSelection = true;
                    // Choosing the excluded entry later clears the flag but leaves the earlier
                    // stateCode in place.
                    stateCode = state.getCode();
                }
                else {
                    userStateSelection = false;
                }
                ifRegisterEnable();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

    }

    /**
     * Preselects the country whose code equals countryCodeName, then shows the state section only
     * for "IN". Android reports the spinner's initial selection to the listener too, so the city
     * list is requested without a tap.
     */
    @Override
    public void setCountrySpinnerAdapter(List<Country> countryList) {
        ArrayAdapter<Country> countryAdapter = new ArrayAdapter<>(this, R.layout.item_spinner, countryList);
        countrySpinner.setAdapter(countryAdapter);
        int spinnerPosition = getItemIndex(countrySpinner, countryCodeName);
        if(spinnerPosition != -1) {
            countrySpinner.setSelection(spinnerPosition);
        }
        if(countryCodeName.equalsIgnoreCase("IN")) {
            stateSelectionLyt.setVisibility(View.VISIBLE);
        } else {
            stateSelectionLyt.setVisibility(View.GONE);
            userStateSelection = true;
        }
        countrySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                userSelectedCountry = (Country) parent.getItemAtPosition(position);
                // The spinner is disabled after the first selection, so the country, and with it
                // the city list request, is fixed once.
                countrySpinner.setEnabled(false);
                presenter.callPracticeCityApi(userSelectedCountry.getId());
                ifRegisterEnable();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Scans the items in order and returns the first index whose Country code equals the given
     * code exactly, matching case. It returns -1 for a null code, an empty spinner or no match.
     * For example, "in" shows the state section, which ignores case, but preselects no country.
     */
    public int getItemIndex(Spinner spinner, String countryCode) {
        if (countryCode != null && spinner.getCount() != 0) {
            for (int i = 0; i < spinner.getCount(); i++) {
                Country country = (Country) spinner.getItemAtPosition(i);
                if (Objects.equals(country.getCode(), countryCode)) {
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * Called from the presenter to clear an email error it reported earlier.
     */
    @Override
    public void setEmailErrorFalse() {
        emailLayout.setErrorEnabled(false);
    }

    @Override
    public void setEmailErrorTrue(String message) {
        emailLayout.setError(message);
        emailLayout.setErrorEnabled(true);
    }

    /**
     * Clears both id lists, saves the mobile number in preferences and passes it to the OTP screen
     * with the full number from the intent. The activity then finishes, so going back does not
     * return to this form.
     */
    @Override
    public void goToOTPActivity() {
        this.Ids.clear();
        this.specialityIds.clear();
        Intent intent = new Intent(this, RevampedOtpVerification.class);
        mPref.setMobileNumber(mobileNumber.getText().toString());
        intent.putExtra("number", mobileNumber.getText().toString());
        intent.putExtra("MobileNumberWithCountryCodeAndPlus", mobileNumberWithCountryCodeAndPlus);
        startActivity(intent);
        finish();
    }

    /**
     * Hides both buttons so no second submit is possible, and the window ignores touches until
     * hideProgress clears the flag.
     */
    @Override
    public void showProgress() {
        progressBarRegistration.setVisibility(View.VISIBLE);
        registerEnabled.setVisibility(View.GONE);
        registerDisabled.setVisibility(View.GONE);
        // Block touches while the request runs
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
    }

    /**
     * Always shows the disabled button. The enabled one comes back only when a watcher or
     * selection callback next runs ifRegisterEnable.
     */
    @Override
    public void hideProgress() {
        progressBarRegistration.setVisibility(View.GONE);
        registerEnabled.setVisibility(View.GONE);
        registerDisabled.setVisibility(View.VISIBLE);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
    }
}
