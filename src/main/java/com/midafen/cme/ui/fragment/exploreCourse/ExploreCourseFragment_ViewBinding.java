/*
 * Binds ExploreCourseFragment's view fields to views found by id in a given root, and clears them
 * again on unbind. The constructor does all lookups at once.
 */
package com.midafen.cme.ui.fragment.exploreCourse;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.midafen.cme.R;

public class ExploreCourseFragment_ViewBinding implements Unbinder {
  private ExploreCourseFragment target;

  public ExploreCourseFragment_ViewBinding(ExploreCourseFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is absent from source or the view is not of the
    // requested class, so layout changes surface here.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.explore_course_recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.noCourseTV = Utils.findRequiredViewAsType(source, R.id.No_Course, "field 'noCourseTV'", TextView.class);
    target.filterTV = Utils.findRequiredViewAsType(source, R.id.filterTV, "field 'filterTV'", TextView.class);
    // The progress bar is bound as a plain View, so its class is not checked.
    target.progressBar = Utils.findRequiredView(source, R.id.progress_bar, "field 'progressBar'");
  }

  /**
   * A second call throws because target was cleared on the first; nulling the fields lets the
   * fragment drop its view references.
   */
  @Override
  public void unbind() {
    ExploreCourseFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.noCourseTV = null;
    target.filterTV = null;
    target.progressBar = null;
  }
}
