/*
 * Wires and releases the views of an enrolled-course view holder. The constructor looks up five
 * views in the inflated item by id, checks that each has the expected type and stores it in the
 * matching holder field. unbind nulls those fields and the stored target, so a second unbind call
 * finds no target and throws IllegalStateException.
 */
package com.midafen.cme.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.midafen.cme.R;
import com.midafen.cme.ui.utils.ClickableViewPager;

public class EnrolledCourseAdapter$EnrollViewHolder_ViewBinding implements Unbinder {
  private EnrolledCourseAdapter.EnrollViewHolder target;

  public EnrolledCourseAdapter$EnrollViewHolder_ViewBinding(EnrolledCourseAdapter.EnrollViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails with the quoted field description in its message when the id is absent
    // from the item or the view has another type.
    target.courseImage = Utils.findRequiredViewAsType(source, R.id.courseImage, "field 'courseImage'", ImageView.class);
    target.courseName = Utils.findRequiredViewAsType(source, R.id.courseName, "field 'courseName'", TextView.class);
    target.pager = Utils.findRequiredViewAsType(source, R.id.clickableViewPager, "field 'pager'", ClickableViewPager.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.percentage = Utils.findRequiredViewAsType(source, R.id.percentage, "field 'percentage'", TextView.class);
  }

  @Override
  public void unbind() {
    EnrolledCourseAdapter.EnrollViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.courseImage = null;
    target.courseName = null;
    target.pager = null;
    target.progressBar = null;
    target.percentage = null;
  }
}
