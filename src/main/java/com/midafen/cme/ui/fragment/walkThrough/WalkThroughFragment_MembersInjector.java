/*
 * Writes WalkThroughFragment's preference manager and presenter fields from Dagger providers,
 * setting the preference manager first and then the presenter. Each injectMembers call asks both
 * providers for a value again, so whether fragments share a presenter depends on how the providers
 * are scoped. The static setters write one field each and need same-package access to the
 * fragment's package-private fields.
 */
package com.midafen.cme.ui.fragment.walkThrough;

import com.midafen.cme.data.PreferenceManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WalkThroughFragment_MembersInjector implements MembersInjector<WalkThroughFragment> {
  private final Provider<PreferenceManager> mPrefProvider;

  private final Provider<WalkThroughPresenter> presenterProvider;

  public WalkThroughFragment_MembersInjector(Provider<PreferenceManager> mPrefProvider,
      Provider<WalkThroughPresenter> presenterProvider) {
    this.mPrefProvider = mPrefProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<WalkThroughFragment> create(
      Provider<PreferenceManager> mPrefProvider,
      Provider<WalkThroughPresenter> presenterProvider) {
    return new WalkThroughFragment_MembersInjector(mPrefProvider, presenterProvider);
  }

  @Override
  public void injectMembers(WalkThroughFragment instance) {
    injectMPref(instance, mPrefProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectMPref(WalkThroughFragment instance, PreferenceManager mPref) {
    instance.mPref = mPref;
  }

  public static void injectPresenter(WalkThroughFragment instance, WalkThroughPresenter presenter) {
    instance.presenter = presenter;
  }
}
