/*
 * Supplies UserProfilePresenter instances to Dagger. create always returns the one shared factory
 * object. Each get call builds a new presenter through newInstance, since the presenter takes no
 * dependencies.
 */
package com.midafen.cme.ui.activity.Profile;

import dagger.internal.Factory;

public final class UserProfilePresenter_Factory implements Factory<UserProfilePresenter> {
  private static final UserProfilePresenter_Factory INSTANCE = new UserProfilePresenter_Factory();

  @Override
  public UserProfilePresenter get() {
    return newInstance();
  }

  public static UserProfilePresenter_Factory create() {
    return INSTANCE;
  }

  public static UserProfilePresenter newInstance() {
    return new UserProfilePresenter();
  }
}
