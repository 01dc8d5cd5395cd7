/*
 * Dagger factory that builds ChapterVideoPresenter. The ApiService is passed to the constructor,
 * and the PreferenceManager is set afterwards through the members injector, so get() returns a
 * fully injected presenter. Each get() call creates a new instance and pulls fresh values from
 * both providers.
 */
package com.midafen.cme.ui.fragment.chapter.video;

import com.midafen.cme.data.PreferenceManager;
import com.midafen.cme.services.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChapterVideoPresenter_Factory implements Factory<ChapterVideoPresenter> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<PreferenceManager> mPrefProvider;

  public ChapterVideoPresenter_Factory(Provider<ApiService> apiServiceProvider,
      Provider<PreferenceManager> mPrefProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.mPrefProvider = mPrefProvider;
  }

  @Override
  public ChapterVideoPresenter get() {
    // Construction comes first and field injection second, so the presenter cannot use mPref
    // before this step completes.
    ChapterVideoPresenter instance = newInstance(apiServiceProvider.get());
    ChapterVideoPresenter_MembersInjector.injectMPref(instance, mPrefProvider.get());
    return instance;
  }

  public static ChapterVideoPresenter_Factory create(Provider<ApiService> apiServiceProvider,
      Provider<PreferenceManager> mPrefProvider) {
    return new ChapterVideoPresenter_Factory(apiServiceProvider, mPrefProvider);
  }

  /**
   * Performs constructor injection only, so a presenter made here alone still has a null mPref.
   */
  public static ChapterVideoPresenter newInstance(ApiService apiService) {
    return new ChapterVideoPresenter(apiService);
  }
}
