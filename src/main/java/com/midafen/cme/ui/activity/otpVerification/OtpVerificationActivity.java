/*
 * Runs the OTP entry screen. On setUp it resolves the phone number, starts SMS retrieval, wires
 * the input listeners and immediately asks the presenter to send an OTP. Verify shows only while
 * the code field holds six characters and the terms box is checked. This works by swapping the
 * visibility of two separate buttons rather than enabling one. Incoming SMS text is cut to its
 * first six digits and typed into the field, which re-runs that check. The presenter calls back
 * through the view methods to show progress, toggle resend and open the success dialog, whose
 * Continue leads to the dashboard or the registration-complete screen.
 */
package com.midafen.cme.ui.activity.otpVerification;

import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.text.Editable;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.auth.api.phone.SmsRetrieverClient;
import com.google.android.material.textfield.TextInputLayout;
import com.midafen.cme.R;
import com.midafen.cme.base.BaseActivity;
import com.midafen.cme.data.PreferenceManager;
import com.midafen.cme.injection.component.ActivityComponent;
import com.midafen.cme.model.MobileCheckExist.MobileNumber;
import com.midafen.cme.services.SmsReceiver;
import com.midafen.cme.services.SmsRecieveListner;
import com.midafen.cme.ui.activity.dashboard.DashBoardActivity;
import com.midafen.cme.ui.activity.mobileVerification.MobileVerificationActivity;
import com.midafen.cme.ui.activity.registrationSuccessful.RegistrationSuccessfulActivity;
import com.midafen.cme.ui.activity.webView.WebViewActivity;
import com.midafen.cme.utils.Utils;

import javax.inject.Inject;

public class OtpVerificationActivity extends BaseActivity implements OtpVerificationView, SmsRecieveListner {
    @BindView(R.id.terms_conditions)
    TextView termsConditions;

    @BindView(R.id.progress_bar_otp)
    ProgressBar progressBarOtp;
    @BindView(R.id.otp_text)
    TextView otpSentText;
    @BindView(R.id.otpnumber_layout)
    TextInputLayout otpnumberLayout;
    @BindView(R.id.otp_resend_disable)
    TextView resendOtpDisabledText;
    @BindView(R.id.otp_resend)
    TextView resendOtpText;
    @BindView(R.id.otp_number)
    EditText otpEditText;
    @BindView(R.id.verify_button)
    Button verifyEnabled;
    @BindView(R.id.verify_button_disabled)
    Button verifyDisabled;
    @BindView(R.id.checkBox)
    CheckBox checkBox;
    @BindView(R.id.progress_need_help)
    ProgressBar progressNeedHelp;
    @BindView(R.id.need_help_btn)
    Button needHelpBtn;
    @Inject
    OtpVerificationPresenter presenter;
    /**
     * The number the OTP is sent to and verified against; it is set in getIntentMobileNumber.
     */
    private String userNumber;

    /**
     * Built once in setUp and only shown later; showVerifiedDialog skips showing it while it is
     * still null.
     */
    AlertDialog successfulDialog;
    @Inject
    PreferenceManager mPref;
    boolean smsRecieved = false;

    Handler handler;
    Runnable runnable;
    Utils.CallDialogDismissListener callDialogDismissListener;

    @Override
    protected int getLayout() {
        return R.layout.activity_otp_verification;
    }

    @Override
    protected void attachView() {
        presenter.attachView(this);
    }

    @Override
    protected void detachPresenter() {
        presenter.detachView();
    }

