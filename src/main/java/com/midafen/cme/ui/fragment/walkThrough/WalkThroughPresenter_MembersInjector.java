/*
 * Sets WalkThroughPresenter's mPref field from a provider. WalkThroughPresenter_Factory calls the
 * same static injectMPref right after construction, so the field is set the same way whether it
 * goes through the factory or through injectMembers.
 */
package com.midafen.cme.ui.fragment.walkThrough;

import com.midafen.cme.data.PreferenceManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WalkThroughPresenter_MembersInjector implements MembersInjector<WalkThroughPresenter> {
  private final Provider<PreferenceManager> mPrefProvider;

  public WalkThroughPresenter_MembersInjector(Provider<PreferenceManager> mPrefProvider) {
    this.mPrefProvider = mPrefProvider;
  }

  public static MembersInjector<WalkThroughPresenter> create(
      Provider<PreferenceManager> mPrefProvider) {
    return new WalkThroughPresenter_MembersInjector(mPrefProvider);
  }

  @Override
  public void injectMembers(WalkThroughPresenter instance) {
    injectMPref(instance, mPrefProvider.get());
  }

  public static void injectMPref(WalkThroughPresenter instance, PreferenceManager mPref) {
    instance.mPref = mPref;
  }
}
