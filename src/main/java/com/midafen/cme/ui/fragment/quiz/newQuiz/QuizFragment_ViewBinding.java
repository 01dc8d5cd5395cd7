/*
 * Wires the quiz screen's pager, progress bar and progress text from an inflated view into the
 * fragment's fields, and unbind nulls them again so the fragment stops holding views after
 * teardown.
 */
package com.midafen.cme.ui.fragment.quiz.newQuiz;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.midafen.cme.Custom.CustomViewPager;
import com.midafen.cme.R;

public class QuizFragment_ViewBinding implements Unbinder {
  private QuizFragment target;

  public QuizFragment_ViewBinding(QuizFragment target, View source) {
    this.target = target;

    target.nonScrollingViewPager = Utils.findRequiredViewAsType(source, R.id.nonScrollingViewPager, "field 'nonScrollingViewPager'", CustomViewPager.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressBar'", ProgressBar.class);
    target.progressTxt = Utils.findRequiredViewAsType(source, R.id.progressTxt, "field 'progressTxt'", TextView.class);
  }

  @Override
  public void unbind() {
    QuizFragment target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nonScrollingViewPager = null;
    target.progressBar = null;
    target.progressTxt = null;
  }
}