    @Override
    public void setUp() {
        // Must run first, because the number it resolves is used in the OTP text and the request
        // below.
        getIntentMobileNumber();
        buildDialog();
        setTextViewHTML();
        // Bound here and unbound in onDestroy, so SMS callbacks reach only this live screen.
        SmsReceiver.bindListener(this);
        // The whole sentence, Change Number included, is one view, so a tap anywhere on it runs
        // changeMobileNumber.
        String otpText = "We have sent you a SMS with an OTP code to <b>" + "+91 " + userNumber + ". " +
                "<font color='#0083D7'>" + "Change Number" + "</font></b>";
        otpSentText.setText(Html.fromHtml(otpText), TextView.BufferType.SPANNABLE);
        resendOtpText.setText(Html.fromHtml("Didn't received OTP? <b>" + "<font color='#0083D7'>" + "Resend OTP" + "</font></b>"), TextView.BufferType.SPANNABLE);

        otpEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Re-checked after every edit, including the programmatic setText calls in
                // onSmsRecieved and resendOtp.
                enableVerify();
            }
        });

        // Adds extra left padding in pixels. At density 2.0 the extra is (int)(2.0 * 10 + 15.5) =
        // 35 on top of the existing padding.
        float scale = this.getResources().getDisplayMetrics().density;
        CheckBox cb = checkBox;
        cb.setPadding(cb.getPaddingLeft() + (int) (scale * 10.0f + 15.5f),
                cb.getPaddingTop(), cb.getPaddingRight(), cb.getPaddingBottom());

        checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            enableVerify();
        });
        // The first OTP is requested as soon as the screen opens, without a tap on Resend.
        MobileNumber prefModel = new MobileNumber(userNumber);
        if (Utils.checkInternetConnection(this)) {
            presenter.resendOtpApi(prefModel);
        } else {
            showToast(R.string.check_internet);
        }
    }

    @Override
    protected void inject(ActivityComponent activityComponent) {
        activityComponent.inject(this);
    }

    public void getIntentMobileNumber() {
        // The intent extra takes precedence and the stored number is the fallback. If neither is
        // set, userNumber stays null.
        if (getIntent().hasExtra("number"))
            userNumber = getIntent().getExtras().getString("number");
        if (userNumber == null)
            userNumber = mPref.getMobileNumber();
        // Get an instance of SmsRetrieverClient, used to start listening for a matching
        // SMS message.
        SmsRetrieverClient client = SmsRetriever.getClient(this);
        // Starts the Play Services SMS Retriever, so matching messages can be delivered to the
        // receiver bound in setUp.
        client.startSmsRetriever();
    }

    @OnClick(R.id.verify_button)
    void verify() {
        // validation also updates the buttons and error text, so a failed check still shows
        // feedback.
        if (validation()) {
            if (Utils.checkInternetConnection(this)) {
                presenter.otpVerify(otpEditText.getText().toString(), userNumber);
            } else {
                showToast(R.string.check_internet);
            }
        }
    }

    /**
     * Tapping the disabled button only runs validation, which shows why verification is blocked.
     */
    @OnClick(R.id.verify_button_disabled)
    void verifyDisabled() {
        validation();
    }

    @Override
    public void hideKeyboard() {
        Utils.hideKeyboard(this);
    }

    @Override
    public void enableResend() {
        resendOtpDisabledText.setVisibility(View.INVISIBLE);
        resendOtpText.setVisibility(View.VISIBLE);
    }

    @Override
    public void disableResend() {
        resendOtpDisabledText.setVisibility(View.VISIBLE);
        resendOtpText.setVisibility(View.INVISIBLE);
    }

    @Override
    public void showVerifiedDialog() {
        // The verified flag is stored before the dialog appears, so it persists even if the user
        // never taps Continue.
        mPref.setPhoneVerified(true);
        if (successfulDialog != null)
            successfulDialog.show();
    }

    public void buildDialog() {
        LayoutInflater inflater = LayoutInflater.from(this);
        View dialogView = inflater.inflate(R.layout.dialog_successful_verification, null);
        // Tapping outside the dialog does not dismiss it, so Continue is the way onward.
        successfulDialog = new AlertDialog.Builder(this).create();
        successfulDialog.getWindow().getAttributes().windowAnimations = R.style.animation_dialog;
        successfulDialog.setView(dialogView);
        successfulDialog.setCanceledOnTouchOutside(false);
        View continueText = dialogView.findViewById(R.id.continu);

        continueText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Registered users are marked logged in and sent to the dashboard, and others go
                // to the registration-complete screen. Both paths finish this activity, so Back
                // does not return here.
                if (mPref.isRegistered()) {
                    mPref.setIsLoggedIn(true);
                    Intent intent = new Intent(OtpVerificationActivity.this, DashBoardActivity.class);
                    startActivity(intent);
                    finish();
                } else {
                    Intent intent = new Intent(OtpVerificationActivity.this, RegistrationSuccessfulActivity.class);
                    startActivity(intent);
                    finish();
                }
            }
        });
    }

    @OnClick(R.id.otp_text)
    void changeMobileNumber() {
        // Records an analytics event with the number, then replaces this screen with the
        // number-entry screen.
        Utils.defaultFlurryEvent("GOTO_CHANGE_MOBILE_NUMBER_CLK", userNumber);
        Intent intent = new Intent(this, MobileVerificationActivity.class);
        startActivity(intent);
        finish();
    }

    @OnClick(R.id.otp_resend)
    void resendOtp() {
        // Clearing the field fires the watcher, which hides Verify until a new six-character code
        // is entered.
        otpEditText.setText("");
        MobileNumber prefModel = new MobileNumber(userNumber);
        if (Utils.checkInternetConnection(this)) {
            presenter.resendOtpApi(prefModel);
        } else {
            showToast(R.string.check_internet);
        }
    }

    @OnClick(R.id.need_help_btn)
    void requestForCall() {
        if (Utils.checkInternetConnection(this)) {
            getHelpDialog();
        } else {
            showToast(R.string.check_internet);
        }
    }

    /**
     * Hands the configured contact number and this class's name to the shared call helper in
     * Utils.
     */
    private void getHelpDialog() {
        Utils.call(this, appConfigModel.getContactPhoneNo(),
                OtpVerificationActivity.class.getName(), mPref, callDialogDismissListener);
    }

    @Override
    public void showGetHelpDialog() {
        // The configured help text is appended directly after the user name, so any spacing or
        // punctuation must come from that text.
        String dialogMsg = "Hi Dr. " + mPref.getUserName() + appConfigModel.getCallHelpMsg();
        Utils.showAlertDialog(this, dialogMsg);
    }

    /**
     * Clears any error first, then shows exactly one of the two Verify buttons. For example, five
     * digits with the box checked still shows the disabled button.
     */
    public void enableVerify() {
        otpnumberLayout.setError(null);
        if (otpEditText.getText().length() == 6 && checkBox.isChecked()) {
            verifyDisabled.setVisibility(View.GONE);
            verifyEnabled.setVisibility(View.VISIBLE);

        } else {
            verifyEnabled.setVisibility(View.GONE);
            verifyDisabled.setVisibility(View.VISIBLE);
        }
    }

    public boolean validation() {
        if (otpEditText.getText().length() == 6 && checkBox.isChecked()) {
            verifyDisabled.setVisibility(View.GONE);
            verifyEnabled.setVisibility(View.VISIBLE);
            otpnumberLayout.setErrorEnabled(false);
        } else {
            verifyEnabled.setVisibility(View.GONE);
            verifyDisabled.setVisibility(View.VISIBLE);
            otpnumberLayout.setErrorEnabled(true);
            // Length is tested before the checkbox. A short code with the box unchecked therefore
            // reports the OTP error, not the terms error.
            otpnumberLayout.setError(otpEditText.getText().length() != 6 ? "Not a valid OTP" : getString(R.string.accept_term_condition));
        }

        // The result is read back from the layout's error state, so it is true exactly when the
        // first branch ran.
        return !otpnumberLayout.isErrorEnabled();
    }

    @Override
    public void showProgress() {
        progressBarOtp.setVisibility(View.VISIBLE);
        verifyEnabled.setVisibility(View.GONE);
        verifyDisabled.setVisibility(View.GONE);
        // Blocks every touch on the window while a request runs. Only hideProgress clears the
        // flag, so each showProgress needs a matching hideProgress or the screen stays
        // unresponsive.
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
    }

    @Override
    public void hideProgress() {
        progressBarOtp.setVisibility(View.GONE);
        // Brings back whichever Verify button the current input allows, since showProgress hid
        // both.
        enableVerify();
        progressNeedHelp.setVisibility(View.GONE);
        needHelpBtn.setVisibility(View.VISIBLE);
        getWindow().clearFlags(
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
    }

    @Override
    protected void onDestroy() {
        // Unbinds before super so the statically held listener no longer points at this activity.
        SmsReceiver.unbindListener();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    public void onSmsRecieved(String msg) {
        smsRecieved = true;
        // String.valueOf turns a null message into "null", which contains no digits. All
        // non-digits are stripped and the first six digits are kept. For example, "Your code
        // 482913 expires in 10 min" gives "48291310" and then "482913". Fewer than six digits
        // clears the field.
        msg = String.valueOf(msg).replaceAll("[^0-9]", "");
        msg = msg.length() >= 6 ? msg.substring(0, 6) : "";
        otpEditText.setText(msg);
    }

    @Override
    public void onBackPressed() {
        // Records an analytics event with the number before the default Back behaviour.
        Utils.defaultFlurryEvent("BACK_BTN_CLK", userNumber);
        super.onBackPressed();
    }

    protected void setTextViewHTML() {
        // The anchors in this HTML become URLSpans, which the loop below swaps for in-app
        // clickable spans.
        CharSequence text = Html.fromHtml("I accept <font color='#0083D7'><a href='" + "https://www.medlearn.example/terms?app=mobile"
                + "'>Terms of Use</a></font> and <font color='#0083D7'><a href='" + "https://www.medlearn.example/privacy?app=mobile"
                + "'>Privacy Policy</a></font> of MedLearn & I opt-in to receive updates on WhatsApp");
        SpannableStringBuilder strBuilder = new SpannableStringBuilder(text);
        URLSpan[] urls = strBuilder.getSpans(0, text.length(), URLSpan.class);
        // getSpans returns an array, so spans can be removed from the builder while this loop
        // walks that array.
        for (URLSpan span : urls) {
            makeLinkClickable(strBuilder, span);
        }
        termsConditions.setText(strBuilder);
        // Without LinkMovementMethod the clickable spans would not receive taps.
        termsConditions.setMovementMethod(LinkMovementMethod.getInstance());
    }

    protected void makeLinkClickable(SpannableStringBuilder strBuilder, final URLSpan span) {
        int start = strBuilder.getSpanStart(span);
        int end = strBuilder.getSpanEnd(span);
        int flags = strBuilder.getSpanFlags(span);
        ClickableSpan clickable = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(OtpVerificationActivity.this, WebViewActivity.class);
                // Picks the page by whether the anchor's URL contains "terms". The URL itself is
                // never opened; instead the configured link is passed under a different extra key
                // for each page.
                if (span.getURL().contains("terms"))
                    intent.putExtra("REGISTRATION_URL", appConfigModel.getTncLink());
                else
                    intent.putExtra("PRIVACY_POLICY", appConfigModel.getPrivacyPolicyLink());
                startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Draws the link in the same blue as the HTML font tags, without an underline.
                ds.setColor(Color.parseColor("#0083D7"));
                ds.setUnderlineText(false);
            }
        };
        // The new span takes the old span's range and flags, and the URLSpan is then removed, so
        // the default link-opening behaviour no longer applies.
        strBuilder.setSpan(clickable, start, end, flags);
        strBuilder.removeSpan(span);
    }
}
