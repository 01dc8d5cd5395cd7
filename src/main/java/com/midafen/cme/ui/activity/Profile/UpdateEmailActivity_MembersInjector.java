/*
 * Fills UpdateEmailActivity's @Inject fields from two Dagger Providers. create wraps the providers
 * in a new injector. injectMembers pulls a value from each provider on every call and assigns
 * mPref first, then apiService. The static setters write the package-visible fields directly and
 * can also be used on their own.
 */
package com.midafen.cme.ui.activity.Profile;

import com.midafen.cme.data.PreferenceManager;
import com.midafen.cme.services.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UpdateEmailActivity_MembersInjector implements MembersInjector<UpdateEmailActivity> {
  private final Provider<PreferenceManager> mPrefProvider;

  private final Provider<ApiService> apiServiceProvider;

  public UpdateEmailActivity_MembersInjector(Provider<PreferenceManager> mPrefProvider,
      Provider<ApiService> apiServiceProvider) {
    this.mPrefProvider = mPrefProvider;
    this.apiServiceProvider = apiServiceProvider;
  }

  public static MembersInjector<UpdateEmailActivity> create(
      Provider<PreferenceManager> mPrefProvider, Provider<ApiService> apiServiceProvider) {
    return new UpdateEmailActivity_MembersInjector(mPrefProvider, apiServiceProvider);
  }

  @Override
  public void injectMembers(UpdateEmailActivity instance) {
    // get() is called once per injection, so whether instances are shared across activities
    // depends on how each Provider is scoped.
    injectMPref(instance, mPrefProvider.get());
    injectApiService(instance, apiServiceProvider.get());
  }

  public static void injectMPref(UpdateEmailActivity instance, PreferenceManager mPref) {
    instance.mPref = mPref;
  }

  public static void injectApiService(UpdateEmailActivity instance, ApiService apiService) {
    instance.apiService = apiService;
  }
}
