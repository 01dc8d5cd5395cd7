/*
 * Injects a PreferenceManager into a FollowersListFragment's mPref field. create builds the
 * injector, and the static injectMPref sets the field directly.
 */
package com.midafen.cme.ui.doctorPaitent.fragment;

import com.midafen.cme.data.PreferenceManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FollowersListFragment_MembersInjector implements MembersInjector<FollowersListFragment> {
  private final Provider<PreferenceManager> mPrefProvider;

  public FollowersListFragment_MembersInjector(Provider<PreferenceManager> mPrefProvider) {
    this.mPrefProvider = mPrefProvider;
  }

  public static MembersInjector<FollowersListFragment> create(
      Provider<PreferenceManager> mPrefProvider) {
    return new FollowersListFragment_MembersInjector(mPrefProvider);
  }

  @Override
  public void injectMembers(FollowersListFragment instance) {
    // The provider is asked once per injection, so the binding's scope decides whether fragments
    // share one PreferenceManager.
    injectMPref(instance, mPrefProvider.get());
  }

  public static void injectMPref(FollowersListFragment instance, PreferenceManager mPref) {
    instance.mPref = mPref;
  }
}
