/*
 * Dagger members injector that fills SearchActivity's @Inject fields: it holds providers for
 * PreferenceManager and SearchPresenter and, in injectMembers, assigns mPref and then presenter.
 * Those fields are package-private, so the static setters can assign them directly.
 */
package com.midafen.cme.ui.activity.navigationDrawer;

import com.midafen.cme.data.PreferenceManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchActivity_MembersInjector implements MembersInjector<SearchActivity> {
  private final Provider<PreferenceManager> mPrefProvider;

  private final Provider<SearchPresenter> presenterProvider;

  public SearchActivity_MembersInjector(Provider<PreferenceManager> mPrefProvider,
      Provider<SearchPresenter> presenterProvider) {
    this.mPrefProvider = mPrefProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SearchActivity> create(Provider<PreferenceManager> mPrefProvider,
      Provider<SearchPresenter> presenterProvider) {
    return new SearchActivity_MembersInjector(mPrefProvider, presenterProvider);
  }

  @Override
  public void injectMembers(SearchActivity instance) {
    injectMPref(instance, mPrefProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectMPref(SearchActivity instance, PreferenceManager mPref) {
    instance.mPref = mPref;
  }

  public static void injectPresenter(SearchActivity instance, SearchPresenter presenter) {
    instance.presenter = presenter;
  }
}
