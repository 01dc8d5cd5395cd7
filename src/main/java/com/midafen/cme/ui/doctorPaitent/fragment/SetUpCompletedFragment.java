/*
 * Shows a completion screen whose Done card makes the hosting activity load a new
 * ScheduleAppointmentFragment in its place. The binding is inflated in onCreateView, and initViews
 * then attaches the click handler only when inflation succeeded; the other overridden hooks do
 * nothing.
 */
package com.midafen.cme.ui.doctorPaitent.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.midafen.cme.R;
import com.midafen.cme.base.BaseFragment;
import com.midafen.cme.databinding.ActivityAppointmentDoneBinding;
import com.midafen.cme.injection.component.FragmentComponent;
import com.midafen.cme.ui.doctorPaitent.activity.DoctorPatientActivity;

/**
 * Needs no arguments or injected dependencies; its only behaviour is the Done card's navigation.
 */
public class SetUpCompletedFragment extends BaseFragment {

    private Context mContext;
    private ActivityAppointmentDoneBinding appointmentDoneBinding;

    public SetUpCompletedFragment() {
        // Required empty public constructor
    }

    public static SetUpCompletedFragment newInstance() {
        return new SetUpCompletedFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        appointmentDoneBinding = DataBindingUtil.inflate(inflater, getLayout(), container, false);
        return appointmentDoneBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The click handler needs the binding, so it is attached only when inflation produced one.
        if (appointmentDoneBinding != null) {
            initViews();
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    private void initViews() {
        appointmentDoneBinding.cardDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Runs only while attached; the cast requires the host activity to be a
                // DoctorPatientActivity, whose loadFragment shows the new schedule screen.
                if (getActivity() != null)
                    ((DoctorPatientActivity) getActivity()).loadFragment(ScheduleAppointmentFragment.newInstance());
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
        // Inflates the completion layout that contains the Done card.
        return R.layout.activity_appointment_done;
    }

    @Override
    protected void inject(FragmentComponent fragmentComponent) {
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The context is kept in mContext, though only the binding is used by this fragment's
        // shown code.
        mContext = context;
    }
}
