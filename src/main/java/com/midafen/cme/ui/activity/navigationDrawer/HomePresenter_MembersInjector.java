/*
 * Dagger MembersInjector for HomePresenter's single injected field. injectMembers takes a
 * PreferenceManager from the provider and writes it into mPref. The static injectMPref lets
 * HomePresenter_Factory do the same write right after construction.
 */
package com.midafen.cme.ui.activity.navigationDrawer;

import com.midafen.cme.data.PreferenceManager;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("squid:S1192")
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
