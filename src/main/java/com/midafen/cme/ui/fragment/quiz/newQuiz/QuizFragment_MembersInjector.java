/*
 * Sets QuizFragment's preference manager and presenter from two providers. injectMembers takes one
 * value from each provider on every call and writes them straight into the fragment's
 * package-visible fields, which is why those injected fields are not private.
 */
package com.midafen.cme.ui.fragment.quiz.newQuiz;

import com.midafen.cme.data.PreferenceManager;
import com.midafen.cme.ui.fragment.quiz.QuizPlay.QuizPlayPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class QuizFragment_MembersInjector implements MembersInjector<QuizFragment> {
  private final Provider<PreferenceManager> mPrefProvider;

  private final Provider<QuizPlayPresenter> presenterProvider;

  public QuizFragment_MembersInjector(Provider<PreferenceManager> mPrefProvider,
      Provider<QuizPlayPresenter> presenterProvider) {
    this.mPrefProvider = mPrefProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<QuizFragment> create(Provider<PreferenceManager> mPrefProvider,
      Provider<QuizPlayPresenter> presenterProvider) {
    return new QuizFragment_MembersInjector(mPrefProvider, presenterProvider);
  }

  /**
   * The preference manager is set before the presenter; whether repeated calls get the same
   * instances depends on how the providers are scoped.
   */
  @Override
  public void injectMembers(QuizFragment instance) {
    injectMPref(instance, mPrefProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectMPref(QuizFragment instance, PreferenceManager mPref) {
    instance.mPref = mPref;
  }

  public static void injectPresenter(QuizFragment instance, QuizPlayPresenter presenter) {
    instance.presenter = presenter;
  }
}
