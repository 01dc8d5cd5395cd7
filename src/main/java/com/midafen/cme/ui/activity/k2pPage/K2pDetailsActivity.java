/*
 * Shows one K2P item: its blurred header and main image, title, rating, play or resume button, an
 * auto-scrolling list of experts and a paged horizontal list of latest items. All data arrives
 * through K2PViewModel LiveData observers registered in onCreate. Requests are sent from onResume,
 * so every resume reloads the details and rebuilds the latest list. Play opens the video player
 * for a result, and an OK result opens a review bottom sheet. A single Timer drives the expert
 * auto-scroll; it is replaced on each details update and cancelled in onDestroy.
 */
package com.midafen.cme.ui.activity.k2pPage;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.midafen.cme.R;
import com.midafen.cme.base.BaseActivity;
import com.midafen.cme.data.PreferenceManager;
import com.midafen.cme.databinding.ActivityK2pDetailsBinding;
import com.midafen.cme.injection.component.ActivityComponent;
import com.midafen.cme.ui.activity.k2pPage.adapter.K2pLatestAdapter;
import com.midafen.cme.ui.activity.k2pPage.adapter.k2pExpertAdapter;
import com.midafen.cme.ui.activity.k2pPage.model.K2PModel;
import com.midafen.cme.ui.activity.k2pPage.model.K2pExpertData;
import com.midafen.cme.ui.activity.k2pPage.model.LatestK2PResponseData;
import com.midafen.cme.ui.activity.k2pPage.model.SingleK2PResponseData;
import com.midafen.cme.ui.activity.k2pPage.viewModel.K2PViewModel;
import com.midafen.cme.ui.utils.PaginationScrollListener;
import com.midafen.cme.utils.EqualSpacingItemDecoration;
import com.midafen.cme.utils.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

import jp.wasabeef.glide.transformations.BlurTransformation;

