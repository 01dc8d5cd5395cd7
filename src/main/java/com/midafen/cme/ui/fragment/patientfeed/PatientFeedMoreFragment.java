/*
 * Shows a bottom sheet of actions for one feed post. onCreate reads the post (sent as a JSON
 * string), its list position and a user type from the fragment arguments, and onCreateView
 * inflates the option layout and wires its buttons. Each button reports its action to the
 * OnFeedOptionSelected listener and then closes the sheet, so the listener must be set through
 * setOnFeedOptionSelected before any tap. When no post can be read from the arguments, the sheet
 * dismisses itself.
 */
package com.midafen.cme.ui.fragment.patientfeed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.gson.Gson;
import com.midafen.cme.R;
import com.midafen.cme.databinding.FeedMoreOptionLayoutBinding;
import com.midafen.cme.ui.doctorPaitent.model.doctorFeed.Item;

public class PatientFeedMoreFragment extends BottomSheetDialogFragment {

    /**
     * The arguments bundle, copied here in onCreate; it stays null when the fragment has no
     * arguments.
     */
    private Bundle data;
    private boolean isFeedItem = false;
    /**
     * The post parsed from the "item" argument; null when that key is missing, which makes
     * initViews dismiss the sheet.
     */
    private Item item;
    /**
     * The post's row in the caller's list, passed back unchanged with deleteFeed; -1 when the
     * argument is absent.
     */
    private int position = -1;
    /**
     * Chooses the button set: 2 shows only delete, and any other value (default 0) shows profile
     * and block actions.
     */
    private int userType = 0;
    private FeedMoreOptionLayoutBinding binding;
    private OnFeedOptionSelected onFeedOptionSelected;

    /**
     * The bundle passed here is not read; every value comes from getArguments() in onCreate, so
     * callers must also supply it through setArguments.
     */
    public PatientFeedMoreFragment(Bundle data) {

    }

    public void setOnFeedOptionSelected(OnFeedOptionSelected onFeedOptionSelected) {
        this.onFeedOptionSelected = onFeedOptionSelected;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            data = getArguments();
            isFeedItem = data.getBoolean("isFeedItem", false);
            Gson gson = new Gson();
            // Gson turns the "item" JSON string into an Item; a missing key yields a null string,
            // and Gson returns null for it.
            item = gson.fromJson(data.getString("item"), Item.class);
            position = data.getInt("position", -1);
            userType = data.getInt("userType", 0);
        }

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToParent is false because the dialog attaches the returned root view itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.feed_more_option_layout, container, false);
        View root = binding.getRoot();
        // Relies on item, position and userType already being set, which holds because onCreate
        // runs before onCreateView.
        initViews(root);
        return root;
    }

    private void initViews(View view) {
        binding.ivCloseDialog.setOnClickListener(v -> {
            this.dismiss();
        });

        if (item != null) {

            // For userType 2 only delete is offered; the profile and block rows are hidden.
            if (userType == 2) {
                binding.deletePost.setVisibility(View.VISIBLE);
                binding.visitProfile.setVisibility(View.GONE);
                binding.blockUser.setVisibility(View.GONE);

                binding.deletePost.setOnClickListener(v -> {
                    onFeedOptionSelected.deleteFeed(item.getPost().getId(), position);
                    this.dismiss();
                });
            } else {
                binding.deletePost.setVisibility(View.GONE);
                // Labels the block row with the patient's name, so a patient named X gives "Block
                // X".
                binding.blockTextVw.setText(String.format("Block %s", item.getPatient().getName()));

                binding.deletePost.setOnClickListener(v -> {
                    onFeedOptionSelected.deleteFeed(item.getPost().getId(), position);
                    this.dismiss();
                });

                binding.visitProfile.setOnClickListener(v -> {
                    // The patient id is passed to the listener as a Long, the type the interface
                    // expects.
                    onFeedOptionSelected.visitProfile(Long.valueOf(item.getPatient().getId()));
                    this.dismiss();
                });

                binding.blockUser.setOnClickListener(v -> {
                    onFeedOptionSelected.block(Long.valueOf(item.getPatient().getId()));
                    this.dismiss();
                });
            }


        } else
            this.dismiss();
    }

    /**
     * Callbacks for the host screen; deleteFeed gets the post id with its list position so the
     * caller can remove that row.
     */
    public interface OnFeedOptionSelected {
        void deleteFeed(Long id, int position);

        void visitProfile(Long patientId);

        void block(Long patientId);
    }
}
