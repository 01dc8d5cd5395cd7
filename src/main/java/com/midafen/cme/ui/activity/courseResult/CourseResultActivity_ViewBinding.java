/*
 * Binds the activity's views by id from its window's decor view into the activity's fields, using
 * Butter Knife helpers. Both certificate text views get click listeners that call the matching
 * activity methods. Each view reference is kept so unbind() can remove its listener. unbind()
 * clears every bound field and both listeners, and it may run only once.
 */
package com.midafen.cme.ui.activity.courseResult;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.midafen.cme.R;

public class CourseResultActivity_ViewBinding implements Unbinder {
  private CourseResultActivity target;

  /**
   * The CME certificate view is kept here only so unbind() can remove its click listener.
   */
  private View view7f0a0265;

  /**
   * The credit certificate view, kept for the same reason.
   */
  private View view7f0a0266;

  public CourseResultActivity_ViewBinding(CourseResultActivity target) {
    // Binding from the decor view searches the whole window, including the toolbar.
    this(target, target.getWindow().getDecorView());
  }

  public CourseResultActivity_ViewBinding(final CourseResultActivity target, View source) {
    this.target = target;

    View view;
    // The required-view lookups throw when the id is missing or the view has another type. The
    // quoted field description is used in that error message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.enrolledDate = Utils.findRequiredViewAsType(source, R.id.enrolled_date, "field 'enrolledDate'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar_result, "field 'progressBar'", ProgressBar.class);
    target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", TextView.class);
    target.completionProgressBar = Utils.findRequiredViewAsType(source, R.id.completion_percentage_bar, "field 'completionProgressBar'", ProgressBar.class);
    target.completionPercentage = Utils.findRequiredViewAsType(source, R.id.completion_percentage, "field 'completionPercentage'", TextView.class);
    view = Utils.findRequiredView(source, R.id.download_cme_certificate, "field 'downloadCMECertificate' and method 'downloadCMECertificate'");
    target.downloadCMECertificate = Utils.castView(view, R.id.download_cme_certificate, "field 'downloadCMECertificate'", TextView.class);
    view7f0a0265 = view;
    // The debouncing listener folds rapid repeated taps into one call to the activity method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.downloadCMECertificate();
      }
    });
    view = Utils.findRequiredView(source, R.id.download_credit_certificate, "field 'downloadCreditCertificate' and method 'downloadCreditCertificate'");
    target.downloadCreditCertificate = Utils.castView(view, R.id.download_credit_certificate, "field 'downloadCreditCertificate'", TextView.class);
    view7f0a0266 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.downloadCreditCertificate();
      }
    });
    target.weekwiseReport = Utils.findRequiredViewAsType(source, R.id.weekwise_report, "field 'weekwiseReport'", ExpandableListView.class);
    target.mChart = Utils.findRequiredViewAsType(source, R.id.line_chart, "field 'mChart'", LineChart.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.course_result_scroll, "field 'scrollView'", ScrollView.class);
  }

  @Override
  public void unbind() {
    CourseResultActivity target = this.target;
    // A second unbind() throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.enrolledDate = null;
    target.progressBar = null;
    target.status = null;
    target.completionProgressBar = null;
    target.completionPercentage = null;
    target.downloadCMECertificate = null;
    target.downloadCreditCertificate = null;
    target.weekwiseReport = null;
    target.mChart = null;
    target.scrollView = null;

    // Removing the listeners stops the views from holding on to this binding and its activity
    // after unbind.
    view7f0a0265.setOnClickListener(null);
    view7f0a0265 = null;
    view7f0a0266.setOnClickListener(null);
    view7f0a0266 = null;
  }
}
