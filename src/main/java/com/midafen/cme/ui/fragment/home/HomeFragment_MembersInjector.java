/*
 * Fills HomeFragment's preferences, presenter and API service fields from three providers.
 * injectMembers asks each provider once, in that order, and assigns the results directly, so those
 * fields must be reachable from this package; the static inject methods let a caller set a single
 * field on its own.
 */
package com.midafen.cme.ui.fragment.home;

import com.midafen.cme.data.PreferenceManager;
import com.midafen.cme.services.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeFragment_MembersInjector implements MembersInjector<HomeFragment> {
  private final Provider<PreferenceManager> mPrefProvider;

  private final Provider<HomePresenter> presenterProvider;

  private final Provider<ApiService> apiServiceProvider;

  public HomeFragment_MembersInjector(Provider<PreferenceManager> mPrefProvider,
      Provider<HomePresenter> presenterProvider, Provider<ApiService> apiServiceProvider) {
    this.mPrefProvider = mPrefProvider;
    this.presenterProvider = presenterProvider;
    this.apiServiceProvider = apiServiceProvider;
  }

  public static MembersInjector<HomeFragment> create(Provider<PreferenceManager> mPrefProvider,
      Provider<HomePresenter> presenterProvider, Provider<ApiService> apiServiceProvider) {
    return new HomeFragment_MembersInjector(mPrefProvider, presenterProvider, apiServiceProvider);
  }

  @Override
  public void injectMembers(HomeFragment instance) {
    injectMPref(instance, mPrefProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectApiService(instance, apiServiceProvider.get());
  }

  public static void injectMPref(HomeFragment instance, PreferenceManager mPref) {
    instance.mPref = mPref;
  }

  public static void injectPresenter(HomeFragment instance, HomePresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectApiService(HomeFragment instance, ApiService apiService) {
    instance.apiService = apiService;
  }
}
