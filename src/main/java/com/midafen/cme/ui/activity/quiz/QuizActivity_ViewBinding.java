/*
 * Butter Knife binding for QuizActivity. It assigns three required views from the source root to
 * the activity's fields, failing on any missing id, and clears them in unbind, which can run only
 * once.
 */
package com.midafen.cme.ui.activity.quiz;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.midafen.cme.R;

public class QuizActivity_ViewBinding implements Unbinder {
  private QuizActivity target;

  @UiThread
  public QuizActivity_ViewBinding(QuizActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuizActivity_ViewBinding(QuizActivity target, View source) {
    this.target = target;

    // mProgress is bound as a plain View, while the other two are checked and cast to their widget
    // types.
    target.mProgress = Utils.findRequiredView(source, R.id.progress_container, "field 'mProgress'");
    target.quizContainer = Utils.findRequiredViewAsType(source, R.id.quiz_container, "field 'quizContainer'", FrameLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuizActivity target = this.target;
    // Clearing target first makes any later unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views.
    target.mProgress = null;
    target.quizContainer = null;
    target.toolbar = null;
  }
}
