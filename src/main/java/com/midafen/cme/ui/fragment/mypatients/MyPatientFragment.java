/*
 * Lists the doctor's followers with a name search, a count label and a progress dialog, and opens
 * a follower's profile on tap. MyPatientViewModel fetches the list, and its LiveData observer
 * copies the result into mainPatientList, the unfiltered master list, and into myPatientList, the
 * list the adapter shows. Each change to the search text runs a Filter over the master list on a
 * worker thread, and publishResults replaces the shown list and the count. A tap logs an analytics
 * event and starts PatientProfileDetailsActivity. An OK result from that screen fetches the list
 * again. A follower id saved in preferences makes the fragment open that follower's profile once,
 * after the next list arrives.
 */
package com.midafen.cme.ui.fragment.mypatients;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.midafen.cme.R;
import com.midafen.cme.adapters.MyPatientAdapter;
import com.midafen.cme.application.MidafenApplication;
import com.midafen.cme.base.BaseFragment;
import com.midafen.cme.base.BaseView;
import com.midafen.cme.data.PreferenceManager;
import com.midafen.cme.databinding.FragmentMyPatientBinding;
import com.midafen.cme.injection.component.FragmentComponent;
import com.midafen.cme.ui.activity.patientprofiledetails.PatientProfileDetailsActivity;
import com.midafen.cme.ui.doctorPaitent.model.UserListData;
import com.midafen.cme.ui.doctorPaitent.utils.PatientDoctorUtils;
import com.midafen.cme.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

public class MyPatientFragment extends BaseFragment implements BaseView, MyPatientAdapter.ItemClickListner {

    /**
     * Request code that links onActivityResult to the profile screen started in onItemClicked.
     */
    private static final int PATIENT_DETAILS_REUEST_CODE = 10001;

    FragmentMyPatientBinding eventFragmentBinding;

    private MyPatientViewModel myPatientViewModel;
    PreferenceManager mPref;
    /**
     * This same instance is given to the adapter, so every update clears and refills it in place
     * instead of replacing it.
     */
    ArrayList<UserListData> myPatientList = new ArrayList<>();
    private MyPatientAdapter myPatientAdapter;
    private ProgressDialog progressDialog;
    private Filter followerFilter;
    /**
     * The Filter reads this list on its worker thread while the main thread replaces it, so it is
     * volatile and is replaced with a new list, never changed in place.
     */
    private volatile ArrayList<UserListData> mainPatientList = new ArrayList<>();
    /**
     * Set in onAttach; showFollowerCount uses it to read plural resources.
     */
    private Context mContext;

    @Override
    protected void attachView() {

    }

    @Override
    protected void detachPresenter() {

    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_my_patient;
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    protected void inject(FragmentComponent fragmentComponent) {
        fragmentComponent.inject(MyPatientFragment.this);
    }

    @Override
    public void setUp() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        eventFragmentBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_my_patient, container, false);
        return eventFragmentBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mPref = PreferenceManager.instance(getContext());
        // The adapter is created only when binding succeeded; later code such as publishResults
        // and the observers uses myPatientAdapter without a null check.
        if (eventFragmentBinding != null) {
            eventFragmentBinding.rvMyPatient.setLayoutManager(new LinearLayoutManager(getActivity()));
            myPatientAdapter = new MyPatientAdapter(getActivity(), myPatientList, this);
            eventFragmentBinding.rvMyPatient.setAdapter(myPatientAdapter);
        }

