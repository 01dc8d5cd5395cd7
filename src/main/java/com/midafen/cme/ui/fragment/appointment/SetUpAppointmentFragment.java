/*
 * Lets a user build a list of appointment time slots and then hand them, with a consultation fee
 * and clinic details, to the payment set-up screen. Each slot is a row inflated into
 * timeTableView, with "From" and "Till" text views filled from a 12-hour time picker and a delete
 * icon tagged with a running number. Picks are checked against the other end of the same row
 * before they are shown. When the user continues, every row's times are turned into 24-hour
 * strings, and the fields are checked in a fixed order. The result is then sent as JSON to the
 * next activity.
 */
package com.midafen.cme.ui.fragment.appointment;

import android.annotation.SuppressLint;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.google.gson.Gson;
import com.midafen.cme.R;
import com.midafen.cme.base.BaseFragment;
import com.midafen.cme.databinding.SetUpAppointmentFragmentBinding;
import com.midafen.cme.injection.component.FragmentComponent;
import com.midafen.cme.model.appointmentsetup.AppointmentSetupRequestModel;
import com.midafen.cme.model.appointmentsetup.Slot;
import com.midafen.cme.ui.activity.payment.PaymentSetUpActivity;
import com.midafen.cme.ui.doctorPaitent.utils.PatientDoctorUtils;
import com.midafen.cme.ui.fragment.prescriptiondialog.PrescriptionDeleteConfirmationDialog;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Registers itself as click listener for the three cards. Slot rows are plain views, so the view
 * tree inside timeTableView is the only store of slot data.
 */
public class SetUpAppointmentFragment extends BaseFragment implements View.OnClickListener {

    private SetUpAppointmentFragmentBinding setUpAppointmentFragmentBinding;
    /**
     * Used as the loop counter in getAllSlots, so after that call it holds the number of rows
     * rather than a chosen index.
     */
    private int currentIndex = 0;
    private Context mContext;
    /**
     * Starts at -1 so the first row's delete icon gets tag 0. It only ever increases, so tags stay
     * unique even after rows are deleted.
     */
    private int viewTag = -1;

