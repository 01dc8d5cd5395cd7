/*
 * Bottom sheet for giving a star rating and a comment, which it posts with the project and post
 * ids from its arguments. Choosing stars reveals the comment field and the submit button and sets
 * a text label for the star count. Submit joins that label with any comment, shows a loader and
 * sends the review with headers built from the attached context. A 200 response shows a success
 * toast and dismisses the sheet; any other result shows an error toast whose text depends on
 * connectivity.
 */
package com.midafen.cme.ui.doctorPaitent.fragment;

import android.content.Context;
import android.content.DialogInterface;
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

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.muddzdev.styleabletoastlibrary.StyleableToast;
import com.midafen.cme.R;
import com.midafen.cme.ui.doctorPaitent.model.postModel.MyPatientReviewResponse;
import com.midafen.cme.ui.doctorPaitent.model.postModel.RatingReviewMyPatient;
import com.midafen.cme.ui.doctorPaitent.utils.PatientDoctorUtils;
import com.midafen.cme.utils.Utils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RatingMyPatientDialog extends BottomSheetDialogFragment {

    /**
     * Set in onAttach and used only to build the request headers on submit.
     */
    private Context mContext;
    private RatingBar mRatingBar;
    private TextView ratingText;
    private static final String PROJECT_ID = "PROJECT_ID";
    private static final String POST_ID = "POST_ID";
    /**
     * Both ids default to 0 when missing from the arguments and are sent unchanged with the
     * review.
     */
    private long postId;
    private long projectId;
    private static final String TAG = "RatingMyPatientDialog";

    public static RatingMyPatientDialog newInstance(long projectId, long postId) {
        RatingMyPatientDialog ratingMyDoctorDialog = new RatingMyPatientDialog();
        Bundle bundle = new Bundle();
        bundle.putLong(PROJECT_ID, projectId);
        bundle.putLong(POST_ID, postId);
        ratingMyDoctorDialog.setArguments(bundle);
        return ratingMyDoctorDialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            projectId = getArguments().getLong(PROJECT_ID, 0);
            postId = getArguments().getLong(POST_ID, 0);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.dialog_review, container, false);
        EditText comment = v.findViewById(R.id.comment);
        FrameLayout progressLoader = v.findViewById(R.id.progress_loader);
        // ratingText and mRatingBar are assigned further down, but no click can arrive before
        // onCreateView returns, so they are set by then.
        v.findViewById(R.id.submit_btn).setOnClickListener((View vk) -> {
            String rating = ratingText.getText().toString();
            String textFromDoctor = rating;
            if (comment.getText() != null && !comment.getText().toString().trim().isEmpty()) {
                // Example: 4 stars with the comment "  clear " gives "Good.clear"; a blank comment
                // leaves just "Good".
                textFromDoctor = String.format("%s.%s", rating, comment.getText().toString().trim());
            }
            progressLoader.setVisibility(View.VISIBLE);
            // The float rating is truncated to an int, so 3.5 stars are sent as 3.
            RatingReviewMyPatient ratingReviewMyPatient = new RatingReviewMyPatient((int) mRatingBar.getRating(), textFromDoctor, projectId, postId);
            Utils.initializeRetro().postMyPatientReview(PatientDoctorUtils.getHeaderMap(mContext), ratingReviewMyPatient).enqueue(new Callback<MyPatientReviewResponse>() {
                @Override
                public void onResponse(Call<MyPatientReviewResponse> call, Response<MyPatientReviewResponse> response) {
                    // Once the sheet is no longer visible, the response is dropped without
                    // touching the loader or showing a toast.
                    if (!isVisible())
                        return;
                    progressLoader.setVisibility(View.GONE);
                    if (response.code() == 200) {
                        showSuccessToast();
                        dismiss();
                    } else {
                        showErrorToast();
                    }
                }

                @Override
                public void onFailure(Call<MyPatientReviewResponse> call, Throwable t) {
                    if (!isVisible())
                        return;
                    progressLoader.setVisibility(View.GONE);
                    showErrorToast();
                }
            });
        });
        ratingText = v.findViewById(R.id.rating_text);
        mRatingBar = v.findViewById(R.id.rating_bar);
        // Any rating change, whether from the user or from code, reveals the comment field and the
        // submit button.
        mRatingBar.setOnRatingBarChangeListener((RatingBar ratingBar, float rating, boolean fromUser) -> {
            v.findViewById(R.id.comment).setVisibility(View.VISIBLE);
            v.findViewById(R.id.submit_btn).setVisibility(View.VISIBLE);
            switch ((int) rating) {
                case 1:
                    ratingText.setText("Very Bad");
                    break;
                case 2:
                    ratingText.setText("Satisfactory");
                    break;
                case 3:
                    ratingText.setText("Okay");
                    break;
                case 4:
                    ratingText.setText("Good");
                    break;
                case 5:
                    ratingText.setText("Great");
                    break;
                // Star counts outside 1 to 5, such as 0, reset the bar to 1, which fires this
                // listener again and sets "Very Bad".
                default:
                    mRatingBar.setRating(1);
                    break;
            }
        });
        return v;
    }


    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        getActivity();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
    }

    /**
     * Shows a generic error when connected and a check-internet message otherwise; it does nothing
     * once the fragment is detached.
     */
    final void showErrorToast() {
        if (getActivity() != null) {
            if (Utils.checkInternetConnection(getActivity()))
                StyleableToast.makeText(getActivity(), getString(R.string.some_error), R.style.ToastStyleGreyBottom).show();
            else {
                StyleableToast.makeText(getActivity(), getString(R.string.check_internet), R.style.ToastStyleGreyBottom).show();
            }
        }
    }

    private void showToast(String message) {
        if (getActivity() != null) {
            StyleableToast.makeText(getActivity(), message, R.style.ToastStyleGreyBottom).show();
        }
    }


    final void showSuccessToast() {
        if (getActivity() != null) {
            StyleableToast.makeText(getActivity(), getString(R.string.reviewed_successfully), R.style.ToastStyleGreyBottom).show();
        }
    }

}
