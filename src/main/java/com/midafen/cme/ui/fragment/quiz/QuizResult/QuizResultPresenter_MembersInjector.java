/*
 * Sets the result presenter's PreferenceManager field from a provider. injectMembers does this for
 * an existing instance, and the factory calls the static injectMPref.
 */
package com.midafen.cme.ui.fragment.quiz.QuizResult;

import com.midafen.cme.data.PreferenceManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class QuizResultPresenter_MembersInjector
    implements MembersInjector<QuizResultPresenter> {
  private final Provider<PreferenceManager> mPrefProvider;

  public QuizResultPresenter_MembersInjector(Provider<PreferenceManager> mPrefProvider) {
    this.mPrefProvider = mPrefProvider;
  }

  public static MembersInjector<QuizResultPresenter> create(
      Provider<PreferenceManager> mPrefProvider) {
    return new QuizResultPresenter_MembersInjector(mPrefProvider);
  }

  @Override
  public void injectMembers(QuizResultPresenter instance) {
    injectMPref(instance, mPrefProvider.get());
  }

  /**
   * Writes the package-private field directly, which works because this class sits in the
   * presenter's package.
   */
  public static void injectMPref(QuizResultPresenter instance, PreferenceManager mPref) {
    instance.mPref = mPref;
  }
}
