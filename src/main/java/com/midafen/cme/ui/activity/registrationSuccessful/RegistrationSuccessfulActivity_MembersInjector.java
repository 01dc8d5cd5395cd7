/*
 * Assigns the activity's two @Inject fields, the preference manager and the presenter, from
 * Providers supplied at construction. create() is a static shortcut for the constructor, and
 * injectMembers pulls one value from each provider and hands it to the static setters. Because the
 * setters write the package-private fields directly, this class must stay in the activity's
 * package.
 */
package com.midafen.cme.ui.activity.registrationSuccessful;

import com.midafen.cme.data.PreferenceManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegistrationSuccessfulActivity_MembersInjector implements MembersInjector<RegistrationSuccessfulActivity> {
  private final Provider<PreferenceManager> mPrefProvider;

  private final Provider<RegistrationSuccessfulPresenter> presenterProvider;

  public RegistrationSuccessfulActivity_MembersInjector(
      Provider<PreferenceManager> mPrefProvider,
      Provider<RegistrationSuccessfulPresenter> presenterProvider) {
    this.mPrefProvider = mPrefProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<RegistrationSuccessfulActivity> create(
      Provider<PreferenceManager> mPrefProvider,
      Provider<RegistrationSuccessfulPresenter> presenterProvider) {
    return new RegistrationSuccessfulActivity_MembersInjector(mPrefProvider, presenterProvider);
  }

  @Override
  public void injectMembers(RegistrationSuccessfulActivity instance) {
    // Each call asks the provider again, so whether the activity gets a shared or a new instance
    // depends on how the binding is scoped.
    injectMPref(instance, mPrefProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Static so other injection code can set one field without building a MembersInjector.
   */
  public static void injectMPref(
      RegistrationSuccessfulActivity instance, PreferenceManager mPref) {
    instance.mPref = mPref;
  }

  public static void injectPresenter(
      RegistrationSuccessfulActivity instance, RegistrationSuccessfulPresenter presenter) {
    instance.presenter = presenter;
  }
}
