/*
 * Connects ImageViewActivity's three view fields to views found by id under a source view, and
 * makes the back button call onBack. Each lookup is required, so a layout missing any of these ids
 * fails while the binding is built. unbind reverses the wiring and may run only once.
 */
package com.midafen.cme.ui.survey.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jsibbold.zoomage.ZoomageView;
import com.midafen.cme.R;

public class ImageViewActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which uses that null to detect a second call.
     */
    private ImageViewActivity target;

    /**
     * Holds the back button so unbind can remove its click listener later.
     */
    private View view7f0a06f8;

    public ImageViewActivity_ViewBinding(ImageViewActivity target) {
        // Uses the window's decor view as the root, so the ids are searched across the whole
        // window.
        this(target, target.getWindow().getDecorView());
    }

    public ImageViewActivity_ViewBinding(final ImageViewActivity target, View source) {
        this.target = target;

        View view;
        // Looked up once as a plain View and then cast, because the same view is needed both for
        // the field and for the click listener.
        view = Utils.findRequiredView(source, R.id.toolbar_back, "field 'toolbar_back' and method 'onBack'");
        target.toolbar_back = Utils.castView(view, R.id.toolbar_back, "field 'toolbar_back'", ImageView.class);
        view7f0a06f8 = view;
        // The debouncing listener drops rapid repeated clicks before calling onBack.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBack();
            }
        });
        target.fullscreen_image = Utils.findRequiredViewAsType(source, R.id.fullscreen_image, "field 'fullscreen_image'", ZoomageView.class);
        target.toolbar_download = Utils.findRequiredViewAsType(source, R.id.toolbar_download, "field 'toolbar_download'", ImageView.class);
    }

    @Override
    public void unbind() {
        ImageViewActivity target = this.target;
        // A second unbind throws instead of quietly doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar_back = null;
        target.fullscreen_image = null;
        target.toolbar_download = null;

        view7f0a06f8.setOnClickListener(null);
        view7f0a06f8 = null;
    }
}
