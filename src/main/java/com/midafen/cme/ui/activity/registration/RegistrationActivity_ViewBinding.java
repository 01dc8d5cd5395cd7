/*
 * Connects RegistrationActivity's view fields and click handlers to the widgets of an inflated
 * layout, and later undoes that connection. The constructor finds each required id under the
 * source view, casts it to the field's type and stores it on the activity. For clickable widgets
 * it also attaches a debouncing listener that forwards to an activity method, and keeps the widget
 * in its own field. unbind relies on those kept widgets to detach the listeners after clearing the
 * activity's fields, and it may run only once.
 */
package com.midafen.cme.ui.activity.registration;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.midafen.cme.R;
import com.midafen.cme.adapters.MultiSelectionSpinner;

public class RegistrationActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null afterwards marks the bindings as cleared.
   */
  private RegistrationActivity target;

  /**
   * These view fields exist only so unbind can remove the click listeners attached in the
   * constructor.
   */
  private View registerDisabledView;

  private View registerEnabledView;

  private View backToLoginView;

  private View tvPracticeCityView;

  private View tvQualificationView;

  private View tvSpecialityView;

  private View backBtnView;

  /**
   * Uses the window's decor view as the search root, so the activity's content must already be
   * set; otherwise the required lookups below throw.
   */
  public RegistrationActivity_ViewBinding(RegistrationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RegistrationActivity_ViewBinding(final RegistrationActivity target, View source) {
    this.target = target;

    // Looks the view up and casts it in one step; the quoted description appears only in the
    // exception thrown when the id is absent or the view has another type.
    target.progressBarRegistration = Utils.findRequiredViewAsType(source, R.id.progress_bar_register, "field 'progressBarRegistration'", ProgressBar.class);
    View view;
    // A view that is both a field and a click target is looked up once, then cast separately; the
    // description names both uses so a failure message points at each.
    view = Utils.findRequiredView(source, R.id.register_button_disabled, "field 'registerDisabled' and method 'showToast'");
    target.registerDisabled = Utils.castView(view, R.id.register_button_disabled, "field 'registerDisabled'", Button.class);
    registerDisabledView = view;
    // The debouncing listener ignores further clicks until the main thread re-enables clicks, so a
    // rapid double tap calls the handler once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Tapping the disabled register button only calls showToast, while the enabled variant
        // below calls login.
        target.showToast();
      }
    });
    view = Utils.findRequiredView(source, R.id.register_button_enabled, "field 'registerEnabled' and method 'login'");
    target.registerEnabled = Utils.castView(view, R.id.register_button_enabled, "field 'registerEnabled'", Button.class);
    registerEnabledView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.login();
      }
    });
    target.firstName = Utils.findRequiredViewAsType(source, R.id.first_name, "field 'firstName'", EditText.class);
    target.lastName = Utils.findRequiredViewAsType(source, R.id.last_name, "field 'lastName'", EditText.class);
    target.email = Utils.findRequiredViewAsType(source, R.id.email, "field 'email'", EditText.class);
    target.password = Utils.findRequiredViewAsType(source, R.id.password, "field 'password'", EditText.class);
    target.mobileNumber = Utils.findRequiredViewAsType(source, R.id.mobile_number, "field 'mobileNumber'", EditText.class);
    target.medicalRegistration = Utils.findRequiredViewAsType(source, R.id.medicalregistration, "field 'medicalRegistration'", EditText.class);
    target.firstLayout = Utils.findRequiredViewAsType(source, R.id.firstname_layout, "field 'firstLayout'", TextInputLayout.class);
    target.lastLayout = Utils.findRequiredViewAsType(source, R.id.lastname_layout, "field 'lastLayout'", TextInputLayout.class);
    target.emailLayout = Utils.findRequiredViewAsType(source, R.id.email_layout, "field 'emailLayout'", TextInputLayout.class);
    target.mobileLayout = Utils.findRequiredViewAsType(source, R.id.mobile_number_layout, "field 'mobileLayout'", TextInputLayout.class);
    target.passwordLayout = Utils.findRequiredViewAsType(source, R.id.password_layout, "field 'passwordLayout'", TextInputLayout.class);
    target.medicalRegistrationLayout = Utils.findRequiredViewAsType(source, R.id.medicalregisteration_layout, "field 'medicalRegistrationLayout'", TextInputLayout.class);
    target.specialitySpinner = Utils.findRequiredViewAsType(source, R.id.specialitySpinner, "field 'specialitySpinner'", MultiSelectionSpinner.class);
    // Bound as a Spinner; a different widget at this id makes the cast throw.
    target.statesEditText = Utils.findRequiredViewAsType(source, R.id.state_autoCompleteTextView, "field 'statesEditText'", Spinner.class);
    // Stored as a plain View with no cast, so any widget type is accepted here.
    target.states_line = Utils.findRequiredView(source, R.id.states_line, "field 'states_line'");
    target.stateSelectionLyt = Utils.findRequiredViewAsType(source, R.id.stateSelectionLyt, "field 'stateSelectionLyt'", LinearLayout.class);
    target.countrySpinner = Utils.findRequiredViewAsType(source, R.id.countrySpinner, "field 'countrySpinner'", Spinner.class);
    target.searchMultiSpinnerLimit = Utils.findRequiredViewAsType(source, R.id.searchMultiQualification, "field 'searchMultiSpinnerLimit'", MultiSelectionSpinner.class);
    view = Utils.findRequiredView(source, R.id.back_to_login, "field 'backToLogin' and method 'goBackToLogin'");
    target.backToLogin = Utils.castView(view, R.id.back_to_login, "field 'backToLogin'", TextView.class);
    backToLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goBackToLogin();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvPracticeCity, "field 'tvPracticeCity' and method 'showCityList'");
    target.tvPracticeCity = Utils.castView(view, R.id.tvPracticeCity, "field 'tvPracticeCity'", TextView.class);
    tvPracticeCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showCityList();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvQualification, "field 'tvQualification' and method 'openQualificationDialog'");
    target.tvQualification = Utils.castView(view, R.id.tvQualification, "field 'tvQualification'", TextView.class);
    tvQualificationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openQualificationDialog();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSpeciality, "field 'tvSpeciality' and method 'openSpecialityDialog'");
    target.tvSpeciality = Utils.castView(view, R.id.tvSpeciality, "field 'tvSpeciality'", TextView.class);
    tvSpecialityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openSpecialityDialog();
      }
    });
    // back_btn gets only a listener and no activity field; backBtnView is still kept so unbind can
    // detach it.
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'goBack'");
    backBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goBack();
      }
    });
  }

  @Override
  public void unbind() {
    // The field is read into a local and then nulled before any cleanup, so a second unbind call
    // hits the null check and throws instead of clearing twice.
    RegistrationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields drops its references to the layout, so the activity no
    // longer keeps those widgets after unbind.
    target.progressBarRegistration = null;
    target.registerDisabled = null;
    target.registerEnabled = null;
    target.firstName = null;
    target.lastName = null;
    target.email = null;
    target.password = null;
    target.mobileNumber = null;
    target.medicalRegistration = null;
    target.firstLayout = null;
    target.lastLayout = null;
    target.emailLayout = null;
    target.mobileLayout = null;
    target.passwordLayout = null;
    target.medicalRegistrationLayout = null;
    target.specialitySpinner = null;
    target.statesEditText = null;
    target.states_line = null;
    target.stateSelectionLyt = null;
    target.countrySpinner = null;
    target.searchMultiSpinnerLimit = null;
    target.backToLogin = null;
    target.tvPracticeCity = null;
    target.tvQualification = null;
    target.tvSpeciality = null;

    // Each listener holds the activity, so removing them also stops later taps from calling into
    // an activity whose view fields are now null.
    registerDisabledView.setOnClickListener(null);
    registerDisabledView = null;
    registerEnabledView.setOnClickListener(null);
    registerEnabledView = null;
    backToLoginView.setOnClickListener(null);
    backToLoginView = null;
    tvPracticeCityView.setOnClickListener(null);
    tvPracticeCityView = null;
    tvQualificationView.setOnClickListener(null);
    tvQualificationView = null;
    tvSpecialityView.setOnClickListener(null);
    tvSpecialityView = null;
    backBtnView.setOnClickListener(null);
    backBtnView = null;
  }
}
