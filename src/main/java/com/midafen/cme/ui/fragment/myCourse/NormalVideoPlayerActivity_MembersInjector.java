/*
 * Fills NormalVideoPlayerActivity's presenter field from a CourseVideoPresenter provider. create
 * wraps a provider in a new injector, and injectMembers fetches a presenter from it on every call
 * and assigns it through injectPresenter.
 */
package com.midafen.cme.ui.fragment.myCourse;

import com.midafen.cme.ui.activity.courseVideo.CourseVideoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NormalVideoPlayerActivity_MembersInjector implements MembersInjector<NormalVideoPlayerActivity> {
  private final Provider<CourseVideoPresenter> presenterProvider;

  public NormalVideoPlayerActivity_MembersInjector(
      Provider<CourseVideoPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<NormalVideoPlayerActivity> create(
      Provider<CourseVideoPresenter> presenterProvider) {
    return new NormalVideoPlayerActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(NormalVideoPlayerActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(NormalVideoPlayerActivity instance,
      CourseVideoPresenter presenter) {
    // Writes the field directly, so presenter cannot be private in the activity.
    instance.presenter = presenter;
  }
}
