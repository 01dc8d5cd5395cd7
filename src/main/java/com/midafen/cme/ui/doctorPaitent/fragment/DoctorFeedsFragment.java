/*
 * Runs a feed screen with two parts. The top part is a stack of admin posts fetched directly over
 * Retrofit, where a right swipe approves a post and a left swipe rejects it. Below it is a paged
 * list of doctor feed items loaded through DoctorFeedViewModel LiveData. onCreateView builds the
 * views and adapters, onViewCreated fetches the admin posts, and onActivityCreated requests the
 * first feed page, wires the observers and sets up scroll-driven paging. Both parts share the
 * doctorFeeds list, the oldestId cursor and the loading flag, and pull-to-refresh calls reInitView
 * to reload both. Screens started with REQUEST_CODE_FEED_UPDATE can ask for the same reload
 * through onActivityResult.
 */
package com.midafen.cme.ui.doctorPaitent.fragment;

import android.animation.Animator;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import com.midafen.cme.R;
import com.midafen.cme.application.MidafenApplication;
import com.midafen.cme.base.BaseFragment;
import com.midafen.cme.base.BaseView;
import com.midafen.cme.data.PreferenceManager;
import com.midafen.cme.databinding.FragmentMyPatientsBinding;
import com.midafen.cme.injection.component.FragmentComponent;
import com.midafen.cme.ui.activity.patientprofiledetails.PatientProfileDetailsActivity;
import com.midafen.cme.ui.doctorPaitent.activity.CommentListActivity;
import com.midafen.cme.ui.doctorPaitent.activity.DoctorPatientActivity;
import com.midafen.cme.ui.doctorPaitent.activity.VideoPlayerActivity;
import com.midafen.cme.ui.doctorPaitent.adapters.AdminPostAdapter;
import com.midafen.cme.ui.doctorPaitent.adapters.DoctorFeedAdapter;
import com.midafen.cme.ui.doctorPaitent.interfaces.AcceptRejectInterface;
import com.midafen.cme.ui.doctorPaitent.interfaces.AdminPosts;
import com.midafen.cme.ui.doctorPaitent.interfaces.DoctorFeedProgressListener;
import com.midafen.cme.ui.doctorPaitent.interfaces.FeedSelectedListener;
import com.midafen.cme.ui.doctorPaitent.model.CommonResponseMessage;
import com.midafen.cme.ui.doctorPaitent.model.MessageBody;
import com.midafen.cme.ui.doctorPaitent.model.UserListData;
import com.midafen.cme.ui.doctorPaitent.model.adminPost.AcceptRejectResponse;
import com.midafen.cme.ui.doctorPaitent.model.adminPost.AdminPostResponse;
import com.midafen.cme.ui.doctorPaitent.model.adminPost.AllCaughtUp;
import com.midafen.cme.ui.doctorPaitent.model.doctorFeed.Comment;
import com.midafen.cme.ui.doctorPaitent.model.doctorFeed.Doctor;
import com.midafen.cme.ui.doctorPaitent.model.doctorFeed.FeedItems;
import com.midafen.cme.ui.doctorPaitent.model.doctorFeed.Item;
import com.midafen.cme.ui.doctorPaitent.model.doctorFeed.Patient;
import com.midafen.cme.ui.doctorPaitent.utils.PatientDoctorUtils;
import com.midafen.cme.ui.doctorPaitent.viewModel.DoctorFeedViewModel;
import com.midafen.cme.ui.fragment.patientfeed.PatientFeedMoreFragment;
import com.midafen.cme.ui.survey.activity.ImageViewActivity;
import com.midafen.cme.ui.utils.NunitoRegular;
import com.midafen.cme.utils.Utils;
import com.midafen.cme.utils.VerticalSpaceItemDecoration;
import com.yuyakaido.android.cardstackview.CardStackLayoutManager;
import com.yuyakaido.android.cardstackview.CardStackListener;
import com.yuyakaido.android.cardstackview.CardStackView;
import com.yuyakaido.android.cardstackview.Direction;
import com.yuyakaido.android.cardstackview.Duration;
import com.yuyakaido.android.cardstackview.StackFrom;
import com.yuyakaido.android.cardstackview.SwipeAnimationSetting;
import com.yuyakaido.android.cardstackview.SwipeableMethod;

import java.util.ArrayList;
import java.util.HashMap;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * This fragment is passed as the listener to the card stack layout manager, to both adapters and
 * to the post options sheet, so swipes, button taps and menu choices from all of them come back to
 * the methods below.
 */
public class DoctorFeedsFragment extends BaseFragment implements BaseView, CardStackListener, AcceptRejectInterface, DoctorFeedAdapter.OnItemClickListener, FeedSelectedListener, PatientFeedMoreFragment.OnFeedOptionSelected {

