/*
 * Shows a paged, pull-to-refresh list of the user's own posts, and lets each row be shared,
 * deleted, played as video, opened as an image or previewed as text. Once the activity exists,
 * DoctorFeedViewModel is asked for the first page. Observers on its LiveData append pages to
 * myPostList, which PostListAdapter renders directly, and also toggle the empty-state layout and
 * the refresh spinner. Scrolling to the end requests the next page keyed by oldestId. The loading
 * flag blocks further page requests until the ViewModel's noLoadMore signal re-arms it. Deletes go
 * straight to the patient API over Retrofit, and the adapter is updated on success.
 */
package com.midafen.cme.ui.doctorPaitent.fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.midafen.cme.R;
import com.midafen.cme.application.MidafenApplication;
import com.midafen.cme.base.BaseFragment;
import com.midafen.cme.base.BaseView;
import com.midafen.cme.data.PreferenceManager;
import com.midafen.cme.databinding.FragmentPostListBinding;
import com.midafen.cme.injection.component.FragmentComponent;
import com.midafen.cme.ui.doctorPaitent.activity.VideoPlayerActivity;
import com.midafen.cme.ui.doctorPaitent.adapters.PostListAdapter;
import com.midafen.cme.ui.doctorPaitent.interfaces.DoctorPatientListInterface;
import com.midafen.cme.ui.doctorPaitent.model.CommonResponseMessage;
import com.midafen.cme.ui.doctorPaitent.model.PostList;
import com.midafen.cme.ui.doctorPaitent.utils.PatientDoctorUtils;
import com.midafen.cme.ui.doctorPaitent.viewModel.DoctorFeedViewModel;
import com.midafen.cme.ui.survey.activity.ImageViewActivity;
import com.midafen.cme.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyPostListFragment extends BaseFragment implements BaseView,
        DoctorPatientListInterface {


    private static final String TAG = "MyPostListFragment";
    @Inject
    PreferenceManager mPref;
    private Context mContext;

    /**
     * Shared by reference with PostListAdapter, so it must stay the same instance; it is changed
     * here and the adapter is notified after each change.
     */
    private ArrayList<PostList> myPostList=new ArrayList<>();
    private PostListAdapter postListAdapter;
    private DoctorFeedViewModel mViewModel;
    LinearLayoutManager mLayoutManager;
    private FragmentPostListBinding binding;
    private int visibleItemCount, totalItemCount, pastVisiblesItems;
    /**
     * True while another page may be requested; cleared when a page load starts and set again from
     * noLoadMore, so scroll events don't fire duplicate requests.
     */
    private boolean loading = true;

    long postCount;

    /**
     * Id of the last post received so far, sent as the paging cursor; 0 means no cursor.
     */
    private long oldestId = 0;

    /**
     * Last list object taken from doctorMyPostsLiveData, compared by identity so a replayed value
     * is not appended twice.
     */
    private Object lastShownPage;

    private ProgressDialog progressDialog;

    @Override
    protected void inject(@NonNull FragmentComponent fragmentComponent) {
        fragmentComponent.inject(this);
    }

    public MyPostListFragment(){}

    /**
     * The count travels in the arguments Bundle, so it is restored when the system recreates the
     * fragment through the empty constructor.
     */
    public static MyPostListFragment newInstance(long postCount){
        MyPostListFragment fragment = new MyPostListFragment();
        Bundle args = new Bundle();

        args.putLong("postCount",postCount);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext =context;
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            postCount = getArguments().getLong("postCount");
        }
    }
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, getLayout(), container, false);
        // Kept in a field because the scroll listener reads its child count and first visible
        // position.
        mLayoutManager = new LinearLayoutManager(getActivity());
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.rvPostList.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.rvPostList.setLayoutManager(mLayoutManager);
        // The adapter gets this fragment as its DoctorPatientListInterface, so row actions call
        // back into the share, delete and preview methods below.
        postListAdapter = new PostListAdapter(mContext,myPostList,this);
        binding.rvPostList.setAdapter(postListAdapter);

    }



    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mViewModel = new ViewModelProvider(this).get(DoctorFeedViewModel.class);
        // Snapshot of the value the LiveData already holds; observers registered below receive it
        // at once, and the identity check then skips it.
        lastShownPage = mViewModel.doctorMyPostsLiveData.getValue();
        // The first page (no cursor, 30 items) is fetched only when nothing is loaded yet; true is
        // passed for first-page and refresh calls, false for later pages.
        if (myPostList.isEmpty()) {
            mViewModel.getDoctorMyPost(getActivity(), PatientDoctorUtils.getHeaderMap(getActivity()),getQueryParam(0,30),true);
        }

        mViewModel.showLoader.observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean showLoader) {
                if (showLoader) {
                    new Handler().post(new Runnable() {
                        @Override
                        public void run() {
                            binding.swipeRefresh.setRefreshing(true);
                        }
                    });
                } else {
                    hideProgress();
                    // The spinner stays visible for another 500 ms after loading ends.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            binding.swipeRefresh.setRefreshing(false);
                        }
                    }, 500);

                }
            }
        });
        mViewModel.doctorMyPostsLiveData.observe(getViewLifecycleOwner(), an ->{
            // LiveData re-delivers its latest value to new observers; skipping the same object
            // keeps that page from being appended again.
            if (an == lastShownPage) return;
            lastShownPage = an;
            binding.noPostLyt.setVisibility(View.GONE);
            binding.rvPostList.setVisibility(View.VISIBLE);
            // The last post's id becomes the cursor: a page ending with id 57 makes the next
            // request {oldestId=57, pageSize=30}.
            oldestId = an.get(an.size()-1).getId();
            // Pages are appended, not replaced, so a full reload must clear the list first, as
            // reInitView does.
            myPostList.addAll(an);
            postListAdapter.notifyDataSetChanged();

        });
        mViewModel.noPostInMyPost.observe(getViewLifecycleOwner(),noPosts->{
            binding.noPostLyt.setVisibility(View.VISIBLE);
            // The config-supplied text wins; the string resource is used only when that value is
            // null.
            binding.noPost.setText(MidafenApplication.appConfigModel.getNoMyPostText()!=null?
                    MidafenApplication.appConfigModel.getNoMyPostText():getString(R.string.noMyPostText));
        });
        mViewModel.noLoadMore.observe(getViewLifecycleOwner(),noloadMore-> {
            // noLoadMore true blocks further paging; false re-arms the scroll trigger.
            loading = !noloadMore;
        });

        binding.swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                reInitView();
            }
        });
        binding.rvPostList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (dy > 0) //check for scroll down
                {
                    visibleItemCount = mLayoutManager.getChildCount();
                    totalItemCount = mLayoutManager.getItemCount();
                    pastVisiblesItems = mLayoutManager.findFirstVisibleItemPosition();

                    if (loading) {
                        // Fires when the last item is on screen: 5 visible rows starting at
                        // position 25 in a 30-item list give 30 >= 30, so the next page is
                        // requested.
                        if ( (visibleItemCount + pastVisiblesItems) >= totalItemCount) {
                            loading = false;
                            mViewModel.getDoctorMyPost(getActivity(), PatientDoctorUtils.getHeaderMap(getActivity()),getQueryParam(oldestId,30),false);

                        }
                    }
                }
            }
        });


    }

    /**
     * Empties the list and screen, then requests a fresh first page of 20 items with no cursor;
     * used by pull-to-refresh and after the last post is deleted.
     */
    private void reInitView() {
        myPostList.clear();
        postListAdapter.notifyDataSetChanged();
        mViewModel.getDoctorMyPost(getActivity(), PatientDoctorUtils.getHeaderMap(getActivity()),getQueryParam(0,20),true);
    }


    /**
     * getQueryParam(0, 30) gives {pageSize=30} and getQueryParam(57, 30) gives {oldestId=57,
     * pageSize=30}; the second argument is a page size, not a page number.
     */
    private HashMap<String ,Object> getQueryParam(long oldestTimeFetchedStory,int page){
        HashMap<String ,Object> map = new HashMap<>();
        if(oldestTimeFetchedStory!=0)
            map.put("oldestId",oldestTimeFetchedStory);
        map.put("pageSize",page);
        return map;
    }






    @Override
    public void onResume() {
        super.onResume();

    }



    @Override
    protected void attachView() {

    }

    @Override
    protected void detachPresenter() {

    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_post_list;
    }

    @Override
    public void setUp() {

    }
    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    /**
     * The row at position is removed only after an HTTP 200 whose body reports success; any other
     * response leaves the list unchanged.
     */
    public void delete(int id, int position) {
        Log.e(TAG,"delete:"+id);

        PatientDoctorUtils.initPatientApiRetro().deletePost(
                mPref.getAccessToken(), "application/json" , id)
                .enqueue(new Callback<CommonResponseMessage>() {
                    @Override
                    public void onResponse(Call<CommonResponseMessage> call, Response<CommonResponseMessage> response) {
                        if (response.code() == 200) {
                            if (response.body()!=null && response.body().isSuccessful()){
                                // Analytics errors are caught here so they never stop the row
                                // removal below.
                                try {
                                    HashMap<String, Object> weMap = new HashMap<>();
                                    weMap.put("USER_ID", mPref.getUserId());
                                    weMap.put("MOBILE_NUMBER", mPref.getMobileNumber());
                                    weMap.put("POST_ID", id);

                                    Utils.webEngageAnalytics(MidafenApplication.weAnalytics, "CORE_PATIENTS_MYPOST_DELETE", weMap);
                                }catch (Exception e){e.printStackTrace();}
                                postListAdapter.deleteData(position);
                                // Deleting the last remaining row triggers a full reload from the
                                // first page.
                                if (postListAdapter.getItemCount() == 0){
                                    reInitView();
                                }

                            }

                        }
                    }

                    @Override
                    public void onFailure(Call<CommonResponseMessage> call, Throwable t) {
                    }
                });


    }

    /**
     * The analytics step and the share step sit in separate try blocks, so an analytics failure
     * never blocks sharing, while a share failure shows an error toast.
     */
    @Override
    public void shareLink(int position) {
        try {

            HashMap<String, Object> weMap = new HashMap<>();
            weMap.put("USER_ID", mPref.getUserId());
            weMap.put("MOBILE_NUMBER", mPref.getMobileNumber());
            weMap.put("POST_ID", myPostList.get(position).getId());

            Utils.webEngageAnalytics(MidafenApplication.weAnalytics, "CORE_PATIENTS_MYPOST_SHARE", weMap);
        }catch (Exception e){e.printStackTrace();}try {
            String link = MidafenApplication.appConfigModel.getAppShareLink();

            // Placeholders in order: the user name, the post's title text and the configured share
            // link.
            String shareMessage = String.format("Dr. %s wants to share a post with you on %s. Click %s to see the post now!", mPref.getUserName(), myPostList.get(position).getTitleText(), link);
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.setType("text/plain");

            sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Subject Here");
            sendIntent.putExtra(Intent.EXTRA_TEXT, shareMessage);
            startActivity(Intent.createChooser(sendIntent, getResources().getString(R.string.app_name)));
        }catch (Exception e){
            showErrorToast();
        }
    }

    /**
     * Shows a DeletePopUp for confirmation first; the listener ignores the id it receives and
     * deletes using the id and position captured here.
     */
    @Override
    public void deleteData(int id, int position) {
        DeletePopUp deletePopUp = DeletePopUp.newInstance(id);
        deletePopUp.setDeletePopUpListener(deletedId -> {
            delete(id, position);
        });
        deletePopUp.show(getChildFragmentManager(), TAG);
    }

    @Override
    public void playVideo(String Url) {
        Intent i = new Intent(getActivity(), VideoPlayerActivity.class);
        i.putExtra("VideoURL", Url);
        if (getActivity()!=null) {
            getActivity().startActivity(i);
        }

    }

    @Override
    public void showImage(String url) {
        Intent intent = new Intent(getActivity(), ImageViewActivity.class);
        // A null URL is sent as an empty string, so the extra is always present.
        intent.putExtra("ImageURL", url == null ? "" : url);
        startActivity(intent);
    }

    @Override
    public void showText(String title, String text) {
        // Null text becomes a fixed placeholder and a null title an empty string before reaching
        // PopUpDialog.
        PopUpDialog.newInstance(text == null ? "Preview not available" : text, title == null ? "" : title).show(getChildFragmentManager(), TAG);
    }
}
