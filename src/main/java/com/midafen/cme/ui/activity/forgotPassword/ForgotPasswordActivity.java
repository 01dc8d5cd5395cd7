/*
 * Email entry screen wired to ForgotPasswordPresenter. attachView connects the presenter and then
 * calls setUp. setUp makes the send button trim the typed email, validate it, and only then pass
 * it to forgotPassword. An invalid email shows a toast and sends nothing. goToHomeActivity, called
 * through the view interface, closes the screen.
 */
package com.midafen.cme.ui.activity.forgotPassword;

import android.widget.EditText;

import com.midafen.cme.R;
import com.midafen.cme.base.BaseActivity;
import com.midafen.cme.injection.component.ActivityComponent;
import com.midafen.cme.utils.EmailValidator;

import javax.inject.Inject;

/**
 * Asks for the account email and sends the forgot password request for it.
 */
public class ForgotPasswordActivity extends BaseActivity implements ForgotPasswordView {

    @Inject
    ForgotPasswordPresenter presenter;

    @Override
    protected int getLayout() {
        return R.layout.activity_forgot_password;
    }

    @Override
    protected void inject(ActivityComponent activityComponent) {
        activityComponent.inject(this);
    }

    @Override
    protected void attachView() {
        presenter.attachView(this);
        // setUp is called only from here, so the button is wired once the presenter is attached.
        setUp();
    }

    @Override
    protected void detachPresenter() {
        presenter.detachView();
    }

    @Override
    public void setUp() {
        EditText email = findViewById(R.id.email);
        findViewById(R.id.send).setOnClickListener(view -> {
            String userEmail = email.getText().toString().trim();
            if (checkForEmailValidation(userEmail))
                presenter.forgotPassword(userEmail);
        });
    }

    @Override
    public boolean checkForEmailValidation(String userEmail) {
        if (new EmailValidator().validate(userEmail))
            return true;
        showToast("Please enter a valid email");
        return false;
    }

    @Override
    public void goToHomeActivity() {
        finishActivity();
    }
}
