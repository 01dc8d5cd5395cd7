/*
 * Fills the three injected fields of UserProfileFragment (presenter, preference manager and API
 * service) from Dagger providers. The injector keeps one provider per field. injectMembers takes a
 * value from each provider and passes it to the matching static inject method, which does a plain
 * field assignment. Each static method can also be called on its own to set just one field.
 */
package com.midafen.cme.ui.activity.Profile;

import com.midafen.cme.data.PreferenceManager;
import com.midafen.cme.services.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserProfileFragment_MembersInjector implements MembersInjector<UserProfileFragment> {
  private final Provider<UserProfilePresenter> presenterProvider;

  private final Provider<PreferenceManager> mPrefProvider;

  private final Provider<ApiService> apiServiceProvider;

  public UserProfileFragment_MembersInjector(Provider<UserProfilePresenter> presenterProvider,
      Provider<PreferenceManager> mPrefProvider, Provider<ApiService> apiServiceProvider) {
    this.presenterProvider = presenterProvider;
    this.mPrefProvider = mPrefProvider;
    this.apiServiceProvider = apiServiceProvider;
  }

  public static MembersInjector<UserProfileFragment> create(
      Provider<UserProfilePresenter> presenterProvider, Provider<PreferenceManager> mPrefProvider,
      Provider<ApiService> apiServiceProvider) {
    return new UserProfileFragment_MembersInjector(presenterProvider, mPrefProvider, apiServiceProvider);
  }

  @Override
  public void injectMembers(UserProfileFragment instance) {
    // Each provider's get() runs once per injection. Whether the fragment shares its presenter,
    // preferences or API service with other objects therefore depends on how each provider is
    // scoped, not on this class.
    injectPresenter(instance, presenterProvider.get());
    injectMPref(instance, mPrefProvider.get());
    injectApiService(instance, apiServiceProvider.get());
  }

  public static void injectPresenter(UserProfileFragment instance,
      UserProfilePresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectMPref(UserProfileFragment instance, PreferenceManager mPref) {
    instance.mPref = mPref;
  }

  public static void injectApiService(UserProfileFragment instance, ApiService apiService) {
    instance.apiService = apiService;
  }
}
