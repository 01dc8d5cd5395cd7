/*
 * Dagger Factory that builds a new HomePresenter on each get(). It calls the constructor with an
 * ApiService, then sets mPref through HomePresenter_MembersInjector. The presenter therefore has
 * no PreferenceManager while its constructor runs. create and newInstance give direct access to
 * the factory and to the construction step.
 */
package com.midafen.cme.ui.activity.navigationDrawer;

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
