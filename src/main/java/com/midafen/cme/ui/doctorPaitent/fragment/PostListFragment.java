/*
 * Shows a list of posts inside a parent post screen, fetched with the access token from the
 * injected preferences and a count taken from the fragment arguments. onViewCreated shows the
 * spinner and calls initData. The response callback either shows an empty-state message or builds
 * a PostListAdapter whose row callbacks share, confirm-and-delete, play a video, open an image or
 * preview text. A confirmed delete goes through delete, which removes the row locally and then
 * calls the parent DoctorPostFragment's callApi(false). View fields are bound by the view binding
 * class and become null after unbinding, so the response callback checks most of them before use.
 */
package com.midafen.cme.ui.doctorPaitent.fragment;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.midafen.cme.R;
import com.midafen.cme.application.MidafenApplication;
import com.midafen.cme.base.BaseFragment;
import com.midafen.cme.base.BaseView;
import com.midafen.cme.data.PreferenceManager;
import com.midafen.cme.injection.component.FragmentComponent;
import com.midafen.cme.ui.doctorPaitent.activity.VideoPlayerActivity;
import com.midafen.cme.ui.doctorPaitent.adapters.PostListAdapter;
import com.midafen.cme.ui.doctorPaitent.interfaces.DoctorPatientListInterface;
import com.midafen.cme.ui.doctorPaitent.model.CommonResponseMessage;
import com.midafen.cme.ui.doctorPaitent.model.PostList;
import com.midafen.cme.ui.doctorPaitent.utils.PatientDoctorUtils;
import com.midafen.cme.ui.survey.activity.ImageViewActivity;
import com.midafen.cme.ui.utils.NunitoRegular;
import com.midafen.cme.utils.Utils;

