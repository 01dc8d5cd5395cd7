/*
 * Builds SearchPresenter objects: get() constructs a new presenter with an ApiService from its
 * provider, then sets mPref through SearchPresenter_MembersInjector, so each call returns a
 * separate, fully injected instance.
 */
package com.midafen.cme.ui.activity.navigationDrawer;

import com.midafen.cme.data.PreferenceManager;
import com.midafen.cme.services.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchPresenter_Factory implements Factory<SearchPresenter> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<PreferenceManager> mPrefProvider;

  public SearchPresenter_Factory(Provider<ApiService> apiServiceProvider,
      Provider<PreferenceManager> mPrefProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.mPrefProvider = mPrefProvider;
  }

  @Override
  public SearchPresenter get() {
    // Construction has to come first because mPref is a field on the instance that the second step
    // fills in.
    SearchPresenter instance = newInstance(apiServiceProvider.get());
    SearchPresenter_MembersInjector.injectMPref(instance, mPrefProvider.get());
    return instance;
  }

  public static SearchPresenter_Factory create(Provider<ApiService> apiServiceProvider,
      Provider<PreferenceManager> mPrefProvider) {
    return new SearchPresenter_Factory(apiServiceProvider, mPrefProvider);
  }

  public static SearchPresenter newInstance(ApiService apiService) {
    return new SearchPresenter(apiService);
  }
}
