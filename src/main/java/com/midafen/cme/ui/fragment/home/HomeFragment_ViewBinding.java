/*
 * Wires HomeFragment's views and click handlers from an inflated layout and undoes the wiring on
 * unbind. The constructor looks up each view by id, checks that it exists and has the expected
 * type, and assigns it to the fragment's field; four views also get click listeners that call the
 * fragment's openCme, next, preview and openPlayStore methods. Each clicked view is kept in a
 * field here so unbind can detach its listener after clearing the fragment's fields.
 */
package com.midafen.cme.ui.fragment.home;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.tabs.TabLayout;
import com.midafen.cme.R;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  /**
   * These four views are kept only so unbind can remove their click listeners; each listener
   * captures the fragment, so leaving them attached keeps the fragment reachable from the views.
   */
  private View view7f0a00a1;

  private View view7f0a0486;

  private View view7f0a0527;

  private View view7f0a077a;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from the layout or the view has a different
    // type, so a layout change fails here at bind time rather than later inside the fragment.
    target.homeRoot = Utils.findRequiredViewAsType(source, R.id.home_root, "field 'homeRoot'", NestedScrollView.class);
    target.myCourseRecycler = Utils.findRequiredViewAsType(source, R.id.recycler_course_detail, "field 'myCourseRecycler'", RecyclerView.class);
    target.surveyRecycler = Utils.findRequiredViewAsType(source, R.id.recycler_survey, "field 'surveyRecycler'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swiperefresh4, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.homeProgressBar, "field 'progressBar'", LinearLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.updateLayout = Utils.findRequiredViewAsType(source, R.id.update_layout, "field 'updateLayout'", LinearLayout.class);
    target.updateMsgTV = Utils.findRequiredViewAsType(source, R.id.app_update_msg_tv, "field 'updateMsgTV'", TextView.class);
    target.noCourseTxt = Utils.findRequiredViewAsType(source, R.id.no_enrolled_course_txt, "field 'noCourseTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.add_course_btn, "field 'addCourseBtn' and method 'openCme'");
    target.addCourseBtn = Utils.castView(view, R.id.add_course_btn, "field 'addCourseBtn'", TextView.class);
    view7f0a00a1 = view;
    // The debouncing listener drops further taps until the current one has been handled, so a
    // quick double tap calls openCme once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openCme();
      }
    });
    target.llCourseEnrolled = Utils.findRequiredViewAsType(source, R.id.ll_course_enrolled, "field 'llCourseEnrolled'", LinearLayout.class);
    target.lottieNoCME = Utils.findRequiredViewAsType(source, R.id.lottieNoCME, "field 'lottieNoCME'", LottieAnimationView.class);
    target.llPreviousNext = Utils.findRequiredViewAsType(source, R.id.llPreviousNext, "field 'llPreviousNext'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.next, "field 'next' and method 'next'");
    target.next = Utils.castView(view, R.id.next, "field 'next'", TextView.class);
    view7f0a0486 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.next();
      }
    });
    view = Utils.findRequiredView(source, R.id.previous, "field 'previous' and method 'preview'");
    target.previous = Utils.castView(view, R.id.previous, "field 'previous'", TextView.class);
    view7f0a0527 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.preview();
      }
    });
    target.textContent = Utils.findRequiredViewAsType(source, R.id.textContent, "field 'textContent'", TextView.class);
    target.llParent = Utils.findRequiredViewAsType(source, R.id.llParent, "field 'llParent'", LinearLayout.class);
    // The Play Store view has no field on the fragment; it is bound only for its click handler.
    view = Utils.findRequiredView(source, R.id.playstore_update, "method 'openPlayStore'");
    view7f0a077a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openPlayStore();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // A second unbind throws because target is already null, so each binding must be unbound
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.homeRoot = null;
    target.myCourseRecycler = null;
    target.surveyRecycler = null;
    target.swipeRefreshLayout = null;
    target.progressBar = null;
    target.tabLayout = null;
    target.updateLayout = null;
    target.updateMsgTV = null;
    target.noCourseTxt = null;
    target.addCourseBtn = null;
    target.llCourseEnrolled = null;
    target.lottieNoCME = null;
    target.llPreviousNext = null;
    target.next = null;
    target.previous = null;
    target.textContent = null;
    target.llParent = null;

    // Listener removal uses the views saved in the constructor, since the fragment's own fields
    // were nulled just above.
    view7f0a00a1.setOnClickListener(null);
    view7f0a00a1 = null;
    view7f0a0486.setOnClickListener(null);
    view7f0a0486 = null;
    view7f0a0527.setOnClickListener(null);
    view7f0a0527 = null;
    view7f0a077a.setOnClickListener(null);
    view7f0a077a = null;
  }
}
