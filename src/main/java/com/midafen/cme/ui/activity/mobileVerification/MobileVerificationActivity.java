/*
 * Screen where a user types a new mobile number next to a country code picker and submits it to
 * replace the stored one. Tapping next validates the field, checks connectivity and hands a
 * MobileNumber to the presenter. The presenter checks the number on the server, updates it and
 * calls goToOtpActivity to open the OTP screen. The presenter's attachView calls setUp, which
 * links the picker to the text field and keeps the two next icons in step with the input.
 * showProgress and hideProgress block and then restore touch input while a request runs.
 */
package com.midafen.cme.ui.activity.mobileVerification;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputLayout;
import com.hbb20.CountryCodePicker;
import com.midafen.cme.R;
import com.midafen.cme.base.BaseActivity;
import com.midafen.cme.data.PreferenceManager;
import com.midafen.cme.injection.component.ActivityComponent;
import com.midafen.cme.model.MobileCheckExist.MobileNumber;
import com.midafen.cme.ui.activity.newLoginWithOtp.LoginActivity;
import com.midafen.cme.ui.activity.newLoginWithOtp.RevampedOtpVerification;
import com.midafen.cme.utils.Utils;

import javax.inject.Inject;

public class MobileVerificationActivity extends BaseActivity implements MobileVerificationView {

    @BindView(R.id.progress_bar_mobile_verify)
    ProgressBar progressBar;
    @BindView(R.id.mobile_number)
    EditText mobileNumber;
    @BindView(R.id.next_enabled)
    ImageView nextEnabled;
    @BindView(R.id.next_disabled)
    ImageView nextDisabled;

    @BindView(R.id.numberverification_lay)
    TextInputLayout numberVerificationLayout;

    @BindView(R.id.ccp)
    CountryCodePicker ccp;


    @Inject
    MobileVerificationPresenter presenter;

    @Inject
    PreferenceManager mPref;

    private int REQUEST_READ_SMS_PERMISSION = 100;

//click next btn
    @OnClick(R.id.next_enabled)
    void next() {
        // The event is tagged with the number already stored in preferences, not the one being
        // typed.
        Utils.defaultFlurryEvent("OTP_CHANGE_MOBILE_NUMBER_CLK", mPref.getMobileNumber());
        // Nothing is sent unless validation() passes. When offline, only a toast is shown and the
        // presenter is not called.
        if (validation()) {
            MobileNumber mobileNumberObj = new MobileNumber(mobileNumber.getText().toString());
            if (Utils.checkInternetConnection(this)) {
                presenter.mobileCheckApi(mobileNumberObj);
            }
            else
            {
                showToast(R.string.check_internet);
            }
        }
    }
//Click Back btn
    @OnClick(R.id.toolbar_back)
    public void goToLogin() {
        Utils.defaultFlurryEvent("BACK_BTN_CLK", mobileNumber.getText().toString());
        // A logged-in user simply returns to the previous screen. Otherwise the login screen
        // starts, and finishAffinity clears the rest of this task so back cannot return here.
        if(mPref.getIsLoggedIn()) finish();
        else {
            Intent intent = new Intent(this, LoginActivity.class);
            startActivity(intent);
            finishAffinity();
        }
    }

    @Override
    protected void inject(ActivityComponent activityComponent) {
        // Fills presenter and mPref. The click handlers dereference both, so this must run before
        // any click.
        activityComponent.inject(this);
    }

    @Override
    public void setUp() {
        // Linking the picker to the field lets isValidFullNumber and getFullNumberWithPlus combine
        // the typed digits with the selected country code.
        ccp.registerCarrierNumberEditText(mobileNumber);
        mobileNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The check uses the untrimmed text, so a single space shows the enabled icon, yet
                // validation() still rejects it as empty.
                if (mobileNumber.getText().toString().length() != 0) {
                    nextEnabled.setVisibility(View.VISIBLE);
                    nextDisabled.setVisibility(View.GONE);
                } else {
                    nextEnabled.setVisibility(View.GONE);
                    nextDisabled.setVisibility(View.VISIBLE);
                }
                // Each edit clears any error left from a previous attempt.
                numberVerificationLayout.setError(null);
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back follows the same route as the toolbar back button.
        goToLogin();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_mobile_verification;
    }

    @Override
    protected void attachView() {
        // The presenter calls setUp() from attachView, so the text watcher is registered only once
        // this runs.
        presenter.attachView(this);
    }

    @Override
    protected void detachPresenter() {
        presenter.detachView();
    }

    @Override
    public void goToOtpActivity() {
        Intent intent = new Intent(this, RevampedOtpVerification.class);
        // The OTP screen receives the raw digits under "number" and the picker's full number, with
        // plus sign and country code, under the second key.
        intent.putExtra("number", mobileNumber.getText().toString());
        intent.putExtra("MobileNumberWithCountryCodeAndPlus",ccp.getFullNumberWithPlus());
        startActivity(intent);
        // This screen is finished so that back from the OTP screen does not return to it.
        finish();
    }

    @Override
    public void setNumberLayoutError() {
        numberVerificationLayout.setError("A user with the given mobile number exists. Please use a different mobile number.");
        numberVerificationLayout.setErrorEnabled(true);
    }

    @Override
    public void showProgress() {
        progressBar.setVisibility(View.VISIBLE);
        nextEnabled.setVisibility(View.GONE);
        nextDisabled.setVisibility(View.GONE);
        // FLAG_NOT_TOUCHABLE makes the window ignore touches while a request runs; hideProgress
        // clears it.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
    }

    @Override
    public void hideProgress() {
        progressBar.setVisibility(View.GONE);
        // The enabled icon comes back whatever the current text is.
        nextEnabled.setVisibility(View.VISIBLE);
        nextDisabled.setVisibility(View.GONE);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
    }

    @Override
    public boolean validation() {
        // Empty or whitespace-only input fails first. The prompt comes from appConfigModel when
        // both it and its text are present, and from the string resource otherwise.
        if (mobileNumber.getText().toString().trim().isEmpty()) {
            if (appConfigModel != null) {
                String mobilePrompt = (appConfigModel.getMobilePrompt()) != null ? appConfigModel.getMobilePrompt() : getString(R.string.mobile_number_prompt);
                numberVerificationLayout.setError(mobilePrompt);
            } else
                numberVerificationLayout.setError(getString(R.string.mobile_number_prompt));
            numberVerificationLayout.setErrorEnabled(true);
            return false;
        }
        // Runs only for non-empty input. It checks the typed digits together with the selected
        // country code.
        if (!ccp.isValidFullNumber()) {
            if (appConfigModel != null) {
                String validMobilePrompt = (appConfigModel.getValidMobilePrompt() != null) ? appConfigModel.getValidMobilePrompt() : getString(R.string.enter_valid_mobile_number_prompt);
                numberVerificationLayout.setError(validMobilePrompt);
            } else
                numberVerificationLayout.setError(getString(R.string.enter_valid_mobile_number_prompt));
            numberVerificationLayout.setErrorEnabled(true);

            return false;
        }
        numberVerificationLayout.setErrorEnabled(false);
        numberVerificationLayout.setError(null);
        // With the error just disabled, this yields true.
        return !numberVerificationLayout.isErrorEnabled();
    }
}
