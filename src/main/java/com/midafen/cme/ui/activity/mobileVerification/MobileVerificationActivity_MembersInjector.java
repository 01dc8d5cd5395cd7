/*
 * Assigns the activity's presenter and preference manager, each taken from its own Provider,
 * straight into the activity's package-private fields. injectMembers calls get() on both providers
 * every time it runs, so the provider bindings decide whether the activity gets a shared or a new
 * instance.
 */
package com.midafen.cme.ui.activity.mobileVerification;

import com.midafen.cme.data.PreferenceManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MobileVerificationActivity_MembersInjector implements MembersInjector<MobileVerificationActivity> {
  private final Provider<PreferenceManager> mPrefProvider;

  private final Provider<MobileVerificationPresenter> presenterProvider;

  public MobileVerificationActivity_MembersInjector(Provider<PreferenceManager> mPrefProvider,
      Provider<MobileVerificationPresenter> presenterProvider) {
    this.mPrefProvider = mPrefProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MobileVerificationActivity> create(
      Provider<PreferenceManager> mPrefProvider,
      Provider<MobileVerificationPresenter> presenterProvider) {
    return new MobileVerificationActivity_MembersInjector(mPrefProvider, presenterProvider);
  }

  @Override
  public void injectMembers(MobileVerificationActivity instance) {
    injectMPref(instance, mPrefProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * The static setters let a caller set a single field from a value it already holds, without
   * going through a Provider.
   */
  public static void injectMPref(MobileVerificationActivity instance, PreferenceManager mPref) {
    instance.mPref = mPref;
  }

  public static void injectPresenter(MobileVerificationActivity instance,
      MobileVerificationPresenter presenter) {
    instance.presenter = presenter;
  }
}
