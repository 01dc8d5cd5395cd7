/*
 * Looks up the seven views of WeekInfoFragment in the inflated layout and assigns them to its
 * fields, then clears them all again on unbind.
 */
package com.midafen.cme.ui.fragment.weekInfo;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.midafen.cme.R;

public class WeekInfoFragment_ViewBinding implements Unbinder {
  private WeekInfoFragment target;

  /**
   * findRequiredViewAsType throws when an id is missing from the layout or has another view type,
   * and the quoted field name appears in that error message.
   */
  public WeekInfoFragment_ViewBinding(WeekInfoFragment target, View source) {
    this.target = target;

    target.progressBarChapterList = Utils.findRequiredViewAsType(source, R.id.progress_bar_chapter_list, "field 'progressBarChapterList'", ProgressBar.class);
    target.chaptersListScroll = Utils.findRequiredViewAsType(source, R.id.chapters_list_scroll, "field 'chaptersListScroll'", NestedScrollView.class);
    target.weekTitle = Utils.findRequiredViewAsType(source, R.id.week_title, "field 'weekTitle'", TextView.class);
    target.weekDuration = Utils.findRequiredViewAsType(source, R.id.week_duration, "field 'weekDuration'", TextView.class);
    target.weekQuiz = Utils.findRequiredViewAsType(source, R.id.week_quiz, "field 'weekQuiz'", TextView.class);
    target.weeklyLessonsChaptersRecycler = Utils.findRequiredViewAsType(source, R.id.weekly_lessons_chapters_recycler, "field 'weeklyLessonsChaptersRecycler'", RecyclerView.class);
    target.weeklyQuizRecycler = Utils.findRequiredViewAsType(source, R.id.weekly_quiz_recycler, "field 'weeklyQuizRecycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    WeekInfoFragment target = this.target;
    // A second unbind call finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Drops the reference to the fragment before clearing its fields, so this binding no longer
    // holds the fragment.
    this.target = null;

    // After this the view fields are null, and the fragment's event handlers check for that before
    // touching the lists.
    target.progressBarChapterList = null;
    target.chaptersListScroll = null;
    target.weekTitle = null;
    target.weekDuration = null;
    target.weekQuiz = null;
    target.weeklyLessonsChaptersRecycler = null;
    target.weeklyQuizRecycler = null;
  }
}
