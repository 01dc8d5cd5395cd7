/*
 * Mobile-number login screen. onCreate binds the views, fills the contact texts from
 * appConfigModel or string resources, sets the country picker from the device country and links it
 * to the number field, then observes three LiveData streams on LoginWithOtpViewModel. login checks
 * the number with the picker and the network, then posts a LoginRequestBody with the device id and
 * device info. The response observer sends new users to registration and existing users to OTP
 * verification. apiStatus drives the progress bar, which also blocks touches on the window until
 * it is hidden.
 */
package com.midafen.cme.ui.activity.newLoginWithOtp;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import butterknife.OnClick;

import com.hbb20.CountryCodePicker;
import com.midafen.cme.R;
import com.midafen.cme.base.BaseActivity;
import com.midafen.cme.data.PreferenceManager;
import com.midafen.cme.injection.component.ActivityComponent;
import com.midafen.cme.ui.activity.dashboard.DashBoardActivity;
import com.midafen.cme.ui.activity.newLoginWithOtp.model.LoginApiResponse;
import com.midafen.cme.ui.activity.newLoginWithOtp.model.LoginRequestBody;
import com.midafen.cme.ui.activity.newLoginWithOtp.viewModel.LoginWithOtpViewModel;
import com.midafen.cme.ui.activity.registration.RegistrationActivity;
import com.midafen.cme.utils.Utils;

import javax.inject.Inject;

public class LoginActivity extends BaseActivity implements Utils.CallDialogDismissListener {

    /**
     * inject does nothing in this class, so onCreate sets this field from
     * PreferenceManager.instance.
     */
    @Inject
    PreferenceManager mPref;

    TextView error_hint, register;

    ProgressBar progressBarLogin;
    EditText number_edit_text;
    Button loginBtnEnabled;
    /**
     * Both stay null if reading them in onCreate throws; login then sends empty strings in their
     * place.
     */
    String  deviceID, appName;

    CountryCodePicker ccp;

    LoginWithOtpViewModel viewModel;

    TextView call, mail;

    /**
     * Matches an optional minus, then digits, then optionally any one character followed by more
     * digits: "-12" and "3.5" match, while "" and "abc" do not.
     */
    private static boolean isNumeric(String strNum) {
        return strNum.matches("-?\\d+(.\\d+)?");
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_login_2;
    }

    /**
     * Left empty, so ActivityComponent injects nothing into this activity.
     */
    @Override
    protected void inject(ActivityComponent activityComponent) {

    }

    @Override
    protected void attachView() {

    }

