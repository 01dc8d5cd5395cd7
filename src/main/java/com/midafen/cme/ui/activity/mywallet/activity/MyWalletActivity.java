/*
 * Shows the wallet for the user whose id and token are stored in preferences: balances, a
 * searchable list of transactions, and a cash-out panel with a transfer button. On creation it
 * binds the layout and wires the back arrow, the list, the search filter and the transfer button.
 * It then builds two view models. One refreshes the consultation details that the transfer sheet
 * uses. The other loads the wallet, fills the amount fields, flattens grouped transactions into
 * the list and drives the progress bar. The filter copies matches from a full list into a
 * displayed list that the adapter holds by reference, and a successful transfer reloads
 * everything.
 */
package com.midafen.cme.ui.activity.mywallet.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.midafen.cme.R;
import com.midafen.cme.application.MidafenApplication;
import com.midafen.cme.base.BaseActivity;
import com.midafen.cme.data.PreferenceManager;
import com.midafen.cme.databinding.ActivityMyWalletBinding;
import com.midafen.cme.injection.component.ActivityComponent;
import com.midafen.cme.ui.activity.mywallet.adapter.MyWalletNewAdapter;
import com.midafen.cme.ui.activity.mywallet.datamodel.WalletTransaction;
import com.midafen.cme.ui.activity.mywallet.viewModel.MyWalletViewModel;
import com.midafen.cme.ui.activity.payment.PaymentViewModel;
import com.midafen.cme.ui.doctorPaitent.fragment.ScheduleAppointmentFragment;
import com.midafen.cme.ui.doctorPaitent.fragment.TransferToAccountBottomSheetFragment;
import com.midafen.cme.ui.doctorPaitent.model.doctorList.ConsultationDetails;
import com.midafen.cme.ui.doctorPaitent.model.doctorList.DoctorDetailsResponse;
import com.midafen.cme.utils.Utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Locale;

public class MyWalletActivity extends BaseActivity implements TransferToAccountBottomSheetFragment.OnAccountTransferListener, Utils.CallDialogDismissListener {

    TextView tvPageName;
    ImageView ivBack;
    ActivityMyWalletBinding myWalletBinding;
    private MyWalletNewAdapter myWalletNewAdapter;
    private MyWalletViewModel myWalletViewModel;
    private PreferenceManager mPref;
    private String rupeeSysmbol="";
    /**
     * Full unfiltered list from the last wallet response, which the filter only reads. A refresh
     * replaces it with a new list rather than editing it, so a filtering pass already iterating
     * the old list keeps a list that does not change under it.
     */
    private volatile ArrayList<WalletTransaction> mainTransactionList = new ArrayList<>();
    /**
     * The rows currently displayed, which are either all transactions or the search matches.
     */
    private ArrayList<WalletTransaction> transactionList = new ArrayList<>();

    @Override
    protected int getLayout() {
        return R.layout.activity_my_wallet;
    }



    @Override
    protected void attachView() {

    }

    @Override
    protected void detachPresenter() {

    }

    @Override
    protected void inject(ActivityComponent activityComponent) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before initView, which reaches every view through it except the
        // two toolbar views looked up by id.
        myWalletBinding = DataBindingUtil.setContentView(this, getLayout());
        mPref = PreferenceManager.instance(this);

