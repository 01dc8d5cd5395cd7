/*
 * Fills ModuleListActivity's mPref field from a PreferenceManager provider. injectMembers asks the
 * provider for a value on every call, and injectMPref lets a caller assign a value directly.
 */
package com.midafen.cme.ui.fragment.myCourse;

import com.midafen.cme.data.PreferenceManager;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ModuleListActivity_MembersInjector implements MembersInjector<ModuleListActivity> {
  private final Provider<PreferenceManager> mPrefProvider;

  public ModuleListActivity_MembersInjector(Provider<PreferenceManager> mPrefProvider) {
    this.mPrefProvider = mPrefProvider;
  }

  public static MembersInjector<ModuleListActivity> create(
      Provider<PreferenceManager> mPrefProvider) {
    return new ModuleListActivity_MembersInjector(mPrefProvider);
  }

  @Override
  public void injectMembers(ModuleListActivity instance) {
    injectMPref(instance, mPrefProvider.get());
  }

  public static void injectMPref(ModuleListActivity instance, PreferenceManager mPref) {
    // Writes the field directly, so mPref cannot be private in the activity.
    instance.mPref = mPref;
  }
}
