/*
 * Shows a PDF chapter's title and duration, opens its PDF, reports the chapter as completed and
 * shares a link to it. setUp reads the arguments and, when online, asks the presenter for details.
 * The presenter answers through setChapterDetails, which fills the views and stores pdfUrl and the
 * speaker line. openPdf and shareLink rely on those stored fields. A tap on the cover before the
 * details arrive does nothing, and a share before then sends an empty speaker line.
 */
package com.midafen.cme.ui.fragment.chapter.pdf;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.browser.customtabs.CustomTabsIntent;

import butterknife.BindView;
import butterknife.OnClick;

import com.midafen.cme.R;
import com.midafen.cme.base.BaseActivity;
import com.midafen.cme.base.BaseFragment;
import com.midafen.cme.data.PreferenceManager;
import com.midafen.cme.injection.component.FragmentComponent;
import com.midafen.cme.model.ChapterDetails.ChapterInfo;
import com.midafen.cme.model.ChapterDetails.Data;
import com.midafen.cme.ui.activity.courseVideo.UpdateApiService;
import com.midafen.cme.utils.Utils;

import javax.inject.Inject;

/**
 * Page of a PDF chapter: shows its title and duration, opens the PDF in a viewer and reports the
 * chapter as completed when it is opened.
 */
public class ChapterPdfFragment extends BaseFragment implements ChapterPdfView {

    @Inject
    PreferenceManager mPref;
    @Inject
    ChapterPdfPresenter presenter;
    @BindView(R.id.chapter_title)
    TextView chapterTitle;
    @BindView(R.id.chapter_duration)
    TextView chapterDuration;

    private int chapterId;
    /**
     * chapterName, certifier and expertName start empty so the share text has a value when an
     * argument is missing. pdfUrl stays null until the details load.
     */
    private String chapterName = "", certifier = "", expertName = "", pdfUrl;

    @Override
    protected int getLayout() {
        return R.layout.fragment_chapter_pdf;
    }

    @Override
    protected void inject(FragmentComponent fragmentComponent) {
        fragmentComponent.inject(this);
    }

    @Override
    protected void attachView() {
        presenter.attachView(this);
    }

    @Override
    protected void detachPresenter() {
        presenter.detachView();
    }

    @Override
    public void setUp() {
        // Each key is checked before it is read, so a missing key keeps the field's default.
        // Without chapterId the id stays 0 and no details are fetched.
        if (getArguments() != null && getArguments().containsKey("chapterName")) {
            chapterName = getArguments().getString("chapterName");
        }
        if (getArguments() != null && getArguments().containsKey("certifier")) {
            certifier = getArguments().getString("certifier");
        }
        if (getArguments() != null && getArguments().containsKey("chapterId")) {
            chapterId = getArguments().getInt("chapterId");
            // When offline, progress is never shown, so nothing needs hiding. When online, the
            // presenter's callbacks hide the progress once a reply or failure arrives.
            if (Utils.checkInternetConnection(getContext())) {
                showProgress();
                presenter.fetchChapterDetails(chapterId);
            } else {
                showToast(R.string.check_internet);
            }
        }
    }

    @Override
    public void setChapterDetails(Data data) {
        ChapterInfo chapter = data.getChapterInfo();
        chapterTitle.setText(chapter.getName());
        chapterDuration.setText(chapter.getDuration());
        pdfUrl = chapter.getContent();
        // Speaker line of the share text, as the video chapter words it: "Dr. A, Dr. B and Dr. C".
        StringBuilder names = new StringBuilder();
        if (data.getExperts() != null) {
            int count = data.getExperts().size();
            // For names "A", "Dr. B", "C": i=0 appends "Dr. A"; i=1 is not last, so it appends ",
            // Dr. B"; i=2 is last, so it appends " and Dr. C". Two names give "Dr. A and Dr. B",
            // and a single name gets no separator.
            for (int i = 0; i < count; i++) {
                String name = data.getExperts().get(i).getName();
                names.append(i == 0 ? "" : i == count - 1 ? " and " : ", ").append(name.startsWith("Dr.") ? name : "Dr. " + name);
            }
        }
        expertName = names.toString();
    }

    /**
     * Reports the chapter as completed, then opens the PDF through the app chooser, as the module
     * list opens its certificate; the online document viewer is used only if the chooser itself
     * cannot start.
     */
    @OnClick(R.id.pdf_cover)
    void openPdf() {
        // This returns until setChapterDetails has stored a URL, and also once the fragment has no
        // activity.
        if (TextUtils.isEmpty(pdfUrl) || getActivity() == null) {
            return;
        }
        // The completion report starts before any viewer opens, so it is sent even if neither the
        // chooser nor the fallback can show the PDF.
        Intent progressIntent = new Intent(getActivity().getApplicationContext(), UpdateApiService.class);
        progressIntent.putExtra("courseId", mPref.getCourseId());
        progressIntent.putExtra("chapterId", chapterId);
        progressIntent.putExtra("type", "CHAPTER");
        progressIntent.putExtra("status", "COMPLETED");
        progressIntent.putExtra("lastViewPoint", "");
        progressIntent.putExtra("isCompleted", "true");
        progressIntent.putExtra("duration", "");
        progressIntent.putExtra("accessToken", mPref.getAccessToken());
        getActivity().startService(progressIntent);

        Intent intent = new Intent(Intent.ACTION_VIEW);
        // Typing the data as application/pdf limits the chooser to apps that declare they handle
        // PDFs.
        intent.setDataAndType(Uri.parse(pdfUrl), "application/pdf");
        try {
            startActivity(Intent.createChooser(intent, "Open File"));
        } catch (ActivityNotFoundException e) {
            // Uri.encode escapes the PDF URL's own ? and & characters so they do not break the
            // viewer's query string.
            new CustomTabsIntent.Builder().build().launchUrl(getActivity(), Uri.parse("https://docs.google.com/gview?embedded=true&url=" + Uri.encode(pdfUrl)));
        }
    }

    @OnClick(R.id.share)
    void share() {
        // The presenter shows the share progress, then calls shareLink with the deep link or shows
        // an error toast.
        presenter.getShareLink(chapterId);
    }

    @Override
    public void shareLink(String shareLink) {
        // The link can arrive after the fragment has detached, and a null activity skips the
        // share.
        if (getActivity() != null) {
            Utils.shareChapter(getActivity(), mPref.getUserName(), chapterName, expertName, certifier, shareLink);
        }
    }

    @Override
    public void showShareProgress() {
        showProgress();
    }

    @Override
    public void hideShareProgress() {
        hideProgress();
    }

    @Override
    public void showProgress() {
        // instanceof is false for a null activity, so a detached fragment skips the progress call
        // without a null check.
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).showProgress();
        }
    }

    @Override
    public void hideProgress() {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).hideProgress();
        }
    }
}