        initView();
    }

    private ConsultationDetails consultationDetails;
    private Filter transactionFilter;
    private void initView() {
        // Starts from the consultation details stored in preferences. The doctor-details response
        // may replace them later, and the transfer sheet gets whichever value is current when the
        // button is pressed.
        consultationDetails = mPref.getConsultationDetails();
        tvPageName = findViewById(R.id.tvPageName);
        ivBack = findViewById(R.id.ivBack);
        tvPageName.setText(getString(R.string.my_wallet));
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back arrow mirrors onBackPressed: from checkout it restores the transaction
                // panel, the title and the transfer link; otherwise it closes the screen.
                if ( myWalletBinding.checkOutLyt.getVisibility() == View.VISIBLE ) {
                    myWalletBinding.transactionLyt.setVisibility( View.VISIBLE );
                    myWalletBinding.checkOutLyt.setVisibility( View.GONE );
                    tvPageName.setText(getString(R.string.my_wallet));
                    myWalletBinding.transferToAccTxtVw.setVisibility( View.VISIBLE );
                } else {
                    finish();
                }
            }
        });

        myWalletBinding.transactionList.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is given transactionList itself, so that list is only ever cleared and
        // refilled in place and then followed by notifyDataSetChanged; reassigning the field would
        // detach it from the adapter.
        myWalletNewAdapter = new MyWalletNewAdapter(this, this.transactionList);
        myWalletBinding.transactionList.setAdapter(myWalletNewAdapter);


        myWalletBinding.searchBar.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every edit; Filter.filter filters off the main thread and publishes the
                // result back on it.
                transactionFilter.filter(s);
            }
            @Override public void afterTextChanged(Editable s) {}
        });
        transactionFilter = new Filter() {
            @Override protected FilterResults performFiltering(CharSequence filterValue) {

                ArrayList<WalletTransaction> filteredList = new ArrayList<>();
                // An empty query restores every transaction from the full list.
                if (filterValue.length() == 0) {
                    filteredList.addAll(mainTransactionList);
                } else {
                    // Matching is a case-insensitive substring test on the patient name, with the
                    // query trimmed, so "ra" and " RA " both match "Ravi". A query of only spaces
                    // trims to an empty pattern, which every name contains, so all rows show.
                    final String filterPattern = filterValue.toString().toLowerCase().trim();

                    for (WalletTransaction transaction: mainTransactionList) {

                        if(transaction.getPatientName().toLowerCase().contains(filterPattern)) {
                            filteredList.add(transaction);
                        }
                    }
                }

                Filter.FilterResults results = new Filter.FilterResults();
                results.values = filteredList;

                return results;
            }

            @Override protected void publishResults(CharSequence filterValue, FilterResults results) {
                // Runs on the main thread and replaces the displayed rows in place, keeping the
                // adapter's reference valid.
                transactionList.clear();
                transactionList.addAll((ArrayList<WalletTransaction>)results.values);
                myWalletNewAdapter.notifyDataSetChanged();
            }
        };

        myWalletBinding.btnTransferNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The sheet gets the current consultation details and cannot be dismissed by
                // tapping outside; its success callback reloads the wallet.
                TransferToAccountBottomSheetFragment accountBottomSheetFragment = TransferToAccountBottomSheetFragment.newInstance(consultationDetails);
                accountBottomSheetFragment.setCancelable(false);
                accountBottomSheetFragment.setOnAccountTransferListener(MyWalletActivity.this);
                accountBottomSheetFragment.show(getSupportFragmentManager(),"accountBottomSheetFragment");
            }
        });
        initViewModel();
    }

    /**
     * Logs an analytics event, hides the keyboard and swaps the transaction panel for the checkout
     * panel with a new title. Back navigation reverses exactly these four view changes.
     */
    public void goToCheckOut(View view) {

        // Analytics failures are only printed, so the panel switch below still happens.
        try {
            HashMap<String, Object> map = new HashMap<>();
            map.put("USER_ID", mPref.getUserId());
            map.put("MOBILE_NUMBER", mPref.getMobileNumber());
            Utils.webEngageAnalytics(MidafenApplication.weAnalytics, "CORE_PATIENTS_WALLET_TRANSFER", map);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        Utils.hideKeyboard(MyWalletActivity.this);
        myWalletBinding.transactionLyt.setVisibility( View.GONE );
        myWalletBinding.checkOutLyt.setVisibility( View.VISIBLE );
        tvPageName.setText(getString(R.string.cash_out));
        myWalletBinding.transferToAccTxtVw.setVisibility( View.GONE );
    }


    private void initViewModel()
    {
          // The symbol must be read before the wallet observer below formats amounts with it.
          rupeeSysmbol = getString(R.string.rupee_symbol);
         myWalletViewModel = new MyWalletViewModel();
        PaymentViewModel paymentViewModel = new PaymentViewModel();
        // Requests details for a single id, the current user's, which is why the observer reads
        // only the first user in the response.
        paymentViewModel.getDoctorDetailsByIds(this, new ArrayList<>(Collections.singletonList(Long.valueOf(mPref.getUserId()))));
        paymentViewModel.doctorDetailsResponseMutableLiveData.observe(this, new Observer<DoctorDetailsResponse>() {
            @Override
            public void onChanged(DoctorDetailsResponse doctorDetailsResponse) {
                // Only details marked as filled are kept; otherwise the preference copy loaded in
                // initView stays in use.
                if(doctorDetailsResponse.getUsers().get(0).getConsultationDetails()!=null && doctorDetailsResponse.getUsers().get(0).getConsultationDetails().isConsultationDetailsFilled()) {
                    consultationDetails = (doctorDetailsResponse.getUsers().get(0).getConsultationDetails());
                    // Persisting the details lets the next opening of this screen start from them.
                    mPref.setIsAppointmentSetUpCompleted(true);
                    mPref.setConsultationDetails(doctorDetailsResponse.getUsers().get(0).getConsultationDetails());
                }
            }
        });

        myWalletViewModel.myWalletLiveData.observe(this, walletResponse -> {
            // For an amount of 1500 this gives the symbol, a space and 1500; the same total fills
            // two views.
            String total = String.format(Locale.getDefault(), "%s %d", rupeeSysmbol, walletResponse.getAmount());
            myWalletBinding.walletAmount.setText(total);
            myWalletBinding.totalAmountTxtVw.setText(total);
            myWalletBinding.amountIn24Hr.setText(String.format(Locale.getDefault(), "%s %d", rupeeSysmbol, walletResponse.getLastDay()));
            myWalletBinding.withDrawableAmountTxtVw.setText(String.format(Locale.getDefault(), "%s %d", rupeeSysmbol, walletResponse.getTransferable()));

            // The null check comes first because the comparison unboxes. Transfer is enabled only
            // when the withdrawable amount is above zero, so 0 or a missing value disables the
            // button.
            if(walletResponse.getTransferable()!=null && walletResponse.getTransferable()>0)
            {
                myWalletBinding.btnTransferNow.setEnabled(true);
            }
            else
            {
                myWalletBinding.btnTransferNow.setEnabled(false);
            }

            if ( walletResponse.getTransactionResponseList() != null && walletResponse.getTransactionResponseList().size() > 0) {
                // A refresh that has transactions must not bring the list back over an open
                // checkout panel.
                if ( myWalletBinding.checkOutLyt.getVisibility() != View.VISIBLE ) {
                    myWalletBinding.transactionLyt.setVisibility( View.VISIBLE );
                }
            }
            else{
                myWalletBinding.transactionLyt.setVisibility( View.GONE );
            }
            // Groups are flattened into one list in response order. Groups with a null or empty
            // list add nothing, and a null group list leaves the display empty.
            transactionList.clear();

            for (int i = 0; walletResponse.getTransactionResponseList() != null && i < walletResponse.getTransactionResponseList().size(); i++) {

                if(walletResponse.getTransactionResponseList().get(i).getWalletTransactionList() != null
                        && walletResponse.getTransactionResponseList().get(i).getWalletTransactionList().size()>0)
                {
                    transactionList.addAll(walletResponse.getTransactionResponseList().get(i).getWalletTransactionList());
                }
            }
            // Snapshot of the fresh rows that the filter searches from now on.
            mainTransactionList = new ArrayList<>(transactionList);
            myWalletNewAdapter.notifyDataSetChanged();
        });

        // 0 shows the progress, 1 hides it, 2 and 3 hide it and report an error
        myWalletViewModel.apiStatus.observe(this, aBoolean -> {
            switch (aBoolean) {
                case 0:
                    showProgress();
                    break;
                case 1:
                    hideProgress();
                    break;
                case 2:
                case 3:
                    hideProgress();
                    showErrorToast();
                    break;
            }
        });

        // The wallet fetch starts only after every observer above is attached.
        myWalletViewModel.getMyWalletData(getUserHashMap());
    }

    @Override
    public void showProgress()
    {
        myWalletBinding.progressBarLyt.setVisibility(View.VISIBLE);

    }

    @Override
    public void hideProgress()
    {
        myWalletBinding.progressBarLyt.setVisibility(View.GONE);
    }

    /**
     * Request headers for the wallet call: a JSON content type and the stored access token. The
     * map is rebuilt on each call, so the token is read again each time.
     */
    private HashMap<String, Object> getUserHashMap() {
        HashMap<String, Object> header = new HashMap<>();
        header.put("Content-Type", "application/json");
        header.put("hk-access-token", mPref.getAccessToken());
        return header;
    }

    @Override
    public void onBackPressed() {
        // Hardware back leaves checkout first, matching the toolbar arrow.
        if (myWalletBinding.checkOutLyt.getVisibility() == View.VISIBLE) {
            myWalletBinding.transactionLyt.setVisibility( View.VISIBLE );
            myWalletBinding.checkOutLyt.setVisibility( View.GONE );
            tvPageName.setText(getString(R.string.my_wallet));
            myWalletBinding.transferToAccTxtVw.setVisibility( View.VISIBLE );
        } else {
            super.onBackPressed();
        }
    }

    public void onCallUsClicked(View view)
    {
        // This activity is passed as the dismiss listener, and its callback does nothing.
        Utils.call(this, MidafenApplication.get(this).getAppApiModel().getContactPhoneNo(), ScheduleAppointmentFragment.class.getName(), mPref, this);
    }



    @Override
    public void onAccountTransferSuccess() {
        // Refetching after a transfer updates the balances, the button state and the list through
        // the wallet observer.
        myWalletViewModel.getMyWalletData(getUserHashMap());
    }

    @Override
    public void onAccountTransferCancel() {

    }

    @Override
    public void onCallDialogDismissed() {

    }
}
