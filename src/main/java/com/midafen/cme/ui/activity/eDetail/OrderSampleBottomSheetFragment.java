/*
 * Bottom sheet that submits a sample order for one post id together with the text typed into the
 * feedback field. Arguments are read in onCreate and the view and click handlers are built in
 * onCreateView. The view model and its observers are created in onActivityCreated, so the submit
 * handler depends on mViewModel having been assigned by then. The isFromMedShots argument chooses
 * between orderSample and orderSampleFromMedShots. A non-null response dismisses the sheet, shows
 * a toast and passes the post id to the listener that the host set.
 */
package com.midafen.cme.ui.activity.eDetail;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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
import com.muddzdev.styleabletoastlibrary.StyleableToast;
import com.midafen.cme.R;
import com.midafen.cme.data.PreferenceManager;
import com.midafen.cme.databinding.BottomSheetOrderSampleBinding;
import com.midafen.cme.ui.activity.dashboard.MedShotsEDetailRequestBody;
import com.midafen.cme.ui.activity.eDetail.model.OrderSampleRequest;
import com.midafen.cme.ui.activity.eDetail.model.OrderSampleResponseData;
import com.midafen.cme.ui.activity.eDetail.viewModel.EDetailViewModel;
import com.midafen.cme.ui.doctorPaitent.model.appointmentModels.CommonSuccessfulResponseModel;
import com.midafen.cme.ui.doctorPaitent.utils.PatientDoctorUtils;
import com.midafen.cme.utils.Utils;

public class OrderSampleBottomSheetFragment extends BottomSheetDialogFragment {

    BottomSheetOrderSampleBinding binding;
    private PreferenceManager mPref;

    protected StyleableToast toast;

    /**
     * Read from the arguments in onCreate; stays 0 when no postId argument is present.
     */
    private int postId;
    /**
     * Captured in onAttach and used by onCreateView for PreferenceManager, which relies on the
     * fragment being attached before its view is created.
     */
    private Context mContext;

    private OrderSampleListener orderSampleListener;
    private EDetailViewModel mViewModel;

    private boolean isFromMedShots;

    /**
     * Only sent on the MedShots path, as part of MedShotsEDetailRequestBody.
     */
    private boolean isRepCall;

    public OrderSampleBottomSheetFragment() {

    }

    /**
     * This overload leaves both flags out of the bundle, so onCreate reads them as false and the
     * order goes through orderSample.
     */
    public static OrderSampleBottomSheetFragment newInstance(int postId) {
        OrderSampleBottomSheetFragment fragment = new OrderSampleBottomSheetFragment();
        Bundle args = new Bundle();
        args.putInt("postId", postId);
        fragment.setArguments(args);
        return fragment;
    }

