/*
 * Lists the surveys the current user is enrolled in, fetched with Retrofit on every resume and on
 * pull to refresh. It can also open one survey directly. A survey id stored in PreferenceManager
 * acts as a one-shot request: if the fetched list holds a survey with that id, MyNewSurvey opens
 * for it and the stored id resets to "0". The id also resets on pause. The running call is kept in
 * a field so onStop can cancel it. The injected presenter is only attached and detached here,
 * because the list fetch calls Retrofit directly.
 */
package com.midafen.cme.ui.survey.activity;

import android.content.Intent;
import android.os.Parcelable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.midafen.cme.R;
import com.midafen.cme.base.BaseActivity;
import com.midafen.cme.data.PreferenceManager;
import com.midafen.cme.injection.component.ActivityComponent;
import com.midafen.cme.model.HomeNew.HomeDetails;
import com.midafen.cme.model.survey.SurveyDetail;
import com.midafen.cme.ui.fragment.survey.SurveyPresenter;
import com.midafen.cme.ui.fragment.survey.SurveyView;
import com.midafen.cme.ui.survey.adapter.SurveyListAdapter;
import com.midafen.cme.ui.survey.newUI.MyNewSurvey;
import com.midafen.cme.ui.utils.NunitoBoldTextView;
import com.midafen.cme.utils.Utils;

import java.util.ArrayList;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SurveyActivity extends BaseActivity implements SurveyView, SwipeRefreshLayout.OnRefreshListener {

    /**
     * A new adapter is built on every successful fetch instead of the existing one being updated.
     */
    private SurveyListAdapter surveyListAdapter;
    private ArrayList<SurveyDetail> surveyList = new ArrayList<>();

    @Inject
    PreferenceManager mPref;

    @BindView(R.id.recycler)
    RecyclerView recyclerView;
    @BindView(R.id.noSurveysFound)
    NunitoBoldTextView noSurveysFound;
    @BindView(R.id.progress)
    View progress;
    @BindView(R.id.profile_name)
    TextView profile_name;

    @BindView(R.id.drawer_toggle)
    ImageView drawer_toggle;

    @BindView(R.id.swipe_container)
    SwipeRefreshLayout swipe_container;

    @Inject
    SurveyPresenter presenter;

    @Override
    protected int getLayout() {
        return R.layout.activity_survey;
    }

    @Override
    protected void inject(ActivityComponent activityComponent) {
        activityComponent.inject(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        getAllSurveyCards();
    }

    @Override
    protected void attachView() {
        presenter.attachView(this);
    }

    @Override
    protected void detachPresenter() {
        presenter.detachView();
    }

    @Override
    public void setUp() {
        profile_name.setText(appConfigModel.getSurveyCard());
        // Pull to refresh calls onRefresh below.
        swipe_container.setOnRefreshListener(this);
        swipe_container.setColorSchemeColors(getResources().getColor(R.color.colorPrimary));
    }

    /**
     * Holds only the latest call, since each fetch overwrites it, so onStop cancels only the most
     * recent request.
     */
    private Call<HomeDetails> getResult;

    private void getAllSurveyCards() {
        // The first argument is the content type value, and the second is the user id from
        // preferences.
        getResult = Utils.initializeRetro().getSurveyList("application/json; charset=utf-8", mPref.getUserId());
        // Hidden again in both onResponse and onFailure.
        progress.setVisibility(View.VISIBLE);
        getResult.enqueue(new Callback<HomeDetails>() {
            @Override
            public void onResponse(Call<HomeDetails> call, Response<HomeDetails> response) {
                progress.setVisibility(View.GONE);
                // A failed HTTP status, a missing body, a responseCode other than 200, or a null
                // or empty survey list all lead to the "no surveys" state below. For example, an
                // HTTP 200 whose body carries responseCode 500 shows the empty message.
                if (response.isSuccessful() && response.body() != null && response.body().getResponseCode() == 200 && response.body().getEnrolledSurveys() != null && response.body().getEnrolledSurveys().size() > 0) {
                    surveyList = response.body().getEnrolledSurveys();
                    recyclerView.setHasFixedSize(true);
                    surveyListAdapter = new SurveyListAdapter(SurveyActivity.this, surveyList);
                    // The layout manager is also recreated on every fetch, together with the
                    // adapter.
                    recyclerView.setLayoutManager(new LinearLayoutManager(SurveyActivity.this, LinearLayoutManager.VERTICAL, false));
                    recyclerView.setAdapter(surveyListAdapter);
                    // A stored "0" means no survey is pending. Any other value must be a numeric
                    // string, because it is parsed with Integer.parseInt.
                    if (mPref.getSurveyId() != null && !mPref.getSurveyId().equalsIgnoreCase("0")) {
                        for (int i = 0; i < surveyList.size(); i++) {
                            if (surveyList.get(i) != null) {
                                // For example, a stored "12" matches the item whose getId() is 12.
                                // That id is saved as the level id, the item is passed as a
                                // Parcelable extra, and the loop stops at the first match.
                                if (Integer.parseInt(mPref.getSurveyId()) == surveyList.get(i).getId()) {
                                    mPref.setLevelID(surveyList.get(i).getId());
                                    Intent intent = new Intent(SurveyActivity.this, MyNewSurvey.class);
                                    intent.putExtra("surveyDetail", (Parcelable) surveyList.get(i));
                                    // Reset before starting the survey, so that coming back here
                                    // and resuming again does not reopen the same survey.
                                    mPref.setSurveyId("0");
                                    startActivity(intent);
                                    break;
                                }
                            }
                        }
                    } else {
                        // Also turns a null stored id into "0".
                        mPref.setSurveyId("0");
                    }
                    recyclerView.setVisibility(View.VISIBLE);
                    noSurveysFound.setVisibility(View.GONE);
                } else {
                    recyclerView.setVisibility(View.GONE);
                    noSurveysFound.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call<HomeDetails> call, Throwable t) {
                // Network errors land here, and so does a call cancelled in onStop; both show the
                // empty state.
                progress.setVisibility(View.GONE);
                recyclerView.setVisibility(View.GONE);
                noSurveysFound.setVisibility(View.VISIBLE);
                t.printStackTrace();
            }
        });

    }

    @Override
    protected void onPause() {
        super.onPause();
        // A pending survey id that was not used before leaving the screen is dropped.
        mPref.setSurveyId("0");
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Null only if no fetch has started. Cancelling stops a late response from touching the
        // views after the screen is stopped.
        if (getResult != null)
            getResult.cancel();
    }

    @OnClick(R.id.drawer_toggle)
    void onClickHome() {
        onBackPressed();
    }

    @Override
    public void onRefresh() {
        // The swipe spinner stops at once, because the separate progress view shows loading during
        // the fetch.
        swipe_container.setRefreshing(false);
        // When offline, no request is sent and the current list stays on screen.
        if (Utils.checkInternetConnection(this)) {
            getAllSurveyCards();
        } else
            showToast(R.string.check_internet);
    }


}
