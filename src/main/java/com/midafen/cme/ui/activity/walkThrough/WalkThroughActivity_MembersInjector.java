/*
 * Fills the walkthrough activity's two injected fields from providers. injectMembers asks each
 * provider for a value on every call and writes mPref before presenter. The static helpers set a
 * single field on an instance that already exists, without needing an injector object.
 */
package com.midafen.cme.ui.activity.walkThrough;

import com.midafen.cme.data.PreferenceManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WalkThroughActivity_MembersInjector
    implements MembersInjector<WalkThroughActivity> {
  /**
   * Supplies the activity's preference store each time injectMembers runs.
   */
  private final Provider<PreferenceManager> mPrefProvider;

  private final Provider<WalkThroughPresenter> presenterProvider;

  public WalkThroughActivity_MembersInjector(Provider<PreferenceManager> mPrefProvider,
      Provider<WalkThroughPresenter> presenterProvider) {
    this.mPrefProvider = mPrefProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<WalkThroughActivity> create(
      Provider<PreferenceManager> mPrefProvider,
      Provider<WalkThroughPresenter> presenterProvider) {
    return new WalkThroughActivity_MembersInjector(mPrefProvider, presenterProvider);
  }

  @Override
  public void injectMembers(WalkThroughActivity instance) {
    // Each get() call asks its provider again, so whether the instance is new or shared depends on
    // how that provider is scoped.
    injectMPref(instance, mPrefProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectMPref(WalkThroughActivity instance, PreferenceManager mPref) {
    // Writes the package-private field directly, which is why this class lives in the same package
    // as the activity.
    instance.mPref = mPref;
  }

  public static void injectPresenter(WalkThroughActivity instance,
      WalkThroughPresenter presenter) {
    instance.presenter = presenter;
  }
}
