/*
 * Screen that lists all organisations in a two-column grid, with a banner image and a call button.
 * onCreate adjusts the ButterKnife-bound toolbar views: it hides the profile name, shows the logo
 * and turns the search icon into a call icon. It then wires the adapter, starts getOrganisations
 * and loads the banner. getOrganisations shows a progress overlay and fetches one list. It merges
 * four organisation categories in a fixed order and hides the overlay on both outcomes. Tapping
 * the call icon passes the app's contact number to Utils.call.
 */
package com.midafen.cme.ui.fragment.OrganisationsNExperts;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.midafen.cme.R;
import com.midafen.cme.application.MidafenApplication;
import com.midafen.cme.base.BaseActivity;
import com.midafen.cme.data.PreferenceManager;
import com.midafen.cme.injection.component.ActivityComponent;
import com.midafen.cme.model.Home.CourseOrganization;
import com.midafen.cme.model.Home.OrganizationList;
import com.midafen.cme.services.ApiService;
import com.midafen.cme.ui.activity.polls.PollListActivity;
import com.midafen.cme.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OrganisationsActivity extends BaseActivity {
    /**
     * Banner image loaded into imvBanner with Glide at the end of onCreate.
     */
    private static final String BANNERIMAGE = "https://assets.example/prod/common/banner-logo.png";
    @Inject
    PreferenceManager mPrefs;
    @Inject
    ApiService apiService;
    @BindView(R.id.profile_name)
    TextView profile_name;
    @BindView(R.id.oc_logo)
    ImageView oc_logo;
    @BindView(R.id.drawer_toggle)
    ImageView drawer_toggle;
    @BindView(R.id.progress_view)
    FrameLayout progress;
    @BindView(R.id.imvSearch)
    ImageView search;
    @BindView(R.id.imvBanner)
    ImageView imvBanner;
    Utils.CallDialogDismissListener callDialogDismissListener;
    OrganisationAdapter organisationAdapter;

    @Override
    protected void attachView() {

    }

    @Override
    protected void detachPresenter() {

    }

    @Override
    protected int getLayout() {
        // Shares its layout resource with ExpertsFragments, and looks up recycler_view from it.
        return R.layout.fragment_list_view;
    }

    @Override
    protected void inject(ActivityComponent activityComponent) {
        activityComponent.inject(this);
    }

    @OnClick(R.id.home_iv)
    void homeClicked() {
        // The home icon behaves like the back button.
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        profile_name.setVisibility(View.GONE);
        oc_logo.setVisibility(View.VISIBLE);
        search.setVisibility(View.VISIBLE);
        // The search slot is repurposed as a call button, and its tap is handled by openContacts.
        search.setImageDrawable(getResources().getDrawable(R.drawable.ic_call_black_24dp));
        search.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.dark_grey_color)));
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        organisationAdapter = new OrganisationAdapter(this);
        // No span lookup is set, so each organisation takes one of two columns.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        recyclerView.setAdapter(organisationAdapter);
        getOrganisations();

        Glide.with(this).load(BANNERIMAGE).into(imvBanner);
    }

    private void getOrganisations() {
        progress.setVisibility(View.VISIBLE);
        apiService.getOrganizations(mPrefs.getAccessToken()).enqueue(new Callback<OrganizationList>() {
            @Override
            public void onResponse(Call<OrganizationList> call, Response<OrganizationList> response) {
                // Guards against progress being null before hiding it.
                if (progress != null)
                    progress.setVisibility(View.GONE);
                if (response.code() == 200) {
                    // Categories are concatenated in this order: academic partners, accreditors,
                    // certifiers, government. The grid shows them without separators.
                    List<CourseOrganization> strings = new ArrayList<>();
                strings.addAll(response.body().getOrganizations().getAcademicPartner());
                strings.addAll(response.body().getOrganizations().getAccreditor());
                strings.addAll(response.body().getOrganizations().getCertifier());
                strings.addAll(response.body().getOrganizations().getGovernment());
                organisationAdapter.updateList(strings);
                // Redraws every row, on top of the range notification updateList already sent.
                organisationAdapter.notifyDataSetChanged();
                } else {
                    // Any non-200 code shows an error toast and leaves the grid unchanged.
                    showErrorToast();
                }
            }

            @Override
            public void onFailure(Call<OrganizationList> call, Throwable t) {
                if (progress != null)
                    progress.setVisibility(View.GONE);
                showErrorToast();
            }
        });
    }

    @OnClick(R.id.imvSearch)
    public void openContacts() {
        // The number comes from the app-wide API model held by MidafenApplication.
        Utils.call(this, ((MidafenApplication) getApplication()).getAppApiModel().getContactPhoneNo(), PollListActivity.class.getName(), mPrefs, callDialogDismissListener);
    }
}