import java.util.ArrayList;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PostListFragment extends BaseFragment implements BaseView {

    /**
     * Used both for logging and as the fragment-manager tag of the popups shown from this list.
     */
    private static final String TAG = PostListFragment.class.getSimpleName();
    @Inject
    PreferenceManager mPref;

    @BindView(R.id.rv_post_list)
    RecyclerView rvPostList;
    @BindView(R.id.noPost)
    NunitoRegular noPost;
    @BindView(R.id.noPostLyt)
    LinearLayout noPostLyt;
    @BindView(R.id.progressLoader)
    ProgressBar progressBar;
    private ProgressDialog progressDialog;
    /**
     * Read from the "postCount" argument in onCreate and sent unchanged with every getPost
     * request; it stays 0 when no arguments are set.
     */
    long postCount;
    /**
     * Replaced on every successful non-empty fetch; delete uses it without a check, which holds
     * because delete is only reached from this adapter's own row callback.
     */
    private PostListAdapter postListAdapter;

    @Override
    protected int getLayout() {
        return R.layout.fragment_post_list;
    }

    @Override
    protected void inject(FragmentComponent component) {
        component.inject(this);
    }

    /**
     * The count goes into the arguments bundle so it survives fragment recreation and is read back
     * in onCreate.
     */
    public static PostListFragment newInstance(long postCount) {

        PostListFragment fragment = new PostListFragment();
        Bundle args = new Bundle();
        args.putLong("postCount", postCount);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            postCount = getArguments().getLong("postCount");
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The spinner is shown before the request and is hidden only by the response callback,
        // once a 200 response with a body arrives.
        progressBar.setVisibility(View.VISIBLE);
        // The layout manager is attached before initData so the adapter set later in the callback
        // can lay out its rows.
        rvPostList.setLayoutManager(new LinearLayoutManager(getActivity()));
        initData();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Sends the delete request for the post id; position is the adapter row to remove. The row is
     * removed and the parent is called only on HTTP 200 with a body that reports success. Any
     * other response, or a network failure, leaves the list as it is.
     */
    public void delete(int id, int position) {
        Log.e(TAG, "delete:" + id);
        PatientDoctorUtils.initPatientApiRetro().deletePost(mPref.getAccessToken(), "application/json", id).enqueue(new Callback<CommonResponseMessage>() {
            @Override
            public void onResponse(Call<CommonResponseMessage> call, Response<CommonResponseMessage> response) {
                if (response.code() == 200 && response.body() != null && response.body().isSuccessful()) {
                    postListAdapter.deleteData(position);
                    // getParentFragment returns null when this fragment is not nested, which the
                    // check below covers.
                    DoctorPostFragment parentFragment = (DoctorPostFragment) getParentFragment();
                    if (parentFragment != null) {
                        parentFragment.callApi(false);
                    }
                }
            }

            @Override
            public void onFailure(Call<CommonResponseMessage> call, Throwable t) {

            }
        });
    }

    /**
     * Fetches the posts once per call; without a connection it only shows a toast and the spinner
     * stays visible. The callback acts only on a 200 response with a non-null body: an empty list
     * switches to the empty state, and a non-empty one replaces the adapter.
     */
    public void initData() {
        if (Utils.checkInternetConnection(getActivity())) {
            PatientDoctorUtils.initPatientApiRetro().getPost(mPref.getAccessToken(), "application/json", postCount).enqueue(new Callback<ArrayList<PostList>>() {
                @Override
                public void onResponse(Call<ArrayList<PostList>> call, Response<ArrayList<PostList>> response) {
                    if (response.code() == 200 && response.body() != null) {
                        hideProgress();
                        if (response.body().size() <= 0) {
                            // Views are null-checked because the response can arrive after the
                            // binding has cleared them.
                            if (PostListFragment.this.progressBar != null)
                                PostListFragment.this.progressBar.setVisibility(View.GONE);
                            if (noPostLyt != null) {
                                noPostLyt.setVisibility(View.VISIBLE);
                                // Text from the app config is used when present; the string
                                // resource is the fallback when it is null.
                                noPost.setText(MidafenApplication.appConfigModel.getNoMyPostText() != null ? MidafenApplication.appConfigModel.getNoMyPostText() : getString(R.string.noMyPostText));
                            }
                            if (rvPostList != null)
                                rvPostList.setVisibility(View.GONE);
                        } else {
                            if (PostListFragment.this.progressBar != null)
                                PostListFragment.this.progressBar.setVisibility(View.GONE);
                            if (noPostLyt != null)
                                noPostLyt.setVisibility(View.GONE);
                            if (rvPostList != null)
                                rvPostList.setVisibility(View.VISIBLE);
                            // A new adapter is built over the response list on every fetch, so a
                            // reload replaces the rows rather than appending to them.
                            postListAdapter = new PostListAdapter(getActivity(), response.body(), new DoctorPatientListInterface() {
                                @Override
                                public void shareLink(int position) {
                                    // The message is filled in order with the stored user name,
                                    // the title of the post at this position in the fetched list,
                                    // and the configured share link.
                                    String appShareLink = MidafenApplication.appConfigModel.getAppShareLink();
                                    String message = String.format("Dr. %s wants to share a post with you on %s. Click %s to see the post now!", mPref.getUserName(),
                                            response.body().get(position).getTitleText(),
                                            appShareLink);

                                    Intent intent = new Intent(Intent.ACTION_SEND);
                                    intent.setType("text/plain");
                                    intent.putExtra(Intent.EXTRA_SUBJECT, "Subject Here");
                                    intent.putExtra(Intent.EXTRA_TEXT, message);
                                    // The chooser, titled with the app name, lets the user pick
                                    // which app sends the text.
                                    startActivity(Intent.createChooser(intent, getResources().getString(R.string.app_name)));
                                }

                                @Override
                                public void deleteData(int id, int position) {
                                    // Deletion happens only after the popup confirms; the listener
                                    // ignores the postId it receives and uses the id and position
                                    // captured here.
                                    DeletePopUp askDelete = DeletePopUp.newInstance(id);
                                    askDelete.setDeletePopUpListener((postId) -> {
                                        delete(id, position);
                                    });
                                    askDelete.show(getChildFragmentManager(), TAG);
                                }

                                @Override
                                public void playVideo(String Url) {
                                    Intent intent = new Intent(getActivity(), VideoPlayerActivity.class);
                                    intent.putExtra("VideoURL", Url);
                                    // The intent is always built, but it is started only while the
                                    // fragment is still attached to an activity.
                                    if (getActivity() != null) {
                                        getActivity().startActivity(intent);
                                    }
                                }

                                @Override
                                public void showImage(String url) {
                                    Intent intent = new Intent(getActivity(), ImageViewActivity.class);
                                    // A null url is sent as an empty string, so the extra is
                                    // always present and non-null.
                                    intent.putExtra("ImageURL", url == null ? "" : url);
                                    startActivity(intent);
                                }

                                @Override
                                public void showText(String title, String desc) {
                                    // Null description and title are replaced so the popup always
                                    // receives non-null text.
                                    String description = desc == null ? "Preview not available" : desc;
                                    String titleText = title == null ? "" : title;
                                    PopUpDialog popUpDialog = PopUpDialog.newInstance(description, titleText);
                                    popUpDialog.show(getChildFragmentManager(), TAG);
                                }
                            });
                            if (PostListFragment.this.rvPostList != null)
                                PostListFragment.this.rvPostList.setAdapter(postListAdapter);
                        }
                    }
                }

                @Override
                public void onFailure(Call<ArrayList<PostList>> call, Throwable t) {
                    // hideProgress has an empty body in this class, so a failed request leaves the
                    // view as it was.
                    hideProgress();
                }
            });
        } else {
            showToast("Seems You are not connected to internet");
        }
    }

    @Override
    protected void attachView() {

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

    @Override
    protected void detachPresenter() {

    }

}
