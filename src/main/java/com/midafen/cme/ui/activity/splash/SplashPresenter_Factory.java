/*
 * Builds SplashPresenter instances for dependency injection. get asks the ApiService provider for
 * a value and passes it to the package-private constructor through newInstance. newInstance can
 * also be called directly with an ApiService that is already available.
 */
package com.midafen.cme.ui.activity.splash;

import com.midafen.cme.services.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SplashPresenter_Factory implements Factory<SplashPresenter> {
  private final Provider<ApiService> apiServiceProvider;

  public SplashPresenter_Factory(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public SplashPresenter get() {
    // Every call creates a new SplashPresenter. Whether presenters are shared is decided by the
    // scoping that wraps this factory, not by the factory itself.
    return newInstance(apiServiceProvider.get());
  }

  public static SplashPresenter_Factory create(Provider<ApiService> apiServiceProvider) {
    return new SplashPresenter_Factory(apiServiceProvider);
  }

  public static SplashPresenter newInstance(ApiService apiService) {
    return new SplashPresenter(apiService);
  }
}
