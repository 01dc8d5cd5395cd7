/*
 * Binds the PDF chapter fragment's title and duration views and routes taps on the cover and on
 * the share button to openPdf and share. The clickable views are kept in fields so that unbind can
 * remove their listeners. After unbind the fragment's view fields are null and this binding holds
 * no views.
 */
package com.midafen.cme.ui.fragment.chapter.pdf;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.midafen.cme.R;

public class ChapterPdfFragment_ViewBinding implements Unbinder {
  private ChapterPdfFragment target;

  private View pdfCoverView;

  private View shareView;

  public ChapterPdfFragment_ViewBinding(final ChapterPdfFragment target, View source) {
    this.target = target;

    View view;
    target.chapterTitle = Utils.findRequiredViewAsType(source, R.id.chapter_title, "field 'chapterTitle'", TextView.class);
    target.chapterDuration = Utils.findRequiredViewAsType(source, R.id.chapter_duration, "field 'chapterDuration'", TextView.class);
    view = Utils.findRequiredView(source, R.id.pdf_cover, "method 'openPdf'");
    pdfCoverView = view;
    // DebouncingOnClickListener ignores taps that come in quick succession, so a double tap on the
    // cover does not start the completion service twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openPdf();
      }
    });
    view = Utils.findRequiredView(source, R.id.share, "method 'share'");
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.share();
      }
    });
  }

  @Override
  public void unbind() {
    ChapterPdfFragment target = this.target;
    // target is nulled on the first unbind, so calling unbind again throws instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chapterTitle = null;
    target.chapterDuration = null;

    // Removing the listeners drops their references to the fragment, which the anonymous classes
    // capture as target.
    pdfCoverView.setOnClickListener(null);
    pdfCoverView = null;
    shareView.setOnClickListener(null);
    shareView = null;
  }
}
