/*
 * Sets the preferenceManager field of a PollCaseStudyFragment from a Dagger Provider. create wraps
 * the provider in a new injector, and injectMembers takes one instance from it on each call and
 * assigns it through injectPreferenceManager, which can also be called on its own.
 */
package com.midafen.cme.ui.fragment.pollQues;

import com.midafen.cme.data.PreferenceManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PollCaseStudyFragment_MembersInjector implements MembersInjector<PollCaseStudyFragment> {
  private final Provider<PreferenceManager> preferenceManagerProvider;

  public PollCaseStudyFragment_MembersInjector(
      Provider<PreferenceManager> preferenceManagerProvider) {
    this.preferenceManagerProvider = preferenceManagerProvider;
  }

  public static MembersInjector<PollCaseStudyFragment> create(
      Provider<PreferenceManager> preferenceManagerProvider) {
    return new PollCaseStudyFragment_MembersInjector(preferenceManagerProvider);
  }

  @Override
  public void injectMembers(PollCaseStudyFragment instance) {
    injectPreferenceManager(instance, preferenceManagerProvider.get());
  }

  public static void injectPreferenceManager(PollCaseStudyFragment instance,
      PreferenceManager preferenceManager) {
    instance.preferenceManager = preferenceManager;
  }
}
