/*
 * Puts the presenter into a ForgotPasswordActivity. injectMembers asks the provider for a
 * presenter on each call and hands it to injectPresenter, which writes it straight into the
 * activity's presenter field. Because of that direct write, the field must be visible from this
 * package.
 */
package com.midafen.cme.ui.activity.forgotPassword;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ForgotPasswordActivity_MembersInjector implements MembersInjector<ForgotPasswordActivity> {
  private final Provider<ForgotPasswordPresenter> presenterProvider;

  public ForgotPasswordActivity_MembersInjector(
      Provider<ForgotPasswordPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ForgotPasswordActivity> create(
      Provider<ForgotPasswordPresenter> presenterProvider) {
    return new ForgotPasswordActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ForgotPasswordActivity instance) {
    // Whether each injection gets a new or a shared presenter depends on the provider passed to
    // the constructor.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(
      ForgotPasswordActivity instance, ForgotPasswordPresenter presenter) {
    instance.presenter = presenter;
  }
}
