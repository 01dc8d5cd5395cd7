/*
 * Callbacks that ChapterVideoPresenter uses to hand results to the screen; the general progress,
 * toast, setUp and logOut calls come from BaseView.
 */
package com.midafen.cme.ui.fragment.chapter.video;

import com.midafen.cme.base.BaseView;
import com.midafen.cme.model.ChapterDetails.Data;
import com.midafen.cme.model.askExpert.ListOfAskedQuestion;

public interface ChapterVideoView extends BaseView {
    void setChapterDetails(Data data);

    void askedQuestions(ListOfAskedQuestion body);

    void shareLink(String link);

    void showShareProgress();

    void hideShareProgress();
}
