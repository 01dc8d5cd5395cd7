/*
 * Binds the quiz start layout's views into the fragment's fields, hooks four clickable views to
 * fragment methods, and undoes both in unbind. The constructor looks up each id under source,
 * casts it to the field's type where one is given, and stores it on target. The four clickable
 * views are also kept in private fields of their own so that unbind can detach their listeners.
 * Lookups are required, so a missing id or a view of the wrong type makes construction throw
 * instead of leaving a field null. unbind may run only once.
 */
package com.midafen.cme.ui.fragment.quiz.QuizStart;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.card.MaterialCardView;
import com.midafen.cme.R;

public class QuizStartFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled. unbind sets it to null, and the null is how a second unbind
   * call is detected.
   */
  private QuizStartFragment target;

  /**
   * Start button, held here as well as on target because unbind nulls target's fields before it
   * removes listeners.
   */
  private View view7f0a0654;

  /**
   * Reattempt button, kept for the same listener removal in unbind.
   */
  private View view7f0a0597;

  /**
   * First attempt's "view correct answers" view, kept so its listener can be cleared.
   */
  private View view7f0a07ba;

  /**
   * Second attempt's "view correct answers" view, kept so its listener can be cleared.
   */
  private View view7f0a07bb;

  /**
   * source is the root of the inflated layout and every id below is searched under it. target's
   * fields and click methods must be visible from this package.
   */
  public QuizStartFragment_ViewBinding(final QuizStartFragment target, View source) {
    this.target = target;

    View view;
    // The description string only appears in the exception message if the id is missing from the
    // layout.
    view = Utils.findRequiredView(source, R.id.start_quiz_button, "field 'startQuizButton' and method 'startQuiz'");
    target.startQuizButton = Utils.castView(view, R.id.start_quiz_button, "field 'startQuizButton'", Button.class);
    view7f0a0654 = view;
    // The debouncing listener drops a click that arrives while an earlier one is still being
    // handled, so a quick double tap does not call startQuiz twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startQuiz();
      }
    });
    // The reattempt button calls the same startQuiz as the start button, so a first try and a
    // retake share one entry point.
    view = Utils.findRequiredView(source, R.id.reattempt_quiz_button, "field 'reattemptQuizButton' and method 'startQuiz'");
    target.reattemptQuizButton = Utils.castView(view, R.id.reattempt_quiz_button, "field 'reattemptQuizButton'", Button.class);
    view7f0a0597 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startQuiz();
      }
    });
    target.weekName = Utils.findRequiredViewAsType(source, R.id.quiz_week, "field 'weekName'", TextView.class);
    target.quizTitle = Utils.findRequiredViewAsType(source, R.id.quiz_title, "field 'quizTitle'", TextView.class);
    target.questionCount = Utils.findRequiredViewAsType(source, R.id.quiz_total_questions, "field 'questionCount'", TextView.class);
    target.termCondition = Utils.findRequiredViewAsType(source, R.id.week_term_and_condition, "field 'termCondition'", TextView.class);
    target.termCondition1 = Utils.findRequiredViewAsType(source, R.id.week_term_and_condition_1, "field 'termCondition1'", TextView.class);
    target.termCondition2 = Utils.findRequiredViewAsType(source, R.id.week_term_and_condition_2, "field 'termCondition2'", TextView.class);
    target.termCondition3 = Utils.findRequiredViewAsType(source, R.id.week_term_and_condition_3, "field 'termCondition3'", TextView.class);
    target.termCondition4 = Utils.findRequiredViewAsType(source, R.id.week_term_and_condition_4, "field 'termCondition4'", TextView.class);
    target.termCondition4Lyt = Utils.findRequiredViewAsType(source, R.id.termCondition4Lyt, "field 'termCondition4Lyt'", LinearLayout.class);
    target.passPercentage = Utils.findRequiredViewAsType(source, R.id.week_min_passpercetage, "field 'passPercentage'", TextView.class);
    // firstAttempt is stored as a plain View without a cast, so any widget type at that id is
    // accepted.
    target.firstAttempt = Utils.findRequiredView(source, R.id.first_attempt, "field 'firstAttempt'");
    target.totalQuestions = Utils.findRequiredViewAsType(source, R.id.total_questions1, "field 'totalQuestions'", TextView.class);
    target.correctAnswers = Utils.findRequiredViewAsType(source, R.id.correct_answers1, "field 'correctAnswers'", TextView.class);
    // The field is named viewCorrectAnswers but the click calls viewCorrectAnswers1. Both names
    // must match the fragment as written.
    view = Utils.findRequiredView(source, R.id.view_correct_answers1, "field 'viewCorrectAnswers' and method 'viewCorrectAnswers1'");
    target.viewCorrectAnswers = view;
    view7f0a07ba = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewCorrectAnswers1();
      }
    });
    target.prvAttemptTitle = Utils.findRequiredView(source, R.id.prv_attempt_title, "field 'prvAttemptTitle'");
    target.secondAttempt = Utils.findRequiredView(source, R.id.second_attempt, "field 'secondAttempt'");
    target.totalQuestions2 = Utils.findRequiredViewAsType(source, R.id.total_questions2, "field 'totalQuestions2'", TextView.class);
    target.correctAnswers2 = Utils.findRequiredViewAsType(source, R.id.correct_answers2, "field 'correctAnswers2'", TextView.class);
    // Counterpart for the second attempt. It calls viewCorrectAnswers2.
    view = Utils.findRequiredView(source, R.id.view_correct_answers2, "field 'viewCorrectAnswers2' and method 'viewCorrectAnswers2'");
    target.viewCorrectAnswers2 = view;
    view7f0a07bb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewCorrectAnswers2();
      }
    });
    // The recycler_view_certifiers id is cast to ViewPager, so the layout element with that id
    // must be a ViewPager or construction throws.
    target.viewPagerCertificate = Utils.findRequiredViewAsType(source, R.id.recycler_view_certifiers, "field 'viewPagerCertificate'", ViewPager.class);
    target.mainStartPage = Utils.findRequiredViewAsType(source, R.id.mainStartPage, "field 'mainStartPage'", MaterialCardView.class);
    target.reAttemptPage = Utils.findRequiredViewAsType(source, R.id.reAttemptPage, "field 'reAttemptPage'", LinearLayout.class);
    target.certifierLyt = Utils.findRequiredViewAsType(source, R.id.certifierLyt, "field 'certifierLyt'", LinearLayout.class);
    target.failedTxtVw = Utils.findRequiredViewAsType(source, R.id.failedTxtVw, "field 'failedTxtVw'", TextView.class);
    target.noWorriesTxtVw = Utils.findRequiredViewAsType(source, R.id.noWorriesTxtVw, "field 'noWorriesTxtVw'", TextView.class);
    target.percentage = Utils.findRequiredViewAsType(source, R.id.percentage, "field 'percentage'", TextView.class);
    target.totalQuestionsTxtVw = Utils.findRequiredViewAsType(source, R.id.totalQuestions, "field 'totalQuestionsTxtVw'", TextView.class);
    target.totalCorrectAns = Utils.findRequiredViewAsType(source, R.id.totalCorrectAns, "field 'totalCorrectAns'", TextView.class);
    target.bullet1 = Utils.findRequiredViewAsType(source, R.id.bullet1, "field 'bullet1'", TextView.class);
    target.bullet2 = Utils.findRequiredViewAsType(source, R.id.bullet2, "field 'bullet2'", TextView.class);
    target.scoreCard = Utils.findRequiredViewAsType(source, R.id.scoreCard, "field 'scoreCard'", MaterialCardView.class);
    target.courseNameTxtVw = Utils.findRequiredViewAsType(source, R.id.courseNameTxtVw, "field 'courseNameTxtVw'", TextView.class);
    target.reAttemptMsg = Utils.findRequiredViewAsType(source, R.id.reAttemptMsg, "field 'reAttemptMsg'", TextView.class);
  }

  /**
   * Clears the fragment's view references and detaches the four click listeners. A second call
   * throws IllegalStateException.
   */
  @Override
  public void unbind() {
    // target is copied to a local before the field is cleared, so the steps below can still reach
    // the fragment.
    QuizStartFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.startQuizButton = null;
    target.reattemptQuizButton = null;
    target.weekName = null;
    target.quizTitle = null;
    target.questionCount = null;
    target.termCondition = null;
    target.termCondition1 = null;
    target.termCondition2 = null;
    target.termCondition3 = null;
    target.termCondition4 = null;
    target.termCondition4Lyt = null;
    target.passPercentage = null;
    target.firstAttempt = null;
    target.totalQuestions = null;
    target.correctAnswers = null;
    target.viewCorrectAnswers = null;
    target.prvAttemptTitle = null;
    target.secondAttempt = null;
    target.totalQuestions2 = null;
    target.correctAnswers2 = null;
    target.viewCorrectAnswers2 = null;
    target.viewPagerCertificate = null;
    target.mainStartPage = null;
    target.reAttemptPage = null;
    target.certifierLyt = null;
    target.failedTxtVw = null;
    target.noWorriesTxtVw = null;
    target.percentage = null;
    target.totalQuestionsTxtVw = null;
    target.totalCorrectAns = null;
    target.bullet1 = null;
    target.bullet2 = null;
    target.scoreCard = null;
    target.courseNameTxtVw = null;
    target.reAttemptMsg = null;

    // The anonymous listeners capture target. Clearing them stops the retained views from keeping
    // the fragment reachable.
    view7f0a0654.setOnClickListener(null);
    view7f0a0654 = null;
    view7f0a0597.setOnClickListener(null);
    view7f0a0597 = null;
    view7f0a07ba.setOnClickListener(null);
    view7f0a07ba = null;
    view7f0a07bb.setOnClickListener(null);
    view7f0a07bb = null;
  }
}
