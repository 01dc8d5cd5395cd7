/*
 * Sets the activity's two injected fields, mPref and apiService, from the providers given at
 * construction. injectMembers asks each provider for a value on every call, and each static helper
 * assigns one field directly. Because the fields are written directly, they cannot be private and
 * must keep these names.
 */
package com.midafen.cme.ui.activity.Profile;

import com.midafen.cme.data.PreferenceManager;
import com.midafen.cme.services.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class ProfileDetailActivity_MembersInjector implements MembersInjector<ProfileDetailActivity> {
  private final Provider<PreferenceManager> mPrefProvider;

  private final Provider<ApiService> apiServiceProvider;

  public ProfileDetailActivity_MembersInjector(Provider<PreferenceManager> mPrefProvider,
      Provider<ApiService> apiServiceProvider) {
    this.mPrefProvider = mPrefProvider;
    this.apiServiceProvider = apiServiceProvider;
  }

  public static MembersInjector<ProfileDetailActivity> create(
      Provider<PreferenceManager> mPrefProvider, Provider<ApiService> apiServiceProvider) {
    return new ProfileDetailActivity_MembersInjector(mPrefProvider, apiServiceProvider);
  }

  @Override
  public void injectMembers(ProfileDetailActivity instance) {
    // mPref is set before apiService; each provider's get decides whether an instance is shared.
    injectMPref(instance, mPrefProvider.get());
    injectApiService(instance, apiServiceProvider.get());
  }

  public static void injectMPref(
      ProfileDetailActivity instance, PreferenceManager mPref) {
    instance.mPref = mPref;
  }

  public static void injectApiService(
      ProfileDetailActivity instance, ApiService apiService) {
    instance.apiService = apiService;
  }
}
