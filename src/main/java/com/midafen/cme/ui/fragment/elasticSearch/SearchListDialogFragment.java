/*
 * Shows a prepared list of search results full screen and smooth-scrolls to a chosen row.
 * newInstance packs the list, the title and the row into the arguments Bundle, and onCreate reads
 * them back. onCreateView inflates the binding, and onViewCreated sets the toolbar and calls
 * setUpRecyclerView, which builds an ElasticSearchAdapter over the list and starts the scroll.
 * Item taps are forwarded to the parent fragment, which must implement SearchAdapterListener.
 * toggleProgress reads binding, so it works only after onCreateView has run.
 */
package com.midafen.cme.ui.fragment.elasticSearch;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import com.midafen.cme.R;
import com.midafen.cme.databinding.FragmentSearchListDialogListDialogBinding;
import com.midafen.cme.ui.activity.searchActivity.adapter.SearchType;
import com.midafen.cme.ui.fragment.elasticSearch.adapter.ElasticSearchAdapter;
import com.midafen.cme.ui.fragment.elasticSearch.adapter.SearchAdapterListener;

import java.util.ArrayList;

/**
 * A full-screen dialog that shows a list of search results and scrolls to a given position.
 */
public class SearchListDialogFragment extends DialogFragment {

    private static final String ARG_ITEM_LIST = "item_list";
    private static final String ITEM_TYPE = "item_type";
    private static final String ITEM_SCROLL_POSITION = "ITEM_SCROLL_POSITION";
    /**
     * Set in onAttach and used by setUpRecyclerView for the adapter, the layout manager and the
     * scroller.
     */
    private Context mContext;
    private String type;
    private FragmentSearchListDialogListDialogBinding binding;
    /**
     * Stays an empty list when the fragment has no arguments, so the adapter still has a list to
     * count.
     */
    private ArrayList<SearchType> searchTypeArrayList = new ArrayList<>();

    private ElasticSearchAdapter searchListAdapter;
    private int scrollToPosition;

    public SearchListDialogFragment() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    /**
     * The values go through the arguments Bundle so that onCreate can read them again when the
     * system recreates the fragment.
     */
    @SuppressWarnings("unused")
    public static SearchListDialogFragment newInstance(ArrayList<SearchType> itemList, String itemHeader, int scrollToPosition) {
        final SearchListDialogFragment fragment = new SearchListDialogFragment();
        final Bundle args = new Bundle();
        args.putSerializable(ARG_ITEM_LIST, itemList);
        args.putString(ITEM_TYPE, itemHeader);
        args.putInt(ITEM_SCROLL_POSITION, scrollToPosition);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.Theme_App_Dialog_FullScreen);
        if (getArguments() != null) {
            // The default applies when the title was never put or was put as null; for example,
            // newInstance(list, null, 0) shows "Search Results".
            type = getArguments().getString(ITEM_TYPE, "Search Results");
            scrollToPosition = getArguments().getInt(ITEM_SCROLL_POSITION, 0);
            // Replaces the empty default with the list passed to newInstance; the cast is
            // unchecked.
            searchTypeArrayList = (ArrayList<SearchType>) getArguments().getSerializable(ARG_ITEM_LIST);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_search_list_dialog_list_dialog, container, false);
        if (getDialog() != null && getDialog().getWindow() != null) {
            // Changes the enter and exit animation of this dialog's window only.
            getDialog().getWindow().getAttributes().windowAnimations = R.style.DialogAnimationSearch;
        }
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        if (binding != null) {
            binding.toolBarLayout.tvPageName.setText(type);
            binding.toolBarLayout.ivBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
            setUpRecyclerView();
        }
    }


    private void setUpRecyclerView() {
        // SNAP_TO_START makes the scroll stop with the target row aligned to the top of the list,
        // rather than stopping as soon as the row is on screen.
        RecyclerView.SmoothScroller smoothScroller = new LinearSmoothScroller(mContext) {
            @Override
            protected int getVerticalSnapPreference() {
                return LinearSmoothScroller.SNAP_TO_START;
            }
        };
        // For example, newInstance(list, title, 5) scrolls until row 5 sits at the top.
        smoothScroller.setTargetPosition(scrollToPosition);
        searchListAdapter = new ElasticSearchAdapter(mContext, searchTypeArrayList);
        final LinearLayoutManager manager = new LinearLayoutManager(mContext);
        binding.listRv.setLayoutManager(manager);
        binding.listRv.setItemAnimator(new DefaultItemAnimator());
        // Throws ClassCastException if the parent fragment does not implement
        // SearchAdapterListener.
        searchListAdapter.setListener((SearchAdapterListener) getParentFragment());
        binding.listRv.setAdapter(searchListAdapter);
        // Started last, once the layout manager and the adapter are attached to the RecyclerView.
        manager.startSmoothScroll(smoothScroller);
    }

    public void toggleProgress(boolean visibility) {
        if (!visibility) {
            binding.progressBar.setVisibility(View.GONE);
        } else {
            binding.progressBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Hides the spinner whenever the dialog pauses, so it is not still showing when the user
        // returns.
        if (binding != null)
            binding.progressBar.setVisibility(View.GONE);
    }
}
