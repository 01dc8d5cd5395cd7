/*
 * Runs a one-time paged walkthrough that moves forward by itself every 3000 ms, labels its button
 * skip or done depending on the page, and opens the login screen when that button is tapped.
 * Calling presenter.attachView leads to setUp, which marks the walkthrough as seen, fills the
 * pager and creates the auto-advance runnable and page listener. onResume schedules that runnable
 * and onPause cancels it. onResume reads handler, which only setUp assigns, so setUp must already
 * have run when the activity resumes.
 */
package com.midafen.cme.ui.activity.walkThrough;

import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.Button;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.midafen.cme.R;
import com.midafen.cme.adapters.WalkThroughAdapter;
import com.midafen.cme.base.BaseActivity;
import com.midafen.cme.data.PreferenceManager;
import com.midafen.cme.injection.component.ActivityComponent;
import com.midafen.cme.ui.activity.newLoginWithOtp.LoginActivity;

import javax.inject.Inject;

import me.relex.circleindicator.CircleIndicator;

public class WalkThroughActivity extends BaseActivity implements WalkThroughView {

    @Inject
    PreferenceManager mPref;
    @Inject
    WalkThroughPresenter presenter;
    @BindView(R.id.walkthrough)
    ViewPager viewPager;
    @BindView(R.id.walkthrough_indicator)
    CircleIndicator walkthroughIndicator;
    @BindView(R.id.walkthrough_skip)
    Button walkthroughSkip;
    /**
     * Shared by setUp, the page listener, onResume and onPause; the page listener cancels this
     * same runnable before posting it again, so pending advances never pile up.
     */
    private Handler handler;
    private Runnable runnable;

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

    @OnClick(R.id.walkthrough_skip)
    void skipIntro(){
        // Finishing removes the walkthrough from the back stack, so pressing back on the login
        // screen does not return here.
        startActivity(new Intent(WalkThroughActivity.this, LoginActivity.class));
        finish();
    }

    /**
     * Hides the status and navigation bars and lays content out beneath them. Because the bars can
     * come back while the app is in the background, onResume applies these flags again.
     */
    private void hideSystemUI() {
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_IMMERSIVE
        );
    }

    @Override
    public void setUp() {
        // The preference is cleared as soon as setup runs, so a user who leaves before the last
        // page still never sees the walkthrough again.
        mPref.setFirstTime(false);
        hideSystemUI();
        WalkThroughAdapter adapter = new WalkThroughAdapter(getSupportFragmentManager());
        viewPager.setAdapter(adapter);
        walkthroughIndicator.setViewPager(viewPager);
        handler = new Handler();
        // Moves forward one page unless the pager is already on the last one. With 4 pages,
        // current item 2 becomes 3, while current item 3 stays as it is.
        runnable = () -> {
            if (viewPager.getCurrentItem() < viewPager.getAdapter().getCount() - 1)
                viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
        };
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                // Only pages more than two before the end restart the 3000 ms timer. With 4 pages,
                // positions 0 and 1 restart it and positions 2 and 3 do not. An advance still
                // pending from position 1 can therefore carry the pager to the last page, and
                // after that nothing is scheduled.
                if (position < viewPager.getAdapter().getCount() - 2) {
                    handler.removeCallbacks(runnable);
                    handler.postDelayed(runnable, 3000);
                }
                // The button reads skip on every page except the last, which shows done; both
                // labels call skipIntro.
                if (position < viewPager.getAdapter().getCount() - 1)
                    walkthroughSkip.setText(R.string.skip);
                else
                    walkthroughSkip.setText(R.string.done);
            }
        });
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_walk_through;
    }

    @Override
    protected void onResume() {
        hideSystemUI();
        // Starts the auto-advance again after a pause. The page listener restarts it whenever the
        // pager scrolls.
        handler.postDelayed(runnable, 3000);
        super.onResume();
    }

    @Override
    protected void onPause() {
        // Cancels the pending advance so the pager does not turn pages while the activity is not
        // in the foreground.
        handler.removeCallbacks(runnable);
        super.onPause();
    }

}
