/*
 * Shows one image full screen in a zoomable view, loading it with Glide from the launching
 * intent's "ImageURL" string extra each time the activity resumes. The download button is hidden
 * on resume, and the back button closes the screen.
 */
package com.midafen.cme.ui.survey.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.jsibbold.zoomage.ZoomageView;
import com.midafen.cme.R;
import com.midafen.cme.base.BaseActivity;
import com.midafen.cme.injection.component.ActivityComponent;

public class ImageViewActivity extends BaseActivity {

    @BindView(R.id.fullscreen_image)
    ZoomageView fullscreen_image;
    @BindView(R.id.toolbar_download)
    ImageView toolbar_download;
    @BindView(R.id.toolbar_back)
    ImageView toolbar_back;

    @Override
    protected int getLayout() {
        return R.layout.activity_image_view;
    }

    @Override
    protected void inject(ActivityComponent activityComponent) {
        activityComponent.inject(this);
    }

    @Override
    protected void attachView() {

    }

    @OnClick(R.id.toolbar_back)
    public void onBack() {
        // Goes straight to the default back handling, so pressing the toolbar arrow acts like the
        // system back key.
        super.onBackPressed();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the download button is hidden whenever the screen is visible.
        toolbar_download.setVisibility(View.GONE);
        // Without this extra nothing is loaded, and the zoomable view stays empty.
        if (getIntent().hasExtra("ImageURL")) {
            Glide.with(this).load(getIntent().getStringExtra("ImageURL")).into(fullscreen_image);
        }
    }

    @Override
    protected void detachPresenter() {

    }
}
