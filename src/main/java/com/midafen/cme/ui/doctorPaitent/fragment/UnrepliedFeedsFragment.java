/*
 * Shows a doctor two feeds in one screen: a swipeable card stack of admin posts and a vertical
 * list of unreplied patient conversations. The card stack is filled by a direct Retrofit call in
 * callApi, while the list is filled by observing DoctorFeedViewModel's unRepliedComments LiveData.
 * Both feeds share the fragment's lists: adminPostResponses backs the cards and doctorFeeds backs
 * the list adapter. Screens opened with request code 4145 can send back a reInitView flag that
 * makes onActivityResult reload both feeds. Block and delete actions call the user and patient
 * APIs, then reload or remove a row.
 */
package com.midafen.cme.ui.doctorPaitent.fragment;

import android.animation.Animator;
import android.app.ProgressDialog;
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

public class UnrepliedFeedsFragment extends BaseFragment implements BaseView, CardStackListener, AcceptRejectInterface
        , DoctorFeedAdapter.OnItemClickListener, FeedSelectedListener, PatientFeedMoreFragment.OnFeedOptionSelected {
    public static final String TAG = "UnrepliedFeedsFragment";
    private static final float HIDE_THRESHOLD = 100;
    private static final float SHOW_THRESHOLD = 50;
    FragmentMyPatientsBinding fragmentMyPatientsBinding;
    CardStackView cardStackView;
    NestedScrollView mNestedScrollView;
    SwipeRefreshLayout swipeRefresh;
    @Inject
    PreferenceManager mPref;
    int pastVisiblesItems, visibleItemCount, totalItemCount;
    public View view;
    private CardStackLayoutManager manager;
    private AdminPostAdapter adapter;
    private LinearLayout noPostLyt;
    private ProgressDialog progressDialog;
    private NunitoRegular noPostText;
    /**
     * Backing list for the card stack, shared by every AdminPostAdapter built here; callApi
     * refills it and onCardAppeared clears it after the last card leaves.
     */
    private ArrayList<AdminPosts> adminPostResponses = new ArrayList<>();
    private DoctorFeedAdapter doctorFeedAdapter;

    private RecyclerView feedRecyclerView;

    /**
     * Backing list for doctorFeedAdapter; each LiveData emission replaces its contents.
     */
    ArrayList<Item> doctorFeeds = new ArrayList<>();

    long oldestId = 0;
    private boolean loading = true;
    private DoctorFeedViewModel feedApiViewModel;
    int scrollDist = 0;
    private boolean isVisible = true;
    private LinearLayoutManager mLayoutManager;
    private boolean isInstanceCalled = false;

    @Override
    protected void inject(FragmentComponent fragmentComponent) {
        fragmentComponent.inject(this);
    }

    @Override
    public void setUp() {

    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_my_patients;
    }

    @Override
    protected void attachView() {

    }

    @Override
    protected void detachPresenter() {

    }

    /**
     * Uses the dialog built in onCreate, so it must not run before onCreate; the dialog cannot be
     * dismissed by the user and stays until hideProgress.
     */
    @Override
    public void showProgress() {
        progressDialog.setMessage("Please wait...");
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    @Override
    public void hideProgress() {
        if (progressDialog != null) {
            progressDialog.hide();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created here rather than in onCreateView so showProgress and hideProgress always have a
        // dialog for the whole fragment lifetime.
        progressDialog = new ProgressDialog(getActivity());
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        fragmentMyPatientsBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_my_patients, container, false);
        // The returned view is this inflation, so every findViewById below and every later view
        // update works on it.
        view = inflater.inflate(R.layout.fragment_my_patients, container, false);
        noPostLyt = view.findViewById(R.id.noPostLyt);
        noPostText = view.findViewById(R.id.noPostText);
        // Prefers the empty-feed message from the app config and falls back to the bundled string
        // when the config has none.
        noPostText.setText(MidafenApplication.appConfigModel.getNoPostText() != null ? MidafenApplication.appConfigModel.getNoPostText() : getResources().getString(R.string.noPostText));
        cardStackView = view.findViewById(R.id.card_stack_view);
        // The fragment is the CardStackListener, so swipe and appear events reach onCardSwiped and
        // onCardAppeared below.
        manager = new CardStackLayoutManager(getContext(), this);
        adapter = new AdminPostAdapter(getActivity(), adminPostResponses, this);
        swipeRefresh = view.findViewById(R.id.swipeRefresh);
        feedRecyclerView = view.findViewById(R.id.rvDoctorsFeed);
        mNestedScrollView = view.findViewById(R.id.nestedScroll);

        mLayoutManager = new LinearLayoutManager(getActivity());
        feedRecyclerView.setLayoutManager(mLayoutManager);

        // The list adapter reads doctorFeeds directly, so changes to that list only show after a
        // notify call on this adapter.
        doctorFeedAdapter = new DoctorFeedAdapter(doctorFeeds, getActivity(), mPref.getProfilePic(), this);
        feedRecyclerView.addItemDecoration(new VerticalSpaceItemDecoration(16));
        feedRecyclerView.setAdapter(doctorFeedAdapter);
        // Registers this fragment for the adapter's FeedSelectedListener callbacks (options,
        // share, block, delete and the like).
        doctorFeedAdapter.setActionModeReceiver(this);

        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The dialog is shown before knowing the connection state; the offline branch hides it at
        // once.
        showProgress();

        if (Utils.checkInternetConnection(getActivity())) {
            isInstanceCalled = true;
            // Admin posts are fetched here; the unreplied list is requested separately in
            // onActivityCreated through the view model.
            callApi();
        } else {
            hideProgress();
            showToast(getContext().getResources().getString(R.string.some_error));
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Scoped to this fragment, so the same view model instance survives configuration changes
        // while the fragment does.
        feedApiViewModel = ViewModelProviders.of(this).get(DoctorFeedViewModel.class);

        // Pull-to-refresh is turned off; reloads only happen through reInitView.
        swipeRefresh.setEnabled(false);
        feedApiViewModel.getUnrepliedLiveData(getActivity(), PatientDoctorUtils.getHeaderMap(getActivity()), null);

        // Observers are tied to the view lifecycle, so they stop delivering once the view is
        // destroyed and are not duplicated when it is recreated.
        feedApiViewModel.showLoader.observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (aBoolean) {
                    showProgress();
                } else {
                    hideProgress();
                }
            }
        });


        feedApiViewModel.unRepliedComments.observe(getViewLifecycleOwner(), new Observer<FeedItems>() {
            @Override
            public void onChanged(FeedItems feedItems) {

                // A null item list means there is nothing unreplied: the list is emptied and the
                // host activity shows its empty state.
                if (feedItems.getItems() != null) {

                    noPostLyt.setVisibility(View.GONE);
                    // Clears and notifies before refilling, so the list ends up holding exactly
                    // the latest emission rather than appending to older items.
                    doctorFeeds.clear();
                    doctorFeedAdapter.notifyDataSetChanged();
                    doctorFeeds.addAll(feedItems.getItems());
                    doctorFeedAdapter.notifyDataSetChanged();
                } else {
                    doctorFeeds.clear();
                    doctorFeedAdapter.notifyDataSetChanged();
                    if (getActivity() != null) {
                        ((DoctorPatientActivity) getActivity()).showEmptyUnrepliedPost();
                    }
                }
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Reloads both feeds: the admin-post cards through callApi and the unreplied list through the
     * view model, whose observer then replaces doctorFeeds.
     */
    private void reInitView() {
        callApi();
        feedApiViewModel.getUnrepliedLiveData(getActivity(), PatientDoctorUtils.getHeaderMap(getActivity()), null);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Cleared on pause; onViewCreated and onActivityResult set it again before loading.
        isInstanceCalled = false;
    }

    /**
     * Results replace adminPostResponses, and the stack is shown again in place. The list is also
     * cleared once the last card has animated away in onCardAppeared. Non-200 codes and network
     * failures show a generic toast.
     */
    public void callApi() {
        // Uses the same auth header map as the view model request, so both feeds are fetched with
        // the same credentials.
        PatientDoctorUtils.initPatientApiRetro().getAdminPost(PatientDoctorUtils.getHeaderMap(getActivity()))
                .enqueue(new Callback<ArrayList<AdminPostResponse>>() {
                    @Override
                    public void onResponse(Call<ArrayList<AdminPostResponse>> call, Response<ArrayList<AdminPostResponse>> response) {
                        // A reply that comes after the screen was left has nowhere to show.
                        if (!isAdded()) return;
                        if (response.code() == 200) {

                            // An empty list hides the stack but leaves noPostLyt as it is.
                            if (response.body().size() > 0) {

                                // Reapplies the card manager settings and attaches a fresh
                                // AdminPostAdapter over the shared list before that list is
                                // refilled.
                                setupCardStackView();
                                adminPostResponses.clear();
                                adminPostResponses.addAll(response.body());

                                //adding card for ALl Caught Up
                                AllCaughtUp allCaughtUp = new AllCaughtUp();
                                allCaughtUp.setAllCaughtUpText(getResources().getString(R.string.you_are_all_caught_up));
                                // The caught-up card is always last: with 4 posts the list has 5
                                // entries and index 4 is this card, which onCardAppeared watches
                                // for.
                                adminPostResponses.add(allCaughtUp);
                                adapter.notifyDataSetChanged();
                                // Undoes the upward slide applied in onCardAppeared, so a reloaded
                                // stack shows in place again.
                                cardStackView.setTranslationY(0);
                                cardStackView.setVisibility(View.VISIBLE);
                                noPostLyt.setVisibility(View.GONE);


                            } else {
                                cardStackView.setVisibility(View.GONE);
                            }
                        } else {
                            showToast(getResources().getString(R.string.some_error));
                        }
                    }

                    @Override
                    public void onFailure(Call<ArrayList<AdminPostResponse>> call, Throwable t) {
                        t.printStackTrace();
                        if (!isAdded()) return;
                        showToast(getResources().getString(R.string.some_error));
                    }
                });
    }

    /**
     * Builds paging parameters for a feed request. An oldest id of 0 is left out as the first-page
     * marker: getQueryParam(0, 10) gives {pageSize=10}, and getQueryParam(55, 10) gives
     * {oldestId=55, pageSize=10}.
     */
    public HashMap<String, Object> getQueryParam(long lastIDs, int totalPageSize) {
        HashMap<String, Object> HashMap = new HashMap<>();
        if (lastIDs != 0) {
            HashMap.put("oldestId", lastIDs);
        }
        HashMap.put("pageSize", totalPageSize);
        return HashMap;
    }


    private void setupCardStackView() {
        initialize();
    }

    /**
     * Sets up the card layout: three stacked cards each scaled by 0.95 and offset by 8, horizontal
     * swipes only, and a swipe that commits past the 0.3 threshold. Cards can be swiped both by
     * drag and by code, which acceptListener and rejectListener rely on.
     */
    private void initialize() {
        manager.setStackFrom(StackFrom.None);
        manager.setVisibleCount(3);
        manager.setTranslationInterval(8.0f);
        manager.setScaleInterval(0.95f);
        manager.setSwipeThreshold(0.3f);
        manager.setMaxDegree(20.0f);
        manager.setDirections(Direction.HORIZONTAL);
        manager.setCanScrollHorizontal(true);
        manager.setCanScrollVertical(false);
        manager.setSwipeableMethod(SwipeableMethod.AutomaticAndManual);
        manager.setOverlayInterpolator(new LinearInterpolator());
        cardStackView.setLayoutManager(manager);
        // The new adapter reads adminPostResponses, so the notify in callApi and the clear in
        // onCardAppeared act on the same data this stack shows.
        cardStackView.setAdapter(new AdminPostAdapter(getActivity(), adminPostResponses, this));
        DefaultItemAnimator itemAnimator = new DefaultItemAnimator();
        // With change animations off, rebinding a card does not cross-fade it while it sits in the
        // stack.
        itemAnimator.setSupportsChangeAnimations(false);
        cardStackView.setItemAnimator(itemAnimator);
    }

    @Override
    public void onCardDragging(Direction direction, float ratio) {

    }

    @Override
    public void onCardSwiped(Direction direction) {
        int pos = manager.getTopPosition();
        int size = adapter.getItemCount();
    }

    @Override
    public void onCardRewound() {
    }

    @Override
    public void onCardCanceled() {
    }

    @Override
    public void onCardAppeared(View view, int position) {

        // Only the trailing caught-up card, at index size-1, starts the exit; earlier cards
        // appearing do nothing here.
        if (position == adminPostResponses.size() - 1) {
            // A Handler with no looper argument posts to the calling thread's looper, here the UI
            // thread that delivers card callbacks, so the caught-up card stays visible for one
            // second before the stack leaves.
            Handler handler = new Handler();
            Runnable r = new Runnable() {
                public void run() {
                    // Slides the whole stack up by its own height with an accelerating curve; the
                    // listener acts only when the animation ends.
                    cardStackView.animate()
                            .setListener(new Animator.AnimatorListener() {
                                @Override
                                public void onAnimationStart(Animator animation) {

                                }

                                @Override
                                public void onAnimationEnd(Animator animation) {
                                    // After the slide the stack is hidden and its data dropped;
                                    // callApi must run again (for example via reInitView) to show
                                    // cards.
                                    cardStackView.setVisibility(View.GONE);
                                    adminPostResponses.clear();
                                }

                                @Override
                                public void onAnimationCancel(Animator animation) {

                                }

                                @Override
                                public void onAnimationRepeat(Animator animation) {

                                }
                            })
                            .translationY(-cardStackView.getHeight())
                            .setInterpolator(new AccelerateInterpolator(2))
                            .start();
                }
            };
            handler.postDelayed(r, 1000);
        }

    }

    @Override
    public void onCardDisappeared(View view, int position) {
    }

    @Override
    public void acceptListener(int id, AdminPostResponse adminPostResponse) {
        // Swipe direction must be set on the manager before swipe(), since swipe() uses the
        // manager's current animation setting; right means accepted.
        SwipeAnimationSetting setting = new SwipeAnimationSetting.Builder()
                .setDirection(Direction.Right)
                .setDuration(Duration.Slow.duration)
                .setInterpolator(new AccelerateInterpolator())
                .build();
        manager.setSwipeAnimationSetting(setting);
        cardStackView.swipe();
        // The toast and the card removal happen right away, whatever the server later answers; the
        // response code is read but not acted on.
        showToastAccept("Approved");
        if (Utils.checkInternetConnection(getActivity())) {
            PatientDoctorUtils.initPatientApiRetro().acceptAdminPost(PatientDoctorUtils.getHeaderMap(getActivity()), id)
                    .enqueue(new Callback<AcceptRejectResponse>() {
                        @Override
                        public void onResponse(Call<AcceptRejectResponse> call, Response<AcceptRejectResponse> response) {
                            int i = response.code();
                        }

                        @Override
                        public void onFailure(Call<AcceptRejectResponse> call, Throwable t) {

                        }
                    });

        } else {
            // Offline, the card is still swiped away but no accept request is sent.
            showErrorToast();
        }

    }


    @Override
    public void rejectListener(int id, AdminPostResponse adminPostResponse) {
        // Same flow as acceptListener but swiping left and calling the reject endpoint.
        SwipeAnimationSetting setting = new SwipeAnimationSetting.Builder()
                .setDirection(Direction.Left)
                .setDuration(Duration.Slow.duration)
                .setInterpolator(new AccelerateInterpolator())
                .build();
        manager.setSwipeAnimationSetting(setting);
        cardStackView.swipe();
        showToastReject("Reject");


        if (Utils.checkInternetConnection(getActivity())) {
            PatientDoctorUtils.initPatientApiRetro().rejectAdminPost(PatientDoctorUtils.getHeaderMap(getActivity()), id)
                    .enqueue(new Callback<AcceptRejectResponse>() {
                        @Override
                        public void onResponse(Call<AcceptRejectResponse> call, Response<AcceptRejectResponse> response) {
                            int i = response.code();
                        }

                        @Override
                        public void onFailure(Call<AcceptRejectResponse> call, Throwable t) {

                        }
                    });

        } else {
            // Offline, the card still leaves the stack but no reject request is sent.
            showErrorToast();
        }
    }

    @Override
    public void setAdminPostOpeningType(String type, AdminPostResponse adminPostResponse) {
        // Decides how a tapped admin post opens by its type string; any type other than these
        // three does nothing.
        switch (type) {
            case "TEXT":
                // A text post opens a popup only when it has text; a missing title becomes an
                // empty string.
                if (adminPostResponse.getText() != null && !adminPostResponse.getText().isEmpty()) {

                    PopUpDialog popUpDialog = PopUpDialog.newInstance(adminPostResponse.getText(), adminPostResponse.getTitleText() != null ? adminPostResponse.getTitleText() : "");
                    popUpDialog.show(getChildFragmentManager(), TAG);
                }

                break;

            case "IMAGE":
                Intent intent = new Intent(getActivity(), ImageViewActivity.class);
                // Image and video posts open full-screen viewers with the post's media URL.
                intent.putExtra("ImageURL", adminPostResponse.getMediaUrl());
                startActivity(intent);
                break;
            case "VIDEO":
                Intent intent2 = new Intent(getActivity(), VideoPlayerActivity.class);
                intent2.putExtra("VideoURL", adminPostResponse.getMediaUrl());
                startActivity(intent2);
                break;

        }

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK; 4145 is the request code used when opening comment lists and
        // patient profiles from this fragment.
        if (resultCode == -1 && requestCode == 4145) {
            if (data != null) {
                // Reloading happens only when the returned screen asks for it through the
                // reInitView extra.
                if (data.getBooleanExtra("reInitView", false)) {
                    if (Utils.checkInternetConnection(getActivity())) {
                        isInstanceCalled = true;
                        reInitView();
                    } else {
                        hideProgress();
                        showToast(getResources().getString(R.string.internet_is_down));
                    }
                }
            }
        }
    }

    @Override
    public void onItemClick(Item item) {

    }

    /**
     * Opens the comment thread for a conversation, passing its comments in a nested bundle
     * together with the doctor and patient.
     */
    @Override
    public void openUp(Long conversationId, ArrayList<Comment> comments, Doctor doctor, Patient patient) {
        Intent intent = new Intent(getActivity(), CommentListActivity.class);
        Bundle bundle = new Bundle();

        // An empty list is swapped for a fresh empty list, so the comments key is always present
        // in the bundle.
        if (comments.size() != 0) {
            bundle.putParcelableArrayList("comments", comments);
        } else {
            bundle.putParcelableArrayList("comments", new ArrayList<>());
        }

        intent.putExtra("conversationId", conversationId);
        intent.putExtra("doctor", doctor);
        intent.putExtra("patient", patient);
        intent.putExtra("bundle", bundle);
        // Started for a result so the comment screen can ask this fragment to reload through
        // onActivityResult.
        startActivityForResult(intent, 4145);
        if (getActivity() != null) {
            getActivity().overridePendingTransition(R.anim.stripe_slide_in, R.anim.stripe_slide_out);
        }

    }

    @Override
    public void openUp(Item conversationItem) {
        Intent intent = new Intent(getActivity(), CommentListActivity.class);
        String jsonString = new Gson().toJson(conversationItem);
        intent.putExtra("conversationItem", jsonString);
        startActivityForResult(intent, 4145);
    }

    @Override
    public void setOpeningType(String type, Item itemsItem) {
        // Only media posts open from the list; unlike the admin cards there is no TEXT case, so
        // text items do nothing here.
        switch (type) {
            case "IMAGE":
                Intent intent = new Intent(getActivity(), ImageViewActivity.class);
                intent.putExtra("ImageURL", itemsItem.getPost().getMediaUrl());
                startActivity(intent);
                break;
            case "VIDEO":
                Intent intent2 = new Intent(getActivity(), VideoPlayerActivity.class);
                intent2.putExtra("VideoURL", itemsItem.getPost().getMediaUrl());
                startActivity(intent2);
                break;

        }
    }

    @Override
    public void setFollowerListeners(boolean isUnblocked, Patient patient) {

        // Builds the user row shown in the dialog from the patient, with an empty third field and
        // a false flag.
        UserListData userListData = new UserListData(patient.getId(), patient.getName(), "", patient.getLocation(), patient.getProfilPicture(), false);
        MessageDialog messageDialog = MessageDialog.newInstance(isUnblocked, patient.getId(), userListData);
        messageDialog.setMessageDialogSetListener(new MessageDialog.MessageDialogSetListener() {
            @Override
            public void onDismiss() {

            }

            @Override
            public void unblockUser(int id) {

            }

            @Override
            public void blockUser(int id) {
                MessageBody messageBody = new MessageBody(id);
                // Blocks through the user API with the raw access token; any HTTP response,
                // success or not, dismisses the dialog and reloads both feeds.
                PatientDoctorUtils.initUserApiService().blockUser(mPref.getAccessToken(), "application/json", messageBody).enqueue(new Callback<Void>() {
                    @Override
                    public void onResponse(Call<Void> call, Response<Void> response) {
                        messageDialog.dismiss();
                        reInitView();
                    }

                    @Override
                    public void onFailure(Call<Void> call, Throwable t) {

                    }
                });
            }
        });
        messageDialog.show(getChildFragmentManager(), TAG);
    }

    @Override
    public void sharePost(Item item) {
        String appShareLink = MidafenApplication.appConfigModel.getAppShareLink();
        // Fills the share text in order with the signed-in user's name, the post's title text and
        // the configured share link, so the text reads as "Dr. <name> wants to share a post with
        // you on <title>..." followed by the link.
        String shareBody = String.format("Dr. %s wants to share a post with you on %s. Click %s to see the post now!", mPref.getUserName(), item.getPost().getTitleText(), appShareLink);
        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "Subject Here");
        sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
        // A chooser titled with the app name lets the user pick the sharing app.
        startActivity(Intent.createChooser(sharingIntent, getResources().getString(R.string.app_name)));
    }

    @Override
    public void onFeedOptionClick(Item item, int position, int userType) {
        Bundle bundle = new Bundle();
        bundle.putString("item", new Gson().toJson(item));
        bundle.putBoolean("isFeedItem", true);
        bundle.putInt("position", position);
        bundle.putInt("userType", userType);
        PatientFeedMoreFragment patientFeedMoreFragment = new PatientFeedMoreFragment(bundle);
        patientFeedMoreFragment.setArguments(bundle);
        patientFeedMoreFragment.setOnFeedOptionSelected(this);
        // The sheet cannot be dismissed by tapping outside and is hosted by the activity's
        // fragment manager, not this fragment's child manager.
        patientFeedMoreFragment.setCancelable(false);
        if (getActivity() != null) {
            patientFeedMoreFragment.show(getActivity().getSupportFragmentManager(), "post_options");
        }

    }

    @Override
    public void onReactionOptionClick(Item item, int position) {
        Bundle bundle = new Bundle();
        bundle.putString("item", new Gson().toJson(item));
        bundle.putBoolean("isFeedItem", false);
        bundle.putInt("position", position);
        PatientFeedMoreFragment patientFeedMoreFragment = new PatientFeedMoreFragment(bundle);
        patientFeedMoreFragment.setArguments(bundle);
        patientFeedMoreFragment.setOnFeedOptionSelected(this);
        patientFeedMoreFragment.setCancelable(false);
        if (getActivity() != null) {
            patientFeedMoreFragment.show(getActivity().getSupportFragmentManager(), "post_options");
        }

    }

    @Override
    public void visitProfile(Long userId) {
        Intent intent = new Intent(getActivity(), PatientProfileDetailsActivity.class);
        intent.putExtra("patientId", userId);
        intent.putExtra("isFromFeed", true);
        // Uses request code 4145 like the comment screen, so the profile screen can also trigger a
        // reload.
        startActivityForResult(intent, 4145);

    }

    @Override
    public void deleteFeed(Long postId, int position) {
        // The post id is narrowed to int for the popup, matching the int id that delete sends.
        DeletePopUp deletePopUp = DeletePopUp.newInstance(postId.intValue());
        deletePopUp.setDeletePopUpListener(new DeletePopUp.DeletePopUpListener() {
            @Override
            public void deletePopUpListener(int postId) {
                // A position of -1 cannot identify a row to remove, so an error toast is shown
                // instead of deleting.
                if (position != -1) {
                    delete(postId, position);
                } else {
                    showErrorToast();
                }
            }
        });
        deletePopUp.show(getChildFragmentManager(), TAG);

    }

    @Override
    public void block(Long userId) {
        MessageBody messageBody = new MessageBody(userId.intValue());
        // Any HTTP response triggers a full reload so the blocked user's items drop out; failures
        // are ignored.
        PatientDoctorUtils.initUserApiService().blockUser(mPref.getAccessToken(), "application/json", messageBody).enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                reInitView();
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {

            }
        });
    }

    /**
     * Sends the delete and removes the list row at the given position only when the server returns
     * 200 with a body reporting success; otherwise the list is left unchanged and nothing is
     * shown.
     */
    public void delete(int postId, int position) {
        Log.e(TAG, "delete:" + postId);
        PatientDoctorUtils.initPatientApiRetro().deletePost(mPref.getAccessToken(), "application/json", postId)
                .enqueue(new Callback<CommonResponseMessage>() {
                    @Override
                    public void onResponse(Call<CommonResponseMessage> call, Response<CommonResponseMessage> response) {
                        if (response.code() == 200 && response.body() != null && response.body().isSuccessful()) {
                            doctorFeedAdapter.deleteData(position);
                        }
                    }

                    @Override
                    public void onFailure(Call<CommonResponseMessage> call, Throwable t) {

                    }
                });
    }
}
