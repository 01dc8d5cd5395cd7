/*
 * Fills the injected fields of WeeklyCourseActivity from Dagger providers. injectMembers takes one
 * presenter and asks the preference-manager provider twice, once for mPref and once for
 * preferenceManager. The static inject methods assign fields directly, so those fields must not be
 * private.
 */
package com.midafen.cme.ui.activity.weeklyCourse;

import com.midafen.cme.data.PreferenceManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WeeklyCourseActivity_MembersInjector implements MembersInjector<WeeklyCourseActivity> {
  private final Provider<PreferenceManager> preferenceManagerProvider;

  private final Provider<WeeklyCoursePresenter> presenterProvider;

  public WeeklyCourseActivity_MembersInjector(Provider<PreferenceManager> preferenceManagerProvider,
      Provider<WeeklyCoursePresenter> presenterProvider) {
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<WeeklyCourseActivity> create(
      Provider<PreferenceManager> preferenceManagerProvider,
      Provider<WeeklyCoursePresenter> presenterProvider) {
    return new WeeklyCourseActivity_MembersInjector(preferenceManagerProvider, presenterProvider);
  }

  @Override
  public void injectMembers(WeeklyCourseActivity instance) {
    // Each get() is a separate request, so mPref and preferenceManager are the same object only if
    // the provider is scoped to return one instance.
    injectMPref(instance, preferenceManagerProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectPreferenceManager(instance, preferenceManagerProvider.get());
  }

  public static void injectMPref(WeeklyCourseActivity instance, PreferenceManager mPref) {
    instance.mPref = mPref;
  }

  public static void injectPresenter(WeeklyCourseActivity instance,
      WeeklyCoursePresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectPreferenceManager(WeeklyCourseActivity instance,
      PreferenceManager preferenceManager) {
    instance.preferenceManager = preferenceManager;
  }
}
