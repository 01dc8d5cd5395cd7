/*
 * Loads experts page by page into a two-column grid. onViewCreated builds the adapter and layout
 * manager, requests page 1, and adds a scroll listener that requests the next page once the last
 * item is visible. getExperts sets isLoading and shows the adapter's progress row. Its callback
 * clears both, advances page or sets it to -1, and appends the results. The listener and the
 * callback share page and isLoading, which stops overlapping requests and requests past the last
 * page.
 */
package com.midafen.cme.ui.fragment.OrganisationsNExperts;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.midafen.cme.R;
import com.midafen.cme.base.BaseFragment;
import com.midafen.cme.data.PreferenceManager;
import com.midafen.cme.injection.component.FragmentComponent;
import com.midafen.cme.model.Home.AllExpertList;
import com.midafen.cme.model.Home.ExpertListRequest;
import com.midafen.cme.services.ApiService;
import com.midafen.cme.utils.Utils;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ExpertsFragments extends BaseFragment {
    @Inject
    PreferenceManager mPrefs;
    @Inject
    ApiService apiService;
    ExpertListAdapter expertListAdapter;
    private int page;
    private boolean isLoading;

    @Override
    protected void attachView() {

    }

    @Override
    protected void detachPresenter() {

    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_list_view;
    }

    @Override
    protected void inject(FragmentComponent fragmentComponent) {
        fragmentComponent.inject(this);
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Reset on each view creation, together with a new empty adapter, so a recreated view
        // starts again from page 1.
        page = 1;
        RecyclerView recyclerView = view.findViewById(R.id.recycler_view);

        expertListAdapter = new ExpertListAdapter(getActivity());
        recyclerView.setHasFixedSize(true);

        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Span equals view type: 1 for an expert (half the row), 2 for the progress row
                // (full width).
                return expertListAdapter.getItemViewType(position);
            }
        });
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(expertListAdapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // page is -1 once the last page has loaded, and isLoading blocks a second request
                // while one is in flight.
                if (page > 0 && !isLoading) {
                    // For example, with 20 experts and no progress row the count is 20, so a
                    // request fires when position 19 becomes visible.
                    if (gridLayoutManager.findLastVisibleItemPosition() == gridLayoutManager.getItemCount() - 1) {
                        if (Utils.checkInternetConnection(getContext())) {
                            getExperts();
                        } else {
                            showToast(R.string.check_internet);
                        }
                    }
                }
            }
        });

        if (Utils.checkInternetConnection(getContext())) {
            getExperts();
        } else {
            showToast(R.string.check_internet);
        }


    }

    private void getExperts() {
        isLoading = true;
        // Shown before the request so the grid ends in a spinner while the page loads.
        expertListAdapter.handleProgress(true);
        // Sends the stored access token, a JSON content type and the current page number.
        apiService.getExpertList(mPrefs.getAccessToken(), "application/json; charset=utf-8", new ExpertListRequest(page)).enqueue(new Callback<AllExpertList>() {
            @Override
            public void onResponse(Call<AllExpertList> call, Response<AllExpertList> response) {
                isLoading = false;
                expertListAdapter.handleProgress(false);
                // Any other code leaves page unchanged, so the next scroll to the end retries the
                // same page.
                if (response.code() == 200) {
                    // page -1 marks that the last page has been loaded
                    if (response.body().getPageCount() == page) {
                        page = -1;
                    } else {
                        page++;
                    }
                    expertListAdapter.updateList(response.body().getExperts());
                } else {
                    // Skips the toast if the fragment's view is already gone when the response
                    // arrives.
                    if (getView() != null) {
                        showErrorToast();
                    }
                }
            }

            @Override
            public void onFailure(Call<AllExpertList> call, Throwable t) {
                isLoading = false;
                expertListAdapter.handleProgress(false);
                if (getView() != null) {
                    showErrorToast();
                }
            }
        });
    }
}
