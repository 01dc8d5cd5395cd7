/*
 * Shows a doctor's appointments as a horizontal strip of dates above a vertical list of the
 * bookings on the selected date, fed by LiveData from ScheduleAppointmentViewModel.
 * onActivityCreated asks for all appointments. When the date list arrives, the fragment refills
 * the date adapter, scrolls to a date and taps it in code, which leads to onDateSelected asking
 * the view model for that date's bookings; those come back through appointmentDataList. Actions on
 * a booking open a reschedule or confirmation dialog, a video call or a patient profile. A
 * successful confirmation and an EventBus reschedule event both reload everything, and
 * rescheduledDateString decides which date is reselected afterwards.
 */
package com.midafen.cme.ui.doctorPaitent.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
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

import com.google.gson.Gson;
import com.midafen.cme.R;
import com.midafen.cme.application.MidafenApplication;
import com.midafen.cme.base.BaseFragment;
import com.midafen.cme.data.PreferenceManager;
import com.midafen.cme.databinding.ScheduleAppointmentFragmentBinding;
import com.midafen.cme.injection.component.FragmentComponent;
import com.midafen.cme.model.AppConfigModel;
import com.midafen.cme.ui.activity.patientprofiledetails.PatientProfileDetailsActivity;
import com.midafen.cme.ui.doctorPaitent.adapters.AppointmentDateAdapter;
import com.midafen.cme.ui.doctorPaitent.adapters.AppointmentListAdapter;
import com.midafen.cme.ui.doctorPaitent.interfaces.AppointmentClickListener;
import com.midafen.cme.ui.doctorPaitent.model.appointmentModels.AppointmentDateWise;
import com.midafen.cme.ui.doctorPaitent.model.appointmentModels.DocAppointmentData;
import com.midafen.cme.ui.doctorPaitent.model.appointmentModels.RescheduleRequestBody;
import com.midafen.cme.ui.doctorPaitent.model.appointmentModels.RescheduleResponseBody;
import com.midafen.cme.ui.doctorPaitent.utils.HorizontalItemSpace;
import com.midafen.cme.ui.doctorPaitent.utils.PatientDoctorUtils;
import com.midafen.cme.ui.doctorPaitent.viewModel.ScheduleAppointmentViewModel;
import com.midafen.cme.ui.fragment.prescriptiondialog.PrescriptionDeleteConfirmationDialog;
import com.midafen.cme.ui.videoCall.VideoChatViewActivity;
import com.midafen.cme.utils.Utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;
import java.util.TimeZone;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as the listener for date taps, booking actions, the reschedule dialog, the call dialog
 * and the confirmation dialog; each of these gets this instance in initViews, onReschedule,
 * onConfirm(DocAppointmentData) or onCallUsClicked.
 */
