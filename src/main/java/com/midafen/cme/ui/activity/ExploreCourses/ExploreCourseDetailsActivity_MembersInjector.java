/*
 * Sets ExploreCourseDetailsActivity's preferenceManager and exploreCourseDetailsPresenter from two
 * Providers. create bundles the providers into an injector, and injectMembers pulls one instance
 * from each per call and passes it to a static setter that writes the package-visible field
 * directly. The static setters can also be called on their own to assign a single field, for
 * example when supplying a test double.
 */
package com.midafen.cme.ui.activity.ExploreCourses;

import com.midafen.cme.data.PreferenceManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ExploreCourseDetailsActivity_MembersInjector implements MembersInjector<ExploreCourseDetailsActivity> {
  private final Provider<PreferenceManager> preferenceManagerProvider;

  private final Provider<ExploreCourseDetailsPresenter> exploreCourseDetailsPresenterProvider;

  public ExploreCourseDetailsActivity_MembersInjector(
      Provider<PreferenceManager> preferenceManagerProvider,
      Provider<ExploreCourseDetailsPresenter> exploreCourseDetailsPresenterProvider) {
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.exploreCourseDetailsPresenterProvider = exploreCourseDetailsPresenterProvider;
  }

  public static MembersInjector<ExploreCourseDetailsActivity> create(
      Provider<PreferenceManager> preferenceManagerProvider,
      Provider<ExploreCourseDetailsPresenter> exploreCourseDetailsPresenterProvider) {
    return new ExploreCourseDetailsActivity_MembersInjector(preferenceManagerProvider, exploreCourseDetailsPresenterProvider);
  }

  @Override
  public void injectMembers(ExploreCourseDetailsActivity instance) {
    // The preference manager is assigned before the presenter, and each provider is queried once
    // per injection.
    injectPreferenceManager(instance, preferenceManagerProvider.get());
    injectExploreCourseDetailsPresenter(instance, exploreCourseDetailsPresenterProvider.get());
  }

  public static void injectPreferenceManager(ExploreCourseDetailsActivity instance,
      PreferenceManager preferenceManager) {
    instance.preferenceManager = preferenceManager;
  }

  public static void injectExploreCourseDetailsPresenter(ExploreCourseDetailsActivity instance,
      ExploreCourseDetailsPresenter exploreCourseDetailsPresenter) {
    instance.exploreCourseDetailsPresenter = exploreCourseDetailsPresenter;
  }
}
