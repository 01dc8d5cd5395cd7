/*
 * Shows a patient's stored records in a horizontal list inside a bottom sheet and opens a record
 * when it is tapped. The patient id and a JSON copy of the appointment arrive in the argument
 * bundle; onCreate reads them, and the appointment supplies the sheet title. onActivityCreated
 * builds the list, observes the view model's records and status live data, then starts the fetch.
 * The two observers together switch between the progress bar, the list and the empty message.
 * Tapping a record opens either a PDF viewer or an image screen, depending on its URL.
 */
package com.midafen.cme.ui.fragment.prescriptiondialog;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.gson.Gson;
import com.midafen.cme.R;
import com.midafen.cme.adapters.PatientRecordAdapter;
import com.midafen.cme.data.PreferenceManager;
import com.midafen.cme.databinding.AllPatientRecordFragmentBinding;
import com.midafen.cme.model.patientrecord.RecordResponseModel;
import com.midafen.cme.ui.activity.patientprofiledetails.viewmodel.PatientProfileViewModel;
import com.midafen.cme.ui.doctorPaitent.model.appointmentModels.DocAppointmentData;
import com.midafen.cme.ui.survey.activity.ImageViewActivity;

import java.util.ArrayList;
import java.util.HashMap;

public class AllPatientRecordFragment extends BottomSheetDialogFragment implements View.OnClickListener {

    private static final String PATIENT_KEY = "patientId";
    private static final String APPOINTMENT_DATA = "docAppointmentData";

    /**
     * Defaults to 0 when the argument is absent; it is passed to the fetch as an int.
     */
    long patientId;
    private DocAppointmentData docAppointmentData;
    private AllPatientRecordFragmentBinding dialogBinding;
    private Context mContext;
    private PreferenceManager mPref;
    /**
     * Shared with the adapter by reference, so it is cleared and refilled in place rather than
     * replaced; a new list object would not reach the adapter.
     */
    private ArrayList<RecordResponseModel> recordList = new ArrayList<>();
    private PatientProfileViewModel patientProfileViewModel;

    public AllPatientRecordFragment() {
    }

    /**
     * The appointment is passed as a JSON string so it fits in a Bundle; onCreate parses it back
     * with Gson.
     */
    public static AllPatientRecordFragment newInstance(long patientId, String docAppointmentData) {
        Bundle args = new Bundle();
        args.putLong(PATIENT_KEY, patientId);
        args.putString(APPOINTMENT_DATA, docAppointmentData);
        AllPatientRecordFragment fragment = new AllPatientRecordFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Arguments survive recreation, so reading them here restores the id and appointment
            // after the fragment is rebuilt.
            patientId = getArguments().getLong(PATIENT_KEY, 0);
            Gson gson = new Gson();
            // A null or empty string yields a null docAppointmentData, which onViewCreated checks
            // before setting the title.
            docAppointmentData = gson.fromJson(getArguments().getString(APPOINTMENT_DATA), DocAppointmentData.class);
        }
        mPref = PreferenceManager.instance(mContext);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        mPref = PreferenceManager.instance(mContext);
        dialogBinding = DataBindingUtil.inflate(inflater, R.layout.all_patient_record_fragment, container, false);
        return dialogBinding.getRoot();

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // A new view model is made on each call, so the records are fetched again whenever this
        // runs.
        patientProfileViewModel = new PatientProfileViewModel();

        dialogBinding.rvPatientRecord.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        PatientRecordAdapter patientRecordAdapter = new PatientRecordAdapter(getActivity(), recordList);
        patientRecordAdapter.setOnItemSelectListner(new PatientRecordAdapter.OnItemSelectListner() {
            @Override
            public void onItemSelected(int position) {
                // A URL that contains .pdf anywhere, including its query string, opens as a PDF;
                // any other URL goes to ImageViewActivity under the ImageURL extra.
                String urlString = recordList.get(position).getUrl();
                if (urlString.contains(".pdf")) {
                    openPFD(recordList.get(position).getUrl());
                } else {
                    Intent intent = new Intent(mContext, ImageViewActivity.class);
                    intent.putExtra("ImageURL", recordList.get(position).getUrl());
                    startActivity(intent);
                }
            }
        });
        dialogBinding.rvPatientRecord.setAdapter(patientRecordAdapter);
        // Observers are tied to the view lifecycle, so they stop when the sheet's view is
        // destroyed and do not pile up when it is recreated.
        patientProfileViewModel.patientRecordsMutableLiveData.observe(getViewLifecycleOwner(), response -> {
            // An empty response hides the list and shows the empty message; earlier items stay in
            // recordList but are not visible.
            if (response.size() > 0) {
                dialogBinding.rvPatientRecord.setVisibility(View.VISIBLE);
                dialogBinding.noRecordFound.setVisibility(View.GONE);
                dialogBinding.progressBar.setVisibility(View.GONE);
                recordList.clear();
                recordList.addAll(response);
                patientRecordAdapter.notifyDataSetChanged();
            } else {
                dialogBinding.rvPatientRecord.setVisibility(View.GONE);
                dialogBinding.noRecordFound.setVisibility(View.VISIBLE);
                dialogBinding.progressBar.setVisibility(View.GONE);
            }
        });
        patientProfileViewModel.apiStatus.observe(getViewLifecycleOwner(), new Observer<Integer>() {
            @Override
            public void onChanged(Integer status) {
                // 0: loading, 1: success, 2 and 3: failure
                switch (status) {
                    case 0:
                        dialogBinding.progressBar.setVisibility(View.VISIBLE);
                        break;
                    // Both failure codes also show the empty message, so a failed fetch looks the
                    // same as a patient with no records.
                    case 2:
                    case 3:
                        dialogBinding.progressBar.setVisibility(View.GONE);
                        dialogBinding.noRecordFound.setVisibility(View.VISIBLE);
                        break;

                    // Success only hides the progress bar; the records observer chooses between
                    // the list and the empty message.
                    case 1:
                        dialogBinding.progressBar.setVisibility(View.GONE);
                        break;

                }
            }
        });
        // Runs after both observers are registered, so the status and records it posts reach them.
        patientProfileViewModel.getPatientRecords(getUserHashMap(), (int) patientId);
    }

    private void openPFD(String url) {
        Uri path = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // The PDF MIME type limits the matching apps to those that view PDFs.
        intent.setDataAndType(path, "application/pdf");
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            if (getActivity() != null) {
                CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder().build();
                customTabsIntent.launchUrl(getActivity(), Uri.parse("https://docs.google.com/gview?embedded=true&url=" + Uri.encode(url)));
            }
        }
    }

    /**
     * Builds the request headers: a JSON content type and the access token from preferences. mPref
     * must be set before the fetch, and onCreate sets it first.
     */
    private HashMap<String, Object> getUserHashMap() {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("Content-Type", "application/json");
        hashMap.put("hk-access-token", mPref.getAccessToken());
        return hashMap;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivCloseDialog:
                dismiss();
                break;
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        dialogBinding.ivCloseDialog.setOnClickListener(this);

        // Each level of the appointment is null-checked; if any level is missing, the layout's
        // default title stays.
        if (docAppointmentData != null && docAppointmentData.getUserDetails() != null && docAppointmentData.getUserDetails().getContactInfo() != null) {
            // A contact name of X gives the title "X's Records".
            dialogBinding.dialogTitle.setText(String.format("%s's Records", docAppointmentData.getUserDetails().getContactInfo().getName()));
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
    }
}
