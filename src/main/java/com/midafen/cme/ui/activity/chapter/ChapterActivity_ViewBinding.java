/*
 * Binds ChapterActivity's toolbar, progress overlay and chapter pager, plus its next, previous and
 * chat controls, with ButterKnife. Clicks on those controls go through debounced listeners to the
 * activity's navigation and chat methods. Clickable views are kept here so unbind can detach them.
 * unbind may run only once and throws if called again.
 */
package com.midafen.cme.ui.activity.chapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.midafen.cme.R;

public class ChapterActivity_ViewBinding implements Unbinder {
  private ChapterActivity target;

  private View view7f0902a2;

  private View view7f0902d6;

  private View view7f090209;

  /**
   * Constructor for use from the activity itself: it searches the window's decor view. It must run
   * after the content view is set, otherwise the required lookups throw.
   */
  public ChapterActivity_ViewBinding(ChapterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChapterActivity_ViewBinding(final ChapterActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress_container, "field 'progress'", FrameLayout.class);
    // next_chapter and previous_chapter are both activity fields and click targets. Each is looked
    // up, cast to TextView, and then given a listener.
    view = Utils.findRequiredView(source, R.id.next_chapter, "field 'nextChapter' and method 'goToNextChapter'");
    target.nextChapter = Utils.castView(view, R.id.next_chapter, "field 'nextChapter'", TextView.class);
    view7f0902a2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToNextChapter();
      }
    });
    view = Utils.findRequiredView(source, R.id.previous_chapter, "field 'previousChapter' and method 'goToPreviousChapter'");
    target.previousChapter = Utils.castView(view, R.id.previous_chapter, "field 'previousChapter'", TextView.class);
    view7f0902d6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToPreviousChapter();
      }
    });
    target.chapterViewPager = Utils.findRequiredViewAsType(source, R.id.chapter_viewpager, "field 'chapterViewPager'", ViewPager.class);
    // chat has no field. Only its listener, which calls openSmooch, needs the view.
    view = Utils.findRequiredView(source, R.id.chat, "method 'openSmooch'");
    view7f090209 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openSmooch();
      }
    });
  }

  @Override
  public void unbind() {
    ChapterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.progress = null;
    target.nextChapter = null;
    target.previousChapter = null;
    target.chapterViewPager = null;

    // Listeners are removed so the anonymous classes, which hold the activity, no longer tie it to
    // its views.
    view7f0902a2.setOnClickListener(null);
    view7f0902a2 = null;
    view7f0902d6.setOnClickListener(null);
    view7f0902d6 = null;
    view7f090209.setOnClickListener(null);
    view7f090209 = null;
  }
}
