/*
 * Binds PostListFragment's four view fields to views found by id in the inflated layout and clears
 * them again on unbind. The constructor fails if any of these views is missing or has the wrong
 * type. unbind works once only and throws on a second call.
 */
package com.midafen.cme.ui.doctorPaitent.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.midafen.cme.R;
import com.midafen.cme.ui.utils.NunitoRegular;

public class PostListFragment_ViewBinding implements Unbinder {
    private PostListFragment target;

    @UiThread
    public PostListFragment_ViewBinding(PostListFragment target, View source) {
        this.target = target;

        target.rvPostList = Utils.findRequiredViewAsType(source, R.id.rv_post_list, "field 'rvPostList'", RecyclerView.class);
        target.noPost = Utils.findRequiredViewAsType(source, R.id.noPost, "field 'noPost'", NunitoRegular.class);
        target.noPostLyt = Utils.findRequiredViewAsType(source, R.id.noPostLyt, "field 'noPostLyt'", LinearLayout.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressLoader, "field 'progressBar'", ProgressBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PostListFragment target = this.target;
        // target is nulled before the fields are cleared, so a repeated unbind stops at this
        // check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the fragment's view fields are null, which is why PostListFragment's network
        // callbacks check them before use.
        target.rvPostList = null;
        target.noPost = null;
        target.noPostLyt = null;
        target.progressBar = null;
    }
}
