/*
 * Shows one course week as two vertical lists, lessons and quiz, built from values passed in the
 * fragment arguments. When the view attaches, the presenter calls back setUp, which reads the
 * arguments and calls fetchWeekDetails; that calls back setWeekDetails at once, which builds both
 * adapters. EventBus events for progress, reviews and quiz results then update those adapters in
 * place. The subscription runs from onCreate to onDestroy. showProgress and hideProgress also set
 * a static loading flag on WeeklyCourseActivity that other code can read.
 */
package com.midafen.cme.ui.fragment.weekInfo;

import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.midafen.cme.R;
import com.midafen.cme.adapters.WeekInfoAdapter;
import com.midafen.cme.adapters.WeeklyLessonsAdapter;
import com.midafen.cme.base.BaseFragment;
import com.midafen.cme.data.PreferenceManager;
import com.midafen.cme.injection.component.FragmentComponent;
import com.midafen.cme.model.CourseDetails.Review;
import com.midafen.cme.model.CourseDetails.WeeksInfo;
import com.midafen.cme.model.CurrentProgressData.CurrentProgressData;
import com.midafen.cme.model.QuizResult.QuizUpdateData;
import com.midafen.cme.ui.activity.weeklyCourse.WeeklyCourseActivity;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WeekInfoFragment extends BaseFragment implements WeekInfoView {

    /**
     * currentPosition and moduleId stay -1 until setUp reads them; onQuizUpdate compares
     * currentPosition with each event's module position.
     */
    int weekId, currentPosition = -1, moduleId = -1;
    private boolean canGoNext;
    private CurrentProgressData progressData;
    private String slug;

    @BindView(R.id.progress_bar_chapter_list)
    ProgressBar progressBarChapterList;

    @BindView(R.id.chapters_list_scroll)
    NestedScrollView chaptersListScroll;

    @BindView(R.id.week_title)
    TextView weekTitle;

    @BindView(R.id.week_duration)
    TextView weekDuration;

    @BindView(R.id.week_quiz)
    TextView weekQuiz;

    @BindView(R.id.weekly_lessons_chapters_recycler)
    RecyclerView weeklyLessonsChaptersRecycler;

    @BindView(R.id.weekly_quiz_recycler)
    RecyclerView weeklyQuizRecycler;

    String weekNumber, courseName, certificateUrl, isSelected;

    WeeksInfo weeksInfoObject;

    @Inject
    PreferenceManager mPref;

    private int weekInfoSize;

    @Inject
    WeekInfoPresenter presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This registration lasts longer than the views, so the subscriber methods below check the
        // RecyclerViews for null before using them.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void inject(FragmentComponent fragmentComponent) {
        fragmentComponent.inject(this);
    }

    @Override
    protected void attachView() {
        // The presenter calls setUp on this fragment from inside attachView, so the arguments are
        // read as soon as the view attaches.
        presenter.attachView(this);
    }

    @Override
    public void setUp() {

        // Without a "weekId" argument nothing is read and fetchWeekDetails is never called, so
        // both lists stay without adapters.
        if (getArguments() != null && getArguments().containsKey("weekId")) {

            weekId = getArguments().getInt("weekId");
            weekNumber = getArguments().getString("weekNumber");
            currentPosition = getArguments().getInt("currentPosition");
            moduleId = getArguments().getInt("moduleId");
            courseName = getArguments().getString("courseName");
            certificateUrl = getArguments().getString("certificateUrl");
            isSelected = getArguments().getString("isSelected");
            isSelected = getArguments().getString("isSelected");

            canGoNext = getArguments().getBoolean("canGoNext");
            weekInfoSize = getArguments().getInt("weekInfoSize");
            weeksInfoObject = getArguments().getParcelable("weekInfoObject");

            // progressData arrives as a Serializable and weeksInfoObject as a Parcelable; both are
            // given unchanged to each adapter.
            progressData = (CurrentProgressData) getArguments().getSerializable("progressData");
            slug = getArguments().getString("slug");
            // fetchWeekDetails calls setWeekDetails at once, so every field above must be set
            // before this line.
            presenter.fetchWeekDetails(weekId);
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_weekly_chapters;
    }

    @Override
    protected void detachPresenter() {
        presenter.detachView();
    }

    @Override
    public void showProgress() {
        // This static flag is shared with WeeklyCourseActivity; it stays true until hideProgress
        // runs.
        WeeklyCourseActivity.isWeekInfoLoading = true;
        progressBarChapterList.setVisibility(View.VISIBLE);
        chaptersListScroll.setVisibility(View.GONE);
    }

    @Override
    public void hideProgress() {
        WeeklyCourseActivity.isWeekInfoLoading = false;
        progressBarChapterList.setVisibility(View.GONE);
        chaptersListScroll.setVisibility(View.VISIBLE);
    }

    @Override
    public void onStop() {
        // Clears the static loading flag when the fragment stops, so it is not left true after the
        // screen goes away.
        hideProgress();
        super.onStop();
    }

    @Override
    public void setWeekDetails() {

        // weeksInfoObject was set in setUp just before this method was called through the
        // presenter.
        weekTitle.setText(weeksInfoObject.getName());
        if (weeksInfoObject.getLessons().size() != 0) {
            WeeklyLessonsAdapter weeklyLessonsAdapter;
            // The label joins weekNumber and ": ", so "Week 2" becomes "Week 2: ". The fifth
            // argument is true only when the quiz list is not empty, which tells the lessons
            // adapter that a quiz follows.
            weeklyLessonsAdapter = new WeeklyLessonsAdapter(getContext(), weekNumber + ": ", weeksInfoObject, false, weeksInfoObject.getQuiz().size() == 0 ? false : true, currentPosition, moduleId, courseName, certificateUrl, progressData, canGoNext, weekInfoSize);
            weeklyLessonsChaptersRecycler.setAdapter(weeklyLessonsAdapter);
            weeklyLessonsChaptersRecycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
            weeklyLessonsAdapter.notifyDataSetChanged();
        }
        // The quiz list has its own adapter, which also gets the phone-verified state and mobile
        // number stored in preferences.
        if (weeksInfoObject.getQuiz().size() != 0) {
            WeekInfoAdapter weekInfoAdapter = new WeekInfoAdapter(getContext(), "", true, weeksInfoObject, currentPosition, moduleId, courseName, certificateUrl, progressData, mPref.getPhoneVerified(), mPref.getMobileNumber(), canGoNext, weekInfoSize);
            weeklyQuizRecycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
            weeklyQuizRecycler.setAdapter(weekInfoAdapter);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVideoUpdate(CurrentProgressData data) {
        // Only a WeeklyLessonsAdapter is updated; when no adapter is set, for example because the
        // week had no lessons, the event changes nothing in that list.
        RecyclerView.Adapter adapter = weeklyLessonsChaptersRecycler == null ? null : weeklyLessonsChaptersRecycler.getAdapter();
        if (adapter instanceof WeeklyLessonsAdapter) {
            ((WeeklyLessonsAdapter) adapter).updateData(data);
        }
        if (weeklyQuizRecycler != null) {
            adapter = weeklyQuizRecycler.getAdapter();
            if (adapter instanceof WeekInfoAdapter) {
                ((WeekInfoAdapter) adapter).updatedata(data);
            }
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReviewed(Review data) {
        RecyclerView.Adapter adapter = weeklyLessonsChaptersRecycler == null ? null : weeklyLessonsChaptersRecycler.getAdapter();
        if (adapter instanceof WeeklyLessonsAdapter) {
            ((WeeklyLessonsAdapter) adapter).updateData(data);
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onQuizUpdate(QuizUpdateData quizUpdateData) {
        // Only quiz results for this fragment's module are applied: a fragment at position 2
        // ignores an event whose module position is 3.
        if (currentPosition == quizUpdateData.getModulePos()) {
            RecyclerView.Adapter adapter = weeklyQuizRecycler == null ? null : weeklyQuizRecycler.getAdapter();
            if (adapter instanceof WeekInfoAdapter) {
                ((WeekInfoAdapter) adapter).setData(quizUpdateData);
            }
        }
    }

    @Override
    public void onDestroy() {
        // Pairs with the register call in onCreate, so events stop reaching this fragment once it
        // is destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
