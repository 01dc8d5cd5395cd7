/*
 * Creates walkthrough presenters. get builds one with the no-argument constructor and then sets
 * mPref from the provider; newInstance returns one with mPref still unset.
 */
package com.midafen.cme.ui.activity.walkThrough;

import com.midafen.cme.data.PreferenceManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WalkThroughPresenter_Factory implements Factory<WalkThroughPresenter> {
  private final Provider<PreferenceManager> mPrefProvider;

  public WalkThroughPresenter_Factory(Provider<PreferenceManager> mPrefProvider) {
    this.mPrefProvider = mPrefProvider;
  }

  @Override
  public WalkThroughPresenter get() {
    WalkThroughPresenter instance = newInstance();
    // mPref is a field rather than a constructor parameter, so it can only be set after
    // construction. A presenter obtained from newInstance alone keeps mPref as null.
    WalkThroughPresenter_MembersInjector.injectMPref(instance, mPrefProvider.get());
    return instance;
  }

  public static WalkThroughPresenter_Factory create(Provider<PreferenceManager> mPrefProvider) {
    return new WalkThroughPresenter_Factory(mPrefProvider);
  }

  public static WalkThroughPresenter newInstance() {
    return new WalkThroughPresenter();
  }
}
