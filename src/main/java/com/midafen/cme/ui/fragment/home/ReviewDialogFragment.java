/*
 * Shows a bottom-sheet dialog where the user picks a star rating and types a comment, then posts
 * the review for either a course or a chapter through the Retrofit service from Utils. The factory
 * methods fill the arguments Bundle. onCreateView reads that Bundle to set the title and to choose
 * which endpoint the submit button calls, and the rating listener reveals the comment and submit
 * views and labels the score. A chapter review is also posted on the default EventBus before its
 * request is sent. When the dialog is dismissed, an Intent passed in through the arguments is
 * started if it carries a videoUrl extra.
 */
package com.midafen.cme.ui.fragment.home;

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
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.muddzdev.styleabletoastlibrary.StyleableToast;
import com.midafen.cme.R;
import com.midafen.cme.application.MidafenApplication;
import com.midafen.cme.data.PreferenceManager;
import com.midafen.cme.model.AppConfigModel;
import com.midafen.cme.model.CourseDetails.Review;
import com.midafen.cme.utils.Utils;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ReviewDialogFragment extends BottomSheetDialogFragment {

    private RatingBar mRatingBar;
    /**
     * Static, so every instance shares one value; each onCreateView that finds arguments
     * overwrites it, and onDismiss reads it.
     */
    private static Intent mIntent;

    /**
     * The caller chooses the key. Only "courseId" sends submit to the course endpoint; with any
     * other key, submit sends a chapter review built from the "chapterId" argument.
     */
    public static ReviewDialogFragment newInstance(String type, String key, String id) {
        ReviewDialogFragment f = new ReviewDialogFragment();
        Bundle args = new Bundle();
        args.putString("title", type);
        args.putString(key, id);
        f.setArguments(args);
        return f;
    }

    /**
     * Stores the id under "chapterId", so submit takes the chapter branch, and keeps the Intent to
     * launch once the dialog closes.
     */
    public static ReviewDialogFragment newInstance(String type, String CId, Intent  intent) {
        ReviewDialogFragment f = new ReviewDialogFragment();
        Bundle args = new Bundle();
        args.putString("title", type);
        args.putString("chapterId", CId);
        args.putParcelable("intent", intent);
        f.setArguments(args);
        return f;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.dialog_review, container, false);

        EditText mComment = rootView.findViewById(R.id.comment);
		// Without an app config the dialog cannot set the hint, so it closes itself at once; any
		// exception here also closes it.
		try {
			AppConfigModel appConfigModel = getActivity() != null ? MidafenApplication.appConfigModel : null;
			if (appConfigModel != null) {
				mComment.setHint(appConfigModel.getRatingDialogCommentMsg());
			} else {
				dismiss();
			}
		} catch (Exception ex) {
			dismiss();
		}

        if (getArguments() != null) {
            TextView titleView = rootView.findViewById(R.id.title);
            titleView.setText(getArguments().getString("title"));
            // Clears the shared static when these arguments carry no Intent, so an Intent left by
            // an earlier dialog is not started when this one is dismissed.
            if(getArguments().containsKey("intent"))
                mIntent = getArguments().getParcelable("intent");
            else
                mIntent=null;
        }
        FrameLayout loader = rootView.findViewById(R.id.loader_Review);
        rootView.findViewById(R.id.submit_btn).setOnClickListener(view -> {
            loader.setVisibility(View.VISIBLE);
            PreferenceManager mPref = PreferenceManager.instance(getActivity());
            String token = mPref.getAccessToken();
            // A course review sends the course id, the rating as a string such as "4.0", the
            // trimmed comment and the token.
            if(getArguments().containsKey("courseId")) {
                Review review = new Review(getArguments().getString("courseId"),
                        String.valueOf(mRatingBar.getRating()),
                        mComment.getText().toString().trim(),
                        token);
                Utils.initializeRetro().courseReview(token, "application/json; charset=utf-8", review).enqueue(new Callback<Void>() {
                    @Override
                    public void onResponse(Call<Void> call, Response<Void> response) {
						// The response can arrive after the dialog has closed or its Activity is
						// gone, so views and toasts are touched only while the dialog is still
						// added and visible. Only code 200 counts as success; any other code shows
						// the error toast.
						if (isAdded() && getActivity() != null && isVisible()) {
							loader.setVisibility(View.GONE);
							if (response.code() == 200) {
								showSuccessToast();
								// dismiss can throw IllegalStateException once state has been
								// saved; the exception is swallowed so the success path does not
								// crash.
								try {
									dismiss();
								} catch (IllegalStateException e) {
								}
							} else {
								showToast();
							}
						}
                    }
                    @Override
                    public void onFailure(Call<Void> call, Throwable t) {
						if (isAdded() && getActivity() != null && isVisible()) {
							loader.setVisibility(View.GONE);
							showToast();
						}
                    }

                });
            }else {
                // getInt returns 0 when "currentModulePos" was never put in the arguments.
                Review review = new Review(getArguments().getString("chapterId"),
                        getArguments().getInt("currentModulePos"),
                        String.valueOf(mRatingBar.getRating()),
                        mComment.getText().toString().trim(),
                        token);
                // Subscribers receive the review before the request is sent, whatever the
                // request's outcome.
                EventBus.getDefault().post(review);
                Utils.initializeRetro().chapterReview(token, "application/json; charset=utf-8", review).enqueue(new Callback<Void>() {
                    @Override
                    public void onResponse(Call<Void> call, Response<Void> response) {
						if (isAdded() && getActivity() != null && isVisible()) {
							loader.setVisibility(View.GONE);
							if (response.code() == 200) {
								showSuccessToast();
								try {
									dismiss();
								} catch (IllegalStateException e) {
								}
							} else {
								showToast();
							}
						}
                    }

                    @Override
                    public void onFailure(Call<Void> call, Throwable t) {
						if (isAdded() && getActivity() != null && isVisible()) {
							loader.setVisibility(View.GONE);
							showToast();
						}
                    }
                });
            }
        });

        TextView ratingText = rootView.findViewById(R.id.rating_text);
        mRatingBar = rootView.findViewById(R.id.rating_bar);
        // Fires both for user touches and for the setRating call below. The float rating is
        // truncated, so 3.5 becomes 3 and shows "Okay-Okay".
        mRatingBar.setOnRatingBarChangeListener((ratingBar, rating, fromUser) -> {
            rootView.findViewById(R.id.comment).setVisibility(View.VISIBLE);
            rootView.findViewById(R.id.submit_btn).setVisibility(View.VISIBLE);
            switch ((int) rating) {
                case 1:
                    ratingText.setText("Very Bad");
                    break;
                case 2:
                    ratingText.setText("Bad One");
                    break;
                case 3:
                    ratingText.setText("Okay-Okay");
                    break;
                case 4:
                    ratingText.setText("Good");
                    break;
                case 5:
                    ratingText.setText("Great");
                    break;
                // A rating below 1, such as 0 or 0.5, is raised to 1. That triggers this listener
                // again and shows "Very Bad".
                default:
                    mRatingBar.setRating(1);
                    break;
            }

        });
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Skips the superclass call when the fragment is no longer attached.
        if (!isAdded())
            return;
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // Launches the stored Intent on any dismissal, whether after a successful submit or when
        // the user closes the sheet, as long as an Activity is still attached.
        if(getActivity()!=null) {
            if (mIntent != null && mIntent.hasExtra("videoUrl"))
                startActivity(mIntent);
        }
    }

    /**
     * Chooses the message by connectivity: a generic error when the device is online, a
     * check-internet message when it is not.
     */
    final void showToast() {
        if (getActivity() != null) {
            boolean isNetConnected = Utils.checkInternetConnection(getActivity());
            if (isNetConnected) {
                StyleableToast.makeText(getActivity(),
                        getString(R.string.some_error),
                        Toast.LENGTH_SHORT, R.style.ToastStyle).show();
            } else {
                StyleableToast.makeText(getActivity(),
                        getString(R.string.check_internet),
                        Toast.LENGTH_SHORT, R.style.ToastStyle).show();
            }
        }
    }

    final void showSuccessToast() {
        if (getActivity() != null) {
            StyleableToast.makeText(getActivity(),
                    getString(R.string.reviewed_successfully),
                    Toast.LENGTH_SHORT, R.style.ToastStyle).show();
        }
    }
}