    public static final String TAG = "DoctorFeedsFragment";
    // request code for screens that may ask the feed to reload
    private static final int REQUEST_CODE_FEED_UPDATE = 4145;
    @Inject
    PreferenceManager mPref;
    FragmentMyPatientsBinding fragmentMyPatientsBinding;
    int scrollDist = 0;
    private CardStackView cardStackView;
    private CardStackLayoutManager manager;
    private AdminPostAdapter adapter;
    /**
     * Backs AdminPostAdapter. After a non-empty fetch it holds the server posts followed by one
     * AllCaughtUp entry, so the last index is the end card that onCardAppeared watches for. It is
     * emptied when the stack slides away.
     */
    private ArrayList<AdminPosts> adminPostResponses = new ArrayList<>();
    private Context mContext;
    public View view;
    public ProgressDialog progressDialog;
    private LinearLayout noPostLyt;
    private NunitoRegular noPostText;
    // recyclerView Doctor FEEdS
    private RecyclerView feedRecyclerView;
    private SwipeRefreshLayout swipeRefresh;
    private LinearLayoutManager mLayoutManager;
    private DoctorFeedAdapter doctorFeedAdapter;
    private DoctorFeedProgressListener doctorFeedProgressListener;
    /**
     * This is the same list object DoctorFeedAdapter was built with, so every add, insert or clear
     * here must be followed by a notify call. Pages are appended, a single fetched conversation is
     * inserted at index 0, and the list is cleared on refresh.
     */
    private ArrayList<Item> doctorFeeds = new ArrayList<>();
    private DoctorFeedViewModel feedApiViewModel;
    /**
     * Paging cursor holding the conversation id of the last item in the newest page. While it is
     * 0, getQueryParam leaves out oldestId, so the first request asks for the newest posts.
     */
    private long oldestId = 0;
    /**
     * Holds the LiveData value captured before the observers attach, and later the last page
     * added. The page observer skips a value identical to it, so a page the view model kept across
     * a view rebuild is not appended a second time.
     */
    private Object lastShownPage;
    /**
     * True while another page may be requested. The scroll listener sets it to false when it sends
     * a request, and only the noLoadMore observer sets it again, to the inverse of that flag.
     */
    private boolean loading = true;
    private int pastVisiblesItems, visibleItemCount, totalItemCount;
    private boolean isInstanceCalled = false;
    private NestedScrollView mNestedScrollView;
    private boolean isVisible = true;
    private static final float HIDE_THRESHOLD = 100;
    private static final float SHOW_THRESHOLD = 50;

    @Override
    protected void inject(FragmentComponent fragmentComponent) {
        fragmentComponent.inject(this);
    }

    @Override
    protected void attachView() {

    }

    @Override
    protected void detachPresenter() {

    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_my_patients;
    }

    @Override
    public void setUp() {

    }

