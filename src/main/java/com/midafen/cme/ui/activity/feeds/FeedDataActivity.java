/*
 * A screen meant to show feed updates in a RecyclerView that ButterKnife binds. Dagger injects the
 * ApiService and PreferenceManager fields through inject, and getLayout supplies the layout for
 * BaseActivity to use. loadData builds one paged feed request from the stored access token.
 */
package com.midafen.cme.ui.activity.feeds;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.midafen.cme.R;
import com.midafen.cme.base.BaseActivity;
import com.midafen.cme.data.PreferenceManager;
import com.midafen.cme.injection.component.ActivityComponent;
import com.midafen.cme.model.feeds.UpdatesList;
import com.midafen.cme.model.main.UpdateReqModel;
import com.midafen.cme.services.ApiService;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FeedDataActivity extends BaseActivity {
    /**
     * FeedDataActivity_ViewBinding assigns this field, so it must not be private.
     */
    @BindView(R.id.rv_feed_data)
    RecyclerView rv_feed_data;

    /**
     * FeedDataActivity_MembersInjector fills these fields when inject runs, so they must not be
     * private.
     */
    @Inject
    ApiService apiService;

    @Inject
    PreferenceManager mPref;

    @Override
    protected void attachView() {

    }

    @Override
    protected void detachPresenter() {

    }

    @Override
    protected void inject(ActivityComponent activityComponent) {
        activityComponent.inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_feeds_data;
    }

    private void loadData(int page) {
        // The request model takes the access token, the page number passed in, and a fixed 0 as
        // its third argument.
        Call<UpdatesList> call = apiService.getFeeds("application/json; charset=utf-8", new UpdateReqModel(mPref.getAccessToken(), page, 0));
        call.enqueue(new Callback<UpdatesList>() {
            @Override
            public void onResponse(Call<UpdatesList> call, Response<UpdatesList> response) {

            }

            @Override
            public void onFailure(Call<UpdatesList> call, Throwable t) {

            }
        });

    }


}