public class K2pDetailsActivity extends BaseActivity implements k2pExpertAdapter.OnK2pExpertClickListener,
        K2pLatestAdapter.OnLatestK2PClickListener, k2pReviewBottomSheetDialog.ReviewDoneListener {
    /**
     * Set in onCreate by data binding; all later view access goes through it.
     */
    ActivityK2pDetailsBinding binding;
    private K2pLatestAdapter k2pLatestAdapter;
    private k2pExpertAdapter k2pExpertAdapter;
    /**
     * The expert list's horizontal layout manager. The auto-scroll task reads it to find the last
     * fully visible item.
     */
    private LinearLayoutManager linearLayoutManager;
    private K2PViewModel viewModel;
    /**
     * Stays null until the first details response. Share and play taps before then throw inside
     * their try blocks and do nothing.
     */
    private K2PModel k2PModel;
    private Timer timer = null;
    /**
     * Read from the intent extra "k2pId"; stays 0 when the extra is absent.
     */
    private int k2pId;
    private PreferenceManager mPref;
    private k2pReviewBottomSheetDialog reviewDialogFragment;
    private ArrayList<K2PModel> latestK2PList = new ArrayList<>();
    /**
     * The expert adapter is built over this list, so the details observer refills it in place and
     * then notifies the adapter.
     */
    private List<K2pExpertData> expertDataList = new ArrayList<>();

    /**
     * Index of the latest-items page requested most recently. It starts at 0 and rises by one
     * before each further page request.
     */
    private int currentPage = 0;
    private boolean isLastPage = false;
    /**
     * True while a latest-items page request is in flight. It stops the scroll listener from
     * asking again until the status observer resets it.
     */
    private boolean isLoading = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // On Lollipop and later the window draws its own bar backgrounds with a black navigation
        // bar; older versions fall back to a translucent status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().setNavigationBarColor(Color.parseColor("#000000"));
        } else {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        // Inflates getLayout() as the content view and returns the binding used for every later
        // view lookup.
        binding = DataBindingUtil.setContentView(this, getLayout());

        mPref = PreferenceManager.instance(this);

        // The current k2pId (0) is the default, so an intent without the extra asks for id 0.
        if (getIntent() != null && getIntent().getExtras() != null)
            k2pId = getIntent().getExtras().getInt("k2pId", k2pId);

        // Created here, before setUpExpertRecyclerVw, because both that method and the timer task
        // use this same instance.
        linearLayoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);

        viewModel = new ViewModelProvider(this).get(K2PViewModel.class);

        // Lets the content lay out behind the navigation bar area while keeping a stable layout
        // when the bars change.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            binding.getRoot().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.left_arrow);
            // A single space keeps both the action bar and the collapsing layout from showing a
            // title.
            getSupportActionBar().setTitle(" ");
        }

        CollapsingToolbarLayout toolBarLayout = findViewById(R.id.toolbar_layout);
        toolBarLayout.setTitle(" ");

        binding.fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    Intent sendIntent = new Intent();
                    sendIntent.setAction(Intent.ACTION_SEND);
                    // The share text joins the user name, the item name and the video link.
                    sendIntent.putExtra(Intent.EXTRA_TEXT, mPref.getUserName() +
                            " has shared you a video about " + k2PModel.getName()
                            + ". Watch Now : " + k2PModel.getVideo());
                    sendIntent.setType("text/plain");
                    startActivity(Intent.createChooser(sendIntent, "Share..."));
                } catch (Exception e) {
                }
            }
        });

        binding.playNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // The model gives minutes and the player expects seconds, e.g. 45 becomes
                    // 2700.
                    int duration = k2PModel.getDuration() * 60; // come in minutes
                    Intent intent = new Intent(K2pDetailsActivity.this, K2pVideoPlayerActivity.class);
                    intent.putExtra("videoUrl", k2PModel.getVideo());
                    intent.putExtra("totalDuration", duration);
                    intent.putExtra("resumePoint", k2PModel.getLastViewPoint());
                    // Resume is true only when progress is above 0 and not 100, e.g. 40 gives true
                    // while 0 or 100 give false.
                    intent.putExtra("resume", k2PModel.getProgress() != 100 && k2PModel.getProgress() > 0);
                    intent.putExtra("k2pId", k2PModel.getId());
                    // Request code 4321 is matched in onActivityResult to open the review sheet.
                    startActivityForResult(intent, 4321);
                } catch (Exception e) {
                }
            }
        });

        viewModel.latestK2PResponseDataMutableLiveData.observe(this, new Observer<LatestK2PResponseData>() {
            @Override
            public void onChanged(LatestK2PResponseData latestK2PResponseData) {
                // A null or empty list leaves the current items shown. A non-empty one replaces
                // them completely.
                if (latestK2PResponseData.getLatestK2PList() != null
                        && latestK2PResponseData.getLatestK2PList().size() > 0) {
                    binding.content.latestAdditionTxtVw.setVisibility(View.VISIBLE);
                    k2pLatestAdapter.clearAll();
                    k2pLatestAdapter.addAll(latestK2PResponseData.getLatestK2PList());
                }
            }
        });

        viewModel.latestK2PList.observe(this, new Observer<List<K2PModel>>() {
            @Override
            public void onChanged(List<K2PModel> k2PList) {
                // Paged results are appended rather than replacing earlier pages; the cast
                // requires the posted list to be an ArrayList. A list kept from before the screen
                // was recreated comes before onResume makes the adapter, and onResume asks again.
                if (k2pLatestAdapter != null && k2PList != null && k2PList.size() > 0) {
                    binding.content.latestAdditionTxtVw.setVisibility(View.VISIBLE);
                    k2pLatestAdapter.addAll((ArrayList<K2PModel>) k2PList);
                }
            }
        });

        // Each answer to a latest-list request lets the next scroll to the end ask for a page.
        viewModel.apiStatusLatestK2P.observe(this, status -> isLoading = status == 0);

        // Each details response refreshes the whole screen. A response without a K2P item shows an
        // error toast and closes the screen.
        viewModel.singleK2PResponseDataMutableLiveData.observe(this, new Observer<SingleK2PResponseData>() {
            @Override
            public void onChanged(SingleK2PResponseData singleK2PResponseData) {
                if (singleK2PResponseData.getK2p() != null) {
                    k2PModel = singleK2PResponseData.getK2p();
                    // BlurTransformation(25, 10) blurs with radius 25 on a bitmap sampled down by
                    // 10, for the header background.
                    Glide.with(K2pDetailsActivity.this).load(k2PModel.getImage())
                            .placeholder(R.drawable.image_placeholder).apply(RequestOptions.bitmapTransform(new BlurTransformation(25, 10)))
                            .into(binding.headerImageView);
                    Glide.with(K2pDetailsActivity.this).load(k2PModel.getImage())
                            .placeholder(R.drawable.image_placeholder)
                            .thumbnail(0.5f)
                            .into(binding.mainImageView);
                    binding.content.titleTextVw.setText(k2PModel.getName());
                    binding.content.description.setText(k2PModel.getDescription());
                    // The rating line appears only when at least one doctor has rated. For
                    // example, an average of 4.5 from 12 doctors gives "4.5 by " followed by the
                    // plural string for 12.
                    if (k2PModel.getTotalDoctors() > 0){
                        binding.totalRatingTxtVw.setVisibility(View.VISIBLE);
                        String noOfDoctors = getResources().getQuantityString(R.plurals.numberOfDoctors,
                                k2PModel.getTotalDoctors(), k2PModel.getTotalDoctors());

                        binding.totalRatingTxtVw.setText(String.format(Locale.getDefault(),
                                "%s by %s", k2PModel.getAverageRating(), noOfDoctors));
                    }
                    // Uses the same progress test as the play button's resume flag, so the label
                    // matches what the player will do.
                    if (k2PModel.getProgress() != 100 && k2PModel.getProgress() > 0)
                        binding.playNowTitleTxtVw.setText(getResources().getString(R.string.resume));
                    else
                        binding.playNowTitleTxtVw.setText(getResources().getString(R.string.play_now));
                    binding.durationTimeTxtVw.setText(k2PModel.getDurationStr());
                    if (k2PModel.getKnowledgeToPracticeExpertList() != null
                            && k2PModel.getKnowledgeToPracticeExpertList().size() > 0) {
                        expertDataList.clear();
                        expertDataList.addAll(k2PModel.getKnowledgeToPracticeExpertList());
                        k2pExpertAdapter.notifyDataSetChanged();
                        binding.content.expertRVw.setVisibility(View.VISIBLE);
                        try {
                            SnapHelper snapHelper = new PagerSnapHelper();
                            // attachToRecyclerView throws if a fling listener is already set. This
                            // observer runs again on every resume, so the old snap helper's
                            // listener is cleared first.
                            binding.content.expertRVw.setOnFlingListener(null);
                            snapHelper.attachToRecyclerView(binding.content.expertRVw);
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                        // Auto-scroll starts only with two or more experts. Any earlier timer is
                        // cancelled so repeated updates never leave two timers running.
                        if (k2PModel.getKnowledgeToPracticeExpertList().size() > 1) {
                            if (timer != null)
                                timer.cancel();
                            timer = new Timer();
                            // Auto-scrolls the expert list every 4 seconds, wrapping back to the first item
                            timer.schedule(new TimerTask() {
                                @Override
                                public void run() { runOnUiThread(() -> {
                                    // With 3 experts: last fully visible 0 scrolls to 1, and 2
                                    // (equal to count - 1) wraps to 0. If no item is fully visible
                                    // the position is -1, so it scrolls to 0.
                                    if (linearLayoutManager.findLastCompletelyVisibleItemPosition() <
                                            k2pExpertAdapter.getItemCount() - 1) {
                                        linearLayoutManager.smoothScrollToPosition(binding.content.expertRVw,
                                                new RecyclerView.State(),
                                                linearLayoutManager.findLastCompletelyVisibleItemPosition() + 1);
                                    } else if (linearLayoutManager.findLastCompletelyVisibleItemPosition() ==
                                            k2pExpertAdapter.getItemCount() - 1) {
                                        linearLayoutManager.smoothScrollToPosition(binding.content.expertRVw,
                                                new RecyclerView.State(), 0);
                                    }
                                }); }
                            }, 0, 4000);
                        }
                    } else {
                        binding.content.expertRVw.setVisibility(View.GONE);
                    }
                } else {
                    showErrorToast();
                    finish();
                }
            }
        });

        // Status codes: 0 shows the blocking progress layout, 1 and 3 hide it, and 2 hides it and
        // shows an error toast. Other values are ignored.
        viewModel.apiStatus.observe(this, status -> {
            switch (status) {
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

        // The expert list is set up once, before any details arrive; the details observer later
        // fills expertDataList.
        setUpExpertRecyclerVw();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, including a return from the player, so progress and the play or
        // resume label reflect the latest viewing.
        viewModel.getK2pDetailsById(Utils.getHeaderMap(this), k2pId);
        setUpLatestRecyclerVw();
    }

    @Override
    protected void onDestroy() {
        // Stops further scroll tasks from posting to an activity that is being destroyed.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }

    private void setUpExpertRecyclerVw() {
        k2pExpertAdapter = new k2pExpertAdapter(this, expertDataList);
        k2pExpertAdapter.setOnK2pExpertClickListener(this);
        // Starts visible; the details observer hides it when the item has no experts.
        binding.content.expertRVw.setVisibility(View.VISIBLE);
        binding.content.expertRVw.setLayoutManager(linearLayoutManager);
        binding.content.expertRVw.setHasFixedSize(false);
        binding.content.expertRVw.setAdapter(k2pExpertAdapter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result from the player request (4321) opens the review sheet.
        if (resultCode == RESULT_OK && requestCode == 4321) {
            try {
                getSupportFragmentManager().beginTransaction().addToBackStack(null);
                reviewDialogFragment = k2pReviewBottomSheetDialog.newInstance(k2pId,
                        k2PModel != null ? k2PModel.getName() : "");
                reviewDialogFragment.setOnReviewDoneListener(this);
                if (reviewDialogFragment.isAdded())
                    return;
                // commitAllowingStateLoss lets the add go through even if the activity's state was
                // already saved when the result arrived.
                getSupportFragmentManager().beginTransaction().add(reviewDialogFragment, "review_dialog").commitAllowingStateLoss();
            } catch (Exception ignored) {
            }
        }
    }

    private void setUpLatestRecyclerVw() {
        // A new adapter over the same backing list is made on every resume, and the observers add
        // items through whichever adapter is current.
        k2pLatestAdapter = new K2pLatestAdapter(this, latestK2PList);
        k2pLatestAdapter.setListener(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        binding.content.k2pLatestAdditionRecyclerVw.setLayoutManager(layoutManager);
        binding.content.k2pLatestAdditionRecyclerVw.setItemAnimator(new DefaultItemAnimator());
        // This runs on every resume; the spacing and the page listener are added once each.
        if (binding.content.k2pLatestAdditionRecyclerVw.getItemDecorationCount() == 0)
            binding.content.k2pLatestAdditionRecyclerVw.addItemDecoration(new EqualSpacingItemDecoration(Utils.pxFromDp(16F, this), 0));
        binding.content.k2pLatestAdditionRecyclerVw.setAdapter(k2pLatestAdapter);

        // Drops the listener added on the previous resume, so only one pagination listener exists
        // at a time.
        binding.content.k2pLatestAdditionRecyclerVw.clearOnScrollListeners();
        binding.content.k2pLatestAdditionRecyclerVw.addOnScrollListener(new PaginationScrollListener(layoutManager) {
            @Override
            protected void loadMoreItems() {
                // Marked before the request so a second scroll to the end cannot ask for the same
                // page before the status observer clears the flag.
                isLoading = true;
                currentPage += 1;
                // Pages hold 10 items; the third scroll to the end asks for page 3.
                viewModel.getLatestK2P(Utils.getParamData(currentPage, 10, ""), Utils.getHeaderMap(K2pDetailsActivity.this), new ArrayList<>());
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

        // Requests whatever currentPage holds: page 0 on the first resume, but after pages 1 and 2
        // have loaded a later resume asks for page 2 again.
        viewModel.getLatestK2P(Utils.getParamData(currentPage, 10, ""), Utils.getHeaderMap(this), new ArrayList<>());
    }

    @Override
    public void onClickK2pExpert(K2pExpertData expertData) {

    }

    @Override
    protected void attachView() {

    }

    @Override
    protected void detachPresenter() {

    }

    @Override
    protected int getLayout() {
        return R.layout.activity_k2p_details;
    }

    @Override
    protected void inject(ActivityComponent activityComponent) {

    }

    @Override
    public void showProgress() {
        binding.progressBarLyt.setVisibility(View.VISIBLE);
        // FLAG_NOT_TOUCHABLE blocks all touches while loading. hideProgress clears it.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
    }

    @Override
    public void hideProgress() {
        binding.progressBarLyt.setVisibility(View.GONE);
        // The share button becomes visible the first time loading ends.
        binding.fab.setVisibility(View.VISIBLE);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar's up arrow behaves like the back button.
        if (id == android.R.id.home)
            onBackPressed();
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onSeeAllClick() {

    }

    @Override
    public void onReview(int bookingID) {

    }

    @Override
    public void onLatestK2PClick(K2PModel k2PModel) {
        // Opens another instance of this screen for the chosen item, on top of the current one.
        Intent intent = new Intent(getApplicationContext(), K2pDetailsActivity.class);
        intent.putExtra("k2pId", k2PModel.getId());
        startActivity(intent);
    }
}
