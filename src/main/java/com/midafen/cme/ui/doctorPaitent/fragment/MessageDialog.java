/*
 * Shows a confirmation dialog for blocking or unblocking one user. newInstance packs the mode
 * flag, a user id and the user's parcelable data into arguments, and onCreate unpacks them.
 * onResume loads the profile picture and sets the wording and button label for the mode. Tapping
 * the button calls the listener's blockUser or unblockUser with the user's id, while the host
 * performs the network call and decides when to dismiss. Inside this class, only the cross icon
 * dismisses the dialog.
 */
package com.midafen.cme.ui.doctorPaitent.fragment;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.bumptech.glide.Glide;
import com.midafen.cme.R;
import com.midafen.cme.application.MidafenApplication;
import com.midafen.cme.model.AppConfigModel;
import com.midafen.cme.ui.doctorPaitent.model.UserListData;
import com.midafen.cme.ui.utils.MilkShakeTextView;
import com.midafen.cme.ui.utils.NunitoBoldTextView;
import com.midafen.cme.ui.utils.NunitoRegular;

public class MessageDialog extends DialogFragment {
    /**
     * These are argument keys, and newInstance and onCreate must use the same ones.
     */
    private static final String userIDTAG = "userID";;
    private static final String userListDataTAG = "userListData";
    private static final String isUnfollowTAG = "UnFollow";
    /**
     * Passing true for isUnfollow selects the Unblock wording and button, and false selects Block.
     */
    public  static MessageDialog newInstance(boolean isUnfollow, int userId, UserListData userListData) {
        Bundle args = new Bundle();
        args.putBoolean(isUnfollowTAG, isUnfollow);
        args.putInt(userIDTAG, userId);
        args.putParcelable(userListDataTAG, userListData);
        MessageDialog fragment = new MessageDialog();
        fragment.setArguments(args);
        return fragment;
    }
    private MilkShakeTextView headingTextView;
    /**
     * Filled from the isUnfollowTAG argument; a value of true shows the unblock wording.
     */
    private boolean isblock;
    private int userId;
    private UserListData userListData;
    private MessageDialogSetListener messageDialogSetListener;
    private ImageView dialogImage;
    private NunitoRegular dialogMessage;
    private NunitoBoldTextView dialogOk;
    private NunitoBoldTextView nameWithMessage;
    private ImageView crossImage;
    private AppConfigModel appConfigModel;

    /**
     * The host implements this. blockUser and unblockUser receive the user's id when the button is
     * tapped, and onDismiss runs just before the cross icon closes the dialog.
     */
    public interface MessageDialogSetListener {
        void onDismiss();
        void unblockUser(int userId);
        void blockUser(int userId);;
    }

    public void setMessageDialogSetListener(MessageDialogSetListener messageDialogSetListener) {
        this.messageDialogSetListener = messageDialogSetListener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, the fields keep their defaults and userListData stays null, which
        // onResume then dereferences. Building the dialog through newInstance avoids that.
        if (getArguments() != null) {
            isblock = getArguments().getBoolean(isUnfollowTAG);
            userId = getArguments().getInt(userIDTAG);
            userListData = getArguments().getParcelable(userListDataTAG);
        }
        appConfigModel = MidafenApplication.appConfigModel;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_message_dialog_popup, container, false);
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        }
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        nameWithMessage = view.findViewById(R.id.nameWithMessage);
        headingTextView = view.findViewById(R.id.headingMessage);
        dialogImage = view.findViewById(R.id.dialogImage);
        dialogMessage = view.findViewById(R.id.dialogMessage);
        dialogOk = view.findViewById(R.id.dialogOk);
        crossImage = view.findViewById(R.id.cross);
        // The listener is called without a null check, so setMessageDialogSetListener must be
        // called before the user can tap.
        crossImage.setOnClickListener(view1 -> {
            messageDialogSetListener.onDismiss();
            dismiss();
        });
        dialogOk.setOnClickListener(view1 -> {
            // The action follows the label that onResume set: BLOCK calls blockUser, UNBLOCK calls
            // unblockUser, and any other label does nothing. In both cases the dialog stays open.
            if (dialogOk.getText().toString().equalsIgnoreCase("BLOCK")) {
                messageDialogSetListener.blockUser(userListData.getId());
            } else if (dialogOk.getText().toString().equalsIgnoreCase("UNBLOCK")) {
                messageDialogSetListener.unblockUser(userListData.getId());
            }

        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // This runs on every resume, so the image and texts are set again each time the dialog
        // returns. The patient_user drawable shows while the picture loads and when it fails.
        Glide.with(dialogImage).load(userListData.getProfilePic()).placeholder(R.drawable.patient_user).error(R.drawable.patient_user).into(dialogImage);
        // The heading is always hidden, and nameWithMessage shows the question instead.
        headingTextView.setVisibility(View.GONE);
        // For example, with isblock true and a user named N, the dialog shows the config's unblock
        // message, an UNBLOCK button and the line Unblock N?.
        if (isblock) {
            String messageUnblock = appConfigModel.getMessageUnblock();
            dialogMessage.setText(messageUnblock);
            dialogOk.setText("UNBLOCK");
            nameWithMessage.setText(String.format("Unblock %s?", userListData.getName()));
        } else {
            // With isblock false, the block message, a BLOCK button and the line Block N? are
            // shown.
            String messageBlock = appConfigModel.getMessageBlock();
            dialogMessage.setText(messageBlock);
            dialogOk.setText("BLOCK");
            nameWithMessage.setText(String.format("Block %s?", userListData.getName()));
        }
    }
}
