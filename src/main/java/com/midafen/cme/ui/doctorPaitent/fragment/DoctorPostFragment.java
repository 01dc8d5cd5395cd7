/*
 * Shows the user's post, comment and follower counts above a three-page ViewPager, with an
 * indicator view under the header of the current page. onViewCreated shows a blocking progress
 * dialog and fetches the counts, and on success fills the labels and builds a FeedPagerAdapter
 * from them. A default tab stored in preferences is applied once and then reset to 0. Header taps
 * and page changes move the indicator and send analytics events with the user id and mobile
 * number. The progress dialog is dismissed on every result path and again on pause, stop and view
 * destruction.
 */
package com.midafen.cme.ui.doctorPaitent.fragment;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.midafen.cme.R;
import com.midafen.cme.application.MidafenApplication;
import com.midafen.cme.base.BaseFragment;
import com.midafen.cme.base.BaseView;
import com.midafen.cme.data.PreferenceManager;
import com.midafen.cme.injection.component.FragmentComponent;
import com.midafen.cme.ui.doctorPaitent.model.StatsData;
import com.midafen.cme.ui.doctorPaitent.utils.FeedPagerAdapter;
import com.midafen.cme.ui.doctorPaitent.utils.PatientDoctorUtils;
import com.midafen.cme.utils.Utils;

