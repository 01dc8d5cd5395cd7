/*
 * Shows the screen that confirms a registration, and records in PreferenceManager that the user is
 * registered each time the view attaches. Attaching the presenter makes it call back setUp, which
 * fills the email label from the stored user email. Both the Done button and the back key send the
 * user to DashBoardActivity and close this screen.
 */
package com.midafen.cme.ui.activity.registrationSuccessful;

import android.content.Intent;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.midafen.cme.R;
import com.midafen.cme.base.BaseActivity;
import com.midafen.cme.data.PreferenceManager;
import com.midafen.cme.injection.component.ActivityComponent;
import com.midafen.cme.ui.activity.dashboard.DashBoardActivity;

import javax.inject.Inject;

public class RegistrationSuccessfulActivity extends BaseActivity implements RegistrationSuccessfulView {

    @Inject
    PreferenceManager mPref;
    @Inject
    RegistrationSuccessfulPresenter presenter;
    @BindView(R.id.email_id)
    TextView emailID;

    @Override
    protected void inject(ActivityComponent activityComponent) {
        activityComponent.inject(this);
    }

    @Override
    protected void attachView() {
        // The flag is written before the presenter attaches, so it is already set by the time
        // setUp runs, and it is set again on every attach.
        mPref.setIsRegistered(true);
        presenter.attachView(this);
    }

    @Override
    protected void detachPresenter() {
        presenter.detachView();
    }

    @OnClick(R.id.done)
    void done() {
        startActivity(new Intent(this, DashBoardActivity.class));
        // finish() removes this screen from the back stack, so going back from the dashboard never
        // returns here.
        finish();
    }

    @Override
    public void onBackPressed() {
        // Back is routed through done() so it behaves like the Done button instead of returning to
        // the earlier registration screens.
        done();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_registration_successful;
    }

    /**
     * Reached through the presenter's attachView and relies on emailID already being bound; the
     * resource text and email are joined with no separator, so any spacing must come from the
     * string itself.
     */
    @Override
    public void setUp() {
        //here will be called from presenter
        emailID.setText(getString(R.string.verification_email_text).concat(mPref.getUserEmail()));
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }
}
