/*
 * Creates a RegistrationPresenter on each get(). The ApiService from its provider goes through the
 * constructor, and then mPref is set through RegistrationPresenter_MembersInjector. This two-step
 * order is needed because the presenter's constructor takes only the ApiService, so mPref can only
 * be supplied after construction.
 */
package com.midafen.cme.ui.activity.registration;

import com.midafen.cme.data.PreferenceManager;
import com.midafen.cme.services.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegistrationPresenter_Factory implements Factory<RegistrationPresenter> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<PreferenceManager> mPrefProvider;

  public RegistrationPresenter_Factory(Provider<ApiService> apiServiceProvider,
      Provider<PreferenceManager> mPrefProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.mPrefProvider = mPrefProvider;
  }

  @Override
  public RegistrationPresenter get() {
    // The providers are read on every call, so each presenter gets whatever instances they supply
    // at that moment.
    RegistrationPresenter instance = newInstance(apiServiceProvider.get());
    RegistrationPresenter_MembersInjector.injectMPref(instance, mPrefProvider.get());
    return instance;
  }

  public static RegistrationPresenter_Factory create(Provider<ApiService> apiServiceProvider,
      Provider<PreferenceManager> mPrefProvider) {
    return new RegistrationPresenter_Factory(apiServiceProvider, mPrefProvider);
  }

  /**
   * Builds a presenter with only the ApiService. mPref stays unset until injectMPref is called.
   */
  public static RegistrationPresenter newInstance(ApiService apiService) {
    return new RegistrationPresenter(apiService);
  }
}
