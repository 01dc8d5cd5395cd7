/*
 * Sets the presenter's package-private mPref field from a PreferenceManager provider.
 * injectMembers reads the provider on each call, and the static injectMPref lets
 * RegistrationPresenter_Factory set the field right after construction without creating an
 * injector.
 */
package com.midafen.cme.ui.activity.registration;

import com.midafen.cme.data.PreferenceManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegistrationPresenter_MembersInjector implements MembersInjector<RegistrationPresenter> {
  private final Provider<PreferenceManager> mPrefProvider;

  public RegistrationPresenter_MembersInjector(Provider<PreferenceManager> mPrefProvider) {
    this.mPrefProvider = mPrefProvider;
  }

  public static MembersInjector<RegistrationPresenter> create(
      Provider<PreferenceManager> mPrefProvider) {
    return new RegistrationPresenter_MembersInjector(mPrefProvider);
  }

  @Override
  public void injectMembers(RegistrationPresenter instance) {
    injectMPref(instance, mPrefProvider.get());
  }

  /**
   * Plain field assignment, which works because mPref is package-private in the same package.
   */
  public static void injectMPref(RegistrationPresenter instance, PreferenceManager mPref) {
    instance.mPref = mPref;
  }
}
