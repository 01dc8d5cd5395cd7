/*
 * setUp parses the lesson's chapters from a JSON extra and gives them, with the module id and the
 * stored certifiers, to NewChaptersFragmentAdapter, then opens the page named by "currentPos". The
 * previous and next labels move the pager one page at a time, and updateButtons recolours both
 * after every page change. On the last chapter, next first checks phone verification, then starts
 * QuizActivity with the quiz and position extras copied from this screen's intent and closes this
 * one. The presenter is attached and detached through the BaseActivity hooks, and the ChapterView
 * callbacks here show and hide the progress overlay.
 */
package com.midafen.cme.ui.activity.revampedModuleList.view;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.midafen.cme.R;
import com.midafen.cme.adapters.NewChaptersFragmentAdapter;
import com.midafen.cme.base.BaseActivity;
import com.midafen.cme.data.PreferenceManager;
import com.midafen.cme.injection.component.ActivityComponent;
import com.midafen.cme.ui.activity.chapter.ChapterPresenter;
import com.midafen.cme.ui.activity.chapter.ChapterView;
import com.midafen.cme.ui.activity.newLoginWithOtp.RevampedOtpVerification;
import com.midafen.cme.ui.activity.quiz.QuizActivity;
import com.midafen.cme.ui.activity.revampedModuleList.model.moduleDetailsModel.UserChapterDetail;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * The chapters of one lesson in a pager, opened from LessonDetailsFragment. Next on the last
 * chapter leads to the lesson's quiz when there is one.
 */
public class NewChapterActivity extends BaseActivity implements ChapterView {

    @Inject
    PreferenceManager mPref;
    @Inject
    PreferenceManager preferenceManager;
    @Inject
    ChapterPresenter presenter;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.progress)
    FrameLayout progress;
    @BindView(R.id.next_chapter)
    TextView nextChapter;
    @BindView(R.id.previous_chapter)
    TextView previousChapter;
    @BindView(R.id.chapter_viewpager)
    ViewPager chapterViewPager;

    /**
     * Starts empty so the size checks in updateButtons and goToNextChapter still work when the
     * extra parses to null.
     */
    private List<UserChapterDetail> chapterList = new ArrayList<>();

    @Override
    protected int getLayout() {
        return R.layout.activity_new_chapter;
    }

    @Override
    protected void inject(ActivityComponent activityComponent) {
        activityComponent.inject(this);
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
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.left_arrow);
        getSupportActionBar().setTitle(getIntent().getCharSequenceExtra("chapterTitle"));
        // A missing list closes the screen before any adapter is built; the title is already set
        // by then.
        if (!getIntent().hasExtra("chapterList")) {
            finish();
            return;
        }
        // The anonymous TypeToken subclass keeps the generic List<UserChapterDetail> type, which a
        // plain class literal would lose to erasure.
        List<UserChapterDetail> chapters = new Gson().fromJson(getIntent().getStringExtra("chapterList"),
                new TypeToken<List<UserChapterDetail>>() {}.getType());
        // Gson gives null for a null or empty string; the empty list is kept in that case.
        if (chapters != null) {
            chapterList = chapters;
        }
        chapterViewPager.setAdapter(new NewChaptersFragmentAdapter(getSupportFragmentManager(), chapterList,
                getIntent().getIntExtra("moduleId", -1), mPref.getCertifiers()));
        chapterViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateButtons(position);
            }
        });
        int currentPos = getIntent().getIntExtra("currentPos", 0);
        chapterViewPager.setCurrentItem(currentPos);
        // Called directly as well, since the colours must be right for the opening page even if no
        // page-change event is sent for it.
        updateButtons(currentPos);
    }

    /**
     * Previous is greyed out on the first chapter, next on the last chapter when no quiz follows.
     */
    private void updateButtons(int position) {
        previousChapter.setTextColor(getResources().getColor(position == 0 ? R.color.disabledText : R.color.colorPrimary));
        // With 4 chapters only position 3 is last; with none, size - 1 is -1 and no position
        // counts as last.
        boolean isLast = position == chapterList.size() - 1;
        // Next stays active on the last chapter when a quiz follows, because goToNextChapter then
        // opens it.
        nextChapter.setTextColor(getResources().getColor(isLast && !getIntent().getBooleanExtra("isQuizAvailable", false)
                ? R.color.disabledText : R.color.colorPrimary));
    }

    @OnClick(R.id.next_chapter)
    void goToNextChapter() {
        // On the last chapter, and always when the list is empty, control falls to the quiz
        // branch.
        if (chapterViewPager.getCurrentItem() < chapterList.size() - 1) {
            chapterViewPager.setCurrentItem(chapterViewPager.getCurrentItem() + 1);
        } else if (getIntent().getBooleanExtra("isQuizAvailable", false)) {
            // Like LessonDetailsFragment, an unverified phone number goes to OTP verification first.
            if (!mPref.getPhoneVerified()) {
                Intent intent = new Intent(this, RevampedOtpVerification.class);
                intent.putExtra("number", mPref.getMobileNumber());
                startActivity(intent);
                // Returns without finishing, so after verification the user is back on the last
                // chapter and can tap next again.
                return;
            }
            int currentModulePosition = getIntent().getIntExtra("currentModulePosition", 0);
            // Both default to 0 when absent.
            int totalModules = getIntent().getIntExtra("totalModules", 0);
            Intent intent = new Intent(this, QuizActivity.class);
            intent.putExtra("weekTitle", getIntent().getStringExtra("quizTitle"));
            intent.putExtra("quizId", getIntent().getIntExtra("quizId", -1));
            intent.putExtra("getCanGoNext", false);
            intent.putExtra("currentModulePosition", currentModulePosition);
            intent.putExtra("moduleId", getIntent().getIntExtra("moduleId", -1));
            intent.putExtra("courseName", getIntent().getStringExtra("courseName"));
            intent.putExtra("totalModules", totalModules);
            // With currentModulePosition 4 and totalModules 5, 4 + 1 == 5 marks the last quiz;
            // with both extras absent, 0 + 1 != 0 gives false.
            intent.putExtra("isLastQuiz", currentModulePosition + 1 == totalModules);
            intent.putExtra("currentLessonPosition", getIntent().getIntExtra("currentLessonPosition", 0));
            intent.putExtra("totalLessons", getIntent().getIntExtra("totalLessons", 0));
            startActivity(intent);
            // Closing this screen means backing out of the quiz does not return to the chapters.
            finish();
        }
    }

    @OnClick(R.id.previous_chapter)
    void goToPreviousChapter() {
        // Nothing happens on the first chapter.
        if (chapterViewPager.getCurrentItem() > 0) {
            chapterViewPager.setCurrentItem(chapterViewPager.getCurrentItem() - 1);
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    public void showProgress() {
        progress.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        progress.setVisibility(View.GONE);
    }
}
