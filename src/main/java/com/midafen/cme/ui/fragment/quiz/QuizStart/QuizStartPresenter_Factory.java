/*
 * Creates a QuizStartPresenter for injection. get takes an ApiService for the constructor, then
 * fills mPref through the members injector. Each call returns a new presenter with both
 * dependencies set.
 */
package com.midafen.cme.ui.fragment.quiz.QuizStart;

import com.midafen.cme.data.PreferenceManager;
import com.midafen.cme.services.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class QuizStartPresenter_Factory implements Factory<QuizStartPresenter> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<PreferenceManager> mPrefProvider;

  public QuizStartPresenter_Factory(Provider<ApiService> apiServiceProvider,
      Provider<PreferenceManager> mPrefProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.mPrefProvider = mPrefProvider;
  }

  @Override
  public QuizStartPresenter get() {
    // Construction must come before field injection. The instance exists without mPref until the
    // next line sets it.
    QuizStartPresenter instance = newInstance(apiServiceProvider.get());
    QuizStartPresenter_MembersInjector.injectMPref(instance, mPrefProvider.get());
    return instance;
  }

  public static QuizStartPresenter_Factory create(Provider<ApiService> apiServiceProvider,
      Provider<PreferenceManager> mPrefProvider) {
    return new QuizStartPresenter_Factory(apiServiceProvider, mPrefProvider);
  }

  // Returns a presenter whose mPref is still null. A caller must inject it before calling
  // callQuizStartAPI.
  public static QuizStartPresenter newInstance(ApiService apiService) {
    return new QuizStartPresenter(apiService);
  }
}
