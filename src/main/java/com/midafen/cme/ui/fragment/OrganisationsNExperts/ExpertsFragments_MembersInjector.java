/*
 * Dagger members injector for ExpertsFragments. injectMembers takes one ApiService and one
 * PreferenceManager from its providers and writes them into the fragment's package-visible
 * apiService and mPrefs fields. The static inject methods set one field each and can be called on
 * their own.
 */
package com.midafen.cme.ui.fragment.OrganisationsNExperts;

import com.midafen.cme.data.PreferenceManager;
import com.midafen.cme.services.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ExpertsFragments_MembersInjector implements MembersInjector<ExpertsFragments> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<PreferenceManager> mPrefsProvider;

  public ExpertsFragments_MembersInjector(
      Provider<ApiService> apiServiceProvider, Provider<PreferenceManager> mPrefsProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.mPrefsProvider = mPrefsProvider;
  }

  public static MembersInjector<ExpertsFragments> create(
      Provider<ApiService> apiServiceProvider, Provider<PreferenceManager> mPrefsProvider) {
    return new ExpertsFragments_MembersInjector(apiServiceProvider, mPrefsProvider);
  }

  @Override
  public void injectMembers(ExpertsFragments instance) {
    // Each injectMembers call asks the providers again, so whether instances are shared depends on
    // how those providers are scoped.
    injectApiService(instance, apiServiceProvider.get());
    injectMPrefs(instance, mPrefsProvider.get());
  }

  public static void injectApiService(ExpertsFragments instance, ApiService apiService) {
    instance.apiService = apiService;
  }

  public static void injectMPrefs(ExpertsFragments instance, PreferenceManager mPrefs) {
    instance.mPrefs = mPrefs;
  }
}
