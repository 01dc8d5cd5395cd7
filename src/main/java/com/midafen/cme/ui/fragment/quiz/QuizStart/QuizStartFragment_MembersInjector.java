/*
 * Fills the two @Inject fields of QuizStartFragment, mPref and presenter, from Dagger providers.
 * injectMembers takes one instance from each provider and writes it straight into the field, which
 * is package-private, so this class must stay in the same package.
 */
package com.midafen.cme.ui.fragment.quiz.QuizStart;

import com.midafen.cme.data.PreferenceManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class QuizStartFragment_MembersInjector implements MembersInjector<QuizStartFragment> {
  private final Provider<PreferenceManager> mPrefProvider;

  private final Provider<QuizStartPresenter> presenterProvider;

  public QuizStartFragment_MembersInjector(Provider<PreferenceManager> mPrefProvider,
      Provider<QuizStartPresenter> presenterProvider) {
    this.mPrefProvider = mPrefProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<QuizStartFragment> create(
      Provider<PreferenceManager> mPrefProvider,
      Provider<QuizStartPresenter> presenterProvider) {
    return new QuizStartFragment_MembersInjector(mPrefProvider, presenterProvider);
  }

  @Override
  public void injectMembers(QuizStartFragment instance) {
    injectMPref(instance, mPrefProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * The static setters let a caller set either field by itself, without a provider.
   */
  public static void injectMPref(QuizStartFragment instance, PreferenceManager mPref) {
    instance.mPref = mPref;
  }

  public static void injectPresenter(QuizStartFragment instance, QuizStartPresenter presenter) {
    instance.presenter = presenter;
  }
}
