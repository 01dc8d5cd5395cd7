/*
 * Builds WalkThroughPresenter in two steps: first the constructor, then field injection of the
 * preference manager through WalkThroughPresenter_MembersInjector. get performs both steps, so
 * each call returns a new, fully injected presenter.
 */
package com.midafen.cme.ui.fragment.walkThrough;

import com.midafen.cme.data.PreferenceManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WalkThroughPresenter_Factory implements Factory<WalkThroughPresenter> {
  private final Provider<PreferenceManager> mPrefProvider;

  public WalkThroughPresenter_Factory(Provider<PreferenceManager> mPrefProvider) {
    this.mPrefProvider = mPrefProvider;
  }

  @Override
  public WalkThroughPresenter get() {
    WalkThroughPresenter instance = new WalkThroughPresenter();
    WalkThroughPresenter_MembersInjector.injectMPref(instance, mPrefProvider.get());
    return instance;
  }

  public static WalkThroughPresenter_Factory create(Provider<PreferenceManager> mPrefProvider) {
    return new WalkThroughPresenter_Factory(mPrefProvider);
  }

  /**
   * newInstance only runs the constructor, so mPref stays null until it is injected separately.
   */
  public static WalkThroughPresenter newInstance() {
    return new WalkThroughPresenter();
  }
}
