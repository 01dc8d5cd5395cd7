/*
 * Supplies AboutUsPresenter instances, each built with the no-argument constructor.
 */
package com.midafen.cme.ui.fragment.aboutUs;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AboutUsPresenter_Factory implements Factory<AboutUsPresenter> {
  // A single shared factory is enough because it holds no state.
  private static final AboutUsPresenter_Factory INSTANCE = new AboutUsPresenter_Factory();

  @Override
  public AboutUsPresenter get() {
    // Builds a new presenter on every call; nothing is cached.
    return new AboutUsPresenter();
  }

  public static AboutUsPresenter_Factory create() {
    return INSTANCE;
  }

  public static AboutUsPresenter newInstance() {
    return new AboutUsPresenter();
  }
}
