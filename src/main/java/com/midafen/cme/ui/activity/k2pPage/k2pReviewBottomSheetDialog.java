/*
 * Collects a star rating and a comment for one K2P talk and posts them. newInstance stores the id
 * and name in the arguments, which onCreateView reads back. onAttach keeps the context used for
 * toasts and the request. A rating change reveals the comment box and the submit button, and
 * submit posts only when there is at least one star. The view model's reviewApiStatus then drives
 * the loader, the toasts, dismissal and the listener callback.
 */
package com.midafen.cme.ui.activity.k2pPage;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.muddzdev.styleabletoastlibrary.StyleableToast;
import com.midafen.cme.R;
import com.midafen.cme.ui.activity.k2pPage.model.K2pReviewRequestModel;
import com.midafen.cme.ui.doctorPaitent.viewModel.UserReviewViewModel;
import com.midafen.cme.utils.Utils;

/**
 * Bottom sheet that asks for a star rating and a comment on one K2P talk and posts them. The host
 * hears of a posted review through ReviewDoneListener.
 */
public class k2pReviewBottomSheetDialog extends BottomSheetDialogFragment {

    private static final String K2P_ID = "k2pId";
    private static final String K2P_NAME = "k2pName";

    private Context mContext;
    private int k2pId;
    /**
     * Stays null unless setOnReviewDoneListener is called; it is checked before use.
     */
    private ReviewDoneListener reviewDoneListener;
    private UserReviewViewModel userReviewViewModel;

    /**
     * The id and name go into the arguments bundle, so they are still there when the framework
     * recreates the fragment.
     */
    public static k2pReviewBottomSheetDialog newInstance(int k2pId, String k2pName) {
        Bundle args = new Bundle();
        args.putInt(K2P_ID, k2pId);
        args.putString(K2P_NAME, k2pName);
        k2pReviewBottomSheetDialog fragment = new k2pReviewBottomSheetDialog();
        fragment.setArguments(args);
        return fragment;
    }

    public void setOnReviewDoneListener(ReviewDoneListener reviewDoneListener) {
        this.reviewDoneListener = reviewDoneListener;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_review, container, false);
        // With no arguments, the id falls back to 0 and the title to an empty string.
        k2pId = getArguments() != null ? getArguments().getInt(K2P_ID, 0) : 0;
        ((TextView) view.findViewById(R.id.title)).setText(getArguments() != null ? getArguments().getString(K2P_NAME) : "");
        RatingBar ratingBar = view.findViewById(R.id.rating_bar);
        EditText comment = view.findViewById(R.id.comment);
        FrameLayout progressBar = view.findViewById(R.id.pb_loader);

        userReviewViewModel = new ViewModelProvider(this).get(UserReviewViewModel.class);
        // 0 = loading, 1 = done, 2 = failed, 3 = error response
        userReviewViewModel.reviewApiStatus.observe(getViewLifecycleOwner(), status -> {
            // Observed with the view's lifecycle owner, so updates stop when the view is
            // destroyed. The loader shows only for status 0 and is hidden for every other code.
            progressBar.setVisibility(status == 0 ? View.VISIBLE : View.GONE);
            if (status == 1) {
                StyleableToast.makeText(mContext, getString(R.string.reviewed_successfully), R.style.ToastStyleGreyBottom).show();
                // The sheet is dismissed first and the host is then told which talk was reviewed.
                dismiss();
                if (reviewDoneListener != null) {
                    reviewDoneListener.onReview(k2pId);
                }
            } else if (status == 2 || status == 3) {
                // Both failure codes show the same toast, worded by connectivity. The sheet stays
                // open so the user can submit again.
                StyleableToast.makeText(mContext, getString(Utils.checkInternetConnection(mContext)
                        ? R.string.some_error : R.string.check_internet), R.style.ToastStyleGreyBottom).show();
            }
        });

        // The comment box and submit button of dialog_review show once a rating is given.
        ratingBar.setOnRatingBarChangeListener((bar, rating, fromUser) -> {
            comment.setVisibility(View.VISIBLE);
            view.findViewById(R.id.submit_btn).setVisibility(View.VISIBLE);
        });

        view.findViewById(R.id.submit_btn).setOnClickListener(v -> {
            // A review needs at least one star.
            if (ratingBar.getRating() < 1) {
                return;
            }
            // The rating is truncated to an int, so 3.5 stars is sent as 3, and the comment is
            // trimmed of surrounding spaces.
            userReviewViewModel.postK2pUserReview(mContext, new K2pReviewRequestModel(k2pId,
                    comment.getText().toString().trim(), (int) ratingBar.getRating()), Utils.getHeaderMap(mContext));
        });
        return view;
    }

    /**
     * Called once per successful post, with the id of the talk that was reviewed.
     */
    public interface ReviewDoneListener {
        void onReview(int k2pId);
    }
}
