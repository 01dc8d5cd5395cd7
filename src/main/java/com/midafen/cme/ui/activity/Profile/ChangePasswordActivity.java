/*
 * Screen that lets the signed-in user set a new password. attachView configures the toolbar and
 * adds watchers that clear each field's error as the user types. The update button runs
 * validationCheck, and only if both fields pass does it send a PasswordDetail built from stored
 * preferences plus the new password. The progress overlay is shown before the request and hidden
 * on every callback path. Back navigation, from both the toolbar and the system button, records an
 * analytics event with the stored mobile number before leaving.
 */
package com.midafen.cme.ui.activity.Profile;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputLayout;
import com.midafen.cme.R;
import com.midafen.cme.application.MidafenApplication;
import com.midafen.cme.base.BaseActivity;
import com.midafen.cme.data.PreferenceManager;
import com.midafen.cme.injection.component.ActivityComponent;
import com.midafen.cme.model.profile.PasswordDetail;
import com.midafen.cme.services.ApiService;
import com.midafen.cme.utils.Utils;

import java.util.HashMap;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChangePasswordActivity extends BaseActivity {

    /**
     * These fields are package-visible rather than private so
     * ChangePasswordActivity_MembersInjector can assign them directly.
     */
    @Inject
    PreferenceManager mPref;
    @Inject
    ApiService apiService;

    /**
     * These are filled by ChangePasswordActivity_ViewBinding and become null after its unbind.
     */
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.progress_view)
    FrameLayout mProgressView;
    @BindView(R.id.password)
    TextView mPassword;
    @BindView(R.id.re_password)
    TextView mRePassword;
    @BindView(R.id.password_layout)
    TextInputLayout mPasswordLayout;
    @BindView(R.id.re_password_layout)
    TextInputLayout mRePasswordLayout;

    @Override
    protected int getLayout() {
        return R.layout.activity_change_password;
    }

    @Override
    protected void inject(ActivityComponent activityComponent) {
        activityComponent.inject(this);
    }

    @Override
    protected void attachView() {
        setSupportActionBar(toolbar);
        // getSupportActionBar() returns the action bar backed by the toolbar just installed, so
        // these calls configure that toolbar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.left_arrow);
        getSupportActionBar().setTitle("Update Password");

        mPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the error on every edit removes a stale message as soon as the user
                // starts correcting the field.
                mPasswordLayout.setError(null);
            }
        });
        mRePassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                mRePasswordLayout.setError(null);
            }
        });
    }

    @Override
    protected void detachPresenter() {

    }

    @Override
    public boolean onSupportNavigateUp() {
        // Routes the toolbar arrow through onBackPressed so the back analytics event is recorded
        // for both kinds of back navigation. Returning true marks the navigation as handled.
        onBackPressed();
        return true;
    }

    @Override
    public void onBackPressed() {
        Utils.defaultFlurryEvent("BACK_BTN_CLK", mPref.getMobileNumber());
        super.onBackPressed();
    }

    /**
     * Submits the new password, but nothing is sent unless validationCheck passes. The stored
     * email fills both userName and email, and the access token fills both token and accessToken.
     * Only the new password comes from the form, trimmed.
     */
    @OnClick(R.id.btn_update)
    void updateName() {
        Utils.defaultFlurryEvent("UPDATE_PASSWORD_CLK", mPref.getMobileNumber());
        if (validationCheck()) {
            PasswordDetail passwordDetail = new PasswordDetail();
            passwordDetail.setUserName(mPref.getUserEmail());
            passwordDetail.setToken(mPref.getAccessToken());
            passwordDetail.setEmail(mPref.getUserEmail());
            passwordDetail.setAccessToken(mPref.getAccessToken());
            passwordDetail.setPassword(mPassword.getText().toString().trim());
            mProgressView.setVisibility(View.VISIBLE);
            apiService.updatePassword(mPref.getAccessToken(), "application/json; charset=utf-8", passwordDetail)
                    .enqueue(new Callback<PasswordDetail>() {
                        @Override
                        public void onResponse(Call<PasswordDetail> call, Response<PasswordDetail> response) {
                            mProgressView.setVisibility(View.GONE);
                            // A 200 logs an analytics event, confirms with a toast and closes the
                            // screen. A 401 calls logOut. Any other status shows the generic error
                            // toast.
                            if (response.code() == 200) {
                                // The analytics call is wrapped so that an exception there cannot
                                // stop the toast and finish().
                                try {
                                    HashMap<String, Object> attributes = new HashMap<>();
                                    attributes.put("USER_ID", mPref.getUserId());
                                    attributes.put("MOBILE_NUMBER", mPref.getMobileNumber());
                                    Utils.webEngageAnalytics(MidafenApplication.weAnalytics, "CORE_PROFILE_EDIT_PASSWORD", attributes);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                showToast("Password Updated");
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

    /**
     * Validates both fields on every call, so both error messages can show at once. A password is
     * rejected if it is blank or contains a space anywhere; the space check uses the untrimmed
     * text, so " abcd" fails. It is then rejected if its trimmed length is under 4: "abc" fails
     * and "abcd" passes. The confirmation must be non-blank, contain no space, and equal the
     * trimmed password.
     */
    public boolean validationCheck() {
        boolean isPassValid = true;
        if (mPassword.getText().toString().trim().isEmpty() || mPassword.getText().toString().contains(" ")) {
            mPasswordLayout.setError("Please provide a valid password");
            mPasswordLayout.setErrorEnabled(true);
        } else if (mPassword.getText().toString().trim().length() < 4) {
            mPasswordLayout.setError("Password should be at least 4 characters");
            mPasswordLayout.setErrorEnabled(true);
        } else {
            mPasswordLayout.setErrorEnabled(false);
        }
        if (mRePassword.getText().toString().trim().isEmpty() || mRePassword.getText().toString().contains(" ")) {
            mRePasswordLayout.setError("Please provide a valid password");
            mRePasswordLayout.setErrorEnabled(true);
        } else if (!mRePassword.getText().toString().trim().equals(mPassword.getText().toString().trim())) {
            mRePasswordLayout.setError("Password do not match");
            mRePasswordLayout.setErrorEnabled(true);
        } else {
            mRePasswordLayout.setErrorEnabled(false);
        }
        // The result is read back from each layout's error-enabled flag, so both branches above
        // must set that flag on every path.
        if (mPasswordLayout.isErrorEnabled() || mRePasswordLayout.isErrorEnabled()) {
            isPassValid = false;
        }
        return isPassValid;
    }
}
