/*
 * Shows a searchable three-column grid of specialities in a bottom sheet, lets the user select
 * several, and sends the selected ids to a listener. onAttach stores the context and preferences,
 * onCreateView builds the adapter and grid, onViewCreated wires search and Apply, and
 * onActivityCreated observes FeedPollViewModel and starts the fetch. Each data update records
 * which entities arrive already selected. Every item click compares the adapter's selection with
 * that snapshot, so Apply is enabled only when the selection differs from it.
 */
package com.midafen.cme.ui.activity.feeds;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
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
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.muddzdev.styleabletoastlibrary.StyleableToast;
import com.midafen.cme.R;
import com.midafen.cme.data.PreferenceManager;
import com.midafen.cme.databinding.BottomSheetSelectSpecialityMedshotBinding;
import com.midafen.cme.ui.activity.feeds.adapter.MedShotMultiSpecialityAdapter;
import com.midafen.cme.ui.activity.feeds.model.SpecialityEntity;
import com.midafen.cme.ui.activity.k2pPage.adapter.ItemOffsetDecoration;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

public class SelectSpecialityBottomSheetFragment extends BottomSheetDialogFragment implements MedShotMultiSpecialityAdapter.ItemClickListener {

    /**
     * The listener is assigned only through setOnSpecialityApplyListener, and the Apply click
     * calls it without a null check, so the host must set it before the sheet can be used.
     */
    public interface OnSpecialityApplyListener {
        void onSpecialityApplyClicked(ArrayList<Integer> selectedList);
    }

    OnSpecialityApplyListener onSpecialityApplyListener;

    private BottomSheetSelectSpecialityMedshotBinding binding;
    private Context mContext;

    /**
     * Backing list passed to the adapter; the observer refills this same instance instead of
     * replacing it, so the adapter keeps seeing the current data.
     */
    private ArrayList<SpecialityEntity> specialityList = new ArrayList<>();
    /**
     * Snapshot of entities marked selected in the latest data, sorted by id, used as the baseline
     * that decides whether Apply is enabled.
     */
    private ArrayList<SpecialityEntity> alreadySelectedSpecialities = new ArrayList<>();

    private FeedPollViewModel mViewModel;

    private StyleableToast toast;
    private PreferenceManager mPref;
    private MedShotMultiSpecialityAdapter medShotMultiSpecialityAdapter;

    public SelectSpecialityBottomSheetFragment() {
    }

    public void setOnSpecialityApplyListener(OnSpecialityApplyListener onSpecialityApplyListener) {
        this.onSpecialityApplyListener = onSpecialityApplyListener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater, R.layout.bottom_sheet_select_speciality_medshot, container, false);

