/*
 * Screen for editing the user's first and last name. attachView prefills both fields from
 * PreferenceManager and clears each field's error when it is edited. The update button first
 * checks that neither trimmed field is empty. It then sends a ProfileDetail with the names, the
 * stored registration number and the access token through ApiService. On HTTP 200 the names are
 * saved to preferences, the same ProfileDetail is posted on EventBus and the screen finishes. A
 * 401 logs out; other failures show an error toast.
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
import com.midafen.cme.model.Login.UserInfo;
import com.midafen.cme.model.profile.ProfileDetail;
import com.midafen.cme.services.ApiService;
import com.midafen.cme.utils.Utils;

import java.util.HashMap;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UpdateNameActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @Inject
    ApiService apiService;
    @Inject
    PreferenceManager mPref;
    @BindView(R.id.first_name)
    TextView mFirstName;
    @BindView(R.id.last_name)
    TextView mLastName;
    @BindView(R.id.progress_view)
    FrameLayout mProgressView;
    @BindView(R.id.firstname_layout)
    TextInputLayout firstLayout;
    @BindView(R.id.lastname_layout)
    TextInputLayout lastLayout;

    @Override
    protected void inject(ActivityComponent activityComponent) {
        // Sets mPref and apiService. attachView reads mPref for the prefill, so this has to happen
        // before it.
        activityComponent.inject(this);
    }

    @Override
    protected void attachView() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.left_arrow);
        getSupportActionBar().setTitle("Update Name");
        // The first name comes from getUserName, and updateName writes it back through
        // setUserName.
        mFirstName.setText(mPref.getUserName());
        mLastName.setText(mPref.getLastName());
        mFirstName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each field's watcher clears only its own layout's message, so the other field's
                // error stays visible.
                firstLayout.setError(null);
            }
        });
        mLastName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                lastLayout.setError(null);
            }
        });
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The toolbar arrow goes through onBackPressed, so the back event is reported for both the
        // arrow and the hardware back key.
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
        Utils.defaultFlurryEvent("EDIT_NAME_CLK", mPref.getMobileNumber());
        if (validationCheck()) {
            ProfileDetail profileDetail = new ProfileDetail();
            profileDetail.setFirstName(mFirstName.getText().toString().trim());
            profileDetail.setLastName(mLastName.getText().toString().trim());
            // The whole ProfileDetail is posted, so the stored registration number is sent back
            // along with the edited names.
            profileDetail.setMedicalRegistrationNumber(mPref.getRegNo());
            profileDetail.setAccessToken(mPref.getAccessToken());
            // The progress view is shown only after validation passes, and every callback path
            // hides it again.
            mProgressView.setVisibility(View.VISIBLE);
            apiService.updateProfile(mPref.getAccessToken(), "application/json; charset=utf-8", profileDetail)
                    .enqueue(new Callback<UserInfo>() {
                        @Override
                        public void onResponse(Call<UserInfo> call, Response<UserInfo> response) {
                            mProgressView.setVisibility(View.GONE);
                            // Only the HTTP status is checked; the UserInfo body is never read.
                            if (response.code() == 200) {
                                try {
                                    HashMap<String, Object> eventMap = new HashMap<>();
                                    eventMap.put("USER_ID", mPref.getUserId());
                                    eventMap.put("MOBILE_NUMBER", mPref.getMobileNumber());
                                    Utils.webEngageAnalytics(MidafenApplication.weAnalytics, "CORE_PROFILE_EDIT_NAME", eventMap);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                // Preferences are written from profileDetail, which holds the
                                // trimmed values that were sent, not the current field text.
                                mPref.setUserName(profileDetail.getFirstName());
                                mPref.setLastName(profileDetail.getLastName());
                                //To notify control change.
                                EventBus.getDefault().post(profileDetail);
                                // No result is set, unlike the email screen, so the caller relies
                                // on the posted event.
                                finish();
                            } else {
                                if (response.code() == 401) {
                                    logOut();
                                } else {
                                    showErrorToast();
                                }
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

    public boolean validationCheck() {
        // Both fields are always checked, so both errors can show together. Example: first "Ann"
        // and last "  " clears the first error, sets the last one, and returns false.
        if (mFirstName.getText().toString().trim().isEmpty()) {
            firstLayout.setErrorEnabled(true);
            firstLayout.setError("Please provide first name");
        } else {
            firstLayout.setErrorEnabled(false);
        }
        if (mLastName.getText().toString().trim().isEmpty()) {
            lastLayout.setErrorEnabled(true);
            lastLayout.setError("Please provide last name");
        } else {
            lastLayout.setErrorEnabled(false);
        }
        // isErrorEnabled reflects the state set just above, so the result depends only on this
        // call's checks.
        if (firstLayout.isErrorEnabled() || lastLayout.isErrorEnabled()) {
            return false;
        }
        return true;
    }

    @Override
    protected void detachPresenter() {

    }

    @Override
    protected int getLayout() {
        // The layout must provide every id that UpdateNameActivity_ViewBinding looks up, or
        // binding throws.
        return R.layout.activity_update_name;
    }
}
