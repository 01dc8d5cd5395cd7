/*
 * Binds the course-details activity's package-visible view fields by resource id under a root
 * view, and undoes the bindings in unbind. The required lookups fail when an id is missing, and
 * the quoted description names the field, or field and method, in the error. Each field except
 * toolbarBack is cast directly to its declared widget type. The toolbar_back view is also wired to
 * target.goBack through a debouncing click listener. That view is kept in toolbarBackView so
 * unbind can remove the listener after clearing the fields. The one-argument constructor uses the
 * window's decor view as the root, so it must run after the content view is set.
 */
package com.midafen.cme.ui.activity.ExploreCourses;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.midafen.cme.R;

public class ExploreCourseDetailsActivity_ViewBinding implements Unbinder {
  private ExploreCourseDetailsActivity target;

  /**
   * Held so unbind can detach the click listener; the target's field is cleared before that
   * happens.
   */
  private View toolbarBackView;

  @UiThread
  public ExploreCourseDetailsActivity_ViewBinding(ExploreCourseDetailsActivity target) {
    // Uses the whole window as the search root, covering every view in the activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExploreCourseDetailsActivity_ViewBinding(final ExploreCourseDetailsActivity target,
      View source) {
    this.target = target;

    // Temporary holder for the lookup that needs both a field and a click handler.
    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.dataLL = Utils.findRequiredViewAsType(source, R.id.dataLL, "field 'dataLL'", LinearLayout.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", TextView.class);
    target.descriptionHeadingTV = Utils.findRequiredViewAsType(source, R.id.descriptionHeading, "field 'descriptionHeadingTV'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.playButton = Utils.findRequiredViewAsType(source, R.id.play_button, "field 'playButton'", ImageButton.class);
    // This FrameLayout uses the id videoContainer, while the videoContainer field below is an
    // ImageView with the separate id video_container; the two are easy to mix up.
    target.videoContainerFrameLayout = Utils.findRequiredViewAsType(source, R.id.videoContainer, "field 'videoContainerFrameLayout'", FrameLayout.class);
    target.expertsList = Utils.findRequiredViewAsType(source, R.id.expertsList, "field 'expertsList'", TextView.class);
    target.courseNameTV = Utils.findRequiredViewAsType(source, R.id.course_nameTV, "field 'courseNameTV'", TextView.class);
    target.moduleList = Utils.findRequiredViewAsType(source, R.id.moduleList, "field 'moduleList'", TextView.class);
    target.zoomFL = Utils.findRequiredViewAsType(source, R.id.zoomFL, "field 'zoomFL'", FrameLayout.class);
    target.certificateImageZoom = Utils.findRequiredViewAsType(source, R.id.certificateImageZoom, "field 'certificateImageZoom'", ImageView.class);
    // The field imageView holds the view with id certificateImage, not an id named imageView.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.certificateImage, "field 'imageView'", ImageView.class);
    target.videoContainer = Utils.findRequiredViewAsType(source, R.id.video_container, "field 'videoContainer'", ImageView.class);
    target.enrolledBtn = Utils.findRequiredViewAsType(source, R.id.enrolledBtn, "field 'enrolledBtn'", Button.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // Looked up as a plain View first so the same reference can be cast for the field and also
    // given the click listener.
    view = Utils.findRequiredView(source, R.id.toolbar_back, "field 'toolbarBack' and method 'goBack'");
    // Checks that the found view is an ImageView before assigning it.
    target.toolbarBack = Utils.castView(view, R.id.toolbar_back, "field 'toolbarBack'", ImageView.class);
    toolbarBackView = view;
    // The debouncing listener filters out rapid repeated clicks, so a quick double tap calls
    // goBack once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // target is final so the anonymous listener can capture it.
        target.goBack();
      }
    });
    target.creditPointApplicableTV = Utils.findRequiredViewAsType(source, R.id.creditPointApplicableTv, "field 'creditPointApplicableTV'", TextView.class);
    target.credit_applicable_layout = Utils.findRequiredViewAsType(source, R.id.credit_applicable_layout, "field 'credit_applicable_layout'", RelativeLayout.class);
    target.recyclerViewModule = Utils.findRequiredViewAsType(source, R.id.recyclerViewModule, "field 'recyclerViewModule'", RecyclerView.class);
    target.certificateLabel = Utils.findRequiredViewAsType(source, R.id.certificate, "field 'certificateLabel'", TextView.class);
    target.imageViewPager = Utils.findRequiredViewAsType(source, R.id.imageViewPager, "field 'imageViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExploreCourseDetailsActivity target = this.target;
    // One-shot guard: a second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so any later unbind call hits the guard above.
    this.target = null;

    target.recyclerView = null;
    target.dataLL = null;
    target.description = null;
    target.descriptionHeadingTV = null;
    target.progressBar = null;
    target.playButton = null;
    target.videoContainerFrameLayout = null;
    target.expertsList = null;
    target.courseNameTV = null;
    target.moduleList = null;
    target.zoomFL = null;
    target.certificateImageZoom = null;
    target.imageView = null;
    target.videoContainer = null;
    target.enrolledBtn = null;
    target.toolbar = null;
    target.toolbarBack = null;
    target.creditPointApplicableTV = null;
    target.credit_applicable_layout = null;
    target.recyclerViewModule = null;
    target.certificateLabel = null;
    target.imageViewPager = null;

    // Removing the listener drops the anonymous callback that still references the activity
    // through the captured target.
    toolbarBackView.setOnClickListener(null);
    toolbarBackView = null;
  }
}
