/*
 * Looks up NewChapterActivity's views by id and stores them in its fields. It also makes taps on
 * the next and previous chapter TextViews call goToNextChapter and goToPreviousChapter through
 * debouncing listeners. unbind undoes all of this and may run only once.
 */
package com.midafen.cme.ui.activity.revampedModuleList.view;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.midafen.cme.R;

public class NewChapterActivity_ViewBinding implements Unbinder {
    private NewChapterActivity target;

    private View nextChapterView;
    private View previousChapterView;

    /**
     * Uses the window's decor view as the root for every lookup, so the activity's content view
     * must already be set.
     */
    public NewChapterActivity_ViewBinding(NewChapterActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public NewChapterActivity_ViewBinding(final NewChapterActivity target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", FrameLayout.class);
        // Throws if R.id.next_chapter is missing; the description string goes into that
        // exception's message.
        View view = Utils.findRequiredView(source, R.id.next_chapter, "field 'nextChapter' and method 'goToNextChapter'");
        target.nextChapter = Utils.castView(view, R.id.next_chapter, "field 'nextChapter'", TextView.class);
        // The view is kept so that unbind can detach its listener later.
        nextChapterView = view;
        // The debouncing listener ignores further clicks until it resets, so a rapid double tap
        // moves only one chapter.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goToNextChapter();
            }
        });
        View view2 = Utils.findRequiredView(source, R.id.previous_chapter, "field 'previousChapter' and method 'goToPreviousChapter'");
        target.previousChapter = Utils.castView(view2, R.id.previous_chapter, "field 'previousChapter'", TextView.class);
        previousChapterView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goToPreviousChapter();
            }
        });
        target.chapterViewPager = Utils.findRequiredViewAsType(source, R.id.chapter_viewpager, "field 'chapterViewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        NewChapterActivity target = this.target;
        // A second unbind finds target already null and throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.progress = null;
        target.nextChapter = null;
        target.previousChapter = null;
        target.chapterViewPager = null;

        // Removing the listeners matters because the anonymous listeners capture target; while
        // set, they keep the activity reachable from these views.
        nextChapterView.setOnClickListener(null);
        nextChapterView = null;
        previousChapterView.setOnClickListener(null);
        previousChapterView = null;
    }
}
