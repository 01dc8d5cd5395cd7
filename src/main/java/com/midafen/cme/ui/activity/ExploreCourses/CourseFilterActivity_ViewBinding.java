/*
 * Binds the filter activity's package-visible view fields by resource id under a root view, and
 * nulls them again in unbind. The one-argument constructor uses the window's decor view as the
 * root, so it must run after the activity's content view is set. The required-view lookups fail
 * when an id is absent, and the quoted field description is used to report which field was
 * missing. Every field is cast to its declared widget type except clearAllBtn, which stays a plain
 * View.
 */
package com.midafen.cme.ui.activity.ExploreCourses;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.midafen.cme.R;

public class CourseFilterActivity_ViewBinding implements Unbinder {
  private CourseFilterActivity target;

  @UiThread
  public CourseFilterActivity_ViewBinding(CourseFilterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CourseFilterActivity_ViewBinding(CourseFilterActivity target, View source) {
    this.target = target;

    target.filterLayout = Utils.findRequiredViewAsType(source, R.id.filterCourseLL, "field 'filterLayout'", LinearLayout.class);
    target.creditApplicableChbx = Utils.findRequiredViewAsType(source, R.id.credit_applicableChbx, "field 'creditApplicableChbx'", CheckBox.class);
    // A plain View lookup, so the layout may use any widget type for this id.
    target.clearAllBtn = Utils.findRequiredView(source, R.id.clearAllBtn, "field 'clearAllBtn'");
    target.applyFilterBtn = Utils.findRequiredViewAsType(source, R.id.applyFilterBtn, "field 'applyFilterBtn'", Button.class);
    target.selectSpecialitySpn = Utils.findRequiredViewAsType(source, R.id.select_specialitySpn, "field 'selectSpecialitySpn'", Spinner.class);
    target.selectCertificationBy = Utils.findRequiredViewAsType(source, R.id.certificationBySpn, "field 'selectCertificationBy'", Spinner.class);
    target.closeBtn = Utils.findRequiredViewAsType(source, R.id.closeBtn, "field 'closeBtn'", TextView.class);
    target.instant_access_cme = Utils.findRequiredViewAsType(source, R.id.instant_access_cme, "field 'instant_access_cme'", CheckBox.class);
    target.isconference = Utils.findRequiredViewAsType(source, R.id.isConference, "field 'isconference'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseFilterActivity target = this.target;
    // Unbinding is one-shot: the target is cleared below, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.filterLayout = null;
    target.creditApplicableChbx = null;
    target.clearAllBtn = null;
    target.applyFilterBtn = null;
    target.selectSpecialitySpn = null;
    target.selectCertificationBy = null;
    target.closeBtn = null;
    target.instant_access_cme = null;
    target.isconference = null;
  }
}
