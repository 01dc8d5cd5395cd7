/*
 * Sets HomePresenter's preferences field from a provider, either through injectMembers on an
 * existing instance or through the static injectMPref, which the presenter factory calls right
 * after construction.
 */
package com.midafen.cme.ui.fragment.home;

import com.midafen.cme.data.PreferenceManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomePresenter_MembersInjector implements MembersInjector<HomePresenter> {
  private final Provider<PreferenceManager> mPrefProvider;

  public HomePresenter_MembersInjector(Provider<PreferenceManager> mPrefProvider) {
    this.mPrefProvider = mPrefProvider;
  }

  public static MembersInjector<HomePresenter> create(
      Provider<PreferenceManager> mPrefProvider) {
    return new HomePresenter_MembersInjector(mPrefProvider);
  }

  @Override
  public void injectMembers(HomePresenter instance) {
    injectMPref(instance, mPrefProvider.get());
  }

  public static void injectMPref(HomePresenter instance, PreferenceManager mPref) {
    instance.mPref = mPref;
  }
}
