/*
 * Binds the views of a ChapterVideoFragment layout to the fragment's fields and wires the share
 * button to its share method, then undoes both on unbind. The constructor looks up each view by id
 * in the source view and casts it. unbind clears the fields and the click listener, and it can
 * succeed only once per binding.
 */
package com.midafen.cme.ui.fragment.chapter.video;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.midafen.cme.R;

public class ChapterVideoFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind runs; the null left behind marks the binding as already cleared.
   */
  private ChapterVideoFragment target;

  /**
   * Kept so that unbind can remove the click listener installed on it.
   */
  private View shareView;

  public ChapterVideoFragment_ViewBinding(final ChapterVideoFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from source or the view is not of the
    // given class. The quoted text names the field in that error message.
    target.progressBarExperts = Utils.findRequiredViewAsType(source, R.id.progress_bar_experts, "field 'progressBarExperts'", ProgressBar.class);
    target.chapterTitle = Utils.findRequiredViewAsType(source, R.id.chapter_title, "field 'chapterTitle'", TextView.class);
    target.chapterIcon = Utils.findRequiredViewAsType(source, R.id.chapter_icon, "field 'chapterIcon'", ImageView.class);
    target.chapterDuration = Utils.findRequiredViewAsType(source, R.id.chapter_duration, "field 'chapterDuration'", TextView.class);
    target.videoCover = Utils.findRequiredViewAsType(source, R.id.video_cover, "field 'videoCover'", FrameLayout.class);
    target.chapterVideoThumbnail = Utils.findRequiredViewAsType(source, R.id.chapter_video_thumbnail, "field 'chapterVideoThumbnail'", VideoView.class);
    target.speakersRecycler = Utils.findRequiredViewAsType(source, R.id.speakers_recycler, "field 'speakersRecycler'", RecyclerView.class);
    target.askedQuestionRecycler = Utils.findRequiredViewAsType(source, R.id.asked_questions, "field 'askedQuestionRecycler'", RecyclerView.class);
    target.textViewAsked = Utils.findRequiredViewAsType(source, R.id.questions_asked, "field 'textViewAsked'", TextView.class);
    target.chapterProgressbar = Utils.findRequiredViewAsType(source, R.id.chapter_progressbar, "field 'chapterProgressbar'", ProgressBar.class);
    target.chapterProgressText = Utils.findRequiredViewAsType(source, R.id.chapter_progress, "field 'chapterProgressText'", TextView.class);
    // findRequiredView is used here because only a click listener is needed, not a typed field.
    view = Utils.findRequiredView(source, R.id.share, "method 'share'");
    shareView = view;
    // DebouncingOnClickListener ignores further clicks that come in quick succession, so rapid
    // taps do not call share repeatedly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.share();
      }
    });
  }

  @Override
  public void unbind() {
    ChapterVideoFragment target = this.target;
    // A second call fails here because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBarExperts = null;
    target.chapterTitle = null;
    target.chapterIcon = null;
    target.chapterDuration = null;
    target.videoCover = null;
    target.chapterVideoThumbnail = null;
    target.speakersRecycler = null;
    target.askedQuestionRecycler = null;
    target.textViewAsked = null;
    target.chapterProgressbar = null;
    target.chapterProgressText = null;

    // Removing the listener drops the anonymous listener's hold on the fragment through target.
    shareView.setOnClickListener(null);
    shareView = null;
  }
}