    @NonNull
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        setUpAppointmentFragmentBinding = DataBindingUtil.inflate(inflater, getLayout(), container, false);
        return setUpAppointmentFragmentBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initViews is run only when onCreateView produced a binding.
        if (setUpAppointmentFragmentBinding != null) {
            initViews();
        }
    }

    private void initViews() {
        // The proceed card is shown first; the slot table appears only after it is pressed.
        setUpAppointmentFragmentBinding.llProcced.setVisibility(View.VISIBLE);
        setUpAppointmentFragmentBinding.cardAddSlot.setOnClickListener(this);
        setUpAppointmentFragmentBinding.cardProceed.setOnClickListener(this);
        setUpAppointmentFragmentBinding.cardSetUpPayment.setOnClickListener(this);
    }

    @Override
    protected void inject(FragmentComponent fragmentComponent) {
    }

    @Override
    protected void attachView() {
    }

    @Override
    protected void detachPresenter() {
    }

    @Override
    protected int getLayout() {
        return R.layout.set_up_appointment_fragment;
    }

    /**
     * Pads hour and minute to two digits, so 5 becomes "05" and the text matches the "hh:mm a"
     * pattern parsed later.
     */
    private DecimalFormat formatter = new DecimalFormat("00");

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.cardAddSlot:
                // Only the last row is checked, so a new row can be added only once the previous
                // one has both ends set. With no rows at all the check passes.
                if (isLastTimeUpdated()) {
                    addSlotView();
                } else {
                    showToast("Please enter the From-Till time");
                }
                break;


            case R.id.cardProceed:
                // Swaps the proceed card for the booking section and creates the first slot row at
                // once.
                setUpAppointmentFragmentBinding.llBookSlot.setVisibility(View.VISIBLE);
                setUpAppointmentFragmentBinding.llProcced.setVisibility(View.GONE);
                addSlotView();
                break;

            case R.id.cardSetUpPayment:
                movetoPaymentSetUpPage();
                break;
        }
    }

    /**
     * Checks in this order and stops at the first failure with a toast: last row's times, fee,
     * clinic name, clinic number. A request is started only when all of them pass.
     */
    private void movetoPaymentSetUpPage() {
        String appointmentInfo;

        AppointmentSetupRequestModel appointmentSetupRequestModel = new AppointmentSetupRequestModel();

        if (isLastTimeUpdated()) {

            appointmentSetupRequestModel.setSlots(getAllSlots());
            if (setUpAppointmentFragmentBinding.etConsultingFee.getText().toString().equalsIgnoreCase("")) {
                showToast("Please enter the Consultation fee");
                return;
            } else {
                // A value that is zero, or that does not fit in a long, is rejected.
                long fee;
                try {
                    fee = Long.parseLong(setUpAppointmentFragmentBinding.etConsultingFee.getText().toString());
                } catch (NumberFormatException e) {
                    // Text that is not a whole number also lands here, so the single zero check
                    // below turns it away.
                    fee = 0;
                }
                if (fee == 0) {
                    showToast("Please enter valid Consultation fee");
                    return;
                }

                appointmentSetupRequestModel.setFee(fee);
            }

            if (setUpAppointmentFragmentBinding.etClinicName.getText().toString().equalsIgnoreCase("")) {
                showToast("Please enter the clinic name");
                return;
            } else {
                appointmentSetupRequestModel.setClinicName(setUpAppointmentFragmentBinding.etClinicName.getText().toString());
            }

            if (setUpAppointmentFragmentBinding.etClinicNumber.getText().toString().equalsIgnoreCase("")) {
                showToast("Please enter the clinic number");
                return;
            } else {
                appointmentSetupRequestModel.setClinicNumber(setUpAppointmentFragmentBinding.etClinicNumber.getText().toString());
            }

            Gson gson = new Gson();
            // The whole request model travels as one JSON string under the key "appointmentInfo".
            appointmentInfo = gson.toJson(appointmentSetupRequestModel);
            Intent intent = new Intent(getActivity(), PaymentSetUpActivity.class);
            intent.putExtra("appointmentInfo", appointmentInfo);
            intent.putExtra("showFromFirstSetUp", false);
            if (getActivity() != null)
                getActivity().startActivityForResult(intent, 4001);

        } else {
            showToast("Please enter the From-Till time");
            return;
        }
    }

    /**
     * Walks the rows in display order and builds one Slot per row. For example, "01:05 PM" becomes
     * start time "13:05:00".
     */
    private List<Slot> getAllSlots() {
        List<Slot> slotList = new ArrayList<>();
        for (currentIndex = 0; currentIndex < setUpAppointmentFragmentBinding.timeTableView.getChildCount(); currentIndex++) {

            View view = setUpAppointmentFragmentBinding.timeTableView.getChildAt(currentIndex);

            TextView appointmentFrom = view.findViewById(R.id.appointmentFrom);
            TextView appointmentTill = view.findViewById(R.id.appointmentTill);
            Slot slot = new Slot();

            slot.setStartTime(convetTimeFormate(appointmentFrom.getText().toString()));
            slot.setEndTime(convetTimeFormate(appointmentTill.getText().toString()));

            slotList.add(slot);
        }
        return slotList;
    }

    @Override
    public void onAttach(Context mContext) {
        super.onAttach(mContext);
        this.mContext = mContext;
    }

    @SuppressLint("ClickableViewAccessibility")
    private void addSlotView() {
        try {
            // mContext is set in onAttach, so this needs the fragment to be attached.
            final LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            @SuppressLint("InflateParams") final View dynamicView = inflater.inflate(R.layout.table_row_layout, null);

            TextView appointmentFrom = dynamicView.findViewById(R.id.appointmentFrom);
            TextView appointmentTill = dynamicView.findViewById(R.id.appointmentTill);
            // Till stays disabled until a From time has been picked, so Till is never compared
            // against the "From" placeholder.
            appointmentTill.setEnabled(false);

            appointmentFrom.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    TextView txtView = (TextView) v;
                    String timeData = "";
                    // The "From" placeholder is passed as an empty string, so the picker opens at
                    // the current time instead of trying to parse it.
                    if (!txtView.getText().toString().equalsIgnoreCase("From")) {
                        timeData = txtView.getText().toString();
                    }
                    // The Till view of the same row is passed as the view to compare against.
                    showdynamicTimePicker(txtView, timeData, true, appointmentTill);
                }
            });

            appointmentTill.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    TextView txtView = (TextView) v;
                    String timeData = "";
                    if (!txtView.getText().toString().equalsIgnoreCase("Till")) {
                        timeData = txtView.getText().toString();
                    }
                    showdynamicTimePicker(txtView, timeData, false, appointmentFrom);
                }
            });

            ImageView removeDynamicView = dynamicView.findViewById(R.id.ivDeleteSlot);
            // The tag identifies this row at delete time. The row's index cannot be stored,
            // because it shifts when earlier rows are removed.
            removeDynamicView.setTag(++viewTag);
            removeDynamicView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    deleteSlotView(v);
                }
            });
            setUpAppointmentFragmentBinding.timeTableView.addView(dynamicView);
            refreshCloseButton();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only the first row's delete icon is toggled. It is hidden while that row is the only one,
     * and the icons of later rows stay visible. So deletion can never empty the table once a row
     * exists, which keeps getChildAt(0) here non-null.
     */
    private void refreshCloseButton() {
        View view = setUpAppointmentFragmentBinding.timeTableView.getChildAt(0);
        ImageView ivDeleteSlot = view.findViewById(R.id.ivDeleteSlot);
        if (setUpAppointmentFragmentBinding.timeTableView.getChildCount() > 1) {
            ivDeleteSlot.setVisibility(View.VISIBLE);
        } else {
            ivDeleteSlot.setVisibility(View.GONE);
        }
    }

    private void deleteSlotView(final View v) {
        PrescriptionDeleteConfirmationDialog
                addPrescriptionDialog = PrescriptionDeleteConfirmationDialog.newInstance(false, false, true);
        addPrescriptionDialog.setCancelable(false);
        addPrescriptionDialog.setActionDialogSetListener(new PrescriptionDeleteConfirmationDialog.ActionDialogSetListener() {
            @Override
            public void onConfirm() {
                // The index is looked up when the user confirms, not when the dialog opens. With
                // rows tagged 0, 1, 2, deleting tag 1 removes index 1, and the row tagged 2 then
                // sits at index 1.
                int deleteIndex = getDeleteIndex(v.getTag());
                if (deleteIndex > -1) {
                    setUpAppointmentFragmentBinding.timeTableView.removeViewAt(deleteIndex);
                }
                refreshCloseButton();
            }

            @Override
            public void onCancel() {

            }
        });

        addPrescriptionDialog.show(getChildFragmentManager(), "delete_slot_view");
    }

    /**
     * Returns the position of the row whose delete icon carries the given tag, or -1 if no row
     * matches.
     */
    private int getDeleteIndex(Object tag) {
        for (int index = 0; index < setUpAppointmentFragmentBinding.timeTableView.getChildCount(); index++) {
            View slotView = setUpAppointmentFragmentBinding.timeTableView.getChildAt(index);
            ImageView closeButton = slotView.findViewById(R.id.ivDeleteSlot);
            if (closeButton.getTag() == tag) {
                return index;
            }
        }

        return -1;
    }

    private boolean isLastTimeUpdated() {
        boolean isUpdated = true;
        int childCount = setUpAppointmentFragmentBinding.timeTableView.getChildCount();
        if (childCount > 0) {
            View view = setUpAppointmentFragmentBinding.timeTableView.getChildAt(childCount - 1);
            TextView appointmentFrom = view.findViewById(R.id.appointmentFrom);
            TextView appointmentTill = view.findViewById(R.id.appointmentTill);

            String appointmentFromTime = appointmentFrom.getText().toString();
            String appointmentTillTime = appointmentTill.getText().toString();

            // The placeholder texts mean an end of the slot has not been picked yet. They are
            // compared case-insensitively.
            if (appointmentFromTime.equalsIgnoreCase("From")) {
                isUpdated = false;
            } else if (appointmentTillTime.equalsIgnoreCase("Till")) {
                isUpdated = false;
            }
        }

        return isUpdated;
    }

    /**
     * Converts a 12-hour display time into the 24-hour form stored in a Slot. If the text does not
     * parse, the exception is printed and null is returned.
     */
    private String convetTimeFormate(String timeString) {
        SimpleDateFormat sdf = new SimpleDateFormat("hh:mm a", Locale.US);
        SimpleDateFormat sdfs = new SimpleDateFormat("HH:mm:ss", Locale.US);
        String timedata = null;

        try {
            Date dt = sdf.parse(timeString);
            timedata = sdfs.format(dt);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        System.out.println("timedata: " + timedata);
        return timedata;
    }

    private void showdynamicTimePicker(final TextView txtView, String timeData, final boolean isCheckForFrom, final TextView affectedView) {

        Calendar calendar = Calendar.getInstance();

        // An existing time seeds the picker. If it fails to parse, the calendar keeps the current
        // time.
        if (!timeData.equals("")) {
            SimpleDateFormat finalFormatter = new SimpleDateFormat("hh:mm a", Locale.US);
            try {
                calendar.setTime(finalFormatter.parse(timeData));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        int curr_hour = calendar.get(Calendar.HOUR_OF_DAY);
        int curr_min = calendar.get(Calendar.MINUTE);

        TimePickerDialog mTimePicker;
        mTimePicker = new TimePickerDialog(getContext(), new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker timePicker, int hours, int minutes) {
                String AM_PM;
                // Turns the picker's 0–23 hour into 12-hour form. 0 becomes 12 AM, 12 stays 12 PM,
                // and 13 becomes 1 PM, so 13:05 is shown as "01:05 PM".
                if (hours > 11) {
                    AM_PM = "PM";
                } else {
                    AM_PM = "AM";
                }

                if (hours > 11) {
                    if (hours != 12)
                        hours = hours - 12;
                } else {
                    if (hours == 0) {
                        hours = 12;
                    }
                }


                String updatedTime = formatter.format(hours) + ":" + formatter.format(minutes) + " " + AM_PM;

                String data = affectedView.getText().toString();

                // If the other end of the row is still a placeholder, the pick is taken without
                // comparison.
                if (!hasValidData(data)) {

                    txtView.setText(updatedTime);
                } else {
                    if (isCheckForFrom) {//if valid time exists
                        // The From pick is compared with the existing Till time. A zero result
                        // shows the identical-time toast, a negative one shows the order toast,
                        // and only a positive one is written.
                        long diffTime = PatientDoctorUtils.checkTimeDifference(updatedTime, affectedView.getText().toString());
                        if (diffTime == 0) {
                            showToast(getString(R.string.identical_time_error));
                        } else if (diffTime < 0) {
                            showToast(getString(R.string.from_till_error));
                        } else {
                            txtView.setText(updatedTime);
                        }
                    } else {
                        // The arguments are reversed here, the existing From time first and the
                        // new Till second, so a positive result again means From comes before
                        // Till.
                        long diffTime = PatientDoctorUtils.checkTimeDifference(affectedView.getText().toString(), updatedTime);
                        if (diffTime == 0) {
                            showToast(getString(R.string.identical_time_error));
                        } else if (diffTime < 0) {
                            showToast(getString(R.string.till_from_error));
                        } else {
                            txtView.setText(updatedTime);
                        }
                    }
                }

                if (isCheckForFrom) {
                    // Picking a From time unlocks the Till view of the same row.
                    affectedView.setEnabled(true);
                }
            }
        }, curr_hour, curr_min, false);
        mTimePicker.show();
    }

    /**
     * Any text other than the two placeholders, in any letter case, counts as a picked time.
     */
    private boolean hasValidData(String data) {
        if (data.equalsIgnoreCase("till")) {
            return false;
        } else if (data.equalsIgnoreCase("from")) {
            return false;
        }
        return true;
    }
}
