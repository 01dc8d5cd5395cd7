/*
 * A Dagger members injector that fills the three @Inject fields of ProfileActivity. injectMembers
 * takes one instance from each provider at call time, in the order presenter, preferences, API
 * service. It assigns them through the static setters, which need the fields to be non-private and
 * in the same package. Injection has to happen before any activity method that reads these fields,
 * such as setUp or the click handlers.
 */
package com.midafen.cme.ui.profile;

import com.midafen.cme.data.PreferenceManager;
import com.midafen.cme.services.ApiService;
import com.midafen.cme.ui.activity.Profile.UserProfilePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProfileActivity_MembersInjector implements MembersInjector<ProfileActivity> {
  private final Provider<UserProfilePresenter> presenterProvider;

  private final Provider<PreferenceManager> mPrefProvider;

  private final Provider<ApiService> apiServiceProvider;

  public ProfileActivity_MembersInjector(Provider<UserProfilePresenter> presenterProvider,
      Provider<PreferenceManager> mPrefProvider, Provider<ApiService> apiServiceProvider) {
    this.presenterProvider = presenterProvider;
    this.mPrefProvider = mPrefProvider;
    this.apiServiceProvider = apiServiceProvider;
  }

  public static MembersInjector<ProfileActivity> create(
      Provider<UserProfilePresenter> presenterProvider, Provider<PreferenceManager> mPrefProvider,
      Provider<ApiService> apiServiceProvider) {
    return new ProfileActivity_MembersInjector(presenterProvider, mPrefProvider, apiServiceProvider);
  }

  @Override
  public void injectMembers(ProfileActivity instance) {
    // get() is called on every injection, so whether instances are shared depends on how each
    // provider is scoped.
    injectPresenter(instance, presenterProvider.get());
    injectMPref(instance, mPrefProvider.get());
    injectApiService(instance, apiServiceProvider.get());
  }

  public static void injectPresenter(ProfileActivity instance, UserProfilePresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectMPref(ProfileActivity instance, PreferenceManager mPref) {
    instance.mPref = mPref;
  }

  public static void injectApiService(ProfileActivity instance, ApiService apiService) {
    instance.apiService = apiService;
  }
}
