/*
 * Dagger factory for the presenter. Each get() builds a new instance through the constructor with
 * the ApiService from its provider, then fills mPref through the members injector.
 */
package com.midafen.cme.ui.activity.otpVerification;

import com.midafen.cme.data.PreferenceManager;
import com.midafen.cme.services.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OtpVerificationPresenter_Factory implements Factory<OtpVerificationPresenter> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<PreferenceManager> mPrefProvider;

  public OtpVerificationPresenter_Factory(Provider<ApiService> apiServiceProvider,
      Provider<PreferenceManager> mPrefProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.mPrefProvider = mPrefProvider;
  }

  @Override
  public OtpVerificationPresenter get() {
    // Field injection has to follow construction, because mPref can only be set on an existing
    // instance.
    OtpVerificationPresenter instance = newInstance(apiServiceProvider.get());
    OtpVerificationPresenter_MembersInjector.injectMPref(instance, mPrefProvider.get());
    return instance;
  }

  public static OtpVerificationPresenter_Factory create(Provider<ApiService> apiServiceProvider,
      Provider<PreferenceManager> mPrefProvider) {
    return new OtpVerificationPresenter_Factory(apiServiceProvider, mPrefProvider);
  }

  /**
   * Builds the presenter through its constructor only, so mPref stays null until injectMPref is
   * called.
   */
  public static OtpVerificationPresenter newInstance(ApiService apiService) {
    return new OtpVerificationPresenter(apiService);
  }
}