        // mContext is already set here because onAttach runs before onCreateView.
        medShotMultiSpecialityAdapter = new MedShotMultiSpecialityAdapter(mContext, specialityList, this);
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 3);
        binding.rvMedShotSpeciality.setLayoutManager(layoutManager);
        binding.rvMedShotSpeciality.setItemAnimator(new DefaultItemAnimator());
        ItemOffsetDecoration itemDecoration =
                new ItemOffsetDecoration (mContext,R.dimen.item_offset);
        binding.rvMedShotSpeciality.addItemDecoration(itemDecoration);
        binding.rvMedShotSpeciality.setAdapter(medShotMultiSpecialityAdapter);

        if (getDialog() != null) {
            // When the dialog appears, the peek height is set to the sheet's full measured height
            // so it opens fully expanded instead of at the default peek. requestLayout on the
            // coordinator's parent applies the change, and any exception, such as a failed cast,
            // leaves the default behaviour in place.
            getDialog().setOnShowListener(dialog -> {
                try {
                    BottomSheetDialog d = (BottomSheetDialog) dialog;
                    FrameLayout bottomSheet = d.findViewById(R.id.design_bottom_sheet);
                    if (bottomSheet != null) {
                        CoordinatorLayout coordinatorLayout = (CoordinatorLayout) bottomSheet.getParent();
                        BottomSheetBehavior bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);
                        bottomSheetBehavior.setPeekHeight(bottomSheet.getHeight());
                        coordinatorLayout.getParent().requestLayout();
                    }
                } catch (Exception e) {
                    // failures while expanding the sheet are ignored
                }
            });
        }

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        binding.searchSpeciality.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every keystroke passes the current text to the adapter's filter; how items are
                // matched is up to the adapter.
                medShotMultiSpecialityAdapter.getFilter().filter(s);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        binding.applyActionBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The contains check keeps each id once even if the adapter's selection holds two
                // entities with the same id; the order follows getSelected.
                ArrayList<Integer> selectedSpecialityIdList = new ArrayList<>();
                for (SpecialityEntity specialityEntity : medShotMultiSpecialityAdapter.getSelected()) {

                    if (!selectedSpecialityIdList.contains((specialityEntity.getId()))) {
                        selectedSpecialityIdList.add(specialityEntity.getId());
                    }

                }

                onSpecialityApplyListener.onSpecialityApplyClicked(selectedSpecialityIdList);
                // The listener runs before the sheet closes, so the host receives the ids while
                // the fragment is still attached.
                SelectSpecialityBottomSheetFragment.this.dismiss();
            }
        });
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // ViewModelProvider(this) scopes the view model to this fragment, not to the host
        // activity, so its data is not shared with other screens.
        mViewModel = new ViewModelProvider(this).get(FeedPollViewModel.class);
        // Observing with the view lifecycle owner removes the observer when the view is destroyed,
        // so updates never reach a stale binding.
        mViewModel.specialityMutableList.observe(getViewLifecycleOwner(), new Observer<ArrayList<SpecialityEntity>>() {
            @Override
            public void onChanged(ArrayList<SpecialityEntity> specialityEntities) {
                // A non-empty result replaces the list contents and rebuilds the selected
                // snapshot. A null or empty result only shows the message with the current search
                // text, for example No speciality found for "derm", and leaves the previous items
                // in the list.
                if (specialityEntities != null && specialityEntities.size() > 0) {
                    specialityList.clear();
                    specialityList.addAll(specialityEntities);

                    alreadySelectedSpecialities.clear();
                    for (SpecialityEntity specialityEntity : specialityEntities) {
                        if (specialityEntity.isSelected()) {
                            alreadySelectedSpecialities.add(specialityEntity);
                        }
                    }
                    // Sorting with the same comparator used in onSpecialityListItemClicked makes
                    // the later equality check independent of the order in which items were
                    // selected.
                    Collections.sort(alreadySelectedSpecialities, new SpecialityEntity.SortById());
                    medShotMultiSpecialityAdapter.notifyDataSetChanged();
                } else {
                    binding.msgLyt.setVisibility(View.VISIBLE);
                    binding.shareActionTxtVw.setVisibility(View.GONE);
                    binding.msgLytTxtVw.setText(String.format("No speciality found for \"%s\"", binding.searchSpeciality.getText()));
                }
            }
        });

        // Status 0 shows the loader; 1, 2 and 3 all hide it, and any other value leaves it as it
        // is.
        mViewModel.apiStatus.observe(getViewLifecycleOwner(), status -> {
            switch (status) {
                case 0:
                    showProgress();
                    break;
                case 1:
                    hideProgress();
                    break;
                case 2:
                case 3:
                    hideProgress();
                    break;
                default:
                    break;
            }
        });

        // The fetch runs each time this callback runs; mPref is available because onAttach has
        // already set it.
        mViewModel.getMedShotSpecialities(createHeaderMap(), mPref.getUserId());

    }

    /**
     Returns  the map of headers for retro objects
     * @return headers {@link HashMap<String, Object>}
     * **/
    private HashMap<String,Object> createHeaderMap(){
        // Headers sent with the speciality request: a JSON content type and the stored access
        // token under the hk-access-token key.
        HashMap<String,Object> retroHeaders = new HashMap<>();
        retroHeaders.put("content-type", "application/json");
        retroHeaders.put("hk-access-token", mPref.getAccessToken());
        return retroHeaders;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
        mPref= PreferenceManager.instance(mContext);

    }

    public void showProgress() {
        binding.progressBar.setVisibility(View.VISIBLE);
    }

    public void hideProgress() {
        binding.progressBar.setVisibility(View.GONE);
    }


    public void showToast(String message) {
        if (mContext != null) {
            if (toast != null) {
                toast.cancel();
            }
            // Any earlier toast is cancelled first, so quick repeated calls replace the message
            // instead of queuing several.
            toast = StyleableToast.makeText(mContext, message, Toast.LENGTH_SHORT, R.style.ToastStyle);
            toast.show();
        }
    }


    @Override
    public void onSpecialityListItemClicked(int adapterPosition) {
        if (medShotMultiSpecialityAdapter.getSelected() != null) {
            // The adapter's selected list is sorted in place and then compared with the snapshot
            // element by element through each entity's equals. For example, with {3, 7} initially
            // selected, deselecting 7 gives {3}, which enables Apply; selecting 7 again gives {3,
            // 7}, which disables Apply.
            Collections.sort(medShotMultiSpecialityAdapter.getSelected(), new SpecialityEntity.SortById());
            if (medShotMultiSpecialityAdapter.getSelected().equals(alreadySelectedSpecialities)) {
                binding.applyActionBtn.setEnabled(false);
            } else {
                binding.applyActionBtn.setEnabled(true);
            }
        }
    }
}