import java.util.HashMap;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DoctorPostFragment extends BaseFragment implements BaseView {
    public View view;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    @Inject
    PreferenceManager mPref;
    @BindView(R.id.numberofPost)
    TextView numberofPost;
    @BindView(R.id.comments)
    TextView comments;
    @BindView(R.id.followers)
    TextView followers;
    @BindView(R.id.sliderPost)
    View sliderPost;
    @BindView(R.id.sliderComment)
    View sliderComment;
    @BindView(R.id.sliderFollower)
    View sliderFollower;


    public static final String TAG = DoctorPostFragment.class.getSimpleName();

    /**
     * Replaced with a new FeedPagerAdapter on each successful callApi(true).
     */
    FragmentStatePagerAdapter adapterViewPager;
    /**
     * Each showProgress call replaces this reference with a new dialog, and hideProgress dismisses
     * only the one referenced here.
     */
    private ProgressDialog progressDialog;

    @Override
    protected int getLayout() {
        return R.layout.fragment_doctor_list;
    }

    @Override
    protected void attachView() {

    }

    @Override
    protected void detachPresenter() {

    }

    @Override
    public void setUp() {
    }

    @Override
    protected void inject(FragmentComponent fragmentComponent) {
        fragmentComponent.inject(this);
    }

    @Override
    public void showProgress() {
        // The dialog cannot be closed with Back, so every branch of callApi calls hideProgress.
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Please wait...");
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    @Override
    public void hideProgress() {
        // The checks let hideProgress run before any showProgress call and more than once.
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();
    }

    @OnClick(R.id.relativePost)
    public void onClickPost() {
        // Page 0 is posts, 1 is comments and 2 is followers, matching the order of the counts
        // given to FeedPagerAdapter. The indicator follows through the page change listener.
        viewPager.setCurrentItem(0, true);
    }

    @OnClick(R.id.relativeComment)
    public void onCommentsClicked() {
        viewPager.setCurrentItem(1, true);
    }

    @OnClick(R.id.relativeFollowers)
    public void OnClickedFollowers() {
        viewPager.setCurrentItem(2, true);
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // showProgress builds the dialog from getActivity, which needs the fragment to be
        // attached.
        if (isAdded())
            showProgress();

        // While a stored default tab is pending, all three indicators are hidden so none marks the
        // wrong page before the pager jumps. They come back through setSlider from onPageSelected
        // or the error paths.
        if (mPref.getMyPostDefaultTabPos() != 0) {
            sliderPost.setVisibility(View.INVISIBLE);
            sliderComment.setVisibility(View.INVISIBLE);
            sliderFollower.setVisibility(View.INVISIBLE);
        }
        callApi(true);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // ViewPager calls this many times while a page moves, and position is the leftmost
                // page on screen. Exceptions from reading preferences or logging are printed and
                // dropped.
                try {
                    HashMap<String, Object> attributes = new HashMap<>();
                    attributes.put("USER_ID", mPref.getUserId());
                    attributes.put("MOBILE_NUMBER", mPref.getMobileNumber());
                    switch (position) {
                        case 0:
                            Utils.webEngageAnalytics(MidafenApplication.weAnalytics, "CORE_PATIENTS_MYPOST_POST", attributes);
                            break;
                        case 1:
                            Utils.webEngageAnalytics(MidafenApplication.weAnalytics, "CORE_PATIENTS_MYPOST_POST", attributes);
                            break;
                        case 2:
                            Utils.webEngageAnalytics(MidafenApplication.weAnalytics, "CORE_PATIENTS_MYPOST_FOLLOWERS", attributes);
                            break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onPageSelected(int position) {
                // Unlike onPageScrolled, this is not guarded by try/catch, so an exception here
                // propagates.
                HashMap<String, Object> attributes = new HashMap<>();
                attributes.put("USER_ID", mPref.getUserId());
                attributes.put("MOBILE_NUMBER", mPref.getMobileNumber());
                // The indicator moves before logging, so it is already updated if the analytics
                // call throws.
                setSlider(position);
                switch (position) {
                    case 0:
                        Utils.webEngageAnalytics(MidafenApplication.weAnalytics, "CORE_PATIENTS_MYPOST_POST", attributes);
                        break;
                    case 1:
                        Utils.webEngageAnalytics(MidafenApplication.weAnalytics, "CORE_PATIENTS_MYPOST_POST", attributes);
                        break;
                    case 2:
                        Utils.webEngageAnalytics(MidafenApplication.weAnalytics, "CORE_PATIENTS_MYPOST_FOLLOWERS", attributes);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * The default branch covers 0 and any out-of-range value. For example, -1 or 3 show the posts
     * indicator.
     */
    private void setSlider(int position) {
        switch (position) {
            default:
                sliderPost.setVisibility(View.VISIBLE);
                sliderComment.setVisibility(View.INVISIBLE);
                sliderFollower.setVisibility(View.INVISIBLE);
                break;
            case 1:
                sliderPost.setVisibility(View.INVISIBLE);
                sliderComment.setVisibility(View.VISIBLE);
                sliderFollower.setVisibility(View.INVISIBLE);
                break;
            case 2:
                sliderPost.setVisibility(View.INVISIBLE);
                sliderComment.setVisibility(View.INVISIBLE);
                sliderFollower.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * updateAdapter must not be null, because it is unboxed in the if below. With false, only the
     * three labels refresh, and the current adapter and page are kept.
     */
    public void callApi(Boolean updateAdapter) {
        // When offline, no request is made; the dialog is closed and the indicator restored right
        // away.
        if (Utils.checkInternetConnection(getActivity())) {
            PatientDoctorUtils.initPatientApiRetro().getStats(mPref.getAccessToken(),
                    "application/json")
                    .enqueue(new Callback<StatsData>() {
                        @Override
                        public void onResponse(Call<StatsData> call, Response<StatsData> response) {
                            if (response.code() == 200 && response.body() != null) {
                                if (numberofPost != null) {
                                    // A post count of 12 reads "12 posts". The same three values
                                    // become the long array passed to the adapter.
                                    numberofPost.setText(String.format("%s posts", response.body().getPost().toString()));
                                }

                                if (comments != null) {
                                    comments.setText(String.format("%s comments", response.body().getComments().toString()));
                                }

                                if (followers != null) {
                                    followers.setText(String.format("%s followers", response.body().getFollowers().toString()));
                                }

                                hideProgress();
                                if (updateAdapter) {
                                    // getChildFragmentManager throws when the fragment is not
                                    // attached, so a late response returns here.
                                    if (!isAdded()) return;
                                    // With this behavior, only the page on screen is resumed, and
                                    // the other pages stop at STARTED.
                                    adapterViewPager = new FeedPagerAdapter(getChildFragmentManager(),
                                            FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, new long[]{response.body().getPost(), response.body().getComments(), response.body().getFollowers()});
                                    viewPager.setAdapter(adapterViewPager);

                                    // The stored tab is used once. For example, 2 calls
                                    // OnClickedFollowers, which selects page 2, and onPageSelected
                                    // shows the follower indicator. The value is then reset to 0
                                    // so later loads open on posts.
                                    if (mPref.getMyPostDefaultTabPos() != 0) {
                                        switch (mPref.getMyPostDefaultTabPos()) {
                                            case 1:
                                                onCommentsClicked();
                                                break;
                                            case 2:
                                                OnClickedFollowers();
                                                break;
                                        }
                                        mPref.setMyPostDefaultTabPos(0);
                                    }
                                }
                            } else {
                                hideProgress();
                                // sliderPost stands in for the whole view still existing. Before
                                // any adapter is set, getCurrentItem is 0, so the posts indicator
                                // reappears.
                                if (sliderPost != null) setSlider(viewPager.getCurrentItem());
                                showErrorToast();
                            }
                        }

                        @Override
                        public void onFailure(Call<StatsData> call, Throwable t) {
                            hideProgress();
                            if (sliderPost != null) setSlider(viewPager.getCurrentItem());
                            showErrorToast();
                        }
                    });
        } else {
            hideProgress();
            if (sliderPost != null) setSlider(viewPager.getCurrentItem());
            showToast("Seems you are not connected to internet");
        }
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Dismisses the dialog so it is not left showing when the fragment leaves the screen while
        // a request is running.
        if (progressDialog != null)
            hideProgress();
    }

    @Override
    public void onStop() {
        super.onStop();
        if (progressDialog != null)
            hideProgress();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Callbacks that arrive after this point still call hideProgress, which does nothing once
        // the dialog is closed.
        hideProgress();
    }
}
