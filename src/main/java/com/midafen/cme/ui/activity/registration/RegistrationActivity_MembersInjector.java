/*
 * Fills a RegistrationActivity's presenter and preference-manager fields from two providers,
 * taking whatever each provider returns at the moment injectMembers runs. The static inject
 * methods each write one field directly, so a caller can set either field without going through a
 * provider.
 */
package com.midafen.cme.ui.activity.registration;

import com.midafen.cme.data.PreferenceManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegistrationActivity_MembersInjector implements MembersInjector<RegistrationActivity> {
  private final Provider<RegistrationPresenter> presenterProvider;

  private final Provider<PreferenceManager> mPrefProvider;

  public RegistrationActivity_MembersInjector(Provider<RegistrationPresenter> presenterProvider,
      Provider<PreferenceManager> mPrefProvider) {
    this.presenterProvider = presenterProvider;
    this.mPrefProvider = mPrefProvider;
  }

  public static MembersInjector<RegistrationActivity> create(
      Provider<RegistrationPresenter> presenterProvider,
      Provider<PreferenceManager> mPrefProvider) {
    return new RegistrationActivity_MembersInjector(presenterProvider, mPrefProvider);
  }

  @Override
  public void injectMembers(RegistrationActivity instance) {
    // The presenter is assigned before the preference manager; both fields are plain writes with
    // no null check, so a provider returning null leaves that field null.
    injectPresenter(instance, presenterProvider.get());
    injectMPref(instance, mPrefProvider.get());
  }

  public static void injectPresenter(RegistrationActivity instance,
      RegistrationPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectMPref(RegistrationActivity instance, PreferenceManager mPref) {
    instance.mPref = mPref;
  }
}
