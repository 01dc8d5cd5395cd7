/*
 * Runs the OTP step of sign-in and registration. It shows where the code was sent and counts down
 * before a resend is allowed. It only offers verification once six digits are entered and the
 * terms box is ticked, then sends the code with device, token and location data through
 * LoginWithOtpViewModel. Replies arrive on the view model's LiveData fields observed in onCreate:
 * status and timeout values drive the progress state, verify replies go to onChanged, and resend
 * replies go to the login observer. A verified reply stores the user in PreferenceManager,
 * identifies them to WebEngage and moves on. An SMS consent request can fill the code field from
 * an incoming message.
 */
package com.midafen.cme.ui.activity.newLoginWithOtp;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.provider.Settings;
import android.text.Editable;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.auth.api.phone.SmsRetrieverClient;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.muddzdev.styleabletoastlibrary.StyleableToast;
import com.midafen.cme.R;
import com.midafen.cme.application.MidafenApplication;
import com.midafen.cme.data.PreferenceManager;
import com.midafen.cme.databinding.ActivityRevampedOtpVerificationBinding;
import com.midafen.cme.helpers.SmsBroadcastReceiver;
import com.midafen.cme.model.AppConfigModel;
import com.midafen.cme.ui.activity.dashboard.DashBoardActivity;
import com.midafen.cme.ui.activity.mobileVerification.MobileVerificationActivity;
import com.midafen.cme.ui.activity.newLoginWithOtp.model.LoginRequestBody;
import com.midafen.cme.ui.activity.newLoginWithOtp.model.VerifyOtpRequestBody;
import com.midafen.cme.ui.activity.newLoginWithOtp.model.VerifyOtpResponseBody;
import com.midafen.cme.ui.activity.newLoginWithOtp.viewModel.LoginWithOtpViewModel;
import com.midafen.cme.ui.activity.registrationSuccessful.RegistrationSuccessfulActivity;
import com.midafen.cme.ui.activity.webView.WebViewActivity;
import com.midafen.cme.utils.PermissionUtils;
import com.midafen.cme.utils.Utils;
import com.webengage.sdk.android.User;
import com.webengage.sdk.android.WebEngage;