    @Override
    protected void detachPresenter() {

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Scoped to this activity, so the same ViewModel and its LiveData outlive configuration
        // changes.
        viewModel = ViewModelProviders.of(LoginActivity.this).get(LoginWithOtpViewModel.class);

        mPref = PreferenceManager.instance(LoginActivity.this);

        progressBarLogin = findViewById(R.id.progress_bar_login);
        error_hint = findViewById(R.id.error_hint);
        number_edit_text = findViewById(R.id.number_edit_text);
        loginBtnEnabled = findViewById(R.id.login_button_enabled);
        ccp = findViewById(R.id.ccp);
        call = findViewById(R.id.call);
        mail = findViewById(R.id.mail);

        // Any exception while reading the device id or device info is swallowed, leaving the field
        // null.
        try {
            deviceID = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
            appName = Utils.getDeviceInfo();
        } catch (Exception ignored) {
        }

        // Each contact text falls back to its string resource when either the config or that
        // config value is null.
        if (appConfigModel != null) {
            call.setText(appConfigModel.getContactPhoneNo() != null ? appConfigModel.getContactPhoneNo() : getString(R.string.support_contact_number));
            mail.setText(appConfigModel.getContactEmail() != null ? appConfigModel.getContactEmail() : getString(R.string.support_email));
        } else {
            call.setText(getString(R.string.support_contact_number));
            mail.setText(getString(R.string.support_email));
        }

        // The default country comes from the device; resetToDefaultCountry applies it, and
        // registering the number field lets ccp check the typed number against the selected
        // country, which isValidFullNumber in checkForLoginValidation relies on.
        String deviceCountryCode = Utils.getDeviceCountryCode(this);
        ccp.setDefaultCountryUsingNameCode(deviceCountryCode);
        ccp.resetToDefaultCountry();
        ccp.registerCarrierNumberEditText(number_edit_text);
        System.out.println(deviceCountryCode);


        addTextChangedListeners();


        // Handles one login reply at a time: BAD_REQUEST shows the server message, a 200 for a new
        // user opens registration, and a 200 for an existing user shows the message and opens OTP
        // verification; any other reply is ignored.
        viewModel.loginApiResponseMutableLiveData.observe(this, new Observer<LoginApiResponse>() {
            @Override
            public void onChanged(LoginApiResponse loginApiResponse) {

                if (loginApiResponse == null) {
                    return;
                }

                if (loginApiResponse.getStatus().equalsIgnoreCase("BAD_REQUEST")) {
                    showToast(loginApiResponse.getMessage());
                } else if (loginApiResponse.getResponseCode() == 200 && loginApiResponse.getNewUser()) {
                    gotoRegistrationPage(loginApiResponse.getMobileNumber());
                } else if (loginApiResponse.getResponseCode() == 200 && !loginApiResponse.getNewUser()) {
                    showToast(loginApiResponse.getMessage());
                    goToMobileVerificationActivity(loginApiResponse);
                }

                // Setting null stops LiveData from delivering the same reply again when the
                // observer re-subscribes, for example after rotation; the null check at the top
                // then ignores that value.
                viewModel.loginApiResponseMutableLiveData.setValue(null);
            }
        });


        // Codes handled: 0 shows progress, 1 and 3 hide it, 2 hides it and shows the error toast;
        // any other value is ignored.
        viewModel.apiStatus.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {

                switch (integer) {
                    case 0:
                        showProgress();
                        break;
                    case 1:
                    case 3:
                        hideProgress();
                        break;
                    case 2:
                        hideProgress();
                        showErrorToast();
                        break;
                    default:
                        break;
                }
            }
        });

        viewModel.apiCallTimeOut.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // Hiding first also clears the touch block before the timeout message appears.
                hideProgress();
                showToast(s);
            }
        });


    }


    /**
     * Any edit hides the error hint, so an old validation message goes away as soon as the user
     * types.
     */
    private void addTextChangedListeners() {
        number_edit_text.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                error_hint.setVisibility(View.INVISIBLE);
            }
        });
    }


    /**
     * Opens a mail app addressed to whatever the mail view shows, the config email or the resource
     * fallback; shows a toast if no app can handle it.
     */
    @OnClick(R.id.mail)
    public void mail() {
        Utils.defaultFlurryEvent("LOGIN_EMAIL_CLK", null);

        Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + mail.getText().toString()));
        if (emailIntent.resolveActivity(getPackageManager()) != null) {
            startActivity(emailIntent);
        } else {
            showToast("No suitable app found to perform the action!");
        }
    }


    @Override
    public void onCallDialogDismissed() {

    }

    /**
     * ACTION_DIAL only opens the dialer with the number filled in and does not place the call.
     */
    @OnClick(R.id.call)
    public void call() {
        Utils.defaultFlurryEvent("LOGIN_PHONE_NO_CLK", null);

        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + call.getText().toString()));
        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivity(intent);
        } else {
            showToast("No suitable app found to perform the action!");
        }
    }


    /**
     * Hides the keyboard, stops if validation fails (the hint is then shown), logs the tap, and
     * posts the login request only when the internet check passes.
     */
    @OnClick(R.id.login_button_enabled)
    public void login() {
        Utils.hideKeyboard(LoginActivity.this);

        if (checkForLoginValidation()) {
            Utils.defaultFlurryEvent("MOBILE_NUMBER_LOGIN_CLK", number_edit_text.getText().toString());

            if (Utils.checkInternetConnection(LoginActivity.this)) {

                // Local copies shadow the fields, so the request never gets a null device id or
                // device info.
                String deviceID = this.deviceID != null ? this.deviceID : "";
                String appName = this.appName != null ? this.appName : "";

                // The request carries the trimmed text of the number field, not ccp's full number
                // with country code.
                LoginRequestBody loginRequestBody = new LoginRequestBody(number_edit_text.getText().toString().trim(), deviceID, appName);

                viewModel.postLoginRequest(loginRequestBody);

            } else {
                showToast(R.string.check_internet);
            }
        }
    }


    /**
     * Re-runs validation only so its hint is shown; no request is sent.
     */
    public void loginDisabled() {
        Utils.hideKeyboard(LoginActivity.this);
        checkForLoginValidation();
    }


    /**
     * Returns true only when the field is non-empty and ccp accepts it as a full number; for
     * example, an empty field shows the mobile prompt and returns false, while a non-empty number
     * that ccp rejects shows the valid-number prompt.
     */
    public boolean checkForLoginValidation() {

        boolean hasError = false;

        if (number_edit_text.getText().toString().trim().isEmpty()) {
            if (appConfigModel != null) {
                error_hint.setText(appConfigModel.getMobilePrompt() != null ? appConfigModel.getMobilePrompt() : getString(R.string.mobile_number_prompt));
            } else {
                error_hint.setText(getString(R.string.mobile_number_prompt));
            }
            error_hint.setVisibility(View.VISIBLE);
            hasError = true;
        } else if (ccp.isValidFullNumber()) {
            error_hint.setVisibility(View.INVISIBLE);
        } else {
            if (appConfigModel != null) {
                error_hint.setText(appConfigModel.getValidMobilePrompt() != null ? appConfigModel.getValidMobilePrompt() : getString(R.string.enter_valid_mobile_number_prompt));
            } else {
                error_hint.setText(getString(R.string.enter_valid_mobile_number_prompt));
            }
            error_hint.setVisibility(View.VISIBLE);
            hasError = true;
        }

        return !hasError;
    }


    /**
     * Because FLAG_NOT_TOUCHABLE stays set until hideProgress clears it, every path that shows
     * progress must later reach hideProgress (apiStatus 1, 2 or 3, or a timeout), or the screen
     * stays untouchable.
     */
    @Override
    public void showProgress() {
        progressBarLogin.setVisibility(View.VISIBLE);

        // disable user interaction until API call returns
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
    }

    /**
     * Also makes the login button visible again.
     */
    @Override
    public void hideProgress() {
        progressBarLogin.setVisibility(View.INVISIBLE);
        loginBtnEnabled.setVisibility(View.VISIBLE);

        // enable user interaction on this activity
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
    }

    /**
     * The clear-task flags empty the back stack, so Back from the dashboard cannot return to
     * login.
     */
    public void goToHomeActivity() {
        Intent intent = new Intent(LoginActivity.this, DashBoardActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finishActivity();
    }

    public void notDocDialog() {
        Utils.showAlertDialog(LoginActivity.this, "Access denied", appConfigModel.getNotDocMessage());
    }


    /**
     * Passes the reply's number and email, a from-login flag and ccp's full number, then finishes,
     * so Back from the OTP screen does not return here.
     */
    public void goToMobileVerificationActivity(LoginApiResponse loginApiResponse) {


        Intent intent = new Intent(this, RevampedOtpVerification.class);
        intent.putExtra("number", loginApiResponse.getMobileNumber());
        intent.putExtra("emailId",loginApiResponse.getRegisteredEmail());
        intent.putExtra("isFromLogin",true);
        intent.putExtra("MobileNumberWithCountryCodeAndPlus",ccp.getFullNumberWithPlus());

        startActivity(intent);
        finish();
    }

    public void displayErrorDialog() {
        Utils.showAlertDialog(LoginActivity.this, getResources().getString(R.string.message), getString(R.string.user_account_not_found));
    }

    /**
     * Unlike the OTP path, this does not finish the activity, so Back from registration returns to
     * login.
     */
    public void gotoRegistrationPage(String mobileNum) {
        Intent registrationIntent = new Intent(LoginActivity.this, RegistrationActivity.class);
        registrationIntent.putExtra("login_mobile_no",mobileNum);
        registrationIntent.putExtra("CountryCodeName",ccp.getSelectedCountryNameCode());
        registrationIntent.putExtra("MobileNumberWithCountryCodeAndPlus",ccp.getFullNumberWithPlus());
        startActivity(registrationIntent);

    }
}
