/*
 * Shows the bank account details from a ConsultationDetails object in a bottom sheet, lets the
 * user confirm a payback request, and then lets them rate the experience. The details travel into
 * the fragment as a JSON string in the arguments and are parsed back in onCreate, and initViews
 * fills the account fields and wires the close and action buttons. The action button's label
 * decides the phase: while it reads the confirm string a press sends a payback request, and once
 * the payback observer reports success it relabels the button to submit, after which presses send
 * a rating. The view model's apiStatus drives a progress state that blocks touches while a request
 * runs. The host learns the outcome through OnAccountTransferListener, which both buttons call
 * without a null check, so it must be set before the sheet is used.
 */
package com.midafen.cme.ui.doctorPaitent.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.card.MaterialCardView;
import com.google.gson.Gson;
import com.muddzdev.styleabletoastlibrary.StyleableToast;
import com.midafen.cme.R;
import com.midafen.cme.data.PreferenceManager;
import com.midafen.cme.databinding.BottomSheetTransferToAccountBinding;
import com.midafen.cme.ui.activity.mywallet.viewModel.MyWalletViewModel;
import com.midafen.cme.ui.doctorPaitent.model.appointmentModels.CommonSuccessfulResponseModel;
import com.midafen.cme.ui.doctorPaitent.model.doctorList.ConsultationDetails;
import com.midafen.cme.utils.Utils;

import java.util.HashMap;

public class TransferToAccountBottomSheetFragment extends BottomSheetDialogFragment {

    private ImageView ivCloseDialog;
    private LinearLayout accountDetailsLyt;
    private LinearLayout transferSuccessLyt;
    private MaterialCardView cardButtonAction;
    private Context mContext;
    private boolean showWithReconnectUi = false;
    BottomSheetTransferToAccountBinding binding;
    private ConsultationDetails consultationDetails;
    private MyWalletViewModel mViewModel;
    private PreferenceManager mPref;
    private StyleableToast toast;
    private TextView dialogTitleVw, textVwConfirmAction;
    private boolean canDismiss = false;

    OnAccountTransferListener onAccountTransferListener;

