/*
 * Sets WeekInfoAdapter's preferenceManager field from a Dagger Provider. create wraps the
 * provider, and injectMembers assigns the value the provider returns to a given adapter. The
 * static injectPreferenceManager does the same assignment with a value passed in directly.
 */
package com.midafen.cme.adapters;

import com.midafen.cme.data.PreferenceManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WeekInfoAdapter_MembersInjector implements MembersInjector<WeekInfoAdapter> {
  private final Provider<PreferenceManager> preferenceManagerProvider;

  public WeekInfoAdapter_MembersInjector(Provider<PreferenceManager> preferenceManagerProvider) {
    this.preferenceManagerProvider = preferenceManagerProvider;
  }

  public static MembersInjector<WeekInfoAdapter> create(
      Provider<PreferenceManager> preferenceManagerProvider) {
    return new WeekInfoAdapter_MembersInjector(preferenceManagerProvider);
  }

  @Override
  public void injectMembers(WeekInfoAdapter instance) {
    // Takes one value from the provider for each adapter injected.
    injectPreferenceManager(instance, preferenceManagerProvider.get());
  }

  public static void injectPreferenceManager(WeekInfoAdapter instance,
      PreferenceManager preferenceManager) {
    // Direct field access works because the field is package-private in the same package; it
    // replaces the instance the constructors already assigned.
    instance.preferenceManager = preferenceManager;
  }
}
