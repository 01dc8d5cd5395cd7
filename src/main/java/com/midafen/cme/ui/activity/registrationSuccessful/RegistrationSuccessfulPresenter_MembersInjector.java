/*
 * Fills the presenter's single @Inject field. injectMembers takes a value from the provider, while
 * the static injectMPref lets the factory set a supplied instance directly.
 */
package com.midafen.cme.ui.activity.registrationSuccessful;

import com.midafen.cme.data.PreferenceManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegistrationSuccessfulPresenter_MembersInjector implements MembersInjector<RegistrationSuccessfulPresenter> {
  private final Provider<PreferenceManager> mPrefProvider;

  public RegistrationSuccessfulPresenter_MembersInjector(
      Provider<PreferenceManager> mPrefProvider) {
    this.mPrefProvider = mPrefProvider;
  }

  public static MembersInjector<RegistrationSuccessfulPresenter> create(
      Provider<PreferenceManager> mPrefProvider) {
    return new RegistrationSuccessfulPresenter_MembersInjector(mPrefProvider);
  }

  @Override
  public void injectMembers(RegistrationSuccessfulPresenter instance) {
    injectMPref(instance, mPrefProvider.get());
  }

  public static void injectMPref(RegistrationSuccessfulPresenter instance,
      PreferenceManager mPref) {
    // Writes the package-private field directly, so this class must share the presenter's package.
    instance.mPref = mPref;
  }
}
