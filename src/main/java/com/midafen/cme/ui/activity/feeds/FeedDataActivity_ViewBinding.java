/*
 * ButterKnife binding for FeedDataActivity. It finds the RecyclerView in the given root view and
 * assigns it to the activity's field, and unbind clears the field and releases the target.
 */
package com.midafen.cme.ui.activity.feeds;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.midafen.cme.R;

public class FeedDataActivity_ViewBinding implements Unbinder {
    private FeedDataActivity target;

    public FeedDataActivity_ViewBinding(FeedDataActivity target) {
        // Without an explicit root, the window's decor view is used, so the activity's content
        // must already be set before this runs.
        this(target, target.getWindow().getDecorView());
    }

    public FeedDataActivity_ViewBinding(FeedDataActivity target, View source) {
        this.target = target;

        // Throws if no view has this id or if the view is not a RecyclerView; the description
        // string is used in that error.
        target.rv_feed_data = Utils.findRequiredViewAsType(source, R.id.rv_feed_data, "field 'rv_feed_data'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        FeedDataActivity target = this.target;
        // A second call to unbind throws, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rv_feed_data = null;
    }
}