    /**
     * Relies on progressDialog, which is created in onCreate, so this must not run before
     * onCreate.
     */
    @Override
    public void showProgress() {
        progressDialog.setMessage("Please wait...");
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    /**
     * Besides hiding the dialog, this always notifies doctorFeedProgressListener without a null
     * check. setDialogDismissListener must therefore be called before any path reaches here,
     * including the offline branch of onViewCreated and the showLoader observer.
     */
    @Override
    public void hideProgress() {
        if (progressDialog != null) {
            progressDialog.hide();
            doctorFeedProgressListener.onProgressDialogDismissed(this);
        }

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        progressDialog = new ProgressDialog(getActivity());
    }

    /**
     * Registers the listener that hideProgress calls each time it hides the dialog.
     */
    public void setDialogDismissListener(DoctorFeedProgressListener doctorFeedProgressListener) {
        this.doctorFeedProgressListener = doctorFeedProgressListener;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        fragmentMyPatientsBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_my_patients, container, false);
        // The view returned from here, and every findViewById below, comes from this inflation.
        view = inflater.inflate(R.layout.fragment_my_patients, container, false);
        cardStackView = (CardStackView) view.findViewById(R.id.card_stack_view);
        noPostLyt = (LinearLayout) view.findViewById(R.id.noPostLyt);
        noPostText = (NunitoRegular) view.findViewById(R.id.noPostText);

        // Uses the text from the app config when it is not null, and falls back to the string
        // resource otherwise. mContext is already set because onAttach runs before onCreateView.
        noPostText.setText(MidafenApplication.appConfigModel.getNoPostText() != null ? MidafenApplication.appConfigModel.getNoPostText() : mContext.getResources().getString(R.string.noPostText));

        swipeRefresh = (SwipeRefreshLayout) view.findViewById(R.id.swipeRefresh);
        swipeRefresh.setColorSchemeColors(getResources().getColor(R.color.colorPrimaryDark),
                getResources().getColor(R.color.colorAccent),
                getResources().getColor(R.color.colorPrimary));

        // Passing this as the CardStackListener routes swipe events to onCardSwiped. The manager's
        // stack settings are applied later, in initialize, only once posts arrive.
        manager = new CardStackLayoutManager(getContext(), this);
        adapter = new AdminPostAdapter(getActivity(), adminPostResponses, this);
        // for Doctor Feed
        feedRecyclerView = view.findViewById(R.id.rvDoctorsFeed);
        // The list stays hidden until a page arrives, or until onActivityCreated finds items kept
        // from an earlier view.
        feedRecyclerView.setVisibility(View.GONE);
        mNestedScrollView = view.findViewById(R.id.nestedScroll);
        mLayoutManager = new LinearLayoutManager(getActivity());
        feedRecyclerView.setLayoutManager(mLayoutManager);
        doctorFeedAdapter = new DoctorFeedAdapter(doctorFeeds, getActivity(), mPref.getProfilePic(), this);
        // Adds 16 of vertical spacing through VerticalSpaceItemDecoration.
        feedRecyclerView.addItemDecoration(new VerticalSpaceItemDecoration(16));
        feedRecyclerView.setAdapter(doctorFeedAdapter);
        doctorFeedAdapter.setActionModeReceiver(this);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Admin posts are fetched only when a connection is available. Offline, the progress
        // dialog is hidden and a toast is shown, and the feed request in onActivityCreated still
        // goes out.
        if (Utils.checkInternetConnection(getActivity())) {
            callApi();
        } else {
            hideProgress();
            if (getContext() != null)
                showToast(getContext().getResources().getString(R.string.check_internet));
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The view model is scoped to this fragment, so it and its LiveData values outlive a
        // rebuild of the fragment's view.
        feedApiViewModel = ViewModelProviders.of(this).get(DoctorFeedViewModel.class);
        // Read before the observers attach, so the page observer can recognise the value it
        // already holds when it is delivered again on subscribe.
        lastShownPage = feedApiViewModel.doctorFeedResponseMutableLiveData.getValue();
        isInstanceCalled = true;
        // When the list is empty, this requests a page of 30 items, using the oldestId cursor only
        // if it is not 0. When items survived from an earlier view, it shows the list instead of
        // fetching again.
        if (doctorFeeds.isEmpty()) {
            feedApiViewModel.getDoctorFeedResponseMutableLiveData(getActivity(), PatientDoctorUtils.getHeaderMap(getActivity()), getQueryParam(oldestId, 30), true);
        } else {
            noPostLyt.setVisibility(View.GONE);
            feedRecyclerView.setVisibility(View.VISIBLE);
        }
        // showLoader drives the pull-to-refresh spinner. Turning it on is posted to the next
        // message-loop turn. Turning it off also hides the progress dialog and clears the spinner
        // after 1000 ms.
        feedApiViewModel.showLoader.observe(getViewLifecycleOwner(), showSwipe -> {
            if (showSwipe) {
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        swipeRefresh.setRefreshing(true);
                    }
                });
            } else {
                hideProgress();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        swipeRefresh.setRefreshing(false);

                    }
                }, 1000);
            }
        });
        // Only a true value changes the screen. False leaves the empty-state and list visibility
        // unchanged.
        feedApiViewModel.noDoctorPost.observe(getViewLifecycleOwner(), noPost -> {
            if (noPost) {
                noPostLyt.setVisibility(View.VISIBLE);
                feedRecyclerView.setVisibility(View.GONE);
            }
        });

        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull reloads the admin posts and restarts the feed from its first page.
                reInitView();
            }
        });

        // for Doctor Feed
        mNestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // on scroll change we are checking when users scroll as bottom.

                if (v.getChildAt(v.getChildCount() - 1) != null) {
                    if (scrollY >= (v.getChildAt(v.getChildCount() - 1).getMeasuredHeight() - v.getMeasuredHeight()) &&
                            scrollY > oldScrollY) {
                        // reached the bottom: load the next page of the feed if one may exist

                        visibleItemCount = mLayoutManager.getChildCount();
                        totalItemCount = mLayoutManager.getItemCount();
                        pastVisiblesItems = mLayoutManager.findFirstVisibleItemPosition();
                        // The check passes once the first visible position plus the visible count
                        // reaches the total. With first 25, 5 visible and 30 total, 30 >= 30
                        // starts a load. Setting loading to false first keeps further scroll
                        // events from sending duplicate requests. This call passes false as its
                        // last argument, while the first-page and refresh requests pass true.
                        if (loading) {
                            if ((visibleItemCount + pastVisiblesItems) >= totalItemCount) {
                                loading = false;
                                feedApiViewModel.getDoctorFeedResponseMutableLiveData(getActivity(), PatientDoctorUtils.getHeaderMap(getActivity()), getQueryParam(oldestId, 30), false);
                            }
                        }
                    }
                }
            }
        });

        feedApiViewModel.doctorFeedResponseMutableLiveData.observe(getViewLifecycleOwner(), new Observer<FeedItems>() {
            @Override
            public void onChanged(FeedItems feedItems) {
                // Identity comparison, so only a new FeedItems object is added. A page already
                // shown, or the value captured at startup, is skipped.
                if (feedItems == lastShownPage) return;
                lastShownPage = feedItems;
                noPostLyt.setVisibility(View.GONE);
                feedRecyclerView.setVisibility(View.VISIBLE);
                // feedItems.getItems() must be non-empty here, because get(size - 1) throws on an
                // empty list. The last item's id becomes the cursor for the next scroll-triggered
                // request.
                oldestId = feedItems.getItems().get(feedItems.getItems().size() - 1).getConversationId();
                doctorFeeds.addAll(feedItems.getItems());
                doctorFeedAdapter.notifyDataSetChanged();

                // When a conversation id is pending in preferences, it is fetched after the list
                // has been posted. The result arrives through the conversationListByID observer
                // below.
                if (mPref.isConversationFetch() && mPref.getConversationId() != 0) {
                    feedRecyclerView.post(new Runnable() {
                        @Override
                        public void run() {
                            feedApiViewModel.getConversationByID(mContext, PatientDoctorUtils.getHeaderMap(getActivity()), mPref.getConversationId());
                        }
                    });
                }
            }
        });

        feedApiViewModel.conversationListByID.observe(getViewLifecycleOwner(), new Observer<FeedItems>() {
            @Override
            public void onChanged(FeedItems feedItems) {
                // Inserts the first returned item at the top with its card animation flag set,
                // then clears the pending flag and id so it is only inserted once. An empty result
                // leaves the preferences unchanged.
                if (feedItems.getItems().size() > 0) {
                    Item item = feedItems.getItems().get(0);
                    item.setMakeCardAnim(true);
                    doctorFeeds.add(0, item);
                    doctorFeedAdapter.notifyItemInserted(0);
                    mPref.setIsConversationFetch(false);
                    mPref.setConversationId("0");
                }
            }
        });

        feedApiViewModel.noLoadMore.observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean noloadMore) {
                // A true noLoadMore stops scroll-triggered paging, and a false one allows it
                // again.
                loading = !noloadMore;
            }
        });
    }

    /**
     * Refreshes the host's notification count, which requires the host to be a
     * DoctorPatientActivity because of the cast. It then refetches the admin posts, empties the
     * feed, and asks for a first page of 20 with no cursor, even though oldestId still holds the
     * old value until the new page replaces it.
     */
    private void reInitView() {
        if (getActivity() != null)
            ((DoctorPatientActivity) getActivity()).getNotificationCount();

        callApi();

        doctorFeeds.clear();
        doctorFeedAdapter.notifyDataSetChanged();
        feedApiViewModel.getDoctorFeedResponseMutableLiveData(getActivity(), PatientDoctorUtils.getHeaderMap(getActivity()), getQueryParam(0, 20), true);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        isInstanceCalled = false;
    }

    /**
     * On a 200 response with posts, this configures the stack, replaces the list with the posts
     * plus an AllCaughtUp end card, and resets translationY to undo the slide-up from
     * onCardAppeared. It then shows the stack. An empty body hides the stack, and any other status
     * shows an error toast. Responses that arrive after the fragment has detached are ignored.
     */
    public void callApi() {
        PatientDoctorUtils.initPatientApiRetro().getAdminPost(PatientDoctorUtils.getHeaderMap(getActivity())).enqueue(new Callback<ArrayList<AdminPostResponse>>() {
            @Override
            public void onResponse(@NonNull Call<ArrayList<AdminPostResponse>> call, @NonNull Response<ArrayList<AdminPostResponse>> response) {
                if (isAdded() && getActivity() != null) {
                    if (response.code() == 200) {
                        if (response.body().size() > 0) {
                            setupCardStackView();
                            adminPostResponses.clear();
                            adminPostResponses.addAll(response.body());
                            AllCaughtUp allCaughtUp = new AllCaughtUp();
                            allCaughtUp.setAllCaughtUpText(mContext.getResources().getString(R.string.you_are_all_caught_up));
                            adminPostResponses.add(allCaughtUp);
                            adapter.notifyDataSetChanged();
                            cardStackView.setTranslationY(0);
                            cardStackView.setVisibility(View.VISIBLE);
                            noPostLyt.setVisibility(View.GONE);
                        } else {
                            cardStackView.setVisibility(View.GONE);
                        }
                    } else {
                        showToast(getResources().getString(R.string.some_error));
                    }
                    hideProgress();
                }
            }

            @Override
            public void onFailure(@NonNull Call<ArrayList<AdminPostResponse>> call, @NonNull Throwable t) {
                if (isAdded() && getActivity() != null) {
                    t.printStackTrace();
                    showToast(getResources().getString(R.string.some_error));
                    hideProgress();
                }
            }
        });
    }

    // for Doctor Feed
    public HashMap<String, Object> getQueryParam(long oldestId, int pageSize) {
        HashMap<String, Object> queryParam = new HashMap<>();
        if (oldestId != 0) {
            queryParam.put("oldestId", oldestId);
        }
        queryParam.put("pageSize", pageSize);
        return queryParam;
    }

    private void setupCardStackView() {
        initialize();
    }

    /**
     * Shows 3 cards at once, offset by 8 and scaled by 0.95 per level, and allows horizontal
     * swipes only, with a 0.3 threshold and a maximum tilt of 20 degrees.
     * SwipeableMethod.Automatic moves cards only through cardStackView.swipe(), which
     * acceptListener and the reject dialog call. Change animations are turned off so that
     * notifyDataSetChanged does not crossfade the cards. This runs on every non-empty fetch, so
     * the layout manager and adapter are set again each time.
     */
    private void initialize() {
        manager.setStackFrom(StackFrom.None);
        manager.setVisibleCount(3);
        manager.setTranslationInterval(8.0f);
        manager.setScaleInterval(0.95f);
        manager.setSwipeThreshold(0.3f);
        manager.setMaxDegree(20.0f);
        manager.setDirections(Direction.HORIZONTAL);
        manager.setSwipeableMethod(SwipeableMethod.Automatic);
        manager.setOverlayInterpolator(new LinearInterpolator());
        cardStackView.setLayoutManager(manager);
        cardStackView.setAdapter(adapter);
        DefaultItemAnimator itemAnimator = new DefaultItemAnimator();
        itemAnimator.setSupportsChangeAnimations(false);
        cardStackView.setItemAnimator(itemAnimator);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.mContext = context;
    }

    @Override
    public void onCardDragging(Direction direction, float ratio) {
    }

    @Override
    public void onCardSwiped(Direction direction) {
        try {
            // By the time this runs, the manager's top position has already moved past the swiped
            // card, so that card sits at top minus 1. For example, a top position of 3 reads index
            // 2. If the entry is not an AdminPostResponse, such as the AllCaughtUp card, the cast
            // throws and nothing is sent.
            AdminPostResponse currentAdminPostResponse = (AdminPostResponse) adminPostResponses.get(manager.getTopPosition() > 0 ? manager.getTopPosition() - 1 : 0);
            if (direction == Direction.Left) {
                makePostRejected(currentAdminPostResponse.getId(), currentAdminPostResponse);
            }
            if (direction == Direction.Right) {
                makePostApproved(currentAdminPostResponse.getId(), currentAdminPostResponse);
            }
        } catch (ClassCastException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCardRewound() {
    }

    @Override
    public void onCardCanceled() {
    }

    @Override
    public void onCardAppeared(View view, int position) {
        // When the AllCaughtUp card at the last index appears, the code waits 1000 ms and then
        // slides the whole stack up by its own height. When that animation ends, it hides the
        // stack, empties the list, and shows the empty state if the feed has no items.
        if (position == adminPostResponses.size() - 1) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    cardStackView.animate().setListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animation) {

                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            cardStackView.setVisibility(View.GONE);
                            adminPostResponses.clear();
                            if (doctorFeeds != null && doctorFeeds.size() == 0) {
                                noPostLyt.setVisibility(View.VISIBLE);
                                feedRecyclerView.setVisibility(View.GONE);
                            }
                        }

                        @Override
                        public void onAnimationCancel(Animator animation) {

                        }

                        @Override
                        public void onAnimationRepeat(Animator animation) {

                        }
                    }).translationY(-cardStackView.getHeight()).setInterpolator(new AccelerateInterpolator(2f)).start();
                }
            }, 1000);
        }
    }

    @Override
    public void onCardDisappeared(View view, int position) {

    }

    /**
     * Logs the analytics event, with its failures caught, then swipes the top card right slowly.
     * The swipe reaches onCardSwiped, which calls makePostApproved.
     */
    @Override
    public void acceptListener(int currentAdminPostResponseId, AdminPostResponse adminPostResponse) {
//        webEngage
        try {
            HashMap<String, Object> attributes = new HashMap<String, Object>();
            attributes.put("USER_ID", mPref.getUserId());
            attributes.put("POST_ID", currentAdminPostResponseId);
            attributes.put("MOBILE_NUMBER", mPref.getMobileNumber());
            Utils.webEngageAnalytics(MidafenApplication.weAnalytics, "CORE_PATIENTS_APPROVE",attributes);
        } catch (Exception e) {
            e.printStackTrace();
        }
        SwipeAnimationSetting setting = new SwipeAnimationSetting.Builder()
                .setDirection(Direction.Right)
                .setDuration(Duration.Slow.duration)
                .setInterpolator(new AccelerateInterpolator())
                .build();
        manager.setSwipeAnimationSetting(setting);
        cardStackView.swipe();
    }

    @Override
    public void rejectListener(int currentAdminPostResponseId, AdminPostResponse adminPostResponse) {
        showRejectAlertDialog(currentAdminPostResponseId, adminPostResponse);
    }

    /**
     * The toast appears before the request is sent, and by then the card has already left the
     * stack. The response status is not checked, so only a failure or being offline shows an error
     * toast.
     */
    private void makePostRejected(int adminPostResponseId, AdminPostResponse adminPostResponse) {
        showToastReject("Rejected");
        if (Utils.checkInternetConnection(getActivity())) {
            PatientDoctorUtils.initPatientApiRetro().rejectAdminPost(PatientDoctorUtils.getHeaderMap(getActivity()), adminPostResponseId).enqueue(new Callback<AcceptRejectResponse>() {
                @Override
                public void onResponse(@NonNull Call<AcceptRejectResponse> call, @NonNull Response<AcceptRejectResponse> response) {
                    int code = response.code();

                }

                @Override
                public void onFailure(@NonNull Call<AcceptRejectResponse> call, @NonNull Throwable t) {
                    if (isAdded()) showErrorToast();
                }
            });

        } else {
            showErrorToast();
        }
    }

    /**
     * Mirrors makePostRejected for approval: the toast comes first, the response status is not
     * checked, and only a failure or being offline reports an error.
     */
    private void makePostApproved(int adminPostResponseId, AdminPostResponse adminPostResponse) {
        showToastAccept("Approved");
        if (Utils.checkInternetConnection(getActivity())) {
            PatientDoctorUtils.initPatientApiRetro().acceptAdminPost(PatientDoctorUtils.getHeaderMap(getActivity()), adminPostResponseId).enqueue(new Callback<AcceptRejectResponse>() {
                @Override
                public void onResponse(@NonNull Call<AcceptRejectResponse> call, @NonNull Response<AcceptRejectResponse> response) {
                    int code = response.code();


                }

                @Override
                public void onFailure(@NonNull Call<AcceptRejectResponse> call, @NonNull Throwable t) {
                    if (isAdded()) showErrorToast();
                }
            });
        } else {
            showErrorToast();
        }
    }

    @Override
    public void setAdminPostOpeningType(String contentType, AdminPostResponse currentAdminPostResponse) {
        switch (contentType) {
            case "TEXT":
                if (currentAdminPostResponse.getText() != null && !currentAdminPostResponse.getText().isEmpty())
                    PopUpDialog.newInstance(currentAdminPostResponse.getText(), currentAdminPostResponse.getTitleText() != null ? currentAdminPostResponse.getTitleText() : "").show(getChildFragmentManager(), TAG);
                break;
            case "IMAGE":
                Intent intentImage = new Intent(getActivity(), ImageViewActivity.class);
                intentImage.putExtra("ImageURL", currentAdminPostResponse.getMediaUrl());
                startActivity(intentImage);
                break;
            case "VIDEO":
                Intent intent = new Intent(getActivity(), VideoPlayerActivity.class);
                intent.putExtra("VideoURL", currentAdminPostResponse.getMediaUrl());
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_FEED_UPDATE) {
            if (data != null && data.getBooleanExtra("reInitView", false))
                reInitView();

        }
    }

    @Override
    public void onItemClick(Item object) {
    }

    @Override
    public void openUp(Long conversationId, ArrayList<Comment> commentArrayList, Doctor post, Patient patientObj) {
        Intent intent = new Intent(getActivity(), CommentListActivity.class);
        Bundle bundle = new Bundle();
        if (commentArrayList.size() != 0) {
            bundle.putParcelableArrayList("comments", commentArrayList);
        } else {
            ArrayList<Comment> comments = new ArrayList<>();
            bundle.putParcelableArrayList("comments", comments);
        }
        intent.putExtra("conversationId", conversationId);
        intent.putExtra("doctor", post);
        intent.putExtra("patient", patientObj);
        intent.putExtra("bundle", bundle);

        startActivityForResult(intent, REQUEST_CODE_FEED_UPDATE);
    }

    @Override
    public void openUp(Item itemsItem) {
        Intent intent = new Intent(getActivity(), CommentListActivity.class);
        intent.putExtra("conversationItem", new Gson().toJson(itemsItem));
        startActivityForResult(intent, REQUEST_CODE_FEED_UPDATE);
    }

    @Override
    public void setOpeningType(String contentType, Item currentAdminPostResponse) {
        switch (contentType) {
            case "TEXT":
                if (currentAdminPostResponse.getPost().getIsDoctorPost())
                    PopUpDialog.newInstance(currentAdminPostResponse.getPost().getText() != null ? currentAdminPostResponse.getPost().getText() : "Preview not available", currentAdminPostResponse.getPost().getTitleText() != null ? currentAdminPostResponse.getPost().getTitleText() : "").show(getChildFragmentManager(), TAG);
                //webEngage
                try {
                    HashMap<String, Object> attributes = new HashMap<String, Object>();
                    attributes.put("USER_ID", mPref.getUserId());
                    attributes.put("MOBILE_NUMBER", mPref.getMobileNumber());
                    attributes.put("POST_ID", currentAdminPostResponse.getConversationId());
                    Utils.webEngageAnalytics(MidafenApplication.weAnalytics, "CORE_PATIENTS_FEED_TEXT",attributes);
                } catch (Exception e) {
                }

                break;
            case "IMAGE":
                Intent intentImage = new Intent(getActivity(), ImageViewActivity.class);
                intentImage.putExtra("ImageURL", currentAdminPostResponse.getPost().getMediaUrl());
                startActivity(intentImage);
                try {
                    HashMap<String, Object> attributes = new HashMap<String, Object>();
                    attributes.put("USER_ID", mPref.getUserId());
                    attributes.put("MOBILE_NUMBER", mPref.getMobileNumber());
                    attributes.put("POST_ID", currentAdminPostResponse.getConversationId());
                    Utils.webEngageAnalytics(MidafenApplication.weAnalytics, "CORE_PATIENTS_FEED_IMAGE",attributes);
                } catch (Exception e) {
                }
                break;
            case "VIDEO":
                Intent intent = new Intent(getActivity(), VideoPlayerActivity.class);
                intent.putExtra("VideoURL", currentAdminPostResponse.getPost().getMediaUrl());
                startActivity(intent);
                try {
                    HashMap<String, Object> attributes = new HashMap<String, Object>();
                    attributes.put("USER_ID", mPref.getUserId());
                    attributes.put("MOBILE_NUMBER", mPref.getMobileNumber());
                    attributes.put("POST_ID", currentAdminPostResponse.getConversationId());
                    Utils.webEngageAnalytics(MidafenApplication.weAnalytics, "CORE_PATIENTS_FEED_VIDEO",attributes);
                } catch (Exception e) {
                }
                break;
        }
    }

    @Override
    public void setFollowerListeners(boolean isCheck, Patient patientObj) {
        UserListData userListData = new UserListData(patientObj.getId(), patientObj.getName(), "", patientObj.getLocation(), patientObj.getProfilPicture(), false);
        MessageDialog messageDialog = MessageDialog.newInstance(isCheck, patientObj.getId(), userListData);
        messageDialog.setMessageDialogSetListener(new MessageDialog.MessageDialogSetListener() {
            @Override
            public void blockUser(int id) {
//                webEngage
                try {
                    HashMap<String, Object> attributes = new HashMap<String, Object>();
                    attributes.put("USER_ID", mPref.getUserId());
                    attributes.put("MOBILE_NUMBER", mPref.getMobileNumber());
                    attributes.put("PATIENT_USER_ID", id);
                    Utils.webEngageAnalytics(MidafenApplication.weAnalytics, "CORE_PATIENTS_FEED_VIDEO",attributes);
                } catch (Exception e) {
                }
                MessageBody messageBody = new MessageBody(id);
                PatientDoctorUtils.initUserApiService().blockUser(mPref.getAccessToken(), "application/json", messageBody).enqueue(new Callback<Void>() {
                    @Override
                    public void onResponse(@NonNull Call<Void> call, @NonNull Response<Void> response) {
                        if (!response.isSuccessful()) {
                            if (isAdded()) showErrorToast();
                            return;
                        }
                        messageDialog.dismiss();
                        reInitView();

                        try {
                            HashMap<String, Object> attributes1 = new HashMap<String, Object>();
                            attributes1.put("USER_ID", mPref.getUserId());
                            attributes1.put("PATIENT_USER_ID",id);
                            attributes1.put("MOBILE_NUMBER", mPref.getMobileNumber());
                            Utils.webEngageAnalytics(MidafenApplication.weAnalytics, "CORE_PATIENTS_BLOCK",attributes1);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<Void> call, @NonNull Throwable t) {
                        if (isAdded()) showErrorToast();
                    }
                });

            }

            @Override
            public void unblockUser(int id) {
            }

            @Override
            public void onDismiss() {


            }
        });
        messageDialog.show(getChildFragmentManager(), TAG);
    }

    @Override
    public void sharePost(Item currentAdminPostResponse) {
        String appLink = MidafenApplication.appConfigModel.getAppShareLink();
        String message = String.format("Dr. %s wants to share a post with you on %s. Click %s to see the post now!", mPref.getUserName(), currentAdminPostResponse.getPost().getTitleText(), appLink);
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        share.putExtra(Intent.EXTRA_SUBJECT, "Subject Here"); // Add subject Here
        share.putExtra(Intent.EXTRA_TEXT, message);
        startActivity(Intent.createChooser(share, getResources().getString(R.string.app_name)));
    }

    @Override
    public void onFeedOptionClick(Item item, int clickAt, int from) {
        Bundle bundle = new Bundle();
        bundle.putString("item", new Gson().toJson(item));
        bundle.putBoolean("isFeedItem", true);
        bundle.putInt("position", clickAt);
        bundle.putInt("userType", from);
        PatientFeedMoreFragment patientFeedMoreFragment = new PatientFeedMoreFragment(bundle);
        patientFeedMoreFragment.setArguments(bundle);
        patientFeedMoreFragment.setOnFeedOptionSelected(this);
        patientFeedMoreFragment.setCancelable(true);
        if(getActivity() != null)
            patientFeedMoreFragment.show(getActivity().getSupportFragmentManager(), "post_options");
    }

    @Override
    public void onReactionOptionClick(Item item, int clickAt) {
        Bundle bundle = new Bundle();
        bundle.putString("item", new Gson().toJson(item));
        bundle.putBoolean("isFeedItem", false);
        bundle.putInt("position", clickAt);
        PatientFeedMoreFragment patientFeedMoreFragment = new PatientFeedMoreFragment(bundle);
        patientFeedMoreFragment.setArguments(bundle);
        patientFeedMoreFragment.setOnFeedOptionSelected(this);
        patientFeedMoreFragment.setCancelable(true);
        if(getActivity() != null)
            patientFeedMoreFragment.show(getActivity().getSupportFragmentManager(), "post_options");
    }

    /**
     * Adds the first subspeciality to the message when there is one. For ["Cardiology"], the
     * message reads "Are you sure to reject this post on Cardiology?". The dialog cannot be
     * cancelled, so the user must pick Yes or No. Yes logs the event and swipes the card left,
     * which sends the rejection through onCardSwiped, and No only closes the dialog.
     */
    private void showRejectAlertDialog(int amdinPostResposeId, AdminPostResponse adminPostResponse) {
        String onSubsPEcial = "";
        if (adminPostResponse.getSubSpecialities() != null && adminPostResponse.getSubSpecialities().size() > 0) {
            onSubsPEcial = String.format("on %s", adminPostResponse.getSubSpecialities().get(0));
        }

        AlertDialog.Builder dialog = new AlertDialog.Builder(getActivity(), R.style.AlertDialog);
        dialog.setMessage(String.format("Are you sure to reject this post %s?", onSubsPEcial));
        dialog.setCancelable(false);
        dialog.setPositiveButton(getResources().getString(R.string.yes),
                (dialog1, which) -> {
                    dialog1.dismiss();
                    //  webEngage

                    HashMap<String, Object> data = new HashMap<String, Object>();
                    data.put("USER_ID", mPref.getUserId());
                    data.put("POST_ID", amdinPostResposeId);
                    data.put("MOBILE_NUMBER", mPref.getMobileNumber());
                    Utils.webEngageAnalytics(MidafenApplication.weAnalytics, "CORE_PATIENTS_REJECT",data);

                    SwipeAnimationSetting setting = new SwipeAnimationSetting.Builder()
                            .setDirection(Direction.Left)
                            .setDuration(Duration.Slow.duration)
                            .setInterpolator(new AccelerateInterpolator())
                            .build();
                    manager.setSwipeAnimationSetting(setting);
                    cardStackView.swipe();


                });


        dialog.setNegativeButton(getResources().getString(R.string.no),
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog,
                                        int which) {
                        dialog.dismiss();


                    }
                });
        AlertDialog alert = dialog.create();
        alert.show();

    }

    @Override
    public void visitProfile(Long id) {
        try {
            HashMap<String, Object> attributes = new HashMap<String, Object>();
            attributes.put("USER_ID", mPref.getUserId());
            attributes.put("MOBILE_NUMBER", mPref.getMobileNumber());
            attributes.put("PATIENT_USER_ID", id);
            Utils.webEngageAnalytics(MidafenApplication.weAnalytics, "CORE_PATIENTS_FEED_PROFILE",attributes);
        } catch (Exception e) {
        }

        Intent intent = new Intent(getActivity(), PatientProfileDetailsActivity.class);
        intent.putExtra("patientId", id);
        intent.putExtra("isFromFeed", true);

        startActivityForResult(intent, REQUEST_CODE_FEED_UPDATE);
    }

    @Override
    public void deleteFeed(Long conversationId, int position) {
        DeletePopUp deletePopUp = DeletePopUp.newInstance(conversationId.intValue());
        deletePopUp.setDeletePopUpListener(new DeletePopUp.DeletePopUpListener() {
            @Override
            public void deletePopUpListener(int id) {
                if (position != -1) {
                    delete(id, position);
                } else {
                    showErrorToast();
                }


            }
        });

        deletePopUp.show(getChildFragmentManager(), TAG);
    }

    @Override
    public void block(Long id) {
        try {
            HashMap<String, Object> attributes = new HashMap<String, Object>();
            attributes.put("USER_ID", mPref.getUserId());
            attributes.put("MOBILE_NUMBER", mPref.getMobileNumber());
            attributes.put("PATIENT_USER_ID", id);
            Utils.webEngageAnalytics(MidafenApplication.weAnalytics, "CORE_PATIENTS_FEED_VIDEO",attributes);
        } catch (Exception e) {
        }
        MessageBody messageBody = new MessageBody(id.intValue());
        PatientDoctorUtils.initUserApiService().blockUser(mPref.getAccessToken(), "application/json", messageBody).enqueue(new Callback<Void>() {
            @Override
            public void onResponse(@NonNull Call<Void> call, @NonNull Response<Void> response) {
                if (!response.isSuccessful()) {
                    if (isAdded()) showErrorToast();
                    return;
                }
                reInitView();

                try {
                    HashMap<String, Object> attributes1 = new HashMap<String, Object>();
                    attributes1.put("USER_ID", mPref.getUserId());
                    attributes1.put("PATIENT_USER_ID",id);
                    attributes1.put("MOBILE_NUMBER", mPref.getMobileNumber());
                    Utils.webEngageAnalytics(MidafenApplication.weAnalytics, "CORE_PATIENTS_BLOCK",attributes1);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(@NonNull Call<Void> call, @NonNull Throwable t) {
                if (isAdded()) showErrorToast();
            }
        });
    }

    /**
     * Removes the adapter row at the position given when the popup opened, but only for a 200
     * response whose body reports success. Other statuses are ignored silently, and only a failure
     * shows a toast.
     */
    public void delete(int id, int position) {
        Log.e(TAG, "delete:" + id);
        PatientDoctorUtils.initPatientApiRetro().deletePost(mPref.getAccessToken(), "application/json", id).enqueue(new Callback<CommonResponseMessage>() {
            @Override
            public void onResponse(Call<CommonResponseMessage> call, Response<CommonResponseMessage> response) {
                if (response.code() == 200) {
                    if (response.body() != null && response.body().isSuccessful()) {
                        doctorFeedAdapter.deleteData(position);
                    }
                }
            }

            @Override
            public void onFailure(Call<CommonResponseMessage> call, Throwable t) {
                if (isAdded()) showErrorToast();
            }
        });

    }


}
