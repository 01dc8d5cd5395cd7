/*
 * Shows the honorarium-accepted screen. In onStart it loads a prize animation from a remote URL
 * into imvShowAward with Glide and makes the honorarium_accepted button close the screen. Views
 * are bound by id through ButterKnife; the view-attach and presenter hooks do nothing.
 */
package com.midafen.cme.ui.activity;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.midafen.cme.R;
import com.midafen.cme.base.BaseActivity;
import com.midafen.cme.injection.component.ActivityComponent;

public class HonorariumAcceptedActivity extends BaseActivity {

    private static final String TAG = HonorariumAcceptedActivity.class.getName();
    private static final String URL = "https://assets.example/prod/common/prize.gif";
    @BindView(R.id.congratulation)
    TextView congratulation;
    @BindView(R.id.name_of_the_course)
    TextView getCongratulation;
    @BindView(R.id.imvShowAward)
    ImageView imvShowAward;
    @BindView(R.id.honorarium_accepted)
    Button honorarium_accepted;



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
        return R.layout.activity_honorarium_accepted;
    }

    @Override
    protected void onStart() {
        super.onStart();

        // This runs on every onStart, so coming back to the screen reloads the image.
        Glide.with(this).load(URL).into(imvShowAward);

        honorarium_accepted.setOnClickListener(v -> {
            finish();
        });
    }
}
