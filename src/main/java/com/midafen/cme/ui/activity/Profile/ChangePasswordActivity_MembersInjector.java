/*
 * Assigns ChangePasswordActivity's injected fields from two Providers. injectMembers pulls a value
 * from each provider on every call and sets the preference manager before the API service.
 */
package com.midafen.cme.ui.activity.Profile;

import com.midafen.cme.data.PreferenceManager;
import com.midafen.cme.services.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChangePasswordActivity_MembersInjector implements MembersInjector<ChangePasswordActivity> {
  private final Provider<PreferenceManager> mPrefProvider;

  private final Provider<ApiService> apiServiceProvider;

  public ChangePasswordActivity_MembersInjector(Provider<PreferenceManager> mPrefProvider,
      Provider<ApiService> apiServiceProvider) {
    this.mPrefProvider = mPrefProvider;
    this.apiServiceProvider = apiServiceProvider;
  }

  public static MembersInjector<ChangePasswordActivity> create(
      Provider<PreferenceManager> mPrefProvider, Provider<ApiService> apiServiceProvider) {
    return new ChangePasswordActivity_MembersInjector(mPrefProvider, apiServiceProvider);
  }

  @Override
  public void injectMembers(ChangePasswordActivity instance) {
    injectMPref(instance, mPrefProvider.get());
    injectApiService(instance, apiServiceProvider.get());
  }

  /**
   * These static setters let each field be assigned on its own. They write the activity's
   * package-visible fields directly, so those fields must not become private.
   */
  public static void injectMPref(ChangePasswordActivity instance, PreferenceManager mPref) {
    instance.mPref = mPref;
  }

  public static void injectApiService(ChangePasswordActivity instance, ApiService apiService) {
    instance.apiService = apiService;
  }
}
