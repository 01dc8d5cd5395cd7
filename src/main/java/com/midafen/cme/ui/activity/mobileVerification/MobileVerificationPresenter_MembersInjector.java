/*
 * Sets the presenter's preference manager field from a Provider. It does this through
 * injectMembers or through the static injectMpref, which the factory calls right after it
 * constructs the presenter. Each injectMembers call fetches from the provider again.
 */
package com.midafen.cme.ui.activity.mobileVerification;

import com.midafen.cme.data.PreferenceManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MobileVerificationPresenter_MembersInjector implements MembersInjector<MobileVerificationPresenter> {
  private final Provider<PreferenceManager> mprefProvider;

  public MobileVerificationPresenter_MembersInjector(Provider<PreferenceManager> mprefProvider) {
    this.mprefProvider = mprefProvider;
  }

  public static MembersInjector<MobileVerificationPresenter> create(
      Provider<PreferenceManager> mprefProvider) {
    return new MobileVerificationPresenter_MembersInjector(mprefProvider);
  }

  @Override
  public void injectMembers(MobileVerificationPresenter instance) {
    injectMpref(instance, mprefProvider.get());
  }

  /**
   * Writes the package-private field directly, so this class must stay in the presenter's package.
   */
  public static void injectMpref(MobileVerificationPresenter instance, PreferenceManager mpref) {
    instance.mpref = mpref;
  }
}
