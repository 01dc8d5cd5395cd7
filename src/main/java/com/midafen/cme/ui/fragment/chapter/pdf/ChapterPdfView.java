/*
 * Callbacks a chapter PDF screen implements to receive chapter details and a share link, and to
 * show or hide share progress.
 */
package com.midafen.cme.ui.fragment.chapter.pdf;

import com.midafen.cme.base.BaseView;
import com.midafen.cme.model.ChapterDetails.Data;

public interface ChapterPdfView extends BaseView {
    void setChapterDetails(Data data);

    void shareLink(String shareLink);

    void showShareProgress();

    void hideShareProgress();
}
