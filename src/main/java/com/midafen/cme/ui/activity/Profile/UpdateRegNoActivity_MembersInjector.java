/*
 * Fills UpdateRegNoActivity's two injected fields, mPref and apiService, from providers held for
 * the injector's lifetime. injectMembers asks each provider for a fresh value on every call,
 * preference manager first and then the API service. The static inject methods assign a single
 * field directly, so those fields must not be private in the activity.
 */
package com.midafen.cme.ui.activity.Profile;

import com.midafen.cme.data.PreferenceManager;
import com.midafen.cme.services.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UpdateRegNoActivity_MembersInjector implements MembersInjector<UpdateRegNoActivity> {
  private final Provider<PreferenceManager> mPrefProvider;

  private final Provider<ApiService> apiServiceProvider;

  public UpdateRegNoActivity_MembersInjector(Provider<PreferenceManager> mPrefProvider,
      Provider<ApiService> apiServiceProvider) {
    this.mPrefProvider = mPrefProvider;
    this.apiServiceProvider = apiServiceProvider;
  }

  public static MembersInjector<UpdateRegNoActivity> create(
      Provider<PreferenceManager> mPrefProvider, Provider<ApiService> apiServiceProvider) {
    return new UpdateRegNoActivity_MembersInjector(mPrefProvider, apiServiceProvider);
  }

  @Override
  public void injectMembers(UpdateRegNoActivity instance) {
    injectMPref(instance, mPrefProvider.get());
    injectApiService(instance, apiServiceProvider.get());
  }

  public static void injectMPref(UpdateRegNoActivity instance, PreferenceManager mPref) {
    instance.mPref = mPref;
  }

  public static void injectApiService(UpdateRegNoActivity instance, ApiService apiService) {
    instance.apiService = apiService;
  }
}
