/*
 * Builds WeekInfoPresenter in two steps: first the constructor takes the ApiService, then the
 * PreferenceManager field is set.
 */
package com.midafen.cme.ui.fragment.weekInfo;

import com.midafen.cme.data.PreferenceManager;
import com.midafen.cme.services.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WeekInfoPresenter_Factory implements Factory<WeekInfoPresenter> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<PreferenceManager> mPrefProvider;

  public WeekInfoPresenter_Factory(Provider<ApiService> apiServiceProvider,
      Provider<PreferenceManager> mPrefProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.mPrefProvider = mPrefProvider;
  }

  @Override
  public WeekInfoPresenter get() {
    // The constructor runs first and mPref is set afterwards, so mPref is still null while the
    // constructor runs.
    WeekInfoPresenter instance = newInstance(apiServiceProvider.get());
    WeekInfoPresenter_MembersInjector.injectMPref(instance, mPrefProvider.get());
    return instance;
  }

  public static WeekInfoPresenter_Factory create(Provider<ApiService> apiServiceProvider,
      Provider<PreferenceManager> mPrefProvider) {
    return new WeekInfoPresenter_Factory(apiServiceProvider, mPrefProvider);
  }

  /**
   * Builds the presenter with the ApiService only; mPref has to be set afterwards, as get does.
   */
  public static WeekInfoPresenter newInstance(ApiService apiService) {
    return new WeekInfoPresenter(apiService);
  }
}
