/*
 * Fills the two injected fields of QuizPlayFragment, the preference manager and the presenter,
 * from the providers given to the constructor or to create.
 */
package com.midafen.cme.ui.fragment.quiz.QuizPlay;

import com.midafen.cme.data.PreferenceManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class QuizPlayFragment_MembersInjector implements MembersInjector<QuizPlayFragment> {
  private final Provider<PreferenceManager> mPrefProvider;

  private final Provider<QuizPlayPresenter> presenterProvider;

  public QuizPlayFragment_MembersInjector(Provider<PreferenceManager> mPrefProvider,
      Provider<QuizPlayPresenter> presenterProvider) {
    this.mPrefProvider = mPrefProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<QuizPlayFragment> create(
      Provider<PreferenceManager> mPrefProvider,
      Provider<QuizPlayPresenter> presenterProvider) {
    return new QuizPlayFragment_MembersInjector(mPrefProvider, presenterProvider);
  }

  @Override
  public void injectMembers(QuizPlayFragment instance) {
    // Each call asks both providers again, so whether instances are shared depends on the
    // providers. The static methods set a single field.
    injectMPref(instance, mPrefProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectMPref(QuizPlayFragment instance, PreferenceManager mPref) {
    instance.mPref = mPref;
  }

  public static void injectPresenter(QuizPlayFragment instance, QuizPlayPresenter presenter) {
    instance.presenter = presenter;
  }
}
