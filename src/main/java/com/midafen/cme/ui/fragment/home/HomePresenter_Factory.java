/*
 * Builds a HomePresenter by passing the API service to its constructor and then setting its
 * preferences field through the presenter's member injector. get builds a new presenter on every
 * call, and the providers are read at that moment rather than when the factory is created.
 */
package com.midafen.cme.ui.fragment.home;

import com.midafen.cme.data.PreferenceManager;
import com.midafen.cme.services.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomePresenter_Factory implements Factory<HomePresenter> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<PreferenceManager> mPrefProvider;

  public HomePresenter_Factory(Provider<ApiService> apiServiceProvider,
      Provider<PreferenceManager> mPrefProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.mPrefProvider = mPrefProvider;
  }

  @Override
  public HomePresenter get() {
    HomePresenter instance = newInstance(apiServiceProvider.get());
    HomePresenter_MembersInjector.injectMPref(instance, mPrefProvider.get());
    return instance;
  }

  public static HomePresenter_Factory create(Provider<ApiService> apiServiceProvider,
      Provider<PreferenceManager> mPrefProvider) {
    return new HomePresenter_Factory(apiServiceProvider, mPrefProvider);
  }

  public static HomePresenter newInstance(ApiService apiService) {
    return new HomePresenter(apiService);
  }
}
