/*
 * Connects three views of the comment list layout to fields of a CommentsListFragment. The
 * constructor looks each one up by id in the given view, and unbind clears the fields.
 */
package com.midafen.cme.ui.doctorPaitent.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.midafen.cme.R;
import com.midafen.cme.ui.utils.NunitoRegular;

public class CommentsListFragment_ViewBinding implements Unbinder {
  private CommentsListFragment target;

  @UiThread
  public CommentsListFragment_ViewBinding(CommentsListFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent from the layout or the view there has
    // another type, so the layout must contain all three.
    target.rvCommentList = Utils.findRequiredViewAsType(source, R.id.rvCommentList, "field 'rvCommentList'", RecyclerView.class);
    target.noData = Utils.findRequiredViewAsType(source, R.id.noData, "field 'noData'", NunitoRegular.class);
    target.noDataLyt = Utils.findRequiredViewAsType(source, R.id.noDataLyt, "field 'noDataLyt'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CommentsListFragment target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the fragment's fields are null, which is why its network callbacks
    // check the views before using them.
    target.rvCommentList = null;
    target.noData = null;
    target.noDataLyt = null;
  }
}