    /**
     * Gson turns the details into JSON so they can be stored in the argument Bundle; onCreate
     * reads them back under the same "consultationDetails" key, so the two keys must match.
     */
    public static TransferToAccountBottomSheetFragment newInstance(ConsultationDetails consultationDetails) {
        Bundle args = new Bundle();
        args.putString("consultationDetails", new Gson().toJson(consultationDetails));
        TransferToAccountBottomSheetFragment fragment = new TransferToAccountBottomSheetFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPref = PreferenceManager.instance(mContext);
        if (getArguments() != null) {
            // If the key is absent, the fallback is the JSON of an empty ConsultationDetails, so
            // the field holds an empty object rather than null.
            consultationDetails = new Gson().fromJson(getArguments().getString("consultationDetails", new Gson().toJson(new ConsultationDetails())), ConsultationDetails.class);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.bottom_sheet_transfer_to_account, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(view);

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The view model is scoped to this fragment, so its LiveData and requests live only as
        // long as this sheet.
        mViewModel = new ViewModelProvider(this).get(MyWalletViewModel.class);
        // On payback success the button is relabelled to submit, and that new label is what sends
        // later presses of the action button to the rating branch instead of another payback.
        mViewModel.payBackLiveData.observe(getViewLifecycleOwner(), new Observer<CommonSuccessfulResponseModel>() {
            @Override
            public void onChanged(CommonSuccessfulResponseModel successfulResponseModel) {
                if(successfulResponseModel.isSuccessful()){
                    canDismiss = true;
                    dialogTitleVw.setText(mContext.getString(R.string.request_successful));
                    textVwConfirmAction.setText(mContext.getResources().getString(R.string.submit));
                    accountDetailsLyt.setVisibility(View.GONE);
                    transferSuccessLyt.setVisibility(View.VISIBLE);
                }else if(!successfulResponseModel.isSuccessful() && !successfulResponseModel.getMessage().isEmpty()){
                    showToast(successfulResponseModel.getMessage());
                }else{
                    showToast("We are not able to process your request at this moment. Please try after sometime.");
                }
            }
        });

        // Whatever the rating outcome, after the toast the host is told of success and the sheet
        // closes; exceptions thrown by the listener or by dismiss are swallowed.
        mViewModel.postCashOutReviewLiveData.observe(getViewLifecycleOwner(), model -> {
            if(model.isSuccessful()){
                showToast("Your review posted successfully");
            }else if(!model.isSuccessful() && !model.getMessage().isEmpty()){
                showToast(model.getMessage());
            }else{
                showToast("We are not able to submit your review at this moment. Please try after sometime.");
            }
            try {
                onAccountTransferListener.onAccountTransferSuccess();
                dismiss();
            }catch (Exception e){}
        });

        mViewModel.apiStatus.observe(getViewLifecycleOwner(), status -> {
            // 0: request running; 1, 2, 3: request finished
            switch (status) {
                case 0:
                    // Hiding the action button while the request runs stops a second request from
                    // being sent.
                    showProgress();
                    break;
                case 1:
                case 2:
                case 3:
                    hideProgress();
                    break;
            }
        });
    }

    private void initViews(View view) {
        ivCloseDialog = binding.ivCloseDialog;
        accountDetailsLyt = binding.accountDetailsLyt;
        transferSuccessLyt = binding.transferSuccessLyt;
        cardButtonAction = binding.cardButtonAction;
        dialogTitleVw = binding.dialogTitle;
        textVwConfirmAction = binding.textVwConfirmAction;
        binding.etAccountName.setText(consultationDetails.getAccountName());
        binding.etAccountNumber.setText(consultationDetails.getAccountNumber());
        binding.etIFSC.setText(consultationDetails.getIfscCode());
        // Closing while the label still reads confirm means no payback succeeded, so the host gets
        // cancel; otherwise the payback already went through and the host gets success.
        ivCloseDialog.setOnClickListener(v -> {
            dismiss();
            if(textVwConfirmAction.getText().equals(mContext.getString(R.string.confirm))){
                onAccountTransferListener.onAccountTransferCancel();
            }else{
                onAccountTransferListener.onAccountTransferSuccess();
            }
        });
        cardButtonAction.setOnClickListener(v -> {
            // Without a connection neither request is sent and only a toast appears.
            if(Utils.checkInternetConnection(mContext)){
                // The label is compared with the confirm string without regard to case, the same
                // test the close button uses to tell the two phases apart.
                if(textVwConfirmAction.getText() != null && mContext.getString(R.string.confirm).equalsIgnoreCase(textVwConfirmAction.getText().toString())){
                    mViewModel.requestPayback(getUserHashMap());
                }else{
                    // With feedback text, at least one star is required. With no text and no
                    // stars, no request is sent: the host is told of success and the sheet closes.
                    if(binding.feedBack.getText() != null && !binding.feedBack.getText().toString().trim().isEmpty()){
                        if(binding.ratingBar.getRating() < 1){
                            showToast("Please give your rating.");
                        }else{
                            // The rating is truncated to an int, so a bar showing 3.5 stars sends
                            // 3.
                            int star = (int)binding.ratingBar.getRating();
                            String comment = binding.feedBack.getText() != null ? binding.feedBack.getText().toString().trim() : "";
                            mViewModel.rateUs(getUserHashMap(), star, comment);
                        }
                    }else{
                        if(binding.ratingBar.getRating() < 1){
                            onAccountTransferListener.onAccountTransferSuccess();
                            dismiss();
                        }else{
                            int star = (int)binding.ratingBar.getRating();
                            String comment = binding.feedBack.getText() != null ? binding.feedBack.getText().toString().trim() : "";
                            mViewModel.rateUs(getUserHashMap(), star, comment);
                        }
                    }
                }
            }else{
                showToast(mContext.getString(R.string.check_internet));
            }
        });
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
    }

    /**
     * The activity window and the dialog window both get FLAG_NOT_TOUCHABLE so nothing can be
     * pressed while a request runs; hideProgress clears the same flag on both windows.
     */
    public void showProgress() {
        binding.cardButtonAction.setVisibility(View.GONE);
        binding.progressBar.setVisibility(View.VISIBLE);
        if (getActivity() != null) {
            getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            if (getDialog() != null && getDialog().getWindow() != null) {
                getDialog().getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                        WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            }
        }
    }

    public void hideProgress() {
        binding.cardButtonAction.setVisibility(View.VISIBLE);
        binding.progressBar.setVisibility(View.GONE);
        if (getActivity() != null) {
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            if (getDialog() != null && getDialog().getWindow() != null) {
                getDialog().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            }
        }
    }

    /**
     * Cancelling the previous toast makes a new message replace the old one instead of queuing;
     * before attach, when mContext is null, nothing is shown.
     */
    public void showToast(String string) {
        if (mContext != null) {
            if (toast != null)
                toast.cancel();
            toast = StyleableToast.makeText(mContext, string, Toast.LENGTH_SHORT, R.style.ToastStyleGreyBottom);
            toast.show();
        }
    }

    /**
     * Builds the request headers, a JSON content type and the access token from preferences; the
     * payback and rating requests both use it.
     */
    private HashMap<String, Object> getUserHashMap() {
        HashMap<String, Object> headerMap = new HashMap<>();
        headerMap.put("Content-Type", "application/json");
        headerMap.put("hk-access-token", mPref.getAccessToken());
        return headerMap;
    }

    public void setOnAccountTransferListener(OnAccountTransferListener onAccountTransferListener) {
        this.onAccountTransferListener = onAccountTransferListener;
    }

    /**
     * Cancel means the sheet closed before any payback succeeded; success means the payback
     * succeeded or the rating step has finished.
     */
    public interface OnAccountTransferListener{
        void onAccountTransferCancel();
        void onAccountTransferSuccess();
    }
}
