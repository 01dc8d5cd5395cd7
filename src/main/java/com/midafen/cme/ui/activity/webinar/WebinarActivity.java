/*
 * Hosts two horizontal, paged lists of webinars, upcoming and past, fed by WebinarViewModel's
 * LiveData. onCreate binds the layout and builds both adapters over the activity's own lists, then
 * observes the view model. Each list emission replaces an adapter's contents, and apiStatus drives
 * a spinner that also blocks touches. A row click comes back through the adapters' listener
 * interfaces: upcoming rows open the recorded link in WebViewActivity, and past rows play it in
 * NormalVideoPlayerActivity.
 */
package com.midafen.cme.ui.activity.webinar;

import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.midafen.cme.R;
import com.midafen.cme.base.BaseActivity;
import com.midafen.cme.data.PreferenceManager;
import com.midafen.cme.databinding.ActivityWebinarBinding;
import com.midafen.cme.injection.component.ActivityComponent;
import com.midafen.cme.ui.activity.webView.WebViewActivity;
import com.midafen.cme.ui.activity.webinar.adapter.PreviousWebinarAdapter;
import com.midafen.cme.ui.activity.webinar.adapter.UpcomingWebinarAdapter;
import com.midafen.cme.ui.activity.webinar.model.Webinar;
import com.midafen.cme.ui.activity.webinar.viewModel.WebinarViewModel;
import com.midafen.cme.ui.fragment.myCourse.NormalVideoPlayerActivity;

import java.util.ArrayList;
import java.util.HashMap;

