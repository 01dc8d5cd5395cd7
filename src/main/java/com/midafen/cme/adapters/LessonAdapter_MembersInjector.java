/*
 * Fills LessonAdapter's preferenceManager field from a Provider under Dagger's MembersInjector
 * contract. The constructor and create only keep the provider; each injectMembers call fetches a
 * PreferenceManager and writes it into the package-visible field, replacing the value the
 * adapter's constructor set.
 */
package com.midafen.cme.adapters;

import com.midafen.cme.data.PreferenceManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LessonAdapter_MembersInjector implements MembersInjector<LessonAdapter> {
  private final Provider<PreferenceManager> preferenceManagerProvider;

  public LessonAdapter_MembersInjector(Provider<PreferenceManager> preferenceManagerProvider) {
    this.preferenceManagerProvider = preferenceManagerProvider;
  }

  public static MembersInjector<LessonAdapter> create(
      Provider<PreferenceManager> preferenceManagerProvider) {
    return new LessonAdapter_MembersInjector(preferenceManagerProvider);
  }

  @Override
  public void injectMembers(LessonAdapter instance) {
    injectPreferenceManager(instance, preferenceManagerProvider.get());
  }

  public static void injectPreferenceManager(LessonAdapter instance,
      PreferenceManager preferenceManager) {
    instance.preferenceManager = preferenceManager;
  }
}
