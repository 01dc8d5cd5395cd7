/*
 * Fills in the two injected fields of a SurveyResultFragment from Dagger providers. injectMembers
 * takes a value from each provider in turn, the preference manager first and then the API service,
 * and assigns each one through its static setter. Those setters can also be called directly, for
 * example to put other instances in place.
 */
package com.midafen.cme.ui.fragment.pollQues;

import com.midafen.cme.data.PreferenceManager;
import com.midafen.cme.services.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SurveyResultFragment_MembersInjector implements MembersInjector<SurveyResultFragment> {
  /**
   * A value is taken from each provider on every injectMembers call, so whether instances are
   * shared across fragments depends on the provider's scope.
   */
  private final Provider<PreferenceManager> mPrefProvider;

  private final Provider<ApiService> apiServiceProvider;

  public SurveyResultFragment_MembersInjector(Provider<PreferenceManager> mPrefProvider,
      Provider<ApiService> apiServiceProvider) {
    this.mPrefProvider = mPrefProvider;
    this.apiServiceProvider = apiServiceProvider;
  }

  public static MembersInjector<SurveyResultFragment> create(
      Provider<PreferenceManager> mPrefProvider, Provider<ApiService> apiServiceProvider) {
    return new SurveyResultFragment_MembersInjector(mPrefProvider, apiServiceProvider);
  }

  @Override
  public void injectMembers(SurveyResultFragment instance) {
    injectMPref(instance, mPrefProvider.get());
    injectApiService(instance, apiServiceProvider.get());
  }

  public static void injectMPref(SurveyResultFragment instance, PreferenceManager mPref) {
    instance.mPref = mPref;
  }

  public static void injectApiService(SurveyResultFragment instance, ApiService apiService) {
    instance.apiService = apiService;
  }
}