public class ScheduleAppointmentFragment extends BaseFragment implements AppointmentDateAdapter.OnDateSelectedListner,
        AppointmentClickListener, RescheduleFragmentDialog.OnRescheduleListener, Utils.CallDialogDismissListener, PrescriptionDeleteConfirmationDialog.ActionDialogSetListener {
    private ScheduleAppointmentViewModel mViewModel;
    private ScheduleAppointmentFragmentBinding scheduleAppointmentFragmentBinding;
    private Context mContext;
    private SwipeRefreshLayout swipeToRefresh;
    private RecyclerView rvAppointmentDateList, rvAppointmentList;
    /**
     * Backing list handed to appointmentDateAdapter in initViews; observers clear and refill this
     * same instance, so the adapter sees new data after notifyDataSetChanged without being
     * rebuilt.
     */
    private ArrayList<AppointmentDateWise> appointmentDateList = new ArrayList<>();
    /**
     * Backing list of appointmentListAdapter, refilled in place the same way as
     * appointmentDateList.
     */
    private ArrayList<DocAppointmentData> appointmentDataArrayList = new ArrayList<>();
    private AppointmentDateAdapter appointmentDateAdapter;
    private AppointmentListAdapter appointmentListAdapter;
    private ArrayList<Boolean> DATA_SET;
    private int SELECTED_POSITION = 0;
    /**
     * The booking chosen in onConfirm(DocAppointmentData), held until the dialog calls
     * onConfirm(); it is set back to null once the server reports success.
     */
    private DocAppointmentData docAppointmentData;
    /**
     * Reschedule target in yyyy-MM-dd form, compared with AppointmentDateWise.getDate() to choose
     * which date to reselect after a reload; null or empty means the first date.
     */
    private String rescheduledDateString;

    public ScheduleAppointmentFragment() {
        // Required empty public constructor
    }

    /**
     * Builds the fragment with an empty argument Bundle; no arguments are read back in this class.
     */
    public static ScheduleAppointmentFragment newInstance() {
        Bundle args = new Bundle();
        ScheduleAppointmentFragment fragment = new ScheduleAppointmentFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered in onCreate and unregistered in onDestroy, so reschedule events reach the
        // fragment for its whole life, not just while its view exists.
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding is kept for initViews and for the observers, which toggle its empty-state
        // and list views.
        scheduleAppointmentFragmentBinding = DataBindingUtil.inflate(inflater, getLayout(), container, false);
        return scheduleAppointmentFragmentBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initViews runs only when inflation produced a binding, and it must run before
        // onActivityCreated uses swipeToRefresh and the adapters.
        if (scheduleAppointmentFragmentBinding != null) {
            initViews();
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Scoped to this fragment through ViewModelProvider(this), so the view model and its
        // LiveData outlive a configuration change of the view.
        mViewModel = new ViewModelProvider(this).get(ScheduleAppointmentViewModel.class);
        // Pull-to-refresh reloads the full appointment set with the same header map as the first
        // load, which re-runs the date observer below.
        swipeToRefresh.setOnRefreshListener(() -> mViewModel.getAllAppointments(mContext, PatientDoctorUtils.getHeaderMap(mContext)));

        // Only status 0 turns the refresh spinner on; 1, 2 and 3 turn it off, and any other value
        // leaves it as it is.
        mViewModel.apiStatus.observe(getViewLifecycleOwner(), integer -> {
            switch (integer) {
                case 0:
                    toggleProgress(true);
                    break;
                case 1:
                    toggleProgress(false);
                    break;
                case 2:
                    toggleProgress(false);
                    break;
                case 3:
                    toggleProgress(false);
                    break;
                default:
                    break;
            }
        });

        mViewModel.rescheduleResponseData.observe(getViewLifecycleOwner(), new Observer<RescheduleResponseBody>() {
            @Override
            public void onChanged(RescheduleResponseBody rescheduleResponseBody) {
                // Acts only on success: forgets the confirmed booking, shows a toast and reloads
                // all appointments; an unsuccessful response changes nothing on screen.
                if (rescheduleResponseBody.isSuccessful()) {
                    docAppointmentData = null;
                    showToast("Appointment Confirmed");
                    mViewModel.getAllAppointments(mContext, PatientDoctorUtils.getHeaderMap(mContext));
                }
            }
        });

        // Requested before the date observer is attached; LiveData hands the latest value to an
        // observer when it attaches, so a fast response is not lost.
        mViewModel.getAllAppointments(mContext, PatientDoctorUtils.getHeaderMap(mContext));
        mViewModel.appointmentListDateWise.observe(getViewLifecycleOwner(), appointmentDateWises -> {
            // A non-empty result shows the date strip and appointment area and hides the
            // empty-state image and message.
            if (appointmentDateWises.size() > 0) {
                appointmentDateList.clear();
                appointmentDateList.addAll(appointmentDateWises);
                appointmentDateAdapter.notifyDataSetChanged();
                rvAppointmentDateList.setVisibility(View.VISIBLE);
                scheduleAppointmentFragmentBinding.llAppointmentsAvailable.setVisibility(View.VISIBLE);
                scheduleAppointmentFragmentBinding.llNoAppointments.setVisibility(View.GONE);
                scheduleAppointmentFragmentBinding.appointmentImgVw.setVisibility(View.GONE);
                scheduleAppointmentFragmentBinding.cardBlueBtn.setVisibility(View.VISIBLE);
                // Posting defers the scroll until the RecyclerView has handled
                // notifyDataSetChanged, so the target position exists in the new data.
                rvAppointmentDateList.post(new Runnable() {
                    @Override
                    public void run() {
                        // Reselects the rescheduled date when it is in the new list, else the
                        // first date; with dates [A, B, C] and a target equal to B, index 1 is
                        // tapped, and with no match index 0 is.
                        if (rescheduledDateString == null || rescheduledDateString.isEmpty()) {
                            scrollAppointmentDateAndAnimate(0);
                        } else {
                            int itemIndex = getItemIndexFromArrayList(appointmentDateWises, rescheduledDateString);
                            if (itemIndex != -1) {
                                scrollAppointmentDateAndAnimate(itemIndex);
                            } else {
                                scrollAppointmentDateAndAnimate(0);
                            }
                        }
                    }
                });
            } else {
                // An empty result clears both lists so no bookings of a previous date stay
                // visible, then shows the empty-state image and message and hides cardBlueBtn.
                appointmentDateList.clear();
                appointmentDateAdapter.notifyDataSetChanged();
                appointmentDataArrayList.clear();
                appointmentListAdapter.notifyDataSetChanged();
                scheduleAppointmentFragmentBinding.appointmentImgVw.setVisibility(View.VISIBLE);
                scheduleAppointmentFragmentBinding.llNoAppointments.setVisibility(View.VISIBLE);
                scheduleAppointmentFragmentBinding.cardBlueBtn.setVisibility(View.GONE);
            }
        });
        // Bookings for the selected date replace the vertical list's contents in place.
        mViewModel.appointmentDataList.observe(getViewLifecycleOwner(), appointmentData -> {
            appointmentDataArrayList.clear();
            appointmentDataArrayList.addAll(appointmentData);
            appointmentListAdapter.notifyDataSetChanged();
            rvAppointmentList.setVisibility(View.VISIBLE);
        });
    }

    /**
     * Selects a date by tapping its item view in code instead of calling onDateSelected directly,
     * so whatever the date adapter does on a tap also runs.
     */
    private void scrollAppointmentDateAndAnimate(int position) {
        rvAppointmentDateList.scrollToPosition(position);
        // The 500 ms delay gives the scrolled item time to be laid out; if it still has no view
        // holder, requireNonNull throws and the catch leaves nothing selected.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    Objects.requireNonNull(rvAppointmentDateList.findViewHolderForAdapterPosition(position)).itemView.performClick();
                } catch (NullPointerException npe) {
                    // The item may not be laid out yet; nothing to select then
                }
            }
        }, 500);
    }

    /**
     * The SwipeRefreshLayout spinner doubles as the loading indicator for every request, not only
     * pull-to-refresh.
     */
    private void toggleProgress(boolean toggle) {
        swipeToRefresh.setRefreshing(toggle);
    }

    /**
     * Wires views to the binding and sets the adapters over the shared backing lists; the fields
     * set here are used later by onActivityCreated and the observers.
     */
    private void initViews() {
        swipeToRefresh = scheduleAppointmentFragmentBinding.swipeToRefresh;
        rvAppointmentDateList = scheduleAppointmentFragmentBinding.rvAppointmentDateList;
        rvAppointmentList = scheduleAppointmentFragmentBinding.rvAppointmentList;

        rvAppointmentDateList.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        rvAppointmentDateList.addItemDecoration(new HorizontalItemSpace(30, false));
        // This fragment is passed as the date adapter's listener, so onDateSelected receives the
        // tapped date.
        appointmentDateAdapter = new AppointmentDateAdapter(mContext, this, appointmentDateList, true);
        rvAppointmentDateList.setAdapter(appointmentDateAdapter);

        rvAppointmentList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        // This fragment is passed as the booking list's AppointmentClickListener for the
        // reschedule, call, confirm, message and profile actions.
        appointmentListAdapter = new AppointmentListAdapter(mContext, appointmentDataArrayList, this);
        rvAppointmentList.setAdapter(appointmentListAdapter);
        scheduleAppointmentFragmentBinding.cardBlueBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        scheduleAppointmentFragmentBinding.callUs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onCallUsClicked();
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
        return R.layout.schedule_appointment_fragment;
    }

    @Override
    protected void inject(FragmentComponent fragmentComponent) {

    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // onAttach runs before onCreateView, so mContext is set before initViews builds the layout
        // managers and adapters.
        mContext = context;
    }

    @Override
    public void onDateSelected(AppointmentDateWise item) {
        scheduleAppointmentFragmentBinding.noOfAppointmentsLyt.setVisibility(View.VISIBLE);

        String count = mContext.getResources().getQuantityString(R.plurals.numberOfAppointments,
                item.getCount(),
                item.getCount()
        );
        scheduleAppointmentFragmentBinding.noOfAppointments.setText(count);
        mViewModel.getAppointmentsByDate(mContext, PatientDoctorUtils.getHeaderMap(mContext), item.getDate());
    }

    /**
     * Builds ten flags, the first true and the other nine false.
     */
    private void setData() {
        DATA_SET = new ArrayList<>();
        DATA_SET.add(true);
        for (int i = 0; i < 9; i++) {
            DATA_SET.add(false);
        }
    }

    @Override
    public void onReschedule(DocAppointmentData item) {
        RescheduleFragmentDialog dialog = RescheduleFragmentDialog.newInstance(false, item);
        dialog.setCancelable(false);
        dialog.setRescheduleListener(this);
        if (getActivity() != null)
            dialog.show(getActivity().getSupportFragmentManager(), "rescheduleFragmentDialog");
    }

    @Override
    public void onMessage(DocAppointmentData item) {

    }

    @Override
    public void onCall(DocAppointmentData item) {
        Intent intent = new Intent(getContext(), VideoChatViewActivity.class);
        intent.putExtra("bookingId", item.getId());
        intent.putExtra("docAppointmentData", new Gson().toJson(item));
        startActivity(intent);
    }

    @Override
    public void onConfirm(DocAppointmentData item) {
        docAppointmentData = item;
        PrescriptionDeleteConfirmationDialog prescriptionDeleteConfirmationDialog = PrescriptionDeleteConfirmationDialog.newInstance(false, true, false);
        prescriptionDeleteConfirmationDialog.setCancelable(false);
        prescriptionDeleteConfirmationDialog.setActionDialogSetListener(this);
        if (getActivity() != null)
            prescriptionDeleteConfirmationDialog.show(getActivity().getSupportFragmentManager(), "appointment_confirmation");
    }

    @Override
    public void onPatientProfile(DocAppointmentData item) {
        Intent intent = new Intent(mContext, PatientProfileDetailsActivity.class);
        intent.putExtra("patientId", item.getPatientId());
        startActivity(intent);
    }

    /**
     * Delivered on the main thread, so updating fields and calling the view model here is done on
     * the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onAppointmentRescheduled(String rescheduledDate) {
        //Observing this method because after appointment reschedule, need to refresh appointment list
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
        SimpleDateFormat outputFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        // Both formats use the device's default time zone, so the converted date stays on the same
        // calendar day as the parsed input.
        TimeZone utc = TimeZone.getDefault();
        outputFormat.setTimeZone(utc);
        try {
            // Parsing dd/MM/yyyy and formatting as yyyy-MM-dd reorders the same day, month and
            // year; a parse failure keeps the previous rescheduledDateString while the reload
            // below still runs.
            Date date = sdf.parse(rescheduledDate);
            if (date != null) {
                rescheduledDateString = outputFormat.format(date);
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        mViewModel.getAllAppointments(mContext, PatientDoctorUtils.getHeaderMap(mContext));
    }

    /**
     * Takes the support phone number from the app's config model and starts the call flow through
     * Utils.call, with this fragment as the dismiss listener.
     */
    private void onCallUsClicked() {
        MidafenApplication midafenApplication = MidafenApplication.get(mContext);
        AppConfigModel appConfigModel = midafenApplication.getAppApiModel();
        PreferenceManager preferenceManager = PreferenceManager.instance(mContext);
        Utils.call(mContext, appConfigModel.getContactPhoneNo(), ScheduleAppointmentFragment.class.getName(), preferenceManager, this);
    }

    /**
     * Linear search for the first date equal to targetDate; returns -1 for a null target, an empty
     * list or no match, and the first index when dates repeat.
     */
    private int getItemIndexFromArrayList(ArrayList<AppointmentDateWise> appointmentDateWiseArrayList, String targetDate) {
        if (targetDate == null || appointmentDateWiseArrayList.size() == 0) {
            return -1;
        }
        for (int i = 0; i < appointmentDateWiseArrayList.size(); i++) {
            // Objects.equals tolerates a null date on an item instead of throwing.
            if (Objects.equals(appointmentDateWiseArrayList.get(i).getDate(), targetDate)) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public void onCallDialogDismissed() {

    }

    @Override
    public void onConfirm() {
        if (docAppointmentData != null) {
            RescheduleRequestBody rescheduleRequestBody = new RescheduleRequestBody();
            rescheduleRequestBody.setBookingId(docAppointmentData.getId());
            rescheduleRequestBody.setConfirmed(true);
            mViewModel.rescheduleAppointment(mContext, PatientDoctorUtils.getHeaderMap(mContext), rescheduleRequestBody);
        } else {
            // Reached when no booking is stored, for example after a successful confirmation has
            // already cleared it.
            showToast("We are not able to confirm your request at this moment. Please try after sometime.");
        }
    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onDestroy() {
        // Unregisters before super.onDestroy, matching the registration in onCreate so the bus no
        // longer delivers events to this fragment.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onRescheduleCancel() {

    }
}
