/*
 * Supplies SurveyPresenter with no dependencies; one shared factory instance hands out a new
 * presenter on every get call.
 */
package com.midafen.cme.ui.fragment.survey;

import dagger.internal.Factory;

public final class SurveyPresenter_Factory implements Factory<SurveyPresenter> {
  private static final SurveyPresenter_Factory INSTANCE = new SurveyPresenter_Factory();

  @Override
  public SurveyPresenter get() {
    return new SurveyPresenter();
  }

  public static SurveyPresenter_Factory create() {
    return INSTANCE;
  }

  public static SurveyPresenter newInstance() {
    return new SurveyPresenter();
  }
}
