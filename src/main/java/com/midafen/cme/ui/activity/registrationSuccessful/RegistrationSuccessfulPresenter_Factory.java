/*
 * Builds the presenter for injection by constructing it first and then setting its
 * PreferenceManager field from the provider. newInstance() gives a bare presenter whose field
 * stays unset.
 */
package com.midafen.cme.ui.activity.registrationSuccessful;

import com.midafen.cme.data.PreferenceManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegistrationSuccessfulPresenter_Factory implements Factory<RegistrationSuccessfulPresenter> {
  private final Provider<PreferenceManager> mPrefProvider;

  public RegistrationSuccessfulPresenter_Factory(Provider<PreferenceManager> mPrefProvider) {
    this.mPrefProvider = mPrefProvider;
  }

  @Override
  public RegistrationSuccessfulPresenter get() {
    RegistrationSuccessfulPresenter instance = newInstance();
    // Field injection happens after construction, so the presenter's constructor must not read
    // mPref.
    RegistrationSuccessfulPresenter_MembersInjector.injectMPref(instance, mPrefProvider.get());
    return instance;
  }

  public static RegistrationSuccessfulPresenter_Factory create(
      Provider<PreferenceManager> mPrefProvider) {
    return new RegistrationSuccessfulPresenter_Factory(mPrefProvider);
  }

  public static RegistrationSuccessfulPresenter newInstance() {
    return new RegistrationSuccessfulPresenter();
  }
}
