/*
 * Full-screen image viewer. It reads an image URL from the launching intent's "image_data" extra
 * and loads it with Glide. It closes when that URL is missing or empty, or when the close button
 * is tapped. It has no presenter, so detachPresenter and inject do nothing.
 */
package com.midafen.cme.ui.activity.Profile;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.midafen.cme.R;
import com.midafen.cme.base.BaseActivity;
import com.midafen.cme.injection.component.ActivityComponent;

public class ViewImageActivity extends BaseActivity {

	@Override
	protected int getLayout() {
		return R.layout.activity_view_image;
	}

	@Override
	protected void detachPresenter() {

	}

	@Override
	protected void attachView() {
		String imgUrl = getIntent().getStringExtra("image_data");
		if (!TextUtils.isEmpty(imgUrl)) {
			// thumbnail(0.05f) first shows the same image at 5% of its size while the full image
			// loads.
			Glide.with(this)
					.load(imgUrl)
					.thumbnail(0.05f)
					.into((ImageView) findViewById(R.id.image));
		} else {
			// finish does not return early, so the close-button listener below is still set on
			// this path.
			finish();
		}

		findViewById(R.id.closeBtn).setOnClickListener(view -> finish());
	}

	@Override
	protected void inject(ActivityComponent activityComponent) {

	}
}
