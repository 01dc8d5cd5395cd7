/*
 * Builds QuizPresenter objects: create returns one shared factory whose get makes a new presenter
 * each call; newInstance builds one directly.
 */
package com.midafen.cme.ui.activity.quiz;

import dagger.internal.Factory;

public final class QuizPresenter_Factory implements Factory<QuizPresenter> {
  private static final QuizPresenter_Factory INSTANCE = new QuizPresenter_Factory();

  @Override
  public QuizPresenter get() {
    return new QuizPresenter();
  }

  public static QuizPresenter_Factory create() {
    return INSTANCE;
  }

  public static QuizPresenter newInstance() {
    return new QuizPresenter();
  }
}
