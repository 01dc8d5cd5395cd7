/*
 * Builds ForgotPasswordPresenter for the injection graph. get() fetches an ApiService from the
 * provider and constructs a new presenter on every call. newInstance does the same from a service
 * passed in directly. The factory must live in this package because the presenter's constructor is
 * package-private.
 */
package com.midafen.cme.ui.activity.forgotPassword;

import com.midafen.cme.services.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ForgotPasswordPresenter_Factory implements Factory<ForgotPasswordPresenter> {
  private final Provider<ApiService> apiServiceProvider;

  public ForgotPasswordPresenter_Factory(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public ForgotPasswordPresenter get() {
    return new ForgotPasswordPresenter(apiServiceProvider.get());
  }

  public static ForgotPasswordPresenter_Factory create(Provider<ApiService> apiServiceProvider) {
    return new ForgotPasswordPresenter_Factory(apiServiceProvider);
  }

  public static ForgotPasswordPresenter newInstance(ApiService apiService) {
    return new ForgotPasswordPresenter(apiService);
  }
}
