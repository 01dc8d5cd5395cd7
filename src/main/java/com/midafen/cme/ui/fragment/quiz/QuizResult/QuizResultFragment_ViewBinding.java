/*
 * Connects a QuizResultFragment to its inflated layout. The constructor looks up each required
 * view by id, stores typed references in the fragment's fields, and attaches debounced click
 * listeners that call the fragment's handler methods. Clickable views are also kept in this
 * object's own fields so unbind can later detach their listeners. unbind undoes all of this once,
 * clearing the fragment's references and the listeners, and throws on a second call. A lookup
 * throws an exception naming the field or method when its id is missing from the layout, so the
 * layout and the fragment's fields must stay in step.
 */
package com.midafen.cme.ui.fragment.quiz.QuizResult;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.midafen.cme.R;

public class QuizResultFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind and null afterwards; that null is how unbind tells the bindings are already
   * cleared.
   */
  private QuizResultFragment target;

  /**
   * Clickable views are kept here, apart from the fragment's fields, so unbind can clear their
   * listeners. This includes next_lesson_btn and the two view_correct_answers views, which have no
   * field on the fragment.
   */
  private View viewCorrectAnswersView;

  private View returnToHomeView;

  private View goToNextModuleTxtVwView;

  private View goToNextView;

  private View callUsView;

  private View next_lesson_cardView;

  private View next_lesson_btnView;

  private View viewCorrectAnswers1View;

  private View viewCorrectAnswers2View;

  public QuizResultFragment_ViewBinding(final QuizResultFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the description string only feeds that
    // error message. castView then requires the view to be a TextView.
    view = Utils.findRequiredView(source, R.id.view_correct_answers, "field 'viewCorrectAnswers' and method 'showCorrectAnswers'");
    target.viewCorrectAnswers = Utils.castView(view, R.id.view_correct_answers, "field 'viewCorrectAnswers'", TextView.class);
    viewCorrectAnswersView = view;
    // DebouncingOnClickListener ignores taps until it is re-enabled after the previous one, so a
    // rapid double tap normally calls showCorrectAnswers only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showCorrectAnswers();
      }
    });
    view = Utils.findRequiredView(source, R.id.return_to_home, "field 'returnToHome' and method 'goToHome'");
    target.returnToHome = Utils.castView(view, R.id.return_to_home, "field 'returnToHome'", TextView.class);
    returnToHomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToHome();
      }
    });
    // This text view and the go_to_next_module button further down both call goToNextModule, so a
    // tap on either takes the same path.
    view = Utils.findRequiredView(source, R.id.go_to_next_module_txtVw, "field 'goToNextModuleTxtVw' and method 'goToNextModule'");
    target.goToNextModuleTxtVw = Utils.castView(view, R.id.go_to_next_module_txtVw, "field 'goToNextModuleTxtVw'", TextView.class);
    goToNextModuleTxtVwView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToNextModule();
      }
    });
    // Views that only display data get a one-step typed lookup, with no listener and no copy kept
    // in this object.
    target.quizWeek = Utils.findRequiredViewAsType(source, R.id.quiz_week, "field 'quizWeek'", TextView.class);
    target.quizTitle = Utils.findRequiredViewAsType(source, R.id.quiz_title, "field 'quizTitle'", TextView.class);
    target.quizTotalQuestions = Utils.findRequiredViewAsType(source, R.id.quiz_total_questions, "field 'quizTotalQuestions'", TextView.class);
    target.securedPercentage = Utils.findRequiredViewAsType(source, R.id.percentage, "field 'securedPercentage'", TextView.class);
    target.totalQuestion = Utils.findRequiredViewAsType(source, R.id.total_questions, "field 'totalQuestion'", TextView.class);
    target.correctAnswer = Utils.findRequiredViewAsType(source, R.id.correct_answers, "field 'correctAnswer'", TextView.class);
    target.messageToUser = Utils.findRequiredViewAsType(source, R.id.message, "field 'messageToUser'", TextView.class);
    view = Utils.findRequiredView(source, R.id.go_to_next_module, "field 'goToNext' and method 'goToNextModule'");
    target.goToNext = Utils.castView(view, R.id.go_to_next_module, "field 'goToNext'", Button.class);
    goToNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToNextModule();
      }
    });
    target.goToNextLyt = Utils.findRequiredViewAsType(source, R.id.go_to_next_module_lyt, "field 'goToNextLyt'", LinearLayout.class);
    // firstAttempt, prvAttemptTitle and secondAttempt are bound as plain View with no cast, so any
    // view type under those ids fits.
    target.firstAttempt = Utils.findRequiredView(source, R.id.first_attempt, "field 'firstAttempt'");
    target.totalQuestions = Utils.findRequiredViewAsType(source, R.id.total_questions1, "field 'totalQuestions'", TextView.class);
    target.correctAnswers = Utils.findRequiredViewAsType(source, R.id.correct_answers1, "field 'correctAnswers'", TextView.class);
    target.prvAttemptTitle = Utils.findRequiredView(source, R.id.prv_attempt_title, "field 'prvAttemptTitle'");
    target.secondAttempt = Utils.findRequiredView(source, R.id.second_attempt, "field 'secondAttempt'");
    target.totalQuestions2 = Utils.findRequiredViewAsType(source, R.id.total_questions2, "field 'totalQuestions2'", TextView.class);
    target.correctAnswers2 = Utils.findRequiredViewAsType(source, R.id.correct_answers2, "field 'correctAnswers2'", TextView.class);
    target.wohooTextVw = Utils.findRequiredViewAsType(source, R.id.wohooTextVw, "field 'wohooTextVw'", TextView.class);
    target.startModuleTxtVw = Utils.findRequiredViewAsType(source, R.id.startModuleTxtVw, "field 'startModuleTxtVw'", TextView.class);
    // Both emoji views must be LottieAnimationView; any other type under these ids makes the
    // lookup throw here.
    target.emojiImgVwHappy = Utils.findRequiredViewAsType(source, R.id.emojiImgVwHappy, "field 'emojiImgVwHappy'", LottieAnimationView.class);
    target.emojiImgVwSad = Utils.findRequiredViewAsType(source, R.id.emojiImgVwSad, "field 'emojiImgVwSad'", LottieAnimationView.class);
    view = Utils.findRequiredView(source, R.id.call_us, "field 'call_us' and method 'callUs'");
    target.call_us = Utils.castView(view, R.id.call_us, "field 'call_us'", Button.class);
    callUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.callUs();
      }
    });
    target.callUsCardVw = Utils.findRequiredViewAsType(source, R.id.callUsCardVw, "field 'callUsCardVw'", CardView.class);
    // The next-lesson card and the next_lesson_btn below both call goToNextLesson.
    view = Utils.findRequiredView(source, R.id.next_lesson_card, "field 'next_lesson_card' and method 'goToNextLesson'");
    target.next_lesson_card = Utils.castView(view, R.id.next_lesson_card, "field 'next_lesson_card'", CardView.class);
    next_lesson_cardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToNextLesson();
      }
    });
    // Bound only for its click, so the fragment gets no field; the reference kept here is only
    // used to remove the listener on unbind.
    view = Utils.findRequiredView(source, R.id.next_lesson_btn, "method 'goToNextLesson'");
    next_lesson_btnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToNextLesson();
      }
    });
    // Each of the two attempt-specific view_correct_answers views calls its own handler,
    // viewCorrectAnswers1 or viewCorrectAnswers2, not showCorrectAnswers.
    view = Utils.findRequiredView(source, R.id.view_correct_answers1, "method 'viewCorrectAnswers1'");
    viewCorrectAnswers1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewCorrectAnswers1();
      }
    });
    view = Utils.findRequiredView(source, R.id.view_correct_answers2, "method 'viewCorrectAnswers2'");
    viewCorrectAnswers2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewCorrectAnswers2();
      }
    });
  }

  @Override
  public void unbind() {
    QuizResultFragment target = this.target;
    // this.target is cleared before any other work, so a second unbind finds null and throws
    // instead of touching views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the fragment's view references stops it from keeping the old layout reachable after
    // the views are gone.
    target.viewCorrectAnswers = null;
    target.returnToHome = null;
    target.goToNextModuleTxtVw = null;
    target.quizWeek = null;
    target.quizTitle = null;
    target.quizTotalQuestions = null;
    target.securedPercentage = null;
    target.totalQuestion = null;
    target.correctAnswer = null;
    target.messageToUser = null;
    target.goToNext = null;
    target.goToNextLyt = null;
    target.firstAttempt = null;
    target.totalQuestions = null;
    target.correctAnswers = null;
    target.prvAttemptTitle = null;
    target.secondAttempt = null;
    target.totalQuestions2 = null;
    target.correctAnswers2 = null;
    target.wohooTextVw = null;
    target.startModuleTxtVw = null;
    target.emojiImgVwHappy = null;
    target.emojiImgVwSad = null;
    target.call_us = null;
    target.callUsCardVw = null;
    target.next_lesson_card = null;

    // Listeners are removed from the views themselves because each anonymous listener captures the
    // fragment, which would otherwise stay reachable from the view tree.
    viewCorrectAnswersView.setOnClickListener(null);
    viewCorrectAnswersView = null;
    returnToHomeView.setOnClickListener(null);
    returnToHomeView = null;
    goToNextModuleTxtVwView.setOnClickListener(null);
    goToNextModuleTxtVwView = null;
    goToNextView.setOnClickListener(null);
    goToNextView = null;
    callUsView.setOnClickListener(null);
    callUsView = null;
    next_lesson_cardView.setOnClickListener(null);
    next_lesson_cardView = null;
    next_lesson_btnView.setOnClickListener(null);
    next_lesson_btnView = null;
    viewCorrectAnswers1View.setOnClickListener(null);
    viewCorrectAnswers1View = null;
    viewCorrectAnswers2View.setOnClickListener(null);
    viewCorrectAnswers2View = null;
  }
}
