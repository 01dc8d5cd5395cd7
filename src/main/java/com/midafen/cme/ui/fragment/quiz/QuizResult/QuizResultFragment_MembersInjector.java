/*
 * Fills a QuizResultFragment's two injected fields, its PreferenceManager and its
 * QuizResultPresenter, from providers. injectMembers sets mPref first and presenter second, taking
 * a value from each provider on every call.
 */
package com.midafen.cme.ui.fragment.quiz.QuizResult;

import com.midafen.cme.data.PreferenceManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class QuizResultFragment_MembersInjector
    implements MembersInjector<QuizResultFragment> {
  private final Provider<PreferenceManager> mPrefProvider;

  private final Provider<QuizResultPresenter> presenterProvider;

  public QuizResultFragment_MembersInjector(
      Provider<PreferenceManager> mPrefProvider,
      Provider<QuizResultPresenter> presenterProvider) {
    this.mPrefProvider = mPrefProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<QuizResultFragment> create(
      Provider<PreferenceManager> mPrefProvider,
      Provider<QuizResultPresenter> presenterProvider) {
    return new QuizResultFragment_MembersInjector(mPrefProvider, presenterProvider);
  }

  @Override
  public void injectMembers(QuizResultFragment instance) {
    injectMPref(instance, mPrefProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectMPref(QuizResultFragment instance, PreferenceManager mPref) {
    instance.mPref = mPref;
  }

  /**
   * Assigns the package-private presenter field directly. Being static, it lets other injection
   * code set this one field without the other.
   */
  public static void injectPresenter(QuizResultFragment instance, QuizResultPresenter presenter) {
    instance.presenter = presenter;
  }
}
