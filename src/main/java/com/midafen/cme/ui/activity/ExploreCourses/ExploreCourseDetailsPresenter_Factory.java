/*
 * Builds ExploreCourseDetailsPresenter instances for injection. It asks the Provider for an
 * ApiService on each get(), so every get() call yields a new presenter.
 */
package com.midafen.cme.ui.activity.ExploreCourses;

import com.midafen.cme.services.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExploreCourseDetailsPresenter_Factory implements Factory<ExploreCourseDetailsPresenter> {
  private final Provider<ApiService> apiServiceProvider;

  public ExploreCourseDetailsPresenter_Factory(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public ExploreCourseDetailsPresenter get() {
    return newInstance(apiServiceProvider.get());
  }

  public static ExploreCourseDetailsPresenter_Factory create(Provider<ApiService> apiServiceProvider) {
    return new ExploreCourseDetailsPresenter_Factory(apiServiceProvider);
  }

  /**
   * Lets callers create a presenter directly from an ApiService. It works from this class because
   * it shares the presenter's package, and the presenter's constructor is not public.
   */
  public static ExploreCourseDetailsPresenter newInstance(ApiService apiService) {
    return new ExploreCourseDetailsPresenter(apiService);
  }
}