    public static OrderSampleBottomSheetFragment newInstance(int postId, boolean isFromMedShots, boolean isRepCall) {
        OrderSampleBottomSheetFragment fragment = new OrderSampleBottomSheetFragment();
        Bundle args = new Bundle();
        args.putInt("postId", postId);
        args.putBoolean("isFromMedShots", isFromMedShots);
        args.putBoolean("isRepCall", isRepCall);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mPref = PreferenceManager.instance(mContext);
        binding = DataBindingUtil.inflate(inflater, R.layout.bottom_sheet_order_sample, container, false);
        View view = binding.getRoot();
        initViews(binding);
        if (getDialog() != null) {
            // When shown, the peek height is set to the sheet's measured height so the collapsed
            // state shows the whole sheet. Any failure, such as a failed cast, is swallowed and
            // the dialog keeps its default layout.
            getDialog().setOnShowListener((dialog) -> {
                try {
                    BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) dialog;
                    FrameLayout bottomSheet = bottomSheetDialog.findViewById(R.id.design_bottom_sheet);
                    if (bottomSheet != null) {
                        CoordinatorLayout coordinatorLayout = (CoordinatorLayout) bottomSheet.getParent();
                        BottomSheetBehavior bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);
                        bottomSheetBehavior.setPeekHeight(bottomSheet.getHeight());
                        coordinatorLayout.getParent().requestLayout();
                    }
                } catch (Exception ignored) {

                }
            });
        }
        return view;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            postId = getArguments().getInt("postId", 0);
            isFromMedShots = getArguments().getBoolean("isFromMedShots", false);
            isRepCall = getArguments().getBoolean("isRepCall", false);
        }

    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
    }

    public void setOrderSampleListener(OrderSampleListener orderSampleListener) {
        this.orderSampleListener = orderSampleListener;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // ViewModelProvider(this) scopes the view model to this fragment, separate from the
        // activity's instance, so these LiveData only reflect requests made from this sheet.
        mViewModel = new ViewModelProvider(this).get(EDetailViewModel.class);

        mViewModel.orderSampleResponseLiveData.observe(getViewLifecycleOwner(), new Observer<OrderSampleResponseData>() {
            @Override
            public void onChanged(OrderSampleResponseData orderSampleResponseData) {

                // A null response is treated as a failure and only shows the error toast.
                if (orderSampleResponseData != null) {

                    OrderSampleBottomSheetFragment.this.dismiss();
                    showToast(mContext.getResources().getString(R.string.order_successfully));

                    // The listener is a plain field set by the host after construction; it is null
                    // if setOrderSampleListener was never called, and then no success callback is
                    // made.
                    if (orderSampleListener != null) {
                        orderSampleListener.onOrderSuccess(postId);
                    }

                } else {
                    showErrorToast();
                }

            }
        });

        // Uses the same status codes as the activity, but here progress swaps the submit button
        // for a spinner instead of blocking the window.
        mViewModel.apiStatus.observe(getViewLifecycleOwner(), integer -> {

            switch (integer){
                case 0:
                    showProgress();
                    break;

                case 1:
                    hideProgress();
                    break;

                case 2:
                    hideProgress();
                    showErrorToast();
                    break;

                case 3:
                    hideProgress();
                    break;

                default:
                    break;
            }

        });

        mViewModel.badRequestLiveData.observe(getViewLifecycleOwner(), new Observer<CommonSuccessfulResponseModel>() {
            @Override
            public void onChanged(CommonSuccessfulResponseModel commonSuccessfulResponseModel) {
                showToast(commonSuccessfulResponseModel.getMessage());
            }
        });

    }

    private void hideProgress() {
        // Hiding the submit card during a request also keeps it from being tapped again until a
        // status other than 0 arrives.
        binding.cardOrderSubmit.setVisibility(View.VISIBLE);
        binding.orderProgressBar.setVisibility(View.GONE);
    }

    private void showProgress() {
        binding.cardOrderSubmit.setVisibility(View.GONE);
        binding.orderProgressBar.setVisibility(View.VISIBLE);
    }

    private void initViews(BottomSheetOrderSampleBinding binding) {

        binding.ivCloseDialog.setOnClickListener(view -> {
            OrderSampleBottomSheetFragment.this.dismiss();
        });

        binding.cardOrderSubmit.setOnClickListener(view -> {
            if (isFromMedShots) {
                // The MedShots body adds isRepCall to the post id and feedback text; the other
                // path sends only those two.
                mViewModel.orderSampleFromMedShots(PatientDoctorUtils.getHeaderMap(mContext), new MedShotsEDetailRequestBody(postId, binding.feedBack.getText().toString(), isRepCall));
            } else {
                mViewModel.orderSample(PatientDoctorUtils.getHeaderMap(mContext), new OrderSampleRequest(postId, binding.feedBack.getText().toString()));
            }
        });

    }

    public void showToast(String msg) {
        // The previous toast is cancelled first so that a new message replaces it instead of
        // queueing behind it.
        if (toast != null) {
            toast.cancel();
        }

        toast = StyleableToast.makeText(mContext, msg, Toast.LENGTH_SHORT, R.style.ToastStyle);
        toast.show();
    }

    public void showErrorToast() {
        // Shows a generic error when a connection is available and a check-internet message
        // otherwise.
        if (Utils.checkInternetConnection(getActivity()))
            showToast(mContext.getResources().getString(R.string.some_error));
        else
            showToast(mContext.getResources().getString(R.string.check_internet));
    }

    /**
     * Implemented by the host; this class only ever calls onOrderSuccess.
     */
    public interface OrderSampleListener {
        void onOrderSuccess(int postId);

        void onOrderCancelled();
    }
}
