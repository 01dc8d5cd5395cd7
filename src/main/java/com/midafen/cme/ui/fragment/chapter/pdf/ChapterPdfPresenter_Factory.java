/*
 * Builds ChapterPdfPresenter instances for Dagger. Each get call creates a presenter through its
 * constructor with an ApiService, then fills its preference field, taking a new value from each
 * provider every time.
 */
package com.midafen.cme.ui.fragment.chapter.pdf;

import com.midafen.cme.data.PreferenceManager;
import com.midafen.cme.services.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChapterPdfPresenter_Factory implements Factory<ChapterPdfPresenter> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<PreferenceManager> mPrefProvider;

  public ChapterPdfPresenter_Factory(
      Provider<ApiService> apiServiceProvider, Provider<PreferenceManager> mPrefProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.mPrefProvider = mPrefProvider;
  }

  @Override
  public ChapterPdfPresenter get() {
    ChapterPdfPresenter instance = newInstance(apiServiceProvider.get());
    // mPref is still unset while the constructor runs, so it can only be used after get returns.
    ChapterPdfPresenter_MembersInjector.injectMPref(instance, mPrefProvider.get());
    return instance;
  }

  public static ChapterPdfPresenter_Factory create(
      Provider<ApiService> apiServiceProvider, Provider<PreferenceManager> mPrefProvider) {
    return new ChapterPdfPresenter_Factory(apiServiceProvider, mPrefProvider);
  }

  /**
   * Skips field injection, so a presenter made here keeps mPref unset.
   */
  public static ChapterPdfPresenter newInstance(ApiService apiService) {
    return new ChapterPdfPresenter(apiService);
  }
}
