/*
 * Sets the presenter's PreferenceManager field from a provider. injectMembers does this for an
 * existing instance, and the factory calls the static injectMPref directly.
 */
package com.midafen.cme.ui.fragment.quiz.QuizPlay;

import com.midafen.cme.data.PreferenceManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class QuizPlayPresenter_MembersInjector implements MembersInjector<QuizPlayPresenter> {
  private final Provider<PreferenceManager> mPrefProvider;

  public QuizPlayPresenter_MembersInjector(Provider<PreferenceManager> mPrefProvider) {
    this.mPrefProvider = mPrefProvider;
  }

  public static MembersInjector<QuizPlayPresenter> create(
      Provider<PreferenceManager> mPrefProvider) {
    return new QuizPlayPresenter_MembersInjector(mPrefProvider);
  }

  @Override
  public void injectMembers(QuizPlayPresenter instance) {
    injectMPref(instance, mPrefProvider.get());
  }

  /**
   * Writes the package-private field directly, which works because this class shares the
   * presenter's package.
   */
  public static void injectMPref(QuizPlayPresenter instance, PreferenceManager mPref) {
    instance.mPref = mPref;
  }
}
