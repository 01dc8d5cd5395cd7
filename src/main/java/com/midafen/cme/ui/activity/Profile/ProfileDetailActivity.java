/*
 * Shows the signed-in user's account details, read from PreferenceManager, and sends taps on each
 * row to an editing screen or, for speciality, to a picker backed by the server. updateProfile
 * fills the views; attachView calls it once, and it runs again whenever a ProfileDetail is posted
 * to the default EventBus, because onCreate registers the activity and onDestroy unregisters it.
 * Picking a speciality fetches the list through ApiService, shows it in a dialog, then sends the
 * chosen id and stores the name only after the server reports success. A 401 on either call logs
 * the user out.
 */
package com.midafen.cme.ui.activity.Profile;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.midafen.cme.R;
import com.midafen.cme.base.BaseActivity;
import com.midafen.cme.data.PreferenceManager;
import com.midafen.cme.injection.component.ActivityComponent;
import com.midafen.cme.model.profile.ProfileDetail;
import com.midafen.cme.model.profile.SpecialityList;
import com.midafen.cme.model.profile.SpecialityModel;
import com.midafen.cme.model.profile.UpdateSpecialityModel;
import com.midafen.cme.model.profile.UpdateSpecialityResponse;
import com.midafen.cme.services.ApiService;
import com.midafen.cme.ui.activity.mobileVerification.MobileVerificationActivity;
import com.midafen.cme.utils.Utils;

