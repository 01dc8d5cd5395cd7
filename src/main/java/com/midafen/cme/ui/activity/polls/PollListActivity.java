/*
 * Lists the polls of one survey and lets the user open a poll's questions. The survey arrives as a
 * Parcelable extra under "surveyDetail", and onCreate sets up the toolbar and the inner adapter
 * only when that extra is present. onResume fetches the survey again on every resume, replaces
 * surveyDetail with the server copy and hands its polls to the adapter. Row taps go through
 * openQuestionsActivity, which reads the same surveyDetail to either show a "Coming Soon" dialog
 * or start PollActivity with the poll and progress figures as extras.
 */
package com.midafen.cme.ui.activity.polls;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.midafen.cme.R;
import com.midafen.cme.application.MidafenApplication;
import com.midafen.cme.data.PreferenceManager;
import com.midafen.cme.model.survey.PollDetail;
import com.midafen.cme.model.survey.SurveyDetail;
import com.midafen.cme.model.survey.SurveyDetailReq;
import com.midafen.cme.model.survey.SurveyDetailResponse;
import com.midafen.cme.utils.Utils;

import java.util.ArrayList;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PollListActivity extends AppCompatActivity implements BottomNavigationView.OnNavigationItemSelectedListener, View.OnClickListener {
    RecyclerView moduleListRecyclerView;
    public BottomNavigationView BtmNavigation;
    Toolbar toolbar;
    @Inject
    PreferenceManager mPref;

    private FrameLayout progressBar;
    private PollsListAdapter pollsListAdapter;
    /**
     * Shared by the toolbar title, onResume and openQuestionsActivity; it is null when the screen
     * was opened without the extra, and then onResume skips the request.
     */
    private SurveyDetail surveyDetail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_module_list);
        // Assigns mPref directly from PreferenceManager.instance, whether or not anything injected
        // it.
        mPref =  PreferenceManager.instance(this);
        moduleListRecyclerView = findViewById(R.id.moduleList);
        progressBar= findViewById(R.id.progress);
        toolbar= findViewById(R.id.moduleToolBar);
        toolbar.setTitleTextColor(getResources().getColor(R.color.tabIndicatorColor));
        toolbar.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        BtmNavigation = findViewById(R.id.bottom_navigation);
        BtmNavigation.setOnNavigationItemSelectedListener(this);


        findViewById(R.id.chat_container).setOnClickListener(this);

        // Without the survey extra, no title, up button or adapter is set up and the list stays
        // empty.
        if (getIntent()!=null && getIntent().hasExtra("surveyDetail")){
            surveyDetail = (SurveyDetail)getIntent().getParcelableExtra("surveyDetail");
            toolbar.setTitle(surveyDetail.getName());
            setSupportActionBar(toolbar);
            if (getSupportActionBar() != null) {
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                getSupportActionBar().setDisplayShowHomeEnabled(true);
            }

            pollsListAdapter = new PollsListAdapter();
            moduleListRecyclerView.setHasFixedSize(true);

            moduleListRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
            moduleListRecyclerView.setAdapter(pollsListAdapter);

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Covers the missing-extra case, where pollsListAdapter and surveyDetail are both null.
        if (surveyDetail == null) {
            return;
        }
        // Runs on every resume, so coming back from PollActivity reloads poll statuses; the
        // request carries the survey id and the stored access token.
        Call<SurveyDetailResponse> surveyDetailCall = Utils.initializeRetro().getSurveyDetail("application/json; charset=utf-8", new SurveyDetailReq(surveyDetail.getId(),mPref.getAccessToken()));
        progressBar.setVisibility(View.VISIBLE);
        surveyDetailCall.enqueue(new Callback<SurveyDetailResponse>() {
            @Override
            public void onResponse(Call<SurveyDetailResponse> call, Response<SurveyDetailResponse> response) {
                progressBar.setVisibility(View.GONE);
                // Success needs an HTTP 2xx, a body, a responseCode of 200 inside that body and a
                // non-null userSurvey; anything else only shows the error toast and leaves the
                // list as it was.
                if (response.isSuccessful() && response.body() != null && response.body().getResponseCode() == 200 && response.body().getUserSurvey() != null) {
                    // Replacing the stored survey means later taps read the server's polls, points
                    // and organization rather than the copy from the Intent.
                    surveyDetail = response.body().getUserSurvey();
                    pollsListAdapter.setData(surveyDetail.getPolls());

                }
                else {
                    showErrorToast();
                }
            }

            @Override
            public void onFailure(Call<SurveyDetailResponse> call, Throwable t) {
                progressBar.setVisibility(View.GONE);
                showErrorToast();
                t.printStackTrace();
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The home case still falls through to super, whose return value is passed back.
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {

        // Only the help item does anything here; it passes the app's contact phone number to
        // Utils.call. Returning false tells BottomNavigationView not to mark the tapped item as
        // selected.
        if (item.getItemId() == R.id.btm_nav_get_help){
            Utils.call(this,((MidafenApplication) getApplication()).getAppApiModel().getContactPhoneNo(), PollListActivity.class.getName(), mPref, callDialogDismissListener);
        }

        return false;
    }

    public void showErrorToast() {
        // The message depends on the connectivity check: the generic error when connected, the
        // internet prompt when not.
        if (Utils.checkInternetConnection(this)) {
            Toast.makeText(this, R.string.some_error, Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(this, R.string.check_internet, Toast.LENGTH_SHORT).show();
        }
    }

    Utils.CallDialogDismissListener callDialogDismissListener;

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.chat_container) {
            // Passes this activity, the preferences and this class's simple name to
            // Utils.openSmooch when the chat container is tapped.
            Utils.openSmooch(this,mPref,PollListActivity.class.getSimpleName());
        }
    }

    /**
     * The tapped position indexes surveyDetail.getPolls(), which works because the adapter was
     * given that same list in onResume.
     */
    private void openQuestionsActivity(int adapterPosition) {

        // A poll is locked when its status is exactly "COMING_SOON" (case-sensitive) or it has no
        // questions; onBindViewHolder uses the same test for the lock icon, so the two must change
        // together.
        if ("COMING_SOON".equals(surveyDetail.getPolls().get(adapterPosition).getPollStatus())
                || !(surveyDetail.getPolls().get(adapterPosition).getPollQuestions() != null
                &&surveyDetail.getPolls().get(adapterPosition).getPollQuestions().size() > 0)) {
            if (TextUtils.isEmpty(surveyDetail.getPolls().get(adapterPosition).getFormattedDate())) {
                Utils.showAlertDialog(this, "Coming Soon");
            } else {
                // With a formatted date, the dialog reads "Coming Soon" followed by that date on
                // its own line.
                Utils.showAlertDialog(this, "Coming Soon\n$DATE$".replace("$DATE$", surveyDetail.getPolls().get(adapterPosition).getFormattedDate()));
            }
        } else {
            Intent intent = new Intent(this, PollActivity.class);
            intent.putExtra("total_points", surveyDetail.getTotalPoints());
            intent.putExtra("pollDetail", (Parcelable) surveyDetail.getPolls().get(adapterPosition));
            // One-based, matching the "Level n" label shown on the row.
            intent.putExtra("pollPosition", adapterPosition+1);
            if (surveyDetail.getOrganization().getDisplayImage() != null) {
                intent.putExtra("organisation", surveyDetail.getOrganization().getDisplayImage());
            } else {
                // The organisation extra is set in both branches, falling back to an empty string
                // when the organization has no display image.
                intent.putExtra("organisation", "");
                intent.putExtra("organisation", "");

            }
            intent.putExtra("surveyName",surveyDetail.getName());

            // Counts are taken over all polls, not only the tapped one. userPoints sums the total
            // points of the completed polls only. Status is compared ignoring case.
            int incompleteModules = 0;
            int completedModules = 0;
            int userPoints =0;
            for(PollDetail pollDetail: surveyDetail.getPolls()){
                if (!pollDetail.getUserStatus().equalsIgnoreCase("COMPLETED")){
                    incompleteModules++;
                }else {
                    completedModules++;
                }
                userPoints = userPoints + (pollDetail.getUserStatus().equalsIgnoreCase("COMPLETED") ? pollDetail.getTotalPoints() : 0);
            }

            // Example: four polls, two COMPLETED worth 10 and 20 and two others worth 15 and 5,
            // give completeModules 2, userPoints 30, and incompleteModules 2, which this step
            // lowers to 1; with no incomplete poll the value stays 0.
            if (incompleteModules>0){
                incompleteModules = incompleteModules - 1;
            }

            intent.putExtra("incompleteModules",incompleteModules);
            intent.putExtra("completeModules",completedModules);
            intent.putExtra("userPoints",userPoints);
            // totalModules counts every poll, locked ones included.
            intent.putExtra("totalModules", surveyDetail.getPolls().size());


            startActivity(intent);

        }
    }

    /**
     * Renders each PollDetail as a card with its thumbnail, name, "Level n" title and points,
     * styled as locked or completed. Data comes in only through setData, and row taps go back to
     * the activity through the view holder.
     */
    class PollsListAdapter extends RecyclerView.Adapter<PollsListAdapter.ModuleListViewHolder> {

        private ArrayList<PollDetail> pollsList;

        /**
         * Keeps the given list and redraws every row; onResume calls it after each successful
         * fetch.
         */
        public void setData(ArrayList<PollDetail> pollList){
            this.pollsList = pollList;
            notifyDataSetChanged();
        }
        @NonNull
        @Override
        public ModuleListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_polls, parent, false);
            return new ModuleListViewHolder(v);

        }

        @Override
        public void onBindViewHolder(@NonNull ModuleListViewHolder holder, int position) {


            // Glide loads the thumbnail into the row image, showing img_shadow until it arrives,
            // and is tied to the activity so its requests follow the activity's lifecycle.
            Glide.with(PollListActivity.this).load(pollsList.get(position).getThumbnail())
                    .placeholder(R.drawable.img_shadow)
                    .into(holder.pollImage);
            holder.pollName.setText(pollsList.get(position).getName());

            holder.pollTitle.setText("Level "+ (position+1));
            // These defaults are reset on every bind, so a row that was locked or completed before
            // does not keep its old styling after the data changes.
            holder.itemContainer.setCardBackgroundColor(getResources().getColor(R.color.white));
            holder.launchDate.setVisibility(View.GONE);
            holder.pollPoints.setText(pollsList.get(position).getTotalPoints()+" Points");
            holder.pollTitle.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0);
            // Locked rows get an off-white card and a lock icon, and show the launch date only
            // when a formatted date is present.
            if ("COMING_SOON".equals(pollsList.get(position).getPollStatus()) || !(pollsList.get(position).getPollQuestions() != null
                    &&pollsList.get(position).getPollQuestions().size() > 0)) {

                holder.itemContainer.setCardBackgroundColor(getResources().getColor(R.color.off_white));
                holder.pollTitle.setCompoundDrawablesWithIntrinsicBounds(0,0,R.drawable.ic_lock_outline,0);

                if (!TextUtils.isEmpty(pollsList.get(position).getFormattedDate())) {
                    holder.launchDate.setText(pollsList.get(position).getFormattedDate());

                    holder.launchDate.setVisibility(View.VISIBLE);
                }
            }

            else {
                // Unlocked rows get the approved icon only when the user status is COMPLETED, in
                // any letter case.
                if ("COMPLETED".equalsIgnoreCase(pollsList.get(position).getUserStatus())) {
                    holder.pollTitle.setCompoundDrawablesWithIntrinsicBounds(0,0,R.drawable.approved_small,0);
                }
            }
        }

        @Override
        public int getItemCount() {
            // Zero until setData has run, so the list is empty while the first request is pending.
            return pollsList != null ?pollsList.size():0;
        }

        @Override
        public int getItemViewType(int position) {
            // Returning the position gives every row its own view type, so a view holder is reused
            // only for the same position.
            return position;
        }

        class ModuleListViewHolder extends RecyclerView.ViewHolder {
            private TextView pollTitle;
            private ImageView pollImage;
            private TextView pollName;
            private CardView itemContainer;
            private TextView launchDate;
            private TextView pollPoints;

            ModuleListViewHolder(View itemView) {
                super(itemView);
                pollTitle = itemView.findViewById(R.id.poll_title);
                pollImage =  itemView.findViewById(R.id.image);
                pollName = itemView.findViewById(R.id.poll_name);
                itemContainer = itemView.findViewById(R.id.card_view);
                launchDate = itemView.findViewById(R.id.launch_date);
                pollPoints = itemView.findViewById(R.id.poll_points);

                // Reads the holder's adapter position at click time, not the position it had when
                // it was bound.
                itemView.setOnClickListener(v->openQuestionsActivity(getAdapterPosition()));
            }


        }

    }
}
