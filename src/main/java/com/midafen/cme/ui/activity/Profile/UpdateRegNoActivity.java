/*
 * Lets the user change their medical registration number and save it to the server. attachView
 * fills the field from preferences and clears the error message on every later edit. The update
 * button runs validationCheck, then sends a ProfileDetail built from the stored names, the trimmed
 * number and the access token. On HTTP 200 the number is written back to preferences, the
 * ProfileDetail is posted on the default EventBus, and the screen closes. A 401 logs out, and any
 * other status or a network failure shows an error toast; the progress overlay stays up until one
 * of these callbacks runs.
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

public class UpdateRegNoActivity extends BaseActivity {

    @Inject
    PreferenceManager mPref;

    @Inject
    ApiService apiService;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.reg_no)
    TextView mRegNo;

    @BindView(R.id.reg_no_layout)
    TextInputLayout mRegNoLayout;

    @BindView(R.id.progress_view)
    FrameLayout mProgressView;

    @Override
    protected int getLayout() {
        return R.layout.activity_update_reg_no;
    }

    @Override
    protected void inject(ActivityComponent component) {
        component.inject(this);
    }

    @Override
    protected void attachView() {

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(
                R.drawable.left_arrow);
        getSupportActionBar().setTitle("Update Medical Registration ID");

        // The stored number is set before the watcher is added, so the initial fill does not
        // trigger afterTextChanged.
        mRegNo.setText(mPref.getRegNo());
        mRegNo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only the message is cleared here; the errorEnabled flag stays as validationCheck
                // last left it until the next button press recomputes it.
                mRegNoLayout.setError(null);
            }
        });

    }

    @Override
    protected void detachPresenter() {

    }

    @OnClick(R.id.btn_update)
    void updateName() {
        // The analytics event is logged on every tap, including taps that fail validation.
        Utils.defaultFlurryEvent("MEDICAL_REGISTRATION_NUMBER_UPDATE_CLK", mPref.getMobileNumber());
        if (validationCheck()) {
            final ProfileDetail profileDetail = new ProfileDetail();
            // Names come from preferences, not from input, so the request differs from the stored
            // profile only in the registration number.
            profileDetail.setFirstName(mPref.getUserName());
            profileDetail.setLastName(mPref.getLastName());
            profileDetail.setMedicalRegistrationNumber(mRegNo.getText().toString().trim());
            profileDetail.setAccessToken(mPref.getAccessToken());
            // The overlay is shown before enqueue, and each callback hides it again.
            mProgressView.setVisibility(View.VISIBLE);
            // The access token is sent twice: once as the call's first argument and again inside
            // the body set just above.
            apiService.updateProfile(mPref.getAccessToken(), "application/json; charset=utf-8", profileDetail).enqueue(new Callback<UserInfo>() {
                @Override
                public void onResponse(Call<UserInfo> call, Response<UserInfo> response) {
                    mProgressView.setVisibility(View.GONE);
                    // Only exactly 200 counts as success; any other 2xx code falls through to the
                    // error toast.
                    if (response.code() == 200) {

                        HashMap<String, Object> allValues = new HashMap<>();
                        allValues.put("User_ID", mPref.getUserId());
                        allValues.put("Mobile_Number", mPref.getMobileNumber());
                        Utils.webEngageAnalytics(MidafenApplication.weAnalytics, "CORE_PROFILE_EDIT_REGNO", allValues);

                        // The preference must be updated before the post below, because
                        // subscribers such as UserProfileFragment.updateProfile redraw from
                        // preferences, not from the event object.
                        mPref.setRegNo(profileDetail.getMedicalRegistrationNumber());
                        EventBus.getDefault().post(profileDetail);
                        finish();
                    } else if (response.code() == 401) {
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

    /**
     * The result is read back from the layout's errorEnabled flag. For example, "   " trims to "",
     * which enables the error and returns false, while " A1 " enables nothing and returns true.
     */
    public boolean validationCheck() {
        if (mRegNo.getText().toString().trim().isEmpty()) {
            mRegNoLayout.setErrorEnabled(true);
            mRegNoLayout.setError("Please provide medical registration number");
        } else {
            mRegNoLayout.setErrorEnabled(false);
        }
        return !mRegNoLayout.isErrorEnabled();
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    public void onBackPressed() {
        // The back event is logged both for the system back key and for the toolbar up arrow,
        // which routes through here.
        Utils.defaultFlurryEvent("BACK_BTN_CLK", mPref.getMobileNumber());
        super.onBackPressed();
    }
}
