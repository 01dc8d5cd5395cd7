/*
 * Collects a star rating and an optional comment for a booking in a bottom sheet and posts them as
 * a review. The booking id arrives through the arguments, and initViews wires the rating bar,
 * feedback field, close button, a call-interrupted link and the submit card. A submit press copies
 * the rating and comment into fields, swaps the button for a progress bar and sends a
 * UserReviewRequestModel built from those fields through the view model. The observer restores the
 * button and, on success, closes the sheet and reports the booking id. ReviewDoneListener carries
 * every result to the host and is called without a null check, so it must be set before any button
 * is pressed.
 */
package com.midafen.cme.ui.doctorPaitent.fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.card.MaterialCardView;
import com.muddzdev.styleabletoastlibrary.StyleableToast;
import com.midafen.cme.R;
import com.midafen.cme.data.PreferenceManager;
import com.midafen.cme.ui.doctorPaitent.model.appointmentModels.CommonSuccessfulResponseModel;
import com.midafen.cme.ui.doctorPaitent.model.appointmentModels.UserReviewRequestModel;
import com.midafen.cme.ui.doctorPaitent.utils.PatientDoctorUtils;
import com.midafen.cme.ui.doctorPaitent.viewModel.UserReviewViewModel;
import com.midafen.cme.utils.Utils;

public class UserReviewFragmentDialog extends BottomSheetDialogFragment {
    RatingBar rating_bar;
    private Context mContext;
    private ProgressDialog progressDialog;
    private PreferenceManager mPref;
    private int ratingValue = 0;
    private int bookingID;
    private String commentStr;
    private ProgressBar reviewProgressBar;
    private MaterialCardView cardReviewSubmit;
    EditText feedBack;
    /**
     * Gets onReview after a successful review or a close, and onClickCallInterrupted when the link
     * is tapped.
     */
    private ReviewDoneListener reviewDoneListner;
    protected StyleableToast toast;

    public static UserReviewFragmentDialog newInstance(int bookingID) {
        Bundle args = new Bundle();
        args.putInt("bookingID", bookingID);
        UserReviewFragmentDialog fragment = new UserReviewFragmentDialog();
        fragment.setArguments(args);
        return fragment;
    }

    UserReviewViewModel userReviewViewModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mPref = PreferenceManager.instance(mContext);
        View v = inflater.inflate(R.layout.bottom_sheet_rating_dialog, container, false);
        initViews(v);

        // When the dialog shows, the peek height is set to the sheet's full measured height so it
        // opens fully expanded rather than partly; any exception in this layout step is swallowed
        // so the dialog still appears.
        if (getDialog() != null) {
            getDialog().setOnShowListener(di -> {
                try {
                    BottomSheetDialog d = (BottomSheetDialog) di;
                    FrameLayout bottomSheet = (FrameLayout) d.findViewById(R.id.design_bottom_sheet);
                    if (bottomSheet != null) {
                        CoordinatorLayout coordinatorLayout = (CoordinatorLayout) bottomSheet.getParent();
                        BottomSheetBehavior<FrameLayout> bottomSheetBehaviour = BottomSheetBehavior.from(bottomSheet);
                        bottomSheetBehaviour.setPeekHeight(bottomSheet.getHeight());
                        coordinatorLayout.getParent().requestLayout();
                    }
                }catch (Exception e){}
            });
        }
        return v;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(getArguments() != null){
            // A missing key leaves the booking id at 0, and that 0 is what the review request then
            // sends.
            bookingID = getArguments().getInt("bookingID", 0);
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
    }

