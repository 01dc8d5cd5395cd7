/*
 * Builds a home screen of talks from a speciality spinner, a featured pager, a paged "latest" row,
 * continue-watching and best-of rows and a two-column expert grid, all fed by K2PViewModel
 * LiveData. onCreate creates every adapter before it registers the observers that call clearAll,
 * addAll or setData on them; LiveData only delivers while the activity is started, so no update
 * can reach a missing adapter. A speciality selection fetches featured and page 0 of latest, while
 * onResume refreshes continue-watching, best-of and experts. The fields currentPage, isLastPage
 * and isLoading are shared by the spinner, the scroll listener and the status observers to page
 * the latest row one request at a time. Watch Now launches the player for a result, and a
 * successful return opens a review sheet.
 */
package com.midafen.cme.ui.activity.k2pPage;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.CompositePageTransformer;
import androidx.viewpager2.widget.MarginPageTransformer;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;
import com.google.android.material.appbar.AppBarLayout;
import com.midafen.cme.R;
import com.midafen.cme.base.BaseActivity;
import com.midafen.cme.data.PreferenceManager;
import com.midafen.cme.databinding.ActivityK2pHomeBinding;
import com.midafen.cme.injection.component.ActivityComponent;
import com.midafen.cme.ui.activity.expertDetails.model.ExpertDetails;
import com.midafen.cme.ui.activity.k2pPage.adapter.ItemOffsetDecoration;
import com.midafen.cme.ui.activity.k2pPage.adapter.K2pBestTalkAdapter;
import com.midafen.cme.ui.activity.k2pPage.adapter.K2pColumnistAdapter;
import com.midafen.cme.ui.activity.k2pPage.adapter.K2pContinueWatchingAdapter;
import com.midafen.cme.ui.activity.k2pPage.adapter.K2pFeaturedAdapter;
import com.midafen.cme.ui.activity.k2pPage.adapter.K2pLatestAdapter;
import com.midafen.cme.ui.activity.k2pPage.model.K2PModel;
import com.midafen.cme.ui.activity.k2pPage.model.Speciality;
import com.midafen.cme.ui.activity.k2pPage.viewModel.K2PViewModel;
import com.midafen.cme.ui.activity.searchActivity.SearchActivityV3;
import com.midafen.cme.ui.utils.PaginationScrollListener;
import com.midafen.cme.utils.EqualSpacingItemDecoration;
import com.midafen.cme.utils.Utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * The activity is the click listener for every adapter and for the review dialog, so each row's
 * item taps arrive as the callbacks further down.
 */
