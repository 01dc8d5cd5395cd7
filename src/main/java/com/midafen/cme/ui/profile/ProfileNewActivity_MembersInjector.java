/*
 * Dagger MembersInjector for ProfileNewActivity that fills its three @Inject fields (presenter,
 * mPref and apiService) from providers. injectMembers calls get() on each provider and writes the
 * result straight into the field. It is called from the activity's inject step through
 * ActivityComponent.
 */
package com.midafen.cme.ui.profile;

import com.midafen.cme.data.PreferenceManager;
import com.midafen.cme.services.ApiService;
import com.midafen.cme.ui.activity.Profile.UserProfilePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProfileNewActivity_MembersInjector implements MembersInjector<ProfileNewActivity> {
  private final Provider<UserProfilePresenter> presenterProvider;

  private final Provider<PreferenceManager> mPrefProvider;

  private final Provider<ApiService> apiServiceProvider;

  public ProfileNewActivity_MembersInjector(Provider<UserProfilePresenter> presenterProvider,
      Provider<PreferenceManager> mPrefProvider, Provider<ApiService> apiServiceProvider) {
    this.presenterProvider = presenterProvider;
    this.mPrefProvider = mPrefProvider;
    this.apiServiceProvider = apiServiceProvider;
  }

  public static MembersInjector<ProfileNewActivity> create(
      Provider<UserProfilePresenter> presenterProvider, Provider<PreferenceManager> mPrefProvider,
      Provider<ApiService> apiServiceProvider) {
    return new ProfileNewActivity_MembersInjector(presenterProvider, mPrefProvider, apiServiceProvider);
  }

  @Override
  public void injectMembers(ProfileNewActivity instance) {
    // Each provider is queried on every injection, so scoping decides whether instances are shared
    // between activities.
    injectPresenter(instance, presenterProvider.get());
    injectMPref(instance, mPrefProvider.get());
    injectApiService(instance, apiServiceProvider.get());
  }

  /**
   * Writes the field directly, which needs the field to be non-private and in this same package.
   */
  public static void injectPresenter(ProfileNewActivity instance,
      UserProfilePresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectMPref(ProfileNewActivity instance, PreferenceManager mPref) {
    instance.mPref = mPref;
  }

  public static void injectApiService(ProfileNewActivity instance, ApiService apiService) {
    instance.apiService = apiService;
  }
}
