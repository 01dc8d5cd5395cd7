/*
 * Writes the preference manager from its provider into QuizIndividualQuestion's package-visible
 * mPref field. The constructor and create only store the provider, and each injectMembers call
 * takes a fresh value from it.
 */
package com.midafen.cme.ui.fragment.quiz.newQuiz;

import com.midafen.cme.data.PreferenceManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class QuizIndividualQuestion_MembersInjector implements MembersInjector<QuizIndividualQuestion> {
  private final Provider<PreferenceManager> mPrefProvider;

  public QuizIndividualQuestion_MembersInjector(Provider<PreferenceManager> mPrefProvider) {
    this.mPrefProvider = mPrefProvider;
  }

  public static MembersInjector<QuizIndividualQuestion> create(
      Provider<PreferenceManager> mPrefProvider) {
    return new QuizIndividualQuestion_MembersInjector(mPrefProvider);
  }

  @Override
  public void injectMembers(QuizIndividualQuestion instance) {
    injectMPref(instance, mPrefProvider.get());
  }

  public static void injectMPref(QuizIndividualQuestion instance, PreferenceManager mPref) {
    instance.mPref = mPref;
  }
}
