/*
 * Binds a single quiz question's views into the target and routes taps on the submit view to its
 * submit method; unbind clears the fields and detaches that listener.
 */
package com.midafen.cme.ui.fragment.quiz.newQuiz;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.exoplayer2.ui.PlayerView;
import com.midafen.cme.R;

public class QuizIndividualQuestion_ViewBinding implements Unbinder {
  private QuizIndividualQuestion target;

  /**
   * Kept apart from target.submit so unbind can still remove the click listener after the target
   * reference is dropped.
   */
  private View submitView;

  public QuizIndividualQuestion_ViewBinding(final QuizIndividualQuestion target, View source) {
    this.target = target;

    View view;
    target.tvQuestion = Utils.findRequiredViewAsType(source, R.id.tvQuestion, "field 'tvQuestion'", TextView.class);
    target.simpleExoPlayer = Utils.findRequiredViewAsType(source, R.id.videoContent, "field 'simpleExoPlayer'", PlayerView.class);
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'submit'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", TextView.class);
    submitView = view;
    // Debounced: after a tap, further taps on any debounced view are ignored until the main thread
    // runs the queued re-enable, so a double tap submits once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
    target.listOfOptions = Utils.findRequiredViewAsType(source, R.id.listOfOptions, "field 'listOfOptions'", RadioGroup.class);
    target.imageContent = Utils.findRequiredViewAsType(source, R.id.imageContent, "field 'imageContent'", ImageView.class);
  }

  @Override
  public void unbind() {
    QuizIndividualQuestion target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvQuestion = null;
    target.simpleExoPlayer = null;
    target.submit = null;
    target.listOfOptions = null;
    target.imageContent = null;

    // Without this, the view would keep the target reachable through the anonymous listener, which
    // captures target.
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
