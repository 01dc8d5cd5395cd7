/*
 * Gives Dagger WeeklyCoursePresenter objects. The factory itself is one shared, stateless
 * instance, but get() and newInstance() each build a new presenter, so presenters are never
 * shared.
 */
package com.midafen.cme.ui.activity.weeklyCourse;

import dagger.internal.Factory;

public final class WeeklyCoursePresenter_Factory implements Factory<WeeklyCoursePresenter> {
  private static final WeeklyCoursePresenter_Factory INSTANCE = new WeeklyCoursePresenter_Factory();

  @Override
  public WeeklyCoursePresenter get() {
    return new WeeklyCoursePresenter();
  }

  public static WeeklyCoursePresenter_Factory create() {
    return INSTANCE;
  }

  public static WeeklyCoursePresenter newInstance() {
    return new WeeklyCoursePresenter();
  }
}
