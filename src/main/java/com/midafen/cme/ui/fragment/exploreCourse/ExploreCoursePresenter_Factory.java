/*
 * Builds ExploreCoursePresenter for Dagger by calling its constructor with an ApiService and then
 * setting its preference manager field.
 */
package com.midafen.cme.ui.fragment.exploreCourse;

import com.midafen.cme.data.PreferenceManager;
import com.midafen.cme.services.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExploreCoursePresenter_Factory implements Factory<ExploreCoursePresenter> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<PreferenceManager> mPrefProvider;

  public ExploreCoursePresenter_Factory(Provider<ApiService> apiServiceProvider,
      Provider<PreferenceManager> mPrefProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.mPrefProvider = mPrefProvider;
  }

  /**
   * Each call builds a new presenter; mPref is set after construction, matching the presenter's
   * field injection.
   */
  @Override
  public ExploreCoursePresenter get() {
    ExploreCoursePresenter instance = newInstance(apiServiceProvider.get());
    ExploreCoursePresenter_MembersInjector.injectMPref(instance, mPrefProvider.get());
    return instance;
  }

  public static ExploreCoursePresenter_Factory create(Provider<ApiService> apiServiceProvider,
      Provider<PreferenceManager> mPrefProvider) {
    return new ExploreCoursePresenter_Factory(apiServiceProvider, mPrefProvider);
  }

  /**
   * Runs only the constructor, so the returned presenter has no mPref until injectMPref is called.
   */
  public static ExploreCoursePresenter newInstance(ApiService apiService) {
    return new ExploreCoursePresenter(apiService);
  }
}
