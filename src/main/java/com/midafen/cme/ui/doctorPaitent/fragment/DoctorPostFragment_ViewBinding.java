/*
 * Binds a DoctorPostFragment to its inflated layout with Butterknife. The constructor looks up
 * three count labels, a ViewPager and three slider views and stores them in the fragment's fields.
 * It then attaches debounced click listeners to three row layouts, which call the fragment's post,
 * comment and follower handlers. The three clicked views are kept in fields so that unbind can
 * detach their listeners later. unbind reverses the constructor and may run only once per binding.
 */
package com.midafen.cme.ui.doctorPaitent.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.midafen.cme.R;

public class DoctorPostFragment_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, and the null then marks that the bindings are already gone.
   */
  private DoctorPostFragment target;

  private View view7f0a03fd;

  private View view7f0a03ed;

  private View view7f0a03f0;

  @UiThread
  public DoctorPostFragment_ViewBinding(final DoctorPostFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if source has no view with that id. The typed lookups also throw if the
    // view is of another class. The quoted string names the field or method in that error.
    target.numberofPost = Utils.findRequiredViewAsType(source, R.id.numberofPost, "field 'numberofPost'", TextView.class);
    target.comments = Utils.findRequiredViewAsType(source, R.id.comments, "field 'comments'", TextView.class);
    target.followers = Utils.findRequiredViewAsType(source, R.id.followers, "field 'followers'", TextView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.sliderPost = Utils.findRequiredView(source, R.id.sliderPost, "field 'sliderPost'");
    target.sliderComment = Utils.findRequiredView(source, R.id.sliderComment, "field 'sliderComment'");
    target.sliderFollower = Utils.findRequiredView(source, R.id.sliderFollower, "field 'sliderFollower'");
    view = Utils.findRequiredView(source, R.id.llPost, "method 'onClickPost'");
    view7f0a03fd = view;
    // DebouncingOnClickListener ignores further clicks until the main thread re-enables it, so a
    // quick double tap calls onClickPost once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPost();
      }
    });
    view = Utils.findRequiredView(source, R.id.llComments, "method 'onCommentsClicked'");
    view7f0a03ed = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCommentsClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.llFollowers, "method 'OnClickedFollowers'");
    view7f0a03f0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickedFollowers();
      }
    });
  }

  @Override
  public void unbind() {
    DoctorPostFragment target = this.target;
    // A second call fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.numberofPost = null;
    target.comments = null;
    target.followers = null;
    target.viewPager = null;
    target.sliderPost = null;
    target.sliderComment = null;
    target.sliderFollower = null;

    // The listeners are removed so that the retained views no longer call into the fragment after
    // unbind.
    view7f0a03fd.setOnClickListener(null);
    view7f0a03fd = null;
    view7f0a03ed.setOnClickListener(null);
    view7f0a03ed = null;
    view7f0a03f0.setOnClickListener(null);
    view7f0a03f0 = null;
  }
}
