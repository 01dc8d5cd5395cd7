/*
 * Screen where the user changes the stored email address and can ask for a verification mail.
 * attachView fills the field from PreferenceManager. While the stored email is unverified it shows
 * the verify button and a combined title. It also consumes a one-shot deep-link flag: that flag
 * either calls verifyEmail at once or, for an already verified address, shows an alert that closes
 * the screen. The update button runs validationCheck and sends an UpdateEmailModel through
 * ApiService. The verify button posts the stored address. Both calls finish with a result extra on
 * success and log out on 401.
 */
package com.midafen.cme.ui.activity.Profile;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Patterns;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputLayout;
import com.midafen.cme.R;
import com.midafen.cme.application.MidafenApplication;
import com.midafen.cme.base.BaseActivity;
import com.midafen.cme.data.PreferenceManager;
import com.midafen.cme.injection.component.ActivityComponent;
import com.midafen.cme.model.Login.UserInfo;
import com.midafen.cme.model.profile.PasswordDetail;
import com.midafen.cme.model.profile.ProfileDetail;
import com.midafen.cme.model.profile.UpdateEmailModel;
import com.midafen.cme.services.ApiService;
import com.midafen.cme.utils.Utils;

import java.io.IOException;
import java.util.HashMap;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UpdateEmailActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @Inject
    ApiService apiService;
    @Inject
    PreferenceManager mPref;
    @BindView(R.id.email)
    TextView mEmail;
    @BindView(R.id.email_layout)
    TextInputLayout mEmailLayout;
    @BindView(R.id.progress_view)
    FrameLayout mProgressView;
    @BindView(R.id.btn_verify)
    Button mBtnVerify;

    @Override
    protected void inject(ActivityComponent activityComponent) {
        // Fills mPref and apiService on this instance. attachView reads mPref right away, so this
        // must already have run.
        activityComponent.inject(this);
    }

    @Override
    protected void attachView() {
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.left_arrow);
            getSupportActionBar().setTitle("Update Email ID");
        }
        // Nothing in this class hides mBtnVerify, so for a verified email its visibility is
        // whatever the layout gives it.
        if (!mPref.getEmailVerified()) {
             mBtnVerify.setVisibility(View.VISIBLE);
            if (mPref.getIsVerifyEmailDeepLink()) {
                // The flag is cleared before acting, so a later run of attachView does not send a
                // second verification mail.
                mPref.setIsVerifyEmailDeepLink(false);
                // On HTTP 200, verifyEmail finishes the screen, so in this path the edit form only
                // stays up if the request fails.
                verifyEmail();
            }
            if (getSupportActionBar() != null) {
                getSupportActionBar().setTitle("Update/Verify Email ID");
            }
        } else {
            if (mPref.getIsVerifyEmailDeepLink()) {
                mPref.setIsVerifyEmailDeepLink(false);
                String title = "Email Verification";
                String msg = String.format("Your email %s is already verified.", mPref.getUserEmail());
                // The alert cannot be cancelled, and its OK button also finishes the activity, so
                // the user is returned without editing.
                showEmailVerifiedAlert(this, title, msg);
            }
        }
        // The prefilled value is what validationCheck compares against mPref.getUserEmail() to
        // detect an unchanged address.
        mEmail.setText(mPref.getUserEmail());
        mEmail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any edit clears the shown error message, so an old complaint does not stay up
                // while the user is fixing the address.
                mEmailLayout.setError(null);
            }
        });
    }

    /**
     * Any exception while building or showing the dialog is swallowed. In that case no alert
     * appears and the activity stays open.
     */
    private void showEmailVerifiedAlert(Context context, String title, String msg) {
        AlertDialog.Builder builder;
        try {
            builder = new AlertDialog.Builder(context, R.style.AlertDialog);
            builder.setTitle(title);
            builder.setMessage(msg);
            builder.setCancelable(false);
            builder.setPositiveButton(context.getString(R.string.ok), (dialog, which) -> {
                dialog.dismiss();
                finish();
            });
            AlertDialog alertDialog = builder.create();
            alertDialog.show();
        } catch (Exception e) {

        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The toolbar arrow goes through onBackPressed, so the back-click event is reported for
        // both the arrow and the hardware back key.
        onBackPressed();
        return true;
    }

    @Override
    public void onBackPressed() {
        Utils.defaultFlurryEvent("BACK_BTN_CLK", mPref.getMobileNumber());
        super.onBackPressed();
    }

    @OnClick(R.id.btn_update)
    void updateName() {
        Utils.defaultFlurryEvent("EDIT_EMAIL_CLK", mPref.getMobileNumber());
        // Nothing is sent and no progress is shown when validation fails. The error stays on
        // mEmailLayout until the next edit.
        if (validationCheck()) {
            mProgressView.setVisibility(View.VISIBLE);
            // The access token is passed twice: as the call's first argument and inside the
            // UpdateEmailModel body together with the trimmed address.
            apiService.updateEmail(mPref.getAccessToken(), "application/json; charset=utf-8",
                    new UpdateEmailModel(mPref.getAccessToken(), mEmail.getText().toString().trim()))
                    .enqueue(new Callback<UserInfo>() {
                        @Override
                        public void onResponse(Call<UserInfo> call, Response<UserInfo> response) {
                            mProgressView.setVisibility(View.GONE);
                            // Success needs both HTTP 200 and a body responseCode of 200. For
                            // example, HTTP 200 with a body code of 500 matches neither 400 nor
                            // 401, so it reaches the final showErrorToast.
                            if (response.code() == 200 && response.body() != null && response.body().getResponseCode() == 200) {
                                // The new address is stored as unverified, since it has not been
                                // confirmed yet. This is why the verify button is shown again.
                                mPref.setUserEmail(mEmail.getText().toString().trim());
                                mPref.setEmailVerified(false);
                                 mBtnVerify.setVisibility(View.VISIBLE);
                                try {
                                    HashMap<String, Object> eventMap = new HashMap<>();
                                    eventMap.put("USER_ID", mPref.getUserId());
                                    eventMap.put("MOBILE_NUMBER", mPref.getMobileNumber());
                                    Utils.webEngageAnalytics(MidafenApplication.weAnalytics, "CORE_PROFILE_EDIT_EMAIL", eventMap);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                //To notify control change.
                                EventBus.getDefault().post(new ProfileDetail());
                                // The caller receives the title to display under the extra key
                                // update_email_alert_title, along with RESULT_OK.
                                Intent intent = new Intent();
                                intent.putExtra("update_email_alert_title", getString(R.string.email_updated));
                                setResult(RESULT_OK, intent);
                                finish();
                            } else if (response.code() == 400 && response.errorBody() != null) {
                                try {
                                    JSONObject jsonObject = new JSONObject(response.errorBody().string());
                                    String message = jsonObject.getString("message");
                                    if (!TextUtils.isEmpty(message)) {
                                        showToast(message);
                                    } else {
                                        showErrorToast();
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    showErrorToast();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                    showErrorToast();
                                }
                            } else if (response.code() == 401) {
                                // 401 is handled by logOut, with no toast.
                                logOut();
                            } else {
                                showErrorToast();
                            }
                        }

                        @Override
                        public void onFailure(Call<UserInfo> call, Throwable t) {
                            mProgressView.setVisibility(View.GONE);
                            showErrorToast();
                        }
                    });
        }
    }

    @OnClick(R.id.btn_verify)
    void verifyEmail() {
        Utils.defaultFlurryEvent("EMAIL_VERIFY_CLK", mPref.getMobileNumber());
        // If the address is already verified, the click only reports the event. No progress view
        // is shown and no request is sent.
        if (!mPref.getEmailVerified()) {
            mProgressView.setVisibility(View.VISIBLE);
            PasswordDetail detail = new PasswordDetail();
            detail.setEmail(mPref.getUserEmail());
            // The stored address is sent both as its own argument and inside the PasswordDetail
            // body.
            apiService.sendEmailVerification(mPref.getAccessToken(), "application/json; charset=utf-8",
                    mPref.getUserEmail(), detail).enqueue(new Callback<PasswordDetail>() {
                @Override
                public void onResponse(Call<PasswordDetail> call, Response<PasswordDetail> response) {
                    mProgressView.setVisibility(View.GONE);
                    // Only the HTTP status is checked here; the PasswordDetail body is not read.
                    // The result extra carries the email_verify_sent title instead.
                    if (response.code() == 200) {
                        Intent intent = new Intent();
                        intent.putExtra("update_email_alert_title", getString(R.string.email_verify_sent));
                        setResult(RESULT_OK, intent);
                        finish();
                    } else if (response.code() == 401) {
                        logOut();
                    } else {
                        showErrorToast();
                    }
                }

                @Override
                public void onFailure(Call<PasswordDetail> call, Throwable t) {
                    mProgressView.setVisibility(View.GONE);
                    showErrorToast();
                }
            });
        }
    }


    public boolean validationCheck() {
        if (mEmail.getText().toString().trim().isEmpty()|| !mEmail.getText().toString().trim().equals(mPref.getUserEmail())) {
            if (mEmail.getText().toString().trim().isEmpty() || !Patterns.EMAIL_ADDRESS.matcher(mEmail.getText().toString().trim()).matches()) {
                mEmailLayout.setError("Please provide valid email ID");
                mEmailLayout.setErrorEnabled(true);
            } else {
                mEmailLayout.setErrorEnabled(false);
            }
            // isErrorEnabled reflects the state set just above, so an invalid address returns
            // false here.
            if (mEmailLayout.isErrorEnabled()) {
                return false;
            }
        }
        return true;
    }

    @Override
    protected void detachPresenter() {

    }

    @Override
    protected int getLayout() {
        // The layout must contain every id that UpdateEmailActivity_ViewBinding looks up, or
        // binding throws.
        return R.layout.activity_update_email;
    }
}
