/*
 * Shows a list of users from getUserData as followers inside a parent DoctorPostFragment, and lets
 * the user block or unblock one of them. onViewCreated finds the views, sets the empty-state text,
 * shows the loader and calls initData. initData fetches the list with the stored access token,
 * then either fills a FollowListAdapter or shows the empty layout. A row callback from the adapter
 * opens a MessageDialog. After a successful block or unblock call, the code reloads the list,
 * refreshes the parent and the activity's notification count, reopens DoctorPostFragment with tab
 * position 2 and logs an analytics event.
 */
package com.midafen.cme.ui.doctorPaitent.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.midafen.cme.R;
import com.midafen.cme.application.MidafenApplication;
import com.midafen.cme.base.BaseFragment;
import com.midafen.cme.data.PreferenceManager;
import com.midafen.cme.injection.component.FragmentComponent;
import com.midafen.cme.ui.doctorPaitent.activity.DoctorPatientActivity;
import com.midafen.cme.ui.doctorPaitent.adapters.FollowListAdapter;
import com.midafen.cme.ui.doctorPaitent.model.MessageBody;
import com.midafen.cme.ui.doctorPaitent.model.UserListData;
import com.midafen.cme.ui.doctorPaitent.utils.PatientDoctorUtils;
import com.midafen.cme.ui.utils.NunitoRegular;
import com.midafen.cme.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FollowersListFragment extends BaseFragment {
    /**
     * These view references are found in onViewCreated and stay null until then, so initData's
     * callbacks rely on the view having been created.
     */
    RecyclerView rvFollowers;
    ProgressBar progressBar;
    NunitoRegular noFollowersTxt;
    LinearLayout noFollowersLyt;
    /**
     * A new adapter is built on each successful non-empty load and replaces the previous one.
     */
    FollowListAdapter followListAdapter;
    /**
     * Used as the fragment tag when the MessageDialog is shown.
     */
    static final String TAG = FollowListAdapter.class.getSimpleName();

    /**
     * Supplies the access token, user id, mobile number and default tab position, and is filled
     * through inject.
     */
    @Inject
    PreferenceManager mPref;


    private void congratulationMsg(String msg, String heading, int drawable) {

    }

    @Override
    protected void attachView() {

    }

    @Override
    protected void detachPresenter() {

    }


    @Override
    protected void inject(FragmentComponent fragmentComponent) {
        // initData dereferences mPref, so injection has to happen before the first load.
        fragmentComponent.inject(this);
    }

    @Override
    protected int getLayout() {
        // onViewCreated searches this layout for rvFollowers, progressLoader, noFollowersTxt and
        // noFollowersLyt.
        return R.layout.fragment_followers_list;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        rvFollowers = view.findViewById(R.id.rvFollowers);
        progressBar = view.findViewById(R.id.progressLoader);
        noFollowersTxt = view.findViewById(R.id.noFollowersTxt);
        noFollowersLyt = view.findViewById(R.id.noFollowersLyt);
        // Only a null config value falls back to the noFollowerText string resource; any non-null
        // config text is used as it is.
        noFollowersTxt.setText(MidafenApplication.appConfigModel.getNoFollowerText() != null ? MidafenApplication.appConfigModel.getNoFollowerText() : getString(R.string.noFollowerText));
        // A RecyclerView lays out no rows without a layout manager, so the vertical one is set
        // here before any adapter arrives.
        rvFollowers.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Any response to the list request, or a network failure, hides the loader again.
        progressBar.setVisibility(View.VISIBLE);
        initData();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Retrofit runs the request asynchronously and delivers the callbacks on the Android main
     * thread, which is why they change view visibility directly. This method runs from
     * onViewCreated and again after each successful block or unblock.
     */
    final void initData() {
        PatientDoctorUtils.initUserApiService()
                .getUserData(mPref.getAccessToken(), "application/json")
                .enqueue(new Callback<ArrayList<UserListData>>() {
                    @Override
                    public void onResponse(@NonNull Call<ArrayList<UserListData>> call, @NonNull Response<ArrayList<UserListData>> response) {
                        // Any other status, or a null body, hides only the loader and shows an error.
                        if (response.code() == 200 && response.body() != null) {
                            // Only a status of exactly 200 reaches this branch. For example, a
                            // body of three users builds an adapter over three rows, shows the
                            // list and hides the empty layout. A body of zero users hides the list
                            // and shows noFollowersLyt instead.
                            if (response.body().size() > 0) {
                                // The adapter hands back a flag, a user id and the row's data,
                                // which pass straight into MessageDialog.newInstance. There, true
                                // selects the unblock wording and false the block wording.
                                followListAdapter = new FollowListAdapter(getActivity(), response.body(), (isUnfollowTAG, userIDTAG, userListDataTAG) -> {
                                    MessageDialog dialog = MessageDialog.newInstance(isUnfollowTAG, userIDTAG, userListDataTAG);
                                    // MessageDialog calls this listener without a null check, so
                                    // it is set here before show.
                                    dialog.setMessageDialogSetListener(new MessageDialog.MessageDialogSetListener() {
                                        @Override
                                        public void onDismiss() {

                                        }

                                        @Override
                                        public void unblockUser(int userId) {
                                            // Only the id is sent in the body. MessageDialog
                                            // passes the id from its userListData.
                                            MessageBody body = new MessageBody(userId);
                                            PatientDoctorUtils.initUserApiService()
                                                    .unblockUser(mPref.getAccessToken(), "application/json", body)
                                                    .enqueue(new Callback<Void>() {
                                                        @Override
                                                        public void onResponse(Call<Void> call, Response<Void> response) {
                                                            // isSuccessful accepts statuses 200 to 299. Any
                                                            // other status leaves the dialog open and shows only
                                                            // an error toast.
                                                            if (!response.isSuccessful()) {
                                                                showErrorToast();
                                                                return;
                                                            }
                                                            // Reloads this list so that the changed block state
                                                            // appears in it.
                                                            initData();
                                                            dialog.dismiss();
                                                            // getParentFragment is cast without a check, so this
                                                            // fragment must only be hosted inside a
                                                            // DoctorPostFragment. A null parent simply skips the
                                                            // refresh.
                                                            DoctorPostFragment doctorPostFragment = (DoctorPostFragment) getParentFragment();
                                                            if (doctorPostFragment != null) {
                                                                doctorPostFragment.callApi(false);
                                                            }
                                                            // getActivity returns null once the fragment is
                                                            // detached, and this guard then skips the
                                                            // navigation. Otherwise the activity must be a
                                                            // DoctorPatientActivity for both casts to succeed.
                                                            if (getActivity() != null) {
                                                                ((DoctorPatientActivity) getActivity()).getNotificationCount();
                                                                // The tab position is saved before loadFragment
                                                                // runs, so the preference already holds 2 when the
                                                                // new DoctorPostFragment starts.
                                                                mPref.setMyPostDefaultTabPos(2);
                                                                ((DoctorPatientActivity) getActivity()).loadFragment(new DoctorPostFragment());
                                                            }
                                                            // Analytics runs last and inside try/catch, so a
                                                            // failure there only prints a stack trace and leaves
                                                            // the UI updates above in place.
                                                            try {
                                                                HashMap<String, Object> attribute = new HashMap<>();
                                                                attribute.put("USER_ID", mPref.getUserId());
                                                                attribute.put("PATIENT_USER_ID", userId);
                                                                attribute.put("MOBILE_NUMBER", mPref.getMobileNumber());
                                                                Utils.webEngageAnalytics(MidafenApplication.weAnalytics, "CORE_PATIENTS_UNBLOCK", attribute);
                                                            } catch (Exception e) {
                                                                e.printStackTrace();
                                                            }
                                                        }

                                                        @Override
                                                        public void onFailure(Call<Void> call, Throwable t) {
                                                            // On a network failure the dialog stays open and the
                                                            // list is not reloaded.
                                                            showErrorToast();
                                                        }
                                                    });
                                        }

                                        @Override
                                        public void blockUser(int userId) {
                                            // Follows the same flow as unblockUser, but calls the
                                            // blockUser endpoint and logs CORE_PATIENTS_BLOCK.
                                            MessageBody body = new MessageBody(userId);
                                            PatientDoctorUtils.initUserApiService()
                                                    .blockUser(mPref.getAccessToken(), "application/json", body)
                                                    .enqueue(new Callback<Void>() {
                                                        @Override
                                                        public void onResponse(Call<Void> call, Response<Void> response) {
                                                            if (!response.isSuccessful()) {
                                                                showErrorToast();
                                                                return;
                                                            }
                                                            // In this path the dialog closes before the reload
                                                            // starts. The reload is asynchronous in both paths.
                                                            dialog.dismiss();
                                                            initData();
                                                            DoctorPostFragment doctorPostFragment = (DoctorPostFragment) getParentFragment();
                                                            if (doctorPostFragment != null) {
                                                                doctorPostFragment.callApi(false);
                                                            }
                                                            if (getActivity() != null) {
                                                                ((DoctorPatientActivity) getActivity()).getNotificationCount();
                                                                mPref.setMyPostDefaultTabPos(2);
                                                                ((DoctorPatientActivity) getActivity()).loadFragment(new DoctorPostFragment());
                                                            }
                                                            try {
                                                                HashMap<String, Object> attribute = new HashMap<>();
                                                                attribute.put("USER_ID", mPref.getUserId());
                                                                attribute.put("PATIENT_USER_ID", userId);
                                                                attribute.put("MOBILE_NUMBER", mPref.getMobileNumber());
                                                                Utils.webEngageAnalytics(MidafenApplication.weAnalytics, "CORE_PATIENTS_BLOCK", attribute);
                                                            } catch (Exception e) {
                                                                e.printStackTrace();
                                                            }

                                                        }

                                                        @Override
                                                        public void onFailure(Call<Void> call, Throwable t) {
                                                            showErrorToast();
                                                        }
                                                    });
                                        }
                                    });
                                    // The dialog is shown through the child fragment manager, so
                                    // it belongs to this fragment rather than to the activity.
                                    dialog.show(getChildFragmentManager(), TAG);
                                });
                                // The loader is hidden only after the new adapter is attached.
                                rvFollowers.setAdapter(followListAdapter);
                                progressBar.setVisibility(View.GONE);
                                rvFollowers.setVisibility(View.VISIBLE);
                                noFollowersLyt.setVisibility(View.GONE);
                            } else {
                                progressBar.setVisibility(View.GONE);
                                rvFollowers.setVisibility(View.GONE);
                                noFollowersLyt.setVisibility(View.VISIBLE);
                            }
                        } else {
                            progressBar.setVisibility(View.GONE);
                            showErrorToast();
                        }
                    }

                    @Override
                    public void onFailure(Call<ArrayList<UserListData>> call, Throwable t) {
                        progressBar.setVisibility(View.GONE);
                        showErrorToast();
                    }
                });
    }
}
