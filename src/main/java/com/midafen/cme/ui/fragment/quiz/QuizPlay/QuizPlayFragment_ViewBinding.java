/*
 * Connects QuizPlayFragment's view fields and click handlers to an inflated layout, and releases
 * them again. The constructor looks up each id in source, assigns the fragment's fields, and
 * attaches debouncing click listeners that call submit and save. unbind undoes all of this once.
 */
package com.midafen.cme.ui.fragment.quiz.QuizPlay;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.midafen.cme.R;

public class QuizPlayFragment_ViewBinding implements Unbinder {
  private QuizPlayFragment target;

  private View submitButtonView;

  private View saveButtonView;

  public QuizPlayFragment_ViewBinding(final QuizPlayFragment target, View source) {
    this.target = target;

    target.quizTitle = Utils.findRequiredViewAsType(source, R.id.quiz_title, "field 'quizTitle'", TextView.class);
    target.numberOfQuestions = Utils.findRequiredViewAsType(source, R.id.number_of_questions, "field 'numberOfQuestions'", TextView.class);
    // findRequiredView throws when the id is missing, and the description string names the field
    // and method in that error.
    View view = Utils.findRequiredView(source, R.id.submit_button, "field 'submitButton' and method 'submit'");
    target.submitButton = Utils.castView(view, R.id.submit_button, "field 'submitButton'", TextView.class);
    submitButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
    target.questionsRecycler = Utils.findRequiredViewAsType(source, R.id.questions_recycler, "field 'questionsRecycler'", RecyclerView.class);
    target.bottomButtonsLayout = Utils.findRequiredViewAsType(source, R.id.bottom_buttons, "field 'bottomButtonsLayout'", RelativeLayout.class);
    // The save button has no field, only a handler. Its view is kept so unbind can remove the
    // listener.
    view = Utils.findRequiredView(source, R.id.save_button, "method 'save'");
    saveButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.save();
      }
    });
  }

  @Override
  public void unbind() {
    QuizPlayFragment target = this.target;
    // A second unbind fails here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.quizTitle = null;
    target.numberOfQuestions = null;
    target.submitButton = null;
    target.questionsRecycler = null;
    target.bottomButtonsLayout = null;

    submitButtonView.setOnClickListener(null);
    submitButtonView = null;
    saveButtonView.setOnClickListener(null);
    saveButtonView = null;
  }
}
