/*
 * A bottom sheet that shows a daily poll question with two answer options and submits the answer
 * the user taps. newInstance stores the poll as JSON in the arguments. onCreate parses it,
 * onCreateView inflates the layout and fills it, and onActivityCreated creates FeedPollViewModel
 * and observes its status. A tap on an option posts that option's id through the view model, and a
 * success sets isPollingDone. The close button and dialog dismissal both pass that flag to the
 * registered OnDismissListner.
 */
package com.midafen.cme.ui.activity.feeds;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.muddzdev.styleabletoastlibrary.StyleableToast;
import com.midafen.cme.R;
import com.midafen.cme.data.PreferenceManager;
import com.midafen.cme.databinding.FeedPollLayoutBinding;
import com.midafen.cme.ui.activity.dashboard.PollQuestion;
import com.midafen.cme.ui.activity.feeds.model.PollAnswerRequest;
import com.midafen.cme.utils.Utils;

import java.util.HashMap;

public class FeedPollBottomSheet extends BottomSheetDialogFragment implements View.OnClickListener {
    /**
     * Stays null when there are no arguments or when the JSON fails to parse; setData then skips
     * the question and options.
     */
    private PollQuestion pollQuestion;
    Gson gson = new Gson();
    private FeedPollLayoutBinding pollLayoutBinding;
    /**
     * onClick and onDismiss call this without a null check, so the host must set it before the
     * sheet can be closed.
     */
    private OnDismissListner onDismissListner;
    private FeedPollViewModel feedPollViewModel;
    private PreferenceManager mPref;
    private StyleableToast toast;
    private Context mContext;
    /**
     * Becomes true only when the view model reports a successful answer; it is never reset to
     * false.
     */
    private boolean isPollingDone = false;
    private BottomSheetBehavior bottomSheetBehavior = null;

    public interface OnDismissListner {
        void onDismiss(boolean isPollingDone);
    }

