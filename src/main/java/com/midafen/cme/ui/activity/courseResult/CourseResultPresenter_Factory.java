/*
 * Builds a course result presenter with Dagger. The constructor takes the API service, and the
 * preference manager is then set through the presenter's members injector. Every get() builds a
 * new presenter and takes fresh values from both providers.
 */
package com.midafen.cme.ui.activity.courseResult;

import com.midafen.cme.data.PreferenceManager;
import com.midafen.cme.services.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CourseResultPresenter_Factory implements Factory<CourseResultPresenter> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<PreferenceManager> mPrefProvider;

  public CourseResultPresenter_Factory(Provider<ApiService> apiServiceProvider,
      Provider<PreferenceManager> mPrefProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.mPrefProvider = mPrefProvider;
  }

  @Override
  public CourseResultPresenter get() {
    // Field injection runs after construction, so mPref is still null inside the constructor.
    CourseResultPresenter instance = newInstance(apiServiceProvider.get());
    CourseResultPresenter_MembersInjector.injectMPref(instance, mPrefProvider.get());
    return instance;
  }

  public static CourseResultPresenter_Factory create(Provider<ApiService> apiServiceProvider,
      Provider<PreferenceManager> mPrefProvider) {
    return new CourseResultPresenter_Factory(apiServiceProvider, mPrefProvider);
  }

  /**
   * Builds the presenter with only its constructor dependency; mPref stays unset until injected.
   */
  public static CourseResultPresenter newInstance(ApiService apiService) {
    return new CourseResultPresenter(apiService);
  }
}
