/*
 * Fills QuizStartPresenter's mPref field from a provider. injectMembers fetches a
 * PreferenceManager on each call, and the factory calls the static injectMPref after constructing
 * the presenter.
 */
package com.midafen.cme.ui.fragment.quiz.QuizStart;

import com.midafen.cme.data.PreferenceManager;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class QuizStartPresenter_MembersInjector implements MembersInjector<QuizStartPresenter> {
  private final Provider<PreferenceManager> mPrefProvider;

  public QuizStartPresenter_MembersInjector(Provider<PreferenceManager> mPrefProvider) {
    this.mPrefProvider = mPrefProvider;
  }

  public static MembersInjector<QuizStartPresenter> create(
      Provider<PreferenceManager> mPrefProvider) {
    return new QuizStartPresenter_MembersInjector(mPrefProvider);
  }

  @Override
  public void injectMembers(QuizStartPresenter instance) {
    injectMPref(instance, mPrefProvider.get());
  }

  // Writes the package-private field directly, so this class must stay in the presenter's package.
  public static void injectMPref(QuizStartPresenter instance, PreferenceManager mPref) {
    instance.mPref = mPref;
  }
}
