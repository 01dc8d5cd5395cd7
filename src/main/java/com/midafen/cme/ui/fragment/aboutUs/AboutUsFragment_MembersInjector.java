/*
 * Assigns a presenter to an AboutUsFragment. injectMembers pulls one from the provider given at
 * construction and passes it to injectPresenter, which writes the package-visible field directly.
 */
package com.midafen.cme.ui.fragment.aboutUs;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AboutUsFragment_MembersInjector implements MembersInjector<AboutUsFragment> {
  private final Provider<AboutUsPresenter> presenterProvider;

  public AboutUsFragment_MembersInjector(Provider<AboutUsPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AboutUsFragment> create(
      Provider<AboutUsPresenter> presenterProvider) {
    return new AboutUsFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(AboutUsFragment instance) {
    // The provider is asked again on every injection, so whether fragments share a presenter
    // depends on the provider's scope.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(AboutUsFragment instance, AboutUsPresenter presenter) {
    instance.presenter = presenter;
  }
}
