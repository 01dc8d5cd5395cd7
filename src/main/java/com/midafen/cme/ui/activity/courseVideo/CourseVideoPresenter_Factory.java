/*
 * Builds CourseVideoPresenter instances. get creates a presenter with an ApiService from its
 * provider, then sets mPref through the presenter's members injector. Each get call asks both
 * providers again and returns a new presenter.
 */
package com.midafen.cme.ui.activity.courseVideo;

import com.midafen.cme.data.PreferenceManager;
import com.midafen.cme.services.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CourseVideoPresenter_Factory implements Factory<CourseVideoPresenter> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<PreferenceManager> mPrefProvider;

  public CourseVideoPresenter_Factory(Provider<ApiService> apiServiceProvider,
      Provider<PreferenceManager> mPrefProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.mPrefProvider = mPrefProvider;
  }

  @Override
  public CourseVideoPresenter get() {
    CourseVideoPresenter instance = newInstance(apiServiceProvider.get());
    // mPref has to be set after construction because it is a field-injected member, not a
    // constructor argument.
    CourseVideoPresenter_MembersInjector.injectMPref(instance, mPrefProvider.get());
    return instance;
  }

  public static CourseVideoPresenter_Factory create(Provider<ApiService> apiServiceProvider,
      Provider<PreferenceManager> mPrefProvider) {
    return new CourseVideoPresenter_Factory(apiServiceProvider, mPrefProvider);
  }

  /**
   * newInstance only calls the constructor, so mPref stays unset until it is injected separately.
   */
  public static CourseVideoPresenter newInstance(ApiService apiService) {
    return new CourseVideoPresenter(apiService);
  }
}
