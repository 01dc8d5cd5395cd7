/*
 * Fills QuizActivity's injected presenter and mPref fields. injectMembers takes one instance from
 * each provider and assigns it straight to the package-visible field. The static inject methods
 * let each field be set on its own, and create wraps the two providers in a new injector.
 */
package com.midafen.cme.ui.activity.quiz;

import com.midafen.cme.data.PreferenceManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class QuizActivity_MembersInjector implements MembersInjector<QuizActivity> {
  private final Provider<QuizPresenter> presenterProvider;

  private final Provider<PreferenceManager> mPrefProvider;

  public QuizActivity_MembersInjector(Provider<QuizPresenter> presenterProvider,
      Provider<PreferenceManager> mPrefProvider) {
    this.presenterProvider = presenterProvider;
    this.mPrefProvider = mPrefProvider;
  }

  public static MembersInjector<QuizActivity> create(Provider<QuizPresenter> presenterProvider,
      Provider<PreferenceManager> mPrefProvider) {
    return new QuizActivity_MembersInjector(presenterProvider, mPrefProvider);
  }

  @Override
  public void injectMembers(QuizActivity instance) {
    injectPresenter(instance, presenterProvider.get());
    injectMPref(instance, mPrefProvider.get());
  }

  public static void injectPresenter(QuizActivity instance, QuizPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectMPref(QuizActivity instance, PreferenceManager mPref) {
    instance.mPref = mPref;
  }
}
