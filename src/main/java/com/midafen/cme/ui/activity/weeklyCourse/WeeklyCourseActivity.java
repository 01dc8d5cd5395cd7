/*
 * setUp reads the course's module list, the tab to open, the module id, the course name, the
 * progress data and the certificate link from the intent and passes them all to
 * WeeklyCourseFragmentAdapter, then links the tabs and opens the chosen tab. onNewIntent moves the
 * pager one tab either way when the chapter screen returns here. The presenter is attached and
 * detached through the BaseActivity hooks, and its progress callbacks toggle the overlay. The help
 * button opens chat.
 */
package com.midafen.cme.ui.activity.weeklyCourse;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.midafen.cme.Custom.CustomViewPager;
import com.midafen.cme.R;
import com.midafen.cme.adapters.WeeklyCourseFragmentAdapter;
import com.midafen.cme.base.BaseActivity;
import com.midafen.cme.data.PreferenceManager;
import com.midafen.cme.injection.component.ActivityComponent;
import com.midafen.cme.model.CourseDetails.WeeksInfo;
import com.midafen.cme.model.CurrentProgressData.CurrentProgressData;
import com.midafen.cme.utils.Utils;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * One tab per module of a course, each showing the module's lessons and quiz (WeekInfoFragment).
 * ChapterActivity comes back here with "gotoNextModule" or "gotoPreviousModule" to move one tab.
 */
public class WeeklyCourseActivity extends BaseActivity implements WeeklyCourseView {

    /**
     * Set while a WeekInfoFragment is loading.
     */
    public static boolean isWeekInfoLoading;

    @Inject
    PreferenceManager mPref;
    @Inject
    PreferenceManager preferenceManager;
    @Inject
    WeeklyCoursePresenter presenter;

    @BindView(R.id.week_viewpager)
    CustomViewPager viewPager;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.toolbar_widget)
    Toolbar toolbar;
    @BindView(R.id.progress)
    FrameLayout progress;

    @Override
    protected int getLayout() {
        return R.layout.activity_weekly_course;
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
        Intent intent = getIntent();
        // Without the module list there is nothing to page through, so the screen closes before
        // the adapter is built.
        if (!intent.hasExtra("courseWeeksInfo")) {
            finish();
            return;
        }
        String courseName = intent.getStringExtra("courseName");
        getSupportActionBar().setTitle(courseName);
        // The tab to open, 0 when absent; it goes to the adapter and also selects the tab below.
        int position = intent.getIntExtra("intVariableName", 0);
        // getSerializableExtra returns the stored object as it is, so a value of another type
        // makes the cast throw ClassCastException; progressData is null when its extra is absent.
        ArrayList<WeeksInfo> weeksInfoList = (ArrayList<WeeksInfo>) intent.getSerializableExtra("courseWeeksInfo");
        CurrentProgressData progressData = (CurrentProgressData) intent.getSerializableExtra("progressData");

        WeeklyCourseFragmentAdapter adapter = new WeeklyCourseFragmentAdapter(getSupportFragmentManager());
        adapter.setWeeksInfoList(weeksInfoList, position, intent.getIntExtra("moduleId", -1), courseName,
                progressData, intent.getStringExtra("certificateUrl"));
        viewPager.setAdapter(adapter);
        // Linked before setCurrentItem so the tab row follows the selected page.
        tabLayout.setupWithViewPager(viewPager);
        viewPager.setCurrentItem(position);
    }

    /**
     * Reached again from ChapterActivity after its first or last chapter.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The next flag is checked first, so an intent carrying both flags moves forward.
        if (intent.getBooleanExtra("gotoNextModule", false)) {
            viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
        } else if (intent.getBooleanExtra("gotoPreviousModule", false)) {
            viewPager.setCurrentItem(viewPager.getCurrentItem() - 1);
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

    @OnClick(R.id.getHelp)
    void openSmooch() {
        Utils.openSmooch(this, preferenceManager, WeeklyCourseActivity.class.getSimpleName());
    }
}