    /**
     * The poll is passed as a JSON string in the arguments, so the platform can restore it when it
     * recreates the fragment.
     */
    public static FeedPollBottomSheet newInstance(String pollData) {
        FeedPollBottomSheet fragment = new FeedPollBottomSheet();
        Bundle args = new Bundle();
        args.putString("pollDataStr", pollData);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            try {
                String pollDataStr = getArguments().getString("pollDataStr");
                // A JsonSyntaxException is caught and logged, which leaves pollQuestion null
                // instead of crashing the sheet.
                pollQuestion = gson.fromJson(pollDataStr, PollQuestion.class);
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);

        // The sheet's view is only found once the dialog is shown, which is why the behavior is
        // set up here and not directly in onCreateDialog.
        dialog.setOnShowListener(dialog1 -> {
            BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) dialog1;
            View bottomSheetLayout = ( bottomSheetDialog).findViewById(R.id.feed_poll_bottom);
            if (bottomSheetLayout != null) {
                bottomSheetBehavior = BottomSheetBehavior.from(bottomSheetLayout);
                // The peek height is in pixels; the sheet opens fully expanded rather than at this
                // height.
                bottomSheetBehavior.setPeekHeight(65);
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);

                bottomSheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
                    @Override
                    public void onStateChanged(@NonNull View bottomSheet, int newState) {
                    }

                    @Override
                    public void onSlide(@NonNull View bottomSheet, float slideOffset) {

                    }
                });
            }

            // A local copy is taken so the inner click listener below can capture it.
            BottomSheetBehavior finalBottomSheetBehavior = bottomSheetBehavior;
            // Tapping the poll title when the sheet is collapsed expands it again.
            pollLayoutBinding.tvPollOfTheDay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (finalBottomSheetBehavior.getState() == BottomSheetBehavior.STATE_COLLAPSED){
                        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                    }
                }
            });
        });
        return dialog;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mPref = PreferenceManager.instance(getContext());

        // The view model is created with new, not through a ViewModelProvider, so a new fragment
        // instance gets a new view model.
        feedPollViewModel = new FeedPollViewModel();

        // Only status 2 (a transport failure) shows a toast here. Status 3 from the view model, a
        // non-200 reply or an empty body, shows nothing.
        feedPollViewModel.apiStatus.observe(getViewLifecycleOwner(), integer -> {
            if (integer == 2)
                showErrorToast();
        });

        feedPollViewModel.pollAnswerStatus.observe(getViewLifecycleOwner(), status -> {
            if (status) {
                showToast("Your answer submitted successfully");
                isPollingDone = true;
            }
        });
    }

    /**
     * With a connection, the generic error text is shown; without one, the check-internet text is
     * shown.
     */
    public void showErrorToast() {
        if (Utils.checkInternetConnection(mContext))
            showToast(getString(R.string.some_error));
        else
            showToast(getString(R.string.check_internet));
    }

    public void showToast(String message) {
        // The previous toast is cancelled first, so repeated taps do not queue up a line of
        // toasts.
        if (toast != null)
            toast.cancel();
        toast = StyleableToast.makeText(mContext, message, Toast.LENGTH_SHORT, R.style.ToastStyle);
        toast.show();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // This runs after onCreate, so pollQuestion has already been parsed when setData reads it.
        pollLayoutBinding = DataBindingUtil.inflate(inflater, R.layout.feed_poll_layout, container, false);
        setData();
        return pollLayoutBinding.getRoot();
    }

    private void setData() {
        if (pollQuestion != null) {
            pollLayoutBinding.tvPollDescription.setText(pollQuestion.getDescription());
            // The poll must have at least two options: index 0 fills tvOption1 and index 1 fills
            // tvOption2, and getRequestData uses the same indexes.
            pollLayoutBinding.tvOption1.setText(pollQuestion.getMedshotPollOptions().get(0).getDescriptions());
            pollLayoutBinding.tvOption2.setText(pollQuestion.getMedshotPollOptions().get(1).getDescriptions());
            pollLayoutBinding.tvOption1.setOnClickListener(this);
            pollLayoutBinding.tvOption2.setOnClickListener(this);
        }
        // The close button is wired even when no poll was parsed, so the sheet can always be
        // closed.
        pollLayoutBinding.ivCloseDialog.setOnClickListener(this);
    }

    public void setOnDismissListner(OnDismissListner onDismissListner) {
        this.onDismissListner = onDismissListner;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivCloseDialog:
                onDismissListner.onDismiss(isPollingDone);
                break;
            case R.id.tvOption1:
                // Option index 0 maps to the first poll option's id in the request.
                feedPollViewModel.postPollAnswer(getUserHashMap(), getRequestData(0));
                break;
            case R.id.tvOption2:
                feedPollViewModel.postPollAnswer(getUserHashMap(), getRequestData(1));
                break;
        }
    }

    @Override
    public void onAttach(@androidx.annotation.NonNull Context context) {
        super.onAttach(context);
        // The context is kept here for the toast helpers and the connectivity check.
        mContext = context;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // A dismissal also reports whether an answer was submitted.
        onDismissListner.onDismiss(isPollingDone);
    }

    /**
     * These headers send a JSON content type and the user's access token in the "hk-access-token"
     * header.
     */
    private HashMap<String, Object> getUserHashMap() {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("Content-Type", "application/json");
        hashMap.put("hk-access-token", mPref.getAccessToken());
        return hashMap;
    }

    /**
     * The request carries the access token, the poll's question id and the chosen option's id; for
     * example, optionTapped 1 selects the id of the second option.
     */
    private PollAnswerRequest getRequestData(int optionTapped) {
        PollAnswerRequest pollAnswerRequest = new PollAnswerRequest();
        pollAnswerRequest.setAccessToken(mPref.getAccessToken());
        pollAnswerRequest.setQuestionId(pollQuestion.getId());
        pollAnswerRequest.setOptionId(pollQuestion.getMedshotPollOptions().get(optionTapped).getId());
        return pollAnswerRequest;
    }


}
