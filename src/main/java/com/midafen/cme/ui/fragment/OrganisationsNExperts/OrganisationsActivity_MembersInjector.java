/*
 * Dagger members injector for OrganisationsActivity. injectMembers takes one ApiService and one
 * PreferenceManager from its providers and writes them into the activity's package-visible
 * apiService and mPrefs fields. The static inject methods each set one field and can also be
 * called on their own.
 */
package com.midafen.cme.ui.fragment.OrganisationsNExperts;

import com.midafen.cme.data.PreferenceManager;
import com.midafen.cme.services.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrganisationsActivity_MembersInjector implements MembersInjector<OrganisationsActivity> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<PreferenceManager> mPrefsProvider;

  public OrganisationsActivity_MembersInjector(
      Provider<ApiService> apiServiceProvider, Provider<PreferenceManager> mPrefsProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.mPrefsProvider = mPrefsProvider;
  }

  public static MembersInjector<OrganisationsActivity> create(
      Provider<ApiService> apiServiceProvider, Provider<PreferenceManager> mPrefsProvider) {
    return new OrganisationsActivity_MembersInjector(apiServiceProvider, mPrefsProvider);
  }

  @Override
  public void injectMembers(OrganisationsActivity instance) {
    // apiService is set before mPrefs, and each call asks the providers again, so any sharing of
    // instances depends on the providers' scoping.
    injectApiService(instance, apiServiceProvider.get());
    injectMPrefs(instance, mPrefsProvider.get());
  }

  public static void injectApiService(OrganisationsActivity instance, ApiService apiService) {
    instance.apiService = apiService;
  }

  public static void injectMPrefs(OrganisationsActivity instance, PreferenceManager mPrefs) {
    instance.mPrefs = mPrefs;
  }
}