public class WebinarActivity extends BaseActivity
        implements UpcomingWebinarAdapter.OnUpcomingWebinarClickListener, PreviousWebinarAdapter.OnPreviousWebinarClickListener {
    ActivityWebinarBinding binding;
    UpcomingWebinarAdapter upcomingWebinarAdapter;
    PreviousWebinarAdapter previousWebinarAdapter;
    RecyclerView upcomingRecyclerVw, previousRecyclerVw;
    /**
     * Handed to the adapters by reference, so the adapters' clearAll and addAll change these same
     * list objects.
     */
    private ArrayList<Webinar> upcomingWebinars = new ArrayList<>();
    private ArrayList<Webinar> pastWebinars = new ArrayList<>();
    private PreferenceManager mPref;
    private WebinarViewModel webinarViewModel;
    /**
     * Used only as a progress spinner; pull-to-refresh is switched off in onCreate.
     */
    private SwipeRefreshLayout swipe_container;

    @Override
    protected void attachView() {

    }

    @Override
    protected void detachPresenter() {

    }

    @Override
    protected int getLayout() {
        return 0;
    }

    @Override
    protected void inject(ActivityComponent activityComponent) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_webinar);
        // ViewModelProviders scopes the view model to this activity, so it outlives configuration
        // changes such as rotation.
        webinarViewModel = ViewModelProviders.of(this).get(WebinarViewModel.class);
        binding.setWebinarViewModel(webinarViewModel);
        // Needed so LiveData-backed expressions in the layout update while the activity is active.
        binding.setLifecycleOwner(this);
        mPref = PreferenceManager.instance(this);
        upcomingRecyclerVw = binding.upcomingWebinarsRecyclerVw;
        previousRecyclerVw = binding.previousWebinarsRecyclerVw;
        swipe_container = binding.swipeContainer;
        // Disabling stops the user from pulling to refresh, while setRefreshing in showProgress
        // can still show the spinner.
        binding.swipeContainer.setEnabled(false);

        // The adapters must exist before the observers below are registered, because their
        // onChanged callbacks call clearAll and addAll on them.
        setUpUpcomingWebinarRecyclerVw();
        setUpPreviousWebinarRecyclerVw();
        binding.backArrow.setOnClickListener(view -> finish());


        // 0: call started, 1: call succeeded, 2: call failed
        webinarViewModel.apiStatus.observe(this, integer -> {
            // Success and failure both hide the spinner; any other status value is ignored.
            switch (integer) {
                case 0:
                    showProgress();
                    break;

                case 1:
                    hideProgress();
                    break;

                case 2:
                    hideProgress();
                    break;
            }
        });

        // Each request sends the headers from getHeader plus a type string, and the returned
        // LiveData is observed for this activity's lifecycle.
        webinarViewModel.getUpcomingWebinar(getHeader(), "upcoming").observe(this,
                new Observer<ArrayList<Webinar>>() {
                    @Override
                    public void onChanged(ArrayList<Webinar> webinars) {
                        // Clearing first makes each emission replace the rows rather than append
                        // to them; for example, a second emission of 3 items leaves 3 rows, not 6.
                        upcomingWebinarAdapter.clearAll();
                        upcomingWebinarAdapter.addAll(webinars);
                    }
                });

        webinarViewModel.getPastWebinar(getHeader(), "past").observe(this,
                new Observer<ArrayList<Webinar>>() {
                    @Override
                    public void onChanged(ArrayList<Webinar> webinars) {
                        previousWebinarAdapter.clearAll();
                        previousWebinarAdapter.addAll(webinars);
                    }
                });

    }

    /**
     * Past webinars scroll horizontally, and PagerSnapHelper settles on one item after each fling;
     * unlike the upcoming list, this list has no page indicator.
     */
    private void setUpPreviousWebinarRecyclerVw() {
        SnapHelper snapHelper = new PagerSnapHelper();

        previousWebinarAdapter = new PreviousWebinarAdapter(this, pastWebinars);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        previousRecyclerVw.setLayoutManager(mLayoutManager);
        previousRecyclerVw.setItemAnimator(new DefaultItemAnimator());
        previousWebinarAdapter.setListener(this);
        previousRecyclerVw.setAdapter(previousWebinarAdapter);
        snapHelper.attachToRecyclerView(previousRecyclerVw);
    }

    private void setUpUpcomingWebinarRecyclerVw() {
        SnapHelper snapHelper = new PagerSnapHelper();

        upcomingWebinarAdapter = new UpcomingWebinarAdapter(this, upcomingWebinars);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        upcomingRecyclerVw.setLayoutManager(mLayoutManager);
        upcomingRecyclerVw.setItemAnimator(new DefaultItemAnimator());
        upcomingWebinarAdapter.setListener(this);
        upcomingRecyclerVw.setAdapter(upcomingWebinarAdapter);
        snapHelper.attachToRecyclerView(upcomingRecyclerVw);
        // Only the upcoming list drives the page indicator.
        binding.indicator.attachToRecyclerView(upcomingRecyclerVw);
    }

    @Override
    public void onUpcomingWebinarClick(Webinar webinar) {
        // The recorded link must be non-null; an empty link shows a toast instead of opening
        // anything.
        if (!webinar.getRecordedVideoLink().isEmpty()) {
            Intent myWebinarIntent = new Intent(this, WebViewActivity.class);
            myWebinarIntent.putExtra("MY_WEBINAR_LINK", webinar.getRecordedVideoLink());
            myWebinarIntent.putExtra("WEBINAR_TITLE", webinar.getTopicName());
            startActivity(myWebinarIntent);
        } else {
            showToast("Webinar link not available now.");
        }
    }

    /**
     * Past webinars send the same recorded link to the video player under the videoUrl key, with
     * no title.
     */
    @Override
    public void onPreviousWebinarClick(Webinar webinar) {
        if (!webinar.getRecordedVideoLink().isEmpty()) {
            Intent myWebinarIntent = new Intent(this, NormalVideoPlayerActivity.class);
            myWebinarIntent.putExtra("videoUrl", webinar.getRecordedVideoLink());
            startActivity(myWebinarIntent);
        } else {
            showToast("Webinar link not available now.");
        }
    }

    @Override
    public void showProgress() {
        swipe_container.setRefreshing(true);
        // FLAG_NOT_TOUCHABLE makes the whole window ignore touches while a call runs, so list
        // clicks and the back arrow do nothing until hideProgress clears it.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
    }

    @Override
    public void hideProgress() {
        swipe_container.setRefreshing(false);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
    }

    /**
     * Builds a fresh header map for each call, with a JSON content type and an access-token
     * header.
     */
    private HashMap<String, String> getHeader() {
        HashMap<String, String> headers = new HashMap<>();
        headers.put("content-type", "application/json");
        headers.put("hk-access-token", "YOUR_HK_ACCESS_TOKEN");
        return headers;
    }
}
