/*
 * Fills the presenter's field-injected PreferenceManager. The factory reuses its static
 * injectMPref after building the presenter.
 */
package com.midafen.cme.ui.activity.otpVerification;

import com.midafen.cme.data.PreferenceManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OtpVerificationPresenter_MembersInjector implements MembersInjector<OtpVerificationPresenter> {
  private final Provider<PreferenceManager> mPrefProvider;

  public OtpVerificationPresenter_MembersInjector(Provider<PreferenceManager> mPrefProvider) {
    this.mPrefProvider = mPrefProvider;
  }

  public static MembersInjector<OtpVerificationPresenter> create(
      Provider<PreferenceManager> mPrefProvider) {
    return new OtpVerificationPresenter_MembersInjector(mPrefProvider);
  }

  @Override
  public void injectMembers(OtpVerificationPresenter instance) {
    // Calls the provider on every injection, so which instance is supplied depends on how the
    // provider is scoped.
    injectMPref(instance, mPrefProvider.get());
  }

  public static void injectMPref(OtpVerificationPresenter instance, PreferenceManager mPref) {
    // Writes the package-private field directly, which is why this class sits in the presenter's
    // package.
    instance.mPref = mPref;
  }
}
