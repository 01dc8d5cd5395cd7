/*
 * Fills the preference and API service fields of a PollActivity from two providers. injectMembers
 * takes one value from each provider per call and assigns it through the static helpers. Those
 * helpers write the fields directly, so the fields in PollActivity must stay non-private.
 */
package com.midafen.cme.ui.activity.polls;

import com.midafen.cme.data.PreferenceManager;
import com.midafen.cme.services.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PollActivity_MembersInjector implements MembersInjector<PollActivity> {
  private final Provider<PreferenceManager> mPrefProvider;

  private final Provider<ApiService> apiServiceProvider;

  public PollActivity_MembersInjector(Provider<PreferenceManager> mPrefProvider,
      Provider<ApiService> apiServiceProvider) {
    this.mPrefProvider = mPrefProvider;
    this.apiServiceProvider = apiServiceProvider;
  }

  public static MembersInjector<PollActivity> create(Provider<PreferenceManager> mPrefProvider,
      Provider<ApiService> apiServiceProvider) {
    return new PollActivity_MembersInjector(mPrefProvider, apiServiceProvider);
  }

  @Override
  public void injectMembers(PollActivity instance) {
    injectMPref(instance, mPrefProvider.get());
    injectApiService(instance, apiServiceProvider.get());
  }

  /**
   * Each static helper can also be called alone to set one field without going through the
   * providers.
   */
  public static void injectMPref(PollActivity instance, PreferenceManager mPref) {
    instance.mPref = mPref;
  }

  public static void injectApiService(PollActivity instance, ApiService apiService) {
    instance.apiService = apiService;
  }
}
