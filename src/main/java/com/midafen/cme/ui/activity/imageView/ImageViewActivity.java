/*
 * Shows one image full screen in a zoomable view, with a toolbar title, both taken from the
 * launching intent's extras. Glide loads the image, showing a small preview first and a fallback
 * drawable if loading fails. The intent can also hide the download button. The back button closes
 * the screen, and the download button only shows a toast.
 */
package com.midafen.cme.ui.activity.imageView;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.jsibbold.zoomage.ZoomageView;
import com.midafen.cme.R;
import com.midafen.cme.base.BaseActivity;
import com.midafen.cme.injection.component.ActivityComponent;

public class ImageViewActivity extends BaseActivity {

    @BindView(R.id.toolbar_back)
    ImageView toolbarBack;
    @BindView(R.id.toolbar_download)
    ImageView toolbarDownload;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.fullscreen_image)
    ZoomageView fullscreenImage;

    private void showDetails(){
        // Both extras must be present; if either is missing, no title is set, no image is loaded
        // and the download button stays visible.
        if(getIntent().hasExtra("imageTitle")&&getIntent().hasExtra("imageURL")){
            toolbarTitle.setText(getIntent().getStringExtra("imageTitle"));
            Glide.with(this)
                    .load(getIntent().getStringExtra("imageURL"))
                    .thumbnail(0.05f)
                    .error(R.drawable.dummy_certificate)
                    .into(fullscreenImage);
            // The button is hidden only when the extra exists and is explicitly false. A missing
            // extra, or true, leaves it visible.
            if(getIntent().hasExtra("showDownloadButton")&&!getIntent().getBooleanExtra("showDownloadButton",true)){
                toolbarDownload.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void attachView() {
        showDetails();
    }

    @Override
    protected void detachPresenter() {

    }

    @Override
    protected int getLayout() {
        return R.layout.activity_image_view;
    }

    @Override
    protected void inject(ActivityComponent activityComponent) {

    }

    @OnClick(R.id.toolbar_back)
    void goBack() {
        super.onBackPressed();
    }

    @OnClick(R.id.toolbar_download)
    void downloadImage() {
        showToast("Feature coming soon");
    }
}
