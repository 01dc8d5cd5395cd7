/*
 * Builds a QuizResultPresenter for dependency injection. It runs constructor injection with the
 * ApiService, then sets the PreferenceManager field through the members injector's static helper.
 */
package com.midafen.cme.ui.fragment.quiz.QuizResult;

import com.midafen.cme.data.PreferenceManager;
import com.midafen.cme.services.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * A {@link Factory} for creating instances of {@link QuizResultPresenter}.
 */
public final class QuizResultPresenter_Factory implements Factory<QuizResultPresenter> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<PreferenceManager> mPrefProvider;

  public QuizResultPresenter_Factory(
      Provider<ApiService> apiServiceProvider, Provider<PreferenceManager> mPrefProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.mPrefProvider = mPrefProvider;
  }

  /**
   * Each call takes new values from both providers. mPref is assigned only after newInstance
   * returns, so the constructor never sees it.
   */
  @Override
  public QuizResultPresenter get() {
    QuizResultPresenter instance = newInstance(apiServiceProvider.get());
    QuizResultPresenter_MembersInjector.injectMPref(instance, mPrefProvider.get());
    return instance;
  }

  public static QuizResultPresenter_Factory create(
      Provider<ApiService> apiServiceProvider, Provider<PreferenceManager> mPrefProvider) {
    return new QuizResultPresenter_Factory(apiServiceProvider, mPrefProvider);
  }

  /**
   * Builds the presenter from the ApiService alone; callers using this directly must set mPref
   * themselves before any API call.
   */
  public static QuizResultPresenter newInstance(ApiService apiService) {
    return new QuizResultPresenter(apiService);
  }
}