import java.util.ArrayList;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProfileDetailActivity extends BaseActivity {
    /**
     * Links the email-update screen's result back to onActivityResult; the alert appears only when
     * that screen returns RESULT_OK and includes the title extra.
     */
    public static final int UPDATE_EMAIL_REQUEST_CODE = 1112;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.name)
    TextView mName;
    @BindView(R.id.mobile_no)
    TextView mMobileNo;
    @BindView(R.id.email)
    TextView mEmail;
    @BindView(R.id.email_header)
    TextView mEmailHeader;
    @BindView(R.id.speciality)
    TextView mSpeciality;
    @BindView(R.id.progress_view)
    FrameLayout mProgressView;
    @Inject
    PreferenceManager mPref;
    @Inject
    ApiService apiService;
    /**
     * Captured on the first updateProfile run, before any warning colour is applied, so the
     * verified branch can restore the layout's original header colours.
     */
    private ColorStateList mEmailHeaderDefaultColors;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == UPDATE_EMAIL_REQUEST_CODE) {
            if (data != null && data.hasExtra("update_email_alert_title")) {
                // The message is a format string from appConfigModel, with the stored email put in
                // its placeholder.
                Utils.showAlertDialog(this, data.getStringExtra("update_email_alert_title"),
                        String.format(appConfigModel.getEmailVerificationmsg(), mPref.getUserEmail()));
            }
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_profile_detail;
    }

    @Override
    protected void inject(ActivityComponent activityComponent) {
        activityComponent.inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration lets any ProfileDetail posted to the default bus refresh this screen; the
        // unregister in onDestroy pairs with it.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void attachView() {
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.left_arrow);
            getSupportActionBar().setTitle("Account Details");
        }
        // The event object is never read, so an empty ProfileDetail is enough to fill every view
        // from preferences.
        updateProfile(new ProfileDetail());
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Routes the toolbar's up arrow through onBackPressed, so the back tap is recorded the
        // same way as the system back key.
        onBackPressed();
        return true;
    }

    @Override
    public void onBackPressed() {
        Utils.defaultFlurryEvent("BACK_BTN_CLK", mPref.getMobileNumber());
        super.onBackPressed();
    }

    @Subscribe
    public void updateProfile(ProfileDetail profileDetail) {
        // First and last names are joined with one space; the other rows copy their stored values
        // directly.
        mName.setText(mPref.getUserName() + " " + mPref.getLastName());
        mMobileNo.setText(mPref.getMobileNumber());
        mEmail.setText(mPref.getUserEmail());
        mSpeciality.setText(mPref.getUserSpeciality());
        // The unverified branch sets a warning text colour. The verified branch restores the
        // header's original colour.
        if (mEmailHeaderDefaultColors == null) {
            mEmailHeaderDefaultColors = mEmailHeader.getTextColors();
        }
        if (mPref.getEmailVerified()) {
            mEmailHeader.setText(R.string.prompt_email2);
            mEmailHeader.setTextColor(mEmailHeaderDefaultColors);
        } else {
            mEmailHeader.setText(R.string.verify_email);
            mEmailHeader.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
        }
    }

    @OnClick(R.id.name_container)
    void editName() {
        Utils.defaultFlurryEvent("CHANGE_NAME_CLK", mPref.getMobileNumber());
        startActivity(new Intent(this, UpdateNameActivity.class));
    }

    @OnClick(R.id.mobile_container)
    void editMobile() {
        Utils.defaultFlurryEvent("GOTO_CHANGE_MOBILE_NUMBER_CLK", mPref.getMobileNumber());
        startActivity(new Intent(this, MobileVerificationActivity.class));
    }

    @OnClick(R.id.email_container)
    void verifyEmail() {
        Utils.defaultFlurryEvent("CHANGE_EMAIL_CLK", mPref.getMobileNumber());
        // Started for a result so that onActivityResult can show the verification alert after a
        // successful email update.
        startActivityForResult(new Intent(this, UpdateEmailActivity.class), UPDATE_EMAIL_REQUEST_CODE);
    }

    @OnClick(R.id.password_container)
    void changePassword() {
        Utils.defaultFlurryEvent("CHANGE_PASSWORD_CLK", mPref.getMobileNumber());
        startActivity(new Intent(this, ChangePasswordActivity.class));
    }

    @OnClick(R.id.speciality_container)
    void selectSpeciality() {
        Utils.defaultFlurryEvent("SELECT_SPECIALITY_CLICK", mPref.getMobileNumber());
        // The progress overlay stays visible until one of the two callbacks below hides it.
        mProgressView.setVisibility(View.VISIBLE);
        apiService.getAllSpeciality(mPref.getAccessToken(), "application/json; charset=utf-8")
                .enqueue(new Callback<SpecialityList>() {
                    @Override
                    public void onResponse(Call<SpecialityList> call, Response<SpecialityList> response) {
                        mProgressView.setVisibility(View.GONE);
                        // A 200 with no body or a null list falls through to the error toast, as
                        // does any code other than 401.
                        if (response.code() == 200 && response.body() != null && response.body().getSpecialities() != null) {
                            showSpecialityList(response.body().getSpecialities());
                        } else if (response.code() == 401) {
                            logOut();
                        } else {
                            showErrorToast();
                        }
                    }

                    @Override
                    public void onFailure(Call<SpecialityList> call, Throwable t) {
                        mProgressView.setVisibility(View.GONE);
                        showErrorToast();
                    }
                });
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected void detachPresenter() {

    }

    /**
     * Names are added in the order the server returned them; a tap on one saves it, and cancel only
     * dismisses the dialog. Any exception while building the dialog is logged and swallowed.
     */
    private void showSpecialityList(ArrayList<SpecialityModel> specialityList) {
        try {
            AlertDialog.Builder builderSingle = new AlertDialog.Builder(this);
            builderSingle.setTitle("Select Speciality:");
            final ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
            for (SpecialityModel name : specialityList) {
                arrayAdapter.add(name.getName());
            }
            // which is the tapped row's index; it matches the list position because the names were
            // added in list order.
            builderSingle.setAdapter(arrayAdapter, (dialog, which) -> updateSpeciality(specialityList.get(which)));
            builderSingle.setNegativeButton("cancel", (dialog, which) -> dialog.dismiss());
            builderSingle.show();
        } catch (Exception e) {
            Log.d("TAG", "onResponse: " + e.toString());
        }
    }

    /**
     * Unlike selectSpeciality, no progress overlay is shown while this call runs.
     */
    private void updateSpeciality(SpecialityModel specialityModel) {
        Utils.defaultFlurryEvent("NEW_SPECIALITY_CLK", mPref.getMobileNumber());
        // The access token is sent both as the call's first argument and inside the body, together
        // with the chosen speciality's id.
        apiService.updateSpeciality(mPref.getAccessToken(), "application/json; charset=utf-8", new UpdateSpecialityModel(mPref.getAccessToken(), specialityModel.getId()))
                .enqueue(new Callback<UpdateSpecialityResponse>() {
                    @Override
                    public void onResponse(Call<UpdateSpecialityResponse> call, Response<UpdateSpecialityResponse> response) {
                        // Success needs HTTP 200 plus a body whose own response code is 200 and
                        // whose success flag is true; only then are the preference and the label
                        // changed, so a rejected change leaves the old speciality both stored and
                        // shown.
                        if (response.code() == 200 && response.body() != null && response.body().getResponseCode() == 200 && response.body().getSuccess()) {
                            try {
                                mPref.setUserSpeciality(specialityModel.getName());
                                mSpeciality.setText(specialityModel.getName());
                                showToast("Speciality updated successfully!!");
                            } catch (Exception e) {
                                Log.d("TAG", "onResponse: " + e.toString());
                            }
                        } else if (response.code() == 401) {
                            logOut();
                        } else {
                            showErrorToast();
                        }
                    }

                    @Override
                    public void onFailure(Call<UpdateSpecialityResponse> call, Throwable t) {
                        showErrorToast();
                    }
                });
    }
}