        initView();
    }

    private void initView() {
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Please wait...");
        progressDialog.setCancelable(false);
        // Each change sends the whole current text to the filter. followerFilter is assigned
        // below, before any typing can reach this listener.
        eventFragmentBinding.searchUser.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                followerFilter.filter(s);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        followerFilter = new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                List<UserListData> filterList = new ArrayList<>();
                // An empty query brings back every row. Otherwise the match is a lowercase
                // substring test on the name, with the query trimmed. For example, " an " becomes
                // "an" and matches both "Anand" and "Joanna".
                if (constraint.length() == 0) {
                    filterList.addAll(mainPatientList);
                } else {
                    String filteredPattern = constraint.toString().toLowerCase().trim();
                    for (UserListData userItem : mainPatientList) {
                        if (userItem.getName().toLowerCase().contains(filteredPattern)) {
                            filterList.add(userItem);
                        }
                    }
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = filterList;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Runs on the main thread. It swaps the adapter's rows for the filter result and
                // updates the count to match.
                myPatientList.clear();
                myPatientList.addAll((List) results.values);
                myPatientAdapter.notifyDataSetChanged();
                showFollowerCount(myPatientList.size());
            }
        };
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Built with new, so each call to onActivityCreated gets a separate ViewModel with its own
        // LiveData.
        myPatientViewModel = new MyPatientViewModel();
        myPatientViewModel.followerListMutableLiveData.observe(getViewLifecycleOwner(), userListData -> {
            if(userListData.size() < 1){
                // Replaced rather than cleared, so a filter running on the worker thread keeps
                // iterating its own list.
                mainPatientList = new ArrayList<>();
                myPatientList.clear();
                myPatientAdapter.notifyDataSetChanged();
            }else{
                // Copies the list, so later changes to the LiveData's list do not alter the master
                // list.
                mainPatientList = new ArrayList<>(userListData);
                myPatientList.clear();
                myPatientList.addAll(userListData);
                myPatientAdapter.notifyDataSetChanged();
                // Opens the profile of a pending follower once the list has been laid out
                eventFragmentBinding.rvMyPatient.post(new Runnable() {
                    @Override
                    public void run() {
                        // A positive id marks a pending follower. It is reset to 0 before the
                        // lookup, so the profile opens only once even if the list arrives again.
                        long followerId = mPref.getFollowerId();
                        if(followerId > 0) {
                            mPref.setFollowerId(0);

                            // Returns -1 when that follower is not in the shown list, and then
                            // nothing is opened.
                            int followerIndex = PatientDoctorUtils.getItemIndexFromArrayList(myPatientList, followerId, UserListData.class);

                            if(followerIndex != -1){
                                try{
                                    // The holder is null when the row is not laid out, for example
                                    // when it is off-screen. requireNonNull then throws, and the
                                    // catch opens the profile through onItemClicked with the same
                                    // index.
                                    RecyclerView.ViewHolder holderAtPosition = eventFragmentBinding.rvMyPatient.findViewHolderForAdapterPosition(followerIndex);
                                    Objects.requireNonNull(holderAtPosition);
                                    holderAtPosition.itemView.performClick();
                                }catch (Exception e){
                                    onItemClicked(followerIndex);
                                }
                            }

                        } 
                    }
                });
            }
            // Runs for both branches, so an empty result shows the zero form of the count.
            showFollowerCount(myPatientList.size());
        });

        myPatientViewModel.apiStatus.observe(getViewLifecycleOwner(), new Observer<Integer>() {
            @Override
            public void onChanged(Integer apiStatus) {
                // Codes come from MyPatientViewModel: 0 means the request started, 1 success, 2
                // transport failure, and 3 a non-200 response or an empty body. Code 3 gets the
                // same dismiss-and-toast handling as code 2.
                switch (apiStatus) {
                    case 0: {
                        if (progressDialog != null) {
                            progressDialog.show();
                        }
                        break;
                    }
                    case 1: {
                        if (progressDialog != null) {
                            progressDialog.dismiss();
                        }

                        break;
                    }
                    case 2:
                    case 3: {
                        if (progressDialog != null) {
                            progressDialog.dismiss();
                        }
                        showErrorToast();
                        break;
                    }
                }
            }
        });
        // First fetch. Later fetches come only from onActivityResult.
        myPatientViewModel.getFollowerList(getUserHashMap());

    }

    private void showFollowerCount(int size) {
        // The quantity picks the plural form and is also filled in as the number, so 1 gives the
        // singular string and 5 the plural one.
        String followerCount = mContext.getResources().getQuantityString(R.plurals.numberOfFollowers, size, size);
        eventFragmentBinding.followersCount.setText(followerCount);
    }

    private HashMap<String, String> getUserHashMap() {
        HashMap<String, String> hashMap = new HashMap<>();
        // Request headers for the followers call, with the access token taken from preferences.
        hashMap.put("Content-Type", "application/json");
        hashMap.put("hk-access-token", mPref.getAccessToken());
        return hashMap;
    }

    @Override
    public void onItemClicked(int position) {
        if (getActivity() != null) {

            // The analytics call sits in its own try block, so a failure there still lets the
            // profile open below.
            try {
                HashMap<String, Object> params = new HashMap<>();
                params.put("USER_ID",mPref.getUserId());
                params.put("MOBILE_NUMBER",mPref.getMobileNumber());
                params.put("PATIENT_USER_ID",myPatientList.get(position).getId());
                Utils.webEngageAnalytics(MidafenApplication.weAnalytics, "CORE_PATIENTS_MYPATIENTS_PROFILE", params);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The whole row is serialized to JSON and passed as one string extra to the profile
            // screen.
            String userData = new Gson().toJson(myPatientList.get(position));

            Intent intent = new Intent(getActivity(), PatientProfileDetailsActivity.class);
            intent.putExtra("patientData", userData);
            startActivityForResult(intent, PATIENT_DETAILS_REUEST_CODE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a RESULT_OK from the profile screen triggers a new fetch, so other results keep the
        // current list.
        if(requestCode == PATIENT_DETAILS_REUEST_CODE && resultCode == Activity.RESULT_OK){
            myPatientViewModel.getFollowerList(getUserHashMap());
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public void onDestroyView() {
        // The dialog is closed before the view is torn down, so it does not stay on screen after
        // the fragment's view is gone.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        super.onDestroyView();
    }
}
