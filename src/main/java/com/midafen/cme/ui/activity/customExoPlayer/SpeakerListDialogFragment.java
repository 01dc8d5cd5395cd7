/*
 * Shows the video's speakers in a full-screen transparent dialog, with the Experts listed in a
 * RecyclerView. newInstance stores the list as a Serializable argument, and onCreate reads it
 * back. onCreateView inflates the binding and gives the dialog window the player's immersive
 * flags, then onViewCreated wires the close and back icons to dismiss and attaches a
 * SpeakerAdapter. Item taps reach onClickExpert, which does nothing with them.
 */
package com.midafen.cme.ui.activity.customExoPlayer;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.midafen.cme.R;
import com.midafen.cme.databinding.FragmentSpeakerListDialogBinding;
import com.midafen.cme.model.ChapterDetails.Experts;
import com.midafen.cme.ui.activity.customExoPlayer.adapter.SpeakerAdapter;

import java.util.ArrayList;

public class SpeakerListDialogFragment extends DialogFragment implements SpeakerAdapter.OnExpertClickListener {

    /**
     * Set in onAttach and later used to build the adapter and the layout manager.
     */
    private Context mContext;
    private FragmentSpeakerListDialogBinding binding;
    /**
     * Empty until onCreate reads the arguments, and stays empty if no arguments were set.
     */
    private ArrayList<Experts> expertDataList = new ArrayList<>();
    private static final String ARG_ITEM_LIST = "item_list";
    private SpeakerAdapter speakerAdapter;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
    }

    public SpeakerListDialogFragment() {
        // Required empty public constructor
    }

    /**
     * Passing the list through the arguments Bundle lets the framework restore it when it
     * recreates the fragment through the empty constructor.
     */
    public static SpeakerListDialogFragment newInstance(ArrayList<Experts> list) {
        SpeakerListDialogFragment fragment = new SpeakerListDialogFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_ITEM_LIST, list);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * This method is called only once when new instance of fragment is created
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style is set in onCreate, before the dialog is created, so the dialog opens full
        // screen and transparent.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.Theme_App_Dialog_FullScreenTransparent);
        if (getArguments() != null) {
            expertDataList = (ArrayList<Experts>) getArguments().getSerializable(ARG_ITEM_LIST);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_speaker_list_dialog, container, false);
        // The window is missing when no dialog exists, hence the guard. The flags follow the same
        // non-focusable, immersive, focusable order as the player's dialogs, so the system bars
        // stay hidden.
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().getAttributes().windowAnimations = R.style.DialogAnimationSearch;
            getDialog().getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            getDialog().getWindow().getDecorView().setSystemUiVisibility(FullScreenVideoPlayerActivity.ui_flags);
            getDialog().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        }
        return binding.getRoot();
    }

    /**
     * This event is triggered soon after onCreateView().
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Both the close and back icons just dismiss the dialog.
        if (binding != null) {
            binding.ivClose.setOnClickListener(view1 -> {
                dismiss();
            });
            binding.ivBack.setOnClickListener(view1 -> {
                dismiss();
            });
            setUpRecyclerView();
        }
    }

    private void setUpRecyclerView() {
        // The adapter gets the list read in onCreate, and this fragment registers itself to
        // receive item taps.
        speakerAdapter = new SpeakerAdapter(mContext, expertDataList);
        speakerAdapter.setOnExpertClickListener(this);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(mContext);
        binding.listRv.setLayoutManager(mLayoutManager);
        binding.listRv.setItemAnimator(new DefaultItemAnimator());
        binding.listRv.setAdapter(speakerAdapter);
    }

    public void toggleProgress(boolean isVisible) {
        // Uses binding, so it only works after onCreateView; onPause checks for this before
        // calling it.
        if (!isVisible) binding.progressBar.setVisibility(View.GONE);
        else binding.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Hides any progress bar left showing when the dialog leaves the foreground.
        if (binding != null)
            toggleProgress(false);
    }

    @Override
    public void onClickExpert(Experts expertData) {
    }
}
