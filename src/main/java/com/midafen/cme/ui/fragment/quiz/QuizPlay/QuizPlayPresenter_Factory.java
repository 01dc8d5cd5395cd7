/*
 * Builds a QuizPlayPresenter for dependency injection in two steps. It first runs constructor
 * injection with the ApiService, then sets the PreferenceManager field through the members
 * injector's static helper.
 */
package com.midafen.cme.ui.fragment.quiz.QuizPlay;

import com.midafen.cme.data.PreferenceManager;
import com.midafen.cme.services.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * A {@link Factory} for creating instances of {@link QuizPlayPresenter}.
 */
public final class QuizPlayPresenter_Factory implements Factory<QuizPlayPresenter> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<PreferenceManager> mPrefProvider;

  public QuizPlayPresenter_Factory(
      Provider<ApiService> apiServiceProvider, Provider<PreferenceManager> mPrefProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.mPrefProvider = mPrefProvider;
  }

  /**
   * Each get() pulls new values from both providers, so whether instances are shared depends on
   * how those providers are bound. mPref is set only after newInstance returns.
   */
  @Override
  public QuizPlayPresenter get() {
    QuizPlayPresenter instance = newInstance(apiServiceProvider.get());
    QuizPlayPresenter_MembersInjector.injectMPref(instance, mPrefProvider.get());
    return instance;
  }

  public static QuizPlayPresenter_Factory create(
      Provider<ApiService> apiServiceProvider, Provider<PreferenceManager> mPrefProvider) {
    return new QuizPlayPresenter_Factory(apiServiceProvider, mPrefProvider);
  }

  /**
   * Builds the presenter from the ApiService alone, so the result has no mPref until something
   * injects it.
   */
  public static QuizPlayPresenter newInstance(ApiService apiService) {
    return new QuizPlayPresenter(apiService);
  }
}
