/*
 * Loads a list of comments from the network and shows them in a RecyclerView, opening a popup, an
 * image viewer or a video player when a row is tapped. newInstance stores a long in the arguments,
 * and onCreate copies it into postCount. onViewCreated sets up the list and the empty-state text,
 * then starts the request, which sends postCount with the stored access token. A 200 response with
 * at least one item hides the empty layout and installs a new adapter whose tap callback picks the
 * action from a type string. Any other response or a failed call shows an error toast.
 */
package com.midafen.cme.ui.doctorPaitent.fragment;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.midafen.cme.R;
import com.midafen.cme.application.MidafenApplication;
import com.midafen.cme.base.BaseFragment;
import com.midafen.cme.data.PreferenceManager;
import com.midafen.cme.injection.component.FragmentComponent;
import com.midafen.cme.ui.doctorPaitent.activity.VideoPlayerActivity;
import com.midafen.cme.ui.doctorPaitent.adapters.CommentListUpdatedAdapter;
import com.midafen.cme.ui.doctorPaitent.model.commentsModel.CommentsResponse;
import com.midafen.cme.ui.doctorPaitent.utils.PatientDoctorUtils;
import com.midafen.cme.ui.survey.activity.ImageViewActivity;
import com.midafen.cme.ui.utils.NunitoRegular;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CommentsListFragment extends BaseFragment {
    @BindView(R.id.rvCommentList)
    RecyclerView rvCommentList;
    @Inject
    PreferenceManager mPref;
    /**
     * Sent as the query value in getComments. It stays 0 when the fragment was built without
     * arguments.
     */
    long postCount;
    private ProgressDialog progressDialog;
    private CommentListUpdatedAdapter commentListAdapter;
    private static final String TAG = CommentsListFragment.class.getSimpleName();

    @BindView(R.id.noData)
    NunitoRegular noData;
    @BindView(R.id.noDataLyt)
    LinearLayout noDataLyt;

    /**
     * Fills mPref, which must be set before callCommentListApi reads the access token from it.
     */
    @Override
    protected void inject(FragmentComponent fragmentComponent) {
        fragmentComponent.inject(this);
    }

    /**
     * The value goes into the arguments Bundle rather than a field so it survives the system
     * re-creating the fragment through its no-argument constructor. The "postCount" key must match
     * the one read in onCreate.
     */
    public static CommentsListFragment newInstance(long postCount) {
        CommentsListFragment fragment = new CommentsListFragment();
        Bundle args = new Bundle();
        args.putLong("postCount", postCount);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getArguments is null when the fragment was created with new instead of newInstance.
        if (getArguments() != null) {
            postCount = getArguments().getLong("postCount");
        }
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A RecyclerView lays out no rows without a LayoutManager, so this is set before any
        // adapter arrives.
        rvCommentList.setLayoutManager(new LinearLayoutManager(getActivity()));

        // The text from the app config wins when it is non-null; otherwise the bundled
        // noCommentText string is used.
        if(noData!= null)
        noData.setText(MidafenApplication.appConfigModel.getNoCommentText()!= null?
                MidafenApplication.appConfigModel.getNoCommentText() : getString(R.string.noCommentText));

        // The request runs on each view creation, so coming back to this fragment fetches the list
        // again.
        callCommentListApi();
    }
    @Override
    protected void attachView() {

    }

    @Override
    protected void detachPresenter() {

    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_comment_list;
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    private void callCommentListApi() {
        PatientDoctorUtils.initPatientApiRetro().getComments(mPref.getAccessToken(),
                "application/json", postCount)
                .enqueue(new Callback<CommentsResponse>() {
                    @Override
                    public void onResponse(Call<CommentsResponse> call, Response<CommentsResponse> response) {
                        // Only a 200 with a body counts as success. A 200 whose items are null or
                        // empty does nothing here: no toast, no adapter, and noDataLyt keeps
                        // whatever visibility the layout gave it.
                        if (response.code() == 200 && response.body() != null) {
                            if (response.body().getItems() != null && response.body().getItems().size() > 0) {
                                
                                // The response can arrive after the view is gone, when the
                                // unbinder has set the bound fields back to null.
                                if(noDataLyt!=null)
                                  noDataLyt.setVisibility(View.GONE);

                                // The callback branches on the type string from the adapter. A
                                // type other than "text", "image" or "video" is ignored, and a
                                // null type would throw in the switch.
                                commentListAdapter = new CommentListUpdatedAdapter(getActivity(),response.body().getItems(),((type, item) -> {
                                    switch (type) {
                                        case "text":
                                            // A missing body text shows "Preview Not Available",
                                            // and a missing title shows an empty string.
                                            PopUpDialog.newInstance(item.getPost().getText()!=null?item.getPost().getText():"Preview Not Available" ,item.getPost().getTitleText()!=null? item.getPost().getTitleText():"").show(getChildFragmentManager(), TAG);
                                            break;
                                        case "image":
                                            Intent intent = new Intent(getActivity(), ImageViewActivity.class);
                                            intent.putExtra("ImageURL", item.getPost().getMediaUrl());
                                            startActivity(intent);
                                            break;
                                        case "video":
                                            Intent intent1 = new Intent(getActivity(), VideoPlayerActivity.class);
                                            intent1.putExtra("VideoURL", item.getPost().getMediaUrl());
                                            startActivity(intent1);
                                            break;
                                    }
                                }));
                                // Stops when the fragment is no longer attached to its activity,
                                // so a late response does not install an adapter into a detached
                                // fragment.
                                if (!isAdded()) return;
                                if(rvCommentList!=null)
                                    rvCommentList.setAdapter(commentListAdapter);
                            }
                        } else {
                            showErrorToast();
                        }
                    }
                    @Override
                    public void onFailure(Call<CommentsResponse> call, Throwable t) {
                        // Reached for network errors or when the response cannot be converted into
                        // a CommentsResponse.
                        showErrorToast();
                    }
                });
    }
}
