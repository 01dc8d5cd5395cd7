/*
 * Fills UpdateNameActivity's @Inject fields from two Dagger Providers. create builds the injector
 * from the providers. injectMembers fetches a fresh value from each provider per call and assigns
 * mPref, then apiService. The static setters write the package-visible fields and can also be
 * called on their own.
 */
package com.midafen.cme.ui.activity.Profile;

import com.midafen.cme.data.PreferenceManager;
import com.midafen.cme.services.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UpdateNameActivity_MembersInjector implements MembersInjector<UpdateNameActivity> {
  private final Provider<PreferenceManager> mPrefProvider;

  private final Provider<ApiService> apiServiceProvider;

  public UpdateNameActivity_MembersInjector(Provider<PreferenceManager> mPrefProvider,
      Provider<ApiService> apiServiceProvider) {
    this.mPrefProvider = mPrefProvider;
    this.apiServiceProvider = apiServiceProvider;
  }

  public static MembersInjector<UpdateNameActivity> create(
      Provider<PreferenceManager> mPrefProvider, Provider<ApiService> apiServiceProvider) {
    return new UpdateNameActivity_MembersInjector(mPrefProvider, apiServiceProvider);
  }

  @Override
  public void injectMembers(UpdateNameActivity instance) {
    // One get() per injection, so sharing of instances depends on the providers' scope.
    injectMPref(instance, mPrefProvider.get());
    injectApiService(instance, apiServiceProvider.get());
  }

  public static void injectMPref(UpdateNameActivity instance, PreferenceManager mPref) {
    instance.mPref = mPref;
  }

  public static void injectApiService(UpdateNameActivity instance, ApiService apiService) {
    instance.apiService = apiService;
  }
}