    public void setOnReviewDoneListner(ReviewDoneListener reviewDoneListner) {
        this.reviewDoneListner = reviewDoneListner;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The view model is scoped to this fragment, so the observer below lives only as long as
        // this sheet's view.
        userReviewViewModel = new ViewModelProvider(this).get(UserReviewViewModel.class);
        userReviewViewModel.commonSuccessfulResponseModelMutableLiveData.observe(getViewLifecycleOwner(), new Observer<CommonSuccessfulResponseModel>() {
            @Override
            public void onChanged(CommonSuccessfulResponseModel commonSuccessfulResponseModel) {
                // The button comes back on every response, success or failure, so the user can try
                // again after an error.
                cardReviewSubmit.setVisibility(View.VISIBLE);
                reviewProgressBar.setVisibility(View.GONE);
                if(progressDialog != null){
                    progressDialog.dismiss();
                }
                // On success the sheet closes, a success toast is shown and the host receives the
                // booking id.
                if(commonSuccessfulResponseModel.isSuccessful()){
                    dismiss();
                    showToast(mContext.getResources().getString(R.string.reviewed_successfully));
                    reviewDoneListner.onReview(bookingID);
                }else{
                    showErrorToast();
                }
            }
        });
    }

    private void initViews(View view) {
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Please wait...");
        progressDialog.setCancelable(false);
        rating_bar = view.findViewById(R.id.rating_bar);
        feedBack = view.findViewById(R.id.feedBack);
        reviewProgressBar = view.findViewById(R.id.reviewProgressBar);
        cardReviewSubmit = view.findViewById(R.id.cardReviewSubmit);
        ImageView closeDialogVw = view.findViewById(R.id.ivCloseDialog);
        TextView callInterruptedVw = view.findViewById(R.id.callInterruptedAction);
        // OR-ing the underline flag into the existing paint flags keeps the text's other flags and
        // makes it look like a link.
        callInterruptedVw.setPaintFlags(callInterruptedVw.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        closeDialogVw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing without submitting still reports onReview with the booking id, the same
                // callback a successful review sends.
                dismiss();
                reviewDoneListner.onReview(bookingID);
            }
        });
        callInterruptedVw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reviewDoneListner.onClickCallInterrupted();
            }
        });
        cardReviewSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ratings below one star are rejected with a toast; anything else is truncated, so
                // 4.5 stars would be sent as 4.
                if (rating_bar.getRating() < 1) {
                    showToast("Please rate us");
                    return;
                } else {
                    ratingValue = (int) rating_bar.getRating();
                    // The comment is stored untrimmed and may be empty; it is sent as typed.
                    commentStr = feedBack.getText().toString();
                    cardReviewSubmit.setVisibility(View.GONE);
                    reviewProgressBar.setVisibility(View.VISIBLE);
                    userReviewViewModel.postUserReview(mContext, getUserReviewData(), PatientDoctorUtils.getHeaderMap(mContext));
                }
            }
        });


    }

    /**
     * Cancelling the previous toast makes a new message replace the old one instead of queuing.
     */
    public void showToast(String string) {
        if (toast != null)
            toast.cancel();
        toast = StyleableToast.makeText(mContext, string, Toast.LENGTH_SHORT, R.style.ToastStyle);
        toast.show();
    }

    /**
     * Reads ratingValue and commentStr, which only the submit press sets, so the model is valid
     * only after that press; the ints are widened to Long for the request.
     */
    private UserReviewRequestModel getUserReviewData() {
        UserReviewRequestModel userReviewRequestModel = new UserReviewRequestModel();
        userReviewRequestModel.setBookingId(Long.valueOf(bookingID));
        userReviewRequestModel.setRating(Long.valueOf(ratingValue));
        userReviewRequestModel.setComment(commentStr);
        return userReviewRequestModel;
    }

    /**
     * Every unsuccessful response gets the same generic error while online, or the check-internet
     * message when offline; the response's own message is never shown.
     */
    public void showErrorToast() {
        if (Utils.checkInternetConnection((getActivity()))) {
            showToast(mContext.getResources().getString(R.string.some_error));
        } else {
            showToast(mContext.getResources().getString(R.string.check_internet));
        }
    }

    public interface ReviewDoneListener {
        void onReview(int bookingId);

        void onClickCallInterrupted();
    }
}
