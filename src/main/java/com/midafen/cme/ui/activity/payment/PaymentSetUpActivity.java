/*
 * Collects a doctor's consultation setup on one screen: time slots, fee and clinic details in one
 * section, then bank account details in a second section, and submits everything through
 * PaymentViewModel. Slot rows are inflated into timeTableView, and each row's delete icon carries
 * an increasing integer tag so the row can be found again after other rows have been removed.
 * Times are shown as "hh:mm a" and converted to "HH:mm:ss" when slots are collected or loaded. The
 * request model is filled in two steps: cardSetUpPayment stores slots, fee and clinic data, then
 * cardConfirmPayment adds the account fields and sends it with token headers.
 */
package com.midafen.cme.ui.activity.payment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;

import com.google.gson.Gson;
import com.midafen.cme.R;
import com.midafen.cme.base.BaseActivity;
import com.midafen.cme.data.PreferenceManager;
import com.midafen.cme.databinding.ActivityPaymentBinding;
import com.midafen.cme.injection.component.ActivityComponent;
import com.midafen.cme.model.appointmentsetup.AppointmentSetupRequestModel;
import com.midafen.cme.model.appointmentsetup.Slot;
import com.midafen.cme.ui.doctorPaitent.model.doctorList.DoctorDetailsResponse;
import com.midafen.cme.ui.doctorPaitent.model.doctorList.DoctorResponseModel;
import com.midafen.cme.ui.doctorPaitent.model.doctorList.SlotsList;
import com.midafen.cme.ui.doctorPaitent.utils.PatientDoctorUtils;
import com.midafen.cme.ui.fragment.prescriptiondialog.PrescriptionDeleteConfirmationDialog;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class PaymentSetUpActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Preference store that supplies the access token and user id, and records the setup-completed
     * flag and the saved consultation details.
     */
    private PreferenceManager mPref;
    private PaymentViewModel paymentViewModel;
    Gson gson = new Gson();
    /**
     * Either parsed from the "appointmentInfo" JSON extra or created in movetoPaymentSetUpPage; it
     * gathers slots, fee and clinic data first and the account fields last.
     */
    AppointmentSetupRequestModel appointmentSetupRequestModel;
    ActivityPaymentBinding paymentBinding;
    private ProgressDialog progressDialog;
    /**
     * Pads hour and minute to two digits in the picker callback, e.g. 7 becomes "07".
     */
    private DecimalFormat formatter = new DecimalFormat("00");
    /**
     * Chooses the starting section: true shows the slot and fee section, false goes straight to
     * the payment section.
     */
    private boolean showFromFirstSetUp = true;
    /**
     * Starts at -1 and is pre-incremented, so the first row's delete icon gets tag 0, the next
     * gets 1, and so on; tags are never reused.
     */
    private int viewTag = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        paymentBinding = DataBindingUtil.setContentView(this, getLayout());
        mPref = PreferenceManager.instance(this);
        // The extras must be read before initViews, because initViews reads showFromFirstSetUp to
        // pick the visible section.
        if (getIntent().hasExtra("appointmentInfo")) {
            String postData = getIntent().getStringExtra("appointmentInfo");
            appointmentSetupRequestModel = gson.fromJson(postData, AppointmentSetupRequestModel.class);
            showFromFirstSetUp = getIntent().getBooleanExtra("showFromFirstSetUp", true);
        }
        initViews();
        // Runs after initViews so the apiStatus observer finds progressDialog already created.
        initViewModel();
    }

    private void initViewModel() {
        paymentViewModel = new PaymentViewModel();
        paymentViewModel.appointmenttMutableLiveData.observe(this, isJobCompletedFlag -> {
            // On success the completed flag is saved, RESULT_OK is returned with SET_UP_COMPLETED
            // and the screen closes; on a false value the screen stays open and only an error
            // toast is shown.
            if (isJobCompletedFlag) {
                showToast(getResources().getString(R.string.you_re_all_set));
                mPref.setIsAppointmentSetUpCompleted(true);
                setResult(Activity.RESULT_OK, new Intent().putExtra("SET_UP_COMPLETED", true));
                finish();
            } else {
                showErrorToast();
            }
        });

        paymentViewModel.apiStatus.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                // 0 means a request is running and shows the dialog; 1, 2 and 3 dismiss it; any
                // other value is ignored.
                switch (integer) {
                    case 0:
                        progressDialog.show();
                        break;
                    case 1:
                    case 2:
                    case 3:
                        progressDialog.dismiss();
                        break;
                }
            }
        });

        paymentViewModel.doctorDetailsResponseMutableLiveData.observe(this, new Observer<DoctorDetailsResponse>() {
            @Override
            public void onChanged(DoctorDetailsResponse doctorDetailsResponse) {
                // Only the first user in the response is used. Both branches show the slot-booking
                // area and hide the proceed button; saved details prefill the form, otherwise one
                // empty slot row is added.
                if (((DoctorResponseModel) doctorDetailsResponse.getUsers().get(0)).getConsultationDetails() != null && ((DoctorResponseModel) doctorDetailsResponse.getUsers().get(0)).getConsultationDetails().isConsultationDetailsFilled()) {
                    mPref.setIsAppointmentSetUpCompleted(true);
                    paymentBinding.llBookSlot.setVisibility(View.VISIBLE);
                    paymentBinding.llProcced.setVisibility(View.GONE);
                    setConsultationData(doctorDetailsResponse);
                } else {
                    paymentBinding.llBookSlot.setVisibility(View.VISIBLE);
                    paymentBinding.llProcced.setVisibility(View.GONE);
                    addSlotView();//Dynamic View Creation
                }
            }
        });

    }

    /**
     * Adds one prefilled row for each saved slot, copies fee, clinic and account values into the
     * fields, and stores the consultation details in preferences.
     */
    private void setConsultationData(DoctorDetailsResponse doctorDetailsResponse) {
        for (int i = 0; i < doctorDetailsResponse.users.get(0).getConsultationDetails().slotsList.size(); i++) {
            addSlotViewWithData(doctorDetailsResponse.users.get(0).getConsultationDetails().slotsList.get(i));
        }
        paymentBinding.etConsultingFee.setText(String.valueOf(((DoctorResponseModel) doctorDetailsResponse.getUsers().get(0)).getConsultationDetails().getFee()));
        paymentBinding.etClinicName.setText(((DoctorResponseModel) doctorDetailsResponse.getUsers().get(0)).getContactInfo().getClinicName());
        paymentBinding.etClinicNumber.setText(((DoctorResponseModel) doctorDetailsResponse.getUsers().get(0)).getContactInfo().getClinicNumber());
        paymentBinding.etAccountName.setText(((DoctorResponseModel) doctorDetailsResponse.getUsers().get(0)).getConsultationDetails().getAccountName());
        paymentBinding.etAccountNumber.setText(((DoctorResponseModel) doctorDetailsResponse.getUsers().get(0)).getConsultationDetails().getAccountNumber());
        paymentBinding.etIFSC.setText(((DoctorResponseModel) doctorDetailsResponse.getUsers().get(0)).getConsultationDetails().getIfscCode());
        mPref.setConsultationDetails(((DoctorResponseModel) doctorDetailsResponse.getUsers().get(0)).getConsultationDetails());

    }

    /**
     * Builds the same row as addSlotView, but with both times already set, so the Till field is
     * left enabled.
     */
    private void addSlotViewWithData(SlotsList slotsList) {
        try {
            //Inflating the Layout
            LayoutInflater layoutInflater = (LayoutInflater)
                    getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
            View view = layoutInflater.inflate(R.layout.table_row_layout, null);
            TextView appointmentFrom = view.findViewById(R.id.appointmentFrom);
            // Server times come as "HH:mm:ss"; "14:30:00" is displayed as "02:30 PM".
            appointmentFrom.setText(convetGetTimeFormate(slotsList.getStartTime()));
            TextView appointmentTill = view.findViewById(R.id.appointmentTill);
            appointmentTill.setText(convetGetTimeFormate(slotsList.getEndTime()));
            appointmentFrom.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    TextView textView = (TextView) view;
                    // The placeholder text "From" means no time has been picked yet, so an empty
                    // string makes the picker open at the current time.
                    String time = !textView.getText().toString().equalsIgnoreCase("From") ? textView.getText().toString() : "";
                    showdynamicTimePicker(textView, time, true, appointmentTill);
                }
            });
            appointmentTill.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    TextView textView = (TextView) view;
                    String time = !textView.getText().toString().equalsIgnoreCase("Till") ? textView.getText().toString() : "";
                    showdynamicTimePicker(textView, time, false, appointmentFrom);
                }
            });

            ImageView deleteTimeSlotView = view.findViewById(R.id.ivDeleteSlot);
            // Gives the icon a new unique tag that deleteSlotView later uses to find this row's
            // current position.
            deleteTimeSlotView.setTag(++viewTag);
            deleteTimeSlotView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    deleteSlotView(v);
                }
            });
            paymentBinding.timeTableView.addView(view);
            refreshCloseButton();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Parses "HH:mm:ss" and formats it as "hh:mm a" in the US locale; if parsing fails, the
     * exception is printed and null is returned.
     */
    private String convetGetTimeFormate(String timeStamp) {
        SimpleDateFormat inputFormat = new SimpleDateFormat("HH:mm:ss", Locale.US);
        SimpleDateFormat outputFormat = new SimpleDateFormat("hh:mm a", Locale.US);
        Date date = null;
        String str = null;
        try {
            date = inputFormat.parse(timeStamp);
            str = outputFormat.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        System.out.println("timedata: " + str);
        return str;
    }

    private void initViews() {
        ImageView ivBack = findViewById(R.id.ivBack);
        TextView appBarTittle = findViewById(R.id.tvPageName);
        // The first-time flow shows the slot section with the proceed button; otherwise the
        // payment section is shown by itself.
        if (showFromFirstSetUp) {
            appBarTittle.setText(getString(R.string.set_up_consultaion));
            paymentBinding.slotSetUpLyt.setVisibility(View.VISIBLE);
            paymentBinding.llProcced.setVisibility(View.VISIBLE);
            paymentBinding.paymentDetailsLyt.setVisibility(View.GONE);
        } else {
            appBarTittle.setText(getString(R.string.set_up_payment));
            paymentBinding.slotSetUpLyt.setVisibility(View.GONE);
            paymentBinding.paymentDetailsLyt.setVisibility(View.VISIBLE);
        }
        paymentBinding.cardAddSlot.setOnClickListener(this);
        paymentBinding.cardProceed.setOnClickListener(this);
        paymentBinding.cardSetUpPayment.setOnClickListener(this);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The dialog is created here and is only shown or dismissed by the apiStatus observer.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please Wait..");

        paymentBinding.cardConfirmPayment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Once validation passes, the trimmed account fields are copied onto the request
                // model, which is then sent with the header map.
                if (validaData()) {
                    appointmentSetupRequestModel.setAccountName(paymentBinding.etAccountName.getText().toString().trim());
                    appointmentSetupRequestModel.setAccountNumber(paymentBinding.etAccountNumber.getText().toString().trim());
                    appointmentSetupRequestModel.setIfscCode(paymentBinding.etIFSC.getText().toString().trim());
                    paymentViewModel.setAppointmentData(getUserHashMap(), appointmentSetupRequestModel);
                }
            }
        });
    }

    /**
     * Request headers: a JSON content type and the stored access token under "hk-access-token".
     */
    private HashMap<String, String> getUserHashMap() {
        HashMap<String, String> params = new HashMap<>();
        params.put("Content-Type", "application/json");
        params.put("hk-access-token", mPref.getAccessToken());
        return params;
    }

    /**
     * Checks are made in order, and the first one that fails shows its toast and returns false.
     * Text is trimmed, so a field holding only spaces counts as empty. The terms checkbox must
     * also be ticked.
     */
    private boolean validaData() {
        if (paymentBinding.etAccountName.getText() == null || (paymentBinding.etAccountName.getText() != null && paymentBinding.etAccountName.getText().toString().trim().isEmpty())) {
            showToast("Provide Account Holder Name");
        } else if (paymentBinding.etAccountNumber.getText() == null || (paymentBinding.etAccountNumber.getText() != null && paymentBinding.etAccountNumber.getText().toString().trim().isEmpty())) {
            showToast("Provide Account Number");
        } else if (paymentBinding.etIFSC.getText() == null || (paymentBinding.etIFSC.getText() != null && paymentBinding.etIFSC.getText().toString().trim().isEmpty())) {
            showToast("Provide IFSC Code");
        } else if (!paymentBinding.cbAgree.isChecked()) {
            showToast("Accept the terms and conditions");
        } else
            return true;
        return false;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cardAddSlot:
                // A new row is added only when the last row has both times, so at most one
                // unfinished row exists at the end of the list.
                if (isLastTimeUpdated()) {
                    addSlotView();//Dynamic View Creation
                } else {
                    showToast("Please enter the From-Till time");
                }
                break;
            case R.id.cardProceed:
                // Fetches this doctor's details using a one-element list holding the stored user
                // id; the doctorDetails observer then decides whether to prefill the form or add
                // an empty row.
                paymentViewModel.getDoctorDetailsByIds(this, new ArrayList<>(Collections.singletonList(Long.valueOf(mPref.getUserId()))));
                break;
            case R.id.cardSetUpPayment:
                movetoPaymentSetUpPage();
                break;
        }
    }

    /**
     * Requires the last slot row to be complete, collects all slots, then validates fee, clinic
     * name and clinic number in that order. It stops at the first empty field. Only when all three
     * pass does it switch to the payment section.
     */
    private void movetoPaymentSetUpPage() {
        if (appointmentSetupRequestModel == null)
            appointmentSetupRequestModel = new AppointmentSetupRequestModel();
        if (isLastTimeUpdated()) {
            // Slots are stored on the model before the field checks, so they stay on the model
            // even when a later check returns early.
            appointmentSetupRequestModel.setSlots(getAllSlots());
            if (paymentBinding.etConsultingFee.getText().toString().equalsIgnoreCase("")) {
                showToast("Please enter the Consultation fee");
                return;
            } else if (paymentBinding.etConsultingFee.getText().toString().equalsIgnoreCase("0")) {
                showToast("Please enter valid Consultation fee");
                return;
            } else {
                appointmentSetupRequestModel.setFee(Long.valueOf(paymentBinding.etConsultingFee.getText().toString()));
            }
            if (paymentBinding.etClinicName.getText().toString().equalsIgnoreCase("")) {
                showToast("Please enter the Clinic name");
                return;
            } else {
                appointmentSetupRequestModel.setClinicName(paymentBinding.etClinicName.getText().toString());
            }
            if (paymentBinding.etClinicNumber.getText().toString().equalsIgnoreCase("")) {
                showToast("Please enter the Clinic number");
                return;
            } else {
                appointmentSetupRequestModel.setClinicNumber(paymentBinding.etClinicNumber.getText().toString());
            }
            // Hides the slot section and shows the account form; nothing is sent to the server at
            // this step.
            paymentBinding.slotSetUpLyt.setVisibility(View.GONE);
            paymentBinding.paymentDetailsLyt.setVisibility(View.VISIBLE);
        } else {
            showToast("Please enter the From-Till time");
        }
    }

    /**
     * Reads every row in container order and converts each displayed time back to "HH:mm:ss", e.g.
     * "02:30 PM" becomes "14:30:00".
     */
    private List<Slot> getAllSlots() {
        List<Slot> availableSlots = new ArrayList<>();
        for (int i = 0; i < paymentBinding.timeTableView.getChildCount(); i++) {
            View childView = paymentBinding.timeTableView.getChildAt(i);
            TextView fromTime = childView.findViewById(R.id.appointmentFrom);
            TextView tillTime = childView.findViewById(R.id.appointmentTill);
            Slot slot = new Slot();
            slot.setStartTime(convetPostTimeFormate(fromTime.getText().toString()));
            slot.setEndTime(convetPostTimeFormate(tillTime.getText().toString()));
            availableSlots.add(slot);
        }
        return availableSlots;
    }

    /**
     * Adds an empty row showing the "From"/"Till" placeholders.
     */
    private void addSlotView() {
        try {
            //Inflating the Layout
            LayoutInflater layoutInflater = (LayoutInflater)
                    getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
            View view = layoutInflater.inflate(R.layout.table_row_layout, null);
            final TextView appointmentFrom = view.findViewById(R.id.appointmentFrom);
            final TextView appointmentTill = view.findViewById(R.id.appointmentTill);
            // Till stays disabled until a From time has been picked, because onTimeSet enables it
            // only after the From picker.
            appointmentTill.setEnabled(false);
            appointmentFrom.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    TextView textView = (TextView) view;
                    String time = !textView.getText().toString().equalsIgnoreCase("From") ? textView.getText().toString() : "";
                    showdynamicTimePicker(textView, time, true, appointmentTill);
                }
            });
            appointmentTill.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    TextView textView = (TextView) view;
                    String time = !textView.getText().toString().equalsIgnoreCase("Till") ? textView.getText().toString() : "";
                    showdynamicTimePicker(textView, time, false, appointmentFrom);
                }
            });

            ImageView deleteTimeSlotView = view.findViewById(R.id.ivDeleteSlot);
            deleteTimeSlotView.setTag(++viewTag);
            deleteTimeSlotView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    deleteSlotView(v);
                }
            });
            paymentBinding.timeTableView.addView(view);
            refreshCloseButton();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only the first row's delete icon is changed: it is shown when there are two or more rows and
     * hidden when just one remains, so the last remaining row cannot be deleted.
     */
    private void refreshCloseButton() {
        View childView = paymentBinding.timeTableView.getChildAt(0); //If only one, don't provide close button
        ImageView imageView = childView.findViewById(R.id.ivDeleteSlot);
        if (paymentBinding.timeTableView.getChildCount() > 1) {
            imageView.setVisibility(View.VISIBLE);
        } else {
            imageView.setVisibility(View.GONE);
        }
    }

    /**
     * Asks for confirmation first; the row is removed only in onConfirm, and cancelling does
     * nothing.
     */
    private void deleteSlotView(View view) {
        PrescriptionDeleteConfirmationDialog prescriptionDeleteConfirmationDialog = PrescriptionDeleteConfirmationDialog.newInstance(false, false, true);
        prescriptionDeleteConfirmationDialog.setCancelable(false);
        prescriptionDeleteConfirmationDialog.setActionDialogSetListener(new PrescriptionDeleteConfirmationDialog.ActionDialogSetListener() {
            @Override
            public void onConfirm() {
                // The position is looked up at confirm time from the icon's tag, because earlier
                // deletions shift the row positions.
                int deletedPosition = getDeleteIndex(view.getTag());
                if (deletedPosition > -1) {
                    paymentBinding.timeTableView.removeViewAt(deletedPosition);
                }
                refreshCloseButton();
            }

            @Override
            public void onCancel() {

            }
        });
        prescriptionDeleteConfirmationDialog.show(getSupportFragmentManager(), "delete_slot_view");
    }

    /**
     * Compares tags by reference; this matches because the clicked icon's tag is the same boxed
     * Integer object that was stored on it. Returns -1 if no row holds that tag.
     */
    private int getDeleteIndex(Object deletedTag) {
        for (int i = 0; i < paymentBinding.timeTableView.getChildCount(); i++) {
            ImageView imageView = paymentBinding.timeTableView.getChildAt(i).findViewById(R.id.ivDeleteSlot);
            if (imageView.getTag() == deletedTag) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Returns true when there are no rows, or when the last row's two times are both past their
     * placeholders; earlier rows are not checked.
     */
    private boolean isLastTimeUpdated() {
        int childCount = paymentBinding.timeTableView.getChildCount();
        if (childCount > 0) {
            View childView = paymentBinding.timeTableView.getChildAt(childCount - 1);
            TextView fromTime = childView.findViewById(R.id.appointmentFrom);
            TextView tillTime = childView.findViewById(R.id.appointmentTill);
            if (fromTime.getText().toString().equalsIgnoreCase("From")) return false;
            if (tillTime.getText().toString().equalsIgnoreCase("Till")) return false;
        }
        return true;
    }

    /**
     * The reverse of convetGetTimeFormate: "hh:mm a" becomes "HH:mm:ss", and null is returned if
     * parsing fails.
     */
    private String convetPostTimeFormate(String timeStamp) {
        SimpleDateFormat inputFormat = new SimpleDateFormat("hh:mm a", Locale.US);
        SimpleDateFormat outputFormat = new SimpleDateFormat("HH:mm:ss", Locale.US);
        Date date = null;
        String str = null;
        try {
            date = inputFormat.parse(timeStamp);
            str = outputFormat.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        System.out.println("timedata: " + str);
        return str;
    }

    /**
     * Opens a 12-hour time picker set to the field's current time, or to now. The chosen time is
     * then checked against the other end of the same row (relTextView) before it is written.
     */
    private void showdynamicTimePicker(TextView textView, String time, boolean isFormTime, TextView relTextView) {
        Calendar mcurrentTime = Calendar.getInstance();
        if (!time.equals("")) {
            SimpleDateFormat formatter = new SimpleDateFormat("hh:mm a", Locale.US);
            try {
                // Parsing only a time of day gives a date on the epoch day, but only the hour and
                // minute are read below.
                mcurrentTime.setTime(formatter.parse(time));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        int hour = mcurrentTime.get(Calendar.HOUR_OF_DAY);
        int minute = mcurrentTime.get(Calendar.MINUTE);

        TimePickerDialog mTimePicker;
        mTimePicker = new TimePickerDialog(this, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker timePicker, int selectedHour, int selectedMinute) {
                // Converts the picker's 0–23 hour to 12-hour form: 0 becomes 12 AM, 12 becomes 12
                // PM, 13–23 drop by 12 as PM; 18:05 becomes "06:05 PM".
                String daySession = (selectedHour > 11) ? "PM" : "AM";
                if (selectedHour > 11 && selectedHour != 12) {
                    selectedHour -= 12;
                } else if (selectedHour == 0)
                    selectedHour = 12;
                // Uses the DecimalFormat field here, because the local SimpleDateFormat named
                // formatter exists only inside the if block above.
                String time = formatter.format(selectedHour) + ":" + formatter.format(selectedMinute) + " " + daySession;
                // If the other end still shows its placeholder, the time is accepted without a
                // comparison.
                if (hasValidData(relTextView.getText().toString())) {
                    if (isFormTime) {
                        // Both branches pass the From time first and the Till time second; zero
                        // shows the identical-time error, a negative value shows an order error,
                        // and only a positive value writes the new time.
                        long timeDifference = PatientDoctorUtils.checkTimeDifference(time, relTextView.getText().toString());
                        if (timeDifference == 0) {
                            showToast(getString(R.string.identical_time_error));
                        } else if (timeDifference < 0) {
                            showToast(getString(R.string.from_till_error));
                        } else {
                            textView.setText(time);
                        }
                    } else {
                        long timeDifference = PatientDoctorUtils.checkTimeDifference(relTextView.getText().toString(), time);
                        if (timeDifference == 0) {
                            showToast(getString(R.string.identical_time_error));
                        } else if (timeDifference < 0) {
                            showToast(getString(R.string.till_from_error));
                        } else textView.setText(time);
                    }
                } else {
                    textView.setText(time);
                }

                // Picking a From time enables the Till field, even if the chosen time was refused.
                if (isFormTime)
                    relTextView.setEnabled(true);
            }
        }, hour, minute, false);
        mTimePicker.show();
    }

    private boolean hasValidData(String time) {
        // Either placeholder, in any letter case, counts as "no time chosen".
        if (time.equalsIgnoreCase("till") || time.equalsIgnoreCase("from")) return false;
        else return true;
    }

    @Override
    protected void attachView() {

    }

    @Override
    protected void detachPresenter() {

    }

    @Override
    protected int getLayout() {
        // onCreate passes this layout to DataBindingUtil to create paymentBinding.
        return R.layout.activity_payment;
    }

    @Override
    protected void inject(ActivityComponent activityComponent) {

    }
}
