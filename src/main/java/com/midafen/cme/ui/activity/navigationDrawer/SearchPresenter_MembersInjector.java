/*
 * Fills SearchPresenter's mPref field after construction. injectMembers takes a PreferenceManager
 * from the provider on each call, and the static injectMPref lets the factory assign the field
 * directly.
 */
package com.midafen.cme.ui.activity.navigationDrawer;

import com.midafen.cme.data.PreferenceManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchPresenter_MembersInjector implements MembersInjector<SearchPresenter> {
  private final Provider<PreferenceManager> mPrefProvider;

  public SearchPresenter_MembersInjector(Provider<PreferenceManager> mPrefProvider) {
    this.mPrefProvider = mPrefProvider;
  }

  public static MembersInjector<SearchPresenter> create(
      Provider<PreferenceManager> mPrefProvider) {
    return new SearchPresenter_MembersInjector(mPrefProvider);
  }

  @Override
  public void injectMembers(SearchPresenter instance) {
    injectMPref(instance, mPrefProvider.get());
  }

  public static void injectMPref(SearchPresenter instance, PreferenceManager mPref) {
    // Direct assignment works because mPref has package access and this class is in the same
    // package.
    instance.mPref = mPref;
  }
}
