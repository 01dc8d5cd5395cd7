/*
 * Builds a MobileVerificationPresenter for the injection graph. get() constructs the presenter
 * with an ApiService from its provider and then injects the preference manager field. Because the
 * field is set after construction, the constructor cannot use mpref. create and newInstance are
 * static entry points that build the factory or a bare presenter without the field.
 */
package com.midafen.cme.ui.activity.mobileVerification;

import com.midafen.cme.data.PreferenceManager;
import com.midafen.cme.services.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MobileVerificationPresenter_Factory implements Factory<MobileVerificationPresenter> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<PreferenceManager> mprefProvider;

  public MobileVerificationPresenter_Factory(Provider<ApiService> apiServiceProvider,
      Provider<PreferenceManager> mprefProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.mprefProvider = mprefProvider;
  }

  @Override
  public MobileVerificationPresenter get() {
    MobileVerificationPresenter instance = newInstance(apiServiceProvider.get());
    MobileVerificationPresenter_MembersInjector.injectMpref(instance, mprefProvider.get());
    return instance;
  }

  public static MobileVerificationPresenter_Factory create(
      Provider<ApiService> apiServiceProvider, Provider<PreferenceManager> mprefProvider) {
    return new MobileVerificationPresenter_Factory(apiServiceProvider, mprefProvider);
  }

  public static MobileVerificationPresenter newInstance(ApiService apiService) {
    return new MobileVerificationPresenter(apiService);
  }
}
