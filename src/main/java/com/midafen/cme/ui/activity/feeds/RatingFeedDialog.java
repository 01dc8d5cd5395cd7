/*
 * Shows a bottom sheet where the user picks a star rating and an optional comment, then posts them
 * with an access token as a review. newInstance puts the token into the fragment arguments and
 * onCreate reads it back. onCreateView wires the rating bar, which reveals the comment field and
 * submit button and labels the stars, and the submit button, which enqueues the addReview call and
 * closes the sheet on success. When the sheet is dismissed, onDismiss starts the static mIntent if
 * it is set and carries a videoUrl extra.
 */
package com.midafen.cme.ui.activity.feeds;

import android.content.DialogInterface;
import android.content.Intent;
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
import com.midafen.cme.ui.activity.feeds.model.RatingReview;
import com.midafen.cme.utils.Utils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RatingFeedDialog extends BottomSheetDialogFragment {

    private RatingBar ratingBar;
    private static final String TAG = "RatingFeedDialog";
    private String accessToken;
    /**
     * Bundle key that newInstance writes and onCreate reads, so both must use this constant.
     */
    private static final String ACCESS_TOKEN = "accessToken";
    private static final String REVIEW_API = "review_api";
    private static Intent mIntent;

    /**
     * The token goes through the arguments Bundle, not a field or constructor, because the
     * framework recreates fragments with the no-argument constructor and keeps their arguments.
     */
    public static RatingFeedDialog newInstance(String accessToken) {
        RatingFeedDialog dialog = new RatingFeedDialog();
        Bundle arguments = new Bundle();
        arguments.putString(ACCESS_TOKEN, accessToken);
        dialog.setArguments(arguments);
        return dialog;

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If the fragment was built without newInstance, accessToken stays null and is sent as
        // null inside the RatingReview.
        if(getArguments()!=null){
            accessToken = getArguments().getString(ACCESS_TOKEN);

        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_review, container, false);
        final EditText comment = view.findViewById(R.id.comment);
        final FrameLayout progressBar = view.findViewById(R.id.pb_loader);
        view.findViewById(R.id.submit_btn).setOnClickListener(v -> {
            progressBar.setVisibility(View.VISIBLE);
            // The float rating is turned into text with String.valueOf, so four stars is sent as
            // "4.0"; the comment is trimmed, so a comment of only spaces is sent as an empty
            // string.
            RatingReview ratingObj = new RatingReview(String.valueOf(ratingBar.getRating()), comment.getText().toString().trim(), accessToken);
            Utils.initializeRetro()
                    .addReview("application/json", ratingObj)
                    .enqueue(new Callback<Void>() {
                        @Override
                        public void onResponse(@NonNull Call<Void> call, @NonNull Response<Void> response) {
                            // The response can arrive after the sheet has been closed, so the
                            // loader and toasts are touched only while the fragment is still
                            // visible; otherwise the result is dropped.
                            if (isVisible()){
                                progressBar.setVisibility(View.GONE);
                                // Only exactly 200 counts as success; any other code, including
                                // other 2xx codes such as 201, shows the error toast and keeps the
                                // sheet open for another try.
                                if (response.code() == 200) {
                                    showSuccessToast();
                                    // Dismissing here also runs onDismiss, which may launch the
                                    // pending intent.
                                    RatingFeedDialog.this.dismiss();

                                } else {
                                    showToast();
                                }
                            }

                        }

                        @Override
                        public void onFailure(@NonNull Call<Void> call, @NonNull Throwable t) {
                            if (isVisible()) {
                                progressBar.setVisibility(View.GONE);
                                showToast();
                            }
                        }


                    });


        });
        final TextView ratingValue = view.findViewById(R.id.rating_text);
        ratingBar = view.findViewById(R.id.rating_bar);
        // Any change, including the programmatic one in the default branch, reveals the comment
        // box and submit button.
        ratingBar.setOnRatingBarChangeListener((ratingBar, rating, fromUser) -> {
            view.findViewById(R.id.comment).setVisibility(View.VISIBLE);
            view.findViewById(R.id.submit_btn).setVisibility(View.VISIBLE);
            // The cast truncates, so 3.5 stars shows "Okay". A rating below 1, for example when
            // the user clears the bar to 0, is reset to 1; that change fires this listener again
            // and shows "Very Bad", so submitting 0 stars is not possible.
            switch ((int) rating) {
                case 1:
                    ratingValue.setText("Very Bad");
                    break;
                case 2:
                    ratingValue.setText("Satisfactory");
                    break;
                case 3:
                    ratingValue.setText("Okay");
                    break;
                case 4:
                    ratingValue.setText("Good");
                    break;
                case 5:
                    ratingValue.setText("Great");
                    break;
                default:
                    ratingBar.setRating(1);
                    break;
            }
        });
        return view;

    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Fragment.startActivity throws when the fragment is not attached, so the launch needs a
        // live activity.
        if (getActivity() != null) {
            if (mIntent != null && mIntent.hasExtra("videoUrl")) {
                startActivity(mIntent);
            }
        }
    }

    /**
     * Chooses the message by connectivity: when a connection is present, the failure is reported
     * as a generic error; otherwise the user is told to check the internet.
     */
    final void showToast() {
        if (getActivity() != null) {
            if (Utils.checkInternetConnection(getActivity())) {
                StyleableToast.makeText(getActivity(), getString(R.string.some_error), R.style.ToastStyleGreyBottom).show();
            } else {
                StyleableToast.makeText(getActivity(), getString(R.string.check_internet), R.style.ToastStyleGreyBottom).show();
            }
        }
    }

    final void showSuccessToast() {
        if (getActivity() != null) {
            StyleableToast.makeText(getActivity(), getString(R.string.reviewed_successfully), R.style.ToastStyleGreyBottom).show();
        }
    }
}