public class K2pHomeActivity extends BaseActivity implements K2pFeaturedAdapter.OnFeaturedK2PClickListener,
        K2pLatestAdapter.OnLatestK2PClickListener, k2pReviewBottomSheetDialog.ReviewDoneListener,
        K2pContinueWatchingAdapter.OnContinueWatchingK2PClickListener, K2pBestTalkAdapter.OnBestTalkK2PClickListener,
        K2pColumnistAdapter.OnK2pColumnistClickListener {

    /**
     * Set once in onCreate from getLayout(); every view reference in the class goes through it.
     */
    private ActivityK2pHomeBinding binding;
    private K2pFeaturedAdapter k2pFeaturedAdapter;
    private K2pLatestAdapter k2pLatestAdapter;
    private K2pContinueWatchingAdapter k2pContinueWatchingAdapter;
    private K2pBestTalkAdapter k2pBestTalkAdapter;
    private K2pColumnistAdapter k2PColumnistAdapter;
    /**
     * Backs the featured pager and also mirrors the last featured response, because More Info,
     * Watch Now and Share all read the item at size()-1.
     */
    private ArrayList<K2PModel> featuredK2PList = new ArrayList<>();
    private ArrayList<K2PModel> latestK2PList = new ArrayList<>();
    private ArrayList<K2PModel> incompleteK2PList = new ArrayList<>();
    private ArrayList<K2PModel> bestOfTalkK2PList = new ArrayList<>();
    private ArrayList<ExpertDetails> expertArrayList = new ArrayList<>();
    private K2PViewModel viewModel;
    /**
     * Auth header map from Utils.getHeaderMap, built once in onCreate and passed with every view
     * model request.
     */
    private HashMap<String, Object> headerMap;
    /**
     * Talk started by Watch Now; assigned only when still null, from the last featured item, so
     * later featured updates do not replace it. onActivityResult reads it to build the review
     * sheet.
     */
    private K2PModel lastK2PModel;
    private PreferenceManager mPref;
    private k2pReviewBottomSheetDialog reviewDialogFragment;
    /**
     * Playback position taken from the player when it is released, used as the seek target when a
     * player is prepared again.
     */
    private int stopPosition = 0;
    /**
     * Backed by the specialities list, which the speciality observer refills in place before
     * notifying this adapter.
     */
    ArrayAdapter<Speciality> specialityAdapter;
    private List<Speciality> specialities = new ArrayList<>();

    //pagination
    private int currentPage = PAGE_START;
    /**
     * Copied from the view model's noLoadMore flag; once true the scroll listener stops asking for
     * pages until a new speciality resets it.
     */
    private boolean isLastPage = false;
    /**
     * True while a latest-page request is in flight, so the scroll listener cannot fire a second
     * request for the next page.
     */
    private boolean isLoading = false;
    public static final int PAGE_START = 0;
    ProgressBar progressBar;
    boolean isVideoAvailable;
    String videoURL;
    private ExoPlayer videoPlayerView;
    PlayerView playerView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, getLayout());
        mPref = PreferenceManager.instance(this);
        viewModel = new ViewModelProvider(this).get(K2PViewModel.class);
        playerView = binding.playerView;
        progressBar = binding.videoLoading;

        // Runs before any data arrives, because it reads the toolbar's declared layout height and
        // installs the inset listeners that position the speciality card.
        setUpInsets();

        //Get Token Header Data
        headerMap = Utils.getHeaderMap(this);

        // The list starts empty; it is filled when the speciality response arrives, and until then
        // the spinner shows nothing and no selection can fire.
        specialityAdapter = new ArrayAdapter<>(this,
                R.layout.item_spinner_speciality, specialities);
        // Also sends the speciality request, whose result drives the first featured and latest
        // fetches through the selection listener.
        setUpSpecialitySpinner();

        // Adapters must exist before the observers below are registered, since every observer
        // calls methods on them.
        setUpContinueWatchingRecyclerVw();
        setUpFeaturedRecyclerVw();
        setUpLatestRecyclerVw();
        setUpColumnistRecyclerVw();
        setUpBestTalkRecyclerVw();

        // On an empty featured list the index is -1, so get throws, and the catch turns that into
        // a toast instead of a crash.
        binding.moreInfoTxtVw.setOnClickListener(v -> {
            try {
                goToK2pDetailsActivity(featuredK2PList.get(featuredK2PList.size()-1).getId());
            } catch (Exception e) {
                showToast("We are not able to process your request at this moment. Please try after sometime.");
            }
        });

        binding.watchNowTxtVw.setOnClickListener(view -> {
            try {
                // Falls back to the last featured item only on the first press; with an empty list
                // get(-1) throws and the press does nothing.
                if(lastK2PModel==null){
                    lastK2PModel = featuredK2PList.get(featuredK2PList.size()-1);
                }
                // getDuration() is multiplied by 60 before being passed as totalDuration, so 12
                // becomes 720.
                int duration = lastK2PModel.getDuration()*60;
                Intent videoIntent = new Intent(K2pHomeActivity.this, K2pVideoPlayerActivity.class);
                videoIntent.putExtra("videoUrl", lastK2PModel.getVideo());
                videoIntent.putExtra("totalDuration", duration);
                videoIntent.putExtra("resumePoint", lastK2PModel.getLastViewPoint());
                // Resume is requested only for partial progress: 0 gives false, 45 gives true and
                // 100 gives false.
                videoIntent.putExtra("resume", lastK2PModel.getProgress()!=100 && lastK2PModel.getProgress() > 0);
                videoIntent.putExtra("k2pId", lastK2PModel.getId());
                // Request code 4321 is matched in onActivityResult to decide whether to show the
                // review sheet.
                startActivityForResult(videoIntent, 4321);
            } catch (Exception e) {

            }
        });

        binding.shareTxtVw.setOnClickListener(view -> {
            // nothing to share until the featured list has loaded
            if (featuredK2PList.isEmpty()) {
                return;
            }
            Intent sharingIntent = new Intent(Intent.ACTION_SEND);
            sharingIntent.setType("text/plain");
            // The body names the sharing user, then the last featured talk's name and its video
            // URL.
            String shareBody = mPref.getUserName() + " has shared you a video about "
                    + featuredK2PList.get(featuredK2PList.size()-1).getName() + ". Watch Now : "
                    + featuredK2PList.get(featuredK2PList.size()-1).getVideo();
            sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
            startActivity(Intent.createChooser(sharingIntent, "Share..."));
        });
        binding.toolbarBack.setOnClickListener(view -> finish());
        binding.searchImgVw.setOnClickListener(view -> {
            // Logs the SEARCH_CLK event with the user's mobile number before opening the search
            // screen.
            Utils.defaultFlurryEvent("SEARCH_CLK", mPref.getMobileNumber());
            Intent intent = new Intent(K2pHomeActivity.this, SearchActivityV3.class);
            startActivity(intent);
        });

        viewModel.latestK2PList.observe(this, new Observer<List<K2PModel>>() {
            @Override
            public void onChanged(List<K2PModel> k2pModels) {
                // A null or empty emission leaves the row untouched, so an empty later page never
                // clears what is already shown.
                if (k2pModels != null && k2pModels.size() > 0) {
                    // Page 0 means a new speciality or the first load: the old items are dropped
                    // and a type-102 model is put at index 0 ahead of the real items. Later pages
                    // only append, so page 1 adds its 10 items after page 0's.
                    if(currentPage == 0){
                        k2pLatestAdapter.clearAll();
                        K2PModel K2PModel = new K2PModel();
                        K2PModel.setType(102);
                        k2pModels.add(0, K2PModel);
                    }
                    // The cast needs the emitted list to be an ArrayList at runtime, or it throws
                    // ClassCastException.
                    k2pLatestAdapter.addAll((ArrayList<K2PModel>) k2pModels);
                }
            }
        });

        viewModel.incompleteK2PList.observe(this, new Observer<List<K2PModel>>() {
            @Override
            public void onChanged(List<K2PModel> k2pModels) {
                // Continue-watching is replaced wholesale, and both its title and its row are
                // hidden when nothing is in progress.
                if (k2pModels != null && k2pModels.size() > 0) {
                    k2pContinueWatchingAdapter.clearAll();
                    k2pContinueWatchingAdapter.addAll((ArrayList<K2PModel>) k2pModels);
                    binding.continueWatchingTxtVw.setVisibility(View.VISIBLE);
                    binding.k2pResumeRecyclerVw.setVisibility(View.VISIBLE);
                } else {
                    binding.continueWatchingTxtVw.setVisibility(View.GONE);
                    binding.k2pResumeRecyclerVw.setVisibility(View.GONE);
                }
            }
        });

        viewModel.bestOfTalkK2PList.observe(this, new Observer<List<K2PModel>>() {
            @Override
            public void onChanged(List<K2PModel> k2pModels) {
                // Unlike continue-watching, an empty best-of response keeps the previous items on
                // screen.
                if (k2pModels != null && k2pModels.size() > 0) {
                    k2pBestTalkAdapter.clearAll();
                    k2pBestTalkAdapter.addAll((ArrayList<K2PModel>) k2pModels);
                }
            }
        });

        viewModel.featuredK2PList.observe(this, new Observer<List<K2PModel>>() {
            @Override
            public void onChanged(List<K2PModel> k2pModels) {
                if (k2pModels != null && k2pModels.size() > 0) {
                    // Copied into featuredK2PList so the buttons above can read the newest last
                    // item, and also handed to the pager adapter.
                    featuredK2PList.clear();
                    featuredK2PList.addAll(k2pModels);
                    k2pFeaturedAdapter.setData((ArrayList<K2PModel>) k2pModels);
                }
            }
        });

        viewModel.apiStatus.observe(this, apiStatus -> {
            // Status 0 shows the blocking overlay, 1 and 3 hide it, and 2 hides it and shows the
            // error toast; any other value changes nothing.
            switch (apiStatus) {
                case 0:
                    showProgress();
                    break;
                case 1:
                case 3:
                    hideProgress();
                    break;
                case 2:
                    hideProgress();
                    showErrorToast();
                    break;
            }
        });

        viewModel.apiStatusLatestK2P.observe(this, apiStatusLatestK2P -> {
            // Mirrors the latest-page request state into isLoading: 0 marks a request in flight,
            // and 1, 2 and 3 all end it, so a failure still lets paging retry.
            switch (apiStatusLatestK2P) {
                case 0:
                    isLoading = true;
                    break;
                case 1:
                case 2:
                case 3:
                    isLoading = false;
                    break;
            }
        });

        viewModel.noLoadMore.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean noLoadMore) {
                // Read by the pagination listener through isLastPage().
                isLastPage = noLoadMore;
            }
        });

        viewModel.badRequestLiveData.observe(this, commonSuccessfulResponseModel -> showToast(commonSuccessfulResponseModel.getMessage()));

        viewModel.k2PSpecialityResponseMutableLiveData.observe(this, k2PSpecialityResponse -> {
            // Refills the list that specialityAdapter is built on, then notifies it so the spinner
            // shows the new entries.
            specialities.clear();
            specialities.addAll(k2PSpecialityResponse.getSpecialities());
            specialityAdapter.notifyDataSetChanged();
        });

        viewModel.expertList.observe(this, new Observer<List<ExpertDetails>>() {
            @Override
            public void onChanged(List<ExpertDetails> expertDetails) {
                // expertArrayList is the list given to the columnist adapter, so refilling it and
                // notifying is enough to refresh the grid.
                expertArrayList.clear();
                expertArrayList.addAll(expertDetails);
                k2PColumnistAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Binds the spinner to specialityAdapter, makes each selection reload featured and latest for
     * that speciality, and requests the speciality list last, after the listener is in place.
     */
    private void setUpSpecialitySpinner() {
        binding.specialitySpinner.setAdapter(specialityAdapter);
        binding.specialitySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                Speciality selectedSpeciality = (Speciality) adapterView.getItemAtPosition(position);
                // Featured is fetched as page 0 with size 10000 so one request covers the whole
                // selection, filtered by the chosen speciality's id in a one-element list.
                viewModel.getFeaturedK2P(Utils.getParamData(0, 10000, ""),
                        headerMap, Collections.singletonList(selectedSpeciality.getId()));
                // Pagination is reset before the request, because the latest observer reads
                // currentPage when the response arrives and must see 0 to clear the old
                // speciality's items.
                currentPage = 0;
                isLastPage = false;
                viewModel.getLatestK2P(Utils.getParamData(0, 10, ""),
                        headerMap, Collections.singletonList(selectedSpeciality.getId()));
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        viewModel.getAllSpecialities(headerMap);
    }

    /**
     * Details is opened with only the talk id, under the "k2pId" extra.
     */
    private void goToK2pDetailsActivity(int k2pId) {
        Intent intent = new Intent(K2pHomeActivity.this, K2pDetailsActivity.class);
        intent.putExtra("k2pId", k2pId);
        startActivity(intent);
    }

    private void setUpFeaturedRecyclerVw() {
        new PagerSnapHelper();
        // The adapter receives the ViewPager2 itself as well as the shared featured list.
        k2pFeaturedAdapter = new K2pFeaturedAdapter(this, featuredK2PList, binding.viewpager2);
        k2pFeaturedAdapter.setListener(this);
        binding.viewpager2.setAdapter(k2pFeaturedAdapter);

        // With clipping off and three offscreen pages kept, the neighbouring pages stay drawn at
        // the sides of the current one.
        binding.viewpager2.setClipToPadding(false);
        binding.viewpager2.setClipChildren(false);
        binding.viewpager2.setOffscreenPageLimit(3);
        // A ViewPager2's first child is its internal RecyclerView, which is where the overscroll
        // glow is turned off.
        binding.viewpager2.getChildAt(0).setOverScrollMode(RecyclerView.OVER_SCROLL_NEVER);


        CompositePageTransformer compositePageTransformer = new CompositePageTransformer();
        // Pages are separated by a 40 px margin.
        compositePageTransformer.addTransformer(new MarginPageTransformer(40));
        compositePageTransformer.addTransformer(new ViewPager2.PageTransformer() {
            @Override
            public void transformPage(View page, float position) {
                // Height scales with distance from centre: position 0 gives 1.0, ±0.5 gives 0.925,
                // ±1 gives 0.85, and at ±2 r is -1, giving 0.7.
                float r = 1 - Math.abs(position);
                page.setScaleY(0.85f + r * 0.15f);
            }
        });

        binding.viewpager2.setPageTransformer(compositePageTransformer);
    }

    /**
     * Horizontal row of latest talks with 16 dp spacing, paged by a scroll listener that reads the
     * shared pagination fields.
     */
    private void setUpLatestRecyclerVw() {
        k2pLatestAdapter = new K2pLatestAdapter(this, latestK2PList);
        k2pLatestAdapter.setListener(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        binding.k2pLatestAdditionRecyclerVw.setLayoutManager(layoutManager);
        binding.k2pLatestAdditionRecyclerVw.setItemAnimator(new DefaultItemAnimator());
        binding.k2pLatestAdditionRecyclerVw.addItemDecoration(
                new EqualSpacingItemDecoration(Utils.pxFromDp((float) 16, this), 0));
        binding.k2pLatestAdditionRecyclerVw.setAdapter(k2pLatestAdapter);

        binding.k2pLatestAdditionRecyclerVw.addOnScrollListener(new PaginationScrollListener(layoutManager) {
            @Override
            protected void loadMoreItems() {
                // isLoading is set at once, not on the view model's status, so further scroll
                // events before the status arrives cannot request the same page again.
                isLoading = true;
                currentPage += 1;

                // The spinner's current selection is reused so later pages stay within the
                // speciality that page 0 was loaded for.
                Speciality selectedSpeciality = (Speciality) binding.specialitySpinner.getSelectedItem();
                // Pages hold 10 items, so the first scroll-triggered load asks for page 1 with
                // size 10.
                viewModel.getLatestK2P(Utils.getParamData(currentPage, 10, ""),
                        headerMap, Collections.singletonList(selectedSpeciality.getId()));
            }

            @Override
            public boolean isLastPage() {
                return isLastPage;
            }

            @Override
            public boolean isLoading() {
                return isLoading;
            }
        });
    }

    /**
     * Horizontal continue-watching row backed by incompleteK2PList; its visibility is managed by
     * the incomplete-list observer.
     */
    private void setUpContinueWatchingRecyclerVw() {
        k2pContinueWatchingAdapter = new K2pContinueWatchingAdapter(this, incompleteK2PList);
        k2pContinueWatchingAdapter.setListener(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        binding.k2pResumeRecyclerVw.setLayoutManager(layoutManager);
        binding.k2pResumeRecyclerVw.setItemAnimator(new DefaultItemAnimator());
        binding.k2pResumeRecyclerVw.addItemDecoration(
                new EqualSpacingItemDecoration(Utils.pxFromDp((float) 16, this), 0));
        binding.k2pResumeRecyclerVw.setAdapter(k2pContinueWatchingAdapter);
    }

    /**
     * Horizontal best-of row backed by bestOfTalkK2PList, with the same 16 dp spacing as the other
     * rows.
     */
    private void setUpBestTalkRecyclerVw() {
        k2pBestTalkAdapter = new K2pBestTalkAdapter(this, bestOfTalkK2PList);
        k2pBestTalkAdapter.setListener(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        binding.k2pBestTalkRecyclerVw.setLayoutManager(layoutManager);
        binding.k2pBestTalkRecyclerVw.setItemAnimator(new DefaultItemAnimator());
        binding.k2pBestTalkRecyclerVw.addItemDecoration(
                new EqualSpacingItemDecoration(Utils.pxFromDp((float) 16, this), 0));
        binding.k2pBestTalkRecyclerVw.setAdapter(k2pBestTalkAdapter);
    }

    /**
     * Two-column expert grid backed by expertArrayList, spaced with the item_offset_8 dimension.
     */
    private void setUpColumnistRecyclerVw() {
        k2PColumnistAdapter = new K2pColumnistAdapter(this, expertArrayList);
        k2PColumnistAdapter.setListener(this);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        binding.specialityRecyclerVw.setLayoutManager(layoutManager);
        binding.specialityRecyclerVw.setItemAnimator(new DefaultItemAnimator());
        ItemOffsetDecoration itemOffsetDecoration = new ItemOffsetDecoration(this, R.dimen.item_offset_8);
        binding.specialityRecyclerVw.addItemDecoration(itemOffsetDecoration);
        binding.specialityRecyclerVw.setAdapter(k2PColumnistAdapter);
    }

    /**
     * Positions the toolbar and speciality card around the system bars and pads the container
     * above the navigation bar.
     */
    private void setUpInsets() {
        // This is the height declared in the layout, not a measured one, since views are not
        // measured yet during onCreate.
        int toolbarHeight = binding.k2PToolbar.getLayoutParams().height;
        int baseK2PPadding = Utils.pxFromDp((float) 4, this);
        //code for enable full screen
        Window w = getWindow();
        w.setNavigationBarColor(Color.parseColor("#000000"));
        // From API 21 content is laid out behind the system bars and the inset listeners below
        // position it. Below 21 the card gets a fixed top margin: a 168 px toolbar plus a 12 px
        // gap gives 180 px.
        if (Build.VERSION.SDK_INT >= 21){
            int nuiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION;
            binding.getRoot().setSystemUiVisibility(nuiVisibility);
        } else {
            ViewGroup.MarginLayoutParams layoutParams =
                    (ViewGroup.MarginLayoutParams) binding.specialityCardView.getLayoutParams();
            layoutParams.setMargins(0, baseK2PPadding + toolbarHeight, 0, 0);
            binding.specialityCardView.requestLayout();
        }

        // Each inset pass gives the toolbar fresh params with a top margin equal to the status bar
        // inset and pushes the card down by the same amount: 12 + 168 + 72 = 252 px for a 72 px
        // inset.
        ViewCompat.setOnApplyWindowInsetsListener(binding.k2PToolbar, new OnApplyWindowInsetsListener() {
            @Override
            public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
                AppBarLayout.LayoutParams params =
                        new AppBarLayout.LayoutParams(AppBarLayout.LayoutParams.MATCH_PARENT,
                                AppBarLayout.LayoutParams.WRAP_CONTENT);
                params.topMargin = insets.getSystemWindowInsetTop();
                binding.k2PToolbar.setLayoutParams(params);
                ViewGroup.MarginLayoutParams layoutParams =
                        (ViewGroup.MarginLayoutParams) binding.specialityCardView.getLayoutParams();
                layoutParams.setMargins(0, baseK2PPadding + toolbarHeight + insets.getSystemWindowInsetTop(), 0, 0);
                binding.specialityCardView.requestLayout();
                return insets.consumeSystemWindowInsets();
            }
        });

        // Bottom padding equal to the navigation bar inset keeps the content above the bar; the
        // insets are returned unchanged.
        ViewCompat.setOnApplyWindowInsetsListener(binding.container, new OnApplyWindowInsetsListener() {
            @Override
            public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
                binding.container.setPadding(0, 0, 0, insets.getSystemWindowInsetBottom());
                return insets;
            }
        });
    }

    @Override
    protected void attachView() {

    }

    @Override
    protected void detachPresenter() {

    }

    @Override
    protected int getLayout() {
        return R.layout.activity_k2p_home;
    }

    @Override
    protected void inject(ActivityComponent activityComponent) {

    }

    /**
     * Each item-click callback opens the details screen for the tapped talk's id, and any
     * exception becomes a generic toast.
     */
    @Override
    public void onFeaturedK2PClick(K2PModel featuredK2P) {
        try {
            goToK2pDetailsActivity(featuredK2P.getId());
        } catch (Exception e) {
            showToast("We are not able to process your request at this moment. Please try after sometime.");
        }
    }

    @Override
    public void onLatestK2PClick(K2PModel latestK2P) {
        try {
            goToK2pDetailsActivity(latestK2P.getId());
        } catch (Exception e) {
            showToast("We are not able to process your request at this moment. Please try after sometime.");
        }
    }

    /**
     * Continue-watching items also open details rather than resuming playback directly.
     */
    @Override
    public void onContinueWatchingK2PClick(K2PModel latestK2P) {
        try {
            goToK2pDetailsActivity(latestK2P.getId());
        } catch (Exception e) {
            showToast("We are not able to process your request at this moment. Please try after sometime.");
        }
    }

    @Override
    public void onBestTalkK2PClick(K2PModel latestK2P) {
        try {
            goToK2pDetailsActivity(latestK2P.getId());
        } catch (Exception e) {
            showToast("We are not able to process your request at this moment. Please try after sometime.");
        }
    }

    @Override
    public void onSeeAllClick() {
        showToast("See All Clicked. Will navigate to see all page.");
    }

    /**
     * FLAG_NOT_TOUCHABLE blocks all touches on the window until hideProgress clears it, so every
     * status 0 relies on a later 1, 2 or 3 from the view model to unblock the screen.
     */
    @Override
    public void showProgress() {
        binding.progressBarLyt.setVisibility(View.VISIBLE);
        //disable touch
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
    }

    @Override
    public void hideProgress() {
        binding.progressBarLyt.setVisibility(View.GONE);
        //enable touch
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
    }

    /**
     * These three rows are refetched on every resume, so returning from the player or the details
     * screen refreshes progress. Incomplete and best-of use page 0 with size 10000, while experts
     * are capped at 3.
     */
    @Override
    protected void onResume() {
        super.onResume();
        viewModel.getIncompleteK2P(Utils.getParamData(PAGE_START, 10000, ""), headerMap);
        viewModel.getBestOfK2P(Utils.getParamData(PAGE_START, 10000, ""), headerMap);
        viewModel.getAllExperts(Utils.getParamData(0, 3, ""), headerMap);
    }

    /**
     * Releasing in both onPause and onStop is harmless, since releasePlayer does nothing once the
     * player is null.
     */
    @Override
    protected void onPause() {
        super.onPause();
        releasePlayer();
    }

    @Override
    protected void onStop() {
        super.onStop();
        releasePlayer();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a RESULT_OK from the Watch Now request opens the review sheet for lastK2PModel.
        if (resultCode == RESULT_OK && requestCode == 4321) {
            try {
                getSupportFragmentManager().beginTransaction().addToBackStack(null);
                reviewDialogFragment = k2pReviewBottomSheetDialog.newInstance(lastK2PModel.getId(), lastK2PModel != null ? lastK2PModel.getName() : "");
                reviewDialogFragment.setOnReviewDoneListener(this);
                if (reviewDialogFragment.isAdded()) {

                } else {
                    // commitAllowingStateLoss lets the add go through even if state was saved,
                    // since onActivityResult runs before onResume.
                    getSupportFragmentManager().beginTransaction().add(reviewDialogFragment, "review_dialog").commitAllowingStateLoss();
                }
            } catch (Exception e) {

            }
        }
    }

    @Override
    public void onReview(int requestId) {
        //Overridden Method
    }

    /**
     * Saves the player's position, cast from long milliseconds to int, then releases the player
     * and drops the reference so a later prepare builds a new one.
     */
    private void releasePlayer() {
        if (videoPlayerView != null) {
            if (stopPosition != videoPlayerView.getCurrentPosition()) {
                stopPosition = (int) videoPlayerView.getCurrentPosition();
            }
            videoPlayerView.release();
            videoPlayerView = null;
        }
    }

    private void prepareVideo() {
        if (videoPlayerView == null) {
            videoPlayerView = new SimpleExoPlayer.Builder(this, new DefaultRenderersFactory(this))
                    .setTrackSelector(new DefaultTrackSelector())
                    .setLoadControl(new DefaultLoadControl())
                    .build();
            playerView.setPlayer(videoPlayerView);
            videoPlayerView.setPlayWhenReady(true);
            videoPlayerView.setRepeatMode(Player.REPEAT_MODE_ONE);
            ((SimpleExoPlayer) videoPlayerView).setVolume(0f);
            if (videoURL != null) {
                Uri uri = Uri.parse(videoURL);
                ProgressiveMediaSource mediaSource = new ProgressiveMediaSource.Factory(
                        new DefaultHttpDataSourceFactory("exoplayer-codelab")).createMediaSource(uri);
                videoPlayerView.prepare(mediaSource, true, false);
                videoPlayerView.seekTo(stopPosition);
                progressBar.setVisibility(View.VISIBLE);

                videoPlayerView.addListener(new Player.EventListener() {
                    @Override
                    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                        switch (playbackState) {
                            case Player.STATE_BUFFERING:
                                progressBar.setVisibility(View.VISIBLE);
                                break;
                            case Player.STATE_READY:
                                if (videoPlayerView != null) {
                                    if (!playWhenReady) {
                                        stopPosition = (int) videoPlayerView.getCurrentPosition();
                                        playerView.setKeepScreenOn(true);
                                    } else {
                                        playerView.setKeepScreenOn(true);
                                    }
                                    progressBar.setVisibility(View.GONE);
                                }
                                break;
                            case Player.STATE_ENDED:
                                playerView.setKeepScreenOn(true);
                                if (Utils.checkInternetConnection(K2pHomeActivity.this)) {
                                    progressBar.setVisibility(View.GONE);
                                }
                                break;
                        }
                    }

                    @Override
                    public void onPlayerError(ExoPlaybackException error) {
                        Player.EventListener.super.onPlayerError(error);

                        Utils.showAlertDialog(K2pHomeActivity.this, getResources().getString(R.string.message), Utils.checkInternetConnection(K2pHomeActivity.this) ?
                                getString(R.string.video_play_error) :
                                getString(R.string.check_internet));

                    }
                });

                playerView.requestFocus();
            } else {
                Utils.showAlertDialog(K2pHomeActivity.this, getResources().getString(R.string.message), Utils.checkInternetConnection(K2pHomeActivity.this) ?
                        getString(R.string.video_play_error) :
                        getString(R.string.check_internet));
            }
        }
    }

    @Override
    public void onK2pColumnistClick(ExpertDetails expertDetails) {
        showToast("Expert Clicked. Name : " + expertDetails.getName());
    }

    @Override
    public void onColumnistSeeAllClick() {
        showToast("See All Clicked. Will navigate to see all page.");
    }
}
