/*
 * Shows a bottom sheet where the user picks a new date and time for an existing appointment, adds
 * a note, and sends a reschedule request through ScheduleAppointmentViewModel. newInstance passes
 * the appointment as JSON in the arguments, and onCreate reads it back. The appointment's date and
 * time then prefill the strings appointmentDate and appointmentTime, which the date and time
 * pickers overwrite and getRescheduleRequestBody reads. After a successful response the sheet
 * switches to a confirmation state. The close button and action card then report through
 * OnRescheduleListener, which must be set with setRescheduleListener before either is tapped.
 */
package com.midafen.cme.ui.doctorPaitent.fragment;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.DatePicker;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.card.MaterialCardView;
import com.google.gson.Gson;
import com.muddzdev.styleabletoastlibrary.StyleableToast;
import com.midafen.cme.constants.ConstantKeys;
import com.midafen.cme.R;
import com.midafen.cme.databinding.BottomSheetRescheduleDialogBinding;
import com.midafen.cme.ui.doctorPaitent.model.appointmentModels.DocAppointmentData;
import com.midafen.cme.ui.doctorPaitent.model.appointmentModels.RescheduleRequestBody;
import com.midafen.cme.ui.doctorPaitent.model.appointmentModels.RescheduleResponseBody;
import com.midafen.cme.ui.doctorPaitent.utils.PatientDoctorUtils;
import com.midafen.cme.ui.doctorPaitent.viewModel.ScheduleAppointmentViewModel;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class RescheduleFragmentDialog extends BottomSheetDialogFragment implements View.OnClickListener {
    /**
     * When true, initViews shows the reconnect layout and uses the "oops" title instead of the
     * reschedule title.
     */
    private boolean showWithReconnectUi = false;
    private Context mContext;
    private BottomSheetRescheduleDialogBinding rescheduleDialogBinding;
    private OnRescheduleListener onRescheduleListner;
    private TimePickerDialog timePickerDialog;
    private DatePickerDialog datePickerDialog;
    /**
     * The date is held as dd/MM/yyyy and the time as hh:mm a, and an empty string means "not
     * chosen". The action card checks both for emptiness before it sends anything.
     */
    private String appointmentDate = "", appointmentTime = "";
    private DocAppointmentData appointmentData;
    private ScheduleAppointmentViewModel mViewModel;
    /**
     * Pads to two digits, so 5 becomes "05". The pickers use it to build date and time strings
     * that convertDate can parse.
     */
    private DecimalFormat formatter = new DecimalFormat("00");
    private TextView dialogTitleVw, dialogMessage, textVwReschedule;
    private LinearLayout reconnectLyt, rescheduleLyt;
    private MaterialCardView cardButtonAction;
    private ImageView confirmTickImgVw, ivCloseDialog;
    private StyleableToast toast;
    /**
     * Set true only by a successful reschedule response. The action card needs it, together with
     * the submit label, before it dismisses instead of validating and sending again.
     */
    private boolean canDismiss=false;

    /**
     * Gson turns the appointment into a JSON string so it can be stored in the argument bundle.
     * The bundle keys must match the ones onCreate reads.
     */
    public static RescheduleFragmentDialog newInstance(boolean showWithReconnectUi, @NonNull DocAppointmentData docAppointmentData) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("showWithReconnectUi", showWithReconnectUi);
        bundle.putString("docAppointmentData", new Gson().toJson(docAppointmentData));
        RescheduleFragmentDialog rescheduleFragmentDialog = new RescheduleFragmentDialog();
        rescheduleFragmentDialog.setArguments(bundle);
        return rescheduleFragmentDialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            showWithReconnectUi = getArguments().getBoolean("showWithReconnectUi", false);
            // A missing key falls back to the JSON of an empty DocAppointmentData, so
            // appointmentData is non-null whenever arguments exist.
            appointmentData = new Gson().fromJson(getArguments().getString("docAppointmentData", new Gson().toJson(new DocAppointmentData())), DocAppointmentData.class);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rescheduleDialogBinding = DataBindingUtil.inflate(inflater, R.layout.bottom_sheet_reschedule_dialog, container, false);
        View view = rescheduleDialogBinding.getRoot();
        initViews(view);
        if (getDialog() != null) {
            // Once shown, the peek height is set to the sheet's measured height so the collapsed
            // state shows the whole content. Any failure is swallowed and the sheet keeps its
            // default behaviour.
            getDialog().setOnShowListener(di -> {
                try {
                    BottomSheetDialog d = (BottomSheetDialog) di;
                    FrameLayout bottomSheet = d.findViewById(R.id.design_bottom_sheet);
                    if (bottomSheet != null) {
                        CoordinatorLayout coordinatorLayout = (CoordinatorLayout) bottomSheet.getParent();
                        BottomSheetBehavior bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);
                        int height = bottomSheet.getHeight();
                        bottomSheetBehavior.setPeekHeight(height);
                        ((View) coordinatorLayout.getParent()).requestLayout();
                    }
                } catch (Exception ignored) {
                }
            });
        }
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The view model is scoped to this fragment. Both observers are bound to the view
        // lifecycle, so they stop delivering once the view is destroyed.
        mViewModel = new ViewModelProvider(this).get(ScheduleAppointmentViewModel.class);
        mViewModel.rescheduleResponseData.observe(getViewLifecycleOwner(), new Observer<RescheduleResponseBody>() {
            @Override
            public void onChanged(RescheduleResponseBody rescheduleResponseBody) {
                if (rescheduleResponseBody.isSuccessful())
                {
                    canDismiss=true;
                    dialogTitleVw.setText(mContext.getString(R.string.request_sent));
                    // Falls back to an empty string when the contact name is null, so the message
                    // never shows "null".
                    String appointmentStr=appointmentData.getUserDetails().getContactInfo().getName() != null ? appointmentData.getUserDetails().getContactInfo().getName() : "";
                    dialogMessage.setText(String.format("We have informed %s about the updated timing. We will inform you once %s confirms", appointmentStr, appointmentStr));
                    // The close button and the action card both compare against the submit label,
                    // so after this change they report a reschedule rather than a cancel.
                    textVwReschedule.setText(mContext.getResources().getString(R.string.submit));
                    confirmTickImgVw.setVisibility(View.VISIBLE);
                    reconnectLyt.setVisibility(View.GONE);
                    rescheduleLyt.setVisibility(View.GONE);
                }
                else{
                    showToast(mContext.getResources().getString(R.string.reschedule_failed_call_for_support));
                }
            }
        });

        // Status 0 shows the progress state, and 1, 2 and 3 all hide it. Any other value leaves
        // the UI unchanged.
        mViewModel.apiStatus.observe(getViewLifecycleOwner(), integer -> {
            switch (integer) {
                case 0:
                    showProgress();
                    break;
                case 1:
                    hideProgress();
                    break;
                case 2:
                case 3:
                    hideProgress();
                    break;
            }
        });
    }

    private void initViews(View view) {
        ivCloseDialog = view.findViewById(R.id.ivCloseDialog);
        confirmTickImgVw = view.findViewById(R.id.confirmTickImgVw);
        rescheduleLyt = view.findViewById(R.id.rescheduleLyt);
        reconnectLyt = view.findViewById(R.id.reconnectLyt);
        cardButtonAction = view.findViewById(R.id.cardButtonAction);
        dialogTitleVw = view.findViewById(R.id.dialogTitle);
        dialogMessage = view.findViewById(R.id.dialogMessage);
        textVwReschedule = view.findViewById(R.id.textVwReschedule);

        // initViews runs from onCreateView, after onAttach has set mContext and onCreate has
        // filled appointmentData.
        rescheduleDialogBinding.messageToPatient.setHint(String.format("Add a note to %s", appointmentData.getUserDetails().getContactInfo().getName()));
        dialogMessage.setText(String.format("We will inform %s about the new timings and let you know once it is confirmed", appointmentData.getUserDetails().getContactInfo().getName()));

        if (showWithReconnectUi) {
            dialogTitleVw.setText(mContext.getString(R.string.oops));
            reconnectLyt.setVisibility(View.VISIBLE);
        } else {
            dialogTitleVw.setText(mContext.getString(R.string.reschedule));
            reconnectLyt.setVisibility(View.GONE);
        }
        ivCloseDialog.setOnClickListener(v -> {
            dismiss();
            // dismiss() runs first, and then the label decides which callback fires. The submit
            // label reports appointmentDate, which holds the date only, and any other label
            // reports a cancel.
            if(rescheduleDialogBinding.textVwReschedule.getText().equals(mContext.getString(R.string.submit))){
                onRescheduleListner.onAppointmentRescheduled(appointmentDate);
            }else{
                onRescheduleListner.onRescheduleCancel();
            }
        });

        cardButtonAction.setOnClickListener(v -> {
            // Checks run in order: confirmation mode, then date, then time, then a non-blank note.
            // The request is sent only when all of them pass, and each failure shows its own
            // toast.
            if(textVwReschedule.getText()!=null && mContext.getString(R.string.submit).equalsIgnoreCase(textVwReschedule.getText().toString()) && canDismiss){
                dismiss();
                onRescheduleListner.onAppointmentRescheduled(appointmentDate);
            }
            else if (appointmentDate.equals("")) {
                showToast(mContext.getResources().getString(R.string.selectdate));
            } else if (appointmentTime.equals("")) {
                showToast(mContext.getResources().getString(R.string.selecttime));
            } else if (rescheduleDialogBinding.messageToPatient.getText() == null || rescheduleDialogBinding.messageToPatient.getText().toString().trim().isEmpty()) {
                showToast(String.format("Please add a note to %s", appointmentData.getUserDetails().getContactInfo().getName()));
            } else {
                // Calls the view model with the headers from PatientDoctorUtils. Progress and the
                // result come back through the two observers registered in onActivityCreated.
                mViewModel.rescheduleAppointment(mContext, PatientDoctorUtils.getHeaderMap(mContext), getRescheduleRequestBody());
            }
        });

        // Prefills from the existing booking, so the action can be submitted without opening
        // either picker.
        if (appointmentData != null) {
            appointmentDate = appointmentData.getFormattedDateByType(ConstantKeys.DATE_TYPE);
            appointmentTime = appointmentData.getFormattedDateByType(ConstantKeys.TIME_TYPE);
            rescheduleDialogBinding.appointmentDate.setText(appointmentDate);
            rescheduleDialogBinding.appointmentTime.setText(appointmentTime);
        }

        rescheduleDialogBinding.datePicker.setOnClickListener(this);
        rescheduleDialogBinding.timePicker.setOnClickListener(this);
    }

    /**
     * Builds the request from the booking id, the note and the combined date and time, which
     * convertDate turns into an ISO-style timestamp.
     */
    private RescheduleRequestBody getRescheduleRequestBody() {
        RescheduleRequestBody rescheduleRequestBody = new RescheduleRequestBody();
        rescheduleRequestBody.setBookingId(appointmentData.getId());
        rescheduleRequestBody.setNewBookingTime(convertDate(appointmentDate, appointmentTime));
        rescheduleRequestBody.setRescheduled(true);
        rescheduleRequestBody.setMessage(rescheduleDialogBinding.messageToPatient.getText().toString());
        return rescheduleRequestBody;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.mContext = context;
    }

    /**
     * Opens a 12-hour picker at the current time. If the shown time parses as hh:mm a, the picker
     * is moved to that time instead.
     */
    private void showTimePicker() {
        Calendar mcurrentTime = Calendar.getInstance();
        int hour = mcurrentTime.get(Calendar.HOUR_OF_DAY);
        int minute = mcurrentTime.get(Calendar.MINUTE);
        timePickerDialog = new TimePickerDialog(mContext, new TimePickerDialog.OnTimeSetListener() {
            @SuppressLint("DefaultLocale")
            @Override
            public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                String ampm;
                // Turns the picker's 24-hour value into 12-hour form. For example, 13:05 becomes
                // "01:05 PM", 12 stays "12 PM", 0 becomes "12 AM" and 9 becomes "09 AM".
                if (hourOfDay > 11) {
                    ampm = "PM";
                    if (hourOfDay != 12) hourOfDay = hourOfDay - 12;
                } else {
                    ampm = "AM";
                    if (hourOfDay == 0) hourOfDay = 12;
                }
                appointmentTime = formatter.format(hourOfDay) + ":" + formatter.format(minute) + " " + ampm;
                rescheduleDialogBinding.appointmentTime.setText(appointmentTime);
                // A time is only checked against the clock when a date is set and that date is
                // today, matched by year and day of year.
                if (!appointmentDate.isEmpty()) {
                    try {
                        Date date = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).parse(appointmentDate);
                        Calendar calendar = Calendar.getInstance();
                        if (date != null) {
                            calendar.setTime(date);
                        }
                        Calendar currentCalendar = Calendar.getInstance();
                        // a time picked for today must lie after the current time
                        if (calendar.get(Calendar.YEAR) == currentCalendar.get(Calendar.YEAR)) {
                            if (calendar.get(Calendar.DAY_OF_YEAR) == currentCalendar.get(Calendar.DAY_OF_YEAR)) {
                                SimpleDateFormat fortmat = new SimpleDateFormat("hh:mm a", Locale.US);
                                Date date1 = new Date();
                                System.out.println(fortmat.format(date1));
                                // Compares the current time in hh:mm a form with the picked time.
                                // A result of zero or below clears the time, resets the label and
                                // asks for another slot.
                                long l = PatientDoctorUtils.checkTimeDifference(fortmat.format(date1), appointmentTime);
                                if (l == 0) {
                                    appointmentTime = "";
                                    rescheduleDialogBinding.appointmentTime.setText(getString(R.string.time));
                                    showToast("Please select a different time slot.");
                                } else if (l < 0) {
                                    appointmentTime = "";
                                    rescheduleDialogBinding.appointmentTime.setText(getString(R.string.time));
                                    showToast("Please select a different time slot.");
                                }
                            }
                        }
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                }
            }
        }, hour, minute, false);
        // Restores the last chosen time into the picker. Text that does not parse as hh:mm a is
        // ignored and the picker stays at the current time.
        if (appointmentData != null) {
            try {
                Calendar calendar = Calendar.getInstance();
                if (rescheduleDialogBinding.appointmentTime.getText() != null && !rescheduleDialogBinding.appointmentTime.getText().toString().isEmpty()) {
                    Date date = new SimpleDateFormat("hh:mm a", Locale.getDefault()).parse(rescheduleDialogBinding.appointmentTime.getText().toString());

                    if (date != null) {
                        calendar.setTime(date);
                        // Reads 24-hour fields from the parsed time, so "01:05 PM" gives hour 13
                        // and minute 5, which is what updateTime expects.
                        int selectedHour = calendar.get(Calendar.HOUR_OF_DAY);
                        int selectedMinute = calendar.get(Calendar.MINUTE);
                        // set last selected time
                        timePickerDialog.updateTime(selectedHour, selectedMinute);
                    }
                }
            } catch (Exception ignored) {
            }
        }
        timePickerDialog.show();
    }

    /**
     * Opens a date picker limited to today through 30 days ahead. It starts on the currently shown
     * date when that date parses as dd/MM/yyyy.
     */
    private void showDatePicker() {
        final Calendar calendarmain = Calendar.getInstance();
        int day = calendarmain.get(Calendar.DAY_OF_MONTH);
        int month = calendarmain.get(Calendar.MONTH);
        int year = calendarmain.get(Calendar.YEAR);
        datePickerDialog = new DatePickerDialog(mContext, new DatePickerDialog.OnDateSetListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
                // The month is zero-based, so 1 is added. Day 7 with month index 2 gives "07/03/"
                // followed by the year.
                appointmentDate = formatter.format(dayOfMonth) + "/" + formatter.format((month + 1)) + "/" + year;
                rescheduleDialogBinding.appointmentDate.setText(appointmentDate);
                // Picking a date clears the time, because whether a time is valid depends on the
                // date: times earlier today are rejected.
                appointmentTime = "";
                rescheduleDialogBinding.appointmentTime.setText(getString(R.string.time));
            }
        }, year, month, day);
        // The minimum date is the current moment, so earlier days cannot be selected.
        datePickerDialog.getDatePicker().setMinDate(calendarmain.getTimeInMillis());

        // calendarmain is reused here, so it must be moved forward only after its value has been
        // used for the minimum date.
        calendarmain.add(Calendar.DATE, 30);

        datePickerDialog.getDatePicker().setMaxDate(calendarmain.getTimeInMillis());
        if (appointmentData != null) {
            try {
                Calendar calendar = Calendar.getInstance();
                if (rescheduleDialogBinding.appointmentDate.getText() != null && !rescheduleDialogBinding.appointmentDate.getText().toString().isEmpty()) {
                    Date date = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).parse(rescheduleDialogBinding.appointmentDate.getText().toString());

                    if (date != null) {
                        calendar.setTime(date);
                        int selectedDay = calendar.get(Calendar.DAY_OF_MONTH);
                        int selectedMonth = calendar.get(Calendar.MONTH);
                        int selectedYear = calendar.get(Calendar.YEAR);
                        // set last selected date
                        datePickerDialog.updateDate(selectedYear, selectedMonth, selectedDay);
                    }
                }
            } catch (Exception ignored) {
            }
        }
        datePickerDialog.show();
    }

    @Override
    public void onClick(View v) {
        // Handles clicks from the two picker views registered in initViews. Any other id is
        // ignored.
        switch (v.getId()) {
            case R.id.datePicker:
                showDatePicker();
                break;
            case R.id.timePicker:
                showTimePicker();
                break;
        }
    }

    /**
     * Hides the action card and sets FLAG_NOT_TOUCHABLE on both the activity and dialog windows,
     * so no input reaches either while a request is in flight. hideProgress clears the same flags.
     */
    public void showProgress() {
        rescheduleDialogBinding.cardButtonAction.setVisibility(View.GONE);
        rescheduleDialogBinding.progressBar.setVisibility(View.VISIBLE);
        if (getActivity() != null) {
            getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            if (getDialog() != null && getDialog().getWindow() != null) {
                getDialog().getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            }
        }
    }

    public void hideProgress() {
        rescheduleDialogBinding.cardButtonAction.setVisibility(View.VISIBLE);
        rescheduleDialogBinding.progressBar.setVisibility(View.GONE);
        if (getActivity() != null) {
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            if (getDialog() != null && getDialog().getWindow() != null) {
                getDialog().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            }
        }
    }
    /**
     * Cancels the previous toast so that repeated messages replace each other instead of queueing.
     * Nothing is shown while mContext is null.
     */
    public void showToast(String message) {
        if (mContext != null) {
            if (toast != null) {
                toast.cancel();
            }
            toast = StyleableToast.makeText(mContext, message, Toast.LENGTH_SHORT, R.style.ToastStyleGreyBottom);
            toast.show();
        }
    }

    /**
     * Joins the date and time, parses them as "dd/MM/yyyy hh:mm a" and formats the result as
     * yyyy-MM-dd'T'HH:mm:ss.SSSZ in the device zone. For example, "07/03/yyyy 01:05 PM" becomes
     * "yyyy-03-07T13:05:00.000" plus the zone offset. It returns an empty string when neither
     * parse succeeds.
     */
    private String convertDate(String appointmentDate, String appointmentTime) {
        String returnDate = "";
        String finalDate = appointmentDate + " " + appointmentTime;
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy hh:mm a", Locale.ENGLISH);
        sdf.setTimeZone(TimeZone.getDefault());
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.getDefault());
        formatter.setTimeZone(TimeZone.getDefault());
        Date myDate = null;
        try {
            // a time kept from the booking is in the device's language, a picked one in English
            myDate = sdf.parse(finalDate, new ParsePosition(0));
            // The ParsePosition overload returns null instead of throwing, and that null is what
            // triggers the default-locale retry.
            if (myDate == null)
                myDate = new SimpleDateFormat("dd/MM/yyyy hh:mm a", Locale.getDefault()).parse(finalDate);
            if (myDate != null) {
                returnDate = formatter.format(myDate);
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        System.out.println("returnDate: " + returnDate);
        return returnDate;
    }

    /**
     * The listener must be set before the user taps close or the action card, because both call it
     * without a null check.
     */
    public void setRescheduleListener(OnRescheduleListener onRescheduleListner) {
        this.onRescheduleListner = onRescheduleListner;
    }

    /**
     * onAppointmentRescheduled receives the chosen date as dd/MM/yyyy, without the time.
     * onRescheduleCancel fires when the sheet is closed before a successful reschedule.
     */
    public interface OnRescheduleListener {
        void onAppointmentRescheduled(String rescheduleDate);

        void onRescheduleCancel();

    }
}