import java.util.HashMap;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RevampedOtpVerification extends AppCompatActivity {

    TextView changeNumberTxtVw, resendOtpTxtVw, errorHint, countDownOtp;
    CheckBox checkBox;
    String mobileNum, emailId, deviceID, registrationSource;
    String resendOtpString;
    EditText otpEditText;
    Button verifyEnabled, verifyDisabled;
    /**
     * Counts BAD_REQUEST verify replies for the life of this screen and is never reset, so every
     * reply from the third on raises the lockout alert.
     */
    private int invalidAttemptNum = 0;
    AppConfigModel appConfigModel;
    private StyleableToast toast;
    CountDownTimer timer;
    PreferenceManager mPref;
    AlertDialog successfulDialog;
    Utils.CallDialogDismissListener callDialogDismissListener;
    LoginWithOtpViewModel viewModel;
    ProgressBar progressBarOtp;
    ActivityRevampedOtpVerificationBinding binding;
    /**
     * Request code that ties the SMS consent activity started by the receiver listener to its
     * result in onActivityResult.
     */
    private static final int REQ_USER_CONSENT = 200;
    SmsBroadcastReceiver smsBroadcastReceiver;
    /**
     * Last known location, filled asynchronously by getLocation; it stays null if permission is
     * missing, no fix exists or the callback has not yet run when Verify is tapped.
     */
    private Location mLocation;
    boolean isFromLogin;
    /**
     * Display form of the number, shown only in the sent-to message; it is read from the intent
     * and has no preference fallback, so it can be null.
     */
    private String mobileNumberWithCountryCodeAndPlus;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_revamped_otp_verification);

        // Consent listening starts before any OTP request is sent, so a reply SMS that arrives
        // quickly can still be offered to the user.
        startSmsUserConsent();

        viewModel = ViewModelProviders.of(this).get(LoginWithOtpViewModel.class);
        binding.setViewModel(viewModel);
        binding.setLifecycleOwner(this);
        appConfigModel = MidafenApplication.get(this).getAppApiModel();
        // Preferences must be ready before getIntentMobileNumber, which falls back to stored
        // number and email when the intent lacks them.
        mPref = PreferenceManager.instance(this);

        // Any failure here is swallowed and leaves deviceID or registrationSource null; the verify
        // click substitutes empty strings for both.
        try {
            deviceID = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
            registrationSource = Utils.getDeviceInfo();
        } catch (Exception ignored) {
        }

        // Must run before the email masking below, because it guarantees emailId is at least an
        // empty string rather than null.
        getIntentMobileNumber();
        getLocation();
        buildDialog();
        setTextViewHTML();

        verifyEnabled = binding.otpVerifyLayout.verifyButton;
        verifyDisabled = binding.otpVerifyLayout.verifyButtonDisabled;
        otpEditText = binding.otpVerifyLayout.otpNumber;
        changeNumberTxtVw = binding.otpVerifyLayout.changeNumberTextVw;
        resendOtpTxtVw = binding.otpVerifyLayout.resendOtpTextVw;
        checkBox = binding.otpVerifyLayout.checkBox;
        errorHint = binding.otpVerifyLayout.errorHint;
        progressBarOtp = binding.otpVerifyLayout.progressBarOtp;
        countDownOtp = binding.otpVerifyLayout.countDownOtp;

        // A configured value of 0 means unset and falls back to a 30 second wait before resend is
        // allowed.
        long resendOtpTime = appConfigModel.getResendOTPtimeInSeconds() != 0 ? appConfigModel.getResendOTPtimeInSeconds() : 30;
        counter(resendOtpTime, countDownOtp);
        String hiddenMobileNumber = emailId.replaceAll("(^[^@]{3}|(?!^)\\G)[^@]", "$1*");
        String content = String.format("We have sent you a SMS with an OTP code to <b>%s</b> as well as to registered email - <b>%s</b>."
                +"<b><font color='#0083D7'>Change Number?</font></b>", mobileNumberWithCountryCodeAndPlus, hiddenMobileNumber);

        resendOtpString = "Didn't receive OTP? <b><font color='#0083D7'>Resend OTP</font></b>";
        // The whole text view acts as the change-number link through its click listener; the
        // coloured words are only styling.
        changeNumberTxtVw.setText(Html.fromHtml(content), TextView.BufferType.SPANNABLE);
        resendOtpTxtVw.setText(Html.fromHtml(resendOtpString), TextView.BufferType.SPANNABLE);

        verifyEnabled.setOnClickListener(view -> {
            Utils.hideKeyboard(RevampedOtpVerification.this);
            if (validation()) {
                if (Utils.checkInternetConnection(RevampedOtpVerification.this)) {
                    // Location may be null here, and registrationSource or deviceID are replaced
                    // by empty strings if reading them failed in the earlier try block.
                    VerifyOtpRequestBody body = new VerifyOtpRequestBody(mobileNum, otpEditText.getText().toString().trim(), registrationSource != null ? registrationSource : "", mPref.getFCMToken(), mLocation,deviceID!=null?deviceID:"");
                    viewModel.verifyOTP(body);
                } else
                    showToast(getString(R.string.check_internet));
            }
        });

        // The disabled button is still clickable so that a tap shows the reason in errorHint
        // instead of doing nothing.
        verifyDisabled.setOnClickListener(view -> {
            validation();
        });

        changeNumberTxtVw.setOnClickListener(view -> {
            changeMobileNumber();
        });

        binding.getHelp.setOnClickListener(view -> {
            requestForCall();
        });

        // The countdown restarts before the request, which disables the resend text until the new
        // timer finishes; a disabled view does not deliver clicks, so repeated taps are blocked.
        resendOtpTxtVw.setOnClickListener(view -> {
            long resendOtpTime1 = appConfigModel.getResendOTPtimeInSeconds() != 0 ? appConfigModel.getResendOTPtimeInSeconds() : 30;
            counter(resendOtpTime1, countDownOtp);
            resendOtp();
        });

        otpEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Re-evaluated on every edit, including the programmatic clear in resendOtp and
                // the fill from an SMS, so the button pair always tracks the field.
                enableVerify();
            }
        });

        // Adds a density-scaled gap plus a fixed offset to the box's left padding, then truncates.
        // At density 2.0 that is 10 * 2.0 + 15.5 = 35.5, so 35 pixels are added.
        float pixels = 10;
        float dps = pixels * getResources().getDisplayMetrics().density;
        checkBox.setPadding(checkBox.getPaddingLeft() + (int) (dps + 15.5f), checkBox.getPaddingTop(), checkBox.getPaddingRight(), checkBox.getPaddingBottom());
        checkBox.setOnCheckedChangeListener((compoundButton, b) -> enableVerify());

        // 0: loading, 2: error, 1 and 3: request finished
        viewModel.apiStatus.observe(this, apiStatus -> {
            switch (apiStatus) {
                case 2:
                    hideProgress();
                    showToast(getString(R.string.some_error));
                    break;
                case 0:
                    showProgress();
                    break;
                case 1:
                case 3:
                    hideProgress();
                    break;
            }
        });

        // A network failure sets only apiCallTimeOut, so it ends the progress as well.
        viewModel.apiCallTimeOut.observe(this, message -> {
            hideProgress();
            showToast(message);
        });

        // Verify replies are handled by onChanged, which decides between success and a counted
        // failed attempt.
        viewModel.verifyOtpResponseLiveData.observe(this, this::onChanged);

        viewModel.loginApiResponseMutableLiveData.observe(this,result -> {
            // The setValue(null) below notifies this observer again, so the null case must return
            // early instead of reading the reply.
            if (result == null) {
                return;
            }
            // A rejected resend sends the user back to the login screen; the timer is cancelled
            // first so its callbacks do not touch views on a finishing activity.
            if (result.getStatus().equalsIgnoreCase("BAD_REQUEST")) {
                showToast(result.getMessage());
                if (timer != null)
                    timer.cancel();
                startActivity(new Intent(RevampedOtpVerification.this, LoginActivity.class));
                finish();
            } else if (result.getResponseCode() == 200 && !result.getNewUser()) {
                showToast(result.getMessage());
            }
            // Cleared once handled, so a recreated screen does not get this reply again.
            viewModel.loginApiResponseMutableLiveData.setValue(null);
        });

        // Only when isFromLogin is false does this screen request an OTP itself on opening. It
        // runs last so that the views, the timer and the observers that resendOtp relies on
        // already exist.
        if (!isFromLogin)
            resendOtp();
    }


    /**
     * Marks the phone as verified and the user as logged in, then opens the dashboard (the
     * registration success screen for a doctor who has just registered) and finishes this screen.
     */
    public void showVerifiedDialog() {
        mPref.setPhoneVerified(true);
        mPref.setIsLoggedIn(true);
        Intent intent = new Intent(RevampedOtpVerification.this, mPref.isRegistered() ? DashBoardActivity.class : RegistrationSuccessfulActivity.class);
        // Clearing the task makes the next screen the root, so Back from it cannot return to this
        // OTP screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    /**
     * Shows exactly one of the two Verify buttons: the enabled one only when the field holds
     * exactly six characters and the terms box is checked. It clears a visible error hint when the
     * input becomes valid.
     */
    public void enableVerify() {
        if (!(otpEditText.getText().length() == 6 && checkBox.isChecked())) {
            verifyEnabled.setVisibility(View.GONE);
            verifyDisabled.setVisibility(View.VISIBLE);
        } else {
            verifyDisabled.setVisibility(View.GONE);
            verifyEnabled.setVisibility(View.VISIBLE);
            if (errorHint.getVisibility() == View.VISIBLE)
                errorHint.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Asks for the fused provider's cached last location only if permission is already held; no
     * new fix is requested, and a null result leaves mLocation as it was.
     */
    private void getLocation() {
        if (PermissionUtils.checkLocationPermission(this)) {
            FusedLocationProviderClient fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(this);
            fusedLocationProviderClient.getLastLocation()
                    .addOnSuccessListener(this, location -> {
                        if (location != null) {
                            mLocation = location;
                        }
                    });
        }
    }

    /**
     * Inflates the success dialog once. Its Continue button logs in a registered user and clears
     * the task to the dashboard; otherwise it opens the registration success screen.
     */
    public void buildDialog() {
        View mView = LayoutInflater.from(this).inflate(R.layout.dialog_successful_verification, null);
        successfulDialog = new AlertDialog.Builder(this).create();
        if (successfulDialog.getWindow() != null)
            successfulDialog.getWindow().getAttributes().windowAnimations = R.style.animation_dialog;
        successfulDialog.setView(mView);
        // Touches outside the dialog are ignored, so it can only be left through its Continue
        // button.
        successfulDialog.setCanceledOnTouchOutside(false);

        View continueButton = mView.findViewById(R.id.continu);
        continueButton.setOnClickListener(view -> {
            if (mPref.isRegistered()) {
                mPref.setIsLoggedIn(true);
                Intent intent = new Intent(RevampedOtpVerification.this, DashBoardActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
            } else {
                startActivity(new Intent(RevampedOtpVerification.this, RegistrationSuccessfulActivity.class));
                finish();
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registration here pairs with the unregister in onStop, so the SMS receiver only listens
        // while the screen is visible.
        registerBroadcastReceiver();
    }

    @Override
    protected void onStop() {
        super.onStop();
        unregisterReceiver(smsBroadcastReceiver);
        // Dismissing the dialog when the screen stops avoids leaking its window once the activity
        // goes away.
        if (successfulDialog != null)
            successfulDialog.dismiss();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (timer != null)
            timer.cancel();
        if (successfulDialog != null)
            successfulDialog.dismiss();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // On a grant for request code 3333, the location lookup is retried. On a denial, each
        // denied permission (value -1 is PERMISSION_DENIED) is checked: if Android will no longer
        // show a rationale, the user has chosen not to be asked again, and a dialog with the
        // configured message is shown once.
        if (requestCode == 3333) {
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                getLocation();
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                for (int i = 0; i < permissions.length; i++) {
                    if (grantResults[i] == -1) {
                        boolean showRationale = shouldShowRequestPermissionRationale(permissions[i]);
                        if (!showRationale) {
                            Utils.showPermissionDialog(RevampedOtpVerification.this, appConfigModel.getLocationPermRejectedMsg());
                            break;
                        }
                    }
                }
            }
        }
    }

    /**
     * Cancels any toast still on screen so that rapid messages replace each other instead of
     * queuing.
     */
    public void showToast(String text) {
        if (toast != null) {
            toast.cancel();
        }
        toast = StyleableToast.makeText(this, text, Toast.LENGTH_SHORT, R.style.ToastStyle);
        toast.show();
    }

    /**
     * Returns to whichever screen began the flow: login when isFromLogin is true, mobile
     * verification otherwise.
     */
    void changeMobileNumber() {
        Utils.defaultFlurryEvent("GOTO_CHANGE_MOBILE_NUMBER_CLK", mobileNum);
        startActivity(isFromLogin ? new Intent(RevampedOtpVerification.this, LoginActivity.class) : new Intent(RevampedOtpVerification.this, MobileVerificationActivity.class));
        finish();
    }

    /**
     * Clearing the field first also disables Verify through the text watcher. The reply arrives on
     * loginApiResponseMutableLiveData; ANDROID_ID is read afresh here rather than taken from
     * deviceID.
     */
    void resendOtp() {
        otpEditText.setText("");
        if (Utils.checkInternetConnection(this)) {
            LoginRequestBody body = new LoginRequestBody(mobileNum, Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID), Utils.getDeviceInfo());
            viewModel.postLoginRequest(body);
        } else
            showToast(getString(R.string.check_internet));
    }

    void requestForCall() {
        if (Utils.checkInternetConnection(this)) {
            getHelpDialog();
        } else {
            showToast(getString(R.string.check_internet));
        }
    }

    private void getHelpDialog() {
        Utils.call(this, appConfigModel.getContactPhoneNo(), RevampedOtpVerification.class.getName(), mPref, callDialogDismissListener);
    }

    /**
     * The built-in text is only a default; whenever app config exists, its HTML replaces it
     * completely.
     */
    protected void setTextViewHTML() {
        String text = "I accept <font color='#0083D7'><a href='https://www.cme-app.example/terms?app=mobile'>Terms of Use</a></font>"
                + " and <font color='#0083D7'><a href='https://www.cme-app.example/privacy?app=mobile'>Privacy Policy</a></font>"
                + " of MedLearn & I opt-in to receive updates on WhatsApp";
        if (appConfigModel != null)
            text = appConfigModel.getHTML_TNC();
        CharSequence sequence = Html.fromHtml(text);
        SpannableStringBuilder strBuilder = new SpannableStringBuilder(sequence);
        // Each link span is swapped for an in-app clickable span, and LinkMovementMethod is set
        // afterwards so that taps reach those spans.
        URLSpan[] urls = strBuilder.getSpans(0, sequence.length(), URLSpan.class);
        for (URLSpan span : urls) {
            makeLinkClickable(strBuilder, span);
        }
        binding.otpVerifyLayout.termsConditions.setText(strBuilder);
        binding.otpVerifyLayout.termsConditions.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * The new span takes the old span's range and flags, and the URLSpan is removed so the href
     * cannot also fire. The click never opens the href itself: any URL containing "terms" opens
     * the configured terms link in WebViewActivity, and any other URL opens the privacy policy
     * link.
     */
    protected void makeLinkClickable(SpannableStringBuilder strBuilder, final URLSpan span) {
        int start = strBuilder.getSpanStart(span);
        int end = strBuilder.getSpanEnd(span);
        int flags = strBuilder.getSpanFlags(span);
        ClickableSpan clickable = new ClickableSpan() {
            public void onClick(View view) {
                Intent intent = new Intent(RevampedOtpVerification.this, WebViewActivity.class);
                if (span.getURL().contains("terms")) {
                    intent.putExtra("REGISTRATION_URL", appConfigModel.getTncLink());
                } else
                    intent.putExtra("PRIVACY_POLICY", appConfigModel.getPrivacyPolicyLink());
                startActivity(intent);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(Color.parseColor("#0083D7"));
                ds.setUnderlineText(false);
            }
        };
        strBuilder.setSpan(clickable, start, end, flags);
        strBuilder.removeSpan(span);
    }

    /**
     * Returns true only for a six-character OTP with the terms box checked. Otherwise errorHint
     * explains why: empty input gives enter_valid_otp, a wrong length gives "Not a valid OTP", and
     * six characters without the box give the accept-terms message.
     */
    public boolean validation() {
        boolean isError = false;
        if (TextUtils.isEmpty(otpEditText.getText().toString())) {
            errorHint.setVisibility(View.VISIBLE);
            errorHint.setText(getString(R.string.enter_valid_otp));
            isError = true;
        } else {
            if (!(otpEditText.getText().length() == 6 && checkBox.isChecked())) {
                errorHint.setVisibility(View.VISIBLE);
                verifyEnabled.setVisibility(View.GONE);
                verifyDisabled.setVisibility(View.VISIBLE);
                errorHint.setText(otpEditText.getText().length() != 6 ?
                        "Not a valid OTP" : getString(R.string.accept_term_condition));
                isError = true;
            } else {
                verifyDisabled.setVisibility(View.GONE);
                verifyEnabled.setVisibility(View.VISIBLE);
                errorHint.setVisibility(View.INVISIBLE);
            }
        }
        return !isError;
    }

    @Override
    public void onBackPressed() {
        Utils.defaultFlurryEvent("BACK_BTN_CLK", mobileNum);
        // From login this starts the login screen and finishes; super.onBackPressed still runs
        // afterwards in both cases.
        if (isFromLogin){
            startActivity(new Intent(RevampedOtpVerification.this,LoginActivity.class));
            finish();
        }
        super.onBackPressed();
    }

    /**
     * Both Verify buttons are hidden and the window stops taking touches, so nothing can be tapped
     * while a request is in flight.
     */
    public void showProgress() {
        progressBarOtp.setVisibility(View.VISIBLE);
        verifyEnabled.setVisibility(View.GONE);
        verifyDisabled.setVisibility(View.GONE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
    }

    public void hideProgress() {
        progressBarOtp.setVisibility(View.GONE);
        // enableVerify restores whichever Verify button the current input warrants, since
        // showProgress hid both.
        enableVerify();
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
    }

    /**
     * Starts a countdown of second seconds that ticks every second. Resend stays disabled and
     * uncoloured until onFinish hides the countdown and restores the coloured, enabled resend
     * text.
     */
    private void counter(long second, final TextView tv) {
        tv.setVisibility(View.VISIBLE);
        resendOtpTxtVw.setEnabled(false);
        resendOtpTxtVw.setText(Html.fromHtml("Didn't receive OTP? <b>Resend OTP</b>"), TextView.BufferType.SPANNABLE);
        timer = new CountDownTimer(second * 1000, 1000) {
            @SuppressLint("SetTextI18n")
            @Override
            public void onTick(long millisUntilFinished) {
                // Splits the remaining time into minutes and seconds. With 74500 ms left, the
                // seconds are 74 % 60 = 14 and the minutes are 74500 / 60000 = 1, giving "01:14".
                String seconds = String.format(Locale.US, "%02d", ((int) (millisUntilFinished / 1000)) % 60);
                String minutes = String.format(Locale.US, "%02d", (millisUntilFinished / (1000 * 60) % 60));
                tv.setText(minutes + ":" + seconds);
            }

            public void onFinish() {
                tv.setText("00:00");
                tv.setVisibility(View.GONE);
                resendOtpTxtVw.setEnabled(true);
                resendOtpTxtVw.setText(Html.fromHtml(resendOtpString), TextView.BufferType.SPANNABLE);
            }
        }.start();
    }

    /**
     * The number and email come from the intent extras when present, then fall back to stored
     * preferences, then to an empty string. Neither is null afterwards; isFromLogin defaults to
     * false.
     */
    public void getIntentMobileNumber() {
        if (getIntent().getExtras() != null) {
            if (getIntent().hasExtra("number"))
                mobileNum = getIntent().getExtras().getString("number", null);
            if (getIntent().hasExtra("emailId"))
                emailId = getIntent().getExtras().getString("emailId", null);
            isFromLogin = getIntent().getExtras().getBoolean("isFromLogin", false);
            mobileNumberWithCountryCodeAndPlus = getIntent().getExtras().getString("MobileNumberWithCountryCodeAndPlus");
        }
        if (mobileNum == null)
            mobileNum = mPref.getMobileNumber() != null ? mPref.getMobileNumber() : "";
        if (emailId == null)
            emailId = mPref.getUserEmail() != null ? mPref.getUserEmail() : "";
    }

    private void startSmsUserConsent() {
        SmsRetrieverClient client = SmsRetriever.getClient(this);

        // A null sender lets the consent prompt match a message from any sender. Both listeners
        // are empty, so a failure leaves the user to type the code.
        Task<Void> task = client.startSmsUserConsent(null);
        task.addOnSuccessListener(new OnSuccessListener<Void>() {
            @Override
            public void onSuccess(Void unused) {
            }
        });
        task.addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(@NonNull Exception e) {
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQ_USER_CONSENT:
                // Only an accepted consent with data is read; a declined prompt leaves the field
                // as it is.
                if (resultCode == RESULT_OK && data != null) {
                    String message = data.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE);
                    getOtpFromMessage(message);
                }
        }
    }

    private void getOtpFromMessage(String message) {
        // find() takes the first run of six digits in the message, so for example "Code 123456
        // valid" fills "123456". Filling the field triggers the text watcher, which updates the
        // buttons.
        Pattern otpPattern = Pattern.compile("(|^)\\d{6}");
        Matcher matcher = otpPattern.matcher(message);
        if (matcher.find()) {
            otpEditText.setText(matcher.group(0));
        }
    }

    private void registerBroadcastReceiver() {
        smsBroadcastReceiver = new SmsBroadcastReceiver();

        // When the receiver reports a consent intent, that intent is launched for a result, and
        // its outcome returns to onActivityResult under REQ_USER_CONSENT.
        smsBroadcastReceiver.smsBroadcastReceiverListener = new SmsBroadcastReceiver.SmsBroadcastReceiverListener() {
            @Override
            public void onSuccess(Intent intent) {
                startActivityForResult(intent, REQ_USER_CONSENT);
            }

            @Override
            public void onFailure() {
            }
        };

        IntentFilter intentFilter = new IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION);
        // SEND_PERMISSION limits delivery to broadcasters that hold that permission.
        registerReceiver(smsBroadcastReceiver, intentFilter, SmsRetriever.SEND_PERMISSION, null);
    }

    private void onChanged(VerifyOtpResponseBody verifyOtpResponseBody) {
        Log.e("VerifyApi", verifyOtpResponseBody.toString());
        // Success needs both an "ok" status and a user. The timer is cancelled, the session and
        // user details are stored, and the user is logged in before navigation.
        if (verifyOtpResponseBody.getStatus().equalsIgnoreCase("ok") && verifyOtpResponseBody.getUser() != null) {
            if (timer != null)
                timer.cancel();
            mPref.setMobileNumber(verifyOtpResponseBody.getUser().getMobile());
            mPref.setPhoneVerified(true);
            mPref.setLastReviewDate(System.currentTimeMillis());
            mPref.setLastUploadCertDate(System.currentTimeMillis());
            Utils.setUserDetails(mPref, verifyOtpResponseBody.getUser());
            int versionCode = 91;
            mPref.setCurrentAppVersion(versionCode);
            mPref.setAccessToken(verifyOtpResponseBody.getUser().getAccessToken());
            // A login is of a registered doctor; a new one is registered by the success screen.
            if (isFromLogin)
                mPref.setIsRegistered(true);

            if (mPref.getPhoneVerified()) {
                mPref.setIsLoggedIn(true);
                // WebEngage analytics
                try {
                    HashMap<String, Object> attributeData = new HashMap<>();
                    attributeData.put("USER_ID", verifyOtpResponseBody.getUser().getId());
                    attributeData.put("MOBILE_NUMBER", verifyOtpResponseBody.getUser().getMobile());
                    Utils.webEngageAnalytics(MidafenApplication.weAnalytics, "CORE_LOGIN", attributeData);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Identifies the user to WebEngage by id, then sets the profile fields and
                // verification attributes from the reply.
                User user = WebEngage.get().user();
                user.login(String.valueOf(verifyOtpResponseBody.getUser().getId()));
                user.setLastName(verifyOtpResponseBody.getUser().getLastName());
                user.setFirstName(verifyOtpResponseBody.getUser().getName());
                user.setPhoneNumber("91" + verifyOtpResponseBody.getUser().getMobile());
                user.setEmail(verifyOtpResponseBody.getUser().getEmail());
                user.setAttribute("isMCIverified", verifyOtpResponseBody.getUser().getIsRegistrationVerified());
                user.setAttribute("isEmailVerified", verifyOtpResponseBody.getUser().getEmailVerified());
                user.setAttribute("userType","DOCTOR");
            }

            showVerifiedDialog();
        } else if (verifyOtpResponseBody.getStatus().equalsIgnoreCase("BAD_REQUEST") && verifyOtpResponseBody.getMessage() != null) {
            invalidAttemptNum++;
            showToast(verifyOtpResponseBody.getMessage());
            if (invalidAttemptNum > 2){
                showInvalidAttemptAlert();
            }
        }
    }

    /**
     * The alert cannot be cancelled. Its single OK button closes this screen and returns to login,
     * so the user must start the flow again.
     */
    private void showInvalidAttemptAlert() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this,R.style.AlertDialog);
        builder.setTitle("Warning!!!");
        builder.setMessage(R.string.invalid_attempts_exceeded);
        builder.setCancelable(false);
        builder.setPositiveButton(getString(R.string.ok), (dialog, which) -> {
            dialog.dismiss();
            startActivity(new Intent(RevampedOtpVerification.this, LoginActivity.class));
            finish();
        });
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }
}
